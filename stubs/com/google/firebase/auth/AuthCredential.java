// Stand-in for Firebase Auth's AuthCredential (stubs/): what a provider vouches for the user
// with: the provider id and its token(s).
package com.google.firebase.auth;

public class AuthCredential {

    final String providerId;
    final String token;
    final String secondToken;

    AuthCredential(String providerId, String token, String secondToken) {
        this.providerId = providerId;
        this.token = token;
        this.secondToken = secondToken;
    }

    /** The token that identifies the sign-in, or null when the credential carries none. */
    String signInToken() {
        if (token != null && token.length() > 0) {
            return token;
        }
        if (secondToken != null && secondToken.length() > 0) {
            return secondToken;
        }
        return null;
    }
}
