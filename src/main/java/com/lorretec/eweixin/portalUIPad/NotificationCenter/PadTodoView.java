package com.lorretec.eweixin.portalUIPad.NotificationCenter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.lorretec.eweixin.commonUI.LifeCycleControlable;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PadTodoView implements LifeCycleControlable, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private ToDoModule.ToDoDataType todotype;
    private Context context;
    private String TAG = "PadTodoView";
    private RelativeLayout refresh_layout;
    private ImageView mIv_refresh;
    private RelativeLayout no_todo_layout;
    private TextView mTv_show_todo;
    private XListView pad_todo_content_listView;
    private PadTodoAdapter adapter;
    private View pad_todo_content_view;
    //默认第一页
    private int pageNo = 1;
    //每页条数
    private int pageSize = 20;
    //获取待办已办的队列，用来存放，和上拉加载更多判断是否是最后一页的
    private  ArrayList<ToDoListInfo> todoListInfoCache = new ArrayList<>();
    //上拉加载更多的状态标记
    private boolean LOAD_MORE = false;
    //下拉刷新的状态标记
    private boolean REFRSH_STATE = false;
    /**
     * These values match the literal case labels 1 and -1 that mHandler switches on.
     */
    private static int TODO_LIST_SUCC = 1;
    private static int TODO_LIST_fAIL = -1;
    private TextView mtv;

    public PadTodoView(Context context, ToDoModule.ToDoDataType todotype){
        this.context = context;
        this.todotype = todotype;
    }
    @Override
    public View getView() {
        // onCreate finds every child view inside this inflated view, so this must be called first.
        pad_todo_content_view = View.inflate(context, R.layout.pad_m02_todo_content_view, null);
        // The loading dialog set up here is dismissed by mHandler on each message, and by the
        // fetch when no app is found.
        WaittingDialog.initWaittingDialog(context,"正在加载，请稍等...",true);

        return pad_todo_content_view;
    }

    @Override
    public void onCreate() {
        // Marks the first fetch as a refresh, so its result takes the replace branch in mHandler.
        REFRSH_STATE =true;
        refresh_layout = (RelativeLayout) pad_todo_content_view.findViewById(R.id.refresh_layout);
        mIv_refresh = (ImageView) pad_todo_content_view.findViewById(R.id.iv_shuffle);
        refresh_layout.setClickable(true);

        no_todo_layout = (RelativeLayout) pad_todo_content_view.findViewById(R.id.notodo_layout);
        mTv_show_todo = (TextView) pad_todo_content_view.findViewById(R.id.tv_show_todo);


        pad_todo_content_listView = (XListView) pad_todo_content_view.findViewById(R.id.pad_todo_listview);
        pad_todo_content_listView.setOnItemClickListener(this);
        pad_todo_content_listView.setXListViewListener(this);
        // Pull-up loading is not enabled here; isShowLoadMoreView turns it on once a refresh
        // returns 20 or more entries.
        pad_todo_content_listView.setPullRefreshEnable(true);
        adapter = new PadTodoAdapter(context,todotype);
        initListener();

        //这里要进行加载待办已办箱的数据
        getTodoDataList();

        //加载适配器
        pad_todo_content_listView.setAdapter(adapter);

    }
    //监听事件
    private void initListener() {
        refresh_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageNo is left as it is, so a tap repeats the last requested page and replaces
                // the rows with it.
                REFRSH_STATE =true;
                getTodoDataList();
            }
        });

    }

    private void getTodoDataList(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If no app is found under the key "101", the dialog is closed and no message is
                // sent, so both flags keep their values.
                App todoapp = AppModule.getInstance().getRealApp("101");
                if(todoapp == null){
                    WaittingDialog.endWaittingDialog();
                    return ;
                }
                // With an empty to-do URL nothing is requested and no message is posted.
                if(todoapp != null && !TextUtils.isEmpty(todoapp.getTodoListUrl())){
                    ArrayList<ToDoListInfo> result = new ArrayList<ToDoListInfo>();
                    // getTodoList fills result in place and returns a status; 0 counts as success,
                    // and any other code is posted as a failure with the code in msg.obj.
                    int ret_code = ToDoModule.getInstance().getTodoList(todoapp.getTodoListUrl(), todotype, pageNo, pageSize, todoapp.getAppCode(), result);
                    if(ret_code==0){
                        // Results go through mHandler so view and adapter changes run on the
                        // handler's thread, not on this worker thread.
                        Message msg = mHandler.obtainMessage();
                        msg.what=TODO_LIST_SUCC;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }else{
                        Message msg = mHandler.obtainMessage();
                        msg.what=TODO_LIST_fAIL;
                        msg.obj = ret_code;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
     // Every resume triggers a page-1 refresh, unless a load-more is pending.
     onRefresh();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is skipped and the rest are shifted by one: list position 3 opens adapter
        // item 2.
        if (i == 0) {
            return;
        }
        // 跳转到合适的入口
        ToDoListInfo todo = (ToDoListInfo) adapter.getItem(i-1);
        Map<String, String> params = new HashMap<String, String>();
        Map<String, Object> todoParams = new HashMap<String, Object>();
        for (String key : todoParams.keySet()) {
            params.put(key, String.valueOf(todoParams.get(key)));
        }
        // The entry opens in the app found under "101", at the item's url, with __startType set to
        // 2.
        params.put("__startType", String.valueOf(2));
        App todoapp = AppModule.getInstance().getRealApp("101");
        Was.getInstance().loadApp(todoapp.getAppId() + "", todo.url, params);
    }
//下拉刷新
    @Override
    public void onRefresh() {
        Log.e("ToDoFragment","onRefresh ,LOAD_MORE = "+ LOAD_MORE);
        // A zero delay defers the work to the handler's queue until after the current callback
        // returns.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refresh is skipped while a load-more is pending; either handler outcome clears
                // LOAD_MORE.
                if(!LOAD_MORE){
                    REFRSH_STATE =true;
                    pageNo=1;
                    getTodoDataList();
                    // onLoad runs right after the fetch starts, so the pull indicators stop before
                    // data arrives; the handler calls it again when the result comes in.
                    onLoad();
                }
            }
        }, 0);
    }

  //上拉加载更多
    @Override
    public void onLoadMore() {
        Log.e("ToDoFragment","onLoadMore ,REFRSH_STATE = "+ REFRSH_STATE);
        // pageNo advances only when the fetch is not skipped by the REFRSH_STATE check.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Load-more is ignored while a refresh is in flight.
                if(!REFRSH_STATE){
                    LOAD_MORE = true;
                    // Moves on one page: after page 1 this requests page 2, still 20 entries per
                    // page.
                    pageNo = ++pageNo;
                    getTodoDataList();
                    onLoad();
                }
            }
        }, 0);
    }

    private boolean isLastPage(ArrayList<ToDoListInfo> resultCache) {
       return todoListInfoCache.containsAll(resultCache);
    }

    private void isShowLoadMoreView() {
        Log.e("ToDoFragment","todoListInfoCache.size() = "+ todoListInfoCache.size());
        // 20 equals pageSize: a first page of 15 entries offers no further page, while 20 entries
        // enable the pull-up loader.
        if(todoListInfoCache.size()<20){
            pad_todo_content_listView.setPullLoadEnable(false);
        }else {
            pad_todo_content_listView.setPullLoadEnable(true);
        }
    }


    private void onLoad() {
        // Stops both pull indicators whichever one started the fetch, then stamps the current time
        // as the last refresh.
        pad_todo_content_listView.stopRefresh();
        pad_todo_content_listView.stopLoadMore();
        long currentTimeMillis = System.currentTimeMillis();
        String refreshTime = getFormatedDateTime("yyyy-MM-dd HH:mm:ss", currentTimeMillis);
        pad_todo_content_listView.setRefreshTime(refreshTime);
    }

    /**
     * 将以毫秒值表示的时间格式化为以指定格式表示的时间字符串
     * @param pattern
     *            时间显示格式
     * @param dateTime
     *            待格式化的时间，该时间以毫秒数值表示
     * @return 以指定格式表示的时间字符串
     */
    public static String getFormatedDateTime(String pattern, long dateTime) {
        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, from being
        // shared; it uses the default locale and time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime + 0));
    }
    /**
     * Built with the no-argument constructor, this handler is bound to the looper of the thread
     * that constructs this object.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            Log.e(TAG, "msg.what = " + msg.what);
            switch (msg.what) {
                case -1://加载失败
                    // A failure clears both flags, so the next pull in either direction is
                    // accepted again.
                    LOAD_MORE=false;
                    REFRSH_STATE=false;
                    onLoad();
                    WaittingDialog.endWaittingDialog();
                    // With rows already shown, the timeout text goes to a new
                    // PadToDoListContainer; with none, the retry layout appears, whose click
                    // starts a new fetch.
                    if(todoListInfoCache.size()>0){
                        PadToDoListContainer hint = new PadToDoListContainer(context);
                        try {
                            hint.setErrorMessage(context.getResources().getString(R.string.m02_net_connect_timeout));
                        }catch (Exception e){

                        }

                    }
                    if(todoListInfoCache.isEmpty()){
                        refresh_layout.setVisibility(View.VISIBLE);

                    }
                    break;
                case 1://加载成功
                    onLoad();
                    // msg.obj holds the list filled by getTodoList for success messages only.
                    ArrayList<ToDoListInfo> resultCache = (ArrayList<ToDoListInfo>) msg.obj;
                  // This branch applies only when no refresh is running; a page whose entries are
                  // all cached shows the end-of-data toast instead of being appended.
                  if(LOAD_MORE&& !REFRSH_STATE){
                      LOAD_MORE=false;
                      if(isLastPage(resultCache)){
                          try {
                              Toast toast=Toast.makeText(context, context.getResources().getString(R.string.m02_todo_data_load_end), Toast.LENGTH_SHORT);
                              toast.show();
                          }catch (Resources.NotFoundException e){

                          }

                      }else {
                          // Cache and adapter get the same entries, so the next isLastPage check
                          // sees everything shown.
                          todoListInfoCache.addAll(resultCache);
                          adapter.loadMoreData(resultCache);
                          adapter.notifyDataSetChanged();
                      }
                  }else if(REFRSH_STATE){
                      // When both flags are set, this branch handles the result and LOAD_MORE
                      // keeps its value; a result arriving with neither flag set only stops the
                      // indicators.
                      Log.e("ToDoFragment","REFRSH_STATE = "+ REFRSH_STATE);
                      REFRSH_STATE=false;
                      // A refresh replaces the cache. An empty result then shows the no-to-do
                      // layout and clears the adapter's rows.
                      todoListInfoCache.clear();
                      if(resultCache.size()>0){
                          no_todo_layout.setVisibility(View.GONE);
                          refresh_layout.setVisibility(View.GONE);
                          //正常的有待办数据
                          Log.e("ToDoFragment","resultList.size() = "+ resultCache.size());
                          todoListInfoCache.addAll(resultCache);
                          adapter.setNewListData(resultCache);
                          //判断上拉加载更多是否显示
                          isShowLoadMoreView();
                          adapter.notifyDataSetChanged();
                      }else {
                          Log.e("ToDoFragment","REFRSH_STATE = "+"else 進來了");
                          // Passing the empty result clears every row, so stale entries from an
                          // earlier refresh disappear.
                          adapter.setNewListData(resultCache);
                          adapter.notifyDataSetChanged();
                          try {
                              mTv_show_todo.setVisibility(View.VISIBLE);
                              mTv_show_todo.setText(context.getResources().getString(R.string.m02_no_todo_with_you));
                              mTv_show_todo.setTextColor(Color.parseColor("#999999"));
                          }catch (Exception e){

                          }
                          no_todo_layout.setVisibility(View.VISIBLE);
                          no_todo_layout.setVisibility(View.VISIBLE);
                          mIv_refresh.setClickable(false);
                      }
                  }

                    break;
                default:
                    // Any other message code only closes the dialog.
                    WaittingDialog.endWaittingDialog();
                    break;
            }
        }
    };

}
