/*
 * Keeps rendered bitmaps in one process-wide LRU cache keyed by strings and weighed by byte size,
 * so the least recently used are evicted once the budget is passed. Removal by key prefix drops a
 * group of related entries together.
 */
package com.almetix.iapppdf.common.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of rendered page bitmaps, shared by the open documents and limited to a quarter
 * of the heap (at most 64 MB).
 */
public final class CacheManager {

    private static final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(
            (int) Math.max(4L * 1024 * 1024, Math.min(Runtime.getRuntime().maxMemory() / 4, 64L * 1024 * 1024))) {
        @Override
        protected int sizeOf(final String key, final Bitmap value) {
            return value.getByteCount();
        }
    };

    private CacheManager() {
    }

    public static Bitmap getBitmap(final String key) {
        return bitmaps.get(key);
    }

    public static void putBitmap(final String key, final Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    /** Drops the bitmaps whose keys start with the prefix. */
    public static void removeBitmaps(final String prefix) {
        // Iterates over a snapshot copy, since removing from the live cache while iterating it is
        // not allowed.
        for (final String k : bitmaps.snapshot().keySet()) {
            if (k.startsWith(prefix)) {
                bitmaps.remove(k);
            }
        }
    }

    /** Drops every cached bitmap. */
    public static void clear() {
        bitmaps.evictAll();
    }
}
