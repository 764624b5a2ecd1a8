package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.database.MatrixCursor;
import android.net.Uri;

import com.appsflyer.glide.Glide;
import com.appsflyer.glide.Priority;

import fetcher.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// The fetcher looks the thumbnail's file up through the query and hands its bytes to the callback.
@RunWith(RobolectricTestRunner.class)
public class PartsThumbnailTest {
    @Test
    public void loadsThumbnailFileFoundByQuery() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File file = File.createTempFile("thumb", ".bin");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Uri uri = Uri.parse("content://media/external/images/media/9");
        Shadows.shadowOf(resolver).registerInputStream(uri, new ByteArrayInputStream(new byte[]{0}));
        CursorQuery query = u -> {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file.getAbsolutePath()});
            return cursor;
        };
        ThumbnailStreamFetcher fetcher = new ThumbnailStreamFetcher(uri, new ThumbnailStreamOpener(
                Glide.get(null).getRegistry().getImageHeaderParsers(), query, Glide.get(null).getArrayPool(), resolver));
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

        InputStream stream = (InputStream) result.get();
        assertEquals(1, stream.read());
        assertEquals(2, stream.read());
        fetcher.cleanup();

        CursorQuery none = u -> new MatrixCursor(new String[]{"_data"});
        assertNull(new ThumbnailStreamOpener(null, none, null, resolver).openInputStream(uri));
    }
}
