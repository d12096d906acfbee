/*
 * Runs one search box against several local data sources at once and shows the combined results.
 * Typing two or more characters, after a 500 ms pause, or pressing the keyboard's search key calls
 * searchData, which starts one background thread per selected category plus a "maybe contacts"
 * thread. Each thread posts its result to mResultHandler tagged with the current searchVersion.
 * The handler drops results from older searches and shows the list only once every expected result
 * has arrived. The category grid, the saved search history and the loading, result and failure
 * panels are swapped by the show*UI helpers.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.ListUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.search.adapter.CategoryAdapter;
import com.lorretec.eweixin.portalUI.search.adapter.FlowAdapter;
import com.lorretec.eweixin.portalUI.search.adapter.SearchUnitAdapter;
import com.lorretec.eweixin.portalUI.search.bean.SearchUnitBean;
import com.lorretec.eweixin.portalUI.search.factory.SearchCategoryFactory;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateBean;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateDAO;
import com.lorretec.eweixin.portalUI.search.widget.FlowLayoutManager;
import com.lorretec.eweixin.portalUI.search.widget.SpaceItemDecoration;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen whose categories can be limited by the caller through startThisActivity; with no
 * list given, all nine categories are used.
 */
public class SearchMultiActivity extends TitleManageActivity{
    /**
     * Saved search history, reloaded from SearchLateDAO on every onResume and shown as
     * flow-laid-out chips in recyclerView.
     */
    private List<SearchLateBean> lateBeanList=new ArrayList<>();//搜索记录
    //Factory
    private List<ShowType> mShowTypeList = null;
    private CategoryAdapter mCategoryAdapter = null;
    //Widget
    private TextView mCancelTv = null;
    private EditText mSearchEt = null;
    private ImageView mDelIv = null;
    private GridView mCategoryGv = null;
    private ListView mMultiSearchRl = null;
    private SearchUnitAdapter mAdapter = null;
    private LinearLayout mLoadingll=null;
    private LinearLayout mFaildll=null;
    private LinearLayout mCategoryLl=null;
    private LinearLayout mSearchLate=null;
    RecyclerView recyclerView;

    //Data
    private String keyWord = "";
    /**
     * Results gathered for the current search, one SearchUnitBean per finished thread; changed
     * only in handlers that run on the main thread.
     */
    private List<SearchUnitBean> mSearchUnitList = new ArrayList<>();

    public static final String IS_FROM_SEARCH = "is_from_search";
    public static final String INTENT_SEARCH_KEY_NAME = "keyWord";
    /**
     * Intent extra key for the int array made by showType2int; childOnCreate turns it back into
     * ShowType values.
     */
    private static final String KEY_SHOW_TYPE ="show_type";

    //搜索结果类型
    private static final int RESULT_SEARCH_CONTACTS = 1;
    /**
     * Message codes for mResultHandler. They are numbered apart from ShowType.value(): APP is 2
     * here but 6 in ShowType. The handler does not branch on them, so they only appear in the
     * debug log.
     */
    private static final int RESULT_SEARCH_APP = 2;
    private static final int RESULT_SEARCH_COLLECTION = 3;
    private static final int RESULT_SEARCH_DEPTINFO = 9;
    private static final int RESULT_SEARCH_FILES = 4;
    private static final int RESULT_SEARCH_GROUPS = 5;
    private static final int RESULT_SEARCH_GROUPCHAT = 6;
    private static final int RESULT_SEARCH_MESSAGES = 7;
    private static final int RESULT_SEARCH_OFFICIAL = 8;
    /**
     * Limit passed to each module search; file results are cut to this size by hand in
     * mFileRunnable.
     */
    private static final int SEARCH_LIMIT_NUM = 5;
            /**
             * Number of results the current search waits for before showing the list; set by
             * searchData and compared with mSearchUnitList.size().
             */
            private int threadCountNum = 0;


    /**
     * Raised by one on each searchData call. Workers copy it into msg.arg1 so late results from an
     * older search can be told apart and dropped.
     */
    private int searchVersion = 0;



