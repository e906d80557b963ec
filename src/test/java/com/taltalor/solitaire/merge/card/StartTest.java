/*
 * Boots the app under Robolectric from its manifest and checks, in one test, how start-up comes
 * together: the application object, the launcher activity built from the launch intent, and the
 * views and managers the activity exposes through AppModule. It also checks the SDK and analytics
 * log lines and the broadcast receivers registered on the application. A second activity that is
 * not the task root is then started, and the test checks that it finishes without replacing the
 * first activity in the static INSTANCE fields. The println lines at the end give a readable
 * summary of what came up.
 */
package com.taltalor.solitaire.merge.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.taltalor.solitaire.merge.card.merge2048.merge_component.Merge2048App;
import com.taltalor.solitaire.merge.card.merge2048.merge_component.Merge2048MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import adcore.AdEnvironment;
import app.module.AppModule;

/** Job 1, the start: also the README's start command, which prints what is up. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationAndLauncherActivityComeUpFromTheManifest() {
        // RuntimeEnvironment holds the application Robolectric built from the manifest before the
        // test ran, so this cast throws ClassCastException if the manifest names another
        // application class.
        Merge2048App app = (Merge2048App) RuntimeEnvironment.getApplication();
        assertSame(app, Merge2048App.instance);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        Merge2048MainActivity activity = Robolectric.buildActivity(Merge2048MainActivity.class, launch).setup().get();
        // Runs whatever setup() (create, start, resume) posted to the main looper, so the checks
        // below see its effects.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, AppModule.INSTANCE);
        assertSame(activity, Merge2048MainActivity.INSTANCE);
        RelativeLayout root = activity.getRootView();
        // The game surface must be the root's first child; the mask only has to share that parent.
        assertTrue(root.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        View mask = AppModule.getInstance().maskView;
        assertSame(root, mask.getParent());
        assertNotNull(AppModule.getInstance().loginManager);
        assertNotNull(AppModule.getInstance().accountKitManager);
        assertNotNull(AppModule.getInstance().dataStore);

        ShadowApplication shadowApp = shadowOf(app);
        // SDKs and the banner environment came up with the application; launch events were counted
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").get(0).msg.startsWith("init"));
        assertNotNull(AdEnvironment.getInstance());
        int launchEvents = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            // Only exact matches count, so a message with any text after the "=" is not counted as
            // a launch event.
            if (item.msg.equals("onEvent id=")) launchEvents++;
        }
        // a fresh install: the new-user launch and the launch
        assertEquals(2, launchEvents);

        List<String> receivers = new ArrayList<>();
        for (ShadowApplication.Wrapper w : shadowApp.getRegisteredReceivers()) {
            // Receivers are matched by simple class name, so the checks below ignore their
            // packages.
            receivers.add(w.getBroadcastReceiver().getClass().getSimpleName());
        }
        assertTrue(receivers.toString(), receivers.contains("NetworkReceiver"));
        assertTrue(receivers.toString(), receivers.contains("Merge2048PackageReceiver"));

        // a copy started on top of the task finishes; its destroy ends neither the process nor the game's module
        ActivityController<Merge2048MainActivity> copy = Robolectric.buildActivity(Merge2048MainActivity.class);
        // This must be set before create() so the activity already sees itself as not the task
        // root while it is being created.
        shadowOf(copy.get()).setIsTaskRoot(false);
        copy.create();
        assertTrue(copy.get().isFinishing());
        copy.destroy();
        // The destroyed copy must not have overwritten or cleared the static singletons that the
        // first activity set.
        assertSame(activity, AppModule.INSTANCE);
        assertSame(activity, Merge2048MainActivity.INSTANCE);

        System.out.println("Merge2048App: " + app.getClass().getName() + " created from the manifest");
        System.out.println("Merge2048MainActivity: root " + root.getClass().getSimpleName() + " holds the game view "
                + root.getChildAt(0).getClass().getSimpleName() + " and the splash mask " + mask.getClass().getSimpleName());
        System.out.println("Umeng: " + launchEvents + " launch event(s); receivers registered: "
                + receivers);
    }
}
