/*
 * Turns an ad network name into its integer id. Null and any name not listed give -1.
 */
package com.ads;

/**
 * Maps an ad network name to its id.
 */
public class AdTypes {

    public static int fromName(String name) {
        if (name == null) {
            return -1;
        }
        // Names match exactly and by case, so "AdMob" or " admob" also fall to the default -1.
        switch (name) {
            case "facebook":
                return 2;
            case "admob":
                return 3;
            case "admob2":
                return 18;
            case "applovin":
                return 9;
            case "ironsource":
                return 15;
            default:
                return -1;
        }
    }
}
