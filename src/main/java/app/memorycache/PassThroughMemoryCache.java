package app.memorycache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

import app.helpers2.AppHelpers;

/**
 * [BitmapCache] that keeps nothing itself and hands every bitmap it is given to its delegate.
 */
public final class PassThroughMemoryCache implements BitmapCache {
    public final SizedBitmapCache delegate;

    public PassThroughMemoryCache(SizedBitmapCache sizedBitmapCache) {
        this.delegate = sizedBitmapCache;
    }

    /**
     * Always returns null, as nothing is kept here.
     *
     * @param key key
     * @return null
     */
    @Override
    public CacheValue get(MemoryCache.Key key) {
        return null;
    }

    @Override
    public void put(MemoryCache.Key key, Bitmap bitmap, Map map) {
        // The delegate's put takes the size as an argument, so it is computed here.
        int size = AppHelpers.calculateBitmapSize(bitmap);
        delegate.put(key, bitmap, map, size);
    }

    /**
     * Nothing is kept here, so there is nothing to trim.
     */
    @Override
    public void trimMemory(int level) {
    }
}
