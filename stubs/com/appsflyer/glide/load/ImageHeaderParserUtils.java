// Stand-in for Glide's parser helpers: the first orientation a parser finds in the stream.
package com.appsflyer.glide.load;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.ArrayPool;

public final class ImageHeaderParserUtils {
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    private ImageHeaderParserUtils() {
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // This stub wraps an unmarkable stream in a plain BufferedInputStream, where Glide uses
        // its RecyclableBufferedInputStream drawing buffers from the array pool.
        InputStream stream = is.markSupported() ? is : new BufferedInputStream(is);
        stream.mark(MARK_READ_LIMIT);
        for (ImageHeaderParser parser : parsers) {
            try {
                int orientation = parser.getOrientation(stream, arrayPool);
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    return orientation;
                }
            } finally {
                stream.reset();
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }
}
