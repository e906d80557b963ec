// Stand-in for Dexter's Dexter (stubs/): checks one runtime permission and tells the listener.
// There is no dialog here: check() asks the activity's checkSelfPermission; granted ->
// onPermissionGranted, otherwise onPermissionDenied.
package com.karumi.dexter;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;

public final class Dexter {

    private final Activity activity;
    private String permission;
    private PermissionListener listener;

    private Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public Dexter withListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        // Only reads the current grant; Dexter would ask the user when not granted.
        boolean granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (listener == null) {
            return;
        }
        if (granted) {
            listener.onPermissionGranted(new PermissionGrantedResponse());
        } else {
            listener.onPermissionDenied(new PermissionDeniedResponse());
        }
    }
}
