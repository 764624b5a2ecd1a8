// Stand-in for Glide's registry: the image header parsers (one, reading the EXIF orientation).
package com.appsflyer.glide;

import com.appsflyer.glide.load.ExifImageHeaderParser;
import com.appsflyer.glide.load.ImageHeaderParser;

import java.util.Collections;
import java.util.List;

public final class Registry {
    private final List<ImageHeaderParser> imageHeaderParsers =
            Collections.<ImageHeaderParser>singletonList(new ExifImageHeaderParser());

    public List<ImageHeaderParser> getImageHeaderParsers() {
        return imageHeaderParsers;
    }
}
