/*
 * Runs a decode loop on its own thread, fed from two pools of buffers. Callers take free input
 * buffers, fill them and queue them; the thread pairs each queued input with a free output, calls
 * decode, and queues the output for callers. All queue changes happen under one lock, and
 * notifyAll wakes the thread when input or a free output appears. A decode error is stored and
 * rethrown by the next dequeue or queue call until flush clears it.
 */
package codec;

import java.util.ArrayDeque;

/**
 * A {@link BufferedCodec} that decodes on its own thread: queued input buffers are decoded into free output
 * buffers in order; a released output buffer becomes free again.
 */
public abstract class ThreadedCodec<I extends CodecBuffer, O extends CodecBuffer, E extends Exception>
        implements BufferedCodec<I, O, E> {
    private final Thread decodeThread;
    private final Object lock = new Object();
    private final ArrayDeque<I> availableInputBuffers = new ArrayDeque<>();
    private final ArrayDeque<O> availableOutputBuffers = new ArrayDeque<>();
    private final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
    private final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();
    private E exception;
    private boolean released;

    /**
     * The pool sizes cap how many buffers are in flight. With 2 input buffers, a third
     * dequeueInputBuffer returns null until the thread frees one.
     */
    protected ThreadedCodec(int inputBufferCount, int outputBufferCount) {
        for (int i = 0; i < inputBufferCount; i++) {
            availableInputBuffers.add(createInputBuffer());
        }
        for (int i = 0; i < outputBufferCount; i++) {
            availableOutputBuffers.add(createOutputBuffer());
        }
        decodeThread = new DelegatingThread(this);
        decodeThread.start();
    }

    protected abstract I createInputBuffer();

    protected abstract O createOutputBuffer();

    /** Decodes {@code input} into {@code output}; returns the error, or null. */
    protected abstract E decode(I input, O output);

    @Override
    public final I dequeueInputBuffer() throws E {
        synchronized (lock) {
            throwIfError();
            // Returns null when every input buffer is queued or being decoded.
            return availableInputBuffers.poll();
        }
    }

    @Override
    public final void queueInputBuffer(I inputBuffer) throws E {
        synchronized (lock) {
            throwIfError();
            queuedInputBuffers.add(inputBuffer);
            lock.notifyAll();
        }
    }

    @Override
    public final O dequeueOutputBuffer() throws E {
        synchronized (lock) {
            throwIfError();
            return queuedOutputBuffers.poll();
        }
    }

    /**
     * The output comes back to the free pool cleared, and the notify wakes a thread that was
     * waiting for a free output.
     */
    protected void releaseOutputBuffer(O outputBuffer) {
        synchronized (lock) {
            outputBuffer.clear();
            availableOutputBuffers.add(outputBuffer);
            lock.notifyAll();
        }
    }

    /**
     * Returns queued inputs to the free pool, releases queued outputs, and clears the stored
     * error. A pair the thread is decoding at that moment is not touched and comes back through
     * the loop.
     */
    @Override
    public final void flush() {
        synchronized (lock) {
            while (!queuedInputBuffers.isEmpty()) {
                I buffer = queuedInputBuffers.poll();
                buffer.clear();
                availableInputBuffers.add(buffer);
            }
            while (!queuedOutputBuffers.isEmpty()) {
                queuedOutputBuffers.poll().release();
            }
            exception = null;
        }
    }

    /**
     * Sets the flag and wakes the thread, then waits for it to finish. An interrupt during that
     * wait is restored on the caller's thread instead of being thrown.
     */
    @Override
    public void release() {
        synchronized (lock) {
            released = true;
            lock.notifyAll();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void throwIfError() throws E {
        if (exception != null) {
            throw exception;
        }
    }

    /** The decode loop, run by the codec's thread until release. */
    void run() {
        while (true) {
            I input;
            O output;
            synchronized (lock) {
                // Waits while there is no queued input, no free output, or a stored error. After
                // an error, decoding pauses until flush clears it or release ends the loop.
                while (!released && (queuedInputBuffers.isEmpty() || availableOutputBuffers.isEmpty()
                        || exception != null)) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt while waiting ends the loop for good.
                        return;
                    }
                }
                if (released) {
                    return;
                }
                input = queuedInputBuffers.poll();
                output = availableOutputBuffers.poll();
            }
            // The timestamp is copied before decoding. Decoding runs outside the lock, so callers
            // can keep queueing and dequeueing meanwhile.
            output.timeUs = input.timeUs;
            E error = decode(input, output);
            synchronized (lock) {
                // On error the output goes back to the free pool instead of the output queue.
                // Either way the input is cleared and made free again.
                if (error != null) {
                    exception = error;
                    availableOutputBuffers.add(output);
                } else {
                    queuedOutputBuffers.add(output);
                }
                input.clear();
                availableInputBuffers.add(input);
            }
        }
    }
}
