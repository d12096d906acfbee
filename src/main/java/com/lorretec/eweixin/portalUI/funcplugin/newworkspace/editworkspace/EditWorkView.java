/*
 * A vertical layout that inflates an anchor label, an app grid and an empty-state panel, and lets
 * the host switch between showing the grid and showing the empty panel. setContentTxt installs the
 * grid adapter together with a click handler. On each tap, that handler passes the tapped
 * position, plus the list and edit type given to that same call, to whichever listener is set at
 * that moment. Because the listener is read at click time, it can be set before or after
 * setContentTxt.
 */
package com.lorretec.eweixin.portalUI.funcplugin.newworkspace.editworkspace;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.easymi.portal.app.App;
import com.se.kkplus.R;

import java.util.List;

/**
 * <pre>desc   : 编辑页面样式
 * </pre>
 */

public class EditWorkView extends LinearLayout {

    private TextView tvAnchor; // 锚点

    private GridView gridContent; //应用列表
    private LinearLayout viewEmpty;

    GridViewOnItemClickListener gridViewOnItemClickListener;

    public EditWorkView(Context context) {
        this(context, null);
    }

    public EditWorkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditWorkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains down to this one, so the layout is inflated exactly once
        // whichever constructor the framework or caller uses.
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the inflated children are added to this view and the returned
        // view is this layout, so the lookups below find the children inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_edit_work, this, true);
        this.tvAnchor = (TextView) view.findViewById(R.id.tv_anchor);
        this.gridContent = (GridView) view.findViewById(R.id.gr_content);
        this.viewEmpty = (LinearLayout) view.findViewById(R.id.view_empty);
    }

    /**
     * 设置锚点
     *
     * @param anchorTxt
     */
    public void setAnchorTxt(String anchorTxt) {
        tvAnchor.setText(anchorTxt);
    }

    /**
     * 隐藏锚点文本
     */
    public void setVisibilityAnchorTxt() {
        // GONE removes the label from layout space; nothing in this class makes it visible again.
        tvAnchor.setVisibility(GONE);
    }

    /**
     * 显示空View，隐藏GridView
     */
    public void setVisibilityEmpty() {
        // This and setVisibilityGridContent set the two views to opposite states, so exactly one
        // of grid and empty panel shows after either call.
        gridContent.setVisibility(GONE);
        viewEmpty.setVisibility(VISIBLE);
    }

    /**
     * 显示GridView，隐藏空View
     */
    public void setVisibilityGridContent() {
        gridContent.setVisibility(VISIBLE);
        viewEmpty.setVisibility(GONE);
    }

    /**
     * GridView子View点击事件
     *
     * @param gridViewOnItemClickListener
     */
    public void setGridViewOnItemClickListener(GridViewOnItemClickListener gridViewOnItemClickListener) {

        this.gridViewOnItemClickListener = gridViewOnItemClickListener;
    }

    /**
     * 填充应用列表
     *
     * @param adapter
     * @param editType
     */
    public void setContentTxt(EditWorkAdapter adapter, List<App> list, int editType) {
        this.gridContent.setAdapter(adapter);

        // Each call replaces the previous click handler, and the list and editType captured here
        // are what later clicks report, not data read back from the adapter.
        this.gridContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap before any listener is set is ignored.
                if (gridViewOnItemClickListener != null) {
                    gridViewOnItemClickListener.onItemClickListener(position, list, editType);
                }
            }
        });
    }

    /**
     * GridView item点击事件
     */
    interface GridViewOnItemClickListener {

        /**
         * The interface is package-private, so only classes in this package can implement it.
         */
        void onItemClickListener(int position, List<App> list, int editType);
    }
}
