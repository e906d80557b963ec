/*
 * Wraps a Facebook AdView as a banner. load builds the view with the ad unit id and a size chosen
 * from sizeName, then starts loading. Its listener logs each callback and forwards errors, loads
 * and clicks to the base notify methods. showInHolder first runs the base show path, then moves
 * the view into the holder's banner container and lets the holder update visibility. recycle
 * destroys the view, and ids come from the Facebook table returned by getIdMap.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.parser.AdConfig;
import adcore.AdHolder;
import adcore.AdLoadRequest;
import app.limit.Logger;
import crypto.StringDecryptor;

import java.util.Map;

public class FacebookBanner extends BaseBannerAd {
    /**
     * Log tag used by every listener callback and by load.
     */
    private String TAG = StringDecryptor.decrypt(new byte[]{}, "");
    private AdView facebookAdView;

    @Override
    public void bind(AdHolder holder) {
        onBound((AdViewHolder) holder);
    }

    @Override
    public void show(AdHolder holder) {
        showInHolder((AdViewHolder) holder);
    }

    public FacebookBanner(Context context, String placement) {
        super(context, placement);
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    @Override
    protected Map<String, String> getIdMap() {
        return AdConfig.bannerEnvironmentGroup.facebookIds;
    }

    @Override
    public void recycle() {
        super.recycle();
        AdView adView = this.facebookAdView;
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Same name matching as the AdMob banner. One recognised name gives RECTANGLE_HEIGHT_250; the
     * other recognised name and any unknown name give BANNER_HEIGHT_50.
     */
    private AdSize facebookSizeFor(String str) {
        char c = 65535;
        int hashCode = str.hashCode();
        if (hashCode != 982445726) {
            if (hashCode == 1001660616 && str.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                c = 1;
            }
        } else if (str.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
            c = 0;
        }
        return c != 0 ? c != 1 ? AdSize.BANNER_HEIGHT_50 : AdSize.RECTANGLE_HEIGHT_250 : AdSize.BANNER_HEIGHT_50;
    }

    @Override
    public void load(AdLoadRequest adLoadRequest) {
        super.load(adLoadRequest);
        this.facebookAdView = new AdView(this.mContext, this.adUnitId, facebookSizeFor(this.sizeName));
        this.facebookAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.v(FacebookBanner.this.TAG, StringDecryptor.decrypt(new byte[]{}, "") + adError.getErrorMessage());
                // Passes the SDK's own code and message straight through, whereas the AdMob banner
                // maps codes to local messages.
                FacebookBanner.this.notifyFailed(adError.getErrorCode(), adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.v(FacebookBanner.this.TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                FacebookBanner.this.notifyLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.v(FacebookBanner.this.TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                FacebookBanner.this.notifyClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.v(FacebookBanner.this.TAG, StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
        this.facebookAdView.loadAd();
        Logger.v(this.TAG, StringDecryptor.decrypt(new byte[]{}, ""));
    }

    @Override
    public void showInHolder(AdViewHolder adViewHolder) {
        // Unlike the AdMob banner, the inherited showInHolder runs first, handing the holder to
        // AdBase.show before the view is attached.
        super.showInHolder(adViewHolder);
        if (this.facebookAdView != null) {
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
                // Detaches the view from any previous parent, because a view can belong to only
                // one ViewGroup.
                if (this.facebookAdView.getParent() != null) {
                    ((ViewGroup) this.facebookAdView.getParent()).removeView(this.facebookAdView);
                }
                adViewHolder.bannerContainer.addView(this.facebookAdView);
            }
            adViewHolder.updateVisibility();
        }
    }

    /**
     * Hook called from bind; it is empty.
     */
    public void onBound(AdViewHolder adViewHolder) {}
}
