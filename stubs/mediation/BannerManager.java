// Stand-in for the IronSource mediation SDK entry point (stubs/): init per ad unit with an app key,
// interstitial, rewarded video, offerwall and banners. Units initialised with a non-empty app key
// fill; without one everything fails or stays unavailable. Callbacks are posted to the main looper.
package mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import java.util.EnumSet;
import java.util.Set;

import banner.AdPlacement;
import banner.BannerView;
import errors.AdError2;
import listener.InterstitialListener;
import listeners.OfferwallListener;
import listeners.RewardedVideoCallbacks;
import model.RewardPlacement;

public final class BannerManager {
    private static final String TAG = "BannerManager";
    /** Error code reported when a unit was not initialised with an app key. */
    private static final int ERROR_NOT_INITIALISED = 1;

    public enum AdType { INTERSTITIAL, REWARDED_VIDEO, BANNER, OFFERWALL }

    private static final Set<AdType> initialised = EnumSet.noneOf(AdType.class);
    private static String appKey;
    private static String userId;
    private static boolean networkTracking;

    private static InterstitialListener interstitialListener;
    private static boolean interstitialLoading;
    private static boolean interstitialReady;

    private static RewardedVideoCallbacks rewardedVideoListener;
    private static boolean rewardedVideoAvailable;

    private static OfferwallListener offerwallListener;
    private static boolean offerwallAvailable;

    private BannerManager() {
    }

    public static void init(Activity activity, String key, AdType... units) {
        boolean hasKey = !TextUtils.isEmpty(key);
        for (AdType unit : units) {
            if (initialised.contains(unit)) {
                Log.i(TAG, "init " + unit + " ignored: already initialised");
                continue;
            }
            if (!hasKey) {
                Log.i(TAG, "init " + unit + " failed: no app key");
                if (unit == AdType.REWARDED_VIDEO) {
                    postRewardedAvailability(false);
                } else if (unit == AdType.OFFERWALL) {
                    postOfferwallAvailability(false);
                }
                continue;
            }
            Log.i(TAG, "init " + unit + " appKey=" + key + " user=" + userId);
            appKey = key;
            initialised.add(unit);
            if (unit == AdType.REWARDED_VIDEO) {
                postRewardedAvailability(true);
            } else if (unit == AdType.OFFERWALL) {
                postOfferwallAvailability(true);
            }
        }
    }

    public static void setUserId(String id) {
        userId = id;
        Log.i(TAG, "setUserId " + id);
    }

    public static void setNetworkTracking(Context context, boolean enabled) {
        networkTracking = enabled;
        Log.i(TAG, "setNetworkTracking " + networkTracking);
    }

    // ---- interstitial ----

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        if (interstitialLoading || interstitialReady) {
            Log.i(TAG, "loadInterstitial ignored: " + (interstitialReady ? "already loaded" : "already loading"));
            return;
        }
        final boolean fill = initialised.contains(AdType.INTERSTITIAL);
        Log.i(TAG, "loadInterstitial" + (fill ? " -> filled" : " -> failed: interstitial not initialised with an app key"));
        interstitialLoading = true;
        post(new Runnable() {
            @Override
            public void run() {
                interstitialLoading = false;
                interstitialReady = fill;
                InterstitialListener listener = interstitialListener;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onInterstitialLoaded();
                } else {
                    listener.onInterstitialLoadFailed(notInitialised(AdType.INTERSTITIAL));
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placement) {
        // With no loaded ad this only logs; IronSource instead reports a show failure through the
        // interstitial listener.
        if (!interstitialReady) {
            Log.i(TAG, "showInterstitial " + placement + " ignored: not loaded");
            return;
        }
        Log.i(TAG, "showInterstitial " + placement);
        interstitialReady = false;
        post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener listener = interstitialListener;
                if (listener != null) {
                    listener.onInterstitialDisplayed();
                    listener.onInterstitialImpression();
                }
            }
        });
        // The dismissal is posted at once, with no user action, whereas a real interstitial closes
        // only when the user closes it.
        post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener listener = interstitialListener;
                if (listener != null) {
                    listener.onInterstitialDismissed();
                }
            }
        });
    }

    // ---- rewarded video ----

    public static void setRewardedVideoListener(RewardedVideoCallbacks listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /**
     * Plays the available video: opened (the video is no longer available), playback, reward,
     * closed; then, as the unit stays initialised, the next video is fetched and reported available.
     */
    public static void showRewardedVideo(String placement) {
        // onShowFailed is never called here: with no video available this only logs, where
        // IronSource reports a show failure.
        if (!rewardedVideoAvailable) {
            Log.i(TAG, "showRewardedVideo " + placement + " ignored: no video available");
            return;
        }
        Log.i(TAG, "showRewardedVideo " + placement);
        rewardedVideoAvailable = false;
        final RewardPlacement rewardPlacement = new RewardPlacement();
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoCallbacks listener = rewardedVideoListener;
                if (listener != null) {
                    listener.onRewardedVideoAdOpened();
                    listener.onAvailabilityChanged(false);
                    listener.onPlaybackStarted();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoCallbacks listener = rewardedVideoListener;
                if (listener != null) {
                    listener.onPlaybackEnded();
                    listener.onRewarded(rewardPlacement);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoCallbacks listener = rewardedVideoListener;
                if (listener != null) {
                    listener.onRewardedVideoAdClosed();
                }
            }
        });
        postRewardedAvailability(true);
    }

    private static void postRewardedAvailability(final boolean available) {
        post(new Runnable() {
            @Override
            public void run() {
                rewardedVideoAvailable = available;
                RewardedVideoCallbacks listener = rewardedVideoListener;
                if (listener != null) {
                    listener.onAvailabilityChanged(available);
                }
            }
        });
    }

    // ---- offerwall ----

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        if (!offerwallAvailable) {
            Log.i(TAG, "showOfferwall ignored: offerwall not available");
            return;
        }
        Log.i(TAG, "showOfferwall user=" + userId);
        post(new Runnable() {
            @Override
            public void run() {
                OfferwallListener listener = offerwallListener;
                if (listener != null) {
                    listener.onShown();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                OfferwallListener listener = offerwallListener;
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
    }

    private static void postOfferwallAvailability(final boolean available) {
        post(new Runnable() {
            @Override
            public void run() {
                offerwallAvailable = available;
                OfferwallListener listener = offerwallListener;
                if (listener != null) {
                    listener.onAvailabilityChanged(available);
                }
            }
        });
    }

    // ---- banner ----

    public static BannerView create(Activity activity, AdPlacement placement) {
        Log.i(TAG, "create banner " + placement);
        return new BannerView(activity, placement);
    }

    public static void register(BannerView bannerView) {
        if (bannerView == null) {
            return;
        }
        bannerView.loadAd(initialised.contains(AdType.BANNER) ? appKey : null);
    }

    public static void release(BannerView bannerView) {
        if (bannerView == null) {
            return;
        }
        Log.i(TAG, "release banner");
        bannerView.setBannerListener(null);
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }

    private static AdError2 notInitialised(AdType unit) {
        return new AdError2(ERROR_NOT_INITIALISED, unit + " not initialised with an app key");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
