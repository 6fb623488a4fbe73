package app.memorycache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * Like [BitmapCache], but [put] takes the bitmap's size, as computed by the caller.
 */
public interface SizedBitmapCache {
    /**
     * Returns the cached value for [key], or null.
     */
    CacheValue get(MemoryCache.Key key);

    /**
     * Trims the cache for the given memory level.
     */
    void trimMemory(int level);

    /**
     * Stores [bitmap] and its extras under [key] with the given [size].
     */
    void put(MemoryCache.Key key, Bitmap bitmap, Map map, int size);
}
