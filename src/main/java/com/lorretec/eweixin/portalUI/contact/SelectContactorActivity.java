/*
 * An Android screen for choosing contacts from the address book. The list opens with shortcut rows
 * (company directory, my departments, groups, discussion groups and, when enabled, a fold toggle)
 * followed by favorite persons; tapping a shortcut starts another selection activity, and tapping
 * a person selects or toggles that person. Typing runs a local search on each keystroke, and the
 * keyboard's search action runs a server search on a worker thread that posts its result to the
 * handler. Broadcasts about finished syncs and changed icons reach the list through the same
 * handler. The shared sticky and selected lists live in the ChooseUtil singleton and are read by
 * both adaptors.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.funcplugin.contact.SearchResultAdaptor;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 从通讯录中选择联系人
 */
public class SelectContactorActivity extends BaseSelectActivity {

    public static final String TAG = "SelectContactorActivity";
    /**
     * Negative pseudo user IDs that mark shortcut rows in the list instead of real persons. The
     * item click listener and getView switch on them, and getView's userID < 0 test separates them
     * from person rows.
     */
    public static final int ACTION_DEPT_ROOT = -1;
    public static final int ACTION_MY_DEPT = -2;
    public static final int ACTION_SUB_MY_DEPT = -3;
    public static final int ACTION_GROUP = -4;
    public static final int ACTION_DISCUSS = -5;
    public static final int ACTION_PUBLIC_SRC = -6;
    /**
     * View type codes returned by getItemViewType; they must stay within 0 to getViewTypeCount() -
     * 1, which is 0 and 1 here.
     */
    private static final int CONTACTS = 0;
    private static final int DEPART = 1;
    /**
     * Base for handler message codes: REFRESH_PERSON_CONTENT is 20002, REFRESH_CONTACTOR_ICON is
     * 20003 and SEARCH_PERSON_RESULT is 20010.
     */
    public  static final int HANDLE_MASK = 20000;
    public static final int REQUEST_CODE_MASK = 21000;
    public static final int REFRESH_PERSON_CONTENT = HANDLE_MASK + 2; // 刷新通讯录内容
    public static final int REFRESH_CONTACTOR_ICON = HANDLE_MASK + 3; // 更新手机通讯录头像
    public static final String EXTRA_GROUP_TYPE = "group_type";

    private static final int PERSON_START_INDEX = 3;
    private ListView listView;
    /**
     * The list view switches between this adaptor (empty search text) and searchAdaptor (non-empty
     * text).
     */
    private FequentContactorAdaptor contactorAdaptor;
    /**
     * Created on the first search, local or server, and then reused through setData.
     */
    private SearchResultAdaptor searchAdaptor;
    private SideBar sideBar;
    private TextView mDialogText;
    private EditText searchText;
    private LinearLayout contentLayout;
    private InnerReceiver receiver;
    private TextView noResultText;
    private AdapterView.OnItemClickListener itemClickListener;
    private Button cancelButton;
    private LinearLayout shadowLayer,titleBar;
    private TextView search_divider;

    /**
     * Set to this in childOnCreate; the adaptor inflates the fold toggle row with it.
     */
    private SelectContactorActivity mContext;

    /**
     * The shortcut rows alone, rebuilt by each getDefaultContactorsList call; shown when the fold
     * toggle is on.
     */
    private ArrayList<PersonInfo> foldSortedInfo;

