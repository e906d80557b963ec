/*
 * Tests Google, Facebook and phone (AccountKit) login, driven through the static script calls of
 * CocosNativeCallAndroid against the Robolectric activity from AppTest. Each flow makes a login
 * call, checks with started() which screen was started for a result and with which request code,
 * then feeds a result code and intent back through the activity with answer(). The tests then
 * check the Firebase login state, the toast count, whether the progress dialog is showing, and the
 * strings that reached the script. The shared state is FirebaseAuth's instance, which signedOut
 * resets before each test.
 */
package com.taltalor.solitaire.merge.card;

import static com.taltalor.solitaire.merge.card.merge2048.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import auth.login.PhoneLoginHelper;
import auth.login.PhoneLoginListener;

/** Job 13: Facebook, Google and phone login. */
public class LoginTest extends AppTest {

    @Before
    public void signedOut() {
        // Makes each test's merge_firebaseIsLogin_merge assertions start from a signed-out state.
        FirebaseAuth.getInstance().signOut();
    }

    /** the screen the program started for a result: checks its action (or class) and request code */
    private IntentForResult started(String action, int requestCode) {
        // Runs pending work first, so a start that the login call posted has happened before the
        // next started activity is read.
        idle();
        IntentForResult r = shadowOf(activity).getNextStartedActivityForResult();
        // Falls back to the component class name when the intent has no action, as with the
        // AccountKit screen, which is started by class.
        assertEquals(action, r.intent.getAction() != null ? r.intent.getAction() : r.intent.getComponent().getClassName());
        assertEquals(requestCode, r.requestCode);
        return r;
    }

    /** the started screen's result, delivered through the activity as Android does */
    private void answer(IntentForResult r, int resultCode, Intent data) {
        // The result goes through the activity's onActivityResult path; idle then runs any work
        // the handler posts, such as sign-in and toasts.
        shadowOf(activity).receiveResult(r.intent, resultCode, data);
        idle();
    }

    private void google(Intent data) {
        merge_googleLogin_merge();
        // Google sign-in must be started with request code 2, and a dialog must be up while its
        // result is awaited.
        IntentForResult r = started(GoogleSignIn.ACTION_SIGN_IN, 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A null data stands for a cancelled sign-in (RESULT_CANCELED); otherwise RESULT_OK with
        // the given account extras. Either way the dialog must close.
        answer(r, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void facebook(int resultCode, String token) {
        merge_facebookLogin_merge();
        // The result always carries user id "fb7"; the token may be null to exercise the error
        // path.
        answer(started("com.facebook.login.LOGIN", LoginManager.LOGIN_REQUEST_CODE), resultCode,
                new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, token).putExtra(LoginManager.EXTRA_USER_ID, "fb7"));
    }

    @Test
    public void googleSignInThenUserInfoReachesScriptAndSignOutClearsIt() {
        google(new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, "g1")
                .putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID_TOKEN, "idtok"));
        assertTrue(merge_firebaseIsLogin_merge());
        assertEquals(0, ShadowToast.shownToastCount());

        merge_getFirebaseUserInfo_merge();
        idle();
        // One JSON record with an empty avatarUrl is expected after a Google sign-in.
        assertEquals(Arrays.asList("{\"avatarUrl\":\"\"}"), scripts());

        merge_firebaseSignOut_merge();
        idle();
        assertFalse(merge_firebaseIsLogin_merge());
        merge_getFirebaseUserInfo_merge();
        idle();
        // After sign-out the request adds nothing, so the count stays at one.
        assertEquals(1, scripts().size());
    }

    @Test
    public void facebookSuccessSignsInCancelDoesNothingErrorToasts() {
        facebook(Activity.RESULT_CANCELED, null);
        assertEquals(0, ShadowToast.shownToastCount());
        facebook(Activity.RESULT_OK, null);
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(merge_firebaseIsLogin_merge());

        facebook(Activity.RESULT_OK, "fbtok");
        assertTrue(merge_firebaseIsLogin_merge());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The toast count is still 1 from the null-token attempt, so a successful sign-in adds no
        // toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void googleCancelledOrWithoutIdTokenToasts() {
        google(null);
        assertEquals(1, ShadowToast.shownToastCount());
        // An account id without an id token is treated like a cancel: a second toast, and no
        // sign-in.
        google(new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, "g1"));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(merge_firebaseIsLogin_merge());
    }

    @Test
    public void tokenCheckStartsAccountKitThenDeliversTheSessionNumber() {
        // a login the screen reports done, but whose account can't be fetched, fails to the listener
        final List<String> failures = new ArrayList<>();
        PhoneLoginHelper helper = new PhoneLoginHelper(activity);
        helper.setListener(new PhoneLoginListener() {
            public void onPhoneReceived(String mobile) {
                fail(mobile);
            }

            public void onLoginFailed(String error) {
                failures.add(error);
            }
        });
        helper.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("", new AccountKitLoginResult(null, false)));
        assertEquals(1, failures.size());

        merge_accountKitTokenCheck_merge("");
        // The AccountKit screen is started by class with request code 3; it is then built from
        // that intent plus a phone number, and its own result code and intent are handed back.
        IntentForResult r = started(AccountKitActivity.class.getName(), 3);
        Activity screen = Robolectric.buildActivity(AccountKitActivity.class,
                new Intent(r.intent).putExtra(AccountKitActivity.EXTRA_PHONE_NUMBER, "+15550100")).create().get();
        answer(r, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // the helper reads the screen's result under a hidden extra key (onLoginFailed); the session is up,
        // so the next check fetches the account's number; a non-empty token is handed on as the number
        merge_accountKitTokenCheck_merge("");
        idle();
        merge_accountKitTokenCheck_merge("+15550199");
        idle();
        assertEquals(Arrays.asList("+15550100", "+15550199"), scripts());
    }
}
