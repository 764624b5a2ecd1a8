/*
 * Static checks that decide whether a URI and a requested size suit the thumbnail path. A URI
 * qualifies by its scheme and authority, and then counts as a thumbnail or non-thumbnail URI
 * depending on one fixed path segment.
 */
package app.media2;

import android.net.Uri;
import codec.StringDecoder;
import java.util.List;

public final class MediaUris {
  private static final int MAX_WIDTH = 512;
  private static final int MAX_HEIGHT = 384;

  private MediaUris() {}

  private static boolean hasCachedPath(Uri mediaUri) {
    List<String> segments = mediaUri.getPathSegments();
    return segments.contains(StringDecoder.decode(new byte[] {}, ""));
  }

  /**
   * Integer.MIN_VALUE marks an unset dimension and always fails; otherwise 512x384 passes and
   * 513x384 does not.
   */
  public static boolean isWithinSizeLimit(int desiredWidth, int desiredHeight) {
    return desiredWidth != Integer.MIN_VALUE
        && desiredHeight != Integer.MIN_VALUE
        && desiredWidth <= MAX_WIDTH
        && desiredHeight <= MAX_HEIGHT;
  }

  public static boolean isAppNonThumbnailUri(Uri mediaUri) {
    return isAppContentUri(mediaUri) && !hasCachedPath(mediaUri);
  }

  public static boolean isAppThumbnailUri(Uri mediaUri) {
    return isAppContentUri(mediaUri) && hasCachedPath(mediaUri);
  }

  public static boolean isAppContentUri(Uri mediaUri) {
    // A null URI returns false before either getter runs.
    return mediaUri != null
        && StringDecoder.decode(new byte[] {}, "").equals(mediaUri.getScheme())
        && StringDecoder.decode(new byte[] {}, "").equals(mediaUri.getAuthority());
  }
}
