package com.lorretec.eweixin.portalUI.utils.xlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 通用的下拉刷新/加载更多列表，行为同 main.xlist.XListView。
 */
public class XListView extends com.lorretec.eweixin.portalUI.main.xlist.XListView {

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 下拉刷新、加载更多回调
     */
    public interface IXListViewListener extends com.lorretec.eweixin.portalUI.main.xlist.XListView.IXListViewListener {
    }

    /**
     * 除普通滚动回调外，头部/底部回弹时回调 onXScrolling
     */
    public interface OnXScrollListener extends com.lorretec.eweixin.portalUI.main.xlist.XListView.OnXScrollListener {
    }
}
