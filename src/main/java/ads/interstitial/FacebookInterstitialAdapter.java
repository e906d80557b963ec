/*
 * Adapts Audience Network interstitials from com.facebook.ads to BaseAdAdapter. loadAd lazily
 * builds one InterstitialAd for placementId and installs a listener that maps display, dismissal,
 * errors, load and clicks onto the base callbacks. It then requests an ad if none is loaded. show
 * displays a loaded ad or starts a new request, and a dismissal requests the next ad right away.
 * recycle destroys the SDK object, so the next loadAd builds a fresh one.
 */
package ads.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.limit.Logger;
import app.parser.AdConfig;
import crypto.StringDecryptor;
import base.BaseAdAdapter;

import java.util.Map;

public class FacebookInterstitialAdapter extends BaseAdAdapter {

    private static String TAG = StringDecryptor.decrypt(new byte[]{}, "");

    private InterstitialAd facebookInterstitial = null;

    public FacebookInterstitialAdapter(Context context, String group){
        super(context, group);
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    /**
     * The ad is destroyed and nulled after the base cleanup, so a later loadAd starts over with a
     * new instance and a new listener.
     */
    @Override
    public void recycle() {
        super.recycle();
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
            facebookInterstitial = null;
        }
    }

    @Override
    protected boolean show() {
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
            return true;
        }

        // Any unloaded ad triggers a new request here; the SDK's in-flight state is not consulted
        // before loadAd is called.
        if (facebookInterstitial != null && !facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.loadAd();
            onLoadStarted();
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
        }
        return false;
    }

    @Override
    protected Map<String, String> getPlacements() {
        return AdConfig.interstitialGroup.facebookIds;
    }

    @Override
    protected boolean isAdReady() {
        if (!isEnabled()) {
            return false;
        }

        // The live check reads isAdLoaded from the SDK; otherwise the inherited loadedFlag
        // answers.
        if (usesLiveCheck()) {
            return facebookInterstitial != null && facebookInterstitial.isAdLoaded();
        }
        else {
            return loadedFlag;
        }
    }

    @Override
    public void loadAd() {
        if (blocked) {
            return;
        }

        if (isAdReady()) {
            onLoaded();
            return;
        }

        // super.loadAd runs before the empty-placement return, so the base class sees the load
        // even when no request follows.
        super.loadAd();

        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        // The ad is created once with the placement id fixed at construction; only recycle clears
        // it so that it can be rebuilt.
        if (facebookInterstitial == null) {
            facebookInterstitial = new InterstitialAd(mContext, placementId);
        }

        // Each call installs a new listener, replacing the previous one.
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                onShown();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                onClosed();
                facebookInterstitial.loadAd();
                onLoadStarted();
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
            }

            // Every SDK error is reported as onLoadFailed; the error message is only logged.
            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, "") + adError.getErrorMessage());
                onLoadFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                onLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                onClicked();
            }

            // Impressions are not forwarded; onShown comes from onInterstitialDisplayed instead.
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // A request is made only when nothing is loaded, so an ad that is already loaded is kept
        // for show.
        if (!facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.loadAd();
            onLoadStarted();
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
        }
    }

    @Override
    protected void clearData() {
    }
}
