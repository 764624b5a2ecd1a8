/*
 * Input buffer whose direct byte storage is allocated lazily and reused across fills, and which
 * hands itself back to its owning codec on release.
 */
package codec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class InputBuffer extends CodecBuffer {
    private final ThreadedCodec<?, InputBuffer, ?> owner;
    public ByteBuffer data;

    public InputBuffer(ThreadedCodec<?, InputBuffer, ?> owner) {
        this.owner = owner;
    }

    @Override
    public void clear() {
        super.clear();
        // Keeps the allocation and resets only position and limit.
        if (data != null) {
            data.clear();
        }
    }

    public ByteBuffer init(long timeUs, int size) {
        this.timeUs = timeUs;
        // With capacity 1024, size 512 reuses the buffer with limit 512, while size 2048 allocates
        // a new 2048-byte buffer.
        if (data == null || data.capacity() < size) {
            data = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        }
        data.position(0);
        data.limit(size);
        return data;
    }

    @Override
    public void release() {
        owner.releaseOutputBuffer(this);
    }
}
