// Stand-in for the Facebook SDK's LoginManager (stubs/). a(activity, permissions) opens the
// login screen (action ACTION_LOGIN, extra EXTRA_PERMISSIONS) with startActivityForResult and
// request code LOGIN_REQUEST_CODE. The screen's result, handed to the registered
// CallbackManager, ends the login: RESULT_OK with EXTRA_ACCESS_TOKEN (and EXTRA_USER_ID) ->
// onSuccess; RESULT_CANCELED -> onCancel; anything else (e.g. no token) -> onError.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public final class LoginManager {

    public static final int LOGIN_REQUEST_CODE = 0xFB10;
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    /** Request extra: the read permissions asked for (ArrayList of String). */
    public static final String EXTRA_PERMISSIONS = "com.facebook.login.extra.PERMISSIONS";
    /** Result extras: the access token and the user id of the logged-in user. */
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.extra.ACCESS_TOKEN";
    public static final String EXTRA_USER_ID = "com.facebook.login.extra.USER_ID";

    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, use CallbackManager.Factory.create()");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                handleResult(resultCode, data, callback);
            }
        });
    }

    /** Logs in with the given read permissions: opens the login screen. */
    public void a(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS,
                permissions == null ? new ArrayList<String>() : new ArrayList<String>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    private static void handleResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return;
        }
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(token)) {
            callback.onError(new FacebookException("Login failed: no access token in the result"));
            return;
        }
        callback.onSuccess(new LoginResult(new AccessToken(token, data.getStringExtra(EXTRA_USER_ID))));
    }
}
