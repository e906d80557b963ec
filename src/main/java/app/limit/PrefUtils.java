/*
 * Static helpers for the ad code: a network check, typed get and put wrappers over the app's
 * default shared preferences, string sanitizing, app version lookup, and debugger and proxy
 * detection. Every preference getter returns its default when the context is null, and every
 * setter then does nothing. Setters use apply, so the in-memory value changes at once and the disk
 * write happens in the background.
 */
package app.limit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class PrefUtils {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static public boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null)
            return false;
        // With no active network, the result is false and the per-network loop is never reached.
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();

        if (activeNetworkInfo == null) {
            return false;
        }

        if (!activeNetworkInfo.isAvailable()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = manager.getAllNetworks();
            for (Network n : networks) {
                NetworkInfo networkInfo = manager.getNetworkInfo(n);
                if (networkInfo == null) {
                    continue;
                }
                // VPN entries are skipped, so a device whose only connected network is a VPN
                // reports false.
                if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                    continue;
                }
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            NetworkInfo[] networks = manager.getAllNetworkInfo();
            // A null array from the old API counts as no network.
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
        // Like every typed getter here, this throws ClassCastException if the key was stored with
        // a different type.
        return pref.getLong(key, defValue);
    }

    public static void setLongPref(Context context, String key, long value) {
        if (context == null) return;
        // Because of apply, a getLongPref right after this in the same process already sees the
        // new value.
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

    public static String getString(Context context, String key, String defValue) {
        if (context == null) return defValue;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (context == null) return defValue;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Numbers are kept as floats, so large integers lose precision when stored through this pair.
     */
    public static float getNumber(Context context, String key, float defValue) {
        if (context == null) return defValue;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getFloat(key, defValue);
    }

    public static void putNumber(Context context, String key, float value) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat(key, value).apply();
    }

    // device strings are handed to the script: drop quotes, backslashes and control characters
    public static String sanitize(String value) {
        if (value == null) return "";
        // The character class drops backslash, double quote, single quote and \p{Cntrl} (ASCII
        // 0x00-0x1F and 0x7F), then trims. Example: "  say \"hi\"\n" loses its quotes and newline
        // and becomes "say hi"; null becomes "".
        return value.replaceAll("[\\\\\"'\\p{Cntrl}]", "").trim();
    }

    public static String getAppVersionName(Context context) {
        if (context == null) return "";
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Returns "" both when the package lookup fails and when versionName is null, so
            // callers never receive null.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isDebugMode() {
        // True only when a debugger is attached or the process is waiting for one; the build's
        // debuggable flag plays no part.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    // a proxy is set when the system proxy properties name a host and a port
    public static boolean isProxy() {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        int port;
        try {
            // A missing or non-numeric port becomes -1, so a host without a parseable port counts
            // as no proxy. Example: host set with port "8080" gives true, with port "abc" gives
            // false.
            port = Integer.parseInt(proxyPort != null ? proxyPort : "-1");
        } catch (NumberFormatException e) {
            port = -1;
        }
        return !TextUtils.isEmpty(proxyHost) && port != -1;
    }
}
