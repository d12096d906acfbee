package com.lorretec.eweixin.commonUI.refresher;

import android.view.View;

/**
 * 抽象刷新策略
 * refresher可以参考 ViewRefresher类 实现局部刷新
 * refresher可以用于BaseAdapter中，解决私有状态被重用的问题。
 */
public interface RefreshStrategy {
    /**
     * Called with the view found by id. The implementation casts it to the type it expects.
     */
    void onRefresh(View view);
}
