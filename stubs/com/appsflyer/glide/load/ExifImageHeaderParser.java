// Stand-in for Glide's default image header parser: reads the EXIF orientation with android.media.ExifInterface.
package com.appsflyer.glide.load;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

import pool.ArrayPool;

public final class ExifImageHeaderParser implements ImageHeaderParser {
    @Override
    public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
        int orientation = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        return orientation == ExifInterface.ORIENTATION_UNDEFINED ? UNKNOWN_ORIENTATION : orientation;
    }
}
