package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * LRU cache for bitmap memory storage
 * Caches recently loaded bitmaps in memory
 */
class BitmapMemoryCache extends LruCache<String, Bitmap> {
    final ImageLoader owner;

    BitmapMemoryCache(ImageLoader owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // 返回图片占用的内存大小（KB）
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }
}