    LinearLayout loadingFrame;
    /**
     * Posted by the server search thread; arg1 holds the code returned by searchPersonServer and
     * obj the filled result list.
     */
    protected static final int SEARCH_PERSON_RESULT = HANDLE_MASK+10;
    boolean isSticky = false;//判断是否是置顶
    /**
     * A positive pseudo ID for the fold toggle row, so the userID < 0 shortcut branch never
     * catches it; getItemViewType maps it to the DEPART view type.
     */
    public static final int FAVORIT_PERSON_FLAG = 20012;
    /**
     * False at start, so initContentList shows shortcuts plus favorites; flipped by tapping the
     * toggle row, and getView picks the fold or unfold icon from it.
     */
    private boolean isFold;
    /**
     * Read from the "frome_choose_forward" extra; when true, onClickBack skips the selection
     * broadcast.
     */
    boolean isFromChooseForward = false;
    /**
     * Copy of ChooseUtil's sticky list with the current user appended; the adaptor's getView and
     * getRealCount read it, so the user's own row is shown checked and disabled.
     */
    ArrayList<ChatGroupMember> stickyList;
    /**
     * Built with the no-argument constructor during activity creation, so it runs on the main
     * thread; the receiver and the search thread route all view updates through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Rebuilds the shortcut rows followed by the favorite persons and copies them into the
            // adaptor's list.
            if (msg.what == REFRESH_PERSON_CONTENT) {
                if (contactorAdaptor != null) {

                    List<PersonInfo> infoList = getSortedFequentContactors();

                    contactorAdaptor.setDatas(infoList);
                }
            }else if (msg.what == REFRESH_CONTACTOR_ICON) {
                 // Redraws rows so getView fetches icons again; the search adaptor is notified
                 // only when no contact adaptor exists.
                 if(contactorAdaptor!=null){
                     contactorAdaptor.notifyDataSetChanged();
                 }else if(searchAdaptor!=null){
                     searchAdaptor.notifyDataSetChanged();
                 }
            }else if(msg.what == SEARCH_PERSON_RESULT){
                // The loading frame is hidden for success and failure alike; a code of 0 is
                // treated as success, any other code shows the same nothing-found text.
                loadingFrame.setVisibility(View.GONE);
                int result = msg.arg1;
                if(result == 0 ){
                    // The cast matches the ArrayList the worker thread filled. The adaptor is not
                    // attached to the list here; it shows only if onTextChanged already installed
                    // it.
                    List<PersonInfo> infos = (List<PersonInfo>)msg.obj;
                    if(searchAdaptor==null){
                        // The sticky list becomes the adaptor's disabled rows and the select list
                        // its checked rows, the same wiring as in onTextChanged.
                        ArrayList<ChatGroupMember> disabledList = ChooseUtil.getInstance().getStickyList();
                        ArrayList<ChatGroupMember> checkFlagLists = ChooseUtil.getInstance().getSelectList();
                        searchAdaptor = new SearchResultAdaptor(SelectContactorActivity.this,infos,true,disabledList,checkFlagLists,checkBoxCallback);
                    }else{
                        searchAdaptor.setData(infos);
                    }
                    if(infos.size()==0){
                        noResultText.setVisibility(View.VISIBLE);
                        noResultText.setText(getResources().getString(R.string.m03_search_server_result_nothing));
                    }
                    else {
                        noResultText.setVisibility(View.GONE);
                    }
                }else{
                    noResultText.setVisibility(View.VISIBLE);
                    noResultText.setText(getResources().getString(R.string.m03_search_server_result_nothing));
                }
            }
        }
    };

    @Override
    protected void childOnCreate() {
        // Set before the base setup runs; the item click listener forwards it in every intent it
        // starts.
        canSelectDept = getIntent().getBooleanExtra("canSelectDept", false);
        super.childOnCreate();
        mContext=this;

        // Registered with a permission, so only senders holding it can deliver these broadcasts;
        // onDestroy unregisters it.
        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.fequentContactorSyncFinish");
        filter.addAction("com.se.kkplus.contactorSyncFinish");
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        registerReceiver(receiver, filter,"kk.permission.bc_secure",null);
        // The key must be spelled exactly as the caller writes it, typo included.
        isFromChooseForward = this.getIntent().getBooleanExtra("frome_choose_forward", false);

        // These run after super.childOnCreate() and use inherited members such as mWindowManager,
        // scrollWrapper and allSelectLine.
        initView();
        setSelectButtonText();

        // Captured once; the global layout listener compares the visible frame's bottom with it to
        // detect the soft keyboard.
        screenHeight = DeviceInfo.getScreenHeight();//获取屏幕高度
        // Fires on every layout pass, including those caused by the keyboard opening or closing.
        this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener); //注册addOnGlobalLayoutListener界面监听的一个接口
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The floating letter view was added straight to the WindowManager in initView, outside
        // the layout, so it has to be removed explicitly or its window leaks.
        mWindowManager.removeViewImmediate(mDialogText);
        if(receiver!=null)
            unregisterReceiver(receiver);
    }

    @Override
    protected void  onRestart(){
        super.onRestart();
        // Coming back from an activity started here, such as SelectDeptActivity, the selection may
        // have changed, so the base class refreshes the selected items.
        refreshSelectedInfo();
    }

    private void initView() {
    	// A private copy, so appending the current user does not change ChooseUtil's list.
    	stickyList = new ArrayList<ChatGroupMember>();
    	stickyList.addAll(ChooseUtil.getInstance().getStickyList());
		// The current user is added as a PERSON member with the same ID a person row would carry,
		// so getView's sticky check matches the user's own row.
		ChatGroupMember chatGroupMember = new ChatGroupMember();
		chatGroupMember.memberID = UserManager.getInstance().getCurrUserID();
		chatGroupMember.type = ChatGroupMember.ChatGroupMemberType.PERSON;
		stickyList.add(chatGroupMember);


        loadingFrame = (LinearLayout)findViewById(R.id.loading_frame);
        listView = (ListView) findViewById(R.id.contactor_list);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        searchText = (EditText) findViewById(R.id.edit_text);
        cancelButton = (Button)findViewById(R.id.button_cancel);
        shadowLayer = (LinearLayout)findViewById(R.id.shadowLayer);
        titleBar = (LinearLayout)findViewById(R.id.title_layout);

        (findViewById(R.id.divider_color)).setVisibility(View.GONE);
        // The title comes from a string resource, not from the intent.
        setTitleName(getResources().getString(R.string.m03_l_select_contact));

        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        // Tapping the content area only hides the soft keyboard.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        noResultText = (TextView)findViewById(R.id.no_result);

        // Gaining focus enters search mode: title bar and scroll wrapper hidden, shadow layer,
        // divider and cancel button shown. search_divider is assigned further down but is read
        // only when focus changes, after that assignment has run.
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					titleBar.setVisibility(View.GONE);
					scrollWrapper.setVisibility(View.GONE);
					shadowLayer.setVisibility(View.VISIBLE);
					search_divider.setVisibility(View.VISIBLE);
					cancelButton.setVisibility(View.VISIBLE);
					// The select line is hidden 200 ms later rather than at once.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							hideSelectLine();
						}
					}, 200);
				}
				else{
					showSelectLine();
					titleBar.setVisibility(View.VISIBLE);
					shadowLayer.setVisibility(View.GONE);
					search_divider.setVisibility(View.GONE);
					cancelButton.setVisibility(View.GONE);
				}
			}
		});

        // Sized to the status bar height; it is shown only in search mode, when the title bar is
        // gone.
        search_divider = (TextView)findViewById(R.id.search_divider);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) search_divider.getLayoutParams();
        layoutParams.height = AndroidUtil.getStatusBarHeight(context);
        search_divider.setLayoutParams(layoutParams);
        

        // Empty text restores the contact list and its click listener; any other text runs a
        // synchronous local search on the main thread on every keystroke.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputPhone = s.toString();
                if ("".equals(inputPhone)) {
                    listView.setAdapter(contactorAdaptor);
                    // Clearing and then setting the listener restores row clicks for the contact
                    // list.
                    listView.setOnItemClickListener(null);
                    listView.setOnItemClickListener(itemClickListener);
                    shadowLayer.setVisibility(View.VISIBLE);
                    search_divider.setVisibility(View.VISIBLE);
                    sideBar.setVisibility(View.GONE);
                    noResultText.setVisibility(View.GONE);
                }else{
                    // Results replace the search adaptor's data; search rows get no item click
                    // listener, so selection there goes through the checkBoxCallback handed to
                    // SearchResultAdaptor.
                    List<PersonInfo> infos = ContactModule.getInstance().searchPersonLocal(inputPhone, 100);
                    if(searchAdaptor==null){
                        ArrayList<ChatGroupMember> disabledList = ChooseUtil.getInstance().getStickyList();
                        ArrayList<ChatGroupMember> checkFlagLists = ChooseUtil.getInstance().getSelectList();
                        searchAdaptor = new SearchResultAdaptor(SelectContactorActivity.this,infos,true,disabledList,checkFlagLists,checkBoxCallback);
                    }else{
                        searchAdaptor.setData(infos);
                    }

                    listView.setAdapter(searchAdaptor);
                    listView.setOnItemClickListener(null);
                    shadowLayer.setVisibility(View.GONE);
                    sideBar.setVisibility(View.GONE);
                    // The local search has its own nothing-found string, separate from the one the
                    // server search shows.
                    if(infos.size()==0){
                        noResultText.setVisibility(View.VISIBLE);
                        noResultText.setText(getResources().getString(R.string.m03_search_result_nothing));
                    }else{
                        noResultText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only the IME search action is handled: the server search runs on a new thread, and its
        // result travels back through the handler because views may only be touched on the main
        // thread.
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    noResultText.setVisibility(View.GONE);
                    loadingFrame.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    new Thread() {
                        public void run() {
                            String filter=searchText.getText().toString();
                            ArrayList<PersonInfo> result=new ArrayList<PersonInfo>();
                            Message msg;
                            msg=handler.obtainMessage();
                            msg.what = SEARCH_PERSON_RESULT;
                            // searchPersonServer fills result and returns a code; the handler
                            // treats 0 as success.
                            msg.arg1 = ContactModule.getInstance().searchPersonServer(filter,result);
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    }.start();
                    // Returning true consumes the search action; other actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        // Hidden until the search box gains focus.
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
                searchText.setText("");
                // setText("") has already fired onTextChanged, which shows the shadow layer and
                // divider for empty text, so the GONE calls below must follow it to leave search
                // mode cleanly.
                listView.setAdapter(contactorAdaptor);
        		listView.setOnItemClickListener(null);
                listView.setOnItemClickListener(itemClickListener);
                sideBar.setVisibility(View.GONE);
        		noResultText.setVisibility(View.GONE);
        		shadowLayer.setVisibility(View.GONE);
        		search_divider.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            	imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            	searchText.clearFocus();
            	titleBar.setVisibility(View.VISIBLE);
        		showSelectLine();
        	}
		});

        // Tapping the dimmed overlay hides it and the keyboard; clearing focus then fires
        // onFocusChange(false), which brings the title bar back.
        shadowLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	search_divider.setVisibility(View.GONE);
            	shadowLayer.setVisibility(View.GONE);
            	InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            	imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            	searchText.clearFocus();
            }
        });

        // A floating letter bubble for the SideBar, added as its own window; FLAG_NOT_FOCUSABLE
        // and FLAG_NOT_TOUCHABLE keep it from taking input, and TRANSLUCENT lets it blend over the
        // list.
        mDialogText = (TextView) View.inflate(this, R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);
        int widthSpec = WindowManager.LayoutParams.WRAP_CONTENT;
        int heightSpec = WindowManager.LayoutParams.WRAP_CONTENT;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams( widthSpec, heightSpec,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                , PixelFormat.TRANSLUCENT);
        // WindowManager.addView throws for a view already attached, so any previous attachment is
        // removed first.
        if (mDialogText.getParent() != null) {
            mWindowManager.removeViewImmediate(mDialogText);
        }
        mWindowManager.addView(mDialogText, lp);
        sideBar.setTextView(mDialogText);
        sideBar.setListView(listView);

        // Runs last because it needs listView and the sticky list set up above.
        initContentList();
    }

    @Override
    protected void setAdapterData(){
        ArrayList<ChatGroupMember> checkFlagLists = ChooseUtil.getInstance().getSelectList();
        if(contactorAdaptor != null){
            contactorAdaptor.setSelected(checkFlagLists);
        }
        if(searchAdaptor != null){
            searchAdaptor.setSelected(checkFlagLists);
        }
    }

    private void initContentList() {
    	// isFold is false on first creation, so the full list of shortcuts plus favorites is
    	// shown.
    	List<PersonInfo> infoList=null; 

    	if(isFold){
    		infoList = getDefaultContactorsList();
    	}else{
    		infoList = getSortedFequentContactors();
    	}
    	// The adaptor keeps this list object; later setDatas calls clear and refill it in place.
    	contactorAdaptor = new FequentContactorAdaptor(infoList,checkBoxCallback);
    	listView.setAdapter(contactorAdaptor);
    	// Rows with a pseudo ID open another selection screen or toggle folding; any other row is
    	// a person.
    	itemClickListener=new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PersonInfo info = (PersonInfo)contactorAdaptor.getItem(position);
                if (info.userID == SelectContactorActivity.ACTION_DEPT_ROOT) {
                	//选择部门
                    Intent intent = new Intent(SelectContactorActivity.this, SelectDeptActivity.class);
                    intent.putExtra("canSelectDept", canSelectDept);
                    startActivity(intent);
                } else if (info.userID == SelectContactorActivity.ACTION_MY_DEPT) {
                    // More than three departments collapse into this single row, which opens the
                    // full department list in choose mode.
                    Intent intent = new Intent(context, MyAllDepartmentActivity.class);
                    intent.putExtra("from_choose", true);
                    intent.putExtra("canSelectDept", canSelectDept);
                    startActivity(intent);
                } else if (info.userID == SelectContactorActivity.ACTION_SUB_MY_DEPT) {
                	//我的部门
                    Intent intent = new Intent(SelectContactorActivity.this, SelectDeptActivity.class);
                    intent.putExtra("canSelectDept", canSelectDept);
                    // For per-department rows, userLevel holds the department ID (set in
                    // getDefaultContactorsList) and is passed as the starting department.
                    intent.putExtra("init_deptId", info.userLevel);
                    startActivity(intent);
                } else if (info.userID == SelectContactorActivity.ACTION_GROUP) {
                    Intent intent = new Intent(SelectContactorActivity.this, SelectGroupActivity.class);
                    intent.putExtra(EXTRA_GROUP_TYPE, ChatGroup.ChatGroupType.GROUP);
                    intent.putExtra("canSelectDept", canSelectDept);
                    startActivity(intent);
                } else if (info.userID == SelectContactorActivity.ACTION_DISCUSS) {
                    Intent intent = new Intent(SelectContactorActivity.this, SelectGroupActivity.class);
                    intent.putExtra(EXTRA_GROUP_TYPE, ChatGroup.ChatGroupType.DISCUSS);
                    intent.putExtra("canSelectDept", canSelectDept);
                    startActivity(intent);
                } else if(info.userID == FAVORIT_PERSON_FLAG){
                	//个人常用联系会
            		isFold = !isFold;
            		// Folding shows foldSortedInfo, the shortcut rows from the last rebuild;
            		// unfolding rebuilds shortcuts plus favorites, which also refreshes
            		// foldSortedInfo.
            		if(isFold)
                        contactorAdaptor.setDatas(foldSortedInfo);
                    else
                    	contactorAdaptor.setDatas(getSortedFequentContactors());
                }else {
                    // Single mode adds the person and finishes the selection at once; multi mode
                    // flips the person's checked state through setSingleSelected.
                    ChatGroupMember member=new ChatGroupMember();
                    member.memberID = info.userID;
                    member.name = info.userName;
                    member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                    member.role = ChatGroupMember.ChatGroupMemberRole.USER;
                    member.setName_i18n(info.name_i18n);
                    if(isSingleMode){
                    	addContactorMember(member, null);
                    	selectComplete();
                    }
                    else
                    	contactorAdaptor.setSingleSelected(member);
                } 
            }
        };
        listView.setOnItemClickListener(itemClickListener);

    }

    /*获取默认选择项（公司网络，常用部门，群组等等）*/
    private List<PersonInfo> getDefaultContactorsList() {
        // Builds the shortcut rows fresh and replaces foldSortedInfo on every call, so callers get
        // a new list each time.
        PersonInfo info;
        foldSortedInfo = new ArrayList<PersonInfo>();
        // 通讯录
        info = new PersonInfo();
        String contactAlias;
        // The directory row's label comes from a per-language config value: English uses the
        // English key, every other language the Chinese one.
        if (LanguageManager.getInstance().getCurrLanguage() != LanguageManager.Language.en) {
            //获取通讯录别名（中文）
            contactAlias = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_zh");
        } else {
            //获取通讯录别名（英文）
            contactAlias = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_en");
        }
        // TextUtils.isEmpty also covers null, so a missing or empty alias falls back to the string
        // resource.
        info.userName = TextUtils.isEmpty(contactAlias)?getResources().getString(R.string.m03_company_contact):contactAlias;
        info.userID = SelectContactorActivity.ACTION_DEPT_ROOT;
        foldSortedInfo.add(info);

        //=======================我的部门==============================
        List<DeptInfo> allDepts = ContactModule.getInstance().getPersonAllDeptInfos(UserManager.getInstance().getCurrUserID());
        //我的部门
        if (allDepts.size() <= 3) {
            // Three or fewer departments get one ACTION_SUB_MY_DEPT row each, carrying the
            // department ID in userLevel; four or more get a single ACTION_MY_DEPT row. E.g. 2
            // departments give two rows, 4 give one.
            for (DeptInfo deptInfo : allDepts) {
                info = new PersonInfo();
                info.userID = SelectContactorActivity.ACTION_SUB_MY_DEPT;
                info.userName = deptInfo.departmentName;
                info.userLevel = deptInfo.departmentID;
                foldSortedInfo.add(info);
            }
        }
        else {
            info = new PersonInfo();
            info.userName = getResources().getString(R.string.m03_my_dept);
            info.userID = SelectContactorActivity.ACTION_MY_DEPT;
            foldSortedInfo.add(info);
        }
        // 群组
        info = new PersonInfo();
        info.userName = getResources().getString(R.string.m03_group);
        info.userID = SelectContactorActivity.ACTION_GROUP;
        foldSortedInfo.add(info);
        // 讨论组
        info = new PersonInfo();
        info.userName = getResources().getString(R.string.m03_temp_group);
        info.userID = SelectContactorActivity.ACTION_DISCUSS;
        foldSortedInfo.add(info);

        // The fold toggle row exists only when this setting is on; without it the list cannot be
        // folded.
        if(UserSettingModule.getInstance().getKKConfigShowContactor()){
            //个人联系会
            info = new PersonInfo();
            info.userName = getResources().getString(R.string.m03_favorit_person);
            info.userID = SelectContactorActivity.FAVORIT_PERSON_FLAG;
            foldSortedInfo.add(info);
        }

        return foldSortedInfo;
    }

