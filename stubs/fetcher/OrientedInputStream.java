// Stand-in for Glide's oriented image stream: the image bytes, passed through, with the EXIF orientation they go with.
package fetcher;

import java.io.FilterInputStream;
import java.io.InputStream;

public class OrientedInputStream extends FilterInputStream {
    private final int orientation;

    public OrientedInputStream(InputStream in, int orientation) {
        super(in);
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
