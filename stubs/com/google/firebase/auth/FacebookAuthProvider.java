// Stand-in for Firebase Auth's FacebookAuthProvider (stubs/): turns a Facebook access token
// into a credential for FirebaseAuth.
package com.google.firebase.auth;

public final class FacebookAuthProvider {

    static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken, null);
    }
}
