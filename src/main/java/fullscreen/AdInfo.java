package fullscreen;

/**
 * What an ad event tells: the adapter's network name, its unit id and the ad format.
 */
public class AdInfo {
    private final String name;
    private final String placementId;
    private final String format;

    /**
     * Values are kept as given. placementId is null when the adapter's group has no unit for the
     * placement.
     */
    public AdInfo(String name, String placementId, String format) {
        this.name = name;
        this.placementId = placementId;
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getFormat() {
        return format;
    }
}
