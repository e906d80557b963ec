package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Share, clipboard and feedback mail, with the share state the script is told about after a share.
 */
public class ShareState {

    // the share the script asked for; told back to the script on the next resume
    public static String pendingShareTitle;

    public static String developerUrl;

    public static String shortUrl;

    public static String shareTextBase;

    /**
     * Shares through the app of the given package when that is installed (the text is
     * {@link #shareTextBase} and {@link #getShareSuffix()}), otherwise shares the given text
     * through a chooser with the title. A package name that is not installed is not shared.
     *
     * @return whether a share intent could start
     */
    public static boolean shareText(Context context, String title, String textOrPackage) {
        // Null or empty input gives false before any intent is built.
        if (TextUtils.isEmpty(textOrPackage)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (isInstalled(context, textOrPackage)) {
            intent.setPackage(textOrPackage);
            // With an installed package, the passed string only names the target. The text sent is
            // the base text plus the short URL, with a missing part taken as empty.
            intent.putExtra(Intent.EXTRA_TEXT, (shareTextBase == null ? "" : shareTextBase) + getShareSuffix());
        } else if (textOrPackage.matches("[A-Za-z][\\w]*(\\.[A-Za-z][\\w]*)+")) {
            return false;
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, textOrPackage);
            intent = Intent.createChooser(intent, title);
        }
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * The link appended to a shared text.
     */
    public static String getShareSuffix() {
        // A null short URL adds nothing.
        return shortUrl == null ? "" : shortUrl;
    }

    public static void copyText(Context context, String text, String label) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    /**
     * Opens a mail to the address, with the subject from the resource and the body, signed with the sender's name.
     */
    public static void sendFeedbackEmail(Context context, String email, int subjectResId, String body, String fromName, String extra1, String extra2) {
        // A null address gives a bare "mailto:" with no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email == null ? "" : email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(subjectResId));
        intent.putExtra(Intent.EXTRA_TEXT, body + "\n" + fromName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With no mail app, the intent is dropped without any message.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
