/*
 * Opens an offerwall through OfferSdk. onStart configures the SDK with the startup app key, the
 * user ID and the token, then asks OfferwallRequester for an offerwall intent. On success that
 * intent's activity is launched. On either outcome the dialog is closed and the result is logged.
 */
package app.offerwall;

import android.app.Activity;
import android.content.Intent;

import app.startup.StartupConfig;
import crypto.StringDecryptor;
import app.limit.Logger;
import offers.OfferwallRequester;
import offers.RequestCallback;
import offers.RequestError;
import sdk.OfferSdk;
import app.config.SdkState;

public class IntentAdapter extends DialogAdapter {
    public IntentAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onStart() {
        super.onStart();

        OfferSdk.with(StartupConfig.appKey, activity).withUserId(SdkState.userId).withToken(StartupConfig.token).start();
        OfferwallRequester.create(new RequestCallback(){

            @Override
            public void onAdAvailable(Intent i) {
                // The activity is started before closeDialog, so the offerwall launch is already
                // under way when the dialog goes.
                activity.startActivity(i);
                closeDialog();
                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""),
                        StringDecryptor.decrypt(new byte[]{}, ""));
            }

            @Override
            public void onRequestError(RequestError e) {
                closeDialog();
                // The request error's description is appended to the logged message.
                Logger.v(StringDecryptor.decrypt(new byte[]{}, ""),
                        StringDecryptor.decrypt(new byte[]{}, "") + e.getDescription());
            }
        }).request(activity);
    }
}
