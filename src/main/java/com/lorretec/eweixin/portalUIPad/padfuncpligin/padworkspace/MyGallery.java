/*
 * Gallery that tilts each child about the Y axis by its horizontal distance from the gallery
 * centre, using static transformations switched on in the constructor and a centre point cached on
 * each size change. The rotation and depth go into each child's Transformation matrix through a
 * shared Camera. A fling is turned into a single left or right key press, so it moves one item,
 * and every ACTION_UP is reported to an optional TouchUpListener before normal touch handling.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;
import com.lorretec.eweixin.portalUI.ad.TouchUpListener;

public class MyGallery extends Gallery {

    private String TAG = "MyGallery";
    /**
     * mCamera and mMatrix are used only by getTransformationMatrix; drawing uses camera.
     */
    private Camera mCamera = new Camera();
    private Matrix mMatrix = new Matrix();
    /**
     * Set in onSizeChanged and stays 0 before the first size is known.
     */
    private int galleryCenterPoint = 0;
    private Camera camera;

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed so the Gallery calls getChildStaticTransformation for each child.
        this.setStaticTransformationsEnabled(true);
        camera = new Camera();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        galleryCenterPoint = getGalleryCenterPoint();
    }

    @Override
    protected boolean getChildStaticTransformation(View child,
                                                   Transformation transformation) {
        final int childCenter = getViewCenterPoint(child);
        int rotationAngle = 0;
        if (childCenter == galleryCenterPoint) {
        } else {
            // Angle is the centre offset in child widths times 30, clamped to ±30; e.g. gallery
            // centre 400, child centre 300, width 200 gives (100 / 200) * 30 = 15. A zero width
            // gives an infinite float that casts to Integer.MAX_VALUE and clamps to 30.
            rotationAngle = (int) (((float) (galleryCenterPoint - childCenter) / child
                    .getWidth()) * 30);

            if (Math.abs(rotationAngle) > 30) {
                rotationAngle = (rotationAngle < 0) ? -30 : 30;
            }

        }
        transformation.clear();
        transformation.setTransformationType(Transformation.TYPE_MATRIX);
        // Every child must be an ImageView, or this cast throws ClassCastException.
        startTransformationItem((ImageView) child, rotationAngle, transformation);
        // Returning true tells the Gallery to apply the transformation when drawing the child.
        return true;
    }

    private void startTransformationItem(ImageView iv, int rotate,
                                         Transformation transformation) {

        Matrix imageMatrix = transformation.getMatrix();
        int rotateAngle = rotate;

        rotate = Math.abs(rotate);
        camera.save();
        // Depth depends on the angle: with the extra +100 the net z is -150 + 2 * |angle|, e.g.
        // -150 at 0 degrees and -90 at 30.
        float z = -250 + 2 * rotate;
        camera.translate(0.0f, 0.0f, 100.0f);
        camera.translate(0.0f, 0.0f, z);
        camera.rotateY(rotateAngle);
        camera.getMatrix(imageMatrix);
        // Moving the pivot to the view's centre before the camera matrix and back after rotates
        // the child around its middle, not its top-left corner.
        imageMatrix.preTranslate(-(iv.getWidth() / 2), -(iv.getHeight() / 2));
        imageMatrix.postTranslate(iv.getWidth() / 2, iv.getHeight() / 2);
        // Restoring after each child keeps translations and rotations from piling up across calls.
        camera.restore();
    }

    private int getGalleryCenterPoint() {
        int galleryWidth = getWidth();
        int galleryCenterPoint = galleryWidth / 2;
        return galleryCenterPoint;
    }

    private int getViewCenterPoint(View child) {
        int childWidth = child.getWidth();

        int viewCenterPoint = child.getLeft() + (childWidth / 2);
        return viewCenterPoint;
    }

    public TouchUpListener listener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener runs before the Gallery's own handling, and the event is still passed on,
        // returning its result.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.touchUpListener();
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnTouchUpListener(TouchUpListener listener) {
        this.listener = listener;
    }

    /**
     * 通过旋转的角度获取矩阵
     *
     * @param child
     * @param rotate
     */
    void getTransformationMatrix(View child, int rotate) {
        // Unlike startTransformationItem, the pivot x includes child.getLeft(), and the result is
        // left in the mMatrix field.
        int halfWidth = child.getLeft() + (child.getMeasuredWidth() >> 1);
        int halfHeight = child.getMeasuredHeight() >> 1;
        Log.e(TAG, "halfWidth = " + halfWidth
                + ",,halfHeight = " + halfHeight);
        mCamera.save();

        int z = -250 + 2 * Math.abs(rotate);
        mCamera.translate(0.0f, 0.0f, 100.0f);
        mCamera.translate(0.0f, 0.0f, z);
        mCamera.rotateY(rotate);
        mCamera.getMatrix(mMatrix);
        mMatrix.preTranslate(-halfWidth, -child.getHeight() / 2);
        mMatrix.postTranslate(halfWidth, child.getHeight() / 2);
        Log.e(TAG, "child.getWidth() / 2 = " + (child.getWidth() / 2) + ",,child.getHeight() / 2 = " + (child.getHeight() / 2));
        mCamera.restore();
    }

    private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        // True when the finger moved right, which onFling turns into the left key.
        return e2.getX() > e1.getX();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        // Move by a single item per fling instead of scrolling freely
        int keyCode;
        if (isScrollingLeft(e1, e2)) {
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        // Fling velocities are ignored and a null KeyEvent is passed, so each fling steps exactly
        // one item.
        onKeyDown(keyCode, null);
        return true;
    }

}
