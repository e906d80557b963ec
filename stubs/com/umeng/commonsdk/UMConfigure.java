// Stand-in for Umeng's UMConfigure (stubs/): records the settings the app starts Umeng with
// and writes them to android.util.Log (tag "UMConfigure"); there is no Umeng service here.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    private static boolean encryptEnabled;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType
                + " pushSecret=" + pushSecret);
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
        Log.i(TAG, "setEncryptEnabled " + encryptEnabled);
    }
}
