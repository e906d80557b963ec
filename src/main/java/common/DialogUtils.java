/*
 * Static UI helpers: a progress dialog with no title and only a spinner, a short toast, and the
 * list of installed packages with their labels for the app-list model. The dialog is already
 * showing when it is returned, so the caller only keeps it in order to dismiss it.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import model.AppListData;

/**
 * Dialogs, messages and the installed-app list.
 */
public class DialogUtils {

    /**
     * Shows and returns a plain progress dialog.
     */
    public static Dialog createDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Touches outside the window do not dismiss it, but the back key still can, because
        // cancelable keeps its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static Dialog showProgressDialog(Activity activity) {
        return createDialog(activity);
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The installed apps: package names and labels from the PackageManager.
     */
    public static List<AppListData.AppInfo> getInstalledApps(Context context) {
        List<AppListData.AppInfo> apps = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for no extra metadata and no filter is applied here, so system packages the
        // manager returns are listed too, in the manager's order.
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            CharSequence label = packageManager.getApplicationLabel(info);
            // A null label becomes the empty string, so every entry has a label.
            apps.add(new AppListData.AppInfo(info.packageName, label == null ? "" : label.toString()));
        }
        return apps;
    }
}
