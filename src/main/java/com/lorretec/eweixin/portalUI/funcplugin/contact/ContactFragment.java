/*
 * Builds and drives the contacts tab: a list that opens with synthetic entry rows (company root,
 * departments, groups, discussions, public services, an optional favorites header) followed by the
 * user's favorite contacts, plus search entry points, robot buttons, a settings avatar and a
 * floating letter overlay for the SideBar. Rows with negative userIDs are navigation entries and
 * rows with other IDs open a person's detail page. Broadcast receivers and background threads
 * never touch views directly; they post messages to handler or redPointHandler, which update the
 * adapter and icons on the thread that created them. onInstanceCreate registers the group-notify
 * receiver, initCustomView builds the view tree, addNesseryEventListener and
 * removeNesseryEventListener register and release the other receivers, and onDestroy removes the
 * overlay from the WindowManager.
 */
package com.lorretec.eweixin.portalUI.funcplugin.contact;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup.ChatGroupType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.notify.GroupNotifyModule;
import com.lorretec.eweixin.portal.robot.RobotModule;
import com.lorretec.eweixin.portal.robot.RobotModule.RobotType;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupListActivity;
import com.lorretec.eweixin.portalUI.contact.CheckBoxCallback;
import com.lorretec.eweixin.portalUI.contact.MyAllDepartmentActivity;
import com.lorretec.eweixin.portalUI.contact.ShowDeptActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.contact.SideBar;
import com.lorretec.eweixin.portalUI.publicservice.ShowPublicServActivity;
import com.lorretec.eweixin.portalUI.search.SearchMultiActivity;
import com.lorretec.eweixin.portalUI.search.SearchMultiActivity.ShowType;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.utils.CenterMenu;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUI.utils.topmenu.TopFullMenuPopwindow;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录fragment
 */
public class ContactFragment extends BaseFragment {
    /**
     * Holds contactorAdaptor in normal use; every exit from search state reattaches
     * contactorAdaptor and itemClickListener here.
     */
    private ListView contactorListView;// 常用联系人view
    private RelativeLayout searchBtn;
    private EditText searchText;
    /**
     * Dimming layer over the content; tapping it hides itself and the keyboard without clearing
     * the search text.
     */
    private LinearLayout shadowLayer;// 阴影
    /**
     * Used to add mDialogText to the window directly, outside this fragment's layout, and to
     * remove it again in onDestroy.
     */
    private WindowManager mWindowManager;
    private TextView mDialogText;
    private LinearLayout contentLayout;
    private LinearLayout contactsLayout, titleBar, footer;
    /**
     * Hidden as soon as a SEARCH_PERSON_RESULT message arrives, whether the search succeeded or
     * failed.
     */
    LinearLayout loadingFrame;
    private SideBar sideBar;
    private Button cancalSearchButton;
    /**
     * Set back to false by every path that leaves search state; checkNoFavorite reads it to keep
     * the footer hidden while searching.
     */
    private boolean isInSearchUI = false;// 是否在搜索界面
    private TextView noResultText, kkState;
    /**
     * robotBtn serves RobotType.KROBOT and robotBtn1 the other robot type; refreshRobotIcon sets
     * their image and visibility.
     */
    private ImageView robotBtn, robotBtn1;
    /**
     * Shows the current user's avatar; it is replaced whenever handler receives REFRESH_CURR_ICON.
     */
    ImageView settingIcon;
    /**
     * Both receivers are created and registered in addNesseryEventListener and unregistered in
     * removeNesseryEventListener.
     */
    private InnerReceiver receiver;
    private InnerLocalReceiver innerLocalReceiver;

    /**
     * Passed to SearchResultAdaptor; whatever isChecked is, it leaves search state with the same
     * steps as the cancel button and then opens the member's detail page.
     */
    CheckBoxCallback checkBoxCallback = new CheckBoxCallback() {

        @Override
        public void onCheckedChanged(ChatGroupMember member, boolean isChecked) {
            searchText.setText("");
            contactorListView.setAdapter(contactorAdaptor);
            contactorListView.setOnItemClickListener(null);
            contactorListView.setOnItemClickListener(itemClickListener);
            sideBar.setVisibility(View.GONE);
            noResultText.setVisibility(View.GONE);
            shadowLayer.setVisibility(View.GONE);
            HideKeyboard(searchText);
            searchText.clearFocus();
            isInSearchUI = false;
            // Uses the same "userID" extra as itemClickListener, so ShowPersonDetailActivity gets
            // the same input from both paths.
            Intent intent = new Intent(context, ShowPersonDetailActivity.class);
            intent.putExtra("userID", member.memberID);
            startActivity(intent);
        }
    };

