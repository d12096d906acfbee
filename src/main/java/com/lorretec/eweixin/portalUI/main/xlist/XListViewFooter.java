/*
 * Footer view for the pull-to-load list. It inflates xlistview_footer and keeps references to the
 * content block, progress bar and hint text, then switches their visibility and text for the three
 * states. setBottomMargin and getBottomMargin move the content's bottom margin so the list can
 * stretch the footer while the user pulls. hide() collapses the footer to a 10dp strip with
 * nothing visible, and show() restores wrap-content height with both children visible.
 */
package com.lorretec.eweixin.portalUI.main.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

/**
 * footer for xlistview
 */
public class XListViewFooter extends LinearLayout {
    /**
     * State codes passed to setState; any value other than READY or LOADING is handled the same
     * way as NORMAL.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;

    private Context mContext;

    private View mContentView;
    private View mProgressBar;
    private TextView mHintView;

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Every state shows the hint with loadStr. Only LOADING also shows the progress bar; the other
     * states remove it with GONE so the hint takes its space. The hint is made invisible first and
     * then visible again in every branch.
     */
    public void setState(int state, String loadStr) {
        mHintView.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        mHintView.setVisibility(INVISIBLE);
        if (state == STATE_READY) {
            mHintView.setVisibility(VISIBLE);
            mProgressBar.setVisibility(GONE);
            mHintView.setText(loadStr);
        } else if (state == STATE_LOADING) {
            mHintView.setVisibility(VISIBLE);
            mProgressBar.setVisibility(VISIBLE);
            mHintView.setText(loadStr);
        } else {
            mHintView.setVisibility(VISIBLE);
            mProgressBar.setVisibility(GONE);
            Log.i("GGGGG", mProgressBar.getVisibility() == GONE ? "yes" : "NO");
            mHintView.setText(loadStr);
        }
    }

    /**
     * Negative heights are ignored, so setBottomMargin(-5) leaves the current margin unchanged.
     * The cast to LinearLayout.LayoutParams requires the content view's parent in the layout to
     * supply that type.
     */
    public void setBottomMargin(int height) {
        if (height < 0) return;
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * normal status
     */
    public void normal() {
        mHintView.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
    }


    /**
     * loading status
     */
    public void loading() {
        // Only turns the progress bar on; the hint's visibility and text are left as they were.
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * hide footer when disable pull load more
     */
    public void hide() {
        // Collapses the content to a fixed 10dp, converted to pixels through the stored context
        // rather than set to zero, and hides both children; show() undoes this.
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = AndroidUtil.dip2px(mContext, 10);
        mContentView.setLayoutParams(lp);
        mHintView.setVisibility(GONE);
        mProgressBar.setVisibility(GONE);
    }

    /**
     * show footer
     */
    public void show() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
        mHintView.setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
    }

    private void initView(Context context) {
        mContext = context;
        // The layout is inflated with a null parent, so its root params are dropped; the next
        // lines attach it and then set match-parent width and wrap-content height explicitly.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Every public method uses these references, so initView must run from each constructor
        // before any other call.
        mContentView = moreView.findViewById(R.id.xlistview_footer_content);
        mProgressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        mHintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }

}
