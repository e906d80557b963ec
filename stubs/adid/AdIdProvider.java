// Stand-in for the Play-services advertising id lookup (stubs/): the device's advertising id, a
// random UUID created on first use and kept in the app's private SharedPreferences.
package adid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public final class AdIdProvider {
    private static final String TAG = "AdIdProvider";
    private static final String PREFS = "advertising_id";
    private static final String KEY = "id";

    private AdIdProvider() {
    }

    /**
     * Works on the main thread too; Play services' lookup throws there.
     */
    public static synchronized String getGoogleAdId(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        SharedPreferences prefs = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            if (!prefs.edit().putString(KEY, id).commit()) {
                throw new IllegalStateException("could not store the advertising id");
            }
            Log.i(TAG, "created advertising id");
        }
        return id;
    }
}
