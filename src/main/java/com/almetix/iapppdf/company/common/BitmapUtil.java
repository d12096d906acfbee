/*
 * Makes bitmaps for signature and stamp images: scaled copies, text drawn from an edit field, a
 * time mark on a copy, and an image stacked above a text bitmap. The methods leave their inputs
 * unrecycled; recycle frees a bitmap once the caller is done with it.
 */
package com.almetix.iapppdf.company.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Bitmap helpers for handwriting and stamp images.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** The bitmap scaled by the factor in both directions. */
    public static Bitmap scaleBitmap(final Bitmap bitmap, final float scale) {
        if (bitmap == null) {
            return null;
        }
        final Matrix m = new Matrix();
        m.postScale(scale, scale);
        // Filtering smooths the scaled result; a factor of 2 turns 100 x 50 into 200 x 100.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** The text of the edit field drawn in its colour and size on a transparent bitmap. */
    public static Bitmap getTextBitmap(final EditText editText) {
        final String text = editText.getText().toString();
        final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(editText.getTextSize());
        paint.setColor(editText.getCurrentTextColor());
        // Trailing empty lines are dropped by split, so a final newline adds no height; an empty
        // field still gives one empty line.
        final String[] lines = text.split("\n");
        final Paint.FontMetrics fm = paint.getFontMetrics();
        // Descent minus the negative ascent, so each line spans the full glyph box without extra
        // leading.
        final float lineHeight = fm.descent - fm.ascent;
        float width = 1;
        for (final String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        // Width is the widest line and height one line height per line, each at least one pixel;
        // two lines of 40 px give 80 px.
        final Bitmap bmp = Bitmap.createBitmap((int) Math.ceil(width), Math.max(1, (int) Math.ceil(lineHeight * lines.length)),
                Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(bmp);
        for (int i = 0; i < lines.length; i++) {
            // Baselines sit at -ascent plus whole line heights, so the first line touches the top
            // edge.
            c.drawText(lines[i], 0, -fm.ascent + i * lineHeight, paint);
        }
        return bmp;
    }

    /** A copy of the bitmap with the signing time written small in its lower right corner. */
    public static Bitmap addWaterMark(final Bitmap src) {
        // A mutable copy is needed because a Canvas draws only into mutable bitmaps; src stays
        // untouched.
        final Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas c = new Canvas(out);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        // One twelfth of the image height but at least 10 px; a 240 px high image gets 20 px text.
        paint.setTextSize(Math.max(10, out.getHeight() / 12f));
        final String mark = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        final float w = paint.measureText(mark);
        // Right-aligned 4 px from the edge, starting at 0 when the mark is wider than the image.
        c.drawText(mark, Math.max(0, out.getWidth() - w - 4), out.getHeight() - 4, paint);
        return out;
    }

    /** The image with the text bitmap placed below it, on one transparent bitmap. */
    public static Bitmap groupBitmap(final Bitmap image, final Bitmap text) {
        // The wider width and the summed height; 300 x 200 over 250 x 40 gives 300 x 240, both
        // left-aligned.
        final int w = Math.max(image.getWidth(), text.getWidth());
        final int h = image.getHeight() + text.getHeight();
        final Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(out);
        c.drawBitmap(image, 0, 0, null);
        c.drawBitmap(text, 0, image.getHeight(), null);
        return out;
    }

    public static void recycle(final Bitmap bitmap) {
        // The isRecycled check lets the same bitmap be passed twice without error.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
