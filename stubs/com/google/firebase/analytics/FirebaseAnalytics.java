// Stand-in for Firebase Analytics' FirebaseAnalytics (stubs/): one instance per process,
// keeping the application context; the app only obtains it.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new FirebaseAnalytics(appContext);
        }
        return instance;
    }
}
