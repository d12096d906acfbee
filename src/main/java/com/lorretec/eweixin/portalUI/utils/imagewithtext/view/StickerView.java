package com.lorretec.eweixin.portalUI.utils.imagewithtext.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴图层：盖在被编辑的图片上，可加入多张贴图（图形、文字图片）。
 * 单指拖动贴图，双指缩放、旋转；选中的贴图带虚框，点右上角的 × 删除。
 * 保存时用 {@link #drawStickers(Canvas, Matrix)} 把贴图画到原图上。
 */
public class StickerView extends View {

    private static final float DELETE_RADIUS_DP = 10;

    private static class Sticker {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        float[] corners() {
            float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
            matrix.mapPoints(pts);
            return pts;
        }

        boolean contains(float x, float y) {
            Matrix inverse = new Matrix();
            if (!matrix.invert(inverse)) {
                return false;
            }
            float[] p = {x, y};
            inverse.mapPoints(p);
            return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
        }
    }

    private final List<Sticker> stickers = new ArrayList<Sticker>();
    private Sticker current;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float deleteRadius;

    private float lastX, lastY;
    private float lastDistance, lastAngle;
    private boolean multiTouch = false;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2);
        framePaint.setPathEffect(new android.graphics.DashPathEffect(new float[]{10, 6}, 0));
        deletePaint.setColor(Color.RED);
        deleteRadius = DELETE_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 加入一张贴图，放在视图中央，较大时缩到视图宽度的一半
     */
    public void addBitImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Sticker s = new Sticker(bitmap);
        float scale = 1f;
        if (getWidth() > 0 && bitmap.getWidth() > getWidth() / 2) {
            scale = (getWidth() / 2f) / bitmap.getWidth();
        }
        s.matrix.postScale(scale, scale);
        s.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        stickers.add(s);
        current = s;
        invalidate();
    }

    public boolean isEmpty() {
        return stickers.isEmpty();
    }

    /**
     * 把全部贴图画到 canvas 上；viewToTarget 把本视图坐标变换到目标坐标（如原图坐标）
     */
    public void drawStickers(Canvas canvas, Matrix viewToTarget) {
        for (Sticker s : stickers) {
            Matrix m = new Matrix(s.matrix);
            if (viewToTarget != null) {
                m.postConcat(viewToTarget);
            }
            canvas.drawBitmap(s.bitmap, m, bitmapPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas, null);
        if (current != null) {
            float[] c = current.corners();
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(c[i * 2], c[i * 2 + 1], c[j * 2], c[j * 2 + 1], framePaint);
            }
            // 右上角删除按钮
            canvas.drawCircle(c[2], c[3], deleteRadius, deletePaint);
            float d = deleteRadius / 2;
            Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
            white.setColor(Color.WHITE);
            white.setStrokeWidth(3);
            canvas.drawLine(c[2] - d, c[3] - d, c[2] + d, c[3] + d, white);
            canvas.drawLine(c[2] - d, c[3] + d, c[2] + d, c[3] - d, white);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX(), y = event.getY();
                if (current != null) {
                    float[] c = current.corners();
                    if (Math.hypot(x - c[2], y - c[3]) <= deleteRadius * 1.5f) {
                        stickers.remove(current);
                        current = null;
                        invalidate();
                        return true;
                    }
                }
                current = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        current = stickers.remove(i);
                        stickers.add(current); // 选中的放到最上层
                        break;
                    }
                }
                lastX = x;
                lastY = y;
                multiTouch = false;
                invalidate();
                return current != null;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    multiTouch = true;
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                if (multiTouch && event.getPointerCount() >= 2) {
                    float dist = distance(event);
                    float ang = angle(event);
                    float cx = (event.getX(0) + event.getX(1)) / 2;
                    float cy = (event.getY(0) + event.getY(1)) / 2;
                    if (lastDistance > 0) {
                        float scale = dist / lastDistance;
                        current.matrix.postScale(scale, scale, cx, cy);
                    }
                    current.matrix.postRotate(ang - lastAngle, cx, cy);
                    lastDistance = dist;
                    lastAngle = ang;
                } else if (!multiTouch) {
                    current.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    private static float distance(MotionEvent e) {
        float dx = e.getX(0) - e.getX(1);
        float dy = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    /**
     * 保存前取消选中，避免虚框影响判断
     */
    public void clearSelection() {
        current = null;
        invalidate();
    }
}
