/*
 * Shared base for the size strategies, giving default icon sizes in dp and a no-op onRefresh; each
 * subclass must implement refreshSelf.
 */
package com.lorretec.eweixin.commonUI.refresher;

import android.view.View;

/**
 * 各种布局刷新策略的基类。
 */
public abstract class BaseRefreshStrategy implements RefreshStrategy{
    public static final int ICON_SIZE_LARGE = 66;//大尺寸 dp
    public static final int ICON_SIZE_MEDIUM = 56;//中尺寸
    public static final int ICON_SIZE_DEFAULT = 46;//小尺寸


    @Override
    public void onRefresh(View view) {
    }
    public abstract void refreshSelf(View view);
}
