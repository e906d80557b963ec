// Stand-in for Firebase Auth's AuthResult (stubs/): the outcome of a successful sign-in,
// carrying the signed-in user.
package com.google.firebase.auth;

public final class AuthResult {

    final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
