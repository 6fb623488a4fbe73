/*
 * Caches bitmaps without keeping them alive: each key maps to a list of entries holding weak
 * references, sorted by size with the largest first. get returns the first entry whose bitmap is
 * still reachable, and put inserts in size order. Both count calls in putCount and run cleanUp on
 * the eleventh call since the last cleanup, which prunes collected entries and empty keys;
 * trimMemory can also force it. The public get, put and trimMemory lock on this, while cleanUp
 * takes no lock of its own.
 */
package app.memorycache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps bitmaps through weak references, grouped by key and ordered by size.
 */
public final class WeakMemoryCache implements SizedBitmapCache {
    /**
     * MemoryCache.Key -> list of WeakEntry
     */
    public final LinkedHashMap bitmapsByKey = new LinkedHashMap();
    /**
     * Counts calls to both get and put since the last cleanUp, which resets it to 0.
     */
    public int putCount;

    /**
     * Returns the first entry for the key whose bitmap is still alive.
     */
    @Override
    public CacheValue get(MemoryCache.Key key) {
        synchronized (this) {
            List list = (List) this.bitmapsByKey.get(key);
            if (list == null) {
                return null;
            }
            CacheValue value = null;
            int size = list.size();
            // Because the list is largest first, the value returned is the largest bitmap for the
            // key that has not been collected.
            for (int i = 0; i < size; i++) {
                WeakEntry entry = (WeakEntry) list.get(i);
                Bitmap bitmap = (Bitmap) entry.bitmap.get();
                if (bitmap != null) {
                    value = new CacheValue(bitmap, entry.extras);
                    break;
                }
            }
            int previousCount = this.putCount;
            this.putCount = previousCount + 1;
            // The check uses the value before the increment, so calls see 0 through 9 without
            // cleaning and the eleventh call, seeing 10, runs cleanUp and resets the count.
            if (previousCount >= 10) {
                cleanUp();
            }
            return value;
        }
    }

    @Override
    public void trimMemory(int level) {
        synchronized (this) {
            // Levels below 10 and exactly 20 are ignored; for example 5 and 20 do nothing, while
            // 15 and 40 prune dead entries.
            if (level < 10 || level == 20) {
                return;
            }
            cleanUp();
        }
    }

    /**
     * Entries are kept sorted by size, largest first; the same bitmap
     * under the same key replaces its old entry.
     */
    @Override
    public void put(MemoryCache.Key key, Bitmap bitmap, Map map, int bitmapSize) {
        synchronized (this) {
            LinkedHashMap linkedHashMap = this.bitmapsByKey;
            Object obj = linkedHashMap.get(key);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(key, obj);
            }
            List list = (List) obj;
            // Comparing identity hash codes first avoids dereferencing the weak reference for
            // entries that cannot hold the same bitmap.
            int identityHashCode = System.identityHashCode(bitmap);
            WeakEntry weakEntry = new WeakEntry(identityHashCode, new WeakReference(bitmap), map, bitmapSize);
            int size = list.size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    list.add(weakEntry);
                    break;
                }
                WeakEntry weakEntry2 = (WeakEntry) list.get(index);
                // Skips entries larger than the new one and stops at the first entry of equal or
                // smaller size. Example: sizes [300, 100] plus 200 gives [300, 200, 100]. An equal
                // size goes ahead of the existing entry, and an entry smaller than all others is
                // appended.
                if (bitmapSize < weakEntry2.size) {
                    index++;
                    continue;
                }
                // The same-bitmap check looks only at the entry at the insertion point, and a
                // match replaces it so that the bitmap's extras and size are updated.
                if (weakEntry2.identityHashCode == identityHashCode && weakEntry2.bitmap.get() == bitmap) {
                    list.set(index, weakEntry);
                } else {
                    list.add(index, weakEntry);
                }
                break;
            }
            int previousCount = this.putCount;
            this.putCount = previousCount + 1;
            if (previousCount >= 10) {
                cleanUp();
            }

        }
    }

    /**
     * Drops entries whose bitmaps were collected, and keys left without entries.
     */
    public void cleanUp() {
        // Must run under the lock on this, as get, put and trimMemory do, because it changes the
        // map and its lists.
        this.putCount = 0;
        Iterator it = this.bitmapsByKey.values().iterator();
        while (it.hasNext()) {
            List<WeakEntry> list = (List) it.next();
            // For a list of zero or one entries, the key is dropped when there is no entry or its
            // bitmap was collected; Iterator.remove avoids a ConcurrentModificationException.
            if (list.size() <= 1) {
                // first element or null
                WeakEntry firstEntry = (WeakEntry) jf.g_2.e1(list);
                Bitmap bitmap;
                Reference bitmapReference;
                if (firstEntry != null && (bitmapReference = firstEntry.bitmap) != null) {
                    bitmap = (Bitmap) bitmapReference.get();
                } else {
                    bitmap = null;
                }
                if (bitmap == null) {
                    it.remove();
                }
            } else {
                int size = list.size();
                int removed = 0;
                for (int i = 0; i < size; i++) {
                    // Each removal shifts later entries left, so the index is i minus the removals
                    // so far. Example: [dead, live, dead] removes index 0, keeps index 0, then
                    // removes index 1, leaving one entry.
                    int index = i - removed;
                    if (list.get(index).bitmap.get() == null) {
                        list.remove(index);
                        removed++;
                    }
                }
                if (list.isEmpty()) {
                    it.remove();
                }
            }
        }
    }
}
