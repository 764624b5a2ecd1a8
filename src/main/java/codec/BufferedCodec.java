/*
 * Buffer-exchange contract for a codec: dequeue an input buffer, queue it back filled, then
 * dequeue output.
 */
package codec;

public interface BufferedCodec<I, O, E extends Exception> {
    String getName();
    I dequeueInputBuffer() throws E;
    void queueInputBuffer(I inputBuffer) throws E;
    O dequeueOutputBuffer() throws E;
    void flush();
    void release();
}
