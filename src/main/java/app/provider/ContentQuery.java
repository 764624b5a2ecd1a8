/*
 * A package-private contract that queries one content Uri and returns a Cursor.
 */
package app.provider;

import android.database.Cursor;
import android.net.Uri;

interface ContentQuery {

    Cursor query(Uri uri);

}
