/*
 * Adds zoom and pan to an ImageView by taking over its touch events and layout changes. The drawn
 * matrix is the base fit-center matrix followed by the supplementary matrix that gestures change.
 * Every change passes through checkAndDisplayMatrix, which centers or clamps the image and then
 * applies the matrix. Scale always means the supplementary scale, so 1 is the fitted size.
 * update() rebuilds the base matrix and clears any zoom whenever the image or the view bounds
 * change.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 给 ImageView 加上缩放手势：双指缩放、双击放大/复原、拖动，以及单击图片/单击视图回调。
 * 图片先按 FIT_CENTER 摆放（基础矩阵），手势改变的是叠加在其上的补充矩阵。
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * Scale limits relative to the fitted size; double tap cycles through these three.
     */
    public static final float MIN_SCALE = 1.0f;
    public static final float MID_SCALE = 2.0f;
    public static final float MAX_SCALE = 3.0f;

    /** 单击图片区域时回调，x/y 为点在图片中的相对位置（0~1） */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /** 单击视图（含图片外区域）时回调，x/y 为视图坐标 */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array reused by getScale(), so getScale is not safe to call from two threads at
     * once.
     */
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private View.OnLongClickListener longClickListener;
    private boolean zoomable = true;

    public PhotoViewAttacher(ImageView view) {
        this.imageView = view;
        view.setOnTouchListener(this);
        view.addOnLayoutChangeListener(this);
        view.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Skips the step when already at a limit and still moving past it. Otherwise it
                // clamps: scale 2.8 with factor 1.2 gives 3.36, capped at 3, so the factor becomes
                // 3/2.8 ≈ 1.07.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                    factor = target / scale;
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scrolls during a pinch are ignored, so a pinch does not also pan the image.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-dx, -dy);
                checkAndDisplayMatrix();
                ViewParent parent = imageView.getParent();
                if (parent != null) {
                    // 已经拖到图片边缘时把事件交还给父视图（如 ViewPager 翻页）
                    RectF rect = getDisplayRect();
                    // dx < 0 means the finger moves right; with the left edge already visible, the
                    // view is at its edge. A missing drawable also counts as being at the edge.
                    boolean atEdge = rect == null || (dx < 0 && rect.left >= 0) || (dx > 0 && rect.right <= imageView.getWidth());
                    // The parent may take over at an edge or when the image is not zoomed;
                    // otherwise this view keeps the gesture.
                    parent.requestDisallowInterceptTouchEvent(!atEdge && getScale() > MIN_SCALE);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Double tap cycles through 2x, then 3x, then back to 1x, centered on the tap.
                if (scale < MID_SCALE) {
                    zoomTo(MID_SCALE, e.getX(), e.getY());
                } else if (scale < MAX_SCALE) {
                    zoomTo(MAX_SCALE, e.getX(), e.getY());
                } else {
                    zoomTo(MIN_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Gives the position within the image: with the image at left 100 and width
                    // 400, a tap at x 300 reports 0.5.
                    photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                // Taps outside the image, or taps with no photo listener, go to the view listener
                // with view coordinates.
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(imageView);
                }
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        update();
    }

    public float getScale() {
        suppMatrix.getValues(values);
        // Reads the length of the scaled x axis, so the result stays right under rotation as well;
        // a reset matrix gives 1.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** 缩放到 scale 倍（相对适配屏幕的大小），以 (focalX, focalY) 为中心 */
    public void zoomTo(float scale, float focalX, float focalY) {
        // The target is clamped to 1..3, and the factor is taken relative to the current scale, so
        // zoomTo(2) at scale 1.5 scales by about 1.33.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float factor = target / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        checkAndDisplayMatrix();
    }

    /** 图片或视图大小变了：重新计算基础矩阵并复原缩放 */
    public void update() {
        // Zoom is lost: the base matrix is rebuilt and the supplementary matrix is cleared.
        updateBaseMatrix(imageView.getDrawable());
        suppMatrix.reset();
        imageView.setImageMatrix(getDrawMatrix());
    }

    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The rectangle is the drawable's own size mapped through the current draw matrix, in view
        // coordinates.
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When zoom is off or there is no image, returning false leaves the touch to the view's
        // normal handling.
        if (!zoomable || imageView.getDrawable() == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // Holds the parent off from the first touch; onScroll releases it at edges.
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Both detectors see every event, and the event is always consumed.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only real bounds changes rebuild the fit; a layout pass with the same bounds keeps the
        // zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    private Matrix getDrawMatrix() {
        // Reuses one shared matrix, so each call overwrites the result of the previous one.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private void updateBaseMatrix(Drawable d) {
        baseMatrix.reset();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // With no drawable or a zero size, the base matrix stays identity.
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, vw, vh);
        // Fits and centers the image: 1000x500 in a 500x500 area scales by 0.5 to 500x250, placed
        // from top 125.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    /** 限制平移：图片比视图小时居中，比视图大时不露出边缘 */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int vw = imageView.getWidth();
            int vh = imageView.getHeight();
            float dx = 0, dy = 0;
            // An image no taller than the view is centered: view height 800 with image height 400
            // at top 100 gives dy 100, so the top lands at 200.
            if (rect.height() <= vh) {
                dy = (vh - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            if (rect.width() <= vw) {
                dx = (vw - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            // The correction goes into the supplementary matrix, so later gestures start from the
            // corrected position.
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }
}
