/*
 * Builds an in-memory BMP file from an Android bitmap: a 54-byte header followed by rows of blue,
 * green, red bytes. Multi-byte header fields go through putInt, which writes little-endian. Pixel
 * rows are copied one at a time from the bitmap, from the bottom row up.
 */
package com.almetix.iapppdf.company.common;

import android.graphics.Bitmap;

/**
 * Encodes a page bitmap as a 24-bit uncompressed Windows BMP file.
 */
public class PDFPageToBMP {

    public byte[] createBMPBuffer(final Bitmap bitmap) {
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        // Each row is padded to a multiple of 4 bytes, e.g. w = 5 gives 15 + 3 = 18, and 18 & ~3 =
        // 16.
        final int rowSize = (w * 3 + 3) & ~3;
        final int imageSize = rowSize * h;
        // The pixel data starts after a 14-byte file header and a 40-byte info header.
        final int fileSize = 54 + imageSize;
        final byte[] out = new byte[fileSize];
        out[0] = 'B';
        out[1] = 'M';
        putInt(out, 2, fileSize);
        putInt(out, 10, 54);
        putInt(out, 14, 40);
        putInt(out, 18, w);
        // A positive height means rows are stored from the bottom up, which is why the loop reads
        // bitmap row h - 1 - y.
        putInt(out, 22, h);
        out[26] = 1;
        out[28] = 24;
        putInt(out, 34, imageSize);
        putInt(out, 38, 2835);
        putInt(out, 42, 2835);
        final int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, h - 1 - y, w, 1);
            int p = 54 + y * rowSize;
            for (int x = 0; x < w; x++) {
                final int c = row[x];
                // Bytes are written blue first, then green, then red; alpha is dropped, and the
                // padding bytes stay 0 from the array allocation.
                out[p++] = (byte) (c & 0xFF);
                out[p++] = (byte) ((c >> 8) & 0xFF);
                out[p++] = (byte) ((c >> 16) & 0xFF);
            }
        }
        return out;
    }

    private static void putInt(final byte[] b, final int off, final int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }
}
