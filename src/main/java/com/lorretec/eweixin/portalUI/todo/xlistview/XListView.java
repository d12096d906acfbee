/*
 * Adds no behavior to the base list: the constructors forward unchanged, and IXListViewListener
 * extends the base listener with no new methods, so an implementation works wherever the base
 * listener type is expected.
 */
package com.lorretec.eweixin.portalUI.todo.xlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 待办列表用的下拉刷新/加载更多列表，行为同 main.xlist.XListView。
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
}
