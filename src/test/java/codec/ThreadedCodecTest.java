/*
 * DoublingCodec supplies the buffer factories and a decode that doubles the first byte. The test
 * can then queue an input, poll for the output from the codec's thread, and check the timestamp
 * and data.
 */
package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

// A ThreadedCodec decodes queued input on its own thread; an output buffer released goes back to the codec.
public class ThreadedCodecTest {
    static final class DoublingCodec extends ThreadedCodec<InputBuffer, InputBuffer, Exception> {
        DoublingCodec() {
            super(1, 1);
        }

        @Override
        protected InputBuffer createInputBuffer() {
            return new InputBuffer(this);
        }

        @Override
        protected InputBuffer createOutputBuffer() {
            return new InputBuffer(this);
        }

        @Override
        protected Exception decode(InputBuffer input, InputBuffer output) {
            // The output keeps the input's timeUs and gets one byte twice the input's: 21 gives 42
            // and 3 gives 6; the byte cast wraps any result over 127.
            output.init(input.timeUs, 1).put(0, (byte) (input.data.get(0) * 2));
            // Returning null reports no decode error.
            return null;
        }

        @Override
        public String getName() {
            return "doubling";
        }
    }

    @Test
    public void decodesOnItsThreadAndReusesReleasedOutput() throws Exception {
        DoublingCodec codec = new DoublingCodec();
        InputBuffer in = codec.dequeueInputBuffer();
        in.init(42, 1).put(0, (byte) 21);
        codec.queueInputBuffer(in);
        InputBuffer out = await(codec);
        assertEquals(42, out.timeUs);
        assertEquals(42, out.data.get(0));

        out.release();
        in = codec.dequeueInputBuffer();
        in.init(7, 1).put(0, (byte) 3);
        codec.queueInputBuffer(in);
        InputBuffer again = await(codec);
        // The same object comes back, so the released buffer was reused.
        assertSame(out, again);
        assertEquals(6, again.data.get(0));
        codec.release();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), since decoding runs on another thread;
     * assertNotNull(null) then fails the test.
     */
    private static InputBuffer await(DoublingCodec codec) throws Exception {
        for (int i = 0; i < 500; i++) {
            InputBuffer out = codec.dequeueOutputBuffer();
            if (out != null) {
                return out;
            }
            Thread.sleep(10);
        }
        assertNotNull(null);
        return null;
    }
}
