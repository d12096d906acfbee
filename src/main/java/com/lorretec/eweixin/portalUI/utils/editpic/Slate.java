/*
 * A freehand drawing surface that paints strokes directly into an offscreen ARGB bitmap the size
 * of the view; onDraw only copies that bitmap to the screen and adds an optional debug circle.
 * Each touch-down pushes a snapshot of the bitmap onto an undo stack capped at MAX_UNDO, and undo
 * restores the newest snapshot. Stroke width comes from touch pressure mapped between penMin and
 * penMax, except for the marker type, which always uses penMax. Pen color and type are read at
 * touch-down through preparePaint, so changes take effect from the next stroke. The bitmap exists
 * only after the first non-zero size; before that, drawing and loading do nothing and export
 * returns null.
 */
package com.lorretec.eweixin.portalUI.utils.editpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 手写画板：笔迹画在与视图同大的离屏位图上。笔宽在最小和最大值之间随压力变化；
 * 笔型 {@link #TYPE_FOUNTAIN_PEN}（压感）、{@link #TYPE_MARKER}（恒定粗细）、{@link #TYPE_AIRBRUSH}（半透明）。
 * 支持撤销最近若干笔、载入图片、导出位图；调试标志非 0 时显示触点。
 */
public class Slate extends View {

    public static final int TYPE_FOUNTAIN_PEN = 0;
    public static final int TYPE_MARKER = 1;
    public static final int TYPE_AIRBRUSH = 2;

    /**
     * Undo keeps at most this many full-size bitmap copies, and the oldest is recycled when the
     * limit is exceeded.
     */
    private static final int MAX_UNDO = 10;

    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<Bitmap> undoStack = new ArrayList<Bitmap>();

    private int penColor = Color.BLACK;
    private int penType = TYPE_FOUNTAIN_PEN;
    private float penMin = 2f;
    private float penMax = 12f;
    private int debugFlags = 0;
    /**
     * Whether anything has been drawn or loaded. clear sets it, and undo recomputes it.
     */
    private boolean empty = true;
    /**
     * The previous point and width of the current stroke; drawSegment uses them to join
     * consecutive segments.
     */
    private float lastX, lastY, lastWidth;
    private float debugX = -1, debugY = -1;

    public Slate(Context context) {
        this(context, null);
    }

    public Slate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Slate(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        debugPaint.setColor(Color.RED);
        debugPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // A new bitmap is created on every resize, and the old contents are copied to its top-left
        // corner. Shrinking crops the old image, and growing leaves the new area transparent.
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        if (bitmap != null) {
            newCanvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }
        bitmap = newBitmap;
        bitmapCanvas = newCanvas;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void setPenType(int type) {
        penType = type;
    }

    public void setPenSize(float min, float max) {
        penMin = min;
        // max is raised to at least min, so the width never decreases as pressure rises.
        penMax = Math.max(min, max);
    }

    public int getDebugFlags() {
        return debugFlags;
    }

    public void setDebugFlags(int flags) {
        debugFlags = flags;
        invalidate();
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * 清空画板和撤销记录
     */
    public void clear() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        undoStack.clear();
        empty = true;
        invalidate();
    }

    /**
     * 撤销最近一笔
     */
    public void undo() {
        if (undoStack.isEmpty() || bitmap == null) {
            return;
        }
        Bitmap previous = undoStack.remove(undoStack.size() - 1);
        // Replaces the bitmap with the snapshot instead of drawing on top of it, because each
        // snapshot holds the whole image.
        bitmap.eraseColor(Color.TRANSPARENT);
        bitmapCanvas.drawBitmap(previous, 0, 0, bitmapPaint);
        previous.recycle();
        // Once the stack is empty, the pixels are checked, because after entries beyond MAX_UNDO
        // were dropped the oldest remaining snapshot may not be blank.
        empty = undoStack.isEmpty() && isBitmapBlank();
        invalidate();
    }

    /**
     * 把图片按比例居中画到画板上
     */
    public void paintBitmap(Bitmap bits) {
        if (bits == null || bitmapCanvas == null) {
            return;
        }
        // Loading an image can be undone like a stroke.
        pushUndo();
        RectF src = new RectF(0, 0, bits.getWidth(), bits.getHeight());
        RectF dst = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix m = new Matrix();
        // CENTER keeps the aspect ratio: a 200x100 image on a 400x400 slate is scaled by 2 to
        // 400x200 and placed at y 100.
        m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        bitmapCanvas.drawBitmap(bits, m, bitmapPaint);
        empty = false;
        invalidate();
    }

    /**
     * 导出当前画面的副本；withBackground 为 true 时垫白色背景
     */
    public Bitmap copyBitmap(boolean withBackground) {
        if (bitmap == null) {
            return null;
        }
        Bitmap copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(copy);
        if (withBackground) {
            c.drawColor(Color.WHITE);
        }
        c.drawBitmap(bitmap, 0, 0, bitmapPaint);
        return copy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }
        // debugX stays -1 until the first touch, so the circle appears only after touching.
        if (debugFlags != 0 && debugX >= 0) {
            canvas.drawCircle(debugX, debugY, lastWidth + 10, debugPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first layout there is no bitmap, and returning false lets the touch go to
        // other views.
        if (bitmapCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        float width = strokeWidth(event.getPressure());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The snapshot is taken before the first dot, so one undo removes the whole
                // stroke.
                pushUndo();
                preparePaint();
                lastX = x;
                lastY = y;
                lastWidth = width;
                strokePaint.setStrokeWidth(width);
                bitmapCanvas.drawPoint(x, y, strokePaint);
                empty = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Batched historical samples are drawn in order before the current one, so fast
                // movements stay continuous and keep their pressure.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    drawSegment(event.getHistoricalX(i), event.getHistoricalY(i),
                            strokeWidth(event.getHistoricalPressure(i)));
                }
                drawSegment(x, y, width);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawSegment(x, y, width);
                break;
            default:
                break;
        }
        debugX = x;
        debugY = y;
        invalidate();
        return true;
    }

    private void preparePaint() {
        strokePaint.setColor(penColor);
        if (penType == TYPE_AIRBRUSH) {
            // An alpha of 0x40 out of 0xFF is about 25% opacity. For the other types, the setColor
            // call above restores the color's own alpha.
            strokePaint.setAlpha(0x40);
        }
    }

    private float strokeWidth(float pressure) {
        if (penType == TYPE_MARKER) {
            return penMax;
        }
        // Pressure is clamped to the range 0..1 and then mapped linearly; with min 2 and max 12, a
        // pressure of 0.5 gives 7.
        float p = Math.max(0f, Math.min(1f, pressure));
        return penMin + (penMax - penMin) * p;
    }

    private void drawSegment(float x, float y, float width) {
        // 粗细在两点之间平滑过渡
        float w = (lastWidth + width) / 2;
        strokePaint.setStrokeWidth(w);
        bitmapCanvas.drawLine(lastX, lastY, x, y, strokePaint);
        lastX = x;
        lastY = y;
        lastWidth = width;
    }

    private void pushUndo() {
        if (bitmap == null) {
            return;
        }
        // The snapshot is a full immutable copy of the current pixels, taken before the change is
        // drawn.
        undoStack.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        if (undoStack.size() > MAX_UNDO) {
            undoStack.remove(0).recycle();
        }
    }

    private boolean isBitmapBlank() {
        int[] pixels = new int[bitmap.getWidth()];
        // Scans only rows 0, 4, 8 and so on, and returns false at the first pixel with non-zero
        // alpha.
        for (int row = 0; row < bitmap.getHeight(); row += 4) {
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, row, bitmap.getWidth(), 1);
            for (int p : pixels) {
                if (Color.alpha(p) != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