    /*获取排序后的常用联系会显示列表*/
    private List<PersonInfo> getSortedFequentContactors() {
        // Order is fixed: shortcut rows first, then favorite persons, which getView relies on when
        // it styles rows by position.
        List<PersonInfo> contactersList = new ArrayList<PersonInfo>();
        //添加默认选项
        contactersList.addAll(getDefaultContactorsList());
        List<PersonInfo> tmpList = ContactModule.getInstance().getFavoritePersons();
        contactersList.addAll(tmpList);

        return contactersList;
    }
    
    @Override
    protected void setSelectButtonText()
    {
    	// The all-select line is always hidden on this screen.
    	allSelectLine.setVisibility(View.GONE);
    }

    @Override
    protected void selectAll(View childView){
    	// Checking adds every unchecked, non-sticky row at once unless that would exceed the
    	// limit; unchecking removes a member built from each row in the list.
    	boolean isChecked = ((CompoundButton)childView).isChecked();
    	ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
    	if(isChecked)
    	{
    		ArrayList<ChatGroupMember> noCheckList = contactorAdaptor.getUnCheckedData();
    		
    		// E.g. 2 sticky, 3 selected and 10 unchecked give 15; if isMoreThanMax rejects that,
    		// nothing is added and the method returns before refreshing.
    		int count=stickyList.size()+selectList.size()+noCheckList.size();
    		if (isMoreThanMax(count))
    			return;
    		
    		for (ChatGroupMember chatGroupMember : noCheckList) {
				addContactorMemberAndRefreshScreen(chatGroupMember,
    					contactorImageCallback);
			}
    		
    	}else
    	{
    		// Members built here carry only ID, name and PERSON type, shortcut rows included.
    		for(PersonInfo info : contactorAdaptor.infoList)
    		{
    			ChatGroupMember chatGroupMember = new ChatGroupMember();
    			chatGroupMember.memberID = info.userID;
    			chatGroupMember.name = info.userName;
    			chatGroupMember.type = ChatGroupMember.ChatGroupMemberType.PERSON;
    			removeContactorMemberAndRefreshScreen(chatGroupMember);
    		}
    	}

        // Redraws the checkboxes and keeps the all-select line hidden.
        contactorAdaptor.notifyDataSetChanged();
        setSelectButtonText();
    }
    
