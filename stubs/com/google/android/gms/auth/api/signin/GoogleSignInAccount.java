// Stand-in for Google sign-in's GoogleSignInAccount (stubs/): the account a sign-in returned.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {

    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String id, String idToken, String email, String displayName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{id=" + id + ", email=" + email + ", displayName=" + displayName
                + ", idToken=" + (idToken == null ? "none" : "present") + "}";
    }
}
