package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 带指示箭头的弹出窗口：显示在锚点视图下方，箭头（pointer）指向锚点中心。
 * The content is set with setContentView; the window wraps it under the pointer image.
 */
public class PointerPopupWindow extends PopupWindow {

    /**
     * 窗口相对锚点的对齐方式
     * DEFAULT: 窗口左边与锚点左边对齐；CENTER_FIX: 窗口中心对准锚点中心；
     * AUTO_OFFSET: 居中对齐，超出屏幕时向内平移。
     */
    public enum AlignMode {
        DEFAULT,
        CENTER_FIX,
        AUTO_OFFSET
    }

    private final Context context;
    private final LinearLayout container;
    private final ImageView pointerView;
    private final int width;
    private AlignMode alignMode = AlignMode.DEFAULT;

    public PointerPopupWindow(Context context, int width) {
        super(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.width = width;

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        pointerView = new ImageView(context);
        container.addView(pointerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setContentView(container);

        setFocusable(true);
        setOutsideTouchable(true);
        // 需要背景才能点外面消失
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 设置弹出内容（放在箭头下面）
     */
    @Override
    public void setContentView(View contentView) {
        if (container == null) {
            // called from the PopupWindow constructor
            super.setContentView(contentView);
            return;
        }
        while (container.getChildCount() > 1) {
            container.removeViewAt(1);
        }
        if (contentView != null) {
            container.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPointerImageRes(int resId) {
        pointerView.setImageResource(resId);
    }

    public void setAlignMode(AlignMode mode) {
        this.alignMode = mode;
    }

    /**
     * 显示在锚点下方，箭头指向锚点中心
     */
    public void showAsPointer(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorCenter = location[0] + anchor.getWidth() / 2;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        int windowLeft;
        switch (alignMode) {
            case CENTER_FIX:
                windowLeft = anchorCenter - width / 2;
                break;
            case AUTO_OFFSET:
                windowLeft = anchorCenter - width / 2;
                windowLeft = Math.max(0, Math.min(windowLeft, screenWidth - width));
                break;
            default:
                windowLeft = location[0];
                break;
        }

        // 箭头移到锚点中心下方
        pointerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int pointerLeft = anchorCenter - windowLeft - pointerView.getMeasuredWidth() / 2;
        pointerLeft = Math.max(0, Math.min(pointerLeft, width - pointerView.getMeasuredWidth()));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pointerView.getLayoutParams();
        lp.leftMargin = pointerLeft;
        pointerView.setLayoutParams(lp);

        showAtLocation(anchor, Gravity.NO_GRAVITY, windowLeft, location[1] + anchor.getHeight());
    }
}
