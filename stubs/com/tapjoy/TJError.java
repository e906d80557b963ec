// Stand-in for Tapjoy's TJError (stubs/): why a placement request failed.
package com.tapjoy;

public final class TJError {
    final int code;
    final String message;

    TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
