/*
 * Shows a banner obtained from BannerManager. load creates a BannerView for the AppContext
 * activity at the default placement, attaches a listener and registers the view. The listener's
 * load, failure and click callbacks are reposted through a shared Handler before reaching the base
 * notify methods. showInHolder moves the banner into the holder's container, and recycle releases
 * it back to BannerManager and clears the field.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import banner.AdPlacement;
import mediation.BannerManager;
import banner.BannerView;

import com.taltalor.solitaire.merge.card.game.AppContext;

import adcore.AdBase;
import adcore.AdHolder;
import adcore.AdLoadRequest;
import app.startup.AdSettings;
import errors.AdError2;
import bannerevents.BannerEventListener;
import app.limit.Logger;
import crypto.StringDecryptor;

import java.util.Map;

public class PlatformBanner extends AdBase {
    /**
     * Failure messages indexed by error code.
     */
    static final String[] errorStrings;
    /**
     * Built in the static initializer with the no-argument Handler constructor. That binds it to
     * the looper of whichever thread first initializes this class, and construction throws if that
     * thread has no Looper.
     */
    public static final Handler mainHandler;
    private BannerView bannerView;

    @Override
    public void bind(AdHolder holder) {
        onBound((AdViewHolder) holder);
    }

    @Override
    public void show(AdHolder holder) {
        // This class extends AdBase directly, so unlike BaseBannerAd subclasses, AdBase.show is
        // never called on this path.
        showInHolder((AdViewHolder) holder);
    }

    /**
     * Negative or out-of-range codes, e.g. 7 with four entries, get the fallback string.
     */
    static String getErrorString(int i) {
        if (i >= 0) {
            String[] strArr = errorStrings;
            if (i < strArr.length) {
                return strArr[i];
            }
        }
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    public PlatformBanner(Context context, String placement) {
        super(context, placement);
    }

    @Override
    protected Map<String, String> getIdMap() {
        return AdSettings.ironSourcePlacements;
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    static {
        mainHandler = new Handler();
        errorStrings = new String[]{StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, "")};
    }

    @Override
    public void load(AdLoadRequest adLoadRequest) {
        super.load(adLoadRequest);
        // Takes the activity from AppContext, not the Context passed to the constructor.
        this.bannerView = BannerManager.create(AppContext.activity, AdPlacement.DEFAULT);
        this.bannerView.setBannerListener(new BannerEventListener() {
            @Override
            public void onBannerLoaded() {
                // Posting moves each notify call onto mainHandler's looper thread, whichever
                // thread the callback arrived on.
                PlatformBanner.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PlatformBanner.this.notifyLoaded();
                    }
                });
            }

            @Override
            public void onBannerFailed(final AdError2 error) {
                // Logged at once; the error is captured as final so the posted Runnable can read
                // its code later.
                Logger.e(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, "") + error.getErrorMessage());
                PlatformBanner.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PlatformBanner.this.notifyFailed(error.getErrorCode(), PlatformBanner.getErrorString(error.getErrorCode()));
                    }
                });
            }

            @Override
            public void onBannerClicked() {
                PlatformBanner.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clicks are reported as opened, not as clicked.
                        PlatformBanner.this.notifyOpened(null);
                    }
                });
            }

            // Expand, collapse and impression events are ignored.
            @Override
            public void onBannerExpanded() {
            }

            @Override
            public void onBannerCollapsed() {
            }

            @Override
            public void onBannerImpression() {
            }
        });
        BannerManager.register(this.bannerView);
    }

    public void showInHolder(AdViewHolder adViewHolder) {
        // Does nothing before load or after recycle, since recycle nulls the field.
        if (this.bannerView != null) {
            adViewHolder.viewReady = true;
            adViewHolder.loadingDone = true;
            if (adViewHolder.loadingView != null) {
                adViewHolder.loadingView.setVisibility(View.GONE);
            }
            if (adViewHolder.bannerContainer != null) {
                adViewHolder.bannerContainer.setVisibility(View.VISIBLE);
            }
            if (adViewHolder.bannerContainer != null) {
                if (adViewHolder.bannerContainer.getChildCount() > 0) {
                    adViewHolder.bannerContainer.removeAllViews();
                }
                if (this.bannerView.getParent() != null) {
                    ((ViewGroup) this.bannerView.getParent()).removeView(this.bannerView);
                }
                adViewHolder.bannerContainer.addView(this.bannerView);
            }
            adViewHolder.updateVisibility();
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        BannerView bannerView2 = this.bannerView;
        // After release the field is nulled, so a second recycle does nothing and showInHolder
        // stops attaching the view.
        if (bannerView2 != null) {
            BannerManager.release(bannerView2);
            this.bannerView = null;
        }
    }

    /**
     * Hook called from bind; it is empty.
     */
    public void onBound(AdViewHolder adViewHolder) {}
}
