package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Runnable task for async image loading
 * Handles network loading on thread pool and UI update on main thread
 */
class ImageLoadTask implements Runnable {
    final ImageLoader loader;
    final ImageView imageView;
    final String url;

    ImageLoadTask(ImageLoader loader, ImageView imageView, String url) {
        this.loader = loader;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {
        imageView.setTag(url);
        
        // 在子线程下载图片
        Bitmap bitmap = loader.downloadBitmap(url);
        
        // 切换到主线程更新 UI
        new Handler(Looper.getMainLooper()).post(new BitmapUiUpdater(this, bitmap));
    }
}
