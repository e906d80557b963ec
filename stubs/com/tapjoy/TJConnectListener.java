// Stand-in for Tapjoy's TJConnectListener (stubs/): outcome of Tapjoy.connect, on the main thread.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
