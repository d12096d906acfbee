/*
 * Shows the meeting home screen: a paged list of meetings in progress, buttons to start, join or
 * reserve a meeting, and a menu that leads to history and settings. Every server call (listing,
 * creating, joining, and the finish check on resume) runs as a task on AliMeetingThreadPool. Each
 * task posts its result to innerHandler, whose callback updates the views. The paging state is
 * shared between worker tasks and that callback: a worker advances lastMeetingIndex, onLoadMore
 * sets isLoadingMore and the callback clears it. Two broadcasts caught by InnerReceiver either
 * redraw the adapter or reload the first page.
 */
package com.ali.meeting.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Adapter;

import com.ali.meeting.module.AliMeetingThreadPool;
import com.ali.meeting.module.di.Inject;
import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.ResultObj;
import com.ali.meeting.module.manager.IMeetingManager;
import com.ali.meeting.module.manager.MeetingManager;
import com.ali.meeting.ui.MeetingUtil;
import com.ali.meeting.ui.adapter.MeetingAdapter;
import com.ali.meeting.ui.base.ManagedActivity;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.xlist.XListView;
import com.se.kkplus.R;

import java.util.List;

/*
 * 描述：此类用于 会议主页面
 */
public class MeetingMainActivity extends ManagedActivity implements View.OnClickListener, XListView.IXListViewListener {
    private static final String TAG = "MeetingMainActivity";
    private Context mContext;
    /**
     * Filled by IocContainer.inject in childOnCreate under the key "meeting_manager", and null
     * until then.
     */
    @Inject("meeting_manager")
    IMeetingManager meetingManager;
    private XListView listView; // 会议列表
    private View listEmptyLayout; // 无数据布局

    private MeetingAdapter adapter;
    /**
     * Built with the callback below in childOnCreate, so it is bound to the looper of the thread
     * running childOnCreate; messages sent from pool threads are handled there.
     */
    private Handler innerHandler;
    private static final int HANDLE_MASK = 10000;
    /**
     * Message codes are HANDLE_MASK plus 1 to 5, so refreshing the meeting list is 10001 and
     * reloading list data is 10005.
     */
    private static final int HANDLER_REFRESH_MEETING_LIST = HANDLE_MASK + 1; // 刷新会议列表
    private static final int HANDLER_CREATE_MEETING_COMPLETE = HANDLE_MASK + 2; // 立即开会完成
    private static final int HANDLER_JOIN_MEETING_COMPLETE = HANDLE_MASK + 3; // 加入会议完成
    private static final int HANDLER_REFRESH_USER_ICON = HANDLE_MASK + 4; // 刷新用户头像
    private static final int HANDLER_REFRESH_LIST_DATA = HANDLE_MASK + 5; // 刷新列表数据

    private static final int MEETING_LIST_PAGE_COUNT = 10;

    /**
     * Set true by each successful load and false when a load-more page comes back empty; the
     * scroll listener re-enables load-more only while this is true.
     */
    private boolean showListFooter; // 展示footer

    /**
     * Read by the callback to choose between appending a page and replacing the list.
     */
    private boolean isLoadingMore; // 正在加载更多会议数据
    /**
     * Start index of the next page; it is written on a pool thread and read when onLoadMore runs.
     */
    private int lastMeetingIndex;

    private SwipeRefreshLayout swipeLayout;
    private InnerReceiver innerReceiver;
    private RoundActionSheet actionSheet;

