/*
 * Static helpers that pass analytics events straight to Umeng's MobclickAgent: by id alone, with a
 * label, with a parameter map, or with a map and a number. Nothing is kept here; each call is one
 * MobclickAgent call with the same arguments.
 */
package analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * The project's analytics helper: each call hands on to Umeng's MobclickAgent.
 */
public class Analytics {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        MobclickAgent.onEventValue(context, eventId, params, value);
    }
}
