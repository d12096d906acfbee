/*
 * A ListView whose pull-down header shows a horizontal RecyclerView of frequent apps and whose
 * footer offers "load more". While a finger moves, onTouchEvent changes the header's visible
 * height or the footer's bottom margin. On release it starts a Scroller animation, and
 * computeScroll applies each frame to whichever of the two mScrollBack selects. The header's app
 * list is built in initData and rebuilt by a local broadcast receiver, which stays registered
 * until unRegisterBC is called. The view keeps itself as the real scroll listener and forwards
 * events to the listener given through setOnScrollListener.
 */
package com.lorretec.eweixin.portalUI.utils.xlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portalUI.app.frequent.AppBean;
import com.lorretec.eweixin.portalUI.app.frequent.AppBeanDAO;
import com.lorretec.eweixin.portalUI.main.xlist.XListViewFooter;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView的拓展ListView
 */
public class ExtendListView extends ListView implements OnScrollListener {

    /**
     * -1 marks that no previous touch Y is known; the first event of a gesture then takes its own
     * raw Y as the baseline.
     */
    private float mLastY = -1;
    private Context context;
    private Scroller mScroller; // 用于回滚
    /**
     * Receives the events forwarded from onScroll and onScrollStateChanged; the AbsListView itself
     * keeps this view as its listener.
     */
    private OnScrollListener mScrollListener; // 用户的滚动监听器
    private IXListViewListener mListViewListener;
    private LocalBroadcastManager mLocalBroadcastManager;
    private FrequentAppBroadReceiver receiver;
    // -- header view
    private XListHeaderView headerView;
    private ExtendListHeader extendListHeader;
    // header view 内容高度
    private int headerViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false; // is refreashing.

    // 自定义的app列表
    private List<AppBean> appList = new ArrayList<AppBean>();

    // 常用app列表与总列表的交集
    private List<AppBean> frequentAppList = new ArrayList<AppBean>();
    /**
     * The subset of appList whose ids exist among the workspace apps; initData hands it to the
     * header adapter.
     */
    private List<AppBean> allFrequentAppList = new ArrayList<AppBean>();
    private RecyclerView mRecyclerView;
    private XListAdapter xListAdapter;
    // -- footer view

    private XListViewFooter mFooterView;
    /**
     * Defaults to false, so the footer does not react to pulls until setPullLoadEnable(true) is
     * called.
     */
    private boolean mEnablePullLoad; // 上拉加载更多（默认不）
    private boolean mPullLoading; // 正在上拉加载中
    private boolean mIsFooterReady = false;
    /**
     * These field initializers run after the super constructor, so getResources() already has the
     * context passed to super.
     */
    private String pullUpAreaHint = getResources().getString(R.string.m02_str_utils_load_more); // 上拉加载更多
    private String pullUpLoadingHint = getResources().getString(R.string.m02_str_utils_loading);
    private String pullDownAreaHint = getResources().getString(R.string.m02_str_utils_pull_fresh);
    private String pullDownActionHint = getResources().getString(R.string.m02_str_utils_up_fresh);
    private String pullDownLoadingHint = getResources().getString(R.string.m02_str_utils_freshing);// 刷新中..
    private String pullDownGoneAreaHint = getResources().getString(R.string.m02_str_utils_up_load_more);
    // 总数,主要用来判断是否滚动到底部
    private int mTotalItemCount;
    // 滚动
    private int mScrollBack;
    private final static int SCROLLBACK_HEADER = 0;
    private final static int SCROLLBACK_FOOTER = 1;
    private final static int SCROLL_DURATION = 400; // 滚动回弹时长
    /**
     * Footer bottom margin, in pixels, that must be exceeded before a release starts loading more.
     */
    private final static int PULL_LOAD_MORE_DELTA = 50; // 超过该距离时footer进入可加载状态
    private final static float OFFSET_RADIO = 1.8f; // 手指滑动距离与头部可视高度变化的比例
    /**
     * Used only while mIsScrollEnabled is true, to detect an event repeating the previous action.
     */
    private int mLastAction;
    private boolean mIsScrollEnabled = false;

    /**
     * List listview group
     **/
    public List<Map<String, String>> indexListArr;
    private ListView indexList;
    private FrameLayout listFrame;

    //列表适配器
    private ListAdapter adapter;

    private App.APP_PLACE place;

    /**
     * Holds the Y change of the most recent move, in raw pixels.
     */
    private float scrollY;

    private TextView toastText;

