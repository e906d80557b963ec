package app.module;

import android.app.Activity;

import app.offerwall.IntentAdapter;
import app.offerwall.SupersonicAdapter;
import app.offerwall.TapjoyAdapter;

import crypto.StringDecryptor;

public class FeatureRouter {

    private IntentAdapter interstitialHandler;
    private SupersonicAdapter rewardedHandler;
    private TapjoyAdapter bannerHandler;

    public FeatureRouter(Activity context){
        interstitialHandler = new IntentAdapter(context);
        rewardedHandler = new SupersonicAdapter(context);
        bannerHandler = new TapjoyAdapter(context);
    }

    public void dispatch(String slot){
        // match the slot by hash code first, then by value
        int hashCode = slot.hashCode();
        int index;
        if (hashCode != -927389981) {
            if (hashCode != -880962223) {
                if (hashCode == 97901276 && slot.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                    index = 0;
                } else {
                    index = -1;
                }
            } else if (slot.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                index = 2;
            } else {
                index = -1;
            }
        } else if (slot.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
            index = 1;
        } else {
            index = -1;
        }
        switch (index){
            case 0:
                interstitialHandler.onStart();
                break;

            case 1:
                rewardedHandler.onStart();
                break;

            case 2:
                bannerHandler.onStart();
                break;
            default :
                break;
        }
    }
}
