package com.elnovex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elnovex.penpanel.PenPanel;

/**
 * A pen or colour swatch of the pen picker. It is a pen itself: it holds the pen's index, name,
 * colour and width.
 */
public class PenImageView extends ImageView implements PenPanel.Pen {
    private int mPenIndex;
    private String mPenName = "";
    private int mPenColor = 0xff000000;
    private float mPenWidth = 2.0f;

    public PenImageView(Context context) {
        super(context);
    }

    public PenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PenImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getPenIndex() {
        return mPenIndex;
    }

    public void setPenIndex(int index) {
        mPenIndex = index;
    }

    @Override
    public String getPenName() {
        return mPenName;
    }

    public void setPenName(String name) {
        mPenName = name == null ? "" : name;
    }

    @Override
    public int getPenColor() {
        return mPenColor;
    }

    public void setPenColor(int color) {
        mPenColor = color;
        invalidate();
    }

    @Override
    public float getPenWidth() {
        return mPenWidth;
    }

    public void setPenWidth(float width) {
        mPenWidth = width;
        invalidate();
    }
}