    public static final int FEQUENT_CONTACTOR_CHANGE = 10001;
    /**
     * 联系人变化
     */
    public static final int REFRESH_PERSON_CONTENT = 10002;
    /**
     * 当人员头像下载完成
     */
    public static final int REFRESH_CONTACTOR_ICON = 10003;

    /**
     * 创建讨论组事件
     */
    public static final int HANDLE_EVENT_CREATE_DISCUSS = 10004;

    public static final int HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH = 10018;

    /**
     * 当前登录用户的头像变化
     */
    public static final int REFRESH_CURR_ICON = 10019;
    public static final int REFRESH_ROBOT_ICON = 10020;

    /**
     * redPointHandler compares against the literal 10021, which is this value; keep the two in
     * step if either changes.
     */
    public static final int REFRESH_RED_ICON = 10021;
    /**
     * 搜索结果
     */
    protected static final int SEARCH_PERSON_RESULT = 10010;

    /**
     * 删除常用联系人结果
     */
    protected static final int REMOVE_FEQUENT_CONTACTOR = 10017;

    private AdapterView.OnItemClickListener searchItemClickListener;

    /**
     * 常用联系人点事件
     */
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * 常用联系人长按事件
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    private FavoritePersonAdaptor contactorAdaptor;// 常用联系人adapter
    private SearchResultAdaptor searchAdaptor;// 搜索结果adapter

