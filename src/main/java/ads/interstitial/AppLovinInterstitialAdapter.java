/*
 * Adapts AppLovin interstitials to BaseAdAdapter. loadAd asks the shared AppLovinSdk ad service
 * for the next interstitial and stores the received AppLovinAd in appLovinAd, which alone decides
 * readiness once the adapter is enabled. show builds a fresh dialog for each display, wires its
 * display and click listeners to the base callbacks, renders the stored ad and then clears it.
 * Hiding the dialog calls loadAd, which refills the slot.
 */
package ads.interstitial;

import android.content.Context;

import app.limit.Logger;
import crypto.StringDecryptor;
import base.BaseAdAdapter;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

public class AppLovinInterstitialAdapter extends BaseAdAdapter {

    private String TAG = StringDecryptor.decrypt(new byte[]{}, "");
    private AppLovinAd appLovinAd = null;

    /**
     * Static, so the SDK is initialized once per process across all instances. The flag is set
     * even when initialization throws, so a failure is not retried.
     */
    private static boolean sdkInitialized =false;

    public AppLovinInterstitialAdapter(Context context, String group){
        super(context, group);
        // The placement comes from a fixed string, not from a placement map; getPlacements returns
        // null for this adapter.
        placementId = StringDecryptor.decrypt(new byte[]{}, "");
        if (!sdkInitialized) {
            try {
                AppLovinSdk.initializeSdk(context);
            }
            catch (Exception ignored){

            }
            sdkInitialized = true;
        }
    }

    @Override
    protected Map<String, String> getPlacements() {
        return null;
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected boolean show() {
        // When no ad is ready, a load is started instead and false is returned.
        if(isAdReady()){
            AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(mContext), mContext);
            interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                    onShown();
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                    onClosed();
                    // Closing the ad starts loading the next one through the normal loadAd path.
                    loadAd();
                }
            });

            interstitialAd.setAdClickListener(new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd appLovinAd) {
                    Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                    onClicked();
                }
            });
            interstitialAd.showAndRender(appLovinAd);
            // The stored ad is cleared right after rendering, so isAdReady turns false and the
            // same ad is not rendered twice.
            appLovinAd = null;
            return true;
        }
        loadAd();
        return false;
    }

    @Override
    protected boolean isAdReady() {
        if (!isEnabled()) {
            return false;
        }

        // Readiness means only that an ad has been received and not yet shown.
        return appLovinAd != null;
    }

    @Override
    public String getName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    @Override
    public void loadAd() {
        if (blocked) {
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
            return;
        }

        if (isAdReady()) {
            Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
            onLoaded();
            return;
        }

        super.loadAd();

        // Any previous ad is dropped before the request, so readiness stays false until adReceived
        // stores the new one.
        appLovinAd = null;

        AppLovinSdk.getInstance(mContext).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, ""));
                appLovinAd = ad;
                onLoaded();
            }

            @Override
            public void failedToReceiveAd(int code) {
                Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, "") + code);
                onLoadFailed();
            }
        });
        // onLoadStarted is reported once for each request issued here.
        onLoadStarted();
    }
}