    /**
     * Search categories with fixed ints 1 to 9, used to pass a category list through an Intent as
     * an int array.
     */
    public enum ShowType{
        CONTACTS(1),GROUPS(2),GROUPCHAT(3),OFFICIAL(4),MESSAGES(5),APP(6),FILES(7),COLLECTION(8),DEPARTMENT(9);

        private int _value;
        ShowType(int i) {
            _value = i;
        }

        /**
         * Reverse of value(): 7 gives FILES. Any int outside 1..9 gives null.
         */
        public static ShowType valueOfInt(int type){
            switch (type){
                case 1 : return CONTACTS;
                case 2 : return GROUPS;
                case 3 : return GROUPCHAT;
                case 4 : return OFFICIAL;
                case 5 : return MESSAGES;
                case 6 : return APP;
                case 7 : return FILES;
                case 8 : return COLLECTION;
                case 9 : return DEPARTMENT;
                default: break;
            }
            return null;
        }

        /**
         * Returns the same number each constant was declared with, from CONTACTS = 1 to DEPARTMENT
         * = 9; -1 is not reachable for a declared constant.
         */
        public int value() {
            switch (this){
                case CONTACTS : return 1;
                case GROUPS : return 2;
                case GROUPCHAT : return 3;
                case OFFICIAL : return 4;
                case MESSAGES : return 5;
                case APP : return 6;
                case FILES : return 7;
                case COLLECTION : return 8;
                case DEPARTMENT : return 9;
                default: break;
            }
            return -1;
        }

    }

    /**
     * Starts the search screen limited to the given categories; a null list puts a null extra,
     * which leaves mShowTypeList null, so initView falls back to all categories.
     */
    public static void startThisActivity(Context context,List<ShowType> showTypeList){
        Intent intent = new Intent(context,SearchMultiActivity.class);
        intent.putExtra(KEY_SHOW_TYPE,showType2int(showTypeList));
        context.startActivity(intent);
    }

    /**
     * Maps each type to its value() in list order, for example [CONTACTS, FILES] gives [1, 7];
     * null in gives null out.
     */
    public static int[] showType2int(List<ShowType> showTypeList){
        if(showTypeList == null) return null;

        int [] i = new int[showTypeList.size()];
        for(int j = 0;j<showTypeList.size();j++){
            i[j] = showTypeList.get(j).value();
        }

        return i;
    }

