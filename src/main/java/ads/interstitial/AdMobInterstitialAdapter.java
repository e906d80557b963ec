/*
 * Wraps a Google Mobile Ads InterstitialAd as a BaseAdAdapter so the shared base flow can load,
 * check and show it. loadAd creates one InterstitialAd per adapter on first use, bound to
 * placementId. It attaches a listener that maps SDK events onto the base callbacks onLoaded,
 * onLoadFailed, onShown, onClicked and onClosed, then starts a request unless one is already
 * loading or loaded. show displays a loaded ad, or else starts a request and returns false. After
 * each close the listener requests the next ad straight away, so the adapter tries to keep one ad
 * ready.
 */
package ads.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.limit.Logger;
import app.parser.AdConfig;
import crypto.StringDecryptor;
import base.BaseAdAdapter;

import java.util.Map;

public class AdMobInterstitialAdapter extends BaseAdAdapter {

    private static String TAG = StringDecryptor.decrypt(new byte[]{}, "");

    private InterstitialAd admobInterstitial = null;

    /**
     * The test placement is assigned after super(context, group) has run, so when shouldUseTestAds
     * returns true it overrides whatever placementId the base constructor left.
     */
    public AdMobInterstitialAdapter(Context context, String group){
        super(context, group);
        if (shouldUseTestAds()) {
            placementId = StringDecryptor.decrypt(new byte[]{}, "");
        }
    }

    /**
     * Subclasses override this. Because it is called from the constructor, an override must not
     * read subclass fields, which are not yet initialized at that point.
     */
    public boolean shouldUseTestAds(){
        return false;
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    protected boolean show() {
        // A loaded ad is shown and true is returned; the open, click and close events then arrive
        // through the listener set in loadAd.
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
            return true;
        }

        // With nothing loaded and nothing in flight, a request is started so a later show can
        // succeed, but this call still returns false. If loadAd has never created the ad,
        // admobInterstitial is null and nothing happens.
        if (admobInterstitial != null && !admobInterstitial.isLoading() && !admobInterstitial.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            admobInterstitial.loadAd(builder.build());
            onLoadStarted();
        }
        return false;
    }

    @Override
    protected Map<String, String> getPlacements() {
        return AdConfig.interstitialGroup.admobIds;
    }

    @Override
    protected boolean isAdReady() {
        if (!isEnabled()) {
            return false;
        }

        // The live check asks the SDK directly, so it stays false until loadAd has created
        // admobInterstitial.
        if (usesLiveCheck()) {
            return admobInterstitial != null && admobInterstitial.isLoaded();
        }
        else {
            // without a live check the cached flag decides
            return loadedFlag;
        }
    }

    @Override
    public void loadAd() {
        if (blocked) {
            return;
        }

        // An ad that is already ready short-circuits to onLoaded without issuing a new request.
        if (isAdReady()) {
            onLoaded();
            return;
        }

        // super.loadAd runs before the placement check, so the base class is told about the load
        // even when the placement is empty and the method returns early.
        super.loadAd();

        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        // The InterstitialAd is created once and reused. Its ad unit id is fixed at creation, so a
        // later change to placementId does not reach an existing instance.
        if (admobInterstitial == null) {
            admobInterstitial = new InterstitialAd(mContext);
            admobInterstitial.setAdUnitId(placementId);
        }

        // The listener is replaced on every loadAd call, so only the most recent one receives
        // events.
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Logger.v(TAG, getName() + StringDecryptor.decrypt(new byte[]{}, ""));
                super.onAdLoaded();
                onLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Logger.v(TAG, getName() + StringDecryptor.decrypt(new byte[]{}, ""));
                super.onAdFailedToLoad(errorCode);
                onLoadFailed();
            }

            @Override
            public void onAdOpened() {
                Logger.v(TAG, getName() + StringDecryptor.decrypt(new byte[]{}, ""));
                super.onAdOpened();
                onShown();
            }

            // Clicks reach onClicked only through this path, because onAdClicked below is left
            // empty.
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Logger.v(TAG, getName() + StringDecryptor.decrypt(new byte[]{}, ""));
                super.onAdClicked();
                onClicked();
            }

            @Override
            public void onAdClicked() {
            }

            // After a close the next ad is requested at once, and onLoadStarted reports that
            // request.
            @Override
            public void onAdClosed() {
                Logger.v(TAG, getName() + StringDecryptor.decrypt(new byte[]{}, ""));
                onClosed();
                AdRequest.Builder builder = new AdRequest.Builder();
                admobInterstitial.loadAd(builder.build());

                onLoadStarted();
            }
        });


        // The request is skipped when one is already loading or an ad is loaded, so repeated
        // loadAd calls do not stack duplicate loads.
        if (!admobInterstitial.isLoading() && !admobInterstitial.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            admobInterstitial.loadAd(builder.build());
            onLoadStarted();
        }
    }

    @Override
    protected void clearData() {
    }
}
