package adcore;

import android.content.Context;
import android.view.View;

/**
 * Makes the banner of a network (by its id) for a placement, and the holder a banner shows in.
 */
public abstract class AdFactoryBase {
    /**
     * May return null. The environment then tries the next network in the order.
     */
    public abstract AdBase createBanner(Context context, int network, String placement, boolean nativeAd);

    public abstract AdHolder createHolder(AdEnvironment adEnvironment, View view, boolean nativeAd);
}
