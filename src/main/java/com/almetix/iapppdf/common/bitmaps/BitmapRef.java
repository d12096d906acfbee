/*
 * Wraps a newly created bitmap for the caller; instances are made only from within this package.
 */
package com.almetix.iapppdf.common.bitmaps;

import android.graphics.Bitmap;

/**
 * A bitmap handed out by {@link ByteBufferBitmap#toBitmap()}; owned by the caller.
 */
public class BitmapRef {

    private final Bitmap bitmap;

    BitmapRef(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
