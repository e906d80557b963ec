// Stand-in for Account Kit's AccountKitError (stubs/): what went wrong, as an error type with
// a message.
package com.facebook.accountkit;

public final class AccountKitError {

    public enum Type {
        LOGIN_INVALIDATED("Not logged in: there is no current access token");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }
}
