/*
 * Shows a Tapjoy offerwall placement. The constructor builds connect flags, sets the Tapjoy user
 * ID and starts an asynchronous connect whose outcome is only logged. onStart does nothing until
 * Tapjoy reports connected; then it sets the user ID again, opens the dialog and requests a
 * placement. The placement listener shows content as soon as it is ready. It closes the dialog
 * when no content is available, the request fails, content is shown or content is dismissed.
 */
package app.offerwall;

import android.app.Activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import crypto.StringDecryptor;
import app.limit.Logger;
import app.config.SdkState;

public class TapjoyAdapter extends DialogAdapter {
    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, "");

    public TapjoyAdapter(Activity activity) {
        super(activity);

        // Hashtable rejects null keys and values, so a null SdkState.userId makes the second put
        // throw NullPointerException before connect is reached.
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        connectFlags.put(StringDecryptor.decrypt(new byte[]{},""),
                StringDecryptor.decrypt(new byte[]{},""));
        connectFlags.put(StringDecryptor.decrypt(new byte[]{},""),
                SdkState.userId);

        Tapjoy.setUserID(SdkState.userId);
        // Connect is tied to the Application rather than the activity. The call returns before
        // connecting finishes, so an onStart made right after construction can find Tapjoy not yet
        // connected.
        Tapjoy.connect(activity.getApplication(),
                StringDecryptor.decrypt(new byte[]{},""),
                connectFlags,
                new TJConnectListener() {
                    @Override
                    public void onConnectSuccess() {
                        Logger.v(StringDecryptor.decrypt(new byte[]{},""),
                                StringDecryptor.decrypt(new byte[]{},""));
                    }

                    @Override
                    public void onConnectFailure() {
                        Logger.v(StringDecryptor.decrypt(new byte[]{},""),
                                StringDecryptor.decrypt(new byte[]{},""));
                    }
                });

    }

    @Override
    public void onStart() {
        super.onStart();
        // When Tapjoy is not connected, onStart returns without opening the dialog or requesting
        // anything, and no retry is scheduled here.
        if(Tapjoy.isConnected()){
            Tapjoy.setUserID(SdkState.userId);
            openDialog();
            requestPlacement();
        }
    }

    private void requestPlacement(){
        // Each call builds a new TJPlacement with its own listener, so repeated starts issue
        // separate requests.
        TJPlacement placement = Tapjoy.getPlacement(
                StringDecryptor.decrypt(new byte[]{}, ""),
                new TJPlacementListener() {
                    @Override
                    public void onRequestSuccess(TJPlacement placement) {
                        // When content is available the dialog stays open, and showing it is left
                        // to onContentReady.
                        if (!placement.isContentAvailable()) {
                            closeDialog();
                        }
                        Logger.d(StringDecryptor.decrypt(new byte[]{}, ""),
                                StringDecryptor.decrypt(new byte[]{}, ""));
                    }

                    @Override
                    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                        closeDialog();
                        Logger.d(StringDecryptor.decrypt(new byte[]{}, ""),
                                StringDecryptor.decrypt(new byte[]{}, ""));
                    }

                    @Override
                    public void onContentReady(TJPlacement tjPlacement) {
                        // Content is shown from the ready callback itself, so it appears as soon
                        // as it has loaded.
                        tjPlacement.showContent();
                        Logger.d(StringDecryptor.decrypt(new byte[]{}, ""),
                                StringDecryptor.decrypt(new byte[]{}, ""));
                    }

                    @Override
                    public void onContentShow(TJPlacement tjPlacement) {
                        closeDialog();
                        Logger.d(StringDecryptor.decrypt(new byte[]{}, ""),
                                StringDecryptor.decrypt(new byte[]{}, ""));
                    }

                    @Override
                    public void onContentDismiss(TJPlacement tjPlacement) {
                        closeDialog();
                        Logger.d(StringDecryptor.decrypt(new byte[]{}, ""),
                                StringDecryptor.decrypt(new byte[]{}, ""));
                        // Every dismissal registers a fresh earned-currency listener and then
                        // issues a balance query, both after the dialog has been closed.
                        Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
                            @Override
                            public void onEarnedCurrency(String s, int i) {

                            }
                        });
                        Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
                            @Override
                            public void onGetCurrencyBalanceResponse(String s, int i) {

                            }

                            @Override
                            public void onGetCurrencyBalanceResponseFailure(String s) {

                            }
                        });
                    }

                    @Override
                    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
                        // Purchase requests from the placement are only logged.
                        Logger.d(StringDecryptor.decrypt(new byte[]{}, ""),
                                StringDecryptor.decrypt(new byte[]{}, ""));
                    }

                    @Override
                    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
                        // Reward requests are only logged, with no credit applied here.
                        Logger.d(StringDecryptor.decrypt(new byte[]{}, ""),
                                StringDecryptor.decrypt(new byte[]{}, ""));
                    }
                });
        // requestContent starts the asynchronous request, and its results arrive through the
        // listener above.
        placement.requestContent();
    }
}
