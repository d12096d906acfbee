/*
 * A FrameLayout that paints a white rounded rectangle with a drop shadow behind its children. The
 * constructor widens the padding by the shadow radius so the children stay inside the rectangle.
 * onDraw paints the rectangle before calling super, so the children draw over it.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带圆角阴影的容器（音视频通话悬浮窗使用）：在子视图下方画一层模糊阴影。
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float cornerRadius;
    private final float shadowRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2, cornerRadius is 16 px and shadowRadius is 8 px, and the shadow is offset 4
        // px downward.
        cornerRadius = 8 * density;
        shadowRadius = 4 * density;
        int pad = (int) shadowRadius;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, 0, shadowRadius / 2, Color.argb(0x55, 0, 0, 0));
        // Software rendering makes the paint's shadow layer render for the rounded rectangle.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw by default; without this call the rectangle and its shadow
        // would never appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by shadowRadius on every side, which leaves room for the blur
        // inside the view bounds.
        rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        super.onDraw(canvas);
    }
}
