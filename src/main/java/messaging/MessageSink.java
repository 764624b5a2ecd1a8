/*
 * Receiver of single string messages through its one method, onUnityMessage.
 */
package messaging;

public interface MessageSink {
    void onUnityMessage(String message);
}
