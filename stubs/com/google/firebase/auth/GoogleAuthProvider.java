// Stand-in for Firebase Auth's GoogleAuthProvider (stubs/): turns a Google id token and/or
// access token into a credential for FirebaseAuth.
package com.google.firebase.auth;

public final class GoogleAuthProvider {

    static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
