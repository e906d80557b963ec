package app.limit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;

public class PrefUtils {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static public boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager manger = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manger == null)
            return false;
        NetworkInfo activeNetworkInfo = manger.getActiveNetworkInfo();

        if (activeNetworkInfo == null) {
            return false;
        }

        if (!activeNetworkInfo.isAvailable()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = manger.getAllNetworks();
            for (Network n : networks) {
                NetworkInfo networkInfo = manger.getNetworkInfo(n);
                if (networkInfo == null) {
                    continue;
                }
                if (networkInfo.getType() == 17) {
                    // VPN_TYPE
                    continue;
                }
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            NetworkInfo[] networks = manger.getAllNetworkInfo();
            if (networks == null) {
                return false;
            }
            for (NetworkInfo info : networks) {
                if (info.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    public static long getLongPref(Context context, String key, long defValue) {
        if (context == null) return defValue;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getLong(key, defValue);
    }

    public static void setLongPref(Context context, String key, long value) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static int getIntPref(Context context, String key, int defValue) {
        if (context == null) return defValue;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(key, defValue);
    }

    public static void setIntPref(Context context, String key, int value) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
