/*
 * Supplies a local thumbnail InputStream for a media URI through the DataFetcher contract. A
 * factory method picks a video or image thumbnail query and wraps it in a ThumbnailStreamOpener,
 * together with Glide's header parsers, array pool and the content resolver. loadData asks the
 * opener for the thumbnail file's stream and its orientation and passes the result to the
 * callback. It keeps the stream so that cleanup can close it once the caller is done.
 */
package app.media2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import codec.StringDecoder;
import com.appsflyer.glide.Glide;
import com.appsflyer.glide.Priority;
import com.appsflyer.glide.load.DataSource;
import fetcher.DataFetcher;
import fetcher.OrientedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import pool.ArrayPool;

public class ThumbnailStreamFetcher implements DataFetcher<InputStream> {
  private static String TAG = StringDecoder.decode(new byte[] {}, "");
  private final Uri uri;
  private final ThumbnailStreamOpener streamOpener;
  /**
   * Set by loadData and closed by cleanup; stays null until a load runs.
   */
  private InputStream stream;

  @VisibleForTesting
  ThumbnailStreamFetcher(Uri uri, ThumbnailStreamOpener streamOpener) {
    this.uri = uri;
    this.streamOpener = streamOpener;
  }

  /**
   * Both factory methods share this, and only the CursorQuery differs, so the same opener logic
   * serves video and image thumbnails.
   */
  private static ThumbnailStreamFetcher createFetcher(
      Context context, Uri uri, CursorQuery query) {
    ArrayPool arrayPool = Glide.get(context).getArrayPool();
    ThumbnailStreamOpener opener =
        new ThumbnailStreamOpener(
            Glide.get(context).getRegistry().getImageHeaderParsers(),
            query,
            arrayPool,
            context.getContentResolver());
    return new ThumbnailStreamFetcher(uri, opener);
  }

  public static ThumbnailStreamFetcher forVideoThumbnail(Context context, Uri uri) {
    return createFetcher(context, uri, new VideoThumbnailQuery(context.getContentResolver()));
  }

  public static ThumbnailStreamFetcher forImageThumbnail(Context context, Uri uri) {
    return createFetcher(context, uri, new ImageThumbnailQuery(context.getContentResolver()));
  }

  @Override
  public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> cb) {
    try {
      // A FileNotFoundException from the opener goes to onLoadFailed; a null stream, returned when
      // no thumbnail file was found, is still passed to onDataReady.
      stream = openStream();
      cb.onDataReady(stream);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, StringDecoder.decode(new byte[] {}, ""), e);
      }
      cb.onLoadFailed(e);
    }
  }

  private InputStream openStream() throws FileNotFoundException {
    InputStream inputStream = streamOpener.openInputStream(uri);
    // -1 means orientation unknown. It is looked up only when a stream opened, and the stream is
    // wrapped in OrientedInputStream only for another value; -1 returns the raw stream.
    int orientation = -1;
    if (inputStream != null) {
      orientation = streamOpener.getOrientation(uri);
    }
    return orientation != -1 ? new OrientedInputStream(inputStream, orientation) : inputStream;
  }

  @Override
  public void cleanup() {
    // Only a stream opened by loadData is closed; an IOException on close is swallowed.
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  /**
   * No effect: the stream is opened synchronously inside loadData, so no pending work remains to
   * stop.
   */
  @Override
  public void cancel() {
    // Do nothing.
  }

  @NonNull
  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  static class VideoThumbnailQuery implements CursorQuery {
    private static String selection = StringDecoder.decode(new byte[] {}, "");
    private static final String[] projection =
        new String[] {StringDecoder.decode(new byte[] {}, "")};
    private final ContentResolver contentResolver;

    VideoThumbnailQuery(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public Cursor query(Uri uri) {
      // The last path segment is taken as the media id and bound as the selection's only argument;
      // the projection's single column is what the opener reads as the file path.
      String id = uri.getLastPathSegment();
      return contentResolver.query(
          MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
          projection,
          selection,
          new String[] {id},
          null);
    }
  }

  static class ImageThumbnailQuery implements CursorQuery {
    private static String selection = StringDecoder.decode(new byte[] {}, "");
    private static final String[] projection =
        new String[] {StringDecoder.decode(new byte[] {}, "")};
    private final ContentResolver contentResolver;

    ImageThumbnailQuery(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public Cursor query(Uri uri) {
      String id = uri.getLastPathSegment();
      return contentResolver.query(
          MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
          projection,
          selection,
          new String[] {id},
          null);
    }
  }
}
