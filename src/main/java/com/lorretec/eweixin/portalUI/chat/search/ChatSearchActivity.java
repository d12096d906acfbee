/*
 * Searches one chat session's messages and files for a keyword and shows the results grouped by
 * kind. Each search, started from the keyboard's search action or a history label, bumps
 * searchVersion and starts two background threads. Each thread posts one SearchUnitBean tagged
 * with the version it read to mResultHandler on the main thread. The handler drops stale versions
 * and, once both results are in, shows either the result list or the failure panel. Each search is
 * also logged under the session's server id, and up to ten logged keys come back as tappable
 * labels.
 */
package com.lorretec.eweixin.portalUI.chat.search;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.util.LabelsView;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSearchInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchLocalUnitAdapter;
import com.lorretec.eweixin.portalUI.search.bean.SearchUnitBean;
import com.lorretec.eweixin.portalUI.search.utils.KeyBoardUtils;
import com.lorretec.eweixin.portalUI.utils.BundleExtra;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面内搜索界面
 *
 */
public class ChatSearchActivity extends TitleManageActivity {

    public static final String IS_FROM_SEARCH = "is_from_search";
    public static final String INTENT_SEARCH_KEY_NAME = "keyWord";

    private ListView mMultiSearchRl;

    private TextView mCancelTv;
    private EditText mSearchEt;
    private LinearLayout mLoadingll;
    private LinearLayout mFaildll;
    private RelativeLayout mSearchHistoryll;

    private ImageView mDelIv;
    private TextView mClearHistoryTv;
    private LabelsView mLabelsView;

    private SearchLocalUnitAdapter mAdapter;

    private String keyWord = "";



    /**
     * Collects the result groups of the current search; the adapter gets this same list through
     * setdata.
     */
    private List<SearchUnitBean> mSearchUnitList = new ArrayList<>();
    /**
     * Number of result groups the handler waits for before deciding what to show; it is 2 once a
     * search has started.
     */
    private int threadCountNum = 0;
    private int searchVersion = 0; //版本号  防止多次搜索结果回调数据混乱  以该变量控制只展示最后一次回调结果
    
