// Stand-in for Account Kit's AccountKitActivity (stubs/): the phone login screen. There is no
// UI or SMS here: the number the user typed comes in the EXTRA_PHONE_NUMBER extra. With a
// number the screen logs it in (AccountKit's current token/account) and returns RESULT_OK;
// without one it returns RESULT_CANCELED. Either way the AccountKitLoginResult is put under
// EXTRA_LOGIN_RESULT and the screen finishes.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;

public class AccountKitActivity extends Activity {

    /** Extra holding the AccountKitConfiguration the screen is started with. */
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "com.facebook.accountkit.ui.CONFIGURATION";
    /** Extra holding the phone number the user typed (a String). */
    public static final String EXTRA_PHONE_NUMBER = "com.facebook.accountkit.ui.PHONE_NUMBER";
    /** Result extra holding the AccountKitLoginResult. */
    public static final String EXTRA_LOGIN_RESULT = "com.facebook.accountkit.ui.LOGIN_RESULT";

    /**
     * Only TOKEN here; Account Kit also has CODE, which returns an authorization code for a server
     * to exchange.
     */
    public enum ResponseType {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phoneNumber = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_PHONE_NUMBER);
        AccountKitLoginResult result;
        int resultCode;
        if (TextUtils.isEmpty(phoneNumber)) {
            result = new AccountKitLoginResult(null, true);
            resultCode = RESULT_CANCELED;
        } else {
            AccountKit.logInWithPhoneNumber(phoneNumber);
            result = new AccountKitLoginResult(null, false);
            resultCode = RESULT_OK;
        }
        setResult(resultCode, new Intent().putExtra(EXTRA_LOGIN_RESULT, result));
        finish();
    }
}
