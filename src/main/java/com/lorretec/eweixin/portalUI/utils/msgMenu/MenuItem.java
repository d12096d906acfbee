package com.lorretec.eweixin.portalUI.utils.msgMenu;

import android.graphics.Color;

/**
 * 消息长按菜单的一项：标题、图标资源（0 为无图标）和文字颜色。
 */
public class MenuItem {

    private String title;
    private int resId;
    private int textColor = Color.WHITE;

    public MenuItem(String title) {
        this(title, 0);
    }

    public MenuItem(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public int getTextColor() {
        return textColor;
    }
}
