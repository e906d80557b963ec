package com.taltalor.solitaire.merge.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltalor.solitaire.merge.card.merge2048.protocol.CocosNativeCallAndroid;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import app.parser.AdConfig;
import interstitial.InterstitialAds;

/** Job 10 (interstitials) and the limit half of job 12. SdkInitializer.interstitialPlacements are hidden: the one key is "". */
public class InterstitialTest extends AppTest {

    // unit ids of "" for Facebook and AdMob (as SdkInitializer's defaults do), no limits, preload ""
    private static void preload(String fb, String admob) {
        // Both networks are keyed by the single placement "".
        AdConfig.interstitialGroup.facebookIds.put("", fb);
        AdConfig.interstitialGroup.admobIds.put("", admob);
        // Dropping ads loaded earlier lets the preload start from nothing.
        InterstitialAds.clearAll();
        // The "" entry has no limits and the global interval is 0, so nothing holds a show back.
        limits("{\"\":{}}");
        CocosNativeCallAndroid.merge_setGlobalTimeInterval_merge(0);
        CocosNativeCallAndroid.merge_preLoadInterstitialAd_merge("");
        idle();
    }

    private static void limits(String json) {
        CocosNativeCallAndroid.merge_adLimitConfig_merge(json);
    }

    private static boolean ready() {
        return CocosNativeCallAndroid.merge_isPreLoadInterstitialAdSuccess_merge("");
    }

    /**
     * True when the given line is anywhere in the InterstitialAd log so far, not only from this
     * show.
     */
    private static boolean show(String log) {
        CocosNativeCallAndroid.merge_showInterstitialAd_merge("");
        idle();
        return logs("InterstitialAd").contains(log);
    }

    /**
     * Counts the script callbacks for one unit id. The id is "" when the unit id is empty.
     */
    private static int reported(String id) {
        return Collections.frequency(scripts(),
                "{\"alias\":\"\",\"type\":\"\",\"id\":\"" + id + "\",\"name\":\"interstitial\",\"code\":\"\"}");
    }

    @Test
    public void preloadLoadsNetworksInOrderAndShowGoesThroughTheFirstReady() {
        preload("fb-1", "unit-1");
        // interstitialNetworks: Facebook, then AdMob; each loaded event reaches the script
        assertEquals("loadAd placement=fb-1 -> filled", logs("InterstitialAd").get(0));
        assertEquals("loadAd unit=unit-1 -> filled", logs("InterstitialAd").get(1));
        assertEquals(1, reported("fb-1"));
        assertEquals(1, reported("unit-1"));
        assertTrue(ready());

        assertTrue(show("show placement=fb-1"));
        // Only the first ready network is shown.
        assertFalse(logs("InterstitialAd").contains("show unit=unit-1"));
        // shown, then loaded again after the close
        assertEquals(3, reported("fb-1"));
        assertTrue(ready());
    }

    @Test
    public void placementOutsideTheKeysIsRefused() {
        // "other" has a unit id but is not among the placement keys, so nothing loads and it never
        // reads as ready.
        AdConfig.interstitialGroup.admobIds.put("other", "unit-9");
        CocosNativeCallAndroid.merge_preLoadInterstitialAd_merge("other");
        idle();
        assertFalse(logs("InterstitialAd").contains("loadAd unit=unit-9 -> filled"));
        assertFalse(CocosNativeCallAndroid.merge_isPreLoadInterstitialAdSuccess_merge("other"));
    }

    @Test
    public void dailyLimitAndIntervalsHoldAShowBack() {
        preload("", "unit-1");
        // the hidden field names: one value is the daily limit and the interval (s) at once
        limits("{\"\":{\"\":0}}");
        // A limit of 0 allows no show at all.
        assertFalse(ready());
        assertFalse(show("show unit=unit-1"));

        limits("{\"\":{\"\":1000}}");
        assertTrue(ready());
        assertTrue(show("show unit=unit-1"));
        // reloaded after the close, but 1000 s have not passed (1 of 1000 shows)
        assertFalse(ready());

        // a new limit config forgets the last show; the global interval still holds it back
        limits("{\"\":{\"\":1000}}");
        assertTrue(ready());
        CocosNativeCallAndroid.merge_setGlobalTimeInterval_merge(60);
        assertFalse(ready());
    }

    @Test
    @Config(instrumentedPackages = "app.limit") // the limiter reads Robolectric's clock
    public void theNextDayCountsTheDailyLimitAnew() {
        preload("", "unit-1");
        // one show a day, a second apart
        limits("{\"\":{\"\":1}}");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(show("show unit=unit-1"));
        assertFalse(ready());
        // A day later the daily count starts again.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        assertTrue(ready());
    }

    @Test
    public void failingNetworkDoesNotStopTheNext() {
        // Facebook and AppLovin are enabled first. The log is then cleared, so the
        // empty-InterstitialAd check sees only the preload.
        CocosNativeCallAndroid.merge_adConfig_merge("{\"videoConfig\":{\"eventNames\":[\"facebook\",\"applovin\"],\"enabled\":true}}");
        idle();
        ShadowLog.clear();
        preload("", "");
        // Facebook without a placement id asks for nothing; AppLovin fills, shows and loads again after the close
        assertTrue(logs("InterstitialAd").isEmpty());
        assertEquals(1, logs("AppLovinAdService").size());
        assertTrue(ready());
        CocosNativeCallAndroid.merge_showInterstitialAd_merge("");
        idle();
        assertEquals("showAndRender AppLovinAd[INTERSTITIAL]", logs("AppLovinInterstitialAd").get(0));
        assertEquals(2, logs("AppLovinAdService").size());
        // Three callbacks: loaded, shown, then loaded again.
        assertEquals(3, reported(""));
        assertTrue(ready());
    }
}
