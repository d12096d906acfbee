package com.lorretec.eweixin.portalUI.utils.scrollable;

/**滚动测量*/
public interface OverScrollMeasure {
    /**滚动Y*/
    int getScrollY();
}