    @Override
	protected void setActivityContentView() {
		setContentView(R.layout.select_contact_layout);	
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The back key is routed through onClickBack and consumed, so the broadcast logic runs for
    	// hardware back too.
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		onClickBack();
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onClickBack() {
    	// The base handling runs first, then the selection broadcast unless this screen was opened
    	// from the forward flow, then the activity finishes.
    	super.onClickBack();
    	if(!isFromChooseForward){
    		EWeixinBroadcastSender.getInstance().sendChooseContactorSelect();
    	}
    	finish();
    }

    /**
     * Adaptor for shortcut rows, the fold toggle row and favorite persons, with two view types;
     * checkbox changes are passed to the callback, which owns the real selection.
     */
    class FequentContactorAdaptor extends BaseAdapter implements SectionIndexer {

        /**
         * Starts as an empty list of its own and is later replaced by reference in setSelected.
         */
        List<ChatGroupMember> checkFlagList = new ArrayList<ChatGroupMember>();
        List<PersonInfo> infoList;
    	CheckBoxCallback checkBoxCallback;

        public FequentContactorAdaptor(List<PersonInfo> infoList,CheckBoxCallback checkBoxCallback) {
            this.infoList = infoList;
            this.checkBoxCallback = checkBoxCallback;
        }

        /**
         * Refills the list held since construction in place, so the list passed to the constructor
         * changes too, then redraws.
         */
        public void setDatas(List<PersonInfo> infoList) {
            this.infoList.clear();
            this.infoList.addAll(infoList);
            notifyDataSetChanged();
        }
        
        public void setSelected( List<ChatGroupMember> checkFlagList){
        	this.checkFlagList = checkFlagList;
	        notifyDataSetChanged();
        }
        
        /** 切换单个联系人的选中状态 */
        public void setSingleSelected(final ChatGroupMember ChatGroupMember ) {
        	// Sticky members cannot be toggled; a sticky match returns without calling the
        	// callback.
        	if(ContactUtil.isChatGroupMemberListContainsMember(ChooseUtil.getInstance().getStickyList(), ChatGroupMember))
        		return;
        	int flagIndex=-1; 
        	boolean isChecked = false;
			// The parameter shares its type's name, so ChatGroupMember.memberID reads the
			// parameter's field; matching is by ID alone.
			for (int i = 0; i < checkFlagList.size(); i++) {
				if(checkFlagList.get(i).memberID == ChatGroupMember.memberID)
					flagIndex = i;
			}
			// Not found means the member becomes checked; found means unchecked. E.g. ID 42 absent
			// from the list gives onCheckedChanged(member, true).
			if (flagIndex == -1) {
				isChecked = true;
			} 
            checkBoxCallback.onCheckedChanged(ChatGroupMember, isChecked);
		}
        
        /** 获取真正能展示数据的Count */
        public int getRealCount() {
           // Counts rows that are neither marked -999 nor in the activity's sticky list, which
           // includes the current user.
           int count = 0;
		   for (PersonInfo person: infoList) {
			   if (person.userID==-999) {
				continue;
			   }
			   //个人
			   ChatGroupMember member = new ChatGroupMember();
			   member.memberID = person.userID;
			   member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
			   
			   if (!ContactUtil.isChatGroupMemberListContainsMember(stickyList, member)) {
					count++;
			   }
		   }
           return count;
        }
        
        /**获得被选中的联系人*/
        public ArrayList<ChatGroupMember> getCheckedData(){
        	// Returns a fresh member for each row, skipping -999 rows, that the checked list
        	// contains.
        	ArrayList<ChatGroupMember> dataList = new ArrayList<ChatGroupMember>();
			ChatGroupMember member;
			for (PersonInfo person: infoList) {
				if (person.userID == -999) {
				 continue;
			 	}
			 	//个人
			 	member = new ChatGroupMember();
			 	member.memberID = person.userID;
			 	member.name = person.userName;
			 	member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                member.role = ChatGroupMember.ChatGroupMemberRole.USER;
			 	member.setName_i18n(person.name_i18n);
			 	
			 	if(ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, member)){
			 		 dataList.add(member);
			 	}
		   }
		return dataList;
        }

		/**获得没有被选中的联系人*/
		public ArrayList<ChatGroupMember> getUnCheckedData(){
			ArrayList<ChatGroupMember> dataList = new ArrayList<ChatGroupMember>();
			ChatGroupMember member;
			// Uses ChooseUtil's sticky list, not the activity's copy, and skips rows that are
			// sticky or already checked.
			ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
			for (PersonInfo person: infoList) {
				if (person.userID == -999) {
					continue;
				}
				//个人
				member = new ChatGroupMember();
				member.memberID = person.userID;
				member.name = person.userName;
				member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                member.role = ChatGroupMember.ChatGroupMemberRole.USER;
				member.setName_i18n(person.name_i18n);

				//去除置顶的
				if(ContactUtil.isChatGroupMemberListContainsMember(stickyList, member)
						||ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, member)){
					continue;
				}
				dataList.add(member);
			}
			return dataList;
		}

