/*
 * A FrameLayout button holding one centred TextView. Given a text resource id, that view shows a
 * 28 dp icon above a small grey label. Given 0 for text, the icon becomes the background of a 30
 * dp square. The text id is kept as the view tag, and it is 0 for icon only.
 */
package com.lorretec.eweixin.commonUI.PDF;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

public class MyButton extends FrameLayout {
    private static final String TAG = "MyButton";


    /**
     * The inflation constructor adds no child. A later setIcon call supplies the icon only view.
     */
    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyButton(Context context, int icon, int text) {
        super(context);
        setBackgroundResource(R.drawable.kg_btn_bg_selector);
        setIconAndText(icon, text);
    }

    /**
     * Passing 0 as text selects the icon only branch. Each call appends another child through
     * addView.
     */
    public void setIcon(int icon) {
        setIconAndText(icon, 0);
    }

    private void setIconAndText(int icon, int text) {
        setTag(text);
        TextView iconview = new TextView(getContext());
        iconview.setEnabled(false);
        LayoutParams uplp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        uplp.gravity = Gravity.CENTER;
        // 0 is the marker for no label. Otherwise both icon and text are read as resource ids.
        if (text != 0) {
            Drawable drawable = getResources().getDrawable(icon);
            // Bounds are set by hand because setCompoundDrawables draws with the drawable's own
            // bounds, here 28 dp square.
            drawable.setBounds(0, 0, AndroidUtil.dip2px(getContext(), 28f), AndroidUtil.dip2px(getContext(), 28f));
            iconview.setCompoundDrawables(null, drawable, null, null);
            iconview.setBackgroundResource(android.R.color.transparent);
            iconview.setTextColor(Color.GRAY);
            iconview.setPadding(1, 1, 1, 1);
            iconview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            iconview.setText(getContext().getString(text));
        } else {
            iconview.setBackgroundResource(icon);
            // Overrides the wrap_content size, so the icon background fills a fixed 30 dp square.
            uplp.width = uplp.height = AndroidUtil.dip2px(getContext(), 30f);
        }

        addView(iconview, uplp);
    }


}
