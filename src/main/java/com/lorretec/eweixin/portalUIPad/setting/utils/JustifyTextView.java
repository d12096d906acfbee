/*
 * Draws the text line by line itself instead of letting TextView draw it. Each line comes from the
 * view's Layout, so the layout still decides where lines break. A line that ends a paragraph is
 * drawn as it is at the left padding, and every other line is spread across the content width by
 * drawJustified. The running y starts at the top padding and grows by each line's height.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @Description: 两端对齐的TextView：除段落最后一行外，每行文字均匀铺满整行宽度。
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
        int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float lineY = getPaddingTop();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = text.substring(lineStart, lineEnd);
            // Layout baselines are measured from the layout's own top, so the baseline's offset
            // inside its line is added to the running y.
            float baseline = lineY + layout.getLineBaseline(i) - layout.getLineTop(i);
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            if (lastOfParagraph) {
                canvas.drawText(line.replace("\n", ""), getPaddingLeft(), baseline, paint);
            } else {
                drawJustified(canvas, line, baseline, viewWidth, paint);
            }
            lineY += layout.getLineBottom(i) - layout.getLineTop(i);
        }
    }

    /**
     * 把一行文字的剩余宽度平均分到每个字符之间
     */
    private void drawJustified(Canvas canvas, String line, float baseline, int viewWidth, TextPaint paint) {
        float lineWidth = paint.measureText(line);
        int gaps = line.length() - 1;
        if (gaps <= 0) {
            canvas.drawText(line, getPaddingLeft(), baseline, paint);
            return;
        }
        // Leftover width is shared evenly among the gaps between characters. For example, 5
        // characters measuring 90 px in a 100 px content width give 4 gaps of 2.5 px each. A line
        // wider than the content width gives a negative gap and packs its characters tighter.
        float extra = (viewWidth - lineWidth) / gaps;
        float x = getPaddingLeft();
        for (int i = 0; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            canvas.drawText(c, x, baseline, paint);
            x += paint.measureText(c) + extra;
        }
    }
}
