package com.taltalor.solitaire.merge.card;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.taltalor.solitaire.merge.card.game.AppContext;
import com.taltalor.solitaire.merge.card.game.merge_component.*;
import com.taltalor.solitaire.merge.card.merge2048.merge_component.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.Collections;

import app.limit.PrefUtils;

/** Jobs 17-21: push service, notification/referrer/package receivers, dialog activity. Hidden ids read "". */
public class ReceiversTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Umeng page names for push handling are the component package plus this simple name.
     */
    private static final String SVC = "Merge2048FirebaseMessagingService";

    private void push(String key, String value) {
        Bundle data = new Bundle();
        data.putString(key, value);
        // Each push gets a fresh service, created and then fed the message directly.
        Robolectric.buildService(Merge2048FirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        idle();
    }

    private void send(Class<?> receiver, Intent intent) {
        // setClass makes the broadcast explicit, so only the named receiver gets it.
        app.sendBroadcast(intent.setClass(app, receiver));
        idle();
    }

    private void tap(int type) {
        send(Merge2048FireBaseNotifBroadcast.class,
                new Intent().putExtra(Merge2048FireBaseNotifBroadcast.notifyTypeExtraKey, type));
    }

    private void referrer(String referrer) {
        send(Merge2048GPAnalyticsReceiver.class, new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra(Merge2048GPAnalyticsReceiver.referrerExtraKey, referrer));
    }

    /**
     * Push handling wraps its events in an Umeng onResume and onPause for the service page. This
     * asserts that exact order and nothing else.
     */
    private static void assertUmengAround(String... inside) {
        String pkg = "com.taltalor.solitaire.merge.card.game.merge_component.";
        java.util.List<String> want = new java.util.ArrayList<>();
        want.add("onResume " + pkg + SVC);
        want.addAll(Arrays.asList(inside));
        want.add("onPause " + pkg + SVC);
        assertEquals(want, events());
    }

    @Test
    public void pushCountsItsTypeBetweenUmengResumeAndPause() {
        // data {type=daily} -> Gson's lenient parse of "{type=daily}"; the notification switch (hidden
        // pref key) reads the new-user flag stored false at start, so no notification is built
        push("type", "daily");
        assertUmengAround("onEvent id= label=daily");
        // No notification is posted.
        assertEquals(0, shadowOf(app.getSystemService(android.app.NotificationManager.class)).size());
    }

    @Test
    public void pushWhosePayloadDoesNotParseIsSwallowed() {
        push("type", "two words"); // "{type=two words}": malformed even for the lenient reader
        // Nothing is counted between resume and pause.
        assertUmengAround();
    }

    @Test
    public void tappedNotificationCountsAClickAndOpensTheGame() {
        // type and content share the hidden key "": only the type is carried, so the content is null
        tap(10);
        assertEquals(Collections.singletonList("onEvent id= label=null"), events());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Merge2048MainActivity.class.getName(), started.getComponent().getClassName());
        // Only these two bits are compared, since other flags may also be set.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(flags, started.getFlags() & flags);

        // a tap after the process was killed: no activity is set up yet, and the click still counts
        AppContext.activity = null;
        tap(10);
        assertEquals(Arrays.asList("onEvent id= label=null", "onEvent id= label=null"), events());
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void dismissedNotificationIsOnlyLoggedAndUnknownTypeIgnored() {
        // Type 11 logs one line with empty text.
        tap(11);
        assertEquals(Collections.singletonList(""), logs("Merge2048"));
        // Type 12 is unknown: no further log, no event, no activity.
        tap(12);
        assertEquals(1, logs("Merge2048").size());
        assertTrue(events().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void installReferrerIsCountedSavedAndToldToTheScript() {
        referrer("utm_source=ads&utm_medium=cpc");
        // the query keys are hidden (""), and "" + referrer has no query: the counted map is empty
        assertEquals(Collections.singletonList("onEvent id= map={}"), events());
        // The referrer is stored under the hidden pref key "".
        assertEquals("utm_source=ads&utm_medium=cpc", PrefUtils.getString(app, "", null));
        assertEquals(Collections.singletonList(""), scripts()); // onReceiveAdwords: hidden function name
    }

    @Test
    public void referrerIsCutTo1024AndIgnoredWhenAbsent() {
        // Without a referrer extra, nothing is counted and nothing reaches the script.
        send(Merge2048GPAnalyticsReceiver.class, new Intent("com.android.vending.INSTALL_REFERRER"));
        assertTrue(events().isEmpty());
        assertTrue(scripts().isEmpty());
        // 1500 characters go in; only the first 1024 are stored.
        char[] longRef = new char[1500];
        Arrays.fill(longRef, 'r');
        referrer(new String(longRef));
        assertEquals(new String(longRef, 0, 1024), PrefUtils.getString(app, "", null));
    }

    @Test
    public void addedPackageNameReachesTheScript() {
        // AppModule registers it for a hidden action and scheme: no broadcast matches, so it is driven directly
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof Merge2048PackageReceiver) {
                BroadcastReceiver r = w.broadcastReceiver;
                r.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.game")));
                idle();
                assertTrue(scripts().isEmpty()); // Android's action is not the hidden one
                // With the registered filter's own action, the package name from the data URI
                // reaches the script.
                r.onReceive(app, new Intent(w.intentFilter.getAction(0), Uri.parse("package:com.other.game")));
                idle();
                assertEquals(Collections.singletonList("com.other.game"), scripts());
                // Returns on the first match; the fail below runs only if no such receiver is
                // registered.
                return;
            }
        }
        fail("package receiver not registered");
    }

    @Test
    public void dialogActivityOpensTheGameAndFinishes() {
        Activity dialog = Robolectric.buildActivity(Merge2048DialogActivity.class).setup().get();
        // setup runs create, start and resume; the activity has already asked to finish after
        // starting the game.
        assertTrue(dialog.isFinishing());
        assertEquals(Merge2048MainActivity.class.getName(),
                shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }
}
