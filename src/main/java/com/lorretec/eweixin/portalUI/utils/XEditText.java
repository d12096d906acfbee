/*
 * EditText that reports taps on its left or right compound drawable to separate listeners.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class XEditText  extends  EditText {
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;

    private DrawableLeftListener mLeftListener;
    private DrawableRightListener mRightListener;

    public void setDrawableLeftListener(DrawableLeftListener listener) {
        this.mLeftListener = listener;
    }
    public void setDrawableRightListener(DrawableRightListener listener) {
        this.mRightListener = listener;
    }

    public XEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs,android.R.attr.editTextStyle);
    }
    public XEditText(Context context) {
        this(context, null);
    }

    /**
     * Only ACTION_UP is checked, so DOWN and MOVE events still reach the EditText.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mLeftListener != null && getCompoundDrawables()[DRAWABLE_LEFT] != null) {
                // The left zone is the total left padding, which includes the drawable. It is
                // checked first, and a hit consumes the event.
                if (event.getX() < getTotalPaddingLeft()) {
                    mLeftListener.onDrawableLeftClick(this);
                    return true;
                }
            }
            if (mRightListener != null && getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                // The right zone starts at width minus total right padding. Example: width 600 and
                // padding 80 means x greater than 520 triggers it.
                if (event.getX() > (getWidth() - getTotalPaddingRight())) {
                    mRightListener.onDrawableRightClick(this);
                    return true;
                }
            }
        }
        // Taps outside both zones, or with no listener or drawable set, fall through to normal
        // EditText handling.
        return super.onTouchEvent(event);
    }

    public static interface DrawableLeftListener {
        public void onDrawableLeftClick(View view);
    }
    public static interface DrawableRightListener {
        public void onDrawableRightClick(View view);
    }
}
