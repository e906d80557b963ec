/*
 * Shows an ironSource offerwall through BannerManager. The constructor sets network tracking and
 * the user ID, turns client-side callbacks off and initializes the SDK for the offerwall ad type.
 * onStart registers this object as the offerwall listener, opens the dialog and shows the wall at
 * once if it is already available. Otherwise the wall is shown when onAvailabilityChanged reports
 * true. Each shown, failed, credited, credit-failure and closed callback closes the dialog.
 */
package app.offerwall;

import android.app.Activity;

import com.ironsource.adapters.supersonicads.SupersonicConfig;

import mediation.BannerManager;

import errors.AdError2;

import listeners.OfferwallListener;

import crypto.StringDecryptor;
import app.limit.Logger;
import app.config.SdkState;

public class SupersonicAdapter extends DialogAdapter implements OfferwallListener {

    private static String TAG = "";

    static{
        TAG = StringDecryptor.decrypt(new byte[]{},"");
    }

    public SupersonicAdapter(Activity activity) {
        super(activity);

        BannerManager.setNetworkTracking(activity, true);
        // Client-side callbacks are switched off in the config before init, so the setting is in
        // place when the SDK starts.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(false);
        BannerManager.setUserId(SdkState.userId);

        BannerManager.init(activity, StringDecryptor.decrypt(new byte[]{},""), BannerManager.AdType.OFFERWALL);

        BannerManager.setNetworkTracking(activity, true);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The user ID is set again on each start, so a change to SdkState.userId since
        // construction is picked up.
        BannerManager.setUserId(SdkState.userId);
        BannerManager.setOfferwallListener(this);

        openDialog();
        if(BannerManager.isOfferwallAvailable()) {
            BannerManager.showOfferwall();
        }

    }

    @Override
    public void onAvailabilityChanged(boolean b) {
        // A false availability leaves the dialog open until a later true or another callback
        // closes it.
        if (b) {
            BannerManager.showOfferwall();
            closeDialog();
        }
    }

    @Override
    public void onShown() {
        closeDialog();
    }

    @Override
    public void onShowFailed(AdError2 error) {
        closeDialog();
        Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, "") + error.getErrorMessage());
    }

    @Override
    public boolean onCredited(int credits, int totalCredits, boolean b) {
        closeDialog();
        return true;
    }

    @Override
    public void onCreditsFailed(AdError2 error) {
        Logger.v(TAG, StringDecryptor.decrypt(new byte[]{}, "") + error.getErrorMessage());
        closeDialog();
    }

    @Override
    public void onClosed() {
        closeDialog();
    }
}
