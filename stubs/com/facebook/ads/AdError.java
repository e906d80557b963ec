// Stand-in for Facebook Audience Network's AdError (stubs/): the code and message of a failed request.
package com.facebook.ads;

public final class AdError {
    /** Reported when a request is made without a placement id. */
    static final int CODE_NO_PLACEMENT_ID = 1;

    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    static AdError noPlacementId() {
        return new AdError(CODE_NO_PLACEMENT_ID, "No placement id: the ad request cannot be served");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
