// Stand-in for Google sign-in's GoogleSignIn (stubs/): makes the client whose Intent opens the
// sign-in screen (action ACTION_SIGN_IN), and reads the account back from the screen's result
// Intent. The result carries the account in the EXTRA_ACCOUNT_* extras; without an intent the
// task fails with ApiException(8), without an account id with ApiException(12501) (cancelled).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;

import tasks.Task;
import tasks.Tasks;

public final class GoogleSignIn {

    /** Action of the sign-in screen's Intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Request extras (set on the sign-in Intent). */
    public static final String EXTRA_CALLING_PACKAGE = "com.google.android.gms.auth.extra.CALLING_PACKAGE";
    public static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.auth.extra.SERVER_CLIENT_ID";
    public static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.extra.REQUEST_EMAIL";
    /** Result extras (the signed-in account, returned by the sign-in screen). */
    public static final String EXTRA_ACCOUNT_ID = "com.google.android.gms.auth.extra.ACCOUNT_ID";
    public static final String EXTRA_ACCOUNT_ID_TOKEN = "com.google.android.gms.auth.extra.ACCOUNT_ID_TOKEN";
    public static final String EXTRA_ACCOUNT_EMAIL = "com.google.android.gms.auth.extra.ACCOUNT_EMAIL";
    public static final String EXTRA_ACCOUNT_DISPLAY_NAME = "com.google.android.gms.auth.extra.ACCOUNT_DISPLAY_NAME";

    private static final int STATUS_INTERNAL_ERROR = 8;
    private static final int STATUS_SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(STATUS_INTERNAL_ERROR));
        }
        String id = data.getStringExtra(EXTRA_ACCOUNT_ID);
        if (TextUtils.isEmpty(id)) {
            return Tasks.forException(new ApiException(STATUS_SIGN_IN_CANCELLED));
        }
        return Tasks.forResult(new GoogleSignInAccount(id,
                data.getStringExtra(EXTRA_ACCOUNT_ID_TOKEN),
                data.getStringExtra(EXTRA_ACCOUNT_EMAIL),
                data.getStringExtra(EXTRA_ACCOUNT_DISPLAY_NAME)));
    }
}
