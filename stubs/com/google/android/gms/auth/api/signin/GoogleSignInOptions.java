// Stand-in for Google sign-in's GoogleSignInOptions (stubs/): what the sign-in asks for.
// PY is the default set; Builder.bC(clientId) asks for an id token for that server client id,
// Builder.mz() asks for the email. The stand-in's sign-in screen takes no options.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {

    /** The default sign-in options. */
    public static final GoogleSignInOptions PY = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        /** Asks for an id token meant for the given server client id. */
        public Builder bC(String serverClientId) {
            return this;
        }

        /** Asks for the user's email. */
        public Builder mz() {
            return this;
        }

        public GoogleSignInOptions build() {
            return PY;
        }
    }
}
