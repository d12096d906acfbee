package com.lorretec.eweixin.portalUI.todo;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/***
 * 典型的代办Fragment类型
 */
public class ToDoFragment extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    /**
     * The handler's switch matches the literal values 1 and -1, so these two codes must keep those
     * values.
     */
    private static int TODO_LIST_SUCC = 1;
    private static int TODO_LIST_fAIL = -1;
    private XListView mList;
    private ToDoAdapter adapter;
    private ToDoModule.ToDoDataType todotype;
    private TextView mTv_show_todo;
    private RelativeLayout no_todo_layout;
    private RelativeLayout refresh_layout;
    private ImageView mIv_refresh;
    /**
     * Mirrors the items on screen: a refresh clears it and refills it, and load-more appends to
     * it. It decides both the last-page check and the failure display.
     */
    private ArrayList<ToDoListInfo> todoListInfoCache = new ArrayList<ToDoListInfo>();
    /**
     * Page numbers start at 1; refresh paths reset this to 1 and load-more adds 1 just before
     * fetching.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * These flags are set before a fetch and read by the handler to pick append or replace; the
     * refresh flag wins when both are set.
     */
    private boolean LOAD_MORE = false;
    private boolean REFRSH_STATE = false;
    /**
     * Used as a string key, both to look up the App and to open items through Was.
     */
    private int appid;
    /**
     * Bound to the looper of the thread that constructs the fragment, so results posted from the
     * fetch thread update views there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The wait dialog is dismissed for both outcomes.
            WaittingDialog.endWaittingDialog();
            switch (msg.what) {
                case -1:

                    Log.e("ToDoFragment", " = 失败了");
                    LOAD_MORE = false;
                    REFRSH_STATE = false;
                    if (todoListInfoCache.size() > 0) {
                        ToDoMainActivity instance = (ToDoMainActivity) getActivity();
                        try {
                            instance.setErrorMessage(getActivity().getResources().getString(R.string.m02_net_connect_timeout));
                        } catch (Exception e) {
                        }
                    }
                    // With nothing on screen, the refresh layout is shown so that a tap can retry.
                    if (todoListInfoCache.isEmpty()) {
                        refresh_layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    executeViewFresherTask();
                    WaittingDialog.endWaittingDialog();
                    // This is the list that getTodoList filled on the fetch thread.
                    ArrayList<ToDoListInfo> resultList = (ArrayList<ToDoListInfo>) msg.obj;
                    Log.e("ToDoFragment", "resultList.size() = " + resultList.size());
                    //上拉加载更多
                    if (LOAD_MORE && !REFRSH_STATE) {
                        Log.e("ToDoFragment", "REFRSH_STATE = " + REFRSH_STATE);
                        LOAD_MORE = false;
                        // If every returned item is already cached, the page counts as the end,
                        // and nothing is appended. For example, with 40 cached items, a page 3
                        // that repeats known items only shows the toast. An empty page also
                        // counts, because containsAll on an empty list is true.
                        if (isLastPage(resultList)) {
                            try {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.m02_todo_data_load_end), Toast.LENGTH_SHORT).show();
                            } catch (Exception e1) {
                            }
                        } else {
                            todoListInfoCache.addAll(resultList);
                            adapter.loadMoreData(resultList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    //下拉刷新更多
                    else if (REFRSH_STATE) {
                        REFRSH_STATE = false;
                        todoListInfoCache.clear();
                        //获取全网数据
                        if (resultList.size() > 0) {
                            no_todo_layout.setVisibility(View.GONE);
                            refresh_layout.setVisibility(View.GONE);
                            Log.e("ToDoFragment", "resultList.size() = " + resultList.size());
                            todoListInfoCache.addAll(resultList);
                            // The adapter gets the result list itself, while the cache holds its
                            // own copy of the references through addAll.
                            adapter = new ToDoAdapter(context, resultList);
                            mList.setAdapter(adapter);
                            // Must run after the cache is refilled, because it sizes the load-more
                            // footer from the cache.
                            isShowLoadMoreView();
                        }
                        //没有数据，显示无数据view
                        else {
                            // The adapter is emptied, and the message is picked by category; other
                            // category values leave the text unchanged.
                            adapter.setNewListData(resultList);
                            try {
                                mTv_show_todo.setVisibility(View.VISIBLE);
                                if (ToDoModule.ToDoDataType.TODO == todotype) {
                                    mTv_show_todo.setText(getActivity().getResources().getString(R.string.m02_no_todo_with_you));
                                } else if (ToDoModule.ToDoDataType.TODO_READ == todotype) {
                                    mTv_show_todo.setText(getActivity().getResources().getString(R.string.m02_no_todo_read_with_you));
                                } else if (ToDoModule.ToDoDataType.ALREADY_TODO == todotype) {
                                    mTv_show_todo.setText(getActivity().getResources().getString(R.string.m02_no_already_todo_with_you));
                                }
                                mTv_show_todo.setTextColor(getResources().getColor(R.color.text_color_hint));
                            }catch (Exception e){
                            }
                            no_todo_layout.setVisibility(View.VISIBLE);
                            no_todo_layout.setVisibility(View.VISIBLE);
                            //刷新按钮不可点击
                            mIv_refresh.setClickable(false);
                        }
                    }
                    break;
            }

        }
    };

    /**
     * Lets the framework re-instantiate a tab when it restores the activity. Such a copy keeps
     * appid 0 and loads nothing; the recreated activity finishes itself (BaseActivity).
     */
    public ToDoFragment() {
    }

    /**
     * Stores the category and app id in fields only; nothing goes into fragment arguments.
     */
    public ToDoFragment(ToDoModule.ToDoDataType todotype, int appid) {
        this.appid = appid;
        this.todotype = todotype;
    }

    @Override
    public View initCustomView() {
        return null;
    }

    @Override
    public boolean handleKeyBackEvent() {
        return false;
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return null;
    }

    @Override
    public void addNesseryEventListener() {

    }

    @Override
    public void removeNesseryEventListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation fetches the current page as a refresh; onResume, which follows,
        // fetches again.
        View root = inflater.inflate(R.layout.fragment_todo, container, false);
        init(root);
        // The dialog is created with the activity and dismissed in the handler.
        WaittingDialog.initWaittingDialog(getActivity(), "正在加载，请稍等......");
        REFRSH_STATE = true;
        getToDoListData();
        initListener();
        return root;
    }

    /**
     * 刷新该Fragment的数据
     */
    public void refreshData() {
        // This reloads only while the fragment is visible. The first page is fetched as a
        // refresh, so the result replaces the list.
        if (isVisible()) {
            REFRSH_STATE = true;
            pageNo = 1;
            getToDoListData();
        }
    }

    /***
     * 通过改变数据类型从网络上获取数据,但是相同代办类型的数据只能获取一定的数据，数据不是一次性加载完成的
     */
    private void getToDoListData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                App app = AppModule.getInstance().getApp("" + appid);
                if (app == null || TextUtils.isEmpty(app.getTodoListUrl())) {
                    return;
                }
                ArrayList<ToDoListInfo> resultList = new ArrayList<ToDoListInfo>();
                // A return of 0 means success; any other value is treated as a failure.
                int result_code = ToDoModule.getInstance().getTodoList(app.getTodoListUrl(), todotype, pageNo, pageSize, app.getAppCode(), resultList);
                Log.e("ToDoFragment", "result_code = " + result_code);
                if (result_code == 0) {
                    Message message = mHandler.obtainMessage();
                    message.what = TODO_LIST_SUCC;
                    message.obj = resultList;
                    mHandler.sendMessage(message);
                    Log.e("ToDoFragment", "resultList.size() = " + resultList.size());
                } else {
                    Message message = mHandler.obtainMessage();
                    message.what = TODO_LIST_fAIL;
                    // The failure code travels in obj, but the handler does not read it.
                    message.obj = result_code;
                    mHandler.sendMessage(message);
                }
            }
        }).start();
    }


    private void init(View root) {
        refresh_layout = (RelativeLayout) root.findViewById(R.id.refresh_layout);
        mIv_refresh = (ImageView) root.findViewById(R.id.iv_shuffle);
        // Made clickable so that the retry listener added in initListener receives taps.
        refresh_layout.setClickable(true);
        no_todo_layout = (RelativeLayout) root.findViewById(R.id.notodo_layout);
        mTv_show_todo = (TextView) root.findViewById(R.id.tv_show_todo);
        mList = (XListView) root.findViewById(R.id.listview);
        mList.setOnItemClickListener(this);
        mList.setXListViewListener(this);
        mList.setPullRefreshEnable(true);
        // Starts with an empty adapter until the first successful result replaces it.
        adapter = new ToDoAdapter(context);
        mList.setAdapter(adapter);
    }

    private void initListener() {
        refresh_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries as a refresh so the result replaces the list.
                REFRSH_STATE = true;
                getToDoListData();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is skipped and the adapter index is i - 1, so list positions run one ahead of
        // adapter positions.
        if (i != 0) {
            ToDoListInfo data = (ToDoListInfo) adapter.getItem(i - 1);
            // Locked items only show a toast and are not opened.
            if (data.isLock) {
                CustemToast.showToast(context, getResources().getString(R.string.m02_no_supported_access));
                return;
            }

            Map map = new HashMap();
            Map extPara = new HashMap();
            if (extPara != null) {
                for (Object key : extPara.keySet()) {
                    map.put(key, String.valueOf(extPara.get(key)));
                }
            }
            //标志启动类型
            map.put("__startType", String.valueOf(2));
            Was.getInstance().loadApp("" + appid, data.url, map);
        }
    }

    /***
     * 从其他Activity中返回该Activity时会刷新列表页
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads page 1 as a refresh.
        REFRSH_STATE = true;
        pageNo = 1;
        getToDoListData();
    }

    @Override
    public void onRefresh() {
        Log.e("ToDoFragment", "onRefresh ,LOAD_MORE = " + LOAD_MORE);
        REFRSH_STATE = true;
        pageNo = 1;
        // Posted with zero delay, so it runs after the current event. If a load-more is pending,
        // the fetch is skipped and the refresh header is not stopped here.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!LOAD_MORE) {
                    getToDoListData();
                    // The header and footer animations stop right after the fetch starts, not when
                    // its result arrives.
                    onLoad();
                }
            }
        }, 0);

    }

    @Override
    public void onLoadMore() {
        Log.e("ToDoFragment", "onLoadMore ,REFRSH_STATE = " + REFRSH_STATE);
        LOAD_MORE = true;
        // This is skipped if a refresh is pending. pageNo is advanced only when the fetch starts,
        // and a skipped load-more clears LOAD_MORE.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!REFRSH_STATE) {
                    pageNo += 1;
                    getToDoListData();
                    onLoad();
                } else {
                    LOAD_MORE = false;
                    onLoad();
                }
            }
        }, 0);
    }

    private void onLoad() {
        mList.stopRefresh();
        mList.stopLoadMore();
        // The current time becomes the list's last-refresh label.
        long currentTime = System.currentTimeMillis();
        mList.setRefreshTime(getFormatedDateTime("yyyy-MM-dd HH:mm:ss", currentTime));

    }

    private boolean isLastPage(ArrayList<ToDoListInfo> resultList) {
        return todoListInfoCache.containsAll(resultList) ? true : false;
    }

    public static String getFormatedDateTime(String pattern, long dateTime) {
        // A new formatter is built on each call, with the default locale and time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime + 0));
    }

    private void isShowLoadMoreView() {
        Log.e("ToDoFragment", "todoListInfoCache.size() = " + todoListInfoCache.size());
        // The literal 20 matches pageSize: if the cache holds fewer than one full page, there are
        // no more pages, so the load-more footer is turned off.
        if (todoListInfoCache.size() < 20) {
            mList.setPullLoadEnable(false);
        } else {
            mList.setPullLoadEnable(true);
        }
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // Font styles 0 and 1 give 10dp dividers and padding, style 2 gives 15dp, and any other
        // value leaves the list unchanged.
        viewRefresher.addStrategy(R.id.listview, new RefreshStrategy() {
            @Override
            public void onRefresh(View view) {
                int normalPadding = AndroidUtil.dip2px(context, 10f);
                int bigMaxPadding = AndroidUtil.dip2px(context, 15f);
                XListView listview = (XListView) view;
                switch (SettingModule.getInstance().getFontStyle()) {
                    case 0:
                        listview.setDividerHeight(AndroidUtil.dip2px(context, 10f));
                        listview.setPadding(normalPadding, normalPadding, normalPadding, normalPadding);
                        break;
                    case 1:
                        listview.setDividerHeight(AndroidUtil.dip2px(context, 10f));
                        listview.setPadding(normalPadding, normalPadding, normalPadding, normalPadding);
                        break;
                    case 2:
                        listview.setDividerHeight(AndroidUtil.dip2px(context, 15f));
                        listview.setPadding(bigMaxPadding, bigMaxPadding, bigMaxPadding, bigMaxPadding);
                        break;
                }
            }
        });
    }
}
