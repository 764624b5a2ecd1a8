/*
 * Keeps a tensor's values in one flat array sized to the product of its shape; getData returns
 * that array itself, not a copy.
 */
package app.mlmodel;

// Float tensor with a shape, backed by a flat array
public class FloatTensor {
    private float[] data;
    private int[] shape;
    private int capacity;
    public FloatTensor(int[] shape) {
        this.shape = shape;
        capacity = computeSize(shape);
        data = new float[capacity];
    }

    /**
     * Product of all dimensions: {2,3,4} gives 24, and an empty shape gives 1.
     */
    private static int computeSize(int[] shape) {
        int size = 1;
        for (int s : shape) {
            size *= s;
        }
        return size;
    }

    public int getRank() {
        return shape.length;
    }

    public int getDimension(int idx) {
        return shape[idx];
    }

    public float[] getData() {
        return data;
    }

    /**
     * Keeps the first min(old, new) values and zero-fills the rest, so going from {2,3} to {4,2}
     * copies 6 of 8 values. Arrays taken earlier from getData go stale.
     */
    public void reshape(int[] newShape) {
        int newCapacity = computeSize(newShape);
        float[] newData = new float[newCapacity];
        System.arraycopy(data, 0, newData, 0, Math.min(capacity, newCapacity));
        this.shape = newShape;
        this.data = newData;
        this.capacity = newCapacity;
    }
}
