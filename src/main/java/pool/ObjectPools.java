package pool;

import androidx.annotation.NonNull;

import java.util.List;

/** Pools of reusable objects: a {@link Factory} makes new ones, a {@link Resetter} clears one given back. */
public final class ObjectPools {
    private static final int DEFAULT_POOL_SIZE = 20;

    private ObjectPools() {
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    /** A thread-safe pool keeping at most {@code maxSize} released objects. */
    public static final class Pool<T> {
        private final Object[] items;
        private final Factory<T> factory;
        private final Resetter<T> resetter;
        private int size;

        Pool(int maxSize, Factory<T> factory, Resetter<T> resetter) {
            this.items = new Object[maxSize];
            this.factory = factory;
            this.resetter = resetter;
        }

        @SuppressWarnings("unchecked")
        public synchronized T acquire() {
            if (size == 0) {
                return factory.create();
            }
            T item = (T) items[--size];
            items[size] = null;
            return item;
        }

        /** Resets the object and keeps it for reuse; false when the pool is full. */
        public synchronized boolean release(@NonNull T item) {
            resetter.reset(item);
            if (size == items.length) {
                return false;
            }
            items[size++] = item;
            return true;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Pool<T> simple(int size, @NonNull Factory<T> factory) {
        return new Pool<>(size, factory, (Resetter<T>) new NoOpResetter());
    }

    @SuppressWarnings("unchecked")
    public static <T> Pool<List<T>> threadSafeList() {
        return new Pool<>(DEFAULT_POOL_SIZE, (Factory<List<T>>) (Factory<?>) new ListFactory(),
                (Resetter<List<T>>) (Resetter<?>) new ListResetter());
    }
}
