// Stand-in for Fyber's offer wall requester (stubs/): when the SDK was started (sdk.OfferSdk) with a
// non-empty app key, posts onAdAvailable with an Intent viewing this stand-in's own offer-wall URI
// (offerwall://wall?appid=..&uid=..) for that app and user; otherwise posts onRequestError. Callbacks are posted to the main looper.
package offers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class OfferwallRequester {
    private static final String TAG = "OfferwallRequester";
    /** Written by sdk.OfferSdk.start(). */
    private static final String PREFS = "offer_sdk";
    private static final String OFFER_WALL_URI = "offerwall://wall";

    private final RequestCallback callback;

    private OfferwallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferwallRequester create(RequestCallback callback) {
        return new OfferwallRequester(callback);
    }

    public void request(Context context) {
        SharedPreferences prefs = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String appKey = prefs.getString("app_key", null);
        String userId = prefs.getString("user_id", null);
        final Intent intent;
        final RequestError error;
        if (TextUtils.isEmpty(appKey)) {
            intent = null;
            error = new RequestError("SDK not started with an app key");
        } else {
            Uri.Builder uri = Uri.parse(OFFER_WALL_URI).buildUpon().appendQueryParameter("appid", appKey);
            if (!TextUtils.isEmpty(userId)) {
                uri.appendQueryParameter("uid", userId);
            }
            intent = new Intent(Intent.ACTION_VIEW, uri.build());
            error = null;
        }
        Log.i(TAG, "request " + (error == null ? "-> offer wall " + intent.getData() : "-> failed: " + error));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onAdAvailable(intent);
                } else {
                    callback.onRequestError(error);
                }
            }
        });
    }
}
