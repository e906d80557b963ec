package com.taltalor.solitaire.merge.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.taltalor.solitaire.merge.card.merge2048.protocol.CocosNativeCallAndroid;

import org.junit.Test;

import java.util.Collections;

import app.module.AppModule;

/** Job 9, banners: slots at the bottom and centre load through the banner environment. */
public class BannerTest extends AppTest {

    // the script's config: per placement, the networks in order with their ids
    private static void config(String bottom, String center) {
        // Banners read their networks from the interstitialItems section, keyed bottom and center.
        CocosNativeCallAndroid.merge_adConfig_merge("{\"interstitialItems\":{\"bottom\":{\"items\":[" + bottom
                + "],\"enabled\":true},\"center\":{\"items\":[" + center + "],\"enabled\":true}}}");
        idle();
    }

    private static String net(String name, String id) {
        return "{\"name\":\"" + name + "\",\"id\":\"" + id + "\"}";
    }

    // the slot in the root laid out by that rule
    private ViewGroup slot(int rule) {
        RelativeLayout root = activity.getRootView();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();
            // The mask view is also a child of the root, so it is skipped.
            if (child != AppModule.getInstance().maskView && params.getRule(rule) != 0) {
                return (ViewGroup) child;
            }
        }
        return null;
    }

    // the banner shown in the slot: the network's view in the holder's container, holder visible
    private View banner(int rule) {
        ViewGroup slot = slot(rule);
        // No slot, or an empty one, means no banner is shown.
        if (slot == null || slot.getChildCount() == 0) {
            return null;
        }
        View holder = slot.getChildAt(0);
        // A shown banner has its view visible and the loading view gone.
        assertEquals(View.VISIBLE, holder.findViewById(R.id.ad_view).getVisibility());
        assertEquals(View.GONE, holder.findViewById(R.id.ad_loading_view).getVisibility());
        return ((ViewGroup) holder.findViewById(R.id.ad_banner_view)).getChildAt(0);
    }

    private void resume() {
        // Calls onResume directly; idle() then runs what that posts.
        new Instrumentation().callActivityOnResume(activity);
        idle();
    }

    @Test
    public void bannerShowsAtEachPositionAndHides() {
        config(net("admob", "ca-bottom"), net("facebook", "fb-center"));
        CocosNativeCallAndroid.merge_showBottomBannerAd_merge();
        CocosNativeCallAndroid.merge_showCenterBannerAd_merge();
        idle();
        assertTrue(banner(RelativeLayout.ALIGN_PARENT_BOTTOM) instanceof AdView);
        assertTrue(banner(RelativeLayout.CENTER_IN_PARENT) instanceof com.facebook.ads.AdView);
        // loaded and shown reach the script, each as the ad's record (event type and provider are hidden strings)
        String record = "{\"alias\":\"bottom\",\"type\":\"\",\"id\":\"ca-bottom\",\"name\":\"banner\",\"code\":\"\"}";
        // The record appears twice: once for loaded and once for shown.
        assertEquals(2, Collections.frequency(scripts(), record));
        // the activity resumes: the shown banners stay, none loads again
        View bottom = banner(RelativeLayout.ALIGN_PARENT_BOTTOM);
        resume();
        // The same view after the resume, so resuming loaded no new banner.
        assertSame(bottom, banner(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(1, slot(RelativeLayout.CENTER_IN_PARENT).getChildCount());

        CocosNativeCallAndroid.merge_hideBottomBannerAd_merge();
        CocosNativeCallAndroid.merge_hideCenterBannerAd_merge();
        idle();
        // The resume after hiding checks that the hidden slots do not come back.
        resume();
        assertNull(slot(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertNull(slot(RelativeLayout.CENTER_IN_PARENT));
    }

    @Test
    public void failingNetworkFallsThroughToTheNextAndNothingLoadsWhenAllFail() {
        // IronSource has no app key, the second AdMob no id: both fail before Facebook
        config(net("ironsource", "") + "," + net("admob2", "") + "," + net("facebook", "fb-bottom"),
                net("admob2", "") + "," + net("ironsource", ""));
        CocosNativeCallAndroid.merge_showBottomBannerAd_merge();
        CocosNativeCallAndroid.merge_showCenterBannerAd_merge();
        idle();
        assertTrue(banner(RelativeLayout.ALIGN_PARENT_BOTTOM) instanceof com.facebook.ads.AdView);
        // Both centre networks fail, so the centre slot shows nothing.
        assertNull(banner(RelativeLayout.CENTER_IN_PARENT));

        // a new config resets the session: the shown slots leave the root
        config(net("admob", "ca-bottom"), "");
        assertNull(slot(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertNull(slot(RelativeLayout.CENTER_IN_PARENT));
    }
}
