// Stand-in for the Tapjoy SDK (outside code): hears the connect result.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
