/*
 * Resets a pooled List by clearing all its elements.
 */
package pool;

import androidx.annotation.NonNull;

import java.util.List;

class ListResetter implements ObjectPools.Resetter<List> {

    @Override
    public void reset(@NonNull List object) {
        object.clear();
    }
}
