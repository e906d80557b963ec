package adapters;

import android.app.Activity;

/**
 * Makes the rewarded-video adapter of one network for one placement.
 */
public abstract class AdAdapterFactory {

    /**
     * adType is a network id from the placement's order. The manager leaves out a null result.
     */
    public abstract AdAdapter createAdapter(Activity activity, int adType, String configKey);
}
