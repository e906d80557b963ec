/*
 * Adapts the rewarded video exposed through BannerManager's static methods to the AdAdapter
 * lifecycle. Readiness, showing and loading all query BannerManager.isRewardedVideoAvailable
 * instead of per-instance state. Each new adapter registers its callback object with
 * BannerManager. Callbacks are posted to mainHandler. Availability changes drive notifyLoaded and
 * notifyLoadFailed, and closing the video reports both a close and a new load start.
 */
package app.ads.rewarded;

import android.app.Activity;

import mediation.BannerManager;

import model.RewardPlacement;

import listeners.RewardedVideoCallbacks;

import adapters.AdAdapter;
import errors.AdError2;
import app.limit.Logger;
import app.startup.AppBootstrap;
import crypto.StringDecryptor;

public class IronSourceRewardedAdapter extends AdAdapter {
    private final String TAG = StringDecryptor.decrypt(new byte[]{}, "");
    /**
     * Created as a field initializer, so it exists before the constructor hands it to
     * BannerManager.
     */
    private RewardedVideoCallbacks videoListener = new RewardedVideoCallbacks() {
        @Override
        public void onRewardedVideoAdOpened() {
            Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyShown();
                }
            });
        }

        @Override
        public void onRewardedVideoAdClosed() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.v(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
                    notifyClosed();
                    // Reports a new load start right after the close, without issuing a request;
                    // the next availability callback then reports loaded or failed.
                    notifyLoadStarted();
                }
            });
        }

        // The playback and show-failure callbacks do nothing.
        @Override
        public void onPlaybackStarted() {

        }

        @Override
        public void onPlaybackEnded() {

        }

        @Override
        public void onShowFailed(AdError2 error) {

        }

        @Override
        public void onAvailabilityChanged(boolean isRewarded) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // True reports the ad as loaded; false reports a load failure with code 0 and
                    // an empty message.
                    if (isRewarded) {
                        Logger.e(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
                        notifyLoaded();

                    } else {
                        Logger.e(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));

                        // A loss of availability while an ad is on screen is not reported as a
                        // failure.
                        if (!showing) {
                            notifyLoadFailed(0, "");
                        }
                    }
                }
            });
        }

        @Override
        public void onRewarded(RewardPlacement placement) {
            Logger.e(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyRewarded();
                }
            });
        }

        @Override
        public void onClicked(RewardPlacement placement) {
            Logger.e(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyClicked();
                }
            });
        }
    };
    public IronSourceRewardedAdapter(Activity activity, String adUnitId) {
        super(activity, adUnitId);
        setSourceName(StringDecryptor.decrypt(new byte[]{}, ""));
        // Registration happens on every construction, not only the first.
        BannerManager.setRewardedVideoListener(videoListener);
    }

    @Override
    public String getAdUnitId() {
        // Looked up by configKey in AppBootstrap.ironSourcePlacements, not taken from the
        // constructor argument.
        return AppBootstrap.ironSourcePlacements.get(configKey);
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    @Override
    public void showAd() {
        // When no video is available, the call only logs.
        if (BannerManager.isRewardedVideoAvailable()) {
            BannerManager.showRewardedVideo(placementId);
        } else {
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
        }
    }

    @Override
    public boolean isAdReady() {
        return BannerManager.isRewardedVideoAvailable();
    }

    @Override
    public void loadAd() {
        // Availability is checked before the enabled and loading guards, so even a disabled
        // adapter reports an available video as loaded.
        if (BannerManager.isRewardedVideoAvailable()) {
            Logger.v(getName(), getName() + StringDecryptor.decrypt(new byte[]{}, ""));
            notifyLoaded();
            return;
        }

        if (isEnabled() && !loading) {
            super.loadAd();

            // No load request is made here and the result is discarded; the loaded or failed event
            // comes later from onAvailabilityChanged.
            BannerManager.isRewardedVideoAvailable();
            notifyLoadStarted();
        }
    }
}
