package base;

import android.content.Context;

/**
 * Makes the adapter of one network for one placement.
 */
public abstract class BaseAdAdapterFactory {

    /**
     * May return null; InterstitialAds then leaves that network out.
     */
    public abstract BaseAdAdapter createAdapter(Context context, int network, String placement);
}
