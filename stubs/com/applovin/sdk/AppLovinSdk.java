// Stand-in for AppLovin's AppLovinSdk (stubs/): the SDK instance of an app. Its ad service fills
// requests once initializeSdk has run, and fails them before that.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";

    private static AppLovinSdk instance;

    private boolean initialized;
    private final AppLovinAdService adService = new AppLovinAdService(this);

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
        // Initialised at once here; the real SDK initialises asynchronously.
        getInstance(context).initialized = true;
        Log.i(TAG, "initializeSdk");
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    boolean isInitialized() {
        return initialized;
    }
}
