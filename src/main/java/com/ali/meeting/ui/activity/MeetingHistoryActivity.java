/*
 * Shows a paged list of finished meetings, fetched ten at a time from the meeting manager on a
 * worker thread and delivered to the UI thread through innerHandler as
 * HANDLER_REFRESH_MEETING_LIST. Swipe-to-refresh and the retry button reload from index 0. The
 * list's load-more footer fetches from lastMeetingIndex and sets isLoadingMore, so the callback
 * appends the page instead of replacing the data. When the first page is empty or fails, an
 * abnormal layout replaces the list and offers either a quick-experience button that creates a
 * meeting or a retry button. A contact-icon broadcast only makes the adapter redraw its rows.
 */
package com.ali.meeting.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.meeting.module.AliMeetingThreadPool;
import com.ali.meeting.module.di.Inject;
import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.ResultObj;
import com.ali.meeting.module.manager.IMeetingManager;
import com.ali.meeting.ui.MeetingUtil;
import com.ali.meeting.ui.adapter.MeetingHistoryAdapter;
import com.ali.meeting.ui.base.TitleManageActivity;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.eweixin.portalUI.utils.xlist.XListView;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议历史详情列表界面
 */
public class MeetingHistoryActivity extends TitleManageActivity implements XListView.IXListViewListener,
        View.OnClickListener{

    /**
     * Message codes for innerHandler, each matched by a case in callback.
     */
    private static final int HANDLER_REFRESH_MEETING_LIST       = 1;
    private static final int HANDLER_CREATE_MEETING_COMPLETE    = 2;
    private static final int HANDLER_REFRESH_USER_ICON          = 4;

    private SwipeRefreshLayout swipeLayout;
    private View abnormalLayout;
    private ImageView abnormalIcon;
    private TextView abnormalInfo;
    private Button experienceBtn;
    private TextView refreshListBtn;
    private XListView listView;

    @Inject("meeting_manager")
    IMeetingManager meetingManager;
    private MeetingHistoryAdapter adapter;
    private Handler innerHandler;
    private Context mContext;
    private LocalBroadcastManager mLocalBroadcastManager;
    private InnerReceiver innerReceiver;
    /**
     * Set after every successful fetch and cleared when a load-more returns no rows; the scroll
     * listener re-enables the load footer only while this is true.
     */
    private boolean showListFooter;
    /**
     * True from onLoadMore until the next list result arrives. It decides whether rows are
     * appended or replaced, and whether an error swaps in the abnormal layout.
     */
    private boolean isLoadingMore;
    /**
     * Start offset for the next page. It is written on the pool thread and read on the UI thread
     * in onLoadMore.
     */
    private int lastMeetingIndex;
    private static final int MEETING_LIST_PAGE_COUNT = 10;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m_meeting_activity_meeting_history);

        mContext = this;

        IocContainer.getInstance().inject(this);
        // The Handler uses the looper of the thread running childOnCreate; worker tasks send their
        // results through it so that callback handles them there.
        innerHandler = new Handler(callback);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        innerReceiver = new InnerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        // Registered on the activity itself rather than through mLocalBroadcastManager, and only
        // senders holding the named permission are delivered. onDestroy unregisters it.
        mContext.registerReceiver(innerReceiver, intentFilter, "kk.permission.bc_secure", null);

        initView();

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering keeps a repeated onDestroy from unregistering
        // twice, which would throw IllegalArgumentException.
        if(null != innerReceiver){
            mContext.unregisterReceiver(innerReceiver);
            innerReceiver = null;
        }
    }

    protected void onClickBack() {
        finish();
    }

    private void initView(){
        setTitleName(getString(R.string.m_meeting_history_title));
        setBackText("");

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeLayout.setProgressViewOffset(true,-20,100);
        swipeLayout.setColorSchemeResources(R.color.skin_kk_main_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts at index 0; isLoadingMore stays false, so the result
                // replaces the adapter data.
                getMeetingListFromServer(0, MEETING_LIST_PAGE_COUNT);
            }
        });

        abnormalLayout = findViewById(R.id.abnormal_layout);
        abnormalIcon = (ImageView) findViewById(R.id.abnormal_icon);
        abnormalInfo = (TextView)findViewById(R.id.abnormal_info);
        experienceBtn = (Button)findViewById(R.id.quick_experience_btn);
        refreshListBtn = (TextView)findViewById(R.id.refresh_list_btn);
        experienceBtn.setOnClickListener(this);
        refreshListBtn.setOnClickListener(this);

        listView = (XListView)findViewById(R.id.meeting_list);
        // The XListView's own pull refresh is off because swipeLayout handles refresh. Only its
        // load-more footer is used, and that footer calls onLoadMore.
        listView.setPullRefreshEnable(false);
        listView.setmEnableScrollHeader(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        adapter = new MeetingHistoryAdapter(mContext);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表首项为头部，位置需减一
                MeetingInfo info = adapter.getItem(position - 1);
                // Opens the detail screen by class name and passes the tapped MeetingInfo under
                // the "meetingInfo" extra, which requires MeetingInfo to be Serializable or
                // Parcelable.
                Intent intent = new Intent();
                intent.setClassName(MeetingHistoryActivity.this.context, "com.ali.meeting.ui.activity.FinishedMeetingDetail");
                intent.putExtra("meetingInfo",info);
                startActivity(intent);
            }
        });

        listView.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View arg0) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When every row fits on screen there is nothing to scroll to, so the load footer
                // is hidden. It comes back once the list overflows, but only while showListFooter
                // is true. Example: 4 visible of 4 total disables it; 8 visible of 12 re-enables
                // it.
                if(visibleItemCount >= totalItemCount && listView.isPullLoadEnable()){
                    listView.setPullLoadEnable(false);
                }else if(visibleItemCount < totalItemCount && showListFooter && !listView.isPullLoadEnable()){
                    listView.setPullLoadEnable(true);
                }
            }
        });
    }

    private void initData(){
       getMeetingListFromServer(0, MEETING_LIST_PAGE_COUNT);
    }

    /**
     * Shows the waiting dialog, then fetches count meetings starting at startNo on the thread
     * pool; the list and retCode reach the UI thread in one message.
     */
    private void getMeetingListFromServer(final int startNo, final int count){
        WaittingDialog.initWaittingDialog(mContext, "");
        AliMeetingThreadPool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                ResultObj response = meetingManager.getFinishedMeetingList(startNo, count);
                List<MeetingInfo> list = (List<MeetingInfo>) response.object;
                int retCode = response.retCode;
                // The offset moves only when rows come back, and it moves by the requested count,
                // not by the number received. Example: startNo 10 and count 10 set it to 20 even
                // if only 3 rows were returned.
                if (null != list && !list.isEmpty()) {
                    lastMeetingIndex = (startNo + count);
                }
                // retCode travels in arg1 and the list in obj.
                Message lMessage = innerHandler.obtainMessage(HANDLER_REFRESH_MEETING_LIST, retCode, 0, list);
                innerHandler.sendMessage(lMessage);
            }
        });
    }

    /**
     * Type 0 means an empty list and shows the quick-experience button. Type 1 means a network
     * error and type 2 a server error; both show the retry button. Any other value keeps the empty
     * text and icon and leaves both buttons as they were.
     */
    public void setAbnormalLayout(int type){
        listView.setVisibility(View.GONE);
        abnormalLayout.setVisibility(View.VISIBLE);
        String text = getString(R.string.m_meeting_history_empty);
        int icon = R.drawable.m_meeting_h_list_empty_icon;
        if(0 == type){
            icon = R.drawable.m_meeting_h_list_empty_icon;
            experienceBtn.setVisibility(View.VISIBLE);
            refreshListBtn.setVisibility(View.GONE);
        }else if(1 == type){
            icon = R.drawable.m_meeting_h_net_error_icon;
            text = getString(R.string.m_meeting_history_net_error);
            experienceBtn.setVisibility(View.GONE);
            refreshListBtn.setVisibility(View.VISIBLE);
        }else if(2 == type){
            icon = R.drawable.m_meeting_h_list_error_icon;
            text = getString(R.string.m_meeting_history_server_error);
            experienceBtn.setVisibility(View.GONE);
            refreshListBtn.setVisibility(View.VISIBLE);
        }
        abnormalIcon.setImageResource(icon);
        abnormalInfo.setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(R.id.quick_experience_btn == id){
            WaittingDialog.initWaittingDialog(mContext, "");
            AliMeetingThreadPool.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    // The returned code travels in arg1 of HANDLER_CREATE_MEETING_COMPLETE, whose
                    // handler reports it and closes this screen on 0.
                    int code = meetingManager.createMeeting(1, null);
                    Message message = innerHandler.obtainMessage(HANDLER_CREATE_MEETING_COMPLETE,
                            code, 0);
                    innerHandler.sendMessage(message);
                }
            });
        }else if(R.id.refresh_list_btn == id){
            initData();
        }
    }

    /**
     * Left empty because pull refresh on the XListView is disabled; refresh goes through
     * swipeLayout instead.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Set before the fetch so the callback appends this page; the callback resets it after any
        // result.
        isLoadingMore = true;
        getMeetingListFromServer(lastMeetingIndex, MEETING_LIST_PAGE_COUNT);
    }

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_REFRESH_MEETING_LIST:{
                    int code = msg.arg1;
                    // Every progress indicator is stopped, whichever of swipe, load-more or first
                    // load started the request.
                    swipeLayout.setRefreshing(false);
                    listView.stopLoadMore();
                    WaittingDialog.endWaittingDialog();
                    ArrayList<MeetingInfo> list = (ArrayList<MeetingInfo>) msg.obj;
                    if (0 == code) {
                        abnormalLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        showListFooter = true;
                        // A load-more appends. An empty page marks the end, so the footer is
                        // turned off, and clearing showListFooter keeps the scroll listener from
                        // turning it back on.
                        if(isLoadingMore){
                            adapter.appendData(list);
                            if(list.isEmpty()){
                                listView.setPullLoadEnable(false);
                                showListFooter = false;
                            }
                        }else{
                            // A fresh load replaces the data, and an empty first page shows the
                            // empty layout (type 0).
                            adapter.setData(list);
                            if(list.isEmpty()){
                                setAbnormalLayout(0);
                            }
                        }
                    }else{
                        // A failed load-more keeps the rows already shown; only a failed fresh
                        // load swaps in the server-error layout.
                        if(!isLoadingMore){
                            setAbnormalLayout(2);
                        }
                    }
                    isLoadingMore = false;
                }
                break;
                case HANDLER_CREATE_MEETING_COMPLETE: {
                    int code = msg.arg1;
                    WaittingDialog.endWaittingDialog();
                    // The code is reported whatever its value, and the screen closes only on 0.
                    MeetingUtil.getErrorMessage(context, code);
                    if (0 == code) {
                        finish();
                    }
                }
                break;
                case HANDLER_REFRESH_USER_ICON:{
                    if (null != adapter){
                        // Redraws the rows so they pick up changed contact icons; nothing is
                        // fetched again.
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            // Returning false lets the Handler's own handleMessage run as well, and for a plain
            // Handler that does nothing.
            return false;
        }
    };

    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards to innerHandler, so the redraw goes through callback like every other UI
            // update here.
            if ("com.se.kkplus.eweixin.contactorIconChange".equals(intent.getAction())) {
                Log.debug("AppCompat.BaseActivity", "ACTION_CONTACTOR_ICON_CHANGE");
                innerHandler.sendEmptyMessage(HANDLER_REFRESH_USER_ICON);
            }
        }
    }

}
