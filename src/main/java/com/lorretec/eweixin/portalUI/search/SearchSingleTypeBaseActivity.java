/*
 * Provides the shared search screen for one result type: subclasses supply the title, the data
 * query, the ordering, the adapter and the row click, while this class owns the input box, the
 * loading, list and no-result views, and the threading. Typing is debounced through mSearchHandler
 * into a local search. The keyboard's search key and a keyword passed in the starting intent
 * instead run a non-local search, which first checks the network and the command connection.
 * search() runs getData and OrderData on a background thread and posts the list to innerHandler,
 * which on the UI thread creates the adapter once through getNewAdapter and afterwards refreshes
 * it with setDatas.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.map.IOSLoadingView;
import com.lorretec.eweixin.portalUI.search.utils.KeyBoardUtils;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the result item type; the same T flows from getData through OrderData into the adapter's
 * copy of the list.
 */
public abstract class SearchSingleTypeBaseActivity<T> extends TitleManageActivity {

    /**
     * Message codes for innerHandler: SEARCH_RESULT carries the result list in obj, while
     * SHOW_NETERROR carries nothing.
     */
    protected static final int SEARCH_RESULT = 0;
    protected static final int SEARCH_CONUNT = 100;
    protected static final int SHOW_NETERROR = -1;

    /** 标题 **/
    protected TextView titleName;

    // 搜索
    protected boolean isSearchLocal = false;
    protected EditText searchText;
    protected TextView cancle_btn; // 返回按钮

    // Left
    protected List<T> sessionList; // 搜索结果数据
    protected LinearLayout search_result_layout;
    protected ListView searchListView;
    protected TextView no_result_layout;
    protected IOSLoadingView loading_progress; // 加载状态
    // 记录是否仍处于进入界面时的初始化阶段
    private boolean isFirstEntry = true;
    /**
     * Null until the first non-empty result arrives, then created once and reused for every later
     * result.
     */
    protected SearchBaseAdapterImpl adaptor;

    protected String keyWord;
    protected String searchType;

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * the UI thread; the background thread in search() only sends messages here and never touches
     * views itself.
     */
    Handler innerHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case SEARCH_RESULT:

                hideLoadProgress();

                // The list is whatever search() put in msg.obj; this local hides the field of the
                // same name.
                List<T> sessionList = (List<T>) msg.obj;

                if (sessionList != null && sessionList.size() > 0) { // 有搜索结果
                    no_result_layout.setVisibility(View.GONE);
                    searchListView.setVisibility(View.VISIBLE);
                    if (adaptor == null) { // 列表还没有适配
                        adaptor = getNewAdapter(sessionList, keyWord);
                        searchListView.setAdapter(adaptor);
                    } else { // 单类型列表已经适配则只需要重新设置数据
                        // setDatas copies into the adapter's own list, so when a later search
                        // replaces the sessionList field, the rows shown do not change until that
                        // search's own result arrives.
                        adaptor.setDatas(sessionList, keyWord);
                    }

                }

