/*
 * Checks that an ad config JSON sent from the script reaches the rewarded, interstitial and banner
 * paths. Unknown network names must be dropped, a switched-off section must stop its ads, and
 * malformed JSON must keep the previous config. Each case sends the config, idles the main looper
 * and clears the log. It then triggers a load and compares the load lines logged under the ad
 * classes' tags.
 */
package com.taltalor.solitaire.merge.card;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.taltalor.solitaire.merge.card.merge2048.protocol.CocosNativeCallAndroid;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import app.parser.AdConfig;

/** Job 12: the ad config from the script reaches each kind's manager and adapters (GAPS.md routing table). */
public class AdConfigTest extends AppTest {
    /**
     * The log lines of a filled load for the Facebook unit fb1 and the AdMob unit am1.
     */
    private static final String FB = "loadAd placement=fb1 -> filled";
    private static final String AM = "loadAd unit=am1 -> filled";

    private static void config(String json) {
        // Single quotes keep the JSON readable in Java source and are turned into double quotes
        // before sending.
        CocosNativeCallAndroid.merge_adConfig_merge(json.replace('\'', '"'));
        idle();
        // Clearing the log here leaves later reads showing only what the next call asked for.
        ShadowLog.clear();
    }

    /** the rewarded section, with the given networks for placement "revive" */
    private static String reward(String items) {
        return "{'rewardConfig':{'enabled':true},'rewardItems':{'revive':{'enabled':true,'items':[" + items + "]}}}";
    }

    /** the script preloads "revive": what the rewarded stand-ins (gms and Facebook) were asked */
    private static List<String> preloadRevive() {
        CocosNativeCallAndroid.merge_preLoadVideoAd_merge("revive");
        idle();
        return logs("RewardedVideoAd");
    }

    @Test
    public void anUnknownNetworkNameIsSkipped() {
        // unity is not a known network name, so only the admob entry may load.
        config(reward("{'name':'unity','id':'un1'},{'name':'admob','id':'am1'}"));
        assertEquals(Arrays.asList(AM), preloadRevive());
    }

    /** whether an AdMob banner view is in the tree */
    private static boolean shows(View view) {
        if (view instanceof AdView) {
            return true;
        }
        // The loop condition fails for views that are not groups, so leaf views end the search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eitherBannerSectionSwitchedOffLoadsNoBanner() {
        for (String off : new String[]{"none", "interstitialConfig", "bannerConfig"}) {
            boolean on = off.equals("none");
            // Each round switches one section off by rewriting its enabled flag. "none" matches no
            // key, so only that round keeps everything on and must load and attach the banner.
            config(("{'interstitialConfig':{'enabled':true},'interstitialItems':{'bottom':{'enabled':true,"
                    + "'items':[{'name':'admob','id':'am1'}]}},'bannerConfig':{'enabled':true}}")
                    .replace("'" + off + "':{'enabled':true", "'" + off + "':{'enabled':false"));
            CocosNativeCallAndroid.merge_showBottomBannerAd_merge();
            idle();
            List<String> asked = logs("AdView");
            // Exactly one AdMob load with unit am1 is expected, and only when both sections are
            // on.
            assertEquals(on, asked.size() == 1 && asked.get(0).startsWith("loadAd unit=am1 "));
            assertEquals(on, shows(activity.getRootView()));
        }
    }

    @Test
    public void aRewardOrVideoSectionSwitchedOffHoldsItsAdsBack() {
        // Puts an AdMob id under the empty placement name, so the interstitial preload of "" has a
        // unit to load.
        AdConfig.interstitialGroup.admobIds.put("", "am1");
        for (boolean on : new boolean[]{false, true}) {
            // One flag drives both the rewarded section and the video section, whose event names
            // list admob. It runs off first, then on.
            config(reward("{'name':'admob','id':'am1'}").replace("'rewardConfig':{'enabled':true}",
                    "'rewardConfig':{'enabled':" + on + "},'videoConfig':{'eventNames':['admob'],'enabled':" + on + "}"));
            CocosNativeCallAndroid.merge_preLoadInterstitialAd_merge("");
            idle();
            // The interstitial preload is expected to load only while the video section is on.
            assertEquals(on ? Arrays.asList(AM) : Arrays.asList(), logs("InterstitialAd"));
            assertEquals(on ? Arrays.asList(AM) : Arrays.asList(), preloadRevive());
            assertEquals(on, CocosNativeCallAndroid.merge_isPreLoadVideoAdSuccess_merge("revive"));
        }
    }

    @Test
    public void malformedJsonLeavesTheEarlierConfigInForce() {
        config(reward("{'name':'facebook','id':'fb1'},{'name':'admob','id':'am1'}"));
        // The first 40 characters stop mid-object, so parsing fails and the two-network config
        // must stay in force.
        config(reward("{'name':'admob','id':'am2'}").substring(0, 40)); // cut off mid-way
        assertEquals(Arrays.asList(FB, AM), preloadRevive());
    }
}
