/*
 * Compound LinearLayout that inflates a layout holding a title TextView, a GridView and an
 * empty-state container, and lets its owner switch between grid and empty state. The owner
 * supplies the adapter and item list through setContentTxt. Grid taps go to whatever
 * GridViewOnItemClickListener is set at tap time, together with the list and edit type given to
 * setContentTxt.
 */
package com.lorretec.eweixin.portalUI.funcplugin.sndworkspace.sndeditworkspace;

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

public class SNDEditWorkView extends LinearLayout {

    private TextView tvAnchor;

    private GridView gridContent;

    private LinearLayout viewEmpty;

    /**
     * Read on every grid tap rather than captured, so it may be set before or after setContentTxt;
     * while it is null, taps are ignored.
     */
    GridViewOnItemClickListener gridViewOnItemClickListener;

    public SNDEditWorkView(Context context) {
        this(context, null);
    }

    public SNDEditWorkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once per instance whichever constructor
     * is used.
     */
    public SNDEditWorkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the layout is added to this view and inflate returns this, so the
        // lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_edit_work, this, true);
        tvAnchor = view.findViewById(R.id.tv_anchor);
        gridContent = view.findViewById(R.id.gr_content);
        viewEmpty = view.findViewById(R.id.view_empty);
    }

    /**
     * 设置标题
     *
     * @param anchorTxt 要显示的text
     */
    public void setAnchorTxt(String anchorTxt) {
        tvAnchor.setText(anchorTxt);
    }

    /**
     * 设置标题 visibility
     */
    public void setVisibilityAnchorTxt() {
        // Only hides the title; nothing here makes it visible again.
        tvAnchor.setVisibility(View.GONE);
    }

    /**
     * 设置为empty
     */
    public void setVisibilityEmpty() {
        // The two visibility setters mirror each other: each shows one of grid and empty view and
        // hides the other.
        gridContent.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 设置为content
     */
    public void setVisibilityGridContent() {
        gridContent.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.GONE);
    }

    /**
     * 设置content的 item点击事件
     *
     * @param gridViewOnItemClickListener listener
     */
    public void setGridViewOnItemClickListener(GridViewOnItemClickListener gridViewOnItemClickListener) {
        this.gridViewOnItemClickListener = gridViewOnItemClickListener;
    }

    /**
     * 设置 content
     *
     * @param sndEditWorkAdapter gridview 的 adapter
     * @param list               要显示的list
     * @param editType           操作type
     */
    public void setContentTxt(SNDEditWorkAdapter sndEditWorkAdapter, List<App> list, int editType) {
        gridContent.setAdapter(sndEditWorkAdapter);
        // Replaces any earlier item listener; list and editType are captured here, so a later call
        // with new values takes over.
        gridContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (null != gridViewOnItemClickListener) {
                    // i is the tapped grid position and is passed on without checking it against
                    // list, so the adapter should present list in the same order.
                    gridViewOnItemClickListener.onItemClickListener(i, list, editType);
                }
            }
        });
    }

    /**
     * <p>
     * <b>GridViewOnItemClickListener</b>是 SNDEditWorkView 下的 GridView 的item点击事件
     * </p>
     */

    interface GridViewOnItemClickListener {
        void onItemClickListener(int position, List<App> list, int editType);
    }
}
