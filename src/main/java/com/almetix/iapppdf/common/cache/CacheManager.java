package com.almetix.iapppdf.common.cache;

import com.almetix.iapppdf.common.bitmaps.ByteBufferBitmap;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache of rendered page thumbnails, keyed by document and page.
 */
public final class CacheManager {

    private static final Map<String, SparseArray<ByteBufferBitmap>> thumbnails =
            new HashMap<String, SparseArray<ByteBufferBitmap>>();

    private CacheManager() {
    }

    public static synchronized ByteBufferBitmap getThumbnail(final String file, final int page) {
        final SparseArray<ByteBufferBitmap> pages = thumbnails.get(file);
        return pages != null ? pages.get(page) : null;
    }

    public static synchronized void putThumbnail(final String file, final int page, final ByteBufferBitmap bmp) {
        SparseArray<ByteBufferBitmap> pages = thumbnails.get(file);
        if (pages == null) {
            pages = new SparseArray<ByteBufferBitmap>();
            thumbnails.put(file, pages);
        }
        pages.put(page, bmp);
    }

    /** Drops every cached thumbnail. */
    public static synchronized void clear() {
        thumbnails.clear();
    }
}
