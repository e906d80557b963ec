// Stand-in for AppLovin's AppLovinSdk (stubs/): the SDK instance of an app. Its SDK key is read
// from the manifest meta-data "applovin.sdk.key"; without one every ad request fails.
package com.applovin.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public final class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private static final String META_SDK_KEY = "applovin.sdk.key";

    private static AppLovinSdk instance;

    private final String sdkKey;
    private final AppLovinAdService adService;

    private AppLovinSdk(String sdkKey) {
        this.sdkKey = sdkKey;
        this.adService = new AppLovinAdService(sdkKey);
    }

    public static void initializeSdk(Context context) {
        AppLovinSdk sdk = getInstance(context);
        Log.i(TAG, "initializeSdk " + (sdk.sdkKey.isEmpty() ? "without an SDK key" : "with SDK key"));
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(readSdkKey(context));
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    private static String readSdkKey(Context context) {
        try {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object key = meta == null ? null : meta.get(META_SDK_KEY);
            return key == null ? "" : key.toString().trim();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            Log.w(TAG, "cannot read " + META_SDK_KEY + ": " + e);
            return "";
        }
    }
}
