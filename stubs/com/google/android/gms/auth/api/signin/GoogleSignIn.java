// Stand-in for Google sign-in's GoogleSignIn (stubs/): makes the client whose Intent opens the
// sign-in screen (action ACTION_SIGN_IN), and reads the account back from the screen's result
// Intent. The result carries the account in the EXTRA_ACCOUNT_* extras; without an intent the
// task fails with ApiException(STATUS_NO_RESULT), without an account id with
// ApiException(STATUS_CANCELLED).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** Action of the sign-in screen's Intent. */
    public static final String ACTION_SIGN_IN = "stubs.signin.SIGN_IN";
    /** Result extras (the signed-in account, returned by the sign-in screen). */
    public static final String EXTRA_ACCOUNT_ID = "account_id";
    public static final String EXTRA_ACCOUNT_ID_TOKEN = "account_id_token";

    private static final int STATUS_NO_RESULT = 1;
    private static final int STATUS_CANCELLED = 2;

    private GoogleSignIn() {
    }

    /**
     * The options are ignored here; the real client is built from them, such as an id token
     * request.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(STATUS_NO_RESULT)));
        }
        String id = data.getStringExtra(EXTRA_ACCOUNT_ID);
        if (TextUtils.isEmpty(id)) {
            return Tasks.forException(new ApiException(new Status(STATUS_CANCELLED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(id, data.getStringExtra(EXTRA_ACCOUNT_ID_TOKEN)));
    }
}
