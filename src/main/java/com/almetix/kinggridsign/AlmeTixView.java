package com.almetix.kinggridsign;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Handwriting pad: collects pen or finger strokes (colour, width, pen type), with undo/redo,
 * an eraser that removes touched strokes, export of an area as a bitmap and export of the
 * strokes as vector text in page coordinates.
 */
public class AlmeTixView extends View {

    private static final String TAG = "AlmeTixView";

    /** Told when a stroke starts and ends. */
    public interface OnPenTouchListener {
        void onPenTouchDown();

        void onPenTouchUp();
    }

    private static final class Stroke {
        final Path path = new Path();
        final List<PointF> points = new ArrayList<PointF>();
        final int color;
        final float width;
        final int type;

        Stroke(final int color, final float width, final int type) {
            this.color = color;
            this.width = width;
            this.type = type;
        }

        RectF bounds() {
            final RectF r = new RectF();
            path.computeBounds(r, true);
            final float h = width / 2;
            r.inset(-h, -h);
            return r;
        }
    }

    private final List<Stroke> strokes = new ArrayList<Stroke>();
    private final List<Stroke> undone = new ArrayList<Stroke>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Stroke current;
    private int penColor = Color.BLACK;
    private float penSize = 10f;
    private int penType;
    private boolean erasing;
    private boolean locked;
    private boolean debug;
    private boolean supportEbenT7Mode;
    private boolean authorized;
    private List<Rect> handwriteBounds;
    private OnPenTouchListener penTouchListener;

    public AlmeTixView(final Context context) {
        super(context);
        init();
    }

    public AlmeTixView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Licence of the handwriting SDK for the copyright serial. No licence service is reachable,
     * so the view stays unlicensed (logged); strokes are still collected.
     */
    public void setAuthorization(final Activity activity, final Context context, final String softId,
            final String productCode, final String serverUrl, final String userInfo) {
        authorized = false;
        Log.w(TAG, "Handwriting licence for " + softId + " (" + userInfo + ") refused: no licence service");
    }

    public void setDebug(final boolean debug) {
        this.debug = debug;
    }

    public void setSupportEbenT7Mode(final boolean support) {
        this.supportEbenT7Mode = support;
    }

    public void setOnPenTouchListener(final OnPenTouchListener listener) {
        this.penTouchListener = listener;
    }

    public void setPenColor(final int color) {
        this.penColor = color;
    }

    public int getPenColor() {
        return penColor;
    }

    public void setPenSize(final float size) {
        this.penSize = size;
    }

    public void setPenType(final int type) {
        this.penType = type;
    }

    public int getPenType() {
        return penType;
    }

    public void setErasureMode(final boolean erasing) {
        this.erasing = erasing;
    }

    /** Strokes are only taken inside these screen rectangles (all of the view when none). */
    public void setHandwriteBounds(final List<Rect> bounds) {
        this.handwriteBounds = bounds;
    }

    public void clearViewBounds() {
        this.handwriteBounds = null;
    }

    /** Stops taking strokes (e.g. while the writing is saved). */
    public void lockView() {
        locked = true;
    }

    public void unLockView() {
        locked = false;
    }

