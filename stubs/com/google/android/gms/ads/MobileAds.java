// Stand-in for Google Mobile Ads' MobileAds (stubs/): SDK initialisation and the rewarded video
// ad, which fills a request whose ad unit id is non-empty and, once loaded, plays through on show().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {
    private static final String TAG = "MobileAds";

    private static String applicationId;

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
        applicationId = appId;
        Log.i(TAG, "initialize appId=" + appId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        Log.i(TAG, "getRewardedVideoAdInstance appId=" + applicationId);
        // Each call gives a new Rewarded; Google Mobile Ads returns one shared RewardedVideoAd
        // instance.
        return new Rewarded();
    }

    /** The rewarded video ad handed out by getRewardedVideoAdInstance. */
    private static final class Rewarded implements RewardedVideoAd {
        private static final String TAG = "RewardedVideoAd";

        private RewardedVideoAdListener listener;
        private String adUnitId;
        private boolean loading;
        private boolean loaded;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            if (loading) {
                Log.i(TAG, "loadAd ignored unit=" + adUnitId + ": already loading");
                return;
            }
            this.adUnitId = adUnitId;
            final boolean fill = !TextUtils.isEmpty(adUnitId);
            Log.i(TAG, "loadAd unit=" + adUnitId + (fill ? " -> filled" : " -> failed: no ad unit id"));
            loading = true;
            loaded = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loading = false;
                    loaded = fill;
                    if (listener == null) {
                        return;
                    }
                    if (fill) {
                        listener.onRewardedVideoAdLoaded();
                    } else {
                        listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded) {
                Log.i(TAG, "show ignored unit=" + adUnitId + ": not loaded");
                return;
            }
            Log.i(TAG, "show unit=" + adUnitId);
            loaded = false;
            // This reward has no type or amount, unlike the real RewardItem, which reports both.
            final RewardItem reward = new RewardItem() {
            };
            Handler main = new Handler(Looper.getMainLooper());
            // No video is shown: each played ad runs straight to onRewarded, whereas the real ad
            // rewards only a user who watches to the end.
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdOpened();
                        listener.onRewardedVideoStarted();
                    }
                }
            });
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoCompleted();
                        listener.onRewarded(reward);
                    }
                }
            });
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdClosed();
                    }
                }
            });
        }
    }
}
