// Stand-in for IronSource's banner layout (stubs/): a banner View made by
// mediation.BannerManager.create and loaded by BannerManager.register. It fills when the banner unit
// was initialised with an app key and fails otherwise; callbacks are posted to the main looper.
package banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import bannerevents.BannerEventListener;
import errors.AdError2;

public class BannerView extends FrameLayout {
    private static final String TAG = "BannerView";
    /** Error code reported when the banner unit was not initialised with an app key. */
    private static final int ERROR_NOT_INITIALISED = 1;

    private final AdPlacement placement;
    private BannerEventListener bannerListener;

    public BannerView(Activity activity, AdPlacement placement) {
        super(activity);
        this.placement = placement;
        if (placement != null) {
            setMinimumHeight((int) (placement.height * getResources().getDisplayMetrics().density));
        }
    }

    public void setBannerListener(BannerEventListener listener) {
        this.bannerListener = listener;
    }

    /** Loads a banner for the app key the banner unit was initialised with (null / empty: none). */
    public void loadAd(String appKey) {
        final boolean fill = !TextUtils.isEmpty(appKey);
        Log.i(TAG, "loadAd placement=" + placement + (fill ? " -> filled" : " -> failed: banner not initialised with an app key"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BannerEventListener listener = bannerListener;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onBannerLoaded();
                } else {
                    listener.onBannerFailed(new AdError2(ERROR_NOT_INITIALISED, "banner unit not initialised with an app key"));
                }
            }
        });
    }
}
