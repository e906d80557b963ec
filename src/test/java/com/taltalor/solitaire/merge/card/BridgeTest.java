/*
 * Drives the script-facing bridge calls and checks what comes back: return values, started
 * intents, clipboard contents, toasts, stored values, analytics log lines and the strings
 * evaluated into the script. Helpers shape the environment through Robolectric shadows. They
 * install a launchable package, drop the active network, replay the registered network receiver
 * and cycle the activity through pause and resume. The main looper is idled before anything is
 * read, since the bridge may post its work there.
 */
package com.taltalor.solitaire.merge.card;

import static com.taltalor.solitaire.merge.card.merge2048.protocol.CocosNativeCallAndroid.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.*;
import android.content.pm.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import app.config.SdkState;
import app.module.AppModule;
import app.startup.PrefKeys;

/** Issue 3: the jobs the game's scripts start through CocosNativeCallAndroid, answered through CocosJsBridge. */
public class BridgeTest extends AppTest {
    /**
     * A single Instrumentation calls the activity lifecycle methods directly.
     */
    private static final Instrumentation ANDROID = new Instrumentation();
    /**
     * Text the feedback mails are expected to carry between the caller's text and the signature
     * line.
     */
    private static final String FEEDBACK = "\n\nPlease describe your problem above this line.";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private Intent started() {
        idle();
        // Returns and removes the next started activity intent, or null when nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void pauseResume() {
        // Pause comes before resume, so each cycle produces one pause and one resume.
        ANDROID.callActivityOnPause(activity);
        ANDROID.callActivityOnResume(activity);
        idle();
    }

    private static void noNetwork() {
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** another app, with a launcher activity and a label */
    private static void install(String pkg) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // A non-localized label lets getApplicationLabel return "Other" without any resources.
        info.applicationInfo.nonLocalizedLabel = "Other";
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without the launcher filter, getLaunchIntentForPackage finds no activity and the package
        // would open its store page instead.
        pm.addIntentFilterForActivity(main, launcher);
    }

