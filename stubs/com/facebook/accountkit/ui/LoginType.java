// Stand-in for Account Kit's LoginType (stubs/): how the user logs in.
package com.facebook.accountkit.ui;

public enum LoginType {
    /**
     * Only PHONE here; Account Kit also logs in by EMAIL.
     */
    PHONE
}
