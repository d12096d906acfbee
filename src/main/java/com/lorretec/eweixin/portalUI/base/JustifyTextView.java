/*
 * onDraw replaces TextView's own drawing of the text. For each layout line it either draws the
 * line as it is (the last line, or a line ending in a newline) or draws each character separately
 * with extra spacing so the line spans the padded width. Until a layout exists, it falls back to
 * the normal drawing.
 */
package com.lorretec.eweixin.portalUI.base;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端对齐的 TextView：除段落最后一行外，每行把多余宽度平均分到字符之间。
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        // The target width for justified lines is the content area between the left and right
        // padding.
        int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = text.substring(lineStart, lineEnd);
            float y = getPaddingTop() + layout.getLineBaseline(i);
            // A line ending in a newline, and the very last line, stay left aligned so short
            // paragraph endings are not spread across the whole width.
            boolean paragraphEnd = line.endsWith("\n") || i == layout.getLineCount() - 1;
            if (paragraphEnd) {
                // The newline is removed so no glyph is drawn for it.
                canvas.drawText(line.replace("\n", ""), getPaddingLeft(), y, paint);
            } else {
                drawJustifiedLine(canvas, line, y, viewWidth, paint);
            }
        }
    }

    private void drawJustifiedLine(Canvas canvas, String line, float y, int viewWidth, TextPaint paint) {
        float lineWidth = paint.measureText(line);
        // gaps counts the spaces between characters. A line of one character has none and is drawn
        // plainly, which also avoids a division by zero.
        int gaps = line.length() - 1;
        if (gaps <= 0) {
            canvas.drawText(line, getPaddingLeft(), y, paint);
            return;
        }
        // For example, a width of 300 px, 280 px of text and 11 characters give 10 gaps of 2 px
        // each.
        float extra = (viewWidth - lineWidth) / gaps;
        float x = getPaddingLeft();
        for (int i = 0; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            canvas.drawText(c, x, y, paint);
            // Each character advances by its own measured width plus that share, so the last
            // character ends close to the right edge.
            x += paint.measureText(c) + extra;
        }
    }
}
