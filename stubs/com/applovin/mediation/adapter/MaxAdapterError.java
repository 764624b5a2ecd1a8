// Stand-in for the AppLovin MAX adapter API (outside code): an error an adapter reports, a code and a message.
package com.applovin.mediation.adapter;

public class MaxAdapterError {
    public static final MaxAdapterError BAD_REQUEST = new MaxAdapterError(-1, "bad request");
    public static final MaxAdapterError INVALID_CONFIGURATION = new MaxAdapterError(-2, "invalid configuration");
    public static final MaxAdapterError AD_DISPLAY_FAILED = new MaxAdapterError(-3, "ad display failed");

    private final int code;
    private final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
