// Stand-in for Glide's image header parser: the EXIF orientation of an image stream, or UNKNOWN_ORIENTATION.
package com.appsflyer.glide.load;

import java.io.IOException;
import java.io.InputStream;

import pool.ArrayPool;

public interface ImageHeaderParser {
    int UNKNOWN_ORIENTATION = -1;

    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;
}
