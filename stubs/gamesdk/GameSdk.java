// Stand-in for the game's GameSdk (stubs/): nothing initialises the SDK here, so it is never
// ready; the lifecycle calls do nothing.
package gamesdk;

import android.app.Activity;

public class GameSdk {

    private static boolean ready;

    private GameSdk() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy() {
    }
}
