/*
 * Base for codec buffers, holding a microsecond timestamp and a skipped-output count.
 */
package codec;

public abstract class CodecBuffer extends BaseBuffer {
    public long timeUs;
    public int skippedOutputBufferCount;

    public abstract void release();
}
