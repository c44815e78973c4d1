package com.velbevan.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.collection.LruCache;

/**
 * Decoded message images in memory, by message (or favorite) id: the thumbnail under
 * "<id>-thumbnail" and the full image under "<id>-original", sized by their bytes.
 */
public class BitmapCache extends BaseCache {

    private static final BitmapCache sInstance = new BitmapCache();

    private final LruCache<String, Bitmap> mBitmapCache = new LruCache<String, Bitmap>(mMaxMemory / 8) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount() / 1024;
        }
    };

    public static BitmapCache getBitmapCache() {
        return sInstance;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mBitmapCache.get(key);
    }

    public Bitmap getThumbBitmap(Context context, String id, byte[] data) {
        return getOrDecode(id + "-thumbnail", data);
    }

    /**
     * @param original whether the bytes are the full image (else a preview of it)
     */
    public Bitmap getContentBitmap(Context context, String id, String mediaId, boolean original, byte[] data) {
        return getOrDecode(id + (original ? "-original" : "-thumbnail"), data);
    }

    private Bitmap getOrDecode(String key, byte[] data) {
        Bitmap bitmap = mBitmapCache.get(key);
        if (null == bitmap && null != data && 0 < data.length) {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (null != bitmap) {
                mBitmapCache.put(key, bitmap);
            }
        }
        return bitmap;
    }
}