    private static void tellNetworkChanged() {
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Receivers are matched by simple class name, and each match gets a direct onReceive
            // with an empty intent.
            if (w.getBroadcastReceiver().getClass().getSimpleName().equals("NetworkReceiver")) {
                w.getBroadcastReceiver().onReceive(app(), new Intent());
            }
        }
        idle();
    }

    // 2
    @Test
    public void splashEndSetsReadyCountsDirectorAndNewUserAndRemovesTheMask() {
        // The director start is what sets the ready flag, so the flag is cleared first to observe
        // the change.
        SdkState.cocosReady = false;
        long before = System.currentTimeMillis();
        AppModule.getInstance().startTime = before - 5000;
        merge_directorInitSuccess_merge();
        // The ms the call took become the slack allowed above 4200.
        long ticked = System.currentTimeMillis() - before;
        assertTrue(SdkState.cocosReady);
        // a fresh install: new user and director, each 5000 ms less 800 after the start (and the ms that ticked)
        assertEquals(2, events().size());
        for (String counted : events()) {
            assertTrue(counted, counted.startsWith("onEventValue id= map={} du="));
            // The duration is the text after the last '=' in the event line.
            long du = Long.parseLong(counted.substring(counted.lastIndexOf('=') + 1));
            assertTrue(counted, du >= 4200 && du <= 4200 + ticked);
        }
        View mask = AppModule.getInstance().maskView;
        assertSame(activity.getRootView(), mask.getParent());
        // the fade's property name is hidden; the animation still runs its 700 ms and then removes the mask
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(mask.getParent());
    }

    // 3
    @Test
    public void deviceAndAppFactsAnswerFromTheDevicePrefsAndState() throws Exception {
        // Quotes, apostrophes, backslashes and newlines are expected to be removed: Acme "X" plus
        // a newline gives Acme X, and M'1\ gives M1.
        ShadowBuild.setManufacturer("Acme \"X\"\n");
        ShadowBuild.setModel("M'1\\");
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.2";
        assertEquals("Acme X", merge_dev_fac_merge());
        assertEquals("M1", merge_dev_model_merge());
        // This call must return the version name set just above.
        assertEquals("1.2", merge_network_merge());
        assertEquals(35, merge_sdk_int_merge());
        assertEquals("en_US", merge_lang_merge());
        assertEquals("US", merge_country_merge());
        assertEquals(20, merge_ver_code_merge());
        assertEquals("", merge_channel_merge() + merge_imsi_merge());
        assertFalse(merge_debug_merge() || merge_isVPN_merge() || merge_isProxy_merge());
        // With the ready flag reset, isRoot must read false before the director call and true
        // after it.
        SdkState.cocosReady = false;
        assertFalse(merge_isRoot_merge());
        merge_directorInitSuccess_merge();
        assertTrue(merge_isRoot_merge() && merge_isNewUser_merge() && merge_isResume_merge());
        assertFalse(merge_umid_merge().isEmpty());
        // Two calls must return the same id.
        assertEquals(merge_umid_merge(), merge_umid_merge());
        assertEquals(adid.AdIdProvider.getGoogleAdId(app()), googleAdIdJsCallJava());
        assertEquals(com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken(), merge_getFirebaseToken_merge());
        assertFalse(merge_getFirebaseToken_merge().isEmpty());
        // The default shadow network is connected, so both calls are expected to be true here. The
        // offline case follows in the next test.
        assertTrue(merge_isNetworkAvailable_merge() && merge_needReConnect_merge());
    }

    @Test
    public void factsFollowProxyNetworkAndInstalledPackages() throws Exception {
        install("com.other.game");
        assertTrue(merge_isApkInstalled_merge("com.other.game"));
        assertFalse(merge_isApkInstalled_merge("com.not.there"));
        assertFalse(merge_isApkInstalled_merge(""));
        // The proxy properties exist only around the check and are cleared in finally, so other
        // tests keep a JVM with no proxy.
        System.setProperty("http.proxyHost", "10.0.0.1");
        System.setProperty("http.proxyPort", "8080");
        try {
            assertTrue(merge_isProxy_merge());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        noNetwork();
        assertFalse(merge_isNetworkAvailable_merge());
        // With no network, the reconnect query is expected to be false too.
        assertFalse(merge_needReConnect_merge());
    }

    // 4
    @Test
    public void logLinesAndToastShowTheScriptsText() {
        merge_logV_merge("verbose line");
        logDJsCallJava("debug line");
        toastJsCallJava("Hello");
        idle();
        // Only the last two lines are compared, so other lines under the same tag do not matter.
        List<String> lines = logs("");
        assertEquals(asList("verbose line", "debug line"), lines.subList(lines.size() - 2, lines.size()));
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    // 5
    @Test
    public void keyValueStoreReadsBackWritesAndDefaultsWhenAbsent() {
        // Each getter first returns its default because nothing is stored yet. After the puts,
        // each returns the written value, with zero tolerance for the floats.
        assertEquals("def", merge_getString_merge("name", "def"));
        assertTrue(merge_getBoolean_merge("sound", true));
        assertEquals(1.5f, merge_getNumber_merge("score", 1.5f), 0f);
        merge_putString_merge("name", "Ann");
        merge_putBoolean_merge("sound", false);
        merge_putNumber_merge("score", 2048f);
        assertEquals("Ann", merge_getString_merge("name", "def"));
        assertFalse(merge_getBoolean_merge("sound", true));
        assertEquals(2048f, merge_getNumber_merge("score", 1.5f), 0f);
    }

    // 6
    @Test
    public void analyticsHandsEachEventToUmengWithLabelOrDuration() {
        merge_onEvent_merge("level_up");
        merge_onEventParam_merge("mode", "hard");
        merge_onEventTime_merge("play_time", 42);
        idle();
        // The duration event arrives with an empty map and du set to the given value 42.
        assertEquals(asList("onEvent id=level_up", "onEvent id=mode label=hard", "onEventValue id=play_time map={} du=42"), events());
    }

    // 7
    @Test
    public void updateLaunchesTheAppOrOpensItsStorePageOrUrl() throws Exception {
        install("com.other.game");
        // An installed package launches through its launcher activity even when a url is given.
        merge_update_merge("{\"packageName\":\"com.other.game\",\"url\":\"http://x.test/a\"}");
        assertEquals(new ComponentName("com.other.game", "com.other.game.Main"), started().getComponent());
        // A package that is missing and has no url opens its market details page.
        merge_update_merge("{\"packageName\":\"com.not.there\"}");
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.not.there", store.getDataString());
        // A package that is missing but has a url opens that url instead of the store page.
        merge_update_merge("{\"packageName\":\"com.not.there\",\"url\":\"http://x.test/a\"}");
        assertEquals("http://x.test/a", started().getDataString());
        // an empty package name and no url: no launch intent, nothing opens
        merge_update_merge("{\"packageName\":\"\"}");
        assertNull(started());
    }

    @Test
    public void storePageAndFeedbackMailOpen() {
        merge_openAppInGooglePlay_merge("market://details?id=com.other.game");
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.other.game", store.getDataString());
        // An empty URL starts nothing.
        merge_openAppInGooglePlay_merge("");
        assertNull(started());

        // the address is hidden (""); the subject and text come from the resources, signed with the player's id
        SdkState.userId = "u42";
        merge_toFeedbackEmail_merge("uid9");
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Merge 2048 feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the argument, then the footer, a newline and the user id: uid9, FEEDBACK,
        // then a newline and u42.
        assertEquals("uid9" + FEEDBACK + "\nu42", mail.getStringExtra(Intent.EXTRA_TEXT));

        // contact: to the given address, signed with the stored address
        merge_putString_merge(PrefKeys.emailKey, "ann@example.org");
        merge_contactUs_merge("help@example.org", "gp");
        mail = started();
        assertEquals("mailto:help@example.org", mail.getDataString());
        assertEquals("Merge 2048 feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("gp" + FEEDBACK + "\nann@example.org", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    // 8
    @Test
    public void copyShareAndTheShareReachesTheScriptAfterResume() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        merge_copy_merge("CODE-1");
        idle();
        // The copy lands as the clipboard's primary clip.
        assertEquals("CODE-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the target app is missing: the text is copied and shared through a chooser
        merge_doShare_merge("Title", "{\"targetPackage\":\"com.not.there\",\"text\":\"Play with me\"}");
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Play with me", send.getStringExtra(Intent.EXTRA_TEXT));
        // The chooser share also leaves its text on the clipboard, replacing CODE-1.
        assertEquals("Play with me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the target app is there: shared through it with the game's link
        String link = app().getString(R.string.gp_short_url);
        install("com.other.game");
        merge_doShare_merge("Title2", "{\"targetPackage\":\"com.other.game\",\"text\":\"Play\"}");
        send = started();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.other.game", send.getPackage());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));

        // Clearing the log keeps only the script lines of the two lifecycle cycles.
        ShadowLog.clear();
        pauseResume();
        // The second cycle must not send the share again, which shows the pending title is cleared
        // once it is sent.
        pauseResume();
        // pause and resume arrive as "" (hidden names); the pending share once, with the link
        assertEquals(asList("", "", "Title2" + link, "", ""), scripts());
    }

    // 15
    @Test
    public void appListReachesTheScriptAsJson() throws Exception {
        install("com.other.game");
        // A null argument still lists the apps. The answer may arrive later, so the loop idles the
        // looper until a script line appears, up to 100000 times.
        merge_getAppLists_merge(null);
        for (int i = 0; i < 100000 && scripts().isEmpty(); i++) {
            idle();
        }
        // Exactly one evaluation is expected: the whole list as one JSON object that starts with
        // an apps array.
        assertEquals(1, scripts().size());
        assertTrue(scripts().get(0), scripts().get(0).startsWith("{\"apps\":["));
        assertTrue(scripts().get(0), scripts().get(0).contains("{\"packageName\":\"com.other.game\",\"label\":\"Other\"}"));
    }

    // 16
    @Test
    public void exitFromTheScriptAndOnDestroyEndTheProcess() {
        final List<Integer> exits = new ArrayList<>();
        SecurityManager old = System.getSecurityManager();
        // This manager allows every permission but records each exit status. It then throws a
        // SecurityException, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        try {
            merge_exitApp_merge();
            idle();
            assertEquals(asList(0), exits);
            // onDestroy is expected to exit with status 0 as well, giving a second entry.
            ANDROID.callActivityOnDestroy(activity);
        } finally {
            // The earlier manager is restored in finally, even when an assertion fails.
            System.setSecurityManager(old);
        }
        assertEquals(asList(0, 0), exits);
        assertEquals(asList("onEvent id= label="), events());
    }

    // 22
    @Test
    public void lifecycleSetsForegroundTellsUmengAndTheScript() {
        // The analytics page name is the activity's class name.
        String page = activity.getClass().getName();
        ANDROID.callActivityOnPause(activity);
        idle();
        // The foreground flag follows pause and resume.
        assertFalse(merge_isResume_merge());
        ANDROID.callActivityOnResume(activity);
        idle();
        assertTrue(merge_isResume_merge());
        activity.onBackPressed();
        idle();
        // resume, pause and back reach the script under hidden names: each arrives as ""
        assertEquals(asList("", "", ""), scripts());
        // One more full cycle, so the counted pauses and resumes can be compared in order.
        pauseResume();
        // the first resume is never counted: its key is the new-user flag's, set false by the launch's new-user check
        assertEquals(asList("onPause " + page, "onResume " + page, "onPause " + page, "onResume " + page), events());

        ShadowLog.clear();
        // The first broadcast runs with the network still up and should send "true". After the
        // network is dropped, the second should send "false".
        tellNetworkChanged();
        noNetwork();
        tellNetworkChanged();
        assertFalse(SdkState.networkAvailable);
        assertEquals(asList("true", "false"), scripts());
    }

    @Test
    public void nothingReachesTheScriptBeforeTheDirectorIsUp() {
        // With the ready flag off, nothing may be evaluated into the script, not even a pending
        // share, a back press or a network change. The foreground flag must still update.
        SdkState.cocosReady = false;
        common.ShareState.pendingShareTitle = "Title";
        try {
            pauseResume();
            activity.onBackPressed();
            tellNetworkChanged();
            assertEquals(asList(), scripts());
            assertTrue(merge_isResume_merge());
        } finally {
            // The pending title is static, so it is reset in finally to keep it out of other
            // tests.
            common.ShareState.pendingShareTitle = null;
        }
    }
}
