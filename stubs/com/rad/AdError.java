// Stand-in for the RX ad SDK's error (outside code): a message the SDK gives with a failure.
package com.rad;

public class AdError {
    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
