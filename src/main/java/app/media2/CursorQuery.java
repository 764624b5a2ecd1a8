/*
 * Abstracts the media-store lookup that maps a URI to a cursor.
 */
package app.media2;

import android.database.Cursor;
import android.net.Uri;

interface CursorQuery {
  Cursor query(Uri uri);
}
