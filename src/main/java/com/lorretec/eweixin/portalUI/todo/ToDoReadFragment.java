package com.lorretec.eweixin.portalUI.todo;

import android.app.Fragment;
import android.graphics.Color;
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

import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ToDoReadFragment extends Fragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    /**
     * Items currently listed, kept in step with the adapter; isLastPage and isShowLoadMoreView
     * read it, and case -1 uses it to decide between an error message and the retry layout.
     */
    private ArrayList<ToDoListInfo> todoListInfoCache = new ArrayList<ToDoListInfo>();
    /**
     * Page requested by the next fetch; it is read on the worker thread when the fetch runs, so it
     * must be set before getToDoReadData is called.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Set by onLoadMore and cleared once its result, failure or skip is handled; REFRSH_STATE is
     * cleared when a refresh result or any failure is handled.
     */
    private boolean LOAD_MORE = false;
    private boolean REFRSH_STATE = false;
    private RelativeLayout refresh_layout, no_todo_layout;
    private XListView mList;
    private ToDoReadAdapter adapter;
    private TextView mTv_show_todo;
    private ImageView mIv_refresh;
    /**
     * Read from the "Appid" argument; Bundle.getInt yields 0 if the key is absent.
     */
    private int appid;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_todo, container, false);
		init(view);
        // Set before the fetch so the first result takes the replace-list branch in mHandler
        // rather than being ignored.
        REFRSH_STATE = true;
        getToDoReadData();
        initListener();
		return view;
	}

    private void init(View view) {
        appid = getArguments().getInt("Appid");
        refresh_layout = (RelativeLayout) view.findViewById(R.id.refresh_layout);
        mIv_refresh = (ImageView) view.findViewById(R.id.iv_shuffle);
        refresh_layout.setClickable(true);
        no_todo_layout = (RelativeLayout) view.findViewById(R.id.notodo_layout);
        mTv_show_todo = (TextView) view.findViewById(R.id.tv_show_todo);
        mList = (XListView) view.findViewById(R.id.listview);
        mList.setOnItemClickListener(this);
        mList.setXListViewListener(this);
        mList.setPullRefreshEnable(true);
        adapter = new ToDoReadAdapter(getActivity());
        mList.setAdapter(adapter);
    }

    private void getToDoReadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The app is looked up by the id as a string; if it is missing or has no list URL,
                // the thread ends without posting a message, so the flags set by the caller stay
                // as they are.
                App app = AppModule.getInstance().getApp("" + appid);
                if (app == null || TextUtils.isEmpty(app.getTodoListUrl())) {
                    return;
                }
                ArrayList<ToDoListInfo> tempToDoListInfo = new ArrayList<>();
                // The items are returned through tempToDoListInfo and the call's return value is
                // the status; only 0 counts as success.
                int requestCode = ToDoModule.getInstance().getTodoList(app.getTodoListUrl(), ToDoModule.ToDoDataType.TODO_READ, pageNo, pageSize, app.getAppCode(), tempToDoListInfo);
                if(requestCode == 0){
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj = tempToDoListInfo;
                    mHandler.sendMessage(message);
                }else {
                    Message message = mHandler.obtainMessage();
                    message.what = -1;
                    message.obj = requestCode;
                    mHandler.sendMessage(message);
                }

            }
        }).start();
    }
    private void initListener() {
        refresh_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                REFRSH_STATE = true;
                getToDoReadData();
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not mapped to an item; later positions are shifted down by one to index
        // the adapter.
        if (position != 0) {
            ToDoListInfo item = (ToDoListInfo) adapter.getItem(position - 1);
            Map<String, String> params = new HashMap<>();
            Map<String, Object> extraParams = new HashMap<>();
            for (String key : extraParams.keySet()) {
                params.put(key, String.valueOf(extraParams.get(key)));
            }
            params.put("__startType", String.valueOf(2));
            Was.getInstance().loadApp(appid+"", item.url, params);
        }

    }

    @Override
    public void onRefresh() {
        Log.e("ToDoReadFragment", "onRefresh, LOAD_MORE " + LOAD_MORE);
        REFRSH_STATE = true;
        // Restarting at page 1 lets the following load-more ask for page 2 again.
        pageNo = 1;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // While a load-more is pending the refresh fetch is not started, so its own result
                // is not mixed with the pending page.
                if (LOAD_MORE == false) {
                    getToDoReadData();
                    // The list indicators are stopped right away; they are stopped again when the
                    // result arrives.
                    onLoad();
                }
            }
        }, 0);
    }

    @Override
    public void onLoadMore() {
        Log.e("ToDoReadFragment", "onLoadMore,REFRSH_STATE " + REFRSH_STATE);
        LOAD_MORE = true;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This skips the fetch while a refresh is pending. pageNo is advanced only when
                // the fetch starts, and a skipped load-more clears LOAD_MORE.
                if (REFRSH_STATE == false) {
                    pageNo += 1;
                    getToDoReadData();
                    onLoad();
                } else {
                    LOAD_MORE = false;
                    onLoad();
                }
            }
        }, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        REFRSH_STATE = true;
        pageNo = 1;
        // Refetches page 1 on each resume, including the first resume after onCreateView.
        getToDoReadData();
    }

    private void onLoad() {
        // Both indicators are stopped whichever action started the fetch, and the shown refresh
        // time is set to now.
        mList.stopRefresh();//停止刷新
        mList.stopLoadMore();//停止加载
        long Time = System.currentTimeMillis();
        mList.setRefreshTime(getFormatedDateTime("yyyy-MM-dd HH:mm:ss", Time - 0));
    }

    private boolean isLastPage(ArrayList<ToDoListInfo> tempData) {
        // The page counts as past the end when every fetched item is already cached, which also
        // holds for an empty page.
        return todoListInfoCache.containsAll(tempData);
    }

    public  static  String getFormatedDateTime(String pattern, long dateTime)
    {
        // Formats with the device's default locale and time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime + 0));
    }
    /**
     * 判断是否显示加载更多
     */
    private void isShowLoadMoreView() {
        // 数据不足一页时不能加载更多
        if (todoListInfoCache.size() < 20) {
            // 20 matches pageSize: with 19 cached items load-more is turned off, with 20 it is on.
            mList.setPullLoadEnable(false);
        } else {
            mList.setPullLoadEnable(true);
        }
    }

    /**
     * Runs on the thread whose looper the handler was bound to, so all flag and list updates
     * happen there, not on the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    onLoad();
                    //获取到数据后初始化界面
                    Log.e("DDDDDD", "成功");
                    ArrayList<ToDoListInfo> tempData = (ArrayList<ToDoListInfo>) msg.obj;
                    //加载更多时走这里
                    if (LOAD_MORE == true && REFRSH_STATE == false) {
                        LOAD_MORE = false;
                        //如果是最后一页,提示
                        if (isLastPage(tempData)) {
                            try {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.m02_todo_data_load_end), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                            }
                        } else {
                            // Cache and adapter get the same items so later duplicate checks match
                            // what is shown.
                            todoListInfoCache.addAll(tempData);
                            adapter.loadMoreData(tempData);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (REFRSH_STATE == true) {
                        //判断portal是否返回了待办，返回的话就隐藏刷新界面显示列表，否则显示无待办界面
                        REFRSH_STATE = false;
                        // A refresh drops the old cache before any new items are added, so an
                        // empty page leaves the cache empty too.
                        todoListInfoCache.clear();
                        if (tempData.size() > 0) {
                            refresh_layout.setVisibility(View.GONE);
                            no_todo_layout.setVisibility(View.GONE);
                            todoListInfoCache.addAll(tempData);
                            adapter.setNewListData(tempData);
                            isShowLoadMoreView();    //判断是否显示加载更多
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.setNewListData(tempData);
                            adapter.notifyDataSetChanged();
                            try {
                                mTv_show_todo.setVisibility(View.VISIBLE);
                                mTv_show_todo.setText(getActivity().getResources().getString(R.string.m02_no_todo_read_with_you));
                                mTv_show_todo.setTextColor(Color.parseColor("#999999"));
                            } catch (Exception e) {
                            }
                            no_todo_layout.setVisibility(View.VISIBLE);
                            no_todo_layout.setVisibility(View.VISIBLE);
                            mIv_refresh.setClickable(false);
                        }

                    }
                    break;
                case -1:
                    onLoad();
                    Log.e("DDDDDD", "失败");
                    if (LOAD_MORE == true && REFRSH_STATE == false) {
                        // A failed load-more returns pageNo to the last page shown, e.g. page 3
                        // failing sets it back to 2, and the next load-more asks for 3 again.
                        pageNo -= 1;
                    }
                    LOAD_MORE = false;
                    REFRSH_STATE = false;
                    if(todoListInfoCache.size()>0){
                        ToDoMainActivity activity = (ToDoMainActivity) getActivity();
                        try {
                            activity.setErrorMessage(getActivity().getResources().getString(R.string.m02_net_connect_timeout));
                        } catch (Exception e) {
                        }
                    }
                    //没有缓存数据时显示刷新界面
                    if (todoListInfoCache.isEmpty()) {
                        // With nothing cached the retry layout is shown; tapping it starts a new
                        // refresh fetch.
                        refresh_layout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };
}
