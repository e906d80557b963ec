/*
 * Maps a numeric network code to the matching interstitial adapter and passes the placement string
 * through as the adapter's group. Codes 2, 3, 18, 9 and 15 are handled; any other code returns
 * null, so callers must check the result.
 */
package ads.interstitial;

import android.content.Context;

import base.BaseAdAdapterFactory;
import base.BaseAdAdapter;

public class InterstitialAdapterFactory extends BaseAdAdapterFactory {

    @Override
    public BaseAdAdapter createAdapter(Context context, int network, String placement) {
        switch (network) {
            case 2:
                return new FacebookInterstitialAdapter(context, placement);
            case 3:
                return new AdMobInterstitialAdapter(context, placement);
            case 18:
                return new AdMobSecondaryInterstitialAdapter(context, placement);
            case 9:
                return new AppLovinInterstitialAdapter(context, placement);
            case 15:
                return new SdkInterstitialAdapter(context, placement);
        }
        return null;
    }

}
