// Stand-in for Google Mobile Ads' AdRequest (stubs/): an (empty) ad request made by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    /** Error code reported when the request cannot be served because the ad unit id is missing. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
