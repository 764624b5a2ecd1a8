/*
 * Resolves a media URI to its thumbnail file through a CursorQuery and opens that file through the
 * ContentResolver. openInputStream reads the path from the first cursor row and returns null for
 * an empty path or for a missing or zero-length file. Otherwise it opens the file as a file URI.
 * getOrientation separately re-reads the original URI so the header parsers can find an
 * orientation, and returns -1 when none is found or reading fails.
 */
package app.media2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import codec.StringDecoder;
import com.appsflyer.glide.load.ImageHeaderParser;
import com.appsflyer.glide.load.ImageHeaderParserUtils;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import pool.ArrayPool;

class ThumbnailStreamOpener {
  private static String TAG = StringDecoder.decode(new byte[] {}, "");
  /**
   * Shared default used by the four-argument constructor; the five-argument one lets FileOps be
   * replaced.
   */
  private static final FileOps FILE_OPS = new FileOps();
  private final FileOps fileOps;
  private final CursorQuery queryer;
  private final ArrayPool arrayPool;
  private final ContentResolver contentResolver;
  private final List<ImageHeaderParser> parsers;

  ThumbnailStreamOpener(
      List<ImageHeaderParser> parsers,
      CursorQuery queryer,
      ArrayPool arrayPool,
      ContentResolver contentResolver) {
    this(parsers, FILE_OPS, queryer, arrayPool, contentResolver);
  }

  ThumbnailStreamOpener(
      List<ImageHeaderParser> parsers,
      FileOps fileOps,
      CursorQuery queryer,
      ArrayPool arrayPool,
      ContentResolver contentResolver) {
    this.fileOps = fileOps;
    this.queryer = queryer;
    this.arrayPool = arrayPool;
    this.contentResolver = contentResolver;
    this.parsers = parsers;
  }

  @Nullable
  private String queryFilePath(@NonNull Uri uri) {
    Cursor cursor = null;
    try {
      cursor = queryer.query(uri);
      // No cursor or no rows both mean no thumbnail; column 0 of the first row is read as the
      // path.
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      return cursor.getString(0);
    } catch (SecurityException ex) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + uri, ex);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }

  int getOrientation(Uri uri) {
    int orientation = -1;
    InputStream is = null;
    try {
      is = contentResolver.openInputStream(uri);
      // IOException and NullPointerException are logged and leave -1; the stream is closed whether
      // or not parsing succeeded.
      orientation = ImageHeaderParserUtils.getOrientation(parsers, is, arrayPool);
    } catch (IOException | NullPointerException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + uri, e);
      }
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          // Ignored.
        }
      }
    }
    return orientation;
  }

  public InputStream openInputStream(Uri uri) throws FileNotFoundException {
    String filePath = queryFilePath(uri);
    // TextUtils.isEmpty covers both a null path and an empty one.
    if (TextUtils.isEmpty(filePath)) {
      return null;
    }

    File file = fileOps.fileFromPath(filePath);
    if (!isValidFile(file)) {
      return null;
    }

    // Open the resolved file directly.
    Uri fileUri = Uri.fromFile(file);
    try {
      // A NullPointerException from the resolver is rethrown as FileNotFoundException carrying
      // both URIs and the original cause, so callers handle only one checked exception.
      return contentResolver.openInputStream(fileUri);
    } catch (NullPointerException e) {
      // Report a null stream from the resolver as a missing file.
      throw (FileNotFoundException)
          new FileNotFoundException(
                  StringDecoder.decode(new byte[] {}, "")
                      + uri
                      + StringDecoder.decode(new byte[] {}, "")
                      + fileUri)
              .initCause(e);
    }
  }

  private boolean isValidFile(File file) {
    // Requires the file to exist and hold at least one byte.
    return fileOps.exists(file) && 0 < fileOps.length(file);
  }
}
