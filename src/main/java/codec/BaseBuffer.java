package codec;

/** Base of the codec's buffers; subclasses reset their content in {@link #clear()}. */
public abstract class BaseBuffer {
    public void clear() {
    }
}
