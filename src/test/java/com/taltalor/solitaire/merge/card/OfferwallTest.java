package com.taltalor.solitaire.merge.card;

import static com.taltalor.solitaire.merge.card.merge2048.protocol.CocosNativeCallAndroid.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.config.SdkState;
import app.module.AppModule;
import app.offerwall.IntentAdapter;
import app.offerwall.SupersonicAdapter;
import app.offerwall.TapjoyAdapter;

/** Job 14: offerwalls. */
public class OfferwallTest extends AppTest {

    private static boolean dialogShowing() {
        // getLatestDialog is null until some dialog has been shown.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void userIdReachesTheOfferwallSdksAndNoHiddenNameOpensAWall() {
        // The user id reaches the banner and Tapjoy SDKs, and featureRouter is set up.
        merge_sendUID_merge("u42");
        idle();
        assertNotNull(AppModule.getInstance().featureRouter);
        assertTrue(logs("BannerManager").contains("setUserId u42"));
        assertTrue(logs("Tapjoy").contains("setUserID u42"));

        // An empty name matches no wall: no dialog, no offer SDK call.
        merge_openOfferWall_merge("");
        idle();
        assertFalse(dialogShowing());
        assertTrue(logs("OfferSdk").isEmpty());
    }

    @Test
    public void eachOfferwallStartsWithTheUserIdAndClosesItsDialog() {
        SdkState.userId = "u7";
        // Fyber: started with the user id; no app key (hidden), so the request fails (no dialog of its own)
        new IntentAdapter(activity).onStart();
        assertEquals(Arrays.asList("start appKey= user=u7"), logs("OfferSdk"));
        idle();

        // IronSource: dialog up while the offerwall unit (no app key) stays unavailable; closing the wall closes it
        SupersonicAdapter ironSource = new SupersonicAdapter(activity);
        idle();
        ironSource.onStart();
        assertTrue(dialogShowing());
        ironSource.onClosed();
        assertFalse(dialogShowing());

        // Tapjoy: not connected (no SDK key): no dialog, no placement
        TapjoyAdapter tapjoy = new TapjoyAdapter(activity);
        idle();
        tapjoy.onStart();
        assertFalse(dialogShowing());
        assertTrue(logs("TJPlacement").isEmpty());
    }

    @Test
    public void fyberUrlFromTheLineItemReachesTheScript() {
        merge_fetchFyberOfferWall_merge("li-9");
        // The fetch finishes off the main looper, so this idles and yields until a script arrives,
        // for at most 5 s of wall time.
        for (long end = System.currentTimeMillis() + 5000; scripts().isEmpty() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.yield();
        }
        // every parameter name, separator and the SHA1 name are hidden: the map keeps only the line item
        assertEquals(Arrays.asList("{=li-9}"), scripts());
    }
}
