// Stand-in for Fyber's SDK entry point (stubs/): OfferSdk.with(appKey, activity).withUserId(..)
// .withToken(..).start() starts the SDK with the app key and user id, which the offers.OfferwallRequester
// reads back from the app's private SharedPreferences.
package sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class OfferSdk {
    private static final String TAG = "OfferSdk";
    /** SharedPreferences file and keys shared with offers.OfferwallRequester. */
    private static final String PREFS = "offer_sdk";

    private final String appKey;
    private final Activity activity;
    private String userId;

    private OfferSdk(String appKey, Activity activity) {
        this.appKey = appKey;
        this.activity = activity;
    }

    public static OfferSdk with(String appKey, Activity activity) {
        return new OfferSdk(appKey, activity);
    }

    public OfferSdk withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Ignores the token, which Fyber's SDK keeps as its security token.
     */
    public OfferSdk withToken(String token) {
        return this;
    }

    public void start() {
        Log.i(TAG, "start appKey=" + appKey + " user=" + userId);
        (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity).getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("app_key", appKey)
                .putString("user_id", userId)
                .commit();
    }
}
