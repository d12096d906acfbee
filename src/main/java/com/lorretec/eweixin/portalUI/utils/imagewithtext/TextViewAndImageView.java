/*
 * Frame layout that, when built with attributes (as during XML inflation), inflates its own layout
 * into itself and keeps the image and text children found by id; the context-only constructor
 * inflates nothing and leaves both fields null.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.se.kkplus.R;

public class TextViewAndImageView extends FrameLayout {
    private ImageView iv_imageview;
    private TextView tv_desc;

    public TextViewAndImageView(Context context) {
        super(context);
    }

    public TextViewAndImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.textinimagevie, this);
        iv_imageview = (ImageView) view.findViewById(R.id.iv);
        tv_desc = (TextView) view.findViewById(R.id.tv);
    }
}
