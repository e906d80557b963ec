package com.taltalor.solitaire.merge.card;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltalor.solitaire.merge.card.merge2048.merge_component.Merge2048MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.config.SdkState;

/**
 * Starts the program as Android does (the Application, then the launcher activity) and reads what reached
 * the game's scripts (the engine stand-in logs each evalString) and Umeng (its stand-in logs each event).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Merge2048MainActivity activity;

    @Before
    public void startProgram() {
        // setup() runs create, start and resume, as a launch does.
        activity = Robolectric.buildActivity(Merge2048MainActivity.class).setup().get();
        // Posted startup work runs here; clearing the log afterwards leaves each test only its own
        // lines.
        idle();
        ShadowLog.clear();
        // the director is up: the scripts can be called
        SdkState.cocosReady = true;
    }

    protected static void idle() {
        // Runs everything queued on the main looper, including work posted by the calls under
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** what reached the game's scripts */
    protected static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /** what reached Umeng */
    protected static List<String> events() {
        return logs("MobclickAgent");
    }
}
