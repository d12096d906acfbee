/*
 * An ImageView that hands all touch handling and image placement to a PhotoViewAttacher created in
 * its constructor. Listener, zoom and scale calls are passed on to the attacher. Each image setter
 * tells the attacher to update, so the fit and the zoom are recalculated for the new image. The
 * scale type is always MATRIX, because the attacher positions the image through the image matrix.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放的图片视图（双指缩放、双击放大、拖动、单击回调），手势由 PhotoViewAttacher 处理。
 */
public class PhotoView extends ImageView {

    /**
     * Assigned only after the ImageView constructor returns; until then it is null.
     */
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // 触摸事件由 attacher 接管，长按也由它转发
        if (attacher != null) {
            attacher.setOnLongClickListener(l);
        } else {
            super.setOnLongClickListener(l);
        }
    }

    /**
     * 是否允许缩放手势（关闭时复原为适配大小）
     */
    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    public void zoomTo(float scale, float focalX, float focalY) {
        attacher.zoomTo(scale, focalX, focalY);
    }

    public float getScale() {
        return attacher.getScale();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Setters called from the ImageView constructor run before the attacher exists, so they
        // skip the update.
        if (attacher != null) {
            // A new image resets the zoom and fits the image to the view again.
            attacher.update();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // 缩放需要矩阵模式，其它模式一律忽略
        super.setScaleType(ScaleType.MATRIX);
    }
}
