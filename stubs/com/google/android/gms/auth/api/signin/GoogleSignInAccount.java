// Stand-in for Google sign-in's GoogleSignInAccount (stubs/): the account a sign-in returned.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {

    private final String id;
    private final String idToken;

    GoogleSignInAccount(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getId() {
        return id;
    }
}
