// Stand-in for Google sign-in's GoogleSignInOptions (stubs/): what the sign-in asks for.
// PY is the default set (user id and basic profile); Builder.bC(clientId) asks for an id
// token for that server client id, Builder.mz() asks for the email.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {

    /** The default sign-in options. */
    public static final GoogleSignInOptions PY = new Builder().build();

    final String serverClientId;
    final boolean requestEmail;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    public static final class Builder {

        private String serverClientId;
        private boolean requestEmail;

        private Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.requestEmail = options.requestEmail;
        }

        /** Asks for an id token meant for the given server client id. */
        public Builder bC(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** Asks for the user's email. */
        public Builder mz() {
            this.requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
