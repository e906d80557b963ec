// Stand-in for IronSource's error object (stubs/): the code and message of a failed load or show.
package errors;

public final class AdError2 {
    private final int errorCode;
    private final String errorMessage;

    public AdError2(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