    /**
     * Rebuilds the list in array order, so [1, 7] gives [CONTACTS, FILES]. An unknown int adds a
     * null entry rather than being skipped.
     */
    public static List<ShowType> int2ShowType(int[] showType){
        if(showType == null) return null;


        List<ShowType> list = new ArrayList<>();

        for(int i = 0;i<showType.length;i++){
            list.add(ShowType.valueOfInt(showType[i]));
        }

        return list;
    }
    @Override
    protected void childOnCreate() {
        // The caller's launch extras must be read before initView runs, because initView fills in
        // the default category list only when mShowTypeList is still null.
        super.childOnCreate();
        setContentView(R.layout.activity_multi_serch);
        // The search_divider view works as a spacer under the status bar; its height is set to the
        // status bar height so the search bar sits below it.
        TextView mStatusBarView = (TextView) findViewById(R.id.search_divider);

        //获取状态栏高度
        int statusBarHeight = AndroidUtil.getStatusBarHeight(context);
        LinearLayout.LayoutParams icon_params = (LinearLayout.LayoutParams) mStatusBarView.getLayoutParams();

        icon_params.height = statusBarHeight;
        mStatusBarView.setLayoutParams(icon_params);

        //显示哪些子控件
        Intent intent = getIntent();
        if(intent != null){
            int[] showType = intent.getIntArrayExtra(KEY_SHOW_TYPE);
            if(showType != null) {
                mShowTypeList = int2ShowType(showType);
            }
        }

        //init
        initView();
        // initEvent must come after initView, since the listeners are attached to views that
        // initView looks up.
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so entries saved while another screen was open appear on
        // return. The history panel is only made visible here, never hidden, and a new FlowAdapter
        // is built each time.
        lateBeanList=SearchLateDAO.getSearchLateBeanList();
        Log.e("SearchLateDAO","SearchLateDAO:"+SearchLateDAO.getSearchLateBeanList().size());
        if (lateBeanList.size()!=0){
            mSearchLate.setVisibility(View.VISIBLE);
        }
     flowAdapter=new FlowAdapter(lateBeanList,context);
       recyclerView.setAdapter(flowAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * The four panels (loading, results list, failure, category grid) are shown one at a time by
     * this and the next two helpers.
     */
    private void showSearchingUI(){
        mLoadingll.setVisibility(View.VISIBLE);
        mMultiSearchRl.setVisibility(View.GONE);
        mFaildll.setVisibility(View.GONE);
        mCategoryLl.setVisibility(View.GONE);
    }
    private void showSearchSucUI(){
        mLoadingll.setVisibility(View.GONE);
        mMultiSearchRl.setVisibility(View.VISIBLE);
        mFaildll.setVisibility(View.GONE);
        mCategoryLl.setVisibility(View.GONE);
    }
    private void showSearchFaildUI(){
        mLoadingll.setVisibility(View.GONE);
        mMultiSearchRl.setVisibility(View.GONE);
        mFaildll.setVisibility(View.VISIBLE);
        mCategoryLl.setVisibility(View.GONE);

    }
    /**
     * Must run on the main thread: mResultHandler also runs there, so no result can be handled
     * until this method returns and threadCountNum has been set. Clearing the list and raising
     * searchVersion first makes results still in flight from the previous search get ignored.
     */
    private void searchData(){
        mSearchUnitList.clear();
        mAdapter.setdata(mSearchUnitList,keyWord);
        mMultiSearchRl.setAdapter(mAdapter);
        searchVersion++;

        // initView always sets mShowTypeList, so after childOnCreate the else branch starts one
        // thread per listed category.
        if(mShowTypeList == null) {
            new Thread(mContactsRunnable).start();
            new Thread(mGroupsRunnable).start();
            new Thread(mAppRunnable).start();
            new Thread(mGroupChatRunnable).start();
            new Thread(mPublicRunnable).start();
            new Thread(mCollectionRunnable).start();
            new Thread(mMsgRunnable).start();
            new Thread(mFileRunnable).start();
            new Thread(mDeptInfoRunnable).start();
            new Thread(mMaybeContactsRunnable).start();
            threadCountNum = 10;
        } else {
            if(mShowTypeList.contains(ShowType.CONTACTS)){new Thread(mContactsRunnable).start();}
            if(mShowTypeList.contains(ShowType.COLLECTION)){new Thread(mCollectionRunnable).start();}
            if(mShowTypeList.contains(ShowType.FILES)){new Thread(mFileRunnable).start();}
            if(mShowTypeList.contains(ShowType.GROUPCHAT)){new Thread(mGroupChatRunnable).start();}
            if(mShowTypeList.contains(ShowType.GROUPS)){new Thread(mGroupsRunnable).start();}
            if(mShowTypeList.contains(ShowType.MESSAGES)){new Thread(mMsgRunnable).start();}
            if(mShowTypeList.contains(ShowType.OFFICIAL)){new Thread(mPublicRunnable).start();}
            if(mShowTypeList.contains(ShowType.APP)){new Thread(mAppRunnable).start();}
            if(mShowTypeList.contains(ShowType.DEPARTMENT)){new Thread(mDeptInfoRunnable).start();}

            // The maybe-contacts thread runs for every search whatever the categories, which is
            // why the expected count below is one more than the list size.
            new Thread(mMaybeContactsRunnable).start();//可能联系人总是被搜索
            // Assumes one thread per list entry plus mMaybeContactsRunnable; for the nine-type
            // default that is 9 + 1 = 10 results before the list is shown.
            threadCountNum = mShowTypeList.size()+1;
        }
    }
    private void initView(){
       //搜索热词
        recyclerView = (RecyclerView) findViewById(R.id.flow);
        FlowLayoutManager fl= new FlowLayoutManager();
        // Gives an 8 dp gap around each history chip, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(AndroidUtil.dip2px(context,8)));
        recyclerView.setLayoutManager(fl);


        mMultiSearchRl = (ListView) findViewById(R.id.multi_search_rl);
        mAdapter = new SearchUnitAdapter(this);
        mMultiSearchRl.setAdapter(mAdapter);
        mCategoryLl =(LinearLayout)findViewById(R.id.search_category_ll);
        mSearchLate=(LinearLayout)findViewById(R.id.search_late_ll) ;

        mCancelTv = (TextView)findViewById(R.id.search_cancel_tv);
        mSearchEt = (EditText)findViewById(R.id.edit_text);
        mLoadingll = (LinearLayout)findViewById(R.id.loading_frame);
        mFaildll = (LinearLayout)findViewById(R.id.faild_frame);
        mDelIv = (ImageView)findViewById(R.id.del_iv);
        mCategoryGv = (GridView)findViewById(R.id.gview);
        // A transparent selector, so grid cells show no highlight when pressed.
        mCategoryGv.setSelector(new ColorDrawable(0));
        // With no categories from the intent, all nine are used. This list also sets the order of
        // the category grid.
        if(mShowTypeList == null) {
            mShowTypeList = new ArrayList<ShowType>();
            mShowTypeList.add(ShowType.CONTACTS);
            mShowTypeList.add(ShowType.GROUPS);
            mShowTypeList.add(ShowType.GROUPCHAT);
            mShowTypeList.add(ShowType.DEPARTMENT);
            mShowTypeList.add(ShowType.OFFICIAL);
            mShowTypeList.add(ShowType.MESSAGES);
            mShowTypeList.add(ShowType.APP);
            mShowTypeList.add(ShowType.FILES);
            mShowTypeList.add(ShowType.COLLECTION);
        }
        // The grid shows one cell per entry in mShowTypeList; each item is a
        // SearchCategoryFactory.CategoryInfo whose type is read in the click listener.
        mCategoryAdapter = new CategoryAdapter(this,mShowTypeList);
        mCategoryGv.setAdapter(mCategoryAdapter);
        mAdapter.setdata(mSearchUnitList,keyWord);
        mDelIv.setVisibility(View.INVISIBLE);
    }

    private void initEvent(){
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The keyboard search key starts a search at once, for any non-empty text, even a single
        // character, which the text watcher would not search.
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard is hidden before the empty check, so it also closes when the field
                // is empty. Returning false in every case leaves the default editor handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = mSearchEt.getText().toString();
                    //隐藏软键盘
                    ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    if (TextUtils.isEmpty(keyWord))
                        return false;
                    showSearchingUI();
                    searchData();
                }
                return false;
            }
        });

        // Debounces typing: each change of two or more characters cancels any pending search
        // message and schedules a new one 500 ms later. Typing "ab" then "abc" within 500 ms runs
        // only one search, for "abc".
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                charSequence.toString();
                if(charSequence.length() == 0){
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the field has text.
                String newStr = editable.toString();
                if(newStr.length() > 0){
                    mDelIv.setVisibility(View.VISIBLE);
                } else {
                    mDelIv.setVisibility(View.INVISIBLE);
                }
                keyWord = newStr;
                // Text shorter than two characters does not cancel a message already queued.
                // mSearchHandler re-checks keyWord when the message arrives, so going from "ab" to
                // "a" within 500 ms runs no search.
                if(!StringUtil.isEmpty(keyWord)&& keyWord.length()>=2){
                    mSearchHandler.removeCallbacksAndMessages(null);
                    mSearchHandler.sendEmptyMessageDelayed(0,500);
                }
            }

        });
        // Clearing the field goes through afterTextChanged, which hides this icon and sets keyWord
        // to "".
        mDelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchEt.setText("");
            }
        });

        mSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        mMultiSearchRl.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // When the user starts dragging the result list, the keyboard is closed if
                // isSoftShowing reports it open.
                if (i == SCROLL_STATE_TOUCH_SCROLL) {//触摸时隐藏键盘
                    if (isSoftShowing()){
                        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(absListView.getWindowToken(), 0);
                    }

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        mCategoryGv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        // Each grid cell opens that category's own search screen, passing the current field text
        // under INTENT_SEARCH_KEY_NAME. The text is read from the field directly, so it may be
        // empty or one character long.
        mCategoryGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Assumes the grid adapter returns a CategoryInfo for every position; a null info
                // would fail at the switch.
                SearchCategoryFactory.CategoryInfo info = (SearchCategoryFactory.CategoryInfo) mCategoryAdapter.getItem(i);

                switch (info.type){
                    case CONTACTS: {//通讯录
                        Intent intent = new Intent(SearchMultiActivity.this, SearchContactsActivity.class);
                        intent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                        startActivity(intent);
                        break;
                    }

                    case GROUPS: {//分组
                        Intent intent = new Intent(SearchMultiActivity.this, SearchGroupActivity.class);
                        intent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                        startActivity(intent);
                        break;
                    }

                    case GROUPCHAT: {//讨论组
                        Intent intent = new Intent(SearchMultiActivity.this, SearchDiscussActivity.class);
                        intent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                        startActivity(intent);
                        break;
                    }

                    case OFFICIAL: {//公众号
                        Intent intent = new Intent(SearchMultiActivity.this, SearchPublicActivity.class);
                        intent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                        startActivity(intent);
                        break;
                    }

                    case MESSAGES: {//消息记录
                        Intent intent = new Intent(SearchMultiActivity.this, SearchMessageRecordActivity.class);
                        intent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                        startActivity(intent);
                        break;
                    }

                    case APP: {//应用
                        Intent intent = new Intent(SearchMultiActivity.this, SearchAppActivity.class);
                        intent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                        startActivity(intent);
                        break;
                    }

                    case FILES: {//文件
                        Intent intent = new Intent(SearchMultiActivity.this, SearchFileActivity.class);
                        intent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                        startActivity(intent);
                        break;
                    }

                    case COLLECTION: {//收藏
                        Intent intent = new Intent(SearchMultiActivity.this, SearchCollectionActivity.class);
                        intent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                        startActivity(intent);
                        break;
                    }
                    case DEPARTMENT: {
                        Intent intent = new Intent(SearchMultiActivity.this, SearchDeptInfoActivity.class);
                        intent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                        startActivity(intent);
                        break;
                    }

                    default:
                        break;
                }
            }
        });

    }

    private FlowAdapter flowAdapter;
    /***
     * 延时搜索
     */
    Handler mSearchHandler=new Handler(){
        // Runs on the main thread 500 ms after the last qualifying edit; searches only if keyWord
        // still has at least two characters at delivery.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (StringUtil.isEmpty(keyWord)||keyWord.length()<2) {
                return;
            }
            showSearchingUI();
            searchData();
        }
    };


   //联系人
    Runnable mContactsRunnable = new Runnable() {
        // Runs on its own thread: it copies searchVersion at the start, calls the module search
        // with keyWord, and posts a SearchUnitBean built from the result. The other category
        // runnables below follow the same pattern.
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            // The version must be read before the slow search so the message keeps the number of
            // the search that started this thread.
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_CONTACTS;
            List<PersonInfo> contactsList = ContactModule.getInstance().searchPersonLocal(keyWord,SEARCH_LIMIT_NUM);
            msg.obj = new SearchUnitBean<PersonInfo>(1,getString(R.string.str_search_contacts),contactsList);
            mResultHandler.sendMessage(msg);
        }
    };
