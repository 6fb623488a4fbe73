package app.memorycache;

/**
 * Memory cache made of a front [BitmapCache] and a [SizedBitmapCache] behind it.
 */
public final class CompositeMemoryCache implements ImageMemoryCache {
    /**
     * The front cache takes plain puts; the back cache takes puts with a size.
     */
    public final BitmapCache frontCache;
    public final SizedBitmapCache backCache;

    public CompositeMemoryCache(BitmapCache bitmapCache, SizedBitmapCache sizedBitmapCache) {
        this.frontCache = bitmapCache;
        this.backCache = sizedBitmapCache;
    }

}
