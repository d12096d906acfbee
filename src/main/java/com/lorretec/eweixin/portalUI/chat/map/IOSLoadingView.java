/*
 * Draws a spinner of 12 spokes around the center and moves the brightest spoke one step every 80
 * ms. A posted Runnable advances headIndex and invalidates the view. It posts itself again only
 * while the view is visible and attached. restart() is called on attach and on every visibility
 * change, and it clears any pending tick first, so there is at most one queued tick.
 */
package com.lorretec.eweixin.portalUI.chat.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS 风格的加载圈：12 根辐条，颜色由深到浅依次旋转；只在可见时转动。
 */
public class IOSLoadingView extends View {

    private static final int SEGMENTS = 12;
    private static final long FRAME_DELAY = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int headIndex = 0;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Wraps after the last spoke, so head moves 0..11 and then back to 0.
            headIndex = (headIndex + 1) % SEGMENTS;
            invalidate();
            if (getVisibility() == VISIBLE && getWindowToken() != null) {
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public IOSLoadingView(Context context) {
        this(context, null);
    }

    public IOSLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IOSLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no size given, the view is 36dp square, for example 72px at density 2.
        int def = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = size / 2f;
        float inner = outer / 2f;
        // Spoke width is 1/12 of the size. At 72px: outer radius 36, inner radius 18, stroke 6.
        paint.setStrokeWidth(size / 12f);
        for (int i = 0; i < SEGMENTS; i++) {
            // 离当前头部越远越透明
            int distance = (headIndex - i + SEGMENTS) % SEGMENTS;
            // Alpha drops by distance*200/12 in integer math: distance 0 gives 255, 1 gives 239,
            // 11 gives 72.
            paint.setAlpha(255 - distance * 200 / SEGMENTS);
            canvas.save();
            canvas.rotate(i * 360f / SEGMENTS, cx, cy);
            // The line runs from the inner radius toward the edge, ending one stroke width short,
            // so the round cap stays inside the view.
            canvas.drawLine(cx, cy - inner, cx, cy - outer + paint.getStrokeWidth(), paint);
            canvas.restore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking so no callbacks are left queued after detach.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        restart();
    }

    private void restart() {
        // Clears any queued tick first, so repeated calls never start a second loop.
        removeCallbacks(ticker);
        if (getVisibility() == VISIBLE && getWindowToken() != null) {
            postDelayed(ticker, FRAME_DELAY);
        }
    }
}