    /**
     * Read from UserSettingModule once, each time initContactView builds the view.
     */
    private boolean photo_meeting_limit;
    /**
     * Has no isAdded check, unlike handler; a message with arg1 == 1 marks new group
     * notifications, and any other value, including the default 2 from GroupNotifyReceiver, clears
     * the mark.
     */
    private Handler redPointHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 10021) {
                boolean isNew = msg.arg1 == 1;
                // Passes this fragment's id and the flag to the main controller, then mirrors the
                // flag into the list adapter once it exists.
                controller.showRedIcon(id, isNew);
                if (contactorAdaptor != null) {
                    contactorAdaptor.setGroupNewMsg(isNew);
                }
            }

        }

        ;
    };
    /**
     * Receives every refresh from the receivers and worker threads; the isAdded check drops
     * messages that arrive after detach, because getResources() on an unattached fragment throws
     * IllegalStateException.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (!isAdded()) {
                return;
            }
            if (msg.what == REMOVE_FEQUENT_CONTACTOR) {
                // Closes the waiting dialog that the long-press menu opened before it started the
                // delete thread.
                WaittingDialog.endWaittingDialog();
                int resultCode = msg.arg1;
                if (resultCode == 0) {
                    List<PersonInfo> sortedContactors = getSortedFequentContactors();
                    // Rebuilds the unfolded list (default rows plus favorites) whatever isFold is,
                    // so the deleted person drops out of the adapter.
                    contactorAdaptor.setDatas(sortedContactors);
                    CustemToast.showToast(context, getResources().getString(R.string.m03_del_favorit_person_succ));
                } else {
                    // The numeric result code is appended to the failure text; for example, a
                    // result code of 5 shows the failure string followed by 5.
                    CustemToast.showToast(context, getResources().getString(R.string.m03_del_favorit_person_fail) + resultCode);
                }
            } else if (msg.what == REFRESH_PERSON_CONTENT) {
                // The adapter is null until initContactorList has run, so a sync broadcast that
                // arrives earlier is ignored.
                if (contactorAdaptor != null) {
                    List<PersonInfo> sortedContactors = getSortedFequentContactors();
                    contactorAdaptor.setDatas(sortedContactors);
                }
            } else if (msg.what == REFRESH_CONTACTOR_ICON) {
                // Only redraws rows so they pick up new icons; the search adapter is redrawn only
                // when the favorites adapter does not exist.
                if (contactorAdaptor != null) {
                    contactorAdaptor.notifyDataSetChanged();
                } else if (searchAdaptor != null) {
                    searchAdaptor.notifyDataSetChanged();
                }
            } else if (msg.what == SEARCH_PERSON_RESULT) {
                loadingFrame.setVisibility(View.GONE);
                // arg1 0 means success, and msg.obj must then be a non-null List<PersonInfo>,
                // since its size is read below.
                int retCode = msg.arg1;
                if (retCode == 0) {
                    List<PersonInfo> result = (List<PersonInfo>) msg.obj;
                    // The search adapter is created on the first successful result and reused with
                    // setData after that.
                    if (null == searchAdaptor) {
                        searchAdaptor = new SearchResultAdaptor(context, result, checkBoxCallback, true);
                    } else {
                        searchAdaptor.setData(result);
                    }
                    // An empty result and a failed search both show the same server "nothing
                    // found" text.
                    if (result.size() == 0) {
                        noResultText.setVisibility(View.VISIBLE);
                        noResultText.setText(getResources().getString(R.string.m03_search_server_result_nothing));
                    } else {
                        noResultText.setVisibility(View.GONE);
                    }
                } else {
                    noResultText.setVisibility(View.VISIBLE);
                    noResultText.setText(getResources().getString(R.string.m03_search_server_result_nothing));
                }
            } else if (msg.what == REFRESH_CURR_ICON) {
                // Sent by InnerReceiver only when the changed icon belongs to the logged-in user,
                // with that user's ID in arg1.
                int currUserID = msg.arg1;
                // The current user may not be in ContactModule yet; the icon is then looked up
                // without a name.
                PersonInfo personInfo = ContactModule.getInstance().getPerson(currUserID);
                Bitmap icon = ContactModule.getInstance().getPersonIcon(currUserID, personInfo != null ? personInfo.userName : "");
                settingIcon.setImageBitmap(null);
                settingIcon.setImageBitmap(icon);
            } else if (msg.what == REFRESH_ROBOT_ICON) {
                // msg.obj carries the RobotType that InnerLocalReceiver read from the
                // download-finished broadcast.
                RobotType type = (RobotType) msg.obj;
                refreshRobotIcon(type);
            }

        }

        ;
    };
    private GroupNotifyReceiver groupNotifyReceiver;

    /**
     * Every view field is assigned inside initContactView, so any method that touches views needs
     * this to have run first.
     */
    @Override
    public View initCustomView() {
        initContactView();
        return contactsLayout;
    }

    /**
     * Negative userIDs tag the synthetic rows built by getDefaultContactorsList; itemClickListener
     * branches on them, and the long-press handler ignores any negative ID.
     */
    public static final int ACTION_DEPT_ROOT = -1;
    public static final int ACTION_MY_DEPT = -2;
    public static final int ACTION_SUB_MY_DEPT = -3;
    public static final int ACTION_GROUP = -4;
    public static final int ACTION_DISCUSS = -5;
    public static final int ACTION_PUBLIC_SRC = -6;
    /**
     * Marks the favorites header row; clicking it does nothing.
     */
    public static final int FAVORIT_PERSON_FLAG = -122;
    public static final int NO_CONTACT_FLAG = -121;
    /**
     * Intent extra key under which ChatGroupListActivity receives ChatGroupType.GROUP or
     * ChatGroupType.DISCUSS.
     */
    public static final String EXTRA_GROUP_TYPE = "group_type";

    /**
     * Replaced with a new list on every call to getDefaultContactorsList, which returns the same
     * list it stores here.
     */
    private List<PersonInfo> foldSortedInfo;
    /**
     * When true, initContactorList and onResume show only the default rows; when false, favorites
     * are appended after them.
     */
    private boolean isFold;// 为true时只显示默认的几项

    /**
     * Registers InnerReceiver for the three contact-sync actions and the contact-icon-change
     * action, and InnerLocalReceiver on the local broadcast manager for robot icon downloads. The
     * fields are overwritten on each call, so call this once per matching
     * removeNesseryEventListener.
     */
    @Override
    public void addNesseryEventListener() {
        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.fequentContactorSyncFinish");
        filter.addAction("com.se.kkplus.contactorSyncFinish");
        filter.addAction("com.se.kkplus.onlyfequentContactorChange");
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        // Because of the permission argument, only senders that hold that permission reach this
        // receiver; the null scheduler means onReceive runs on the main thread.
        context.registerReceiver(receiver, filter, "kk.permission.bc_secure", null);

        innerLocalReceiver = new InnerLocalReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("kk.send_roboticon_download_finish");
        localBroadcastManager.registerReceiver(innerLocalReceiver, filter1);

    }

    /**
     * Also releases groupNotifyReceiver, which onInstanceCreate registered. The null checks allow
     * this to run before registration, but the fields are not cleared, and
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is no longer
     * registered.
     */
    @Override
    public void removeNesseryEventListener() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        if (innerLocalReceiver != null) {
            localBroadcastManager.unregisterReceiver(innerLocalReceiver);
        }
        if (groupNotifyReceiver != null) {
            context.unregisterReceiver(groupNotifyReceiver);
        }

    }


    public void onResume() {
        super.onResume();
        String pattern = searchText.getText().toString();
        // Asks GroupNotifyModule again for the red-point state each time the tab resumes.
        GroupNotifyModule.getInstance().getRedPoint();
        // Rebuilds the list only when the search box is empty, so coming back to a screen with a
        // search in progress keeps what it shows.
        if ("".equals(pattern) && contactorAdaptor != null) {// 不处于搜索状态
            List<PersonInfo> sortedContactors = getSortedFequentContactors();
            // For example, with isFold true the adapter gets only the five or six default rows and
            // no favorites.
            List<PersonInfo> result = isFold ? getDefaultContactorsList() : sortedContactors;
            contactorAdaptor.setDatas(result);
        }

    }

    /**
     * 初始化联系人界面
     */
    private void initContactView() {
        photo_meeting_limit = UserSettingModule.getInstance().getPersonPhonteMeetingLimit();
        // Inflated with no parent; the root is what initCustomView returns to the base class.
        contactsLayout = (LinearLayout) View.inflate(context, R.layout.contact_fragment, null);
        // Must run after contactsLayout is inflated, because it looks up the scroll view and the
        // divider inside it.
        setOnScrollListener();
        loadingFrame = (LinearLayout) contactsLayout.findViewById(R.id.loading_frame);
        titleBar = (LinearLayout) contactsLayout.findViewById(R.id.main_title_bar);
        contentLayout = (LinearLayout) contactsLayout.findViewById(R.id.ll_content);
        // Tapping blank content hides the soft keyboard.
        contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HideKeyboard(v);
            }
        });
        contactorListView = (ListView) contactsLayout.findViewById(R.id.contactor_list);
        shadowLayer = (LinearLayout) contactsLayout.findViewById(R.id.shadowLayer);
        searchText = (EditText) contactsLayout.findViewById(R.id.edit_text);
        searchBtn = (RelativeLayout) contactsLayout.findViewById(R.id.search_btn);
        cancalSearchButton = (Button) contactsLayout.findViewById(R.id.button_cancel);
        footer = (LinearLayout) contactsLayout.findViewById(R.id.footer);
        TextView tvHint = (TextView) footer.findViewById(R.id.empty_hint);
        kkState = (TextView) contactsLayout.findViewById(R.id.kk_state);
        kkState.setText(getModuleTitle());
        // Only a tap that UiUtil reports as a double click scrolls the list back to the top;
        // single taps do nothing.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isDoubleClick = UiUtil.getInstance().isDoubleClick();
                if (isDoubleClick) {
                    contactorListView.deferNotifyDataSetChanged();
                    contactorListView.setSelection(0);
                }
            }
        });
        settingIcon = (ImageView) contactsLayout.findViewById(R.id.setting);
        // Starts a client update check each time the view is built.
        ClientUpdateModule.getInstance().checkNeedUpdateClient();
        PersonInfo info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        // If the current user is not yet in ContactModule, the icon keeps its layout default until
        // a REFRESH_CURR_ICON message arrives.
        if (info != null) {
            Bitmap selfIcon = ContactModule.getInstance().getPersonIcon(info.userID, info.userName);
            settingIcon.setImageBitmap(selfIcon);
        }
        settingIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myInfoInt = new Intent(context, MySettingActivity.class);
                startActivity(myInfoInt);

            }
        });
        final ImageView tab_plus = (ImageView) contactsLayout.findViewById(R.id.tab_plus_icon);
        // The plus icon shows only when the plugin "tab_mobile_message" exists and
        // TopFullMenuPopwindow has at least one menu entry.
        if (FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message") == null
                || TopFullMenuPopwindow.getMenuCount() == 0) {
            tab_plus.setVisibility(View.GONE);
        } else {
            tab_plus.setVisibility(View.VISIBLE);
        }
        tab_plus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A new popup window is built on every tap, with the current controller.
                TopFullMenuPopwindow menuPopwindow = new TopFullMenuPopwindow(context, controller);
                menuPopwindow.showPopupWindow(arg0);


            }
        });
        noResultText = (TextView) contactsLayout.findViewById(R.id.no_result);
        // 通讯录---取消搜索
        cancalSearchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searchText.setText("");
                contactorListView.setAdapter(contactorAdaptor);
                contactorListView.setOnItemClickListener(null);
                contactorListView.setOnItemClickListener(itemClickListener);
                sideBar.setVisibility(View.GONE);
                noResultText.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                HideKeyboard(searchText);
                searchText.clearFocus();
                isInSearchUI = false;
            }

        });
        sideBar = (SideBar) contactsLayout.findViewById(R.id.sideBar);
        // 搜索
        searchBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button opens SearchMultiActivity limited to these five result types, in this
                // order; tapping the text field opens it with no type list.
                List<ShowType> showType = new ArrayList<ShowType>();
                showType.add(ShowType.CONTACTS);
                showType.add(ShowType.GROUPS);
                showType.add(ShowType.GROUPCHAT);
                showType.add(ShowType.DEPARTMENT);
                showType.add(ShowType.OFFICIAL);
                SearchMultiActivity.startThisActivity(context, showType);
            }
        });

        searchText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //搜索框
                Intent intent = new Intent(context, SearchMultiActivity.class);
                startActivity(intent);
            }
        });
        // 阴影
        shadowLayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shadowLayer.setVisibility(View.GONE);
                HideKeyboard(searchText);
                searchText.clearFocus();
            }
        });

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDialogText = (TextView) View.inflate(context, R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);

        // Wrap-content, application-level and translucent; because it is not focusable and not
        // touchable, the overlay floats over the screen without taking input or focus away from
        // the views below.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                LayoutParams.TYPE_APPLICATION, LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        if (mDialogText.getParent() != null) {
            mWindowManager.removeViewImmediate(mDialogText);
        }
        mWindowManager.addView(mDialogText, lp);
        // Hands the overlay and the contacts list to SideBar; the overlay starts invisible.
        sideBar.setTextView(mDialogText);
        sideBar.setListView(contactorListView);

        robotBtn = (ImageView) contactsLayout.findViewById(R.id.lanbot);
        robotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RobotModule.getInstance().startRobot(RobotType.KROBOT);
            }
        });
        robotBtn1 = (ImageView) contactsLayout.findViewById(R.id.hengda_robot);
        robotBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RobotModule.getInstance().startRobot(RobotType.HENGDA);
            }
        });
        // Sets the starting state of both robot buttons; InnerLocalReceiver triggers the same
        // refresh later, when an icon download finishes.
        refreshRobotIcon(RobotType.KROBOT);
        refreshRobotIcon(RobotType.HENGDA);
        // Runs last because the listeners and adapter it sets up use views looked up above.
        initContactorList();
    }


    /**
     * View.setOnScrollChangeListener only exists from API 23, so older devices always show the
     * divider; newer ones show it only when the scroll view is not at the top.
     */
    private void setOnScrollListener() {
        ScrollView scrollView = (ScrollView) contactsLayout.findViewById(R.id.contact_scrollview);
        final TextView line = (TextView) contactsLayout.findViewById(R.id.contact_scroll_line);
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    line.setVisibility(scrollY == 0 ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * KROBOT maps to robotBtn and any other type to robotBtn1. An open robot's button is shown,
     * and its image is replaced with a 60x60 scaled copy of the saved icon only if that file
     * exists; otherwise the previous image stays. A robot that is not open has its button hidden.
     */
    private void refreshRobotIcon(RobotType type) {
        Log.debug("BaseFragment", "refreshRobotIcon");
        ImageView btn = type == RobotType.KROBOT ? robotBtn : robotBtn1;
        if (RobotModule.getInstance().isOpenRobot(type)) {
            String filePath = RobotModule.getInstance().getRobotIconSavePath(type);
            File iconFile = new File(filePath);
            if (iconFile.exists()) {
                Bitmap bitmap = BitmapUtil.getScaledBitmap2(filePath, 60, 60);
                btn.setImageBitmap(bitmap);
            }
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化常用联系人控件
     */
    private void initContactorList() {
        // Branches on the row's userID: each negative sentinel opens its own screen, the favorites
        // and no-contact markers do nothing, and any other ID opens that person's details.
        itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                PersonInfo info = (PersonInfo) contactorAdaptor.getItem(position);
                if (info.userID == ACTION_DEPT_ROOT) {
                    Intent intent = new Intent(context, ShowDeptActivity.class);
                    startActivity(intent);
                } else if (info.userID == ACTION_MY_DEPT) {
                    Intent myOrg = new Intent(context, MyAllDepartmentActivity.class);
                    startActivity(myOrg);// 所有部门
                } else if (info.userID == ACTION_SUB_MY_DEPT) {
                    Intent intent = new Intent(context, ShowDeptActivity.class);
                    // userLevel on these synthetic rows holds a departmentID (see
                    // getDefaultContactorsList), so for example a row built from department 42
                    // opens ShowDeptActivity with init_deptId 42.
                    intent.putExtra("init_deptId", info.userLevel);
                    startActivity(intent);
                } else if (info.userID == ACTION_GROUP) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_GROUP_TYPE, ChatGroupType.GROUP);
                    intent.setClass(context, ChatGroupListActivity.class);
                    context.startActivity(intent);
                } else if (info.userID == ACTION_DISCUSS) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_GROUP_TYPE, ChatGroupType.DISCUSS);
                    intent.setClass(context, ChatGroupListActivity.class);
                    context.startActivity(intent);
                } else if (info.userID == ACTION_PUBLIC_SRC) {
                    Intent intent = new Intent(context, ShowPublicServActivity.class);
                    startActivity(intent);
                } else if (info.userID == FAVORIT_PERSON_FLAG) {
                } else if (info.userID == NO_CONTACT_FLAG) {

                } else {
                    Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                    intent.putExtra("userID", info.userID);
                    startActivity(intent);
                }
            }
        };
        // Returns false for synthetic rows, so they get no menu and the event is not consumed; a
        // person row gets a one-entry menu for removing the favorite.
        itemLongClickListener = new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final PersonInfo info = (PersonInfo) contactorAdaptor.getItem(position);
                if (info.userID < 0) {
                    return false;
                }
                CenterMenu menu = new CenterMenu((Activity) context);
                menu.setTitle(info.userName);
                menu.generateMenu(new String[]{getResources().getString(R.string.m03_del_favorit_person)});
                menu.setOnItemClickListener(new CenterMenu.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {
                            // The dialog opens before the thread starts, and the
                            // REMOVE_FEQUENT_CONTACTOR branch of handler closes it.
                            WaittingDialog.initWaittingDialog(context, getResources().getString(R.string.m03_waiting));
                            new Thread() {
                                public void run() {
                                    // delFavoriteContactors returns its result code directly, so
                                    // it runs off the UI thread, and the code reaches handler in
                                    // arg1.
                                    int resultCode = ContactModule.getInstance().delFavoriteContactors(new int[]{info.userID});
                                    android.os.Message msg = handler.obtainMessage();
                                    msg.what = REMOVE_FEQUENT_CONTACTOR;
                                    msg.arg1 = resultCode;
                                    handler.sendMessage(msg);
                                }
                            }.start();

                        }
                    }
                });
                return true;
            }

        };
        // Opens the detail page for a row of the search adapter, looked up by position.
        searchItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                PersonInfo info = (PersonInfo) searchAdaptor.getItem(position);
                Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                intent.putExtra("userID", info.userID);
                startActivity(intent);
            }
        };
        // Chooses the starting rows by isFold, in the same way onResume does.
        List<PersonInfo> result = isFold ? getDefaultContactorsList() : getSortedFequentContactors();

        contactorAdaptor = new FavoritePersonAdaptor(context, result);
        contactorAdaptor.setFavoritePersonIsFold(isFold);
        contactorListView.setAdapter(contactorAdaptor);
        contactorListView.setOnItemClickListener(itemClickListener);
        contactorListView.setOnItemLongClickListener(itemLongClickListener);

    }

    // 初始化默认的几项
    private List<PersonInfo> getDefaultContactorsList() {
        // Builds the synthetic rows in a fixed order: the company root, then departments, then
        // group, discussion and public-service rows, and the favorites header only when
        // configured. For example, a user in two departments gets root, two department rows,
        // group, discussion, public service and an optional header, which is six or seven rows; a
        // user in four departments gets a single my-departments row instead.
        foldSortedInfo = new ArrayList<PersonInfo>();

        PersonInfo contactInfo = new PersonInfo();
        String corpName;
        // Any language other than en reads the zh config key; an empty or null value falls back to
        // the built-in company-contact string.
        if (LanguageManager.getInstance().getCurrLanguage() != LanguageManager.Language.en) {
            corpName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_zh");
        } else {
            corpName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_en");
        }
        if (TextUtils.isEmpty(corpName)) {
            corpName = getResources().getString(R.string.m03_company_contact);
        }
        getResources().getString(R.string.m03_organize);
        contactInfo.userName = corpName;
        contactInfo.userID = ACTION_DEPT_ROOT;
        foldSortedInfo.add(contactInfo);

        // The returned list must not be null, because its size is read. Up to three departments
        // get one row each, and null entries among them are skipped.
        List<DeptInfo> myAllDepartmentInfos = ContactModule.getInstance().getPersonAllDeptInfos(UserManager.getInstance().getCurrUserID());
        if (myAllDepartmentInfos.size() <= 3) {
            for (DeptInfo info : myAllDepartmentInfos) {
                if (null == info) {
                    continue;
                }
                PersonInfo deptInfo = new PersonInfo();
                deptInfo.userID = ACTION_SUB_MY_DEPT;
                deptInfo.userName = info.departmentName;
                // userLevel is reused to carry the department ID for itemClickListener.
                deptInfo.userLevel = info.departmentID;

                foldSortedInfo.add(deptInfo);
            }
        } else {
            PersonInfo myAllDepeInfo = new PersonInfo();
            String allMyDeptName = getResources().getString(R.string.m03_my_dept);
            myAllDepeInfo.userName = allMyDeptName;
            myAllDepeInfo.userID = ACTION_MY_DEPT;
            foldSortedInfo.add(myAllDepeInfo);
        }

        PersonInfo groupInfo = new PersonInfo();
        groupInfo.userName = getResources().getString(R.string.m03_group);
        groupInfo.userID = ACTION_GROUP;
        foldSortedInfo.add(groupInfo);
        PersonInfo discussInfo = new PersonInfo();
        discussInfo.userName = getResources().getString(R.string.m03_temp_group);
        discussInfo.userID = ACTION_DISCUSS;
        foldSortedInfo.add(discussInfo);

        PersonInfo publicSrcInfo = new PersonInfo();
        publicSrcInfo.userName = getResources().getString(R.string.m03_public_service);
        publicSrcInfo.userID = ACTION_PUBLIC_SRC;
        foldSortedInfo.add(publicSrcInfo);

        // The favorites header row is added only when the user setting allows contactors to be
        // shown.
        if (UserSettingModule.getInstance().getKKConfigShowContactor()) {
            PersonInfo personInfo = new PersonInfo();
            personInfo.userName = getResources().getString(R.string.m03_favorit_person);
            personInfo.userID = FAVORIT_PERSON_FLAG;
            foldSortedInfo.add(personInfo);
        }
        return foldSortedInfo;
    }

    /**
     * 获取默认项加常用联系人的列表
     */
    private List<PersonInfo> getSortedFequentContactors() {
        // No sorting happens here: the default rows come first, and favorites follow in the order
        // ContactModule returns them.
        List<PersonInfo> result = new ArrayList<PersonInfo>();
        result.addAll(getDefaultContactorsList());
        result.addAll(ContactModule.getInstance().getFavoritePersons());
        return result;
    }

    /**
     * Registered with a null scheduler, so it runs on the main thread; it only posts messages and
     * lets handler do the refreshing.
     */
    class InnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded()) {
                return;
            }
            if (intent.getAction().equals("com.se.kkplus.fequentContactorSyncFinish") ||
                    intent.getAction().equals("com.se.kkplus.contactorSyncFinish")
                    || intent.getAction().equals("com.se.kkplus.onlyfequentContactorChange")) {
                // All three sync actions lead to the same full rebuild of the default rows plus
                // favorites.
                handler.sendEmptyMessage(REFRESH_PERSON_CONTENT);
            } else if (intent.getAction().equals("com.se.kkplus.eweixin.contactorIconChange")) {
                handler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);

                // If the extra is missing, the ID defaults to 0, which matches only when the
                // current user's ID is also 0.
                int userID = intent.getIntExtra("eweixin.contactorIconChange.contactorID", 0);
                final int currUserID = UserManager.getInstance().getCurrUserID();
                if (userID == currUserID) {
                    Message message = handler.obtainMessage();
                    message.what = REFRESH_CURR_ICON;
                    message.arg1 = userID;
                    handler.sendMessage(message);
                }

            }
        }

    }

    /**
     * 检查常用联系人，是否要显示footer
     */
    public void checkNoFavorite() {
        if (contactorAdaptor.infoList.size() > 5) {
            footer.setVisibility(View.GONE);
        } else {
            if (isInSearchUI) {
                footer.setVisibility(View.GONE);
            } else {
                footer.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 点击空白区域键盘消失
     *
     * @param v
     */
    public static void HideKeyboard(View v) {
        // Static so any view can use it; it closes the soft keyboard for the window that view
        // belongs to.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Registers the group-notify receiver before any view is built, so red-point changes reach
     * redPointHandler early; removeNesseryEventListener unregisters it.
     */
    @Override
    public void onInstanceCreate(MainUIController controller) {
        super.onInstanceCreate(controller);
        groupNotifyReceiver = new GroupNotifyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.eweixin.sysnotify.group");
        context.registerReceiver(groupNotifyReceiver, filter, "kk.permission.bc_secure", null);
        GroupNotifyModule.getInstance().getRedPoint();
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        // Returns null: this fragment handles its messages with its own handler and
        // redPointHandler instead.
        return null;
    }

    /**
     * Consumes back only while the cancel button is visible. It leaves search state like the
     * cancel button and also resets noResultText to the local-search "nothing" string; otherwise
     * it returns false so the caller handles back.
     */
    @Override
    public boolean handleKeyBackEvent() {// 相应back 按钮
        if (cancalSearchButton.getVisibility() == View.VISIBLE) {
            searchText.setText("");
            contactorListView.setAdapter(contactorAdaptor);
            contactorListView.setOnItemClickListener(null);
            contactorListView.setOnItemClickListener(itemClickListener);
            sideBar.setVisibility(View.GONE);
            noResultText.setVisibility(View.GONE);
            noResultText.setText(getResources().getString(R.string.m03_search_result_nothing));
            shadowLayer.setVisibility(View.GONE);
            HideKeyboard(searchText);
            searchText.clearFocus();
            isInSearchUI = false;
            return true;
        }
        return false;
    }

    class InnerLocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.send_roboticon_download_finish")) {
                // The extra must hold a RobotType; the icon is refreshed in handler, after its
                // isAdded check.
                RobotType type = (RobotType) intent.getSerializableExtra("RobotType");
                handler.sendMessage(handler.obtainMessage(REFRESH_ROBOT_ICON, type));
            }

        }

    }

    class GroupNotifyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.se.kkplus.eweixin.sysnotify.group")) {
                Message msg = Message.obtain();
                msg.what = REFRESH_RED_ICON;
                // A missing extra gives 2, which redPointHandler treats as "not new", since only 1
                // counts as new.
                msg.arg1 = intent.getIntExtra("com.se.kkplus.eweixin.sysnotify.isnew", 2);
                redPointHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay was added to the WindowManager directly, outside the fragment's view tree,
        // so it would otherwise stay in the window after the fragment is destroyed.
        if (mDialogText != null && mDialogText.getParent() != null) {
            mWindowManager.removeViewImmediate(mDialogText);
        }
    }
}