    /**
     * Returning false lets the Handler's own handleMessage run after this one.
     */
    Handler.Callback callback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_REFRESH_MEETING_LIST: {
                    // arg1 carries the server result code; on a non-zero code both spinners still
                    // stop and isLoadingMore is reset, but the list keeps its old rows.
                    int retCode = msg.arg1;
                    swipeLayout.setRefreshing(false);
                    listView.stopLoadMore();
                    List<MeetingInfo> meetingList = (List<MeetingInfo>) msg.obj;
                    if (retCode == 0) {
                        listEmptyLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        showListFooter = true;
                        // A load-more page is appended, and an empty page means nothing is left,
                        // so pull-load is turned off and the footer stays hidden.
                        if (isLoadingMore) { // 加载更多
                            adapter.appendData(meetingList);
                            if (meetingList.isEmpty()) {
                                listView.setPullLoadEnable(false);
                                showListFooter = false;
                            }
                        } else {
                            // A first-page load replaces all rows, and an empty result swaps the
                            // list for the empty-data layout.
                            adapter.setData(meetingList);
                            if (meetingList.isEmpty()) {
                                listView.setVisibility(View.GONE);
                                listEmptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    isLoadingMore = false;
                }
                break;
                case HANDLER_CREATE_MEETING_COMPLETE: {
                    int retCode = msg.arg1;
                    // The quick-meeting path opens this dialog before its task is queued; both
                    // completion cases close it and hand the code to MeetingUtil.
                    WaittingDialog.endWaittingDialog();
                    MeetingUtil.getErrorMessage(mContext, retCode);
                }
                break;
                case HANDLER_JOIN_MEETING_COMPLETE: {
                    int retCode = msg.arg1;
                    WaittingDialog.endWaittingDialog();
                    MeetingUtil.getErrorMessage(mContext, retCode);
                }
                break;
                case HANDLER_REFRESH_USER_ICON: {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
                case HANDLER_REFRESH_LIST_DATA: {
                    // Reload triggered by a broadcast; isLoadingMore is left unchanged, so when it
                    // is false the first page replaces the list.
                    getMeetingListFromServer(0, MEETING_LIST_PAGE_COUNT);
                }
                break;
            }
            return false;
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m_meeting_activity_meeting_main);
        mContext = this;

        // The handler must exist before any task is queued, because every task posts to it.
        innerHandler = new Handler(callback);
        // Injection must come before checkAliAccount and before any listener or task that calls
        // meetingManager.
        IocContainer.getInstance().inject(this);
        meetingManager.checkAliAccount();
        addEventListener();
        initToolBar();
        initActionSheet();

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        // With scale set to true, the spinner starts 20px above the top and comes to rest 100px
        // down.
        swipeLayout.setProgressViewOffset(true, -20, 100);
        swipeLayout.setColorSchemeResources(R.color.skin_kk_main_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down loads 10 rows from index 0; with isLoadingMore false the result
                // replaces the list.
                getMeetingListFromServer(0, MEETING_LIST_PAGE_COUNT);
            }
        });