        public int getSectionForPosition(int groupPosition) {
            // Every position maps to section 1.
            return 1;
        }

        @Override public int getCount() {
            return infoList.size();
        }

        @Override public Object getItem(int position) {
            return infoList.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public Object[] getSections() {
            return null;
        }

        @Override public int getPositionForSection(int section) {
            // section is compared as a character code: the first row whose upper-cased first
            // letter equals it wins, -1 if none. E.g. section 66 ('B') matches a row with
            // firstLetter "b".
            for (int i = 0; i < infoList.size(); i++) {
                String sortStr = infoList.get(i).firstLetter;
                if (!TextUtils.isEmpty(sortStr) && sortStr.toUpperCase(Locale.getDefault()).charAt(0) == section) {
                    return i;
                }
            }
            return -1;
        }
        
        @Override
        public int getViewTypeCount() {
        	// Two types let ListView recycle toggle row views apart from contact row views.
        	return 2;
        }
        
        @Override
        public int getItemViewType(int position) {
        	PersonInfo info = infoList.get(position);
        	if(info.userID==FAVORIT_PERSON_FLAG)
        		return DEPART;
        	else return CONTACTS;
        }
        
        /**
         * Only contact rows set a holder tag; the toggle row view and the bare placeholder views
         * have none, so a tagless convertView is inflated again.
         */
        @Override public View getView(int position, View convertView, ViewGroup parent) {
            PersonInfo person = infoList.get(position);
            int type = getItemViewType(position);
            ViewHolder holder;
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
            	if(type==CONTACTS){
            		convertView = View.inflate(SelectContactorActivity.this, R.layout.contact_item_layout, null);
            		holder = new ViewHolder();
            		holder.mIcon = (ImageView) convertView.findViewById(R.id.icon);
                    holder.mDisplayName = (TextView) convertView.findViewById(R.id.displayName);
                    holder.mTitle = (TextView) convertView.findViewById(R.id.title);
                    holder.mArray = (ImageView) convertView.findViewById(R.id.array);
                    holder.mCheckBox = (CheckBox)convertView.findViewById(R.id.checkBox);
                    holder.mBottomLine = (LinearLayout)convertView.findViewById(R.id.bottom_line);
                    holder.mBottomLine.setVisibility(View.GONE);
                    holder.mContentLine = (LinearLayout)convertView.findViewById(R.id.content);
                    convertView.setTag(holder);
            	}else{
					convertView = View.inflate(mContext,R.layout.favorit_person_layout, null);
            		holder = null;
            	}
            }
            
            if(type==CONTACTS){
            	// When settings hide the directory or department shortcuts, an empty View takes
            	// their place; it has no tag, so it is never reused as a contact row.
            	if(person.userID==ACTION_DEPT_ROOT&&!UserSettingModule.getInstance().getKKConfigShowContact()){
            		return new View(convertView.getContext());
            	}
            	if((person.userID == ACTION_MY_DEPT ||person.userID==ACTION_SUB_MY_DEPT)&&!UserSettingModule.getInstance().getKKConfigShowDepart()){
            		return new View(convertView.getContext());
            	}

                // The icon is fetched synchronously on each bind.
                Bitmap icon = ContactModule.getInstance().getPersonIcon(person.userID,person.userName);
                holder.mIcon.setBackgroundDrawable(new BitmapDrawable(icon));
                person.getPositionN18i();
                holder.mDisplayName.setText(person.userName);



                // New size strategies are built on each bind and applied to the name, title, icon
                // and content row.
                BaseRefreshStrategy nameS = new TextSizeStrategy(17);
                BaseRefreshStrategy titleS = new TextSizeStrategy(13);
                BaseRefreshStrategy iconS = new ImageSizeStrategy(40);
                BaseRefreshStrategy sizeS = new LayoutSizeStrategy(0,65,69,73);
                
                nameS.refreshSelf(holder.mDisplayName);
                titleS.refreshSelf(holder.mTitle);
                iconS.refreshSelf(holder.mIcon);
                sizeS.refreshSelf(holder.mContentLine);
                
                // The title shows only when the position text is non-empty and
                // isContactFuncVisible(person, 6) allows it; the name sits at the bottom when a
                // title shows and centered otherwise.
                if (person.getPositionN18i() != null
                        && person.getPositionN18i() != ""
                        && person.getPositionN18i().length() != 0) {
                	if(ContactModule.getInstance().isContactFuncVisible(person, 6)){
                		 holder.mTitle.setText(person.getPositionN18i());
                         holder.mTitle.setVisibility(View.VISIBLE);
                         holder.mDisplayName.setGravity(Gravity.BOTTOM);
                	}
                	else{
                		holder.mTitle.setVisibility(View.GONE);
                        holder.mDisplayName.setGravity(Gravity.CENTER_VERTICAL);
                	}
                } else {
                    holder.mTitle.setVisibility(View.GONE);
                    holder.mDisplayName.setGravity(Gravity.CENTER_VERTICAL);
                }
                LinearLayout indexLine = (LinearLayout)convertView.findViewById(R.id.index_line);
                TextView indexName = (TextView)convertView.findViewById(R.id.index_name);
                indexName.setText(person.firstLetter);
                LinearLayout catalogLine = (LinearLayout)convertView.findViewById(R.id.catalog_line);
                TextView catalogName = (TextView)convertView.findViewById(R.id.catalog_name);
                catalogName.setText("");
                
                // Final so the checkbox listener below captures this row's member.
                final ChatGroupMember member = new ChatGroupMember();
                member.memberID = person.userID;
                member.name = person.userName;
                member.setName_i18n(person.name_i18n);
                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                member.role = ChatGroupMember.ChatGroupMemberRole.USER;

    			boolean isM_Sticky = false;
    			// Sticky rows get a disabled, checked checkbox faded to 0.4; the listener is
    			// cleared first so setChecked(true) does not notify the callback.
    			if(ContactUtil.isChatGroupMemberListContainsMember(stickyList, member)){
    				isM_Sticky = true;
    			}
    			if(!isM_Sticky){
    				holder.mCheckBox.setEnabled(true);
    				holder.mCheckBox.setAlpha(1.0f);
    				holder.mCheckBox.setOnCheckedChangeListener(null);
            		holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    					@Override
    					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
    						checkBoxCallback.onCheckedChanged(member, isChecked);
    					}
    				});
        			// Checked means an entry with the same ID and type is in checkFlagList.
        			boolean isChecked = false;
        			for (ChatGroupMember mem : checkFlagList) {
        				if(mem.memberID == member.memberID && mem.type==member.type)
        					isChecked = true;
        			}
        			holder.mCheckBox.setChecked(isChecked);
    			}
    			else{
    				holder.mCheckBox.setOnCheckedChangeListener(null);
    				holder.mCheckBox.setEnabled(false);
    				holder.mCheckBox.setChecked(true);
    				holder.mCheckBox.setAlpha(0.4f);
    			}
    			
                // Shortcut rows have no checkbox; each gets a fixed icon for its pseudo ID.
                if (person.userID < 0) {
                	indexLine.setVisibility(View.GONE);
                	catalogLine.setVisibility(View.GONE);
                    holder.mCheckBox.setVisibility(View.GONE);
                    holder.mBottomLine.setVisibility(View.GONE);
                    switch (person.userID) {
                        case ACTION_DEPT_ROOT:
                            holder.mIcon.setBackgroundResource(R.drawable.dept_contactor_icon_new);
                            break;
                        case ACTION_MY_DEPT:
                            holder.mIcon.setBackgroundResource(R.drawable.my_dept);
                            break;
                        case ACTION_SUB_MY_DEPT:
                            holder.mIcon.setBackgroundResource(R.drawable.m03_contact_more_new);
                            //底部分割线的显示控制
                            int nextIndex = position + 1;

                            // The bottom line appears only after the last of a run of department
                            // rows. E.g. rows root, deptA, deptB, group: deptA's next is deptB, so
                            // hidden; deptB's next is group, so shown.
                            int listLen = infoList.size();
                            int lastIndex = listLen-1;
                            // On the last row the next index is clamped to the row itself, which
                            // is a department row, so its line stays hidden.
                            if (nextIndex > lastIndex){
                                //position 为最后一项的条件判断
                                nextIndex = lastIndex;
                            }
                            if (infoList.get(nextIndex).userID == SelectContactorActivity.ACTION_SUB_MY_DEPT){
                                holder.mBottomLine.setVisibility(View.GONE);
                            }
                            else {
                                holder.mBottomLine.setVisibility(View.VISIBLE);
                            }

                            break;
                        case ACTION_GROUP:
                            holder.mIcon.setBackgroundResource(R.drawable.group_icon_new);
                            holder.mBottomLine.setVisibility(View.GONE);
                            break;
                        case ACTION_DISCUSS:
                            holder.mIcon.setBackgroundResource(R.drawable.tmp_group_icon_new);
                            holder.mBottomLine.setVisibility(View.GONE);
                            break;
                        default:
                            break;

                    }
                } else {
                    // Person rows show a checkbox and hide the index, catalog, arrow and bottom
                    // lines.
                    indexLine.setVisibility(View.GONE);
                    holder.mBottomLine.setVisibility(View.GONE);
                    holder.mArray.setVisibility(View.GONE);
                    holder.mCheckBox.setVisibility(View.VISIBLE);
                    catalogLine.setVisibility(View.GONE);
                    String thisCatalog = person.firstLetter;
                    String lastCatalog = infoList.get(position - 1).firstLetter;
                    if (thisCatalog.equals(lastCatalog)) {
                        indexLine.setVisibility(View.GONE);
                    } else {
                        indexLine.setVisibility(View.GONE);
                    }
                }
                
                // In single mode selection happens by tapping the row, so the checkbox is hidden.
                if(isSingleMode)
                	holder.mCheckBox.setVisibility(View.GONE);
            }else{
            	// The toggle row's icon shows whether the list is currently folded.
            	ImageView iv = (ImageView) convertView.findViewById(R.id.favorit_person_cb);
            	if(isFold)
            		iv.setBackgroundResource(R.drawable.fold);
            	else
            		iv.setBackgroundResource(R.drawable.unfold);
            }
            return convertView;
        }

        /**
         * Holds the views of a contact row, stored as its tag for reuse.
         */
        public final class ViewHolder {
            ImageView mIcon, mArray;
            TextView mDisplayName, mTitle;
            CheckBox mCheckBox;
            LinearLayout mBottomLine;
            LinearLayout mContentLine;
        }
    }
    
    /**
     * Both sync broadcasts trigger a full list rebuild and the icon broadcast a redraw, each via
     * the handler.
     */
    class InnerReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("com.se.kkplus.fequentContactorSyncFinish")||
					intent.getAction().equals("com.se.kkplus.contactorSyncFinish")){
				handler.sendEmptyMessage(REFRESH_PERSON_CONTENT);
			}else if(intent.getAction().equals("com.se.kkplus.eweixin.contactorIconChange")){
				handler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
			}
		}
	}

	private int screenHeight;
    private boolean mIsSoftKeyboardShowing;
    /**
     * Detects the keyboard from the visible frame and slides the selected bar and the no-result
     * text, acting only when the keyboard state changes.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            SelectContactorActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int heightDifference = screenHeight - r.bottom;
            // The keyboard counts as shown when the visible frame ends more than a third of the
            // screen above its bottom. E.g. screen 1920, r.bottom 1100 gives 820 > 640, so shown.
            boolean isKeyboardShowing = heightDifference > screenHeight/3;

            if(!mIsSoftKeyboardShowing && isKeyboardShowing){
                // The selected bar moves up by the hidden height; in the example above it animates
                // to -820.
                float currentPositionY = selected_infos.getTranslationY();
                ObjectAnimator animator = ObjectAnimator.ofFloat(selected_infos,"translationY",new float[]{currentPositionY,0 - heightDifference});
                animator.setDuration(100);
                animator.start();
                int tempY = r.bottom/2;
                int location[] = new int[2];
                noResultText.getLocationOnScreen(location);

                // The no-result text moves up by half the visible height, starting from its
                // current translation; e.g. visible bottom 1000 animates from 0 to -500.
                float currentTextY = noResultText.getTranslationY();
                ObjectAnimator textAnim = ObjectAnimator.ofFloat(noResultText,"translationY",new float[]{currentTextY,currentTextY-tempY});
                textAnim.setDuration(100);
                textAnim.start();
            }
            else if(mIsSoftKeyboardShowing && !isKeyboardShowing){
                // On hiding, both views animate back to translation 0.
                float currentPositionY = selected_infos.getTranslationY();
                ObjectAnimator animator = ObjectAnimator.ofFloat(selected_infos,"translationY",new float[]{currentPositionY,0});
                animator.setDuration(100);
                animator.start();

                float currentPositionY1 = noResultText.getTranslationY();
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(noResultText,"translationY",new float[]{currentPositionY1,0});
                animator1.setDuration(100);
                animator1.start();
            }


            // Stored so the next layout pass animates only on a transition.
            mIsSoftKeyboardShowing = isKeyboardShowing;
        }
    };
}
