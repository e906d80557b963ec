// Stand-in for AppLovin's AppLovinInterstitialAd (stubs/): creates the dialog that shows a loaded
// interstitial: displayed then hidden, posted to the main looper; an ad is shown at most once.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {
    private static final String TAG = "AppLovinInterstitialAd";

    private AppLovinInterstitialAd() {
    }

    /**
     * This stub ignores the sdk and context arguments, and its dialog draws nothing and never
     * reports clicks, unlike AppLovin, which renders the ad and calls the click listener on taps.
     */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new Dialog();
    }

    private static final class Dialog implements AppLovinInterstitialAdDialog {
        private AppLovinAdDisplayListener displayListener;

        @Override
        public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
            displayListener = listener;
        }

        @Override
        public void setAdClickListener(AppLovinAdClickListener listener) {
        }

        @Override
        public void showAndRender(final AppLovinAd ad) {
            if (!ShownAds.claim(ad)) {
                Log.i(TAG, "showAndRender ignored: " + (ad == null ? "no ad loaded" : "ad already shown"));
                return;
            }
            Log.i(TAG, "showAndRender " + ad);
            Handler main = new Handler(Looper.getMainLooper());
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (displayListener != null) {
                        displayListener.adDisplayed(ad);
                    }
                }
            });
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (displayListener != null) {
                        displayListener.adHidden(ad);
                    }
                }
            });
        }
    }
}
