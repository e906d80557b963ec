/*
 * Signs a user into Firebase Auth with Google Sign-In or Facebook Login and reports the provider
 * tag and user id to a SocialLoginListener. A flow starts from loginWithGoogle or
 * loginWithFacebook and returns through onActivityResult: code 2 goes to Google, and every other
 * code goes to Facebook's CallbackManager. The provider token is then turned into a Firebase
 * credential, and the flow ends in notifySuccess or notifyFailure. Those two share the progress
 * dialog in mDialog, and both stop without reporting when the activity is finishing or destroyed.
 */
package auth.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import crypto.StringDecryptor;
import common.DialogUtils;
import app.limit.Logger;
import app.limit.PrefUtils;

import java.util.Arrays;

public class SocialLoginManager {

    /**
     * Passed as the social argument to the listener so callers can tell the providers apart.
     */
    private static String googleTag = StringDecryptor.decrypt(new byte[]{}, "");
    private static String facebookTag = StringDecryptor.decrypt(new byte[]{}, "");
    private Activity activity;
    private SocialLoginListener listener;
    /**
     * Receives Facebook results forwarded by onActivityResult; the Facebook callback is bound to
     * it once, in the constructor.
     */
    private CallbackManager callbackManager;
    private String pendingProvider;
    private FirebaseAuth firebaseAuth;
    private GoogleSignInClient googleSignInClient;
    /**
     * Holds the most recently shown progress dialog; dismissProgress closes it only if it is still
     * showing.
     */
    private Dialog mDialog;

    /**
     * webClientId is passed to requestIdToken so the Google account carries the ID token that
     * signInWithGoogle needs; email is requested as well.
     */
    public SocialLoginManager(Activity activity, String webClientId) {
        this.callbackManager = CallbackManager.Factory.create();
        this.pendingProvider = StringDecryptor.decrypt(new byte[]{}, "");
        this.firebaseAuth = null;
        this.googleSignInClient = null;
        this.mDialog = null;
        this.activity = activity;
        firebaseAuth = FirebaseAuth.getInstance();
        googleSignInClient = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(webClientId)
                        .requestEmail()
                        .build());
        // Registered on the LoginManager singleton; a cancel does nothing, so the listener hears
        // nothing and no dialog is left open, because the Facebook dialog appears only after
        // success.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                try {
                    signInWithFacebook(loginResult.getAccessToken());
                } catch (Exception e) {
                    notifyFailure(facebookTag, StringDecryptor.decrypt(new byte[]{}, ""));
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                notifyFailure(facebookTag, StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    public void setListener(SocialLoginListener listener) {
        this.listener = listener;
    }

    /**
     * No progress dialog here; signInWithFacebook shows one only once Facebook returns a token.
     */
    public void loginWithFacebook() {
        pendingProvider = StringDecryptor.decrypt(new byte[]{}, "");
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, "")));
    }

    /**
     * The dialog is shown before the sign-in screen and stays up until notifySuccess or
     * notifyFailure dismisses it.
     */
    public void loginWithGoogle() {
        pendingProvider = StringDecryptor.decrypt(new byte[]{}, "");
        mDialog = DialogUtils.showProgressDialog(activity);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // request code 2 is handled in onActivityResult
        activity.startActivityForResult(signInIntent, 2);
    }

    /**
     * Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check
     * isFinishing alone; a dead activity's dialog is left untouched.
     */
    private void dismissProgress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        } else {
            if (activity.isFinishing()) {
                return;
            }
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Repeats the lifecycle guard so the listener is never called for a finishing or destroyed
     * activity; the dialog is dismissed before the callback runs.
     */
    public void notifySuccess(String social, String userId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        } else {
            if (activity.isFinishing()) {
                return;
            }
        }
        dismissProgress();
        if (listener != null) {
            listener.onSocialLoginSuccess(social, userId);
        }
    }

    private void signInWithFacebook(final AccessToken token) {
        Logger.d(StringDecryptor.decrypt(new byte[]{}, ""));
        mDialog = DialogUtils.showProgressDialog(activity);
        final AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        // The Facebook user id is saved to preferences before Firebase finishes, so it stays
        // stored even when the Firebase sign-in fails.
        PrefUtils.putString(activity, StringDecryptor.decrypt(new byte[]{}, ""), token.getUserId());
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // Reports the Facebook user id, not the Firebase uid.
                    notifySuccessForProvider(3, token.getUserId());
                } else {
                    notifyFailure(facebookTag, StringDecryptor.decrypt(new byte[]{}, ""));
                }
            }
        });
    }

    private void signInWithGoogle(final GoogleSignInAccount account) {
        // Only the ID token is used; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        if (credential != null) {
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        // Reports the Google account id, not the Firebase uid.
                        notifySuccessForProvider(2, account.getId());
                    } else {
                        notifyFailure(googleTag, StringDecryptor.decrypt(new byte[]{}, ""));
                    }
                }
            });
        } else {
            notifyFailure(googleTag, StringDecryptor.decrypt(new byte[]{}, ""));
        }
    }

    /**
     * Mirrors notifySuccess: the same lifecycle guard, then dismissing the dialog, then the
     * failure callback.
     */
    private void notifyFailure(String social, String error) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        } else {
            if (activity.isFinishing()) {
                return;
            }
        }
        dismissProgress();
        if (listener != null) {
            listener.onSocialLoginFailure(social, error);
        }
    }

    // 2 stands for Google, 3 for Facebook
    private void notifySuccessForProvider(int action, String id) {
        String provider = "";
        // Maps the code to a tag, so 3 yields facebookTag; any other code leaves provider as an
        // empty string.
        switch (action) {
            case 2:
                provider = googleTag;
                break;
            case 3:
                provider = facebookTag;
                break;
        }
        notifySuccess(provider, id);
    }

    /**
     * Signs out of Firebase only; the Google client and the Facebook LoginManager are not signed
     * out here, and the current user's details are logged first.
     */
    public void logOut() {
        if (firebaseAuth != null) {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            if (user != null) {
                Logger.d(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, "") + user.getEmail() + StringDecryptor.decrypt(new byte[]{}, "") + user.getUid() + StringDecryptor.decrypt(new byte[]{}, "") + user.getPhoneNumber() + StringDecryptor.decrypt(new byte[]{}, "") + user.getProviderId());
            }
            firebaseAuth.signOut();
        }
    }

    /**
     * Every code except 2 reaches the Facebook CallbackManager, so the host can forward all
     * results here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws when sign-in failed or was cancelled; that case, and any
                // exception from starting the Firebase sign-in, is reported as a Google failure,
                // which also dismisses the dialog.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                signInWithGoogle(account);
            } catch (Exception e) {
                notifyFailure(googleTag, StringDecryptor.decrypt(new byte[]{}, ""));
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

}
