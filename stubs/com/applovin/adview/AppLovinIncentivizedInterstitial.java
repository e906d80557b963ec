// Stand-in for AppLovin's AppLovinIncentivizedInterstitial (stubs/): preloads a rewarded ad through
// the SDK's ad service and, once loaded, show() plays it through: displayed, playback, reward, hidden,
// each step on the main looper once the one before has run.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public final class AppLovinIncentivizedInterstitial {
    private static final String TAG = "AppLovinIncentivizedInterstitial";

    private final Context context;
    private String userIdentifier;
    private AppLovinAd loadedAd;

    private AppLovinIncentivizedInterstitial(Context context) {
        this.context = context;
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial(context);
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void preload(final AppLovinAdLoadListener listener) {
        Log.i(TAG, "preload user=" + userIdentifier);
        AppLovinSdk.getInstance(context).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL,
                new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        loadedAd = ad;
                        if (listener != null) {
                            listener.adReceived(ad);
                        }
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        loadedAd = null;
                        if (listener != null) {
                            listener.failedToReceiveAd(errorCode);
                        }
                    }
                });
    }

    public boolean isAdReadyToDisplay() {
        return loadedAd != null && !ShownAds.isShown(loadedAd);
    }

    /**
     * In this stub nothing is drawn: show always reports full playback and a verified reward, and
     * it never uses the click listener or the context argument. In AppLovin the ad plays in its
     * own screen, and the reward, clicks and playback length depend on the user and on the reward
     * check.
     */
    public void show(Context context, final AppLovinAdRewardListener rewardListener,
                     final AppLovinAdVideoPlaybackListener playbackListener,
                     final AppLovinAdDisplayListener displayListener,
                     AppLovinAdClickListener clickListener) {
        final AppLovinAd ad = loadedAd;
        if (!ShownAds.claim(ad)) {
            Log.i(TAG, "show ignored: " + (ad == null ? "no ad loaded" : "ad already shown"));
            return;
        }
        loadedAd = null;
        Log.i(TAG, "show " + ad + " user=" + userIdentifier);
        final Map<String, String> response = new HashMap<String, String>();
        if (userIdentifier != null) {
            response.put("user_id", userIdentifier);
        }
        // each step is posted when the one before has run, so what a listener posts in its turn comes first
        final Handler main = new Handler(Looper.getMainLooper());
        final Runnable hidden = new Runnable() {
            @Override
            public void run() {
                if (displayListener != null) {
                    displayListener.adHidden(ad);
                }
            }
        };
        final Runnable watched = new Runnable() {
            @Override
            public void run() {
                if (playbackListener != null) {
                    playbackListener.videoPlaybackEnded(ad, 100d, true);
                }
                if (rewardListener != null) {
                    rewardListener.userRewardVerified(ad, response);
                }
                main.post(hidden);
            }
        };
        main.post(new Runnable() {
            @Override
            public void run() {
                if (displayListener != null) {
                    displayListener.adDisplayed(ad);
                }
                if (playbackListener != null) {
                    playbackListener.videoPlaybackBegan(ad);
                }
                main.post(watched);
            }
        });
    }
}
