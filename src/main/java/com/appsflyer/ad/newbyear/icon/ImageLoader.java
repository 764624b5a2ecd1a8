/*
 * Loads images into ImageViews by checking an in-memory LRU cache first, then a file in the app's
 * external pictures directory, and only then downloading on one background thread. Each URL's file
 * name is the hex digest of its bytes, so a URL always maps to the same file. A downloaded bitmap
 * reaches its view through ImageLoadTask and BitmapUiUpdater, which also writes it to disk. The
 * download path never fills the memory cache, so the next load of that URL is served from disk and
 * only then cached in memory. getInstance creates one shared instance lazily.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads3.AdSdkContext;

import codec.StringDecoder;

public class ImageLoader {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    private static ImageLoader instance = null;

    // 内存缓存
    private final LruCache<String, Bitmap> memoryCache;
    // 线程池（固定线程数）
    private final ExecutorService executor;
    // 磁盘缓存路径
    private final File directory;

    /**
     * The cache size is counted in KB, to match BitmapMemoryCache.sizeOf. For example, a 256 MB
     * heap gives 262144 KB, and one eighth of that is 32768 KB.
     */
    private ImageLoader() {
        // 初始化内存缓存（最大内存的 1/8）
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        memoryCache = new BitmapMemoryCache(this, cacheSize);
        directory = AdSdkContext.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // With one worker thread, downloads run one at a time in the order they were submitted.
        executor = Executors.newFixedThreadPool(1);
    }

    /**
     * Each digest byte becomes hex digits, and a byte below 0x10 gets the decoded prefix before
     * its single digit, so every byte yields the same width.
     */
    private String encode(String src) throws Exception {
        MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
        byte[] hash = digest.digest(src.getBytes(StringDecoder.decode(new byte[]{}, "")));
        StringBuilder hexString = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // The mask maps negative bytes into 0 to 255; for example, -1 becomes 255, which is
            // written as ff.
            int unsignedByte = b & 0xFF;
            if (unsignedByte < 0x10) {
                hexString.append(StringDecoder.decode(new byte[]{}, ""));
            }
            hexString.append(Integer.toHexString(unsignedByte));
        }
        return hexString.toString();
    }

    /**
     * 保存图片到磁盘
     */
    void saveBitmap(String url, Bitmap bitmap) {
        try {
            String filename = encode(url);
            File file = new File(directory, filename);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Any failure is printed and ignored, because the caller has already shown the
                // bitmap.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void putMemory(String key, Bitmap bitmap) {
        memoryCache.put(key, bitmap);
    }

    private Bitmap readDisk(String url) {
        try {
            File file = new File(directory, encode(url));
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    // decodeStream returns null for a file it cannot decode, and load then falls
                    // through to the network.
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Bitmap getMemory(String key) {
        return memoryCache.get(key);
    }

    /**
     * 下载图片
     */
    final Bitmap downloadBitmap(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, ""));
            // Connecting and reading each give up after 5 seconds, and the IOException is caught
            // below.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();

            // Any status other than 200 yields null, and BitmapUiUpdater ignores null, so the view
            // keeps what it had.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * The instance is created on first call, and its constructor needs AdSdkContext to already
     * have a context.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * 停止线程池
     */
    public void shutdown() {
        // shutdownNow interrupts a running download and discards queued tasks. Later submits on
        // this instance are rejected by the executor.
        if (!executor.isShutdown()) {
            executor.shutdownNow();
        }
    }

    /**
     * 加载网络图片（异步）
     * 优先级：内存 → 磁盘 → 网络
     *
     * @param imageView ImageView 控件
     * @param url       图片 URL
     */
    public void load(ImageView imageView, final String url) {
        // 1. 查内存缓存
        Bitmap bitmap = getMemory(url);
        // On a memory hit, the bitmap is set on the caller's thread and no task is submitted.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            Log.i(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // 2. 查磁盘缓存
        bitmap = readDisk(url);
        // The disk read runs on the calling thread, and a hit is added to the memory cache so the
        // next load skips the file.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            putMemory(url, bitmap); // 更新内存缓存
            Log.i(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // 3. 启动异步加载
        submitLoad(imageView, url);

        Log.i(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * 提交异步加载任务
     */
    private void submitLoad(ImageView imageView, String imageUrl) {
        // The task tags the view with the URL when it runs. BitmapUiUpdater checks that tag, so a
        // view since claimed by a later URL is not overwritten.
        executor.submit(new ImageLoadTask(this, imageView, imageUrl));
    }
}
