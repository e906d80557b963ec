// Stand-in for Google Mobile Ads' AdSize (stubs/): the size, in dp, of a banner slot.
package com.google.android.gms.ads;

public final class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
