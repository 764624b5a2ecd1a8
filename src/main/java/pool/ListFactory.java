/*
 * Pool factory that creates each pooled List as a new empty ArrayList.
 */
package pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

class ListFactory implements ObjectPools.Factory {
    @NonNull
    @Override
    public List create() {
        return new ArrayList();
    }
}
