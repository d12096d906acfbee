package com.almetix.iapppdf.common.bitmaps;

import android.graphics.Bitmap;

/**
 * A bitmap handed out by {@link ByteBufferBitmap#toBitmap()}; the holder recycles it when done.
 */
public class BitmapRef {

    private Bitmap bitmap;

    BitmapRef(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
