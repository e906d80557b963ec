package app.limit;

/**
 * One placement of the ad config: its networks in load order, and its switch.
 */
public class PlacementConfig {
    public int[] ids;
    /**
     * Off stops the placement even when the global switch is on.
     */
    public boolean enabled;
}