//群组
    Runnable mGroupsRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_GROUPS;
            List<ChatGroupSearchVO> groupList = ChatGroupModule.getInstance().searchGroup(keyWord, ChatGroup.ChatGroupType.GROUP,SEARCH_LIMIT_NUM);
            msg.obj = new SearchUnitBean<ChatGroupSearchVO>(2,getString(R.string.str_search_group),groupList);
            mResultHandler.sendMessage(msg);
        }
    };
    //讨论组
    Runnable mGroupChatRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_GROUPCHAT;
            List<ChatGroupSearchVO> groupChatList = ChatGroupModule.getInstance().searchGroup(keyWord, ChatGroup.ChatGroupType.DISCUSS,SEARCH_LIMIT_NUM);
            msg.obj = new SearchUnitBean<ChatGroupSearchVO>(3,getString(R.string.str_search_disscussion_group),groupChatList);
            mResultHandler.sendMessage(msg);
        }
    };
    //应用
     Runnable mAppRunnable =  new Runnable() {
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_APP;
            List apps = AppModule.getInstance().searchMyApp(keyWord,SEARCH_LIMIT_NUM);
            msg.obj = new SearchUnitBean<>(7,getString(R.string.str_search_apps),apps);
            mResultHandler.sendMessage(msg);
        }
    };
    //公众号
    Runnable mPublicRunnable =     new Runnable() {
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_OFFICIAL;
            List publicSrvs = PublicServiceModule.getInstance().searchMyPublicSrv(keyWord,SEARCH_LIMIT_NUM);
            msg.obj = new SearchUnitBean<>(5,getString(R.string.str_search_official_accounts),publicSrvs);
            mResultHandler.sendMessage(msg);
        }
    };

    /**
     * Favourites search; the result list is passed to SearchUnitBean as returned by CollectModule.
     */
    Runnable mCollectionRunnable =  new Runnable() {
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_COLLECTION;
            List collections = CollectModule.getInstance().searchMyCollectLocal(keyWord,SEARCH_LIMIT_NUM);
            msg.obj = new SearchUnitBean<>(8,getString(R.string.str_search_favorite),collections);
            mResultHandler.sendMessage(msg);
        }
    };
    /**
     * Searches stored chat messages for keyWord.
     */
    Runnable mMsgRunnable =     new Runnable() {
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_MESSAGES;
            List msgs = ChatModule.getInstance().searchMsgLocal(keyWord,SEARCH_LIMIT_NUM);
            msg.obj = new SearchUnitBean<>(6,getString(R.string.str_search_chat_history),msgs);
            mResultHandler.sendMessage(msg);
        }
    };
    /**
     * searchFileByName takes no limit, so the list is cut here to SEARCH_LIMIT_NUM.
     */
    Runnable mFileRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_FILES;
            List files = KKFileManager.getInstance().searchFileByName(keyWord);

            // Example: 8 matching files leave only the first 5. A null or short list is passed on
            // as it is.
            if(files!=null && files.size()> SEARCH_LIMIT_NUM){
                files = files.subList(0,SEARCH_LIMIT_NUM);
            }

            msg.obj = new SearchUnitBean<>(9,getString(R.string.str_search_files),files);
            mResultHandler.sendMessage(msg);
        }
    };
    /**
     * Departments are matched by path name through ContactDAO, with no result limit.
     */
    Runnable mDeptInfoRunnable = new Runnable(){
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_DEPTINFO;
            // The size is logged straight away, so this call is expected to return a list rather
            // than null.
            List deptInfos =ContactDAO.getDeptListByPathName(keyWord);
            Log.e("ADC", "首页 deptInfos:  "+deptInfos.size());
            msg.obj = new SearchUnitBean<>(4,getString(R.string.m07_search_categray_title_deptinfo_text),deptInfos);
            mResultHandler.sendMessage(msg);
        }
    };

    /**
     * Suggests people for keyWord from recent chat partners. If that gives fewer than three,
     * people from the user's own department are added. Its message uses the contacts code, but the
     * result handler only counts results, so it is shown as its own unit.
     */
    Runnable mMaybeContactsRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_CONTACTS;
            List<PersonInfo> personInfos = new ArrayList<PersonInfo>();
            // User ids from recent chat sessions; ContactDAO.getPersonMaybe matches keyWord among
            // them.
            ArrayList<String> chatUserIds= ChatDAO.getChatSession7LastTime() ;
            List<PersonInfo> chatFilters = ContactDAO.getPersonMaybe(keyWord,chatUserIds);
            List<PersonInfo> filterList = new ArrayList<>();

            // A global config value of "1" turns on level filtering; any other value, including
            // the default "0", keeps every match.
            String showBigLevel = ConfigManager.getInstance().getGlobalConfig("kk_config_search_check_user_level","0");
            if("1".equals(showBigLevel)){
                //只显示与自己级别差不超过配置值的用户
                int levelGrag = UserSettingModule.getInstance().getKKConfigPersonLevelGap();

                // The user's own PersonInfo supplies the level every candidate is compared with.
                PersonInfo selfInfo = ContactDAO.getPersonInfoById(UserManager.getInstance().getCurrUserID());
                for(PersonInfo person : chatFilters){
                    // Only candidates whose level is more than the gap above the user's are
                    // dropped. With own level 3 and gap 2, level 6 (diff 3) is skipped, level 5 is
                    // kept, and level 1 (diff -2) is kept.
                    if(person.userLevel - selfInfo.userLevel > levelGrag){
                        continue; //级别差超过配置值
                    }
                    filterList.add(person);
                }
            } else {
                filterList.addAll(chatFilters);
            }

            personInfos.addAll(filterList);
            // Topping up runs only when fewer than three candidates pass the filter. Department
            // matches are appended after them, and the merged list is then passed to
            // ListUtil.repeatList.
            if(filterList.size() < 3){ //推荐联系人不足个数，则搜索同部门的人员补齐
                long selfDeptId = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID()).departmentID;

                List<PersonInfo> departPersons = new ArrayList<>();

                // The third argument is the user's department id cast from long to int; 3 is
                // passed as the second argument.
                departPersons = ContactModule.getInstance().searchMaybePersonLocal(keyWord,3,(int)selfDeptId);

                personInfos.addAll(departPersons);

                ListUtil.repeatList(personInfos);
            }

            msg.obj = new SearchUnitBean<PersonInfo>(0,getString(R.string.str_search_maybe_contacts),personInfos);
            mResultHandler.sendMessage(msg);
        }
    };
    //处理搜索结果
    Handler mResultHandler = new Handler(){
        // Runs on the main thread for every worker message, so mSearchUnitList and threadCountNum
        // are only changed on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A result whose version is not the latest searchVersion belongs to an older search
            // and is dropped, so it cannot be mixed into the new list or counted toward its total.
            int version = msg.arg1;
            Log.d("BaseActivity","mResultHandler version + "+version+" type "+msg.what);
            if(version != searchVersion){
                return;
            }
            SearchUnitBean bean = (SearchUnitBean) msg.obj;
            // Results are added in arrival order, which depends on how fast each thread finishes,
            // not on the category order.
            mSearchUnitList.add(bean);
            // Shows the list only when the last expected result arrives. Until then the loading
            // panel stays, so one thread that never posts keeps the screen loading.
            if(mSearchUnitList.size() == threadCountNum){
                mAdapter.setdata(mSearchUnitList,keyWord);
                showSearchSucUI();
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Treats the keyboard as open when the visible window frame ends above the bottom of the decor
     * view.
     */
    @RequiresApi(api = 17)//Android4.2
    private boolean isSoftShowing() {
        //获取当前屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        // getWindowVisibleDisplayFrame fills rect with the part of the window not covered by
        // system windows such as the soft keyboard.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // Example: a decor height of 1920 with a visible bottom of 1100 gives 820, not zero, so
        // this returns true. When the two match, it returns false.
        return screenHeight - rect.bottom != 0;
    }

}
