// Stand-in for Dexter's PermissionGrantedResponse (stubs/): the permission was granted.
package com.karumi.dexter.listener;

public final class PermissionGrantedResponse {

    private final PermissionRequest request;

    public PermissionGrantedResponse(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return "PermissionGrantedResponse{" + request + "}";
    }
}
