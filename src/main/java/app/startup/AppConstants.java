package app.startup;

/**
 * The ids are those AdTypes.fromName returns; the array order decides which network loads first.
 */
public class AppConstants {
    // the networks the rewarded-video factory creates, in load order
    public static final int[] rewardedNetworks = {2, 3, 18, 9, 15};
}
