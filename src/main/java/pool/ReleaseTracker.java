/*
 * Guards against use after release: setReleased records the state and checkNotReleased throws
 * IllegalStateException while it is set. newInstance picks the variant from the constant
 * DEBUG_MODE, which is false, so the volatile-flag tracker is returned.
 */
package pool;

import androidx.annotation.NonNull;

public abstract class ReleaseTracker {
    private static final boolean DEBUG_MODE = false;

    @NonNull
    public static ReleaseTracker newInstance() {
        return DEBUG_MODE ? new StackTrackingReleaseTracker() : new FlagReleaseTracker();
    }

    /**
     * The private constructor limits subclasses to the two nested trackers.
     */
    private ReleaseTracker() {
    }

    abstract void setReleased(boolean isReleased);

    public abstract void checkNotReleased();

    private static class StackTrackingReleaseTracker extends ReleaseTracker {
        private volatile RuntimeException releaseStack;

        @Override
        void setReleased(boolean isReleased) {
            if (isReleased) {
                // The exception is created but not thrown; it captures the stack of the release
                // call and becomes the cause of any later IllegalStateException.
                releaseStack = new RuntimeException("Released");
            } else {
                releaseStack = null;
            }
        }

        @Override
        public void checkNotReleased() {
            if (releaseStack != null) {
                throw new IllegalStateException("Already released", releaseStack);
            }
        }
    }

    private static class FlagReleaseTracker extends ReleaseTracker {
        private volatile boolean released;

        @Override
        public void setReleased(boolean isReleased) {
            released = isReleased;
        }

        @Override
        public void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
