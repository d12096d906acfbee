/*
 * Holds one open engine document and renders its pages on a single-thread executor. decodePage
 * queues a render, stores the bitmap in the shared CacheManager under prefix + page + ":" + width,
 * and calls back on the worker thread. Because there is only one worker, freeing a replaced or
 * closed document runs after the renders queued before it. The pending set blocks duplicate
 * requests. open swaps the document and recycle shuts the worker down.
 */
package com.almetix.iapppdf.core;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;

import com.almetix.iapppdf.common.bitmaps.BitmapRef;
import com.almetix.iapppdf.common.bitmaps.ByteBufferBitmap;
import com.almetix.iapppdf.common.cache.CacheManager;
import com.almetix.iapppdf.core.codec.AbstractCodecDocument;
import com.almetix.iapppdf.core.codec.CodecContext;
import com.almetix.iapppdf.core.codec.CodecPage;
import com.almetix.iapppdf.core.codec.CodecPageInfo;
import com.almetix.iapppdf.core.codec.OutlineLink;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens a document through its engine and renders pages to bitmaps on one worker thread.
 * Rendered pages are kept in the {@link CacheManager} until a page is invalidated (e.g. after
 * an edit).
 */
public class DecodeServiceBase {

    private static final String TAG = "DecodeService";

    /** When set, search matches are marked on the pages. */
    public static boolean isNeedHighlight;

    /** Told on the worker thread when a requested page bitmap is ready. */
    public interface DecodeCallback {
        void decodeComplete(int pageIndex, Bitmap bitmap);
    }

    private final CodecContext codecContext;
    /**
     * Volatile so the worker sees a document replaced or cleared by open or recycle on another
     * thread.
     */
    public volatile AbstractCodecDocument document;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Synchronized because add runs on the caller thread and remove runs on the worker.
     */
    private final Set<String> pending = Collections.synchronizedSet(new HashSet<String>());
    /** Prefix of this service's keys in the shared page cache. */
    private final String cacheKey = "ds" + System.identityHashCode(this) + ":";

    public DecodeServiceBase(final CodecContext codecContext) {
        this.codecContext = codecContext;
    }

    /** Opens the file; the engine throws when it cannot. */
    public void open(final String fileName, final String password) {
        final AbstractCodecDocument old = document;
        // If openDocument throws, the previous document, the cache and the old document all stay
        // as they were.
        document = codecContext.openDocument(fileName, password);
        // Drops the bitmaps of the previous document.
        invalidateAll();
        if (old != null) {
            recycleOnWorker(old);
        }
    }

    /** Frees the document on the worker, after any render of it that is still running. */
    private void recycleOnWorker(final AbstractCodecDocument doc) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A second clear removes bitmaps that renders of the old document cached after
                // open's clear.
                invalidateAll();
                doc.recycle();
            }
        });
    }

    public int getPageCount() {
        return document != null ? document.getPageCount() : 0;
    }

    public CodecPageInfo getPageInfo(final int pageIndex) {
        return document != null ? document.getPageInfo(pageIndex) : null;
    }

    public List<OutlineLink> getOutline() {
        return document != null ? document.getOutline() : Collections.<OutlineLink> emptyList();
    }

    private String key(final int pageIndex, final int width) {
        // For example, page 3 at width 1080 gives the prefix followed by "3:1080".
        return cacheKey + pageIndex + ":" + width;
    }

    /** The cached bitmap of the page at this width, or null. */
    public Bitmap getCached(final int pageIndex, final int width) {
        return CacheManager.getBitmap(key(pageIndex, width));
    }

    /**
     * Renders the page at width x height on the worker thread (once per page and width while a
     * request is pending) and caches the result.
     */
    public void decodePage(final int pageIndex, final int width, final int height, final ViewState viewState,
            final DecodeCallback callback) {
        final String k = key(pageIndex, width);
        // A second request for the same page and width while one is queued is dropped, even if
        // height, viewState or callback differ; its callback is never called.
        if (document == null || !pending.add(k)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The document is read when the task runs, so the render uses the document
                    // open at that time, not at request time.
                    final AbstractCodecDocument doc = document;
                    if (doc == null || doc.isRecycled()) {
                        return;
                    }
                    final CodecPage page = doc.getPage(pageIndex);
                    final ByteBufferBitmap bb = page.renderBitmap(viewState, width, height, new RectF(0, 0, 1, 1));
                    final BitmapRef ref = bb.toBitmap();
                    final Bitmap bmp = ref.getBitmap();
                    CacheManager.putBitmap(k, bmp);
                    if (callback != null) {
                        callback.decodeComplete(pageIndex, bmp);
                    }
                } catch (final Throwable th) {
                    Log.e(TAG, "Page " + pageIndex + " not rendered: " + th);
                } finally {
                    // Runs on success, failure and early return alike, so the same page and width
                    // can be requested again.
                    pending.remove(k);
                }
            }
        });
    }

    /** Drops the cached renderings of one page. */
    public void invalidatePage(final int pageIndex) {
        // The trailing colon keeps the prefix for page 1 from also matching the keys of pages 10
        // to 19.
        CacheManager.removeBitmaps(cacheKey + pageIndex + ":");
    }

    public void invalidateAll() {
        CacheManager.removeBitmaps(cacheKey);
    }

    /** Stops the worker and frees the document. */
    public void recycle() {
        final AbstractCodecDocument doc = document;
        // Cleared first so new decodePage calls return at once.
        document = null;
        invalidateAll();
        if (doc != null) {
            recycleOnWorker(doc);
        }
        // Tasks already queued, including the document free, still run; the executor takes no new
        // tasks, so the service is not used again after this.
        executor.shutdown();
    }
}