    private String sessionId;
    private TextView divider;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_chat_local_serch);
        // Local session id from the intent. It is passed as-is to the search calls and mapped to
        // the server session id for the search log.
        sessionId = getIntent().getStringExtra(BundleExtra.localSessionId);
        initView();
        initEvent();

        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.openSoftKeyBoard(ChatSearchActivity.this);
            }
        },100);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Each of the three state methods shows exactly one of the loading, result and failure panels
     * and hides the other two.
     */
    private void showSearchingUI() {
        mLoadingll.setVisibility(View.VISIBLE);
        mMultiSearchRl.setVisibility(View.GONE);
        mFaildll.setVisibility(View.GONE);
    }

    private void showSearchSucUI() {
        mLoadingll.setVisibility(View.GONE);
        mMultiSearchRl.setVisibility(View.VISIBLE);
        mFaildll.setVisibility(View.GONE);
    }

    private void showSearchFaildUI() {
        mLoadingll.setVisibility(View.GONE);
        mMultiSearchRl.setVisibility(View.GONE);
        mFaildll.setVisibility(View.VISIBLE);
    }

    /**
     * Callers decide whether the loading panel appears first: the editor action calls
     * showSearchingUI, the label click does not.
     */
    private void searchData(){
        // Clearing and rebinding empties the visible list at once, so results of an earlier
        // keyword do not stay on screen.
        mSearchUnitList.clear();
        mAdapter.setdata(mSearchUnitList, keyWord,sessionId);
        mMultiSearchRl.setAdapter(mAdapter);
        // Bumped before the threads start, because each runnable reads searchVersion when it runs.
        // For example, if search 1 is still running when search 2 starts, its late message carries
        // 1 and the handler drops it.
        searchVersion++;

        // The same two Runnable objects serve every search; each call wraps them in fresh threads,
        // which also read keyWord at run time.
        new Thread(mMsgRunnable).start();
        new Thread(mFileRunnable).start();
        // Assigned after the threads start; this still works because their messages are handled on
        // the main thread, which stays in this method until it returns.
        threadCountNum = 2;
        
        insertSearchLog(this.keyWord);
        mSearchHistoryll.setVisibility(View.GONE);
    }

    /**
     * 聊天查询搜索到的内容  此方法插入一条聊天搜索Log
     */
    public void insertSearchLog(String searchKey) {
        // Seconds since the epoch, not milliseconds.
        long timeStamp = System.currentTimeMillis()/1000;
        ChatSearchInfo info = new ChatSearchInfo();
        // The log is keyed by the server session id, while the searches themselves use the local
        // id.
        info.sessionId = ChatModule.getInstance().getSessionInfo(sessionId).serverSessionId;
        info.searchKey = searchKey;
        info.searchTime = timeStamp;
        ChatModule.getInstance().insertChatSearchLog(info);
    }
    
    /**
     * Runs off the main thread. The message list is passed on uncapped, unlike the file list
     * below.
     */
    Runnable mMsgRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            List dataList = ChatModule.getInstance().
                    searchSessionMsg(sessionId, keyWord);
            msg.obj = new SearchUnitBean(10, getString(R.string.str_search_local_chat_history),dataList);
            mResultHandler.sendMessage(msg);
        }
    };

    Runnable mFileRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            List dataList = ChatModule.getInstance().
                    searchSessionFile(sessionId, keyWord);
            // Caps the file group. For example, 250 matches become subList(0, 100), a view holding
            // the first 100.
            if (dataList != null && dataList.size() > SEARCH_LIMIT_NUM) {
                dataList = dataList.subList(0, SEARCH_LIMIT_NUM);
            }
            msg.obj = new SearchUnitBean(11, getString(R.string.str_search_files),dataList);
            mResultHandler.sendMessage(msg);
        }
    };

    /**
     * Created as a field during activity construction, so it is tied to the main thread's looper
     * and the result handling here runs there.
     */
    Handler mResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int searchV = msg.arg1;
            int msgType = msg.what;
            //根据搜索的version  判断是否只展示最后一次的回调数据
            if (searchV != searchVersion){
                return;
            }

            SearchUnitBean bean = (SearchUnitBean) msg.obj;

            // Groups are appended in arrival order, so messages or files come first depending on
            // which thread finishes first.
            mSearchUnitList.add(bean);
            // Waits for both groups. With one arrived the size is 1 and nothing changes on screen,
            // so a single failing thread would leave the loading panel up.
            if (mSearchUnitList.size() == threadCountNum){
                if (isNullDataSearchResultList()){
                    showSearchFaildUI();
                }else{
                    mAdapter.setdata(mSearchUnitList, keyWord,sessionId);
                    showSearchSucUI();

                }

            }
        }
    };
    /**
     * Caps only the file results; see mFileRunnable.
     */
    private static final int SEARCH_LIMIT_NUM = 100;

    private void initView() {
        mMultiSearchRl = (ListView) findViewById(R.id.multi_search_rl);
        mAdapter = new SearchLocalUnitAdapter(this);
        mMultiSearchRl.setAdapter(mAdapter);

        mCancelTv = (TextView) findViewById(R.id.search_cancel_tv);



        mSearchEt = (EditText) findViewById(R.id.edit_text);
        mLoadingll = (LinearLayout) findViewById(R.id.loading_frame);
        mFaildll = (LinearLayout) findViewById(R.id.faild_frame);
        mDelIv = (ImageView) findViewById(R.id.del_iv);
        mClearHistoryTv = (TextView) findViewById(R.id.del_tip);
        // Binds the still-empty result list. sessionId is already set because childOnCreate reads
        // it before calling initView.
        mAdapter.setdata(mSearchUnitList, keyWord,sessionId);

        mSearchHistoryll = (RelativeLayout) findViewById(R.id.search_history_ll);

        mDelIv.setVisibility(View.INVISIBLE);
        mLabelsView = (LabelsView) findViewById(R.id.labels);
        LinearLayout layout = (LinearLayout) findViewById(R.id.title_line);
        layout.setVisibility(View.GONE);
        divider = (TextView) findViewById(R.id.divider);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        // Sizes the divider to the status bar height, so the content starts below the status bar.
        layoutParams.height = AndroidUtil.getStatusBarHeight(context);
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));

        refreshLabelList();
    }

    /**
     * 刷新标签列表
     */
    private void refreshLabelList() {
        // Keeps at most the first ten keys in the order getChatSearchLog returns them; with
        // fifteen logs, entries 0 to 9 become labels.
        ArrayList<String> labels = new ArrayList<>();
        List<ChatSearchInfo> data = ChatModule.getInstance().getChatSearchLog(ChatModule.getInstance().getSessionInfo(sessionId).serverSessionId);
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (i == 10) {
                    break;
                }
                labels.add(data.get(i).searchKey);
            }
        }
        mLabelsView.setLabels(labels);
    }

    /**
     * 清理搜索记录
     */
    private void clearHistory() {
        // Called without a session id; the labels are then reloaded from whatever log remains for
        // this session.
        ChatModule.getInstance().clearChatSearchLogAll();
        refreshLabelList();
    }
    
    private void initEvent() {
        mLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                // setText fires the text watcher, which also strips spaces; keyWord is then set
                // directly from the label before searching.
                mSearchEt.setText(labelText);
                mSearchEt.setSelection(labelText.length());
                keyWord = labelText;
                searchData();
            }
        });

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = mSearchEt.getText().toString();
                    // The keyboard is hidden even when the keyword is empty; the empty case then
                    // returns without searching.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(keyWord)) {
                        return false;
                    }
                    showSearchingUI();
                    searchData();
                }
                // Returning false leaves the action unconsumed in both cases.
                return false;
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String searKeyVal = charSequence.toString();

                // spaces are not supported in the search key: strip them all
                if (searKeyVal.contains(" ")) {
                    // Removes one space per pass: "a b c" becomes "ab c", then "abc". The setText
                    // call re-enters this watcher with no spaces left, so the branch runs once per
                    // edit. The cursor is moved to the end and a toast is shown.
                    int index;
                    while(searKeyVal.contains(" ")) {
                        index = searKeyVal.indexOf(" ");
                        searKeyVal = searKeyVal.substring(0, index) + searKeyVal.substring(index + 1, searKeyVal.length());
                    }
                    mSearchEt.setText(searKeyVal);
                    mSearchEt.setSelection(searKeyVal.length());
                    CustemToast.showToast(ChatSearchActivity.this, getResources().getString(R.string.m02_search_not_support_character));
                }

                // keyWord follows every edit, so a search or log always uses the current text.
                keyWord = searKeyVal;

            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                // The delete icon is visible only while there is text; clearing it through the
                // icon also hides the icon again.
                if (charSequence.toString().length() > 0){
                    mDelIv.setVisibility(View.VISIBLE);
                }else{
                    mDelIv.setVisibility(View.INVISIBLE);
                }

            }
        });
        mDelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchEt.setText("");
            }
        });
        mClearHistoryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHistory();
            }
        });
    }

    /**
     * True when there are no groups or every group's data is null or empty. For example, messages
     * [] and files [f1] give false, and the loop goes on without breaking.
     */
    private boolean isNullDataSearchResultList(){
        boolean isNull = true;
        if (isEmpty(mSearchUnitList)){
            isNull = true;
        }else{
            for (int i=0;i<mSearchUnitList.size();i++){
                if (isEmpty(mSearchUnitList.get(i).getData())){
                    continue;
                }else{
                    isNull = false;
                }
            }
        }
        return isNull;
    }

    /**
     * A null list counts as empty.
     */
    private boolean isEmpty(List data) {
        boolean isEmpty = true;
        if (data == null || data.size() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        return isEmpty;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.closeSoftKeyBoard(this);
    }
}
