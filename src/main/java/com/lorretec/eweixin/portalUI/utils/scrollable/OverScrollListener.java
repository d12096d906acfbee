/*
 * Declares callbacks for over-scroll start and cancel, plus two updates carrying over-scroll Y
 * with progress or offset.
 */
package com.lorretec.eweixin.portalUI.utils.scrollable;

import android.view.ViewGroup;

/**监听器*/
public interface OverScrollListener {
    /**开始*/
    void onOverScrollStart(ViewGroup v);

    /**取消*/
    void onOverScrollCancel(ViewGroup v);

    void onScroll(ViewGroup v, int overScrollY, int progress);

    /**滚动*/
    void onOverScroll(ViewGroup v, int overScrollY, int offSetY);
}
