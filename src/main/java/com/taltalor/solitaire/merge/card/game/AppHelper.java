/*
 * Static utilities for logging, toasts, opening another app or a URL, and reporting device and
 * build details such as Android ID, UTDID, locale, manufacturer and model. Methods that touch
 * AppContext.activity need AppContext.init to have run first. Link requests arrive as JSON and are
 * parsed with the shared Gson before the UI-thread work starts.
 */
package com.taltalor.solitaire.merge.card.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.ut.device.UTDevice;

import app.limit.Logger;
import util.IntentHelper;
import app.config.SdkState;
import app.limit.PrefUtils;

import model.LinkPayload;

import crypto.StringDecryptor;

public class AppHelper {
    private static String TAG = StringDecryptor.decrypt(new byte[]{}, "");

    public static void logVerbose(String message) {
        Logger.v(TAG, message);
    }

    public static void logDebug(String message) {
        Logger.d(TAG, message);
    }

    /**
     * Posts to the UI thread so callers on any thread can show the toast; the message is final so
     * the Runnable can capture it.
     */
    public static void showToast(final String message) {
        AppContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Launches the target app if installed, otherwise opens its URL or a fallback launch intent
    public static void openAppOrUrl(String jsonString) {
        // Parsing happens on the calling thread, so a JSON syntax error surfaces to the caller
        // instead of on the UI thread.
        final LinkPayload linkPayload = AppContext.gson.fromJson(jsonString, LinkPayload.class);
        AppContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One package name, compared against a decrypted constant, skips the installed-app
                // check. It goes straight to the URL, or to IntentHelper's launch intent when the
                // URL is empty.
                if (TextUtils.equals(linkPayload.getPackageName(), StringDecryptor.decrypt(new byte[]{}, ""))) {
                    if (TextUtils.isEmpty(linkPayload.getUrl())) {
                        Intent launchIntent = IntentHelper.buildLaunchIntent(AppContext.activity, linkPayload.getPackageName(), false);
                        // buildLaunchIntent can return null; in that case nothing is started.
                        if (launchIntent != null) {
                            AppContext.activity.startActivity(launchIntent);
                        }
                    } else {
                        Intent openWeb = new Intent(StringDecryptor.decrypt(new byte[]{}, ""), Uri.parse(linkPayload.getUrl()));
                        AppContext.activity.startActivity(openWeb);
                    }
                } else {
                    // For other packages, PackageManager gives a launch intent only when the
                    // package is installed and has a launcher activity. A null result falls
                    // through to the same URL-or-helper choice as above.
                    Intent intent = AppContext.activity.getPackageManager().getLaunchIntentForPackage(linkPayload.getPackageName());
                    if (intent == null) {
                        if (TextUtils.isEmpty(linkPayload.getUrl())) {
                            Intent launchIntent = IntentHelper.buildLaunchIntent(AppContext.activity, linkPayload.getPackageName(), false);
                            if (launchIntent != null) {
                                AppContext.activity.startActivity(launchIntent);
                            }
                        } else {
                            Intent openWeb = new Intent(StringDecryptor.decrypt(new byte[]{}, ""), Uri.parse(linkPayload.getUrl()));
                            AppContext.activity.startActivity(openWeb);
                        }
                    } else {
                        AppContext.activity.startActivity(intent);
                    }
                }
            }
        });
    }

    public static boolean isSdkInitialized() {
        return SdkState.isInitialized();
    }

    public static boolean isDebugMode() {
        return PrefUtils.isDebugMode();
    }

    public static boolean isProxy() {
        return PrefUtils.isProxy();
    }

    public static String getAndroidId() {
        try {
            // Reads the secure setting named by the decrypted key. An empty value, or any
            // exception (for example when activity is still null), returns a decrypted fallback
            // string.
            String androidId = Settings.Secure.getString(AppContext.activity.getContentResolver(), StringDecryptor.decrypt(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidId)) {
                return StringDecryptor.decrypt(new byte[]{}, "");
            }
            return androidId;
        } catch (Exception e) {
            return StringDecryptor.decrypt(new byte[]{}, "");
        }
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(AppContext.activity);
    }

    public static String getVersionName() {
        return StringDecryptor.decrypt(new byte[]{}, "");
    }

    public static String getLocale() {
        // Uses the Configuration.locale field, whose toString gives values such as en_US.
        return AppContext.activity.getResources().getConfiguration().locale.toString();
    }

    public static String getManufacturer() {
        // Build values pass through PrefUtils.sanitize before they are returned.
        return PrefUtils.sanitize(Build.MANUFACTURER);
    }

    public static String getModel() {
        return PrefUtils.sanitize(Build.MODEL);
    }

    public static String getAppVersion() {
        return PrefUtils.getAppVersionName(AppContext.activity);
    }

    /**
     * Returns fixed values without reading the package manager; getAppVersion is the method that
     * queries the installed version name.
     */
    public static int getVersionCode() {
        return 20;
    }

    public static String getChannel() {
        return "";
    }
}
