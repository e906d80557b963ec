// Stand-in for AppLovin's AppLovinAdService (stubs/): loads the next ad. It fills once the SDK is
// initialized and fails with an error code before that; results are posted to the main looper.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AppLovinAdService {
    private static final String TAG = "AppLovinAdService";
    /** Error code reported before the SDK is initialized. */
    private static final int ERROR_NOT_INITIALIZED = -1;

    private final AppLovinSdk sdk;

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        final boolean fill = sdk.isInitialized();
        Log.i(TAG, "loadNextAd size=" + size + (fill ? " -> filled" : " -> failed: SDK not initialized"));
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
                    listener.failedToReceiveAd(ERROR_NOT_INITIALIZED);
                }
            }
        });
    }
}
