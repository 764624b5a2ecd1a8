package app.ads3;

public interface EventCallback {
    /**
     * Called with an event message.
     *
     * @param msg the message
     */
    void onEvent(String msg);
}
