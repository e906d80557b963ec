/*
 * Opens one of three offerwall adapters, chosen by a name string. All three adapters are created
 * up front in the constructor from the same activity, and dispatch() maps a name to a single
 * adapter's onStart(). A name that matches none of the three is ignored.
 */
package app.module;

import android.app.Activity;

import app.offerwall.IntentAdapter;
import app.offerwall.SupersonicAdapter;
import app.offerwall.TapjoyAdapter;

import crypto.StringDecryptor;

public class FeatureRouter {

    private IntentAdapter fyberOfferwall;
    private SupersonicAdapter ironSourceOfferwall;
    private TapjoyAdapter tapjoyOfferwall;

    public FeatureRouter(Activity context){
        fyberOfferwall = new IntentAdapter(context);
        ironSourceOfferwall = new SupersonicAdapter(context);
        tapjoyOfferwall = new TapjoyAdapter(context);
    }

    public void dispatch(String offerwallName){
        // match the offerwall name by hash code first, then by value
        int hashCode = offerwallName.hashCode();
        int index;
        if (hashCode != -927389981) {
            if (hashCode != -880962223) {
                if (hashCode == 97901276 && offerwallName.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                    index = 0;
                } else {
                    index = -1;
                }
            } else if (offerwallName.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                index = 2;
            } else {
                index = -1;
            }
        } else if (offerwallName.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
            index = 1;
        } else {
            index = -1;
        }
        // Index 0, 1 and 2 pick the three adapters in field order; -1 does nothing.
        switch (index){
            case 0:
                fyberOfferwall.onStart();
                break;

            case 1:
                ironSourceOfferwall.onStart();
                break;

            case 2:
                tapjoyOfferwall.onStart();
                break;
            default :
                break;
        }
    }
}
