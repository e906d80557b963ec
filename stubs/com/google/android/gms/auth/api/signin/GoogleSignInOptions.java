// Stand-in for Google sign-in's GoogleSignInOptions (stubs/): what the sign-in asks for.
// DEFAULT_SIGN_IN is the default set; Builder.requestIdToken(clientId) asks for an id token for that server
// client id, Builder.requestEmail() asks for the email. The stand-in's sign-in screen takes no options.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {

    /** The default sign-in options. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        /** Asks for an id token meant for the given server client id. */
        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        /** Asks for the user's email. */
        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            // Requests are ignored here; the real builder keeps them.
            return DEFAULT_SIGN_IN;
        }
    }
}
