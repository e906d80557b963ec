// Stand-in for Google sign-in's GoogleSignInClient (stubs/): gives the Intent that opens the
// sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }
}
