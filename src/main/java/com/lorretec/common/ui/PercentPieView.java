/*
 * Draws a ring chart in which each value takes an arc proportional to its share of the sum of
 * non-negative values, starting at the top and running clockwise. setData, setSize and
 * setCircleWidth only store state and request a redraw. onDraw recomputes the total and every arc
 * from that state on each pass.
 */
package com.lorretec.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形占比图：每个数值按其在总和中的比例画一段圆环。
 */
public class PercentPieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The arrays passed to setData are kept by reference, so later changes to them appear on the
     * next redraw.
     */
    private long[] values = new long[0];
    private int[] colors = new int[0];
    /** 突出显示的段序号，-1表示不突出 */
    private int highlight = -1;
    /**
     * Zero or less leaves measuring to the parent's measure specs.
     */
    private int size = 0;
    private int circleWidth = 40;

    public PercentPieView(Context context) {
        super(context);
        init();
    }

    public PercentPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PercentPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
    }

    /** 图的直径(px) */
    public void setSize(int size) {
        this.size = size;
        // A new diameter changes the measured size, so layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    /** 圆环宽度(px) */
    public void setCircleWidth(int width) {
        this.circleWidth = width;
        invalidate();
    }

    /**
     * @param values 各段数值
     * @param colors 各段颜色
     * @param highlight 加粗显示的段序号，-1为不加粗
     */
    public void setData(long[] values, int[] colors, int highlight) {
        this.values = values == null ? new long[0] : values;
        this.colors = colors == null ? new int[0] : colors;
        this.highlight = highlight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (size > 0) {
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long total = 0;
        for (long v : values) {
            // Negative values count as zero, both here and in the sweep below.
            total += Math.max(0, v);
        }
        // When no value is positive nothing is drawn, which also avoids dividing by zero.
        if (total <= 0) {
            return;
        }
        int d = Math.min(getWidth(), getHeight());
        // The oval is inset by half the stroke plus 2 px so the ring stays inside the view. With
        // width 40 in a 200 px view the oval runs from 22 to 178. The highlighted stroke, 4 px
        // wider, grows 2 px per side and just reaches the edge.
        float half = circleWidth / 2f + 2;
        oval.set(half, half, d - half, d - half);
        float start = -90f;
        for (int i = 0; i < values.length; i++) {
            // Example: values {1, 3} give sweeps of 90 and 270 degrees, starting at -90, which is
            // twelve o'clock.
            float sweep = 360f * Math.max(0, values[i]) / total;
            // Segments without a matching color fall back to light gray.
            paint.setColor(i < colors.length ? colors[i] : 0xffcccccc);
            paint.setStrokeWidth(i == highlight ? circleWidth + 4 : circleWidth);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
