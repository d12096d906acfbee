/*
 * Before each drop-down show on API 24 and later, resizes the popup so it spans from the bottom of
 * the anchor's visible area to the bottom of the display.
 */
package com.lorretec.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 修正Android 7.0上高度为MATCH_PARENT的PopupWindow用showAsDropDown时盖住整个屏幕的问题：
 * 弹出前把高度设为锚点下方到屏幕底部的距离。
 */
public class Android7PopupWindow extends PopupWindow {

    public Android7PopupWindow(Context context) {
        super(context);
    }

    public Android7PopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        fixHeight(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fixHeight(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void fixHeight(View anchor) {
        if (Build.VERSION.SDK_INT >= 24 && anchor != null) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: a 1920 px display with the anchor's visible bottom at 300 gives a height of
            // 1620. The new height stays for later shows, and a zero or negative result leaves the
            // current height unchanged.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            if (height > 0) {
                setHeight(height);
            }
        }
    }
}
