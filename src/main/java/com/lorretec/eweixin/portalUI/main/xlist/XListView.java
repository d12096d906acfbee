/*
 * ListView with a pull-down refresh header and a footer that loads more on pull-up or tap.
 * onTouchEvent turns finger movement into header height or footer bottom margin, scaled down by
 * OFFSET_RADIO. On release it decides whether to fire IXListViewListener.onRefresh or onLoadMore,
 * then starts a Scroller that computeScroll applies frame by frame to ease the header or footer
 * back. mPullRefreshing and mPullLoading stop each callback from firing again until the owner
 * calls stopRefresh or stopLoadMore. The view registers itself as its own scroll listener to track
 * the item count, and it forwards scroll events to the listener given to setOnScrollListener.
 */
package com.lorretec.eweixin.portalUI.main.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

/**
 * 支持下拉刷新、上拉（或点击底部）加载更多的 ListView。
 * 头部随手指下拉变高，超过头部内容高度松手即刷新；底部上拉超过 50px 松手即加载更多。
 * 刷新、加载结束后由使用者调用 stopRefresh()/stopLoadMore() 复原。
 */
public class XListView extends ListView implements OnScrollListener {

    /**
     * mScrollBack holds one of these two values to tell computeScroll whether the Scroller drives
     * the header height or the footer bottom margin.
     */
    private final static int SCROLLBACK_HEADER = 0;
    private final static int SCROLLBACK_FOOTER = 1;
    private final static int SCROLL_DURATION = 400; // 回弹时长
    private final static int PULL_LOAD_MORE_DELTA = 50; // 超过该距离时 footer 进入可加载状态
    /**
     * For example, a 90px finger move changes the header height or footer margin by 50px.
     */
    private final static float OFFSET_RADIO = 1.8f; // 手指滑动距离与头部可视高度变化的比例

    /**
     * -1 means no touch position has been recorded yet; it is set back to -1 whenever a gesture
     * ends.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    private OnScrollListener mScrollListener;
    /**
     * Receives onRefresh and onLoadMore; when it is null, the states still change but nothing is
     * notified.
     */
    private IXListViewListener mListViewListener;

    // -- header view
    private LinearLayout mHeaderView;
    /**
     * Its layout height is the header's visible height; it starts at 0 and changes while the user
     * drags or a rebound runs.
     */
    private LinearLayout mHeaderContainer;
    private LinearLayout mHeaderContent;
    private TextView mHeaderHintView;
    private TextView mHeaderTimeView;
    private ProgressBar mHeaderProgressBar;
    /**
     * Natural height of the header content. Dragging past it arms a refresh, and while refreshing
     * the header rests at this height.
     */
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    /**
     * When false, onTouchEvent never drags the header, even with refresh enabled.
     */
    private boolean mEnableScrollHeader = true;

    // -- footer view
    private XListViewFooter mFooterView;
    /**
     * Starts false, so setAdapter hides the footer unless setPullLoadEnable(true) was called
     * first.
     */
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    /**
     * Ensures the footer is added to the list only once, however often setAdapter is called.
     */
    private boolean mIsFooterReady = false;

    /**
     * Updated from onScroll and used to tell when the last item is visible.
     */
    private int mTotalItemCount;
    /**
     * Set by resetHeaderHeight or resetFooterHeight just before they start the Scroller.
     */
    private int mScrollBack;

