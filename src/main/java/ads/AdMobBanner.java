/*
 * Wraps a Google Mobile Ads AdView as a banner. load builds the view and requests an ad, and its
 * listener turns load, failure and open callbacks into the base class's notify calls. showInHolder
 * then moves the view into the holder's banner container and lets the holder decide visibility,
 * and recycle destroys the view. The id table comes from getIdMap, which the secondary subclass
 * overrides.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.parser.AdConfig;
import adcore.AdHolder;
import adcore.AdLoadRequest;
import crypto.StringDecryptor;

import java.util.Map;

public class AdMobBanner extends BaseBannerAd {
    /**
     * Messages for failure codes, looked up by index in getErrorString.
     */
    private static final String[] errorStrings;
    private AdView adView;

    static {
        errorStrings = new String[]{StringDecryptor.decrypt(new byte[]{}, ""),
                StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, "")};
    }

    @Override
    public void bind(AdHolder holder) {
        onBound((AdViewHolder) holder);
    }

    @Override
    public void show(AdHolder holder) {
        showInHolder((AdViewHolder) holder);
    }

    /**
     * Guards both ends of the array. A negative code, or one at or past the array length (e.g. 4
     * with four entries), gets the fallback string instead of an ArrayIndexOutOfBoundsException.
     */
    private static String getErrorString(int i) {
        if (i >= 0) {
            String[] strArr = errorStrings;
            if (i < strArr.length) {
                return strArr[i];
            }
        }
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    public AdMobBanner(Context context, String placement) {
        super(context, placement);
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers. When it returns true, the ad unit id is replaced with a fixed one.
        if (shouldUseTestAds()) {
            this.adUnitId = StringDecryptor.decrypt(new byte[]{}, "");
        }
    }

    @Override
    protected Map<String, String> getIdMap() {
        return AdConfig.bannerEnvironmentGroup.admobIds;
    }

    public boolean shouldUseTestAds() {
        return false;
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    @Override
    public void load(AdLoadRequest adLoadRequest) {
        super.load(adLoadRequest);
        // A new AdView is built on every load; an earlier one is destroyed only by recycle.
        this.adView = new AdView(this.mContext);
        this.adView.setAdSize(adSizeFor(this.sizeName));
        this.adView.setAdUnitId(this.adUnitId);
        // Left-application and impression callbacks only reach the SDK defaults; no base
        // notification is sent for them.
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdMobBanner.this.notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                String errorString = AdMobBanner.getErrorString(i);
                AdMobBanner.this.notifyFailed(i, errorString);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AdMobBanner.this.notifyOpened(null);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showInHolder(AdViewHolder adViewHolder) {
        // Does nothing until load has created the view.
        if (this.adView != null) {
            // Setting both flags makes updateVisibility treat the holder as ready, which reveals
            // the ad view and reports to the environment.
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
                // A view may have only one parent, so it is detached from any earlier container;
                // addView on an already attached view throws IllegalStateException.
                if (this.adView.getParent() != null) {
                    ((ViewGroup) this.adView.getParent()).removeView(this.adView);
                }
                adViewHolder.bannerContainer.addView(this.adView);
            }
            adViewHolder.updateVisibility();
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Maps the size name to an AdSize by comparing the hash first and then equals. One recognised
     * name yields 300x250; the other recognised name and any unknown name yield 320x50.
     */
    private AdSize adSizeFor(String str) {
        // 65535 stands for no match.
        char c = 65535;
        int hashCode = str.hashCode();
        if (hashCode != 982445726) {
            if (hashCode == 1001660616 && str.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                c = 1;
            }
        } else if (str.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
            c = 0;
        }
        return c != 0 ? c != 1 ? new AdSize(320, 50) : new AdSize(300, 250) : new AdSize(320, 50);
    }

    /**
     * Hook called from bind; it is empty, so binding does no work for this banner.
     */
    public void onBound(AdViewHolder adViewHolder) {}
}
