/*
 * Holds a process-wide debug flag, written through a static setter.
 */
package com.ads;

/**
 * Global ad settings.
 */
public class AdsConfig {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        AdsConfig.debug = debug;
    }
}
