// Stand-in for Glide's byte-array pool, lent to the image header parsers (the stand-in's parser needs no buffers).
package pool;

public final class ArrayPool {
}
