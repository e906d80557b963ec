// Stand-in for Dexter's PermissionGrantedResponse (stubs/): the permission was granted.
package com.karumi.dexter.listener;

public final class PermissionGrantedResponse {
}
