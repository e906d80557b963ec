// Stand-in for Umeng analytics' MobclickAgent (stubs/): nothing is uploaded; each call writes
// one android.util.Log line (tag "MobclickAgent") with the event id, label or map and
// duration, so a test can read what was counted. An event needs a context to be kept: one
// without is dropped with an error line.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private MobclickAgent() {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.i(TAG, "setScenarioType " + type);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + pageOf(context));
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + pageOf(context));
    }

    public static void onEvent(Context context, String eventId) {
        if (kept(context, eventId)) {
            Log.i(TAG, "onEvent id=" + eventId);
        }
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (kept(context, eventId)) {
            Log.i(TAG, "onEvent id=" + eventId + " label=" + label);
        }
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        if (kept(context, eventId)) {
            Log.i(TAG, "onEvent id=" + eventId + " map=" + map);
        }
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int duration) {
        if (kept(context, eventId)) {
            Log.i(TAG, "onEventValue id=" + eventId + " map=" + map + " du=" + duration);
        }
    }

    private static boolean kept(Context context, String eventId) {
        if (context == null) {
            Log.e(TAG, "event " + eventId + " dropped: no context");
        }
        return context != null;
    }

    private static String pageOf(Context context) {
        return context == null ? "null" : context.getClass().getName();
    }
}
