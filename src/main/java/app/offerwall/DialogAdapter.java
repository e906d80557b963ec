/*
 * Base for offerwall launchers that keep a dialog from DialogUtils while the offerwall is fetched;
 * subclasses do their work in onStart and call openDialog and closeDialog around it.
 */
package app.offerwall;

import android.app.Activity;
import android.app.Dialog;

import common.DialogUtils;

public abstract class DialogAdapter {
    public Activity activity;

    private Dialog mDialog;

    public DialogAdapter(Activity activity) {
        this.activity = activity;
    }

    // Hook for subclasses; does nothing by default.
    public void onStart() {}

    public void openDialog() {
        mDialog = createDialog();
    }

    /**
     * Does nothing before openDialog; the reference is kept after dismissal, so each later call
     * dismisses the same dialog again.
     */
    public void closeDialog() {
        if(mDialog != null){
            try {
                mDialog.dismiss();
            }catch (Exception e){
                // failures while dismissing are ignored
            }
        }
    }

    private Dialog createDialog() {
        return DialogUtils.createDialog(activity);
    }
}
