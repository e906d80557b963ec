package app.limit;

import android.util.Log;

/**
 * The project's log helper: each call hands on to android.util.Log at its level.
 */
public class Logger {
    private static final String TAG = "Merge2048";

    public static void v(String tag, String msg) {
        // String.valueOf lets a null message log as the text null.
        Log.v(tag, String.valueOf(msg));
    }

    /**
     * One-argument forms log under the project's fixed tag.
     */
    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
