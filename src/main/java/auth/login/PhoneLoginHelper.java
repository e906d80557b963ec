/*
 * Runs a phone-number login through Account Kit and reports the result to a PhoneLoginListener.
 * With no current Account Kit access token, login runs a Dexter permission check and then starts
 * the Account Kit activity. With a token, it either hands the given token on as the phone number
 * or asks Account Kit for the account's phone. The host activity must forward its onActivityResult
 * here; request code 3 marks the Account Kit result, and a clean result leads through
 * fetchAccountPhone to deliverPhoneNumber. Every report to the listener is skipped while no
 * listener is set.
 */
package auth.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import crypto.StringDecryptor;
import common.DialogUtils;
import app.limit.Logger;

public class PhoneLoginHelper {

    /**
     * Used to launch the Account Kit activity and to show message dialogs; it must be the activity
     * that forwards onActivityResult, or request code 3 is never seen.
     */
    private Activity activity;
    /**
     * Optional; results that arrive before setListener is called are dropped.
     */
    private PhoneLoginListener listener;

    public PhoneLoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void setListener(PhoneLoginListener listener) {
        this.listener = listener;
    }

    /**
     * The branch is chosen by whether Account Kit already holds an access token, not by the token
     * argument; the argument is only consulted once a session exists.
     */
    public void login(String token) {
        if (AccountKit.getCurrentAccessToken() == null) {
            // All three permission callbacks start the Account Kit activity, so the login screen
            // opens whether the permission is granted, denied or needs a rationale.
            Dexter.withActivity(activity)
                    .withPermission(StringDecryptor.decrypt(new byte[]{}, ""))
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            startAccountKitActivity();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            startAccountKitActivity();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            startAccountKitActivity();
                        }
                    })
                    .check();
        } else {
            // A non-empty token that differs from the decrypted marker string is passed on
            // directly as the phone number; a null or empty token, or one equal to the marker,
            // falls back to asking Account Kit for the account.
            if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, StringDecryptor.decrypt(new byte[]{}, ""))) {
                deliverPhoneNumber(token);
            } else {
                fetchAccountPhone();
            }
        }
    }

    /**
     * Configures a phone login that returns an access token and may read the SMS code; an
     * exception while building or launching ends the attempt with no listener call.
     */
    private void startAccountKitActivity() {
        try {
            final Intent intent = new Intent(activity, AccountKitActivity.class);
            final AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration.AccountKitConfigurationBuilder(
                    LoginType.PHONE,
                    AccountKitActivity.ResponseType.TOKEN);
            configurationBuilder.setReceiveSMS(true);
            intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                    configurationBuilder.build());
            // request code 3 is handled in onActivityResult
            activity.startActivityForResult(intent, 3);
        } catch (Exception e) {
        }
    }

    /**
     * The phone number arrives asynchronously; the try only covers starting the request, so
     * exceptions inside the callbacks are not caught here.
     */
    public void fetchAccountPhone() {
        try {
            AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                @Override
                public void onSuccess(Account account) {
                    // Routed through deliverPhoneNumber so an empty number is reported as a
                    // failure like any other path.
                    String phoneNumber = account.getPhoneNumber().toString();
                    deliverPhoneNumber(phoneNumber);
                }

                @Override
                public void onError(AccountKitError accountKitError) {
                    Logger.d(StringDecryptor.decrypt(new byte[]{}, ""));
                    if (listener != null) {
                        // The failure message is the error type's text, not a message from the
                        // app.
                        listener.onLoginFailed(accountKitError.getErrorType().getMessage());
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * The single exit point for a phone number: null or empty input, which TextUtils.isEmpty
     * treats alike, becomes onLoginFailed, and anything else becomes onPhoneReceived.
     */
    public void deliverPhoneNumber(String phoneNumber) {

        if (TextUtils.isEmpty(phoneNumber)) {

            Logger.e(StringDecryptor.decrypt(new byte[]{}, ""));
            if (listener != null) {
                listener.onLoginFailed(StringDecryptor.decrypt(new byte[]{}, ""));
            }
            return;
        }

        if (listener != null) {
            listener.onPhoneReceived(phoneNumber);
        }

    }

    /**
     * Only request code 3 is handled and other codes are ignored, so the same callback can also be
     * forwarded to SocialLoginManager, which uses code 2; resultCode is not read, and the outcome
     * comes only from the parcelable extra.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            // A null data intent throws inside this try and is reported through the catch with the
            // exception's message.
            try {
                // Get AccountKit Login Result from the intent
                final AccountKitLoginResult loginResult = (AccountKitLoginResult) data.getParcelableExtra(StringDecryptor.decrypt(new byte[]{}, ""));
                if (loginResult == null) {
                    if (listener != null) {
                        listener.onLoginFailed(StringDecryptor.decrypt(new byte[]{}, ""));
                    }
                    return;
                }

                // The error is checked before cancellation; both show a dialog and report failure,
                // and only a result with neither goes on to fetch the phone.
                if (loginResult.getError() != null) {
                    final String msg = loginResult.getError().getErrorType().getMessage();
                    DialogUtils.showMessage(activity, msg);
                    if (listener != null) {
                        listener.onLoginFailed(msg);
                    }
                } else if (loginResult.wasCancelled()) {
                    final String msg = StringDecryptor.decrypt(new byte[]{}, "");
                    DialogUtils.showMessage(activity, msg);
                    if (listener != null) {
                        listener.onLoginFailed(msg);
                    }
                } else {
                    // The phone number is not read from the login result but fetched from the now
                    // signed-in account.
                    fetchAccountPhone();
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onLoginFailed(e.getMessage());
                }
            }
        }
    }

}
