// Stand-in for Dexter's PermissionRequest (stubs/): the permission being asked for.
package com.karumi.dexter.listener;

public final class PermissionRequest {
}
