package com.taltalor.solitaire.merge.card;

import static com.taltalor.solitaire.merge.card.merge2048.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 11, rewarded video, through the script's calls. The script function names are hidden strings, so each
 * onVideoAd* call reaches the script as its arguments: placement + network (hidden: "") [+ rewarded flag];
 * ad-event records (JSON) reach it too.
 */
public class RewardedTest extends AppTest {
    /**
     * "revive" has one unit and "combo" two networks, loaded in list order (fb-1, then am2-1).
     * "gift" has an empty unit id and fails to load. "bonus" also has an empty id, yet the limit
     * test plays it through AppLovin.
     */
    private static final String CONFIG = "{\"rewardConfig\":{\"eventNames\":[\"admob\"],\"enabled\":true},"
            + "\"rewardItems\":{\"revive\":{\"items\":[{\"name\":\"admob\",\"id\":\"unit-1\"}],\"enabled\":true},"
            + "\"bonus\":{\"items\":[{\"name\":\"applovin\",\"id\":\"\"}],\"enabled\":true},"
            + "\"combo\":{\"items\":[{\"name\":\"facebook\",\"id\":\"fb-1\"},{\"name\":\"admob2\",\"id\":\"am2-1\"}],"
            + "\"enabled\":true},\"gift\":{\"items\":[{\"name\":\"admob\",\"id\":\"\"}],\"enabled\":true}}}";

    /** the script sends the ad config (the session is reset); the log starts empty */
    private static void configure() {
        merge_adConfig_merge(CONFIG);
        idle();
        // Clearing after idle() keeps the config's own records out of scripts() in each test.
        ShadowLog.clear();
    }

    private static void preload(String type) {
        merge_preLoadVideoAd_merge(type);
        idle();
    }

    private static boolean ready(String type) {
        return merge_isPreLoadVideoAdSuccess_merge(type);
    }

    private static void show(String type) {
        merge_showVideoAd_merge(type);
        idle();
    }

    /** the onVideoAd* calls that reached the script (ad-event records left out) */
    private static List<String> videoCalls() {
        List<String> calls = new ArrayList<>();
        for (String s : scripts()) {
            // Ad-event records are JSON objects, so anything opening with "{" is a record, not an
            // onVideoAd call.
            if (!s.startsWith("{")) {
                calls.add(s);
            }
        }
        return calls;
    }

    @Test
    public void preloadedVideoShowsAndTheScriptHearsOpenRewardAndClose() {
        configure();
        merge_preLoadVideoAd_merge("revive");
        // The load result is posted to the main looper, so the placement stays not ready until
        // idle() runs it.
        assertFalse(ready("revive"));
        idle();
        assertTrue(ready("revive"));
        show("revive");
        // Three calls reach the script, and only the last one carries the rewarded flag "true".
        assertEquals(Arrays.asList("revive", "revive", "revivetrue"), videoCalls());
        // the close reaches analytics with the shown placement as label
        assertTrue(events().contains("onEvent id= label=revive"));
    }

    @Test
    public void adaptersLoadInNetworkOrderFromTheirUnitIdsAndTheFirstReadyOneShows() {
        configure();
        preload("combo");
        // Adapters load in the order of the placement's items list, each with its own unit id.
        assertTrue(scripts().get(0).contains("\"id\":\"fb-1\""));
        assertTrue(scripts().get(1).contains("\"id\":\"am2-1\""));
        // Clearing here makes the show's records start again at index 0.
        ShadowLog.clear();
        show("combo");
        // The first adapter to become ready, fb-1, is the one shown.
        assertTrue(scripts().get(0).contains("\"id\":\"fb-1\""));
        assertEquals(Arrays.asList("combo", "combo", "combotrue"), videoCalls());
    }

    @Test
    public void aPlacementWithoutUnitIdFailsToLoadAndTheScriptIsTold() {
        configure();
        preload("gift");
        assertFalse(ready("gift"));
        // The single call is the load-failure notice for the empty unit id.
        assertEquals(Arrays.asList("gift"), videoCalls());
    }

    @Test
    public void aNewConfigRecyclesThePlacementObject() {
        configure();
        preload("revive");
        assertTrue(ready("revive"));
        // A second config resets the session, so the video preloaded before it no longer counts as
        // ready.
        configure();
        assertFalse(ready("revive"));
    }

    @Test
    public void theDailyVideoLimitHoldsTheNextShowBack() {
        // "bonus" plays through AppLovin (load, show, reward, close)
        configure();
        // This limit allows "bonus" one video a day.
        merge_adLimitConfig_merge("{\"bonus\":{\"\":1}}");
        idle();
        preload("bonus");
        show("bonus");
        preload("bonus");
        // With the one allowed video used, the placement reports not ready even though the reload
        // ran.
        assertFalse(ready("bonus"));
        show("bonus");
        // Only the first show's three calls appear; the held-back show added none.
        assertEquals(Arrays.asList("bonus", "bonus", "bonustrue"), videoCalls());
        // reloaded (its records came last), yet not shown again
        List<String> all = scripts();
        assertTrue(all.get(all.size() - 1).startsWith("{"));
    }
}
