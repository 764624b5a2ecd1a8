package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;

/**
 * UI thread bitmap updater
 * Sets the loaded bitmap to the ImageView on the main thread
 */
class BitmapUiUpdater implements Runnable {
    final ImageLoadTask loader;
    final Bitmap bitmap;

    BitmapUiUpdater(ImageLoadTask loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            String currentUrl = (String) loader.imageView.getTag();
            if (loader.url.equals(currentUrl)) {
                loader.imageView.setImageBitmap(bitmap);
                // 缓存到磁盘
                loader.loader.saveBitmap(loader.url, bitmap);
            }
        }
    }
}
