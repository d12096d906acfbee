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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * 已办
 * 
 */
public class AlreadyToDoFragment extends Fragment implements  XListView.IXListViewListener, AdapterView.OnItemClickListener{

	private TextView mTv_show_todo;
	private ArrayList<ToDoListInfo> todoListInfoCache = new ArrayList<ToDoListInfo>();
	/**
	 * 1-based page index; onRefresh and onResume reset it to 1, and only onLoadMore advances it.
	 */
	private int pageNo = 1;// 页数
	private int pageSize = 20;// 页面长度
	/**
	 * LOAD_MORE is set when a pull-up begins and REFRSH_STATE when a refresh begins; the handler
	 * clears them when the reply arrives, and the flags keep the two kinds of request from running
	 * over each other.
	 */
	private boolean LOAD_MORE = false;
	private boolean REFRSH_STATE = false;
	private XListView mList;
	private AlreadyToDoAdapter adapter;
	private int appid;

	private RelativeLayout refresh_layout;
	private ImageView mIv_refresh;
	private RelativeLayout no_todo_layout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.fragment_todo, container,false);
		//1.init UI
		init(view);
		//2.get data
		REFRSH_STATE = true;
		// REFRSH_STATE must be set before the fetch so that the handler treats the reply as a
		// replacement of the rows and not as an append.
		getAlreadyToDoData();
		//3.init Action
		initListener();
		return view;
	}
	
	private void init(View view){
		// Requires an arguments bundle; if it lacks the int "Appid", getInt gives 0.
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
		adapter = new AlreadyToDoAdapter(getActivity());
		mList.setAdapter(adapter);
	}
	
	private void getAlreadyToDoData(){
		// The worker reads pageNo when it runs and hands results to the UI only through mHandler.
		// If the app is not found or has no to-do URL, no message is posted, so the flags stay as
		// they were set.
		new Thread(new Runnable() {
			@Override
			public void run() {
				App app = AppModule.getInstance().getApp(appid+"");
				if((null != app) && !TextUtils.isEmpty(app.getTodoListUrl())){
					ArrayList<ToDoListInfo> tempList = new ArrayList<ToDoListInfo>();
					// getTodoList fills tempList and returns 0 on success; any other code is
					// passed to the handler as the message object.
					int result = ToDoModule.getInstance().getTodoList( app.getTodoListUrl(), ToDoModule.ToDoDataType.ALREADY_TODO, pageNo, pageSize,app.getAppCode(),tempList);
					if (result == 0) {//获取数据成功
						Message msg_upadte = mHandler.obtainMessage();
						msg_upadte.what = 1;
						msg_upadte.obj = tempList;
						mHandler.sendMessage(msg_upadte);
				    }else {
						Message msg_error = mHandler.obtainMessage();
						msg_error.what = -1;
						msg_error.obj = result;
						mHandler.sendMessage(msg_error);
					}
				}
			}
		}).start();
	}
	//initAction
	private void initListener() {
		refresh_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				REFRSH_STATE = true;
				getAlreadyToDoData();
			}
		});
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the XListView header, so adapter rows start at position 1; a tap at
		// position 3 opens adapter item 2.
		if (position != 0) {
			ToDoListInfo item = (ToDoListInfo) adapter.getItem(position - 1);
			Map<String,String> urlParams=new HashMap<String, String>();
			Map<String, Object> obj_list = new HashMap<String, Object>();
			Iterator iterator = obj_list.keySet().iterator();
			while(iterator.hasNext()){
				String element = (String) iterator.next();
				urlParams.put(element, String.valueOf(obj_list.get(element)));
			}
			urlParams.put("__startType", String.valueOf(2));
			Was.getInstance().loadApp(appid+"", item.url, urlParams);
			
		}
	}

	// 刷新的回调
	@Override
	public void onRefresh() {
		Log.e("ToDoFragment", "onRefresh");
		REFRSH_STATE = true;
		pageNo = 1;
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!LOAD_MORE) {// 不是正在加载更多的时候进行刷新
					getAlreadyToDoData();
					onLoad();
				}
			}
		}, 0);
	}

	// 加载更多的回调
	@Override
	public void onLoadMore() {
		// LOAD_MORE is set at once so that an onRefresh arriving before the posted runnable skips
		// its own fetch.
		LOAD_MORE = true;
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skipped while a refresh is running; pageNo is advanced only when the fetch
				// starts, and a skipped load-more clears LOAD_MORE.
				if (!REFRSH_STATE) {// 不是正在刷新的时候进行加载更多
					pageNo += 1;
					getAlreadyToDoData();
					// Stops the footer indicator right away; the handler calls onLoad again when
					// the reply arrives.
					onLoad();
				} else {
					LOAD_MORE = false;
					onLoad();
				}
			}
		}, 0);
	}

	// 停止刷新或者加载更多
	private void onLoad() {
		// Stops both indicators whichever one is running, then stamps the header with the current
		// time in yyyy-MM-dd HH:mm:ss.
		mList.stopRefresh();
		mList.stopLoadMore();
		long currentTime = System.currentTimeMillis();
		String time = getFormatedDateTime("yyyy-MM-dd HH:mm:ss", currentTime);
		mList.setRefreshTime(time);
	}

	// 是否最后一页
	private boolean isLastPage(ArrayList<ToDoListInfo> tempList) {
		boolean isLast = false;
		// Counts the page as the last one when every returned entry, compared by equals, is
		// already cached; an empty page also counts, since containsAll of an empty list is true.
		// Example: with items A to T cached, a reply of A and B shows the end toast and appends
		// nothing.
		if (todoListInfoCache.containsAll(tempList)) {
			isLast = true;
		}
		return isLast;
	}
	
	/**
	 * Created without a Looper argument, so it binds to the thread that builds the fragment, and
	 * handleMessage can touch the adapter and views.
	 */
	private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            int eventId = msg.what;
            switch (eventId) {
            case 1:
            	onLoad();
            	ArrayList<ToDoListInfo> tempList =(ArrayList<ToDoListInfo>)msg.obj;
            	// When both flags are set, this branch is passed over and the reply is handled as
            	// a refresh that replaces the rows.
            	if(LOAD_MORE &&!REFRSH_STATE){ //加载更多 && (分页时)
            		LOAD_MORE = false;
                    if (isLastPage(tempList)) {
                        try{
                            // Any exception here, such as getActivity returning null after the
                            // fragment detaches, is swallowed and the toast is dropped.
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.m02_todo_data_load_end), Toast.LENGTH_SHORT).show();
                        }catch(Exception e){}
                    } else {
                    	todoListInfoCache.addAll(tempList);
                    	adapter.loadMoreData(tempList);
                        adapter.notifyDataSetChanged();
                    }
            	}else if(REFRSH_STATE){ //刷新(分页时)
            		REFRSH_STATE = false;
            		onLoad();
            		// The cache is cleared before it is refilled, so after a refresh it matches
            		// the adapter's rows exactly.
            		todoListInfoCache.clear();
            		
            		if (tempList.size() > 0) {
            			Log.e("SSSS", "" + tempList.size());
            			refresh_layout.setVisibility(View.GONE);
            			no_todo_layout.setVisibility(View.GONE);
            			todoListInfoCache.addAll(tempList);
            			adapter.setNewListData(tempList);
            			// Runs after the cache is refilled because it reads the cache size.
            			isShowLoadMoreView();
            			adapter.notifyDataSetChanged();
					}else{
 						// An empty reply still clears the adapter so that old rows disappear, then
 						// the "no to-do" message and layout are shown.
 						adapter.setNewListData(tempList);
 						adapter.notifyDataSetChanged();
 						try{

 							mTv_show_todo.setVisibility(View.VISIBLE);
 				      		  mTv_show_todo.setText(getActivity().getResources().getString(R.string.m02_no_todo_with_you));
 				      		  mTv_show_todo.setTextColor(Color.parseColor("#999999"));
 				        }catch(Exception e){}
 						  no_todo_layout.setVisibility(View.VISIBLE);
 						  no_todo_layout.setVisibility(View.VISIBLE);
 						  mIv_refresh .setClickable(false);
                    }
                }
                break;
                
            case -1:{//获取数据失败
            	// Both flags are cleared so that the next pull or tap can start a fetch.
            	LOAD_MORE = false;
            	REFRSH_STATE = false;
            	onLoad();
            	//如果有数据的话
                if(todoListInfoCache.size()>0){
                     ToDoMainActivity activity = (ToDoMainActivity)getActivity();
 	                try{
 	                activity.setErrorMessage(getActivity().getResources().getString(R.string.m02_net_connect_timeout));
 	                }catch(Exception e){}
                }
                //如果没有数据，显示点击刷新
                if(todoListInfoCache.isEmpty()){
                	// With nothing cached, the tappable refresh layout is shown so the user can
                	// retry.
                	refresh_layout.setVisibility(View.VISIBLE);
                }

            }
                break;
            default:
                break;
            }
        };
    };

	/**
	 * Static helper used by onLoad; it builds a new formatter on each call.
	 */
	public static String getFormatedDateTime(String pattern, long dateTime) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new java.util.Date(dateTime + 0));
    }

	@Override
	public void onResume() {
		super.onResume();
		// Reloads page 1 every time the fragment resumes, so the first display fetches twice: once
		// from onCreateView and once here.
		REFRSH_STATE = true;
		pageNo = 1;
		getAlreadyToDoData();
	}
    private void isShowLoadMoreView() {
    	Log.e("AlreadyToDoFragment",  "todoListInfoCache.size() ="+todoListInfoCache.size());
    	// 20 equals pageSize. If fewer than 20 items are cached after a refresh, only a partial
    	// first page exists, so pull-up is turned off: 12 items turn it off, 20 turn it on.
    	if(todoListInfoCache.size()<20){
    		  mList.setPullLoadEnable(false);
    	}else{
    		  mList.setPullLoadEnable(true);
    	}
    	
	}

}
