/*
 * Implemented by AbstractCache and ScrawlDrawable; ScrawlView checks for it before stopping
 * strokes on detach.
 */
package com.elnovex.util;

/**
 * An object holding resources (bitmaps, listeners, native handles) that are released by dispose().
 */
public interface Disposable {
    void dispose();
}
