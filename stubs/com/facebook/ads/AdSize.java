// Stand-in for Facebook Audience Network's AdSize (stubs/): the banner heights an AdView can take.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    /** Height in dp; the width follows the parent. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "height " + height;
    }
}
