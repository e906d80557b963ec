// Stand-in for Dexter's PermissionRequest (stubs/): the permission being asked for.
package com.karumi.dexter.listener;

public final class PermissionRequest {

    private final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "PermissionRequest{" + name + "}";
    }
}
