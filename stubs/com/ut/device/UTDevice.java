// Stand-in for Alibaba's UTDevice (stubs/): the device id (utdid) is made once at random and
// kept in SharedPreferences, so it stays the same for the install.
package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public class UTDevice {

    private static final String PREFS = "com.ut.device.utdid";
    private static final String KEY = "utdid";

    private UTDevice() {
    }

    public static synchronized String getUtdid(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            byte[] bytes = new byte[18];
            new SecureRandom().nextBytes(bytes);
            id = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
