// Stand-in for Dexter's PermissionDeniedResponse (stubs/): the permission was denied
// (permanently or not).
package com.karumi.dexter.listener;

public final class PermissionDeniedResponse {

    private final PermissionRequest request;
    private final boolean permanentlyDenied;

    public PermissionDeniedResponse(PermissionRequest request, boolean permanentlyDenied) {
        this.request = request;
        this.permanentlyDenied = permanentlyDenied;
    }

    @Override
    public String toString() {
        return "PermissionDeniedResponse{" + request + ", permanentlyDenied=" + permanentlyDenied + "}";
    }
}
