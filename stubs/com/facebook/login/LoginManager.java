// Stand-in for the Facebook SDK's LoginManager (stubs/). logInWithReadPermissions(activity, permissions) opens the
// login screen (action ACTION_LOGIN) with startActivityForResult and request code
// LOGIN_REQUEST_CODE. The screen's result, handed to the registered CallbackManager, ends the
// login: RESULT_OK with EXTRA_ACCESS_TOKEN (and EXTRA_USER_ID) ->
// onSuccess; RESULT_CANCELED -> onCancel; anything else (e.g. no token) -> onError.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class LoginManager {

    public static final int LOGIN_REQUEST_CODE = 0xFB10;
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    /** Result extras: the access token and the user id of the logged-in user. */
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.extra.ACCESS_TOKEN";
    public static final String EXTRA_USER_ID = "com.facebook.login.extra.USER_ID";

    private static LoginManager instance;

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new HashMap<CallbackManager, FacebookCallback<LoginResult>>();

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    /** Logs in with the given read permissions: opens the login screen. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The permissions are ignored here; the Facebook SDK asks the user for them during login.
        activity.startActivityForResult(new Intent(ACTION_LOGIN), LOGIN_REQUEST_CODE);
    }

    /** Ends a login with the screen's result (called by the CallbackManager); false when none was registered. */
    public boolean onActivityResult(CallbackManager callbackManager, int resultCode, Intent data) {
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        if (callback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return true;
        }
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(token)) {
            callback.onError(new FacebookException("Login failed: no access token in the result"));
            return true;
        }
        callback.onSuccess(new LoginResult(new AccessToken(token, data.getStringExtra(EXTRA_USER_ID))));
        return true;
    }
}
