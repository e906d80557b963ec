package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Intents that open the Play Store or launch an app.
 */
public class IntentHelper {

    /**
     * A view intent of the given market/Play URL; null when the URL is empty.
     */
    public static Intent buildPlayStoreIntent(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Outside an activity, the view needs a new task to start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The launch intent of the package, or its Play Store page when it is not installed;
     * null when the package name is empty.
     */
    public static Intent buildLaunchIntent(Context context, String packageName, boolean newTask) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        // Null when the package is not installed or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // The URL built here is never empty, so this intent is never null.
            intent = buildPlayStoreIntent(context, "market://details?id=" + packageName);
        }
        // newTask forces a new task even when called from an activity.
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
