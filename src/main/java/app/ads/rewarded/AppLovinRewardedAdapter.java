/*
 * Wraps an AppLovin incentivized interstitial as an AdAdapter and turns SDK callbacks into the
 * base class's notify events. The constructor initializes the SDK once per process through a
 * static flag. It also builds a load listener that reposts results to mainHandler. loadAd creates
 * the interstitial, or reuses it, and preloads it with that listener. showAd displays the ad only
 * when the SDK reports it ready, attaching reward, display and click listeners.
 */
package app.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

import adapters.AdAdapter;
import app.limit.Logger;
import app.config.SdkState;
import crypto.StringDecryptor;

public class AppLovinRewardedAdapter extends AdAdapter {
    private String TAG = StringDecryptor.decrypt(new byte[]{}, "");
    /**
     * Static, so it is shared by all instances: the first adapter constructed initializes the SDK
     * and later ones skip that step.
     */
    private static boolean sdkInitialized;
    /**
     * Created on the first load that passes the guards in loadAd, then reused by every later load.
     */
    private AppLovinIncentivizedInterstitial incentivizedAd = null;

    public AppLovinRewardedAdapter(Activity activity, String adUnitId) {
        super(activity, adUnitId);

        // The flag is set even when initializeSdk throws, so later instances never retry a failed
        // initialization.
        if (!sdkInitialized) {
            try {
                AppLovinSdk.initializeSdk(activity);
            } catch (Exception e) {

            }

            sdkInitialized = true;
        }

        setSourceName(StringDecryptor.decrypt(new byte[]{}, ""));
        // Load results are posted to mainHandler, so notifyLoaded and notifyLoadFailed run on that
        // handler's thread.
        this.adLoadListener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(final AppLovinAd ad) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                        notifyLoaded();
                    }
                });
            }

            @Override
            public void failedToReceiveAd(final int errorCode) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                        // The SDK error code is passed through with an empty message.
                        notifyLoadFailed(errorCode, "");
                    }
                });
            }
        };
    }

    /**
     * Field initializers run before the constructor body, so this null is overwritten by the
     * listener assigned in the constructor.
     */
    private AppLovinAdLoadListener adLoadListener = null;

    @Override
    public String getAdUnitId() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    @Override
    public void showAd() {
        // Does nothing when no interstitial exists yet or the SDK has no ad ready to display.
        if (incentivizedAd != null && incentivizedAd.isAdReadyToDisplay()) {
            incentivizedAd.show(activity,
                    new AppLovinAdRewardListener() {
                        // Only a verified reward triggers notifyRewarded; the quota, rejection,
                        // validation-failure and decline callbacks are ignored.
                        @Override
                        public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
                            notifyRewarded();
                        }

                        @Override
                        public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {
                        }

                        @Override
                        public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {
                        }

                        @Override
                        public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
                        }

                        @Override
                        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
                        }
                    },
                    new AppLovinAdVideoPlaybackListener() {
                        @Override
                        public void videoPlaybackBegan(AppLovinAd ad) {

                        }

                        @Override
                        public void videoPlaybackEnded(AppLovinAd ad, double percentWatched, boolean fullyWatched) {

                        }
                    },
                    new AppLovinAdDisplayListener() {
                        // Display and click callbacks are posted to mainHandler, the same way the
                        // load callbacks are.
                        @Override
                        public void adDisplayed(final AppLovinAd ad) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                                    notifyShown();
                                }
                            });
                        }

                        @Override
                        public void adHidden(final AppLovinAd ad) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                                    notifyClosed();
                                }
                            });
                        }
                    },
                    new AppLovinAdClickListener() {
                        @Override
                        public void adClicked(final AppLovinAd ad) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                                    notifyClicked();
                                }
                            });
                        }
                    });
        }
    }

    @Override
    public boolean isAdReady() {
        // Uses the inherited adLoaded flag, while showAd asks the SDK through isAdReadyToDisplay.
        return incentivizedAd != null && adLoaded;
    }

    @Override
    public void loadAd() {
        // Calls are ignored while the adapter is disabled or while a load is already in progress.
        if (isEnabled() && !loading) {
            // An ad that is already loaded is reported again through notifyLoaded, without a new
            // request.
            if (isAdReady()) {
                notifyLoaded();
                return;
            }

            // The base class's loadAd runs before any SDK request is made.
            super.loadAd();
            Context context = activity;

            // Later loads reuse the existing interstitial and only preload it again.
            if (incentivizedAd != null) {
                incentivizedAd.preload(adLoadListener);
                notifyLoadStarted();
                return;
            }

            // Created with the application context and tagged with SdkState.userId before its
            // first preload.
            incentivizedAd = AppLovinIncentivizedInterstitial.create(context.getApplicationContext());
            incentivizedAd.setUserIdentifier(SdkState.userId);
            incentivizedAd.preload(adLoadListener);
            notifyLoadStarted();
        }
    }
}