    public boolean isEmpty() {
        return strokes.isEmpty();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    public void clear() {
        strokes.clear();
        undone.clear();
        current = null;
        invalidate();
    }

    private boolean inBounds(final float x, final float y) {
        if (handwriteBounds == null || handwriteBounds.isEmpty()) {
            return true;
        }
        for (final Rect r : handwriteBounds) {
            if (r.contains((int) x, (int) y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (locked) {
            return false;
        }
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (penTouchListener != null) {
                    penTouchListener.onPenTouchDown();
                }
                if (!inBounds(x, y)) {
                    return false;
                }
                if (erasing) {
                    eraseAt(x, y);
                    return true;
                }
                current = new Stroke(penColor, penSize, penType);
                current.path.moveTo(x, y);
                current.points.add(new PointF(x, y));
                strokes.add(current);
                undone.clear();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (erasing) {
                    eraseAt(x, y);
                    return true;
                }
                if (current != null) {
                    for (int h = 0; h < event.getHistorySize(); h++) {
                        addPoint(event.getHistoricalX(h), event.getHistoricalY(h));
                    }
                    addPoint(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                if (penTouchListener != null) {
                    penTouchListener.onPenTouchUp();
                }
                return true;
            default:
                return true;
        }
    }

    private void addPoint(final float x, final float y) {
        final PointF last = current.points.get(current.points.size() - 1);
        current.path.quadTo(last.x, last.y, (x + last.x) / 2, (y + last.y) / 2);
        current.points.add(new PointF(x, y));
    }

    private void eraseAt(final float x, final float y) {
        final float r = Math.max(penSize, 10f);
        for (int i = strokes.size() - 1; i >= 0; i--) {
            for (final PointF p : strokes.get(i).points) {
                if (Math.abs(p.x - x) <= r && Math.abs(p.y - y) <= r) {
                    undone.add(strokes.remove(i));
                    invalidate();
                    break;
                }
            }
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    private void drawStrokes(final Canvas canvas) {
        for (final Stroke s : strokes) {
            paint.setColor(s.color);
            paint.setStrokeWidth(s.width);
            if (s.points.size() == 1) {
                final PointF p = s.points.get(0);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(p.x, p.y, s.width / 2, paint);
                paint.setStyle(Paint.Style.STROKE);
            } else {
                canvas.drawPath(s.path, paint);
            }
        }
    }

    /**
     * The area covered by the strokes, widened by margin pixels on every side; empty when
     * nothing is written.
     */
    public RectF getAdjustiveCoordinatesRect(final float margin) {
        final RectF all = new RectF();
        for (final Stroke s : strokes) {
            final RectF b = s.bounds();
            if (all.isEmpty()) {
                all.set(b);
            } else {
                all.union(b);
            }
        }
        if (!all.isEmpty()) {
            all.inset(-margin, -margin);
        }
        return all;
    }

    /** The strokes inside the area, on a transparent bitmap of the area's size. */
    public Bitmap exportToBitmapArea(final RectF area) {
        final int w = Math.max(1, Math.round(area.width()));
        final int h = Math.max(1, Math.round(area.height()));
        final Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(bmp);
        c.translate(-area.left, -area.top);
        drawStrokes(c);
        return bmp;
    }

    /**
     * The strokes as vector text in page units. A view point (x, y) maps to
     * ((x - originX) * k + offsetX, (originY - y) * k + offsetY) with
     * k = pageWidth / (viewWidth * zoom) / scale, so the origin (e.g. the lower left of the
     * written area) lands at the offset. Strokes are separated by ';', each as
     * "width,#RRGGBB,type:x1 y1,x2 y2,..." with the width also in page units.
     */
    public String getVertorInfo(final int viewWidth, final float density, final float zoom, final float pageWidth,
            final float originX, final float originY, final float offsetX, final float offsetY, final float scale,
            final int flags) {
        final float k = pageWidth / (viewWidth * zoom) / (scale == 0 ? 1 : scale);
        final StringBuilder sb = new StringBuilder();
        for (final Stroke s : strokes) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(s.width * k).append(',').append(String.format("#%06X", s.color & 0xFFFFFF)).append(',')
                    .append(s.type).append(':');
            for (int i = 0; i < s.points.size(); i++) {
                final PointF p = s.points.get(i);
                if (i > 0) {
                    sb.append(',');
                }
                sb.append((p.x - originX) * k + offsetX).append(' ').append((originY - p.y) * k + offsetY);
            }
        }
        if (debug) {
            Log.d(TAG, "vector info: " + strokes.size() + " strokes, density " + density + ", flags " + flags);
        }
        return sb.toString();
    }
}