    /**
     * Hint strings are loaded once here and passed to the header and footer as their states
     * change.
     */
    private String pullUpAreaHint;
    private String pullUpReleaseHint;
    private String pullUpLoadingHint;
    private String pullDownAreaHint;
    private String pullDownReleaseHint;
    private String pullDownLoadingHint;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context, new android.view.animation.DecelerateInterpolator());
        // Registering through super makes this view receive its own scroll callbacks; the
        // overridden setOnScrollListener only stores the caller's listener.
        super.setOnScrollListener(this);

        pullUpAreaHint = context.getString(R.string.m02_str_utils_load_more);
        pullUpReleaseHint = context.getString(R.string.m02_str_utils_up_load_more);
        pullUpLoadingHint = context.getString(R.string.m02_str_utils_loading);
        pullDownAreaHint = context.getString(R.string.m02_str_utils_pull_fresh);
        pullDownReleaseHint = context.getString(R.string.m02_str_utils_up_fresh);
        pullDownLoadingHint = context.getString(R.string.m02_str_utils_freshing);

        // 头部：容器的可视高度从 0 开始，内容贴底显示
        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new LinearLayout(context);
        mHeaderContainer.setGravity(Gravity.BOTTOM);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.HORIZONTAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        // 12dp of padding on every side, converted to pixels.
        int pad = AndroidUtil.dip2px(context, 12);
        mHeaderContent.setPadding(pad, pad, pad, pad);
        mHeaderProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderProgressBar.setVisibility(View.GONE);
        mHeaderContent.addView(mHeaderProgressBar);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        mHeaderHintView = new TextView(context);
        mHeaderHintView.setText(pullDownAreaHint);
        mHeaderTimeView = new TextView(context);
        mHeaderTimeView.setVisibility(View.GONE);
        texts.addView(mHeaderHintView);
        texts.addView(mHeaderTimeView);
        mHeaderContent.addView(texts);
        mHeaderContainer.addView(mHeaderContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // A height of 0 keeps the header out of sight until it is pulled.
        mHeaderView.addView(mHeaderContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        // Added with no data and as not selectable, so tapping the header does not count as an
        // item click.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new XListViewFooter(context);

        // 容器高度为 0 时内容量不出高度，单独量出自然高度
        mHeaderContent.measure(MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // If this is 0, a release never starts a refresh, because onTouchEvent requires
        // mHeaderViewHeight > 0.
        mHeaderViewHeight = mHeaderContent.getMeasuredHeight();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // footer 只加一次，且在 setAdapter 之前
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
            // Hidden here unless pull loading was already enabled, since mEnablePullLoad defaults
            // to false.
            if (!mEnablePullLoad) {
                mFooterView.hide();
            }
        }
        super.setAdapter(adapter);
    }

    /**
     * 开启或关闭下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Only the content's visibility changes; the header height and mHeaderViewHeight stay as
        // they are.
        mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 开启或关闭上拉加载更多
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            // Disabling also removes the tap handler, so a hidden footer cannot start a load.
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        } else {
            // Clearing mPullLoading on enable means an earlier unfinished load does not block the
            // next one.
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(XListViewFooter.STATE_NORMAL, pullUpAreaHint);
            // 上拉和点击都能加载更多
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    public boolean isPullLoadEnable() {
        return mEnablePullLoad;
    }

    /**
     * 是否允许拖出头部（关闭后下拉不出现刷新头）
     */
    public void setmEnableScrollHeader(boolean enable) {
        // Turning this off stops the header from opening by drag while pull refresh itself stays
        // enabled.
        mEnableScrollHeader = enable;
    }

    /**
     * 刷新结束，收起头部
     */
    public void stopRefresh() {
        // Does nothing unless a refresh is running. It clears the flag before resetHeaderHeight,
        // so the header animates all the way to 0.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderProgressBar.setVisibility(View.GONE);
            mHeaderHintView.setText(pullDownAreaHint);
            resetHeaderHeight();
        }
    }

    /**
     * 加载更多结束，复原底部
     */
    public void stopLoadMore() {
        // Does nothing unless a load is running; afterwards a new pull or tap can start the next
        // load.
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(XListViewFooter.STATE_NORMAL, pullUpAreaHint);
        }
    }

    /**
     * 设置上次刷新时间
     */
    public void setRefreshTime(String time) {
        mHeaderTimeView.setText(time);
        // Null or empty text hides the time line.
        mHeaderTimeView.setVisibility(time == null || time.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private void invokeOnScrolling() {
        // Only a listener that implements OnXScrollListener gets onXScrolling; a plain
        // OnScrollListener is skipped.
        if (mScrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) mScrollListener).onXScrolling(this);
        }
    }

    private int getHeaderVisibleHeight() {
        // The visible height is the container's layout height, not its measured height.
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        // Negative heights are clamped; for example, pushing up 30px on a 20px header gives 0.
        if (height < 0) {
            height = 0;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContainer.getLayoutParams();
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // setSelection(0) keeps the list pinned to its top while the header grows or shrinks.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            // The hint switches to the release text once the header is taller than its content;
            // during a refresh the loading text is left alone.
            mHeaderHintView.setText(getHeaderVisibleHeight() > mHeaderViewHeight ? pullDownReleaseHint : pullDownAreaHint);
        }
        setSelection(0);
    }

    /**
     * There are three cases. When no refresh is running, the header animates to 0. When a refresh
     * is running and the header is taller than mHeaderViewHeight, it animates down to
     * mHeaderViewHeight; for example, 180 to 60 is a scroll of -120. When a refresh is running and
     * the header is no taller than that, it is left as it is.
     */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        if (height == 0) {
            return;
        }
        // 刷新中且头部没有完全露出：不动
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        int finalHeight = 0;
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScrollBack = SCROLLBACK_HEADER;
        // The Scroller runs from the current height by finalHeight - height over 400ms; invalidate
        // starts the computeScroll loop.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // The bottom margin grows as the finger moves up; for example, a margin of 60 exceeds
        // PULL_LOAD_MORE_DELTA, so the footer shows the release hint.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            if (height > PULL_LOAD_MORE_DELTA) {
                mFooterView.setState(XListViewFooter.STATE_READY, pullUpReleaseHint);
            } else {
                mFooterView.setState(XListViewFooter.STATE_NORMAL, pullUpAreaHint);
            }
        }
        // The margin is applied even while a load is running; only the footer state is frozen
        // then.
        mFooterView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        // A margin of 0 needs no rebound, so the Scroller is not started.
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // The guard stops a tap and a pull, or two taps, from calling onLoadMore twice before
        // stopLoadMore.
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(XListViewFooter.STATE_LOADING, pullUpLoadingHint);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When ACTION_DOWN was not seen, the first event seeds mLastY, so the first move gives a
        // delta of 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive deltaY means the finger moved down.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Header dragging takes priority. Once the header is partly open, upward moves
                // shrink it again even though deltaY is negative.
                if (mEnableScrollHeader && mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // 第一项可见且向下拉：拉出头部
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    invokeOnScrolling();
                } else if (mEnablePullLoad && getLastVisiblePosition() == mTotalItemCount - 1
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // 最后一项可见且向上拉：拉高底部
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Every action other than down and move, including up and cancel, ends the drag.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // For example, with 60px of header content dragged open to 75px, a refresh
                    // starts and the header then eases back to 60px.
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderViewHeight
                            && mHeaderViewHeight > 0) {
                        mPullRefreshing = true;
                        mHeaderProgressBar.setVisibility(View.VISIBLE);
                        mHeaderHintView.setText(pullDownLoadingHint);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    // Runs whether or not a refresh started, so a short pull always collapses.
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    // Load starts only when the margin has gone past 50px; a shorter pull just
                    // rebounds.
                    if (mEnablePullLoad && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // super still gets the event, so normal list scrolling goes on alongside the header and
        // footer handling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's current value to the part named by mScrollBack.
        // postInvalidate schedules the next frame until the scroll finishes.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                setHeaderVisibleHeight(mScroller.getCurrY());
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
            invokeOnScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // super is not called, so the list keeps this view as its scroll listener; the caller's
        // listener is called from onScrollStateChanged and onScroll.
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored before forwarding, so onTouchEvent always compares against the latest item count,
        // headers and footer included.
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    /**
     * 除普通滚动回调外，头部/底部回弹时回调 onXScrolling
     */
    public interface OnXScrollListener extends OnScrollListener {
        public void onXScrolling(View view);
    }

    /**
     * 下拉刷新、加载更多回调
     */
    public interface IXListViewListener {
        public void onRefresh();

        public void onLoadMore();
    }
}
