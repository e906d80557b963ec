// Stand-in for IronSource's SupersonicConfig (stubs/): the process-wide offerwall configuration.
package com.ironsource.adapters.supersonicads;

import android.util.Log;

public final class SupersonicConfig {
    private static final String TAG = "SupersonicConfig";
    private static final SupersonicConfig config = new SupersonicConfig();

    private SupersonicConfig() {
    }

    public static SupersonicConfig getConfigObj() {
        return config;
    }

    /**
     * This stub only logs the flag and keeps nothing, unlike IronSource.
     */
    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        Log.i(TAG, "setClientSideCallbacks " + clientSideCallbacks);
    }
}
