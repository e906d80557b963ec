// Stand-in for Dexter's PermissionDeniedResponse (stubs/): the permission was denied.
package com.karumi.dexter.listener;

public final class PermissionDeniedResponse {
}
