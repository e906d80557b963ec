// Stand-in for AppLovin's AppLovinAdService (stubs/): loads the next ad. It fills when the SDK has
// a key and fails with an error code when it has none; results are posted to the main looper.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AppLovinAdService {
    private static final String TAG = "AppLovinAdService";
    /** Error code reported when no SDK key is configured. */
    private static final int ERROR_NO_SDK_KEY = -300;

    private final String sdkKey;

    AppLovinAdService(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        final boolean fill = !sdkKey.isEmpty();
        Log.i(TAG, "loadNextAd size=" + size + (fill ? " -> filled" : " -> failed: no SDK key (" + ERROR_NO_SDK_KEY + ")"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.adReceived(new AppLovinAd() {
                        @Override
                        public String toString() {
                            return "AppLovinAd[" + size + "]";
                        }
                    });
                } else {
                    listener.failedToReceiveAd(ERROR_NO_SDK_KEY);
                }
            }
        });
    }
}
