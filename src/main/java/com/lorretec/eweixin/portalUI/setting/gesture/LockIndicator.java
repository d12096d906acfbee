/*
 * Draws a 3-by-3 grid of small circles. Circles whose 1-based number appears in the current path
 * string are filled, and the rest are outlined. setPath stores the string and invalidates the
 * view. onDraw recomputes the layout from the current size on every pass, so the grid fits
 * whatever size the parent assigns.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 设置手势密码时顶部的小九宫格，显示刚画出的图案（经过的点实心，其余空心）。
 */
public class LockIndicator extends View {

    /**
     * The grid is NUM by NUM cells. Dots are numbered 1 to NUM*NUM, row by row, starting at the
     * top left.
     */
    private static final int NUM = 3;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String lockPassStr = "";

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(density);
        normalPaint.setColor(Color.GRAY);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(Color.rgb(0x2b, 0x9b, 0xf0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 40dp square. resolveSize lets an exact spec, or a smaller at-most
        // spec, from the parent override it.
        int def = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cells are square and sized from the shorter side, and the offsets center the grid; e.g.
        // a 120x90 px view gives cell 30, offsetX 15 and offsetY 0.
        float cell = Math.min(getWidth(), getHeight()) / (float) NUM;
        float radius = cell / 4;
        float offsetX = (getWidth() - cell * NUM) / 2;
        float offsetY = (getHeight() - cell * NUM) / 2;
        for (int i = 0; i < NUM * NUM; i++) {
            float cx = offsetX + (i % NUM) * cell + cell / 2;
            float cy = offsetY + (i / NUM) * cell + cell / 2;
            // Index i is checked as the digit i+1. Membership is a substring test, so the order of
            // points and any repeats in the path do not change what is drawn.
            boolean selected = lockPassStr.indexOf(String.valueOf(i + 1)) >= 0;
            canvas.drawCircle(cx, cy, radius, selected ? selectedPaint : normalPaint);
        }
    }

    /**
     * 显示图案，path 为经过的点编号串（1~9），空串清空
     */
    public void setPath(String path) {
        lockPassStr = path == null ? "" : path;
        invalidate();
    }
}
