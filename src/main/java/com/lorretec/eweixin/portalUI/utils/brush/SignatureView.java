/*
 * Collects the strokes of one handwritten character into a single Path. When the pen stays up for
 * COMPLETE_DELAY ms, the path is cropped into a transparent bitmap and passed to the listener.
 * Each ACTION_DOWN cancels the pending completion, so strokes started within the delay belong to
 * the same character. completeTask runs on the Handler of the thread that created the view.
 * clearCanvas discards the character without a callback, and onDetachedFromWindow cancels any
 * pending completion.
 */
package com.lorretec.eweixin.portalUI.utils.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板（逐字书写）：手指写一个字，停笔约 0.8 秒后把该字的笔画裁剪成图片交给
 * {@link OnTextCompleteListener}，然后清空画板继续写下一个字。
 */
public class SignatureView extends View {

    private static final long COMPLETE_DELAY = 800;
    /**
     * Extra pixels kept around the stroke edge when cropping.
     */
    private static final int MARGIN = 8;

    /**
     * 一个字写完时回调，value 为裁剪后的字图（透明背景）
     */
    public interface OnTextCompleteListener {
        void onComplete(Bitmap value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private final Handler handler = new Handler();
    private OnTextCompleteListener listener;
    private float lastX, lastY;
    /**
     * True once a stroke has started since the last reset; completeText does nothing while it is
     * false.
     */
    private boolean hasStroke = false;

    private final Runnable completeTask = new Runnable() {
        @Override
        public void run() {
            completeText();
        }
    };

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        // The default width is 20 raw pixels, not scaled by density.
        paint.setStrokeWidth(20);
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.listener = listener;
    }

    public void setPenColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setPenSize(int size) {
        paint.setStrokeWidth(size);
        invalidate();
    }

    /**
     * 清空正在书写的字（不回调）
     */
    public void clearCanvas() {
        handler.removeCallbacks(completeTask);
        path.reset();
        hasStroke = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(completeTask);
                path.moveTo(x, y);
                // 单点也要画出一个点
                path.lineTo(x + 0.1f, y + 0.1f);
                lastX = x;
                lastY = y;
                hasStroke = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the previous point as the control point and the midpoint to the new point
                // as the end point, which smooths the line; e.g. last (0,0) and new (10,4) curve
                // toward (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                // Starts the completion countdown. A new touch-down before it fires removes it,
                // and the character continues.
                handler.postDelayed(completeTask, COMPLETE_DELAY);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 把当前字裁剪成图片并回调，然后清空
     */
    private void completeText() {
        if (!hasStroke) {
            return;
        }
        path.computeBounds(bounds, true);
        // Expands the path bounds by half the stroke width plus MARGIN and clamps the result to
        // the view; a width of 20 gives 18, so bounds.left 50 becomes a crop starting at 32.
        float half = paint.getStrokeWidth() / 2 + MARGIN;
        int left = (int) Math.max(0, bounds.left - half);
        int top = (int) Math.max(0, bounds.top - half);
        int right = (int) Math.min(getWidth(), bounds.right + half);
        int bottom = (int) Math.min(getHeight(), bounds.bottom + half);
        // When no listener is set or the crop is empty, nothing is rendered, but the character is
        // still cleared below.
        if (right > left && bottom > top && listener != null) {
            Bitmap bitmap = Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Shifts drawing so the crop's top-left corner lands at the bitmap origin.
            canvas.translate(-left, -top);
            canvas.drawPath(path, paint);
            listener.onComplete(bitmap);
        }
        path.reset();
        hasStroke = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(completeTask);
        super.onDetachedFromWindow();
    }
}
