/*
 * Keeps pixels outside the Java heap in a direct buffer and moves them to and from Android bitmaps
 * by bulk copies. The buffer position is rewound after each copy, so the next copy starts at the
 * first pixel.
 */
package com.almetix.iapppdf.common.bitmaps;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Rendered page pixels kept in a direct ARGB_8888 byte buffer (4 bytes a pixel), so they can be
 * filled by a renderer and turned into Android bitmaps as needed.
 */
public class ByteBufferBitmap {

    final ByteBuffer pixels;
    final int width;
    final int height;

    public ByteBufferBitmap(final int width, final int height) {
        this.width = width;
        this.height = height;
        // Four bytes a pixel in native order, so a 1000 x 1400 page takes 5,600,000 bytes.
        this.pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
    }

    /** Copies the pixels of an ARGB_8888 bitmap. */
    public static ByteBufferBitmap get(final Bitmap bitmap) {
        // Other configs are converted first, as the buffer assumes four bytes a pixel; only that
        // temporary copy is recycled below, never the caller's bitmap.
        final Bitmap src = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap
                : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        final ByteBufferBitmap b = new ByteBufferBitmap(src.getWidth(), src.getHeight());
        src.copyPixelsToBuffer(b.pixels);
        b.pixels.rewind();
        if (src != bitmap) {
            src.recycle();
        }
        return b;
    }

    /** A new bitmap holding these pixels. */
    public BitmapRef toBitmap() {
        final Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels.rewind();
        bmp.copyPixelsFromBuffer(pixels);
        // Rewound again so a later toBitmap or renderer write starts at the beginning.
        pixels.rewind();
        return new BitmapRef(bmp);
    }
}
