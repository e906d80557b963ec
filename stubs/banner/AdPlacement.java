// Stand-in for IronSource's banner size (stubs/): the slot a banner.BannerView is created for.
package banner;

public final class AdPlacement {
    public static final AdPlacement DEFAULT = new AdPlacement(320, 50);

    /** Size in dp. */
    final int width;
    final int height;

    private AdPlacement(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
