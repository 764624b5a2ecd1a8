/*
 * A content provider registered under the media store authority answers the fetchers' queries from
 * ROWS, so each test row decides which thumbnail file a media id maps to. load() drives a
 * fetcher's loadData with a callback that stores whatever arrives, a stream or an exception, and
 * returns it as soon as loadData returns. The test writes different bytes for each table and
 * checks that each fetcher reads its own file. It cleans up each fetcher it read from and ends
 * with an id that has no row.
 */
package app.media2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.appsflyer.glide.Priority;

import fetcher.DataFetcher;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The fetchers ask the media store for the thumbnail's file (images and videos in their own tables) and hand its
// bytes to the callback; a media id with no thumbnail row gives no stream.
@RunWith(RobolectricTestRunner.class)
public class ThumbnailFetcherTest {
    // table uri + " " + media id → the thumbnail file's path
    static final Map<String, String> ROWS = new HashMap<>();

    /**
     * Answers every query with a one-column "_data" cursor that has a row only when ROWS holds the
     * table uri and the first selection argument; a query with no selection arguments would throw.
     */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            String path = ROWS.get(uri + " " + args[0]);
            if (path != null) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        /**
         * The other required operations change nothing and return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes the bytes to a new temp file and returns its absolute path, the value the provider
     * hands back as "_data".
     */
    private static String file(byte... bytes) throws Exception {
        File file = File.createTempFile("thumb", ".bin");
        Files.write(file.toPath(), bytes);
        return file.getAbsolutePath();
    }

    /**
     * Only a callback made before loadData returns is seen; if none comes, the result is null.
     */
    private static Object load(ThumbnailStreamFetcher fetcher) {
        AtomicReference<Object> result = new AtomicReference<>();
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                result.set(data);
            }

            @Override
            public void onLoadFailed(Exception e) {
                result.set(e);
            }
        });
        return result.get();
    }

    @Test
    public void fetchersHandOnTheThumbnailFileOfTheirMediaTable() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Both tables hold id 9 with different bytes, so [1, 2] against [3] shows each fetcher
        // queried its own table.
        ROWS.put(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI + " 9", file((byte) 1, (byte) 2));
        ROWS.put(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI + " 9", file((byte) 3));
        Context context = RuntimeEnvironment.getApplication();

        ThumbnailStreamFetcher image = ThumbnailStreamFetcher.forImageThumbnail(context,
                Uri.parse("content://media/external/images/media/9"));
        assertArrayEquals(new byte[]{1, 2}, ((InputStream) load(image)).readAllBytes());
        image.cleanup();

        ThumbnailStreamFetcher video = ThumbnailStreamFetcher.forVideoThumbnail(context,
                Uri.parse("content://media/external/video/media/9"));
        assertArrayEquals(new byte[]{3}, ((InputStream) load(video)).readAllBytes());
        video.cleanup();

        // Id 10 has no row in the image table, so the cursor is empty.
        assertNull(load(ThumbnailStreamFetcher.forImageThumbnail(context,
                Uri.parse("content://media/external/images/media/10"))));
    }
}
