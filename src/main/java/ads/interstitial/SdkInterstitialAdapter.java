/*
 * Routes interstitials through the static interstitial API of BannerManager instead of holding an
 * ad object. Readiness checks and showing are delegated to BannerManager. loadAd installs an
 * InterstitialListener whose callbacks log and then post the matching base callback onto
 * mainHandler, so onLoaded, onShown, onClosed and the rest run on that handler's thread, whichever
 * thread delivered the event. Since readiness and the listener live in static BannerManager state,
 * every instance of this adapter shares them. Placements come from
 * SdkInitializer.ironSourcePlacements.
 */
package ads.interstitial;

import android.content.Context;
import android.text.TextUtils;

import mediation.BannerManager;

import crypto.StringDecryptor;
import errors.AdError2;
import listener.InterstitialListener;
import app.limit.Logger;
import app.startup.SdkInitializer;
import base.BaseAdAdapter;

import java.util.Map;

public class SdkInterstitialAdapter extends BaseAdAdapter {

    private static String TAG = StringDecryptor.decrypt(new byte[]{}, "");

    public SdkInterstitialAdapter(Context context, String group){
        super(context, group);
    }

    @Override
    protected Map<String, String> getPlacements() {
        return SdkInitializer.ironSourcePlacements;
    }

    /**
     * Readiness is asked of BannerManager directly, with no isEnabled check and no cached-flag
     * path as in the other adapters.
     */
    @Override
    protected boolean isAdReady() {
        return BannerManager.isInterstitialReady();
    }

    @Override
    protected boolean show() {
        // When an ad is ready it is shown under this adapter's placementId; otherwise a load is
        // started, onLoadStarted is reported and false is returned.
        if (BannerManager.isInterstitialReady()){
            BannerManager.showInterstitial(placementId);
            return true;
        }
        BannerManager.loadInterstitial();
        onLoadStarted();
        return false;
    }

    @Override
    protected void clearData() {

    }

    private InterstitialListener sdkListener = new InterstitialListener() {
        @Override
        public void onInterstitialLoaded() {
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onLoaded();
                }
            });
        }

        @Override
        public void onInterstitialLoadFailed(AdError2 error) {
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, "") );
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onLoadFailed();
                }
            });
        }

        @Override
        public void onInterstitialDisplayed() {
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onShown();
                }
            });
        }

        @Override
        public void onInterstitialDismissed() {
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onClosed();
                    BannerManager.loadInterstitial();
                    onLoadStarted();
                }
            });
        }

        @Override
        public void onInterstitialImpression() {

        }

        @Override
        public void onInterstitialError(AdError2 error) {
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onLoadFailed();
                }
            });
        }

        @Override
        public void onInterstitialAdClicked() {
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onClicked();
                }
            });
        }

    };

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    /**
     * Only the base cleanup runs; the shared BannerManager state is left as it is.
     */
    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    public void loadAd() {
        // A ready interstitial short-circuits to onLoaded without installing a listener or
        // starting a load.
        if (isAdReady()){
            onLoaded();
            return;
        }
        // super.loadAd runs before the empty-placement return, so the base class sees the load
        // even when nothing else happens.
        super.loadAd();
        if (TextUtils.isEmpty(placementId)) return;
        // Each call hands BannerManager a fresh listener bound to this adapter instance, so events
        // go to the adapter that called loadAd last.
        BannerManager.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialLoaded() {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                // The log line runs on the thread that delivered the event, while the base
                // callback is posted to mainHandler and runs later on its thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoaded();
                    }
                });
            }

            @Override
            public void onInterstitialLoadFailed(AdError2 error) {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadFailed();
                    }
                });
            }

            @Override
            public void onInterstitialDisplayed() {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onShown();
                    }
                });
            }

            // onClosed, the next load and onLoadStarted all run inside one posted runnable, so on
            // the handler thread onClosed always comes before onLoadStarted.
            @Override
            public void onInterstitialDismissed() {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClosed();
                        BannerManager.loadInterstitial();
                        onLoadStarted();
                    }
                });
            }

            // General errors are reported the same way as load failures, through onLoadFailed.
            @Override
            public void onInterstitialError(AdError2 error) {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadFailed();
                    }
                });
            }

            @Override
            public void onInterstitialAdClicked() {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onClicked();
                    }
                });
            }

            // Impressions are ignored; display is reported by onInterstitialDisplayed.
            @Override
            public void onInterstitialImpression() {

            }
        });
        // The load starts only after the listener is installed, so the loaded or failed event has
        // a receiver when it arrives.
        BannerManager.loadInterstitial();
        onLoadStarted();

    }
}
