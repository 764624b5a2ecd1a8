// Stand-in for Glide's data fetcher: loads data of one type and hands it to a callback.
package fetcher;

import com.appsflyer.glide.Priority;
import com.appsflyer.glide.load.DataSource;

public interface DataFetcher<T> {
    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }

    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();
}
