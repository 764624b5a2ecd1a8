// Stand-in for the RX trace crash library's request queue: sends queued requests one after another off the caller's thread.
package http;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import logging.Logger;

public final class RequestQueue {
    public static final RequestQueue INSTANCE = new RequestQueue();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "trace-requests");
            thread.setDaemon(true);
            return thread;
        }
    });

    private RequestQueue() {
    }

    public void enqueue(final HttpRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    request.execute();
                } catch (IOException e) {
                    Logger.log$default(Logger.INSTANCE, "request failed: " + e, null, 2, null);
                }
            }
        });
    }
}