        final View hideLayout = findViewById(R.id.collapsing_hide_layout);
        AppBarLayout appbar = (AppBarLayout) findViewById(R.id.app_bar);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset is 0 when the bar is fully expanded and grows more negative as it
                // collapses: at -30 hideLayout shows and at -50 it hides. Swipe refresh is enabled
                // only at offset 0 or above, so a downward drag first expands the bar.
                hideLayout.setVisibility(offset > -40 ? View.VISIBLE : View.GONE);
                if(offset >= 0){
                    swipeLayout.setEnabled(true);
                }else{
                    swipeLayout.setEnabled(false);
                }
            }
        });

        listEmptyLayout = findViewById(R.id.list_empty_layout); // 列表无数据布局
        findViewById(R.id.quick_meeting_btn).setOnClickListener(this);
        findViewById(R.id.join_meeting_btn).setOnClickListener(this);
        findViewById(R.id.reserve_meeting_btn).setOnClickListener(this);
        findViewById(R.id.native_app_more).setOnClickListener(this);
        findViewById(R.id.native_app_close).setOnClickListener(this);

        listView = (XListView) findViewById(R.id.meeting_list);
        // Refresh belongs to swipeLayout, so only the XListView load-more footer is used, and it
        // calls onLoadMore.
        listView.setPullRefreshEnable(false);
        listView.setmEnableScrollHeader(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        adapter = new MeetingAdapter(mContext);
        listView.setAdapter(adapter);
        adapter.setOnJoinMeetingClickListener(new MeetingAdapter.OnJoinMeetingClickListener() {// 加入会议
            @Override
            public void onClickJoin(final MeetingInfo meetingInfo) {
                // Joining runs off the main thread, and its result code comes back to the callback
                // as arg1.
                AliMeetingThreadPool.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {
                        int result = meetingManager.joinMeeting(meetingInfo);
                        Message msg = innerHandler.obtainMessage(HANDLER_JOIN_MEETING_COMPLETE, result, 0);
                        innerHandler.sendMessage(msg);
                    }
                });
            }
        });
        // 列表item点击事件
        adapter.setOnItemClickListener(new MeetingAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(Adapter adapter, int position) {
                MeetingInfo meeting = (MeetingInfo) adapter.getItem(position);
                // Only meetings whose state is 1 open the reservation details screen; a click on
                // any other row does nothing.
                if (meeting.getMeetingState() == 1) {
                    Intent intent = new Intent();
                    intent.setClassName(mContext, "com.ali.meeting.ui.activity.ReserveDetailsActivity");
                    intent.putExtra("meetingInfo", meeting);
                    startActivity(intent);
                }
            }
        });

        listView.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {
            }

            // 判断listView的加载loading何时展示
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When every row fits on screen (for example 3 rows with 5 visible slots) the
                // load-more footer is switched off; once the list overflows it comes back, unless
                // showListFooter is false.
                if (visibleItemCount >= totalItemCount) {
                    if (listView.isPullLoadEnable()) { //listView启用点击加载更多时
                        listView.setPullLoadEnable(false);
                    }
                } else if (visibleItemCount < totalItemCount) {
                    if (showListFooter) { // footer是否展示（无数据footer就不展示）
                        if (!listView.isPullLoadEnable()) {
                            listView.setPullLoadEnable(true);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });
        // Runs last, because the callback for this first load uses listView, adapter and
        // swipeLayout.
        initData();
    }

    protected void initActionSheet() {
        // Position 0 opens history and position 1 opens settings; the last entry, cancel, falls
        // through the listener and does nothing.
        String[] menu = {getString(R.string.m_meeting_history_btn),
                getString(R.string.m_meeting_setting_btn),
                getString(R.string.m01_str_common_cancel)};
        actionSheet = new RoundActionSheet(this);
        actionSheet.addMenu(menu, menu.length - 1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) { // 历史会议
                    Intent intent = new Intent(mContext, MeetingHistoryActivity.class);
                    mContext.startActivity(intent);
                } else if (position == 1) { // 设置
                    Intent intent = new Intent();
                    intent.setClassName(mContext, "com.ali.meeting.ui.activity.MeetingSettingActivity");
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        getMeetingListFromServer(0, MEETING_LIST_PAGE_COUNT);
    }

    /**
     * Fetches count meetings starting at startNo on a pool thread, then posts the result code as
     * arg1 and the list as obj.
     */
    private void getMeetingListFromServer(final int startNo, final int count) {
        AliMeetingThreadPool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                ResultObj rs = meetingManager.getProcessingMeetingList(startNo, count);
                List<MeetingInfo> meetingList = (List<MeetingInfo>) rs.object;
                int retCode = rs.retCode;
                // With startNo 10 and count 10, any non-empty page sets the next start to 20, even
                // if only 3 meetings came back; an empty or null page leaves it unchanged.
                if (meetingList != null && !meetingList.isEmpty()) { // 记录下一页的起始位置
                    lastMeetingIndex = startNo + count;
                }
                Message msg = innerHandler.obtainMessage(HANDLER_REFRESH_MEETING_LIST, retCode, 0, meetingList);
                innerHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Repeated rapid clicks are dropped, so one burst cannot start several meetings or
        // screens.
        if (UiUtil.getInstance().isContinuousClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.join_meeting_btn: { // 加入会议
                Intent intent = new Intent(mContext, JoinMeetingActivity.class);
                mContext.startActivity(intent);
            }
            break;
            case R.id.quick_meeting_btn: // 立即开会
            case R.id.quick_experience_btn: {
                // The waiting dialog shown here stays open until the completion message reaches
                // the callback.
                WaittingDialog.initWaittingDialog(mContext, "");
                AliMeetingThreadPool.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {
                        int result = meetingManager.createMeeting(1, null);
                        Message msg = innerHandler.obtainMessage(HANDLER_CREATE_MEETING_COMPLETE, result, 0);
                        innerHandler.sendMessage(msg);
                    }
                });
            }
            break;

            case R.id.reserve_meeting_btn: {// 预约会议
                Intent intent = new Intent();
                intent.setClassName(mContext, "com.ali.meeting.ui.activity.ReserveMeetingActivity");
                mContext.startActivity(intent);
            }
            break;
            case R.id.native_app_close: // 关闭
                finish();
                break;
            case R.id.native_app_more:
                // The sheet is built once in initActionSheet, during creation.
                actionSheet.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs testFinishMeeting on a pool thread each time the screen resumes; the cast needs the
        // injected manager to be a MeetingManager.
        AliMeetingThreadPool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                ((MeetingManager) meetingManager).testFinishMeeting();
            }
        });
    }

    public void addEventListener() {
        innerReceiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange"); // 联系人头像更改
        filter.addAction("com.se.kkplus.refresh_meeting_list_data"); // 刷新会议列表
        // Only senders holding the "kk.permission.bc_secure" permission reach the receiver, and
        // with a null scheduler onReceive runs on the main thread.
        mContext.registerReceiver(
                innerReceiver,
                filter,
                "kk.permission.bc_secure",
                null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration made in addEventListener, which childOnCreate calls.
        if (innerReceiver != null) mContext.unregisterReceiver(innerReceiver);
    }

    /**
     * Does no view work itself; it turns each recognized broadcast into a handler message.
     */
    class InnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.se.kkplus.eweixin.contactorIconChange".equals(action)) { // 刷新用户头像
                Log.debug(TAG, "ACTION_CONTACTOR_ICON_CHANGE");
                Message msg = innerHandler.obtainMessage(HANDLER_REFRESH_USER_ICON);
                innerHandler.sendMessage(msg);
            } else if ("com.se.kkplus.refresh_meeting_list_data".equals(action)) {
                Log.debug(TAG, "ACTION_REFRESH_MEETING_LIST_DATA");
                //刷新列表
                Message msg = innerHandler.obtainMessage(HANDLER_REFRESH_LIST_DATA);
                innerHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Left empty because pull refresh on the XListView is disabled and swipeLayout handles refresh
     * instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The flag must be set before the fetch so that the callback appends the page instead of
        // replacing the list.
        isLoadingMore = true;
        getMeetingListFromServer(lastMeetingIndex, MEETING_LIST_PAGE_COUNT);
    }

    /**
     * On API 19 and above, lays the content under a transparent status bar and pads the toolbar
     * down by the status bar height; any exception is swallowed, and the toolbar keeps its layout
     * height.
     */
    protected void initToolBar(){
        try {
            Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
            if(toolbar == null)return;
            int statusBarHeight = AndroidUtil.getStatusBarHeight(mContext);
            if(Build.VERSION.SDK_INT >= 19) {
                Window window = ((Activity)mContext).getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if(Build.VERSION.SDK_INT >= 21) {
                    window.setStatusBarColor(Color.TRANSPARENT);
                }

                // This call replaces the flags set above, so LAYOUT_STABLE is no longer applied.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                toolbar.setPadding(0,statusBarHeight,0,0);
                // With a 24px status bar and a density of 2, the height is 24 + 92 = 116px.
                toolbar.getLayoutParams().height = statusBarHeight + AndroidUtil.dip2px(mContext,46);
            }
        } catch (Exception e){

        }
    }
}
