package app.memorycache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

import app.helpers2.AppHelpers;

/**
 * [SizedLruCache]-based implementation of [BitmapCache] that limits the total bitmap size.
 *
 * This cache keeps strong references on cached bitmaps.
 * Bitmaps that are too large will be passed on to the [delegate] cache.
 */
public final class SizeLimitedMemoryCache implements BitmapCache {
    public final SizedBitmapCache delegate;
    public final SizedLruCache lruCache;

    /**
     * Create a size-limited memory cache with the given maximum size.
     */
    public SizeLimitedMemoryCache(int maxSize, SizedBitmapCache sizedBitmapCache) {
        this.delegate = sizedBitmapCache;
        // The LRU cache is built with this instance as well as the maximum size.
        this.lruCache = new SizedLruCache(maxSize, this);
    }

    /**
     * get returns a cached bitmap for the given [key].
     *
     * @param key key
     * @return null if item is not found, cached item otherwise
     */
    @Override
    public CacheValue get(MemoryCache.Key key) {
        SizedEntry entry = (SizedEntry) this.lruCache.c(key);
        if (entry != null) {
            return new CacheValue(entry.bitmap, entry.extras);
        }
        return null;
    }

    /**
     * trimMemory removes items:
     * - all when level is 40 or above
     * - half when level is from 10 to 19
     *
     * @param level memory trim level
     */
    @Override
    public void trimMemory(int level) {
        // Levels below 10 and from 20 to 39 leave the cache as it is.
        if (level >= 40) {
            this.lruCache.h(-1);
        } else if (10 <= level && level < 20) {
            SizedLruCache sizedLruCache = this.lruCache;
            int size;
            // Read while holding the LRU cache's monitor object.
            synchronized (sizedLruCache.c) {
                size = sizedLruCache.d;
            }
            // Integer division rounds down: 1001 gives 500, and 1 gives 0.
            this.lruCache.h(size / 2);
        }
    }

    /**
     * Caches the bitmap if it fits; otherwise removes any entry for [key]
     * and hands the bitmap to the [delegate].
     */
    @Override
    public void put(MemoryCache.Key key, Bitmap bitmap, Map map) {
        int size = AppHelpers.calculateBitmapSize(bitmap);
        SizedLruCache sizedLruCache = this.lruCache;
        int maxSize;
        synchronized (sizedLruCache.c) {
            maxSize = sizedLruCache.a;
        }
        // A bitmap whose size equals the limit is still cached here; only larger ones go on.
        if (size <= maxSize) {
            this.lruCache.d(key, new SizedEntry(bitmap, map, size));
        } else {
            // Per the doc above, any older entry for the key is dropped, so get cannot return it
            // in place of the newer bitmap.
            this.lruCache.e(key);
            this.delegate.put(key, bitmap, map, size);
        }
    }
}