    public ExtendListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public ExtendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public ExtendListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    /**
     * Order matters: the Scroller and the self-listener come first, the header is added before any
     * adapter, and only then is data loaded into the header's RecyclerView. After that the
     * receiver is registered and the footer is created, and a one-shot layout listener reads the
     * header height once it has been measured.
     */
    private void initWithContext(Context context) {
        this.context = context;
        mScroller = new Scroller(context);

        // Calls super because the overridden setOnScrollListener only stores the user's listener
        // and would not attach this view.
        super.setOnScrollListener(this);
        // init header view

        headerView = new XListHeaderView(context);
        extendListHeader = (ExtendListHeader) headerView.findViewById(R.id.extend_header);
        // Computes the header's sizes; the font-size broadcast calls this again.
        extendListHeader.layoutSize();
        mRecyclerView = extendListHeader.getRecyclerView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        addHeaderView(headerView);
        initData();

        receiver = new FrequentAppBroadReceiver();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        // 订阅通知
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.frequent_app_change");
        filter.addAction("kk.font_size_change");
        mLocalBroadcastManager.registerReceiver(receiver, filter);

        // init footer view
        mFooterView = new XListViewFooter(context);
        // 获取header的高度。onMeasure函数先于onDraw()函数执行
        ViewTreeObserver observer = getViewTreeObserver();
        // The header height is 0 until layout has run; the listener copies it once and then
        // removes itself, so later layouts leave headerViewHeight unchanged.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                headerViewHeight = extendListHeader.getHeight();
                ViewTreeObserver observer = getViewTreeObserver();
                observer.removeGlobalOnLayoutListener(this);
            }
        });

        addFooterView(mFooterView);
    }

    /**
     * Loads the stored frequent apps and collects every app of every category placed on the
     * workspace. Stored apps whose id is not among those are written back as unavailable, and the
     * rest fill allFrequentAppList, which gets a new adapter on each call. appList itself keeps
     * all stored entries.
     */
    private void initData() {
        appList = AppBeanDAO.getFrequentAppsList();
        allFrequentAppList.clear();
        place = App.APP_PLACE.getAPP_PLACE(App.APP_PLACE.WORKSPACE.value());//默认为工作台
        final List<App> allApp = new ArrayList<App>();
        for (AppCategory category : AppModule.getInstance().getAppCategorys()) {
            List<App> temp = AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), place);
            if (temp.size() == 0) {
                continue;
            }
            allApp.addAll(temp);
        }
        // Keyed by app id; if two categories return the same id, the later App replaces the
        // earlier one.
        Map<String, App> map = new HashMap<>();
        for (int i = 0; i < allApp.size(); i++) {
            map.put(allApp.get(i).getAppId(), allApp.get(i));
        }
        for (AppBean app: appList) {
            // Example: stored A, B, C and workspace apps A, C: B is marked unavailable and the
            // header shows A and C.
            if (!map.keySet().contains(app.getAppId())) {
                AppBean eachApp = new AppBean();
                eachApp.setAppId(app.getAppId());
                eachApp.setAppAvailable("unavailable");
                AppBeanDAO.updateAppAvailable(eachApp);
            } else {
                allFrequentAppList.add(app);
            }
        }
        xListAdapter = new XListAdapter(allFrequentAppList, context);
        mRecyclerView.setAdapter(xListAdapter);
    }

    /**
     * This overload only keeps the map list in indexListArr; it does not change the ListView's
     * adapter.
     */
    public void setAdapter(List<Map<String, String>> lists) {
        this.indexListArr = lists;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * enable or disable pull down refresh feature.
     *
     * @param enable
     */
    public void setPullRefreshEnable(boolean enable) {
        // INVISIBLE hides the header content but keeps its layout space.
        mEnablePullRefresh = enable;
        if (!mEnablePullRefresh) { // disable, hide the content
            extendListHeader.setVisibility(View.INVISIBLE);
        } else {
            extendListHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * enable or disable pull up load more feature.
     *
     * @param enable
     */
    public void setPullLoadEnable(boolean enable) {
        // Enabling clears mPullLoading, shows the footer in state 0 and installs a click listener,
        // so a tap loads more as well as a pull.
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        } else {
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(0, pullUpAreaHint);
            // both "pull up" and "click" will invoke load more.
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * stop refresh, reset header view.
     */
    public void stopRefresh() {
        // Does nothing unless a refresh is in progress.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            resetHeaderHeight();
        }
    }

    /**
     * 通知parent滚动的变化
     */
    private void invokeOnScrolling() {
        // Only listeners that also implement OnXScrollListener are told about header or footer
        // movement.
        if (mScrollListener instanceof OnXScrollListener) {
            OnXScrollListener l = (OnXScrollListener) mScrollListener;
            l.onXScrolling(this);
        }
    }

    /**
     * Adds delta to the current visible height, so callers pass the already scaled finger
     * movement. State 0 is chosen only when the stored list is empty, and setSelection(0) keeps
     * the list pinned to the top while the header grows.
     */
    private void updateHeaderHeight(float delta) {
        headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
        if (appList != null && appList.size() == 0) {
            headerView.setState(0);
        } else {
            headerView.setState(1);
        }

        setSelection(0); // scroll to top each time
    }

    /**
     * reset header view's height.
     */
    private void resetHeaderHeight() {
        // Returns early when the header is hidden, or when a refresh is running and the header is
        // not larger than its measured height.
        int height = headerView.getVisiableHeight();
        if (height == 0) { // not visible.
            return;
        }

        // refreshing and header isn't shown fully. do nothing.
        if (mPullRefreshing && height <= headerViewHeight) {
            return;
        }
        // Example with headerViewHeight 200 and a visible height of 300: while refreshing it
        // animates by -100 to 200; otherwise it animates by -300 to 0.
        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (mPullRefreshing && height > headerViewHeight) {
            finalHeight = headerViewHeight;
        }
        mScrollBack = SCROLLBACK_HEADER;
        // startScroll takes a change (dy), not a target, so the distance is finalHeight - height.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // trigger computeScroll
        invalidate();
    }

    /**
     * Acts only when the header is visible and taller than its measured height.
     */
    private void fixedHeaderHeight() {
        int height = headerView.getVisiableHeight();
        if (height == 0) { // not visible.
            return;
        }

        if (height <= headerViewHeight) {
            return;
        }
        int finalHeight = 0;
        if (height > headerViewHeight) {
            finalHeight = headerViewHeight;
        }
        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, height, 0, finalHeight, SCROLL_DURATION);
        // trigger computeScroll
        invalidate();
    }

    /**
     * Adds delta to the footer's bottom margin. Example: margin 40 plus delta 20 gives 60, which
     * is above 50, so the footer switches to state 1; the hint changes only while loading is
     * enabled and not running.
     */
    private void updateFooterHeight(float delta) {
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            if (height > PULL_LOAD_MORE_DELTA) { // height enough to invoke load
                // more.
                mFooterView.setState(1, pullDownGoneAreaHint);
            } else {
                mFooterView.setState(0, pullUpAreaHint);
            }
        }
        mFooterView.setBottomMargin(height);
    }

    /**
     * Animates the bottom margin back to 0; if the margin is already 0 or less, nothing happens.
     */
    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    /**
     * mPullLoading stays true after this method; in the code shown only setPullLoadEnable(true)
     * clears it. Until then a release at the bottom will not start another load, although a footer
     * click still will. The footer returns to state 0 right after onLoadMore returns, and stays in
     * state 2 if no listener is set.
     */
    private void startLoadMore() {
        mPullLoading = true;
        mFooterView.setState(2, pullUpLoadingHint);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
            mFooterView.setState(0, pullUpAreaHint);
        }
    }

    /**
     * Set when a release opens the header to the full list size, and cleared when an upward fling
     * collapses it.
     */
    boolean headerFullShow = false;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        int action = ev.getAction();
        // With the filter on, an event whose action equals the previous event's action is turned
        // into CANCEL and consumed without reaching the ListView.
        if (mIsScrollEnabled) {
            if (action == mLastAction) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
                return true;
            } else {
                mLastAction = action;
            }
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down, negative when it moves up.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                scrollY = deltaY;
                // True only for an upward move of more than 2 pixels; for example a deltaY of -3
                // gives true and -2 gives false.
                isUpFlingAction = (scrollY < 0 ? Math.abs(scrollY) > 2 ? true : false : false);
                // The header grows when the top is showing and the header is already open or the
                // finger pulls down. Movement is divided by 1.8, so a 90 px pull adds 50 px of
                // header.
                if (getFirstVisiblePosition() == 0
                        && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    updateHeaderHeight(deltaY / 1.8f);
                    invokeOnScrolling();
                } else if (getLastVisiblePosition() == mTotalItemCount - 1
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // Negated so that moving up grows the footer margin; a 36 px upward move adds
                    // 20 px.
                    updateFooterHeight(-deltaY / 1.8f);
                }
                break;
            // Covers UP, CANCEL and any other action; it ends the gesture and clears the Y
            // baseline.
            default:
                mLastY = -1; // reset
                if (getFirstVisiblePosition() == 0) {
                    int height = headerView.getVisiableHeight();
                    //手指离开了ListView
                    if (isUpFlingAction && headerFullShow) {
                        // An upward fling while the header is fully open collapses it and consumes
                        // the event, so the ListView never sees it.
                        resetHeaderHeight();
                        headerFullShow = false;
                        return true;
                    } else {
                        // Snaps to the list size L or to 0. Example with L = 400: a height of 250
                        // animates +150 to 400 and marks it open, while 150 animates -150 to 0. A
                        // height at or above L, such as 450, animates back to L.
                        if (height < extendListHeader.getListSize()) {
                            if (height > extendListHeader.getListSize() / 2) {
                                mScroller.startScroll(0, height, 0, extendListHeader.getListSize() - height, 400);
                                headerFullShow = true;
                            } else {
                                mScroller.startScroll(0, height, 0, -height, 400);
                            }
                            invalidate();
                        } else {
                            mScroller.startScroll(0, height, 0, extendListHeader.getListSize() - height, 400);
                            headerFullShow = true;
                        }
                    }
                } else if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    // Starts loading only when enabled, not already loading, and the margin is
                    // above 50 px.
                    if (mEnablePullLoad && !mPullLoading
                            && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    // The footer margin always animates back after a release at the bottom.
                    resetFooterHeight();
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while the animation runs. Each frame writes the current Y
        // to the target that mScrollBack selects, and postInvalidate schedules the next frame.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                headerView.setVisiableHeight(mScroller.getCurrY());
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
        // Stores the listener only; the AbsListView keeps this view as its real listener.
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * The saved totalItemCount includes the header and footer views, so the position
     * totalItemCount - 1 is the footer.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // send to user's listener
        mTotalItemCount = totalItemCount;

        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);

            if (mScrollListener instanceof OnXScrollListener) {
                OnXScrollListener l = (OnXScrollListener) mScrollListener;
                l.onXScroll(getScrollOffSet());
            }
        }
    }

    /**
     * 获取滚动条的位置
     */
    private int getScrollOffSet() {
        // Estimates the offset as if every row had the height of the first visible child. Example:
        // position 3, child top -20 and height 100 give 20 + 300 = 320.
        View c = getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisibleItemPosition = getFirstVisiblePosition();
        return -c.getTop() + firstVisibleItemPosition * c.getHeight();
    }

    /**
     * you can listen ListView.OnScrollListener or this one. it will invoke
     * onXScrolling when header/footer scroll back.
     */
    public interface OnXScrollListener extends OnScrollListener {
        /**
         * @param scrollOffSet 滚动条的值
         */
        public void onXScroll(int scrollOffSet);

        /**
         * 当下拉、上移的时候，通知parent
         *
         * @param listView
         */
        public void onXScrolling(View listView);
    }

    /**
     * onLoadMore is called from startLoadMore, after a footer click or a pull-up release.
     */
    public interface IXListViewListener {
        public void onRefresh();

        public void onLoadMore();
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    /**
     * Turns on the repeated-action filter at the start of onTouchEvent.
     */
    public void setIsScrollEnabled(boolean isScrollEnabled) {
        this.mIsScrollEnabled = isScrollEnabled;
    }

    /**
     * 注销广播接收器
     */
    public void unRegisterBC() {
        // The manager holds the receiver until it is unregistered here, so call this when the
        // owner is finished with the view.
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * 接收APP列表变化通知
     */
    public class FrequentAppBroadReceiver extends BroadcastReceiver {

        /**
         * Both actions reload the stored list without the workspace filtering that initData
         * applies, and attach a new adapter. A frequent-app change sets the header state from
         * whether the list is empty. A font-size change sets state 0 only for an empty list, then
         * recomputes the header's sizes and fonts.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.frequent_app_change")) {
                appList = AppBeanDAO.getFrequentAppsList();
                xListAdapter = new XListAdapter(appList, context);
                mRecyclerView.setAdapter(xListAdapter);
                if (appList.size() == 0) {
                    headerView.setState(0);
                } else {
                    headerView.setState(1);
                }
            } else if (intent.getAction().equals("kk.font_size_change")) {
                appList = AppBeanDAO.getFrequentAppsList();
                xListAdapter = new XListAdapter(appList, context);
                mRecyclerView.setAdapter(xListAdapter);
                if (appList.size() == 0) {
                    headerView.setState(0);
                }
                extendListHeader.layoutSize();
                headerView.setFontSize();

            }
        }
    }

    public interface onTouchUpListener {
        void onActionUp();
    }

    /**
     * Runs the same filtered load as construction, marking apps no longer found as unavailable.
     */
    public void reloadWhenAppSyncFinish() {
        initData();
    }

    boolean isUpFlingAction = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Asks ancestors not to intercept each time an event passes through here, so enclosing
        // scrolling containers do not take over the gesture.
        requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Forwards the pull distance to the header component inside headerView.
     */
    public void pullHeader(int distance) {
        headerView.extendListHeader.onPull(distance);
    }

    public void setReachMaxHeight() {
        headerView.extendListHeader.onArrivedListHeight();
    }

    public void resetHeader() {
        headerView.extendListHeader.onReset();
    }

    /**
     * The header's list size, the same value used as the snap-open height in onTouchEvent.
     */
    public int getMaxHeight() {
        return headerView.extendListHeader.getListSize();
    }

    public int getHeaderContentCurrentHeight() {
        return headerView.getVisiableHeight();
    }
}
