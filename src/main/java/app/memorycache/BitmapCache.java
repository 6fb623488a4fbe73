package app.memorycache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * A bitmap cache keyed by [MemoryCache.Key].
 */
public interface BitmapCache {
    /**
     * Returns the cached value for [key], or null.
     */
    CacheValue get(MemoryCache.Key key);

    /**
     * Trims the cache for the given memory level.
     */
    void trimMemory(int level);

    /**
     * Stores [bitmap] and its extras under [key].
     */
    void put(MemoryCache.Key key, Bitmap bitmap, Map map);
}