                else { // 无结果
                    no_result_layout.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.GONE);
                }
                break;
            // On a network error the loading view is hidden and the no-result view is shown.
            case SHOW_NETERROR:
                hideLoadProgress();
                no_result_layout.setVisibility(View.VISIBLE);
                CustemToast.showToast(SearchSingleTypeBaseActivity.this, getString(R.string.str_search_no_result_net_refresh));
                break;
            }

        }
    };

    /**
     * 控制是否采用本地搜索
     * 
     * @param isLocal
     *            是否采用本地模式进行搜索, <code>true</code>采用本地模式搜索，<code>false</code>采用多方模式搜索
     */
    protected void switchSearchLocal(boolean isLocal) {
        this.isSearchLocal = isLocal;
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(getContentLayoutId());
        // A missing extra gives null; initData treats null and empty alike and then runs no
        // automatic search.
        keyWord = getIntent().getStringExtra("keyWord") ;
        // initView must run first because initData and initListener use the views it looks up;
        // initData runs before initListener, so its setText happens before the text watcher is
        // registered.
        initView();
        initData();
        initListener();
        if(keyWord == null||keyWord.trim().length() == 0){
            // The keyboard is opened only when there is nothing to search for yet; it is posted on
            // the decor view 100 ms later instead of being opened during onCreate.
            getWindow().getDecorView().postDelayed(new Runnable() {
                            
                            @Override
                            public void run() {
                                KeyBoardUtils.openSoftKeyBoard(SearchSingleTypeBaseActivity.this) ;
                            }
                        }, 100) ;
        }

    }

    protected abstract String getSearchTitleName();

    /** 获取点击返回按钮的处理流程 **/
    public void back(View v) {
        finish();
    }

    /**
     * 搜索后统一排序的处理
     */
    protected abstract void OrderData(List<T> sessionVOList);

    /**
     * Subclasses may override this to use another layout, which must still contain every view id
     * that initView looks up.
     */
    protected int getContentLayoutId() {
        return R.layout.activity_search_base_layout;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        searchText = (EditText) findViewById(R.id.search_text);
        cancle_btn = (TextView) findViewById(R.id.search_btn);

        // Left
        search_result_layout = (LinearLayout) findViewById(R.id.search_result_layout);
        searchListView = (ListView) findViewById(R.id.search_list);
        no_result_layout = (TextView) findViewById(R.id.no_result);

        loading_progress = (IOSLoadingView) findViewById(R.id.progress_bar); // 数据加载时的loading
        titleName = (TextView) findViewById(R.id.categray_tv);
        // The title is read once at start-up from the subclass.
        titleName.setText(getSearchTitleName());
        
        searchText.setFocusable(true) ;
        searchText.setFocusableInTouchMode(true); 
        searchText.requestFocus();
        searchText.requestFocusFromTouch();
        // The box starts with only the left search icon; afterTextChanged adds the right delete
        // icon once there is text, and the touch listener uses that right drawable slot to detect
        // taps on it.
        searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        searchText.setText(keyWord);
        if (keyWord != null) {
            // Moves the cursor to the end so typing continues after the passed keyword.
            searchText.setSelection(keyWord.length());
        }
        sessionList = new ArrayList<T>();

        if (!TextUtils.isEmpty(keyWord)) { // 如果有keyWord进入则直接默认进行一次搜索
            showLoadProgress();
            switchSearchLocal(false);
            // This runs the non-local search, so the network and connection checks apply to the
            // starting keyword as well.
            search();
            isFirstEntry = false;
            return ;
        }
        isFirstEntry = false;
    }

    /**
     * 显示加载进度
     */
    private void showLoadProgress() {
        // Showing the loading view also hides both result views; innerHandler decides which of
        // them to show again after it hides the loading view.
        loading_progress.setVisibility(View.VISIBLE);
        searchListView.setVisibility(View.GONE);
        no_result_layout.setVisibility(View.GONE);
    }

    /**
     * 隐藏加载进度
     */
    private void hideLoadProgress() {
        loading_progress.setVisibility(View.GONE);
    }

    // 输入停顿后触发本地搜索
    Handler mSearchHandler = new Handler() {
        // The checks are repeated when the message fires because keyWord may have changed during
        // the 500 ms wait; the message code itself is not examined.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!StringUtil.isEmpty(keyWord) && keyWord.length() >= 2 && !isFirstEntry) {
                showLoadProgress();
                switchSearchLocal(true);
                search();
            }
        };
    };

    /**
     * 初始化事件监听器
     */
    private void initListener() {
        // 点击输入框右侧的删除图标时清空文本
        searchText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right drawable, which is set only while the box has text, so with
                // an empty box the touch passes through unchanged.
                Drawable drawable = searchText.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // The hit area is the icon's width just inside the right padding: with a width of
                // 600, a right padding of 20 and a 40-pixel icon, a release at an x greater than
                // 540 clears the text.
                if (event.getX() > searchText.getWidth() - searchText.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    searchText.setText("");
                }
                // Returning false leaves the EditText to handle the touch as usual, for example to
                // place the cursor.
                return false;
            }
        });

        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean representsAll) {
            }
        }); // 输入框文本变化触发搜索
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = s.toString();
                if (s.length() == 0) {
                    return;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String key = s.toString();

                if (s.toString().length() > 0) {
                    searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, R.drawable.search_delete, 0);

                } else {
                    searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
                }
                // keyWord always follows the box content, including the empty string, so an IME
                // search or a pending debounced search reads the latest text.
                keyWord = key;
                if (!StringUtil.isEmpty(keyWord) && keyWord.length() >= 2 && !isFirstEntry) {
                    // Each qualifying change cancels any pending message and schedules a new one
                    // 500 ms later, so a local search runs only after typing pauses; fewer than 2
                    // characters schedules nothing, so "a" does not trigger a search but "ab"
                    // does.
                    mSearchHandler.removeCallbacksAndMessages(null);
                    mSearchHandler.sendEmptyMessageDelayed(SEARCH_RESULT, 500);
                }

            }

        });  //软键盘的搜索提示
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH: // 如果是搜索健

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard through the focused view's window token before the search
                    // starts.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    keyWord = searchText.getText().toString();
                    
                    if(TextUtils.isEmpty(keyWord)){//忽略空值
                        return false ;
                    }
                    
                    showLoadProgress();
                    // The search key runs a non-local search, unlike the debounced search that
                    // typing triggers.
                    switchSearchLocal(false);
                    search();
                    break;
                }

                // Returning false lets the default editor action handling run as well.
                return false;
            }
        });

        // 返回按钮
        cancle_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ActivityManager.getInstance().backToSecond();

            }
        });

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the adapter's copy of the results, which matches the last
                // list shown.
                initChildItemClickAction(parent, view, position, id);
            }
        });

    }

    /**
     * 初始化子类中点击列表实现不同逻辑行为控制
     */
    protected abstract void initChildItemClickAction(AdapterView<?> parent, View view, int position, long id);

    /**
     * Each call starts a new thread and earlier searches are not cancelled, so results are posted
     * in the order the searches finish and the last one to finish is the one displayed.
     */
    private void search() {

        new Thread() {
            public void run() {
                // The message is obtained at the start but is sent only when the search succeeds.
                Message msg = innerHandler.obtainMessage();
                msg.what = SEARCH_RESULT;

                if (!isSearchLocal) { // 非本地模式需要检查网络和连接状态
                    // If there is no network, or if the command connection state is anything other
                    // than CONNECT, the search ends with SHOW_NETERROR and sends no result list.
                    if (!NetworkUtil.CheckNetWork2(SearchSingleTypeBaseActivity.this) || CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) { // 本地搜索不需要网络检测
                        innerHandler.sendEmptyMessage(SHOW_NETERROR);
                        return;
                    }
                }
                // getData and OrderData run on this background thread, so subclass implementations
                // must not touch views; any ordering must be done in place, because this same list
                // object is the one posted.
                sessionList = getData(keyWord, 100);
                OrderData(sessionList);// 搜索结果排序
                msg.obj = sessionList;
                innerHandler.sendMessage(msg);
            }

        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the keyboard that childOnCreate may have opened.
        KeyBoardUtils.closeSoftKeyBoard(this) ;
    }
    
    
    /**
     * 获取搜索列表的适配器
     * 
     * @param keyword 搜索关键字
     * @return 搜索列表的适配器
     */
    protected abstract SearchBaseAdapterImpl getNewAdapter(List<T> sessionVOList, String keyword);
    
    protected abstract List<T> getData(String keyWord, int limit);
    
    /**
     * Keeps its own copy of the results together with the current keyword; subclasses supply
     * getView and can read keyword to mark matches.
     */
    public static abstract class SearchBaseAdapterImpl<T> extends BaseAdapter {
           
           public boolean[] showControl;

        protected Context mContext;

        protected List<T> mList = new ArrayList<T>();
        
        protected String keyword ;
        
        public SearchBaseAdapterImpl(Context context,
                List<T> ctrList,String keyword) {
                mContext = context;
                
                // An empty keyword leaves the field null here, whereas setDatas stores whatever
                // keyword it is given.
                if(!StringUtil.isEmpty(keyword)){
                    this.keyword = keyword;
                }
                
                // The passed list is copied, so later changes to the caller's list do not show
                // until setDatas is called.
                if(null != ctrList) {
                    mList = new ArrayList<T>();
                    mList.addAll(ctrList);
                }
        }
           
        public void setDatas(List<T> sessionList,String keyword) {
          
              this.keyword = keyword ;
              
              // Clearing and refilling the existing list keeps the same list object that getCount
              // and getItem read from.
              mList.clear();
              mList.addAll(sessionList);
              this.notifyDataSetChanged();
        }
        
         /**
          * Only redraws the rows; the data stays the same.
          */
         public void refreshContactorIcon() {
                this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mList.size() == 0) {
                return 0;
            }
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            // An empty list gives null; on a non-empty list the index must lie between 0 and
            // size-1.
            if (mList.size() == 0) {
                return null;
            }
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position is also used as the id.
            return i;
        }

    }
}
