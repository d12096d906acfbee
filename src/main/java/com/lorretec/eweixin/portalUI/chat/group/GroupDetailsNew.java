/*
 * Shows and edits the settings of one chat group, picked by the group id and local session id in
 * the starting intent. Creation binds the views, registers the listeners and wires the title to
 * the scroll view. Each resume redraws from the group data ChatGroupModule already holds, then
 * starts a background sync whose completion is posted to mHandler so the screen is drawn again.
 * Server changes (notify, pin, report flag, member-history switch, exit or dismiss, adding or
 * removing members) each run on a new thread and post a result code to mHandler. That handler
 * closes the waiting dialog and updates the view or restores the previous state. Local broadcasts
 * about group info, members or contact icons lead to the same redraw or sync.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.callback.CallbackCenter;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatConfig;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chat.SimplePersonReceiver;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.search.ChatSearchActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ShowGroupBulletinActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.file.ShowSessionFilesActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.setting.PersonEditActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.AutoCloseDialog;
import com.lorretec.eweixin.portalUI.utils.BundleExtra;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The overridden hooks childOnCreate, onClickBack and addRefreshStrategy, and the viewRefresher
 * used in addRefreshStrategy, come from TitleManageActivity.
 */
public class GroupDetailsNew extends TitleManageActivity {
    private final static String TAG = "GroupDetails";

    private TextView mGroupName;
    private TextView mGroupId;
    private TextView mGroupOwner;
    private TextView mGroup_members_count;
    private TextView muteBtn;
    private CheckBox mGroup_new_msg_hint;
    private CheckBox messageReportBox;
    private CheckBox mChatSetTop;
    private TextView exitButton;
    private LinearLayout chatsearchlog_linearlayout;
    private LinearLayout group_member_count_linearlayout;
    private LinearLayout group_name_linearlayout;
    private GridView mGroupFriendIconGrid;
    private GroupDetailsAdapter adapter;
    private ImageView addGroupMember;
    private ImageView removeGroupMember;
    /**
     * Replaced by each refreshGroupDetails call that finds the group. It stays null until then.
     * The owner and admin checks in the handler, the click listeners and the adapter all read it.
     */
    private List<ChatGroupPerson> groupPersons;
    /**
     * Taken from the "groupID" extra, or 0 when the extra is missing. Every module call and every
     * started screen is keyed by it.
     */
    private int groupID;
    private ChatGroup mChatGroup;
    /**
     * Local session id from the "localSessionID" extra. The handler uses it to read mSession again
     * after a successful pin or report-flag change.
     */
    private String sessionID;
    /**
     * A session object read at creation. setSessionTopTime and getReport_flag are read from this
     * object, so it is replaced after a successful server change so that later checks see the new
     * values.
     */
    private ChatSession mSession;
    private int userID;
	 private ImageView nextImage;
	 private LinearLayout mGetmember_Hint;
	 private LinearLayout mGetmember_fail;
    private TextView retry;
    private SimplePersonReceiver mPersonReceiver;
    private LinearLayout group_manage_linearlayout;
    private ImageView groupIcon;
    private TextView groupNameTitle; 
    /**
     * Read from the "isfromnewsearch" extra before initView. initView uses it to hide the chat
     * search row.
     */
    private boolean isfromSearch;
    /**
     * 群公告
     */
    private LinearLayout mGroupBulletin;
    
    /**
     * 本地会话是否开启群提示
     */
    private boolean sessionMsgNotify;
    
    /**
     * 群文件
     */
    private LinearLayout mGroupFile;
    
    /**
     * 群二维码
     */
    private LinearLayout mGroupQRcode;
    
    //群公告的表示标示是否群主或管理员
    private boolean isGroupBulletin;

    /**
     * The scroll container whose scroll events move the title content in setTitleScrollListener.
     */
    private ScrollView mScrollLayout;

    //titlebar相关属性
    private LinearLayout titleBar;
    /**
     * The view that scrollBy moves. It is separate from titleBar, whose height is only measured.
     */
    private View titleContent;
    /**
     * Zero or negative. It is computed once after layout, and its absolute value is the furthest
     * the title content moves while the page scrolls.
     */
    private int titleScrollOffset;
    
    private ImageView group_name_more;
    
    /**
     * Called when person names have been looked up. getView reads each name when it draws a cell,
     * so notifying the adapter is enough to show the new names.
     */
    private SimplePersonReceiver.onReceiveListener oReceiveListener = new SimplePersonReceiver.onReceiveListener() {
        @Override
        public void onReceiveAction(List<PersonNameManager.SimplePersonInfo> personInfos) {
            // 查询到对应人的姓名，则更新界面上的显示
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };
    
    /**
     * Shown only to users with admin power. The matching text view shows the state read-only to
     * everyone else.
     */
    private CheckBox mNewMemerRecentCb;//查看新成员最近消息，是否显示的开关
    private LinearLayout mNewMemerRecentLl;//查看新成员最近消息的条目
    private TextView mNewMemerRecentTv;//设置权限为普通人时显示的“开启/关闭”的文字
    
    /**
     * Values for Message.what that worker threads post to mHandler. The result-code rule differs
     * per case: most treat 0 as success, but MODIFY_NEWMEMBER_HISTORY receives 1 for success
     * because sendNewMemerRecentValue maps it that way.
     */
    public static final int IS_SHOW_MUTE_BTN = 1;
    public static final int NEW_MSG_HINT = 2;
    public static final int EXIT_GROUP = 3;
    public static final int SYNC_GROUP_MEMBER_OVER = 4;
    public static final int SET_SESSION_TOP_RESULT = 5;// 设置会话置顶和取消置顶结果
    public static final int ADD_GROUP_MEMBER = 6;
    public static final int REMOVE_GROUP_MEMBER = 7;
    public static final int SYNC_GROUP_PERSON_OVER = 8;
    public static final int MODIFY_GROUPNAME = 9;
    public static final int SET_SESSION_MSG_REPORT_FLAG = 10;
    public static final int REMOVE_MEMBER_RESULT = 11;//删除群成员反馈
    public static final int MODIFY_NEWMEMBER_HISTORY = 12;//设置回显消息的结果
    /**
     * Created while the activity is built on the main thread, so handleMessage runs there. This
     * lets the worker threads below report results that touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IS_SHOW_MUTE_BTN:
                    // obj is the Boolean the user switched to. True hides muteBtn and false shows
                    // it. This message is only sent when the server call succeeded.
                    boolean isCutMsg = (Boolean) msg.obj;
                    if (isCutMsg) {
                        muteBtn.setVisibility(View.GONE);
                    } else {
                        muteBtn.setVisibility(View.VISIBLE);
                    }
                    break;

                case NEW_MSG_HINT:
                    // flag is the server result. A non-zero value flips the box back, because the
                    // user's tap had already changed it, and leaves sessionMsgNotify unchanged. On
                    // 0, sessionMsgNotify takes the box's state so the next resume shows it.
                    int flag = (int) msg.obj;
                    if (!(flag == 0)) {
                        mGroup_new_msg_hint.setChecked(!mGroup_new_msg_hint.isChecked());
                        CustemToast.showToast(GroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_saving_fail));
                    } else {
                        sessionMsgNotify = mGroup_new_msg_hint.isChecked();
                    }
                    WaittingDialog.endWaittingDialog();
                    break;

                case EXIT_GROUP:
                    // obj holds the Integer result. isAdmin is computed again here from
                    // groupPersons only to pick the owner or member wording.
                    int errorCode = (Integer) msg.obj;
                    boolean isAdmin = hasOwnerPower(groupPersons);
                    if (errorCode == 0) {
                        if (isAdmin) {
                            CustemToast.showToast(GroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_admin_exit_succ));
                        } else {
                            CustemToast.showToast(GroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_exit_succ));
                        }
                        // On success this leaves through ActivityManager.backToSecond rather than
                        // finish().
                        ActivityManager.getInstance().backToSecond();
                    } else if (errorCode == 301) {
                        // 群组成员（含子群、部门、人员）≤1 时不允许用户执行“返回并离开群”
                        CustemToast.showToast(GroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_cannot_exit));
                    } else if (errorCode == 305) {
                        // Codes 301 and 305 have their own messages. Any other non-zero code gets
                        // the generic failure text, worded for owner or member.
                        CustemToast.showToast(GroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_exist_in_dept));
                    } else {
                        if (isAdmin) {
                            CustemToast.showToast(GroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_admin_exit_fail));
                        } else {
                            CustemToast.showToast(GroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_exit_fail));
                        }

                    }
                    WaittingDialog.endWaittingDialog();
                    break;
                case SYNC_GROUP_MEMBER_OVER:
                    refreshGroupDetails();
                    break;
                case SET_SESSION_TOP_RESULT:
                	WaittingDialog.endWaittingDialog();
                	// arg1 is the server result. On 0 the session is read again, and a non-zero
                	// setSessionTopTime checks the box and picks the "set top" toast. Any other
                	// code flips the box back and shows the code.
                	int result = msg.arg1;
                	if(result == 0){
						mSession = ChatModule.getInstance().getChatSession(sessionID);
						mChatSetTop.setChecked(mSession.setSessionTopTime != 0);
						String promptText = mSession.setSessionTopTime == 0?getResources().getString(R.string.m02_str_already_unset_top):getResources().getString(R.string.m02_str_already_set_top);
						Toast.makeText(context, promptText, Toast.LENGTH_SHORT).show();
                	}else{
                        mChatSetTop.setChecked(!mChatSetTop.isChecked());
                        Toast.makeText(context, getResources().getString(R.string.m02_communicate_failed)+" retCode : " + result, Toast.LENGTH_SHORT).show();
                	}
                	break;
                case ADD_GROUP_MEMBER:
                    // 添加成员反馈
                    WaittingDialog.endWaittingDialog();
                    int resultCode = msg.arg1;
                    if (resultCode == 0) {
                        // The worker has already started syncChatGroupPerson on another thread, so
                        // groupPersons may still be the list from before the add. The
                        // SYNC_GROUP_MEMBER_OVER message that follows redraws with the new
                        // members.
                        adapter.setDataChange(groupPersons);
                    } else if (resultCode == 323) {
                        // 添加失败，超过人数限制
                        CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_group_member_over));
                    } else {
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_creat_discuss_group_error) + resultCode);
                    }
                    break;
                case MODIFY_GROUPNAME:
                	// obj holds an Integer result. On 0 the name already in mChatGroup goes
                	// through FaceModule.convertStringNew into a SpannableString, which is set on
                	// both the row and the title. refreshGroupDetails sets the plain name instead.
                	int res = (int)msg.obj;
                	if(res==0){
                		SpannableString ss =FaceModule.convertStringNew(GroupDetailsNew.this, mChatGroup.name);
                		mGroupName.setText(ss);
                		groupNameTitle.setText(ss);
                	}else{
                		CustemToast.showToast(GroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_discuss_modify_name_fail));
                	}
                	WaittingDialog.endWaittingDialog();
                	break;
                case SET_SESSION_MSG_REPORT_FLAG:
                    WaittingDialog.endWaittingDialog();
                    int retCode = msg.arg1;
                    // On 0 only the session is read again, and the box keeps the user's state. On
                    // failure the box is reset from getMessageReportState. The checkbox listener
                    // sees that state equals the box and returns, so the reset sends nothing.
                    if (retCode == 0) {
                        mSession = ChatModule.getInstance().getChatSession(sessionID);
                        Log.error("===",mSession.getReport_flag().name()+" after setting...");
                    }else{
                        messageReportBox.setChecked(getMessageReportState());
                        Toast.makeText(context, getResources().getString(R.string.m02_communicate_failed)+" retCode : " + retCode, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REMOVE_MEMBER_RESULT:
                    // obj is the member list activity where the removal was chosen. This local
                    // context hides the field inside the switch, so the success call, the error
                    // resources and the tips window use that activity, which is in front at this
                    // point.
                    ChatGroupMemberListActivity context = (ChatGroupMemberListActivity) msg.obj;
                    int retCode0 = msg.arg1;
                    WaittingDialog.endWaittingDialog();
                    if (retCode0 == 0) {
                        // After a successful removal the list activity is told to close, and a
                        // sync redraws this screen with the new members.
                        context.notifyClose();
                        syncChatGroupPerson();
                    } else {
                        String errorReason;
                        // Only -1 gets its own message and a log line. Every other non-zero code
                        // shows the same generic error in a type-1 CenterWindowTips with empty
                        // button handlers.
                        if (retCode0 == -1) {
                            Log.error(TAG, "删除群组成员失败  retCode >> " + retCode0);
                            errorReason = context.getResources().getString(R.string.m01_login_result_n1);
                        } else {
                            errorReason = context.getResources().getString(R.string.m01_str_system_scan_bind_error);
                        }
                        CenterWindowTips centerWindowTips = new CenterWindowTips(context);
                        centerWindowTips.setTitleStr(getResources().getString(R.string.m02_kk_file_prompt));
                        centerWindowTips.setContentStr(errorReason);
                        centerWindowTips.setsureButtonStr(getResources().getString(R.string.m02_chat_msg_btn_sure));
                        centerWindowTips.setType(1);
                        centerWindowTips.setClickListener(new CenterWindowTips.OnClickListener() {
                            @Override
                            public void onCancelClick() {

                            }

                            @Override
                            public void onSureClick() {
                            }
                        });
                        centerWindowTips.show();
                    }
                    break;
                case MODIFY_NEWMEMBER_HISTORY:
                    // arg1 is 1 for success and 0 for failure, already inverted from the server
                    // code by sendNewMemerRecentValue. arg2 is the requested state. Failure sets
                    // the box to the opposite of that state, and the isPressed guard in its
                    // listener keeps that from sending again.
                    int ret1 = msg.arg1;
                    boolean isChecked = msg.arg2 == 1;
                    if (ret1==1) {
                        CustemToast.showLongToast(GroupDetailsNew.this,getResources().getString(R.string.m02_l_group_set_suc), CustemToast.AlertType.IMAGE_SUCCESS);
                    }else{
                        CustemToast.showLongToast(GroupDetailsNew.this,getResources().getString(R.string.m02_l_group_set_fail), CustemToast.AlertType.IMAGE_FILE);
                        mNewMemerRecentCb.setChecked(!isChecked);
                    }
                    WaittingDialog.endWaittingDialog();
                    break;
            }
        }
    };
    /**
     * Set to this in childOnCreate before initView. The adapter constructor, the toasts and the
     * started screens use it.
     */
    Context context;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        context = this;
        setContentView(R.layout.activity_chat_group_info_new);
        // 0 when the extra is absent. The group lookups then simply find no group.
        groupID = getIntent().getIntExtra("groupID", 0);
        sessionID = getIntent().getStringExtra("localSessionID");
        // mSession is read on the next lines without a null check, so a session must exist for
        // this id.
        mSession = ChatModule.getInstance().getChatSession(sessionID);
        userID = UserManager.getInstance().getCurrUserID();
        // Cached at creation and updated after a successful change on this screen. The notify
        // checkbox shows this value on every resume.
        sessionMsgNotify = mSession.mobileMsgNotifyOff;
        isfromSearch=getIntent().getBooleanExtra("isfromnewsearch", false);
        initView();
        registerListenter();
        setTitleScrollListener();
    }

    /**
     * Couples the title content to the page scroll. Below API 23 it returns before anything is
     * attached, and the title stays where the layout put it.
     */
    private void setTitleScrollListener() {
        final View mScrollContent = findViewById(R.id.scroll_content);
        if(Build.VERSION.SDK_INT < 23){ // setOnScrollChangeListener 需要 API 23
            return;
        }

        // Posted so the heights are read after the first layout pass. Read directly here,
        // getHeight would still return 0.
        titleContent.post(new Runnable() {
            @Override
            public void run() {
                int screenHeight = AndroidUtil.getScreenHeight(context);
                int titleHeight = titleBar.getHeight();
                int scrollHeight = mScrollContent.getHeight();

                // 68dp converted to pixels. It caps how far the title content can be shifted.
                int offsetNormal = AndroidUtil.dip2px(context,68);
                // Collapse distance for the title content, capped at 68dp. Example: 900px of
                // scroll content in a 1920px screen under a 150px title gives 900 - 1770 = -870,
                // well under the cap, so the offset is held at 0 and the title stays in place.
                int offsetReal = (scrollHeight - (screenHeight - titleHeight)) > offsetNormal ? offsetNormal : Math.max(0, scrollHeight - (screenHeight - titleHeight));

                // Example: with a 1920px screen, a 150px title and 1800px of content, 1800 - 1770
                // = 30 is below the cap, so offsetReal is 30 and the title content is scrolled by
                // -30.
                titleScrollOffset = 0-offsetReal;
                titleContent.scrollBy(0,titleScrollOffset);
            }
        });

        mScrollLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The range of page scroll over which the title moves together with the content.
                int maxOffset = Math.abs(titleScrollOffset);
                //向下滚动 ，滚动的距离回正，系统在滚动的同时，手指在向下拉
                if(scrollY == 0){
                    int currentY = titleContent.getScrollY();
                    titleContent.scrollBy(0,titleScrollOffset - currentY);
                }else if(scrollY <= maxOffset){ //最大的持续滚动距离
                    int moveY = scrollY - oldScrollY;
                    int needScrollHeight = Math.abs(titleContent.getScrollY());
                    if(moveY > 0){          // 向上滚动，相当于物体落了下来,此时need表示要落下的距离
                        moveY = moveY > needScrollHeight ? needScrollHeight : moveY;
                    }else {                 //向下滚动，相当于物体向上被顶了一下 ，此时need表示向上顶的距离
                        int offsetLine = maxOffset- needScrollHeight;
                        // Caps an upward shift at the room left before the title reaches
                        // titleScrollOffset again.
                        moveY = Math.abs(moveY) > offsetLine ? (0-offsetLine) : moveY;
                    }
                    titleContent.scrollBy(0,moveY);
                }else{          //向上滚动 ，滚动的距离回正，系统在滚动的同时，手指在向上顶
                    int currentY = titleContent.getScrollY();
                    int needScrollHeight = Math.abs(currentY);
                    titleContent.scrollBy(0,needScrollHeight);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Binds every view used later and installs an empty adapter. The grid stays empty until
     * refreshGroupDetails calls setDataChange.
     */
    private void initView() {
    	titleBar = (LinearLayout) findViewById(R.id.title_layout);
        titleContent = findViewById(R.id.title_content);

        setTitleName(getResources().getString(R.string.m02_l_group_name));
        mScrollLayout = (ScrollView) findViewById(R.id.scroll_layout);
    	group_member_count_linearlayout =(LinearLayout)findViewById(R.id.group_member_count_linearlayout);
    	chatsearchlog_linearlayout =(LinearLayout)findViewById(R.id.chatsearchlog_linearlayout);
        // Reached from a search, the chat search row is hidden so that search is not offered
        // again.
        if (isfromSearch) {
            chatsearchlog_linearlayout.setVisibility(View.GONE);
            
        }
        group_name_linearlayout=(LinearLayout)findViewById(R.id.group_name_linearlayout);
        mGroup_new_msg_hint = (CheckBox) findViewById(R.id.group_new_msg_hint);
        mChatSetTop = (CheckBox)findViewById(R.id.chat_set_top);
        muteBtn = (TextView) findViewById(R.id.plus_icon);
        messageReportBox = (CheckBox)findViewById(R.id.message_report_control);
        mGetmember_Hint =(LinearLayout)findViewById(R.id.get_member_layout);
        mGetmember_fail =(LinearLayout)findViewById(R.id.get_member_layout_failed);
        retry =(TextView)findViewById(R.id.get_member_failed);
        groupIcon = (ImageView) findViewById(R.id.group_icon);
        groupNameTitle = (TextView) findViewById(R.id.group_name_title);
        //群公告
        mGroupBulletin = (LinearLayout) findViewById(R.id.group_bulletin);
        mGroupFile = (LinearLayout) findViewById(R.id.group_file);
        mGroupQRcode = (LinearLayout) findViewById(R.id.group_qrcode);
        nextImage =(ImageView)findViewById(R.id.array);
        group_name_more = (ImageView) findViewById(R.id.group_name_more);
        mGroupName = (TextView) findViewById(R.id.group_name);
        mGroupOwner = (TextView) findViewById(R.id.group_owner);
        mGroup_members_count=(TextView)findViewById(R.id.group_members_count);
        exitButton = (TextView)findViewById(R.id.group_exit);
        mGroupFriendIconGrid = (GridView) findViewById(R.id.group_friend_icon_grid);
        group_manage_linearlayout = (LinearLayout) findViewById(R.id.ll_group_manager);
        mGroupId = (TextView)findViewById(R.id.group_id);
        mNewMemerRecentCb = (CheckBox) findViewById(R.id.new_member_recent_scan_cb);
        mNewMemerRecentLl = (LinearLayout) findViewById(R.id.new_member_recent_scan_layout);
        mNewMemerRecentTv = (TextView) findViewById(R.id.new_member_recent_scan_tv);


        // A GroupDetailsAdapter reads context in its constructor, so it has to be built after
        // childOnCreate sets context.
        adapter = new GroupDetailsAdapter();
        mGroupFriendIconGrid.setAdapter(adapter);
    }

    /**
     * Redraws from the group and members ChatGroupModule returns, on the main thread and without a
     * server call. It is reached from onResume, after each sync, and on member or icon broadcasts.
     */
    private void refreshGroupDetails() {
        mChatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
        // The broadcast and sync paths can arrive while the group is not stored locally.
        if (mChatGroup == null) {
            return;
        }
        // Replaces the shared member list. Every power check and the grid below read this new
        // list.
        groupPersons = ChatGroupModule.getInstance().getChatGroupAllPersons(mChatGroup.id);
        groupNameTitle.setText(mChatGroup.name);
        mGroupName.setText(mChatGroup.name);
        mGroupId.setText("("+mChatGroup.id+")");
        // Users with admin power can open the rename screen, and isGroupBulletin lets them edit
        // the bulletin. Everyone else gets a disabled name row with no arrow.
        if(hasAdminPower(groupPersons)){
            group_name_linearlayout.setEnabled(true);
            group_name_more.setVisibility(View.VISIBLE);
            isGroupBulletin = true;
           }else{
               group_name_linearlayout.setEnabled(false);
               group_name_more.setVisibility(View.GONE);
               isGroupBulletin = false;
           }
        // An empty member list means members have not arrived yet, so the loading hint replaces
        // the count and grid. The count text comes from getChatGroupPersonCount, not from the list
        // size.
        if(groupPersons.size()>0){
            mGroup_members_count.setVisibility(View.VISIBLE);
            nextImage.setVisibility(View.VISIBLE);
        	mGroupFriendIconGrid.setVisibility(View.VISIBLE);
        	mGetmember_fail.setVisibility(View.GONE);
        	mGetmember_Hint.setVisibility(View.GONE);
            int groupPersonCount = ChatGroupModule.getInstance().getChatGroupPersonCount(groupID);
            mGroup_members_count.setText(groupPersonCount +" " + getResources().getString(R.string.m02_str_chat_group_person));
            setChatGroupOwner(groupPersons);
            adapter.setDataChange(groupPersons);
        }else {
            mGroup_members_count.setVisibility(View.GONE);
            nextImage.setVisibility(View.GONE);
        	mGroupFriendIconGrid.setVisibility(View.GONE);
        	mGetmember_fail.setVisibility(View.GONE);
        	mGetmember_Hint.setVisibility(View.VISIBLE);
        }
        // Only users with owner power see the dismiss wording on the exit button and the group
        // manage row.
        if (hasOwnerPower(groupPersons)) {
            exitButton.setText(getResources().getString(R.string.m02_str_chat_group_dismiss));
            group_manage_linearlayout.setVisibility(View.VISIBLE);
        }else{
            exitButton.setText(getResources().getString(R.string.m02_str_chat_group_exit));
            group_manage_linearlayout.setVisibility(View.GONE);
        }

        // The global "kk_config_group_message_history" flag, default false, decides whether the
        // member-history switch can be changed at all.
        if (getCanGetHistoryCorpConfig()) { //配置是否可以开启新成员查看历史消息功能
            boolean allowHistory = mChatGroup.getAllowNewMemberHistory();
            if (hasAdminPower(groupPersons)) { //群主和管理员可进行设置
                mNewMemerRecentCb.setVisibility(View.VISIBLE);
                mNewMemerRecentTv.setVisibility(View.GONE);
                mNewMemerRecentCb.setChecked(allowHistory);
                // Replaces any listener set by an earlier refresh, so each refresh leaves one
                // handler on the box.
                mNewMemerRecentCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only a user tap sends the change. setChecked calls made when reverting
                        // or redrawing also fire this listener, and they return here.
                        if (!buttonView.isPressed()) {
                            return;
                        }
                       sendNewMemerRecentValue(isChecked);
                    }
                });
            }else{
                mNewMemerRecentCb.setVisibility(View.GONE);
                mNewMemerRecentTv.setVisibility(View.VISIBLE);
                if (allowHistory) {
                    mNewMemerRecentTv.setText(getResources().getString(R.string.m02_l_group_opened));
                }else{
                    mNewMemerRecentTv.setText(getResources().getString(R.string.m02_l_group_closed));
                }
            }
        }else{ //关于关闭状态的各种情况的设置
            // With the config off, admins still see the switch, but it is held unchecked. Any
            // change sets it back to false and opens a message-only dialog with no edit box and no
            // positive button.
            if (hasAdminPower(groupPersons)) {
                mNewMemerRecentCb.setVisibility(View.VISIBLE);
                mNewMemerRecentTv.setVisibility(View.GONE);
                mNewMemerRecentCb.setChecked(false);
                //添加弹窗提示没有开启这个权限
                mNewMemerRecentCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        mNewMemerRecentCb.setChecked(false);
                        final CheckPassWordDialog dialog = new CheckPassWordDialog(context, R.style.check_dialog, 0);
                        dialog.setTitleStr(getResources().getString(R.string.m02_l_group_set_new_member_recent_scan_unable_title))
                                .setMessage(getResources().getString(R.string.m02_l_group_set_new_member_recent_scan_unable))
                                .setShowEdit(false)
                                .hidePositiveBtn()
                                .setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
                                    @Override
                                    public void onSureClick(CheckPassWordDialog mDialog, String content) {
                                        mDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
            }else{
                // Non-admins see only the "closed" text, and any click listener on it is cleared.
                mNewMemerRecentCb.setVisibility(View.GONE);
                mNewMemerRecentTv.setVisibility(View.VISIBLE);
                mNewMemerRecentTv.setText(getResources().getString(R.string.m02_l_group_closed));
                mNewMemerRecentTv.setOnClickListener(null);
            }
        }
       
    }

    /**
     * Runs on every resume. It sets the report box, redraws from stored data if the group is
     * known, starts a sync, then sets the notify and pin boxes from the cached values. The report
     * box listener returns early here because the box equals getMessageReportState.
     */
    private void initData() {
        messageReportBox.setChecked(getMessageReportState());

        /*调用服务接口，得到群名称或部门名称和群成员*/
        //加载界面
        mChatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
        // When the group is not yet stored, the screen waits for the SYNC_GROUP_MEMBER_OVER
        // redraw.
        if (mChatGroup != null) {
            refreshGroupDetails();
        }
        syncChatGroupPerson();
        mGroup_new_msg_hint.setChecked(sessionMsgNotify);
        // A non-zero setSessionTopTime means the session is pinned.
        mChatSetTop.setChecked(mSession.setSessionTopTime != 0);
        // Groups with groupSubType 1 use a fixed drawable. Others, and the case where no group is
        // stored yet, use the icon ChatGroupModule builds for the group id.
        Bitmap b = mChatGroup != null && mChatGroup.groupSubType == 1 ? BitmapFactory.decodeResource(context.getResources(), R.drawable.biz_group_icon) : ChatGroupModule.getInstance().getChatGroupIcon(groupID, ChatGroup.ChatGroupType.GROUP);
        groupIcon.setImageBitmap(b);
    }

    /**
     * Registers the local broadcast receiver for group info, member and contact icon changes, the
     * person name receiver, and every click and check listener. onDestroy unregisters both
     * receivers.
     */
    private void registerListenter() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new AddGroupMemberReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction("kk.chatGroup.person.change");
        filter.addAction("kk.chatGroup.info.change");
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        mLocalBroadcastManager.registerReceiver(receiver, filter);
        mPersonReceiver = new SimplePersonReceiver(oReceiveListener);
        mPersonReceiver.register(this);
        // Retry switches back to the loading state before syncing again. The
        // SYNC_GROUP_MEMBER_OVER redraw then decides what is shown.
        retry.setOnClickListener(new View.OnClickListener() {
			
        	@Override
            public void onClick(View v) {
                mGetmember_Hint.setVisibility(View.VISIBLE);
                mGroup_members_count.setVisibility(View.GONE);
        		mGetmember_fail.setVisibility(View.GONE);
        		mGroupFriendIconGrid.setVisibility(View.GONE);
        		nextImage.setVisibility(View.GONE);
        		syncChatGroupPerson();
        	}
		});

        // The isPressed guard keeps the setChecked calls in initData and in the handler's revert
        // from sending a server request.
        mGroup_new_msg_hint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if ((!buttonView.isPressed())) {
                    return;
                }
                mNewMsgHintChecked(buttonView, isChecked);
            }
        });
        
        // Same guard as the notify box. Only a real tap reaches mChatSetTopChecked.
        mChatSetTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                mChatSetTopChecked(buttonView, isChecked);
            }
        });

        /*退出或解散群*/
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation differs by role. Owners are asked to dismiss the group. Other
                // members are asked to leave, unless isGroupUser holds for them.
                AlertDialogs confirm = new AlertDialogs(GroupDetailsNew.this);
                confirm.setTitle("");
                if (hasOwnerPower(groupPersons)) {
                    confirm.setMessage(GroupDetailsNew.this.getResources().getString(R.string.m02_str_chat_group_admin_exit_prompt));
                } else {
                    // When ChatGroupModule.isGroupUser is true for this user, a notice that closes
                    // itself after 2000 ms replaces the confirmation, and no request is sent.
                    if (ChatGroupModule.getInstance().isGroupUser(groupPersons, userID)) {
                        //弹出群聊不可退出的提示
                        AutoCloseDialog autoCloseDialog = new AutoCloseDialog(GroupDetailsNew.this);
                        autoCloseDialog.setDialogMessage(GroupDetailsNew.this.getResources().getString(R.string.m02_str_chat_group_depart_exit_prompt));
                        autoCloseDialog.show(2000);
                        return;
                    }
                    confirm.setMessage(GroupDetailsNew.this.getResources().getString(R.string.m02_str_chat_group_exit_prompt));
                }
                // The group name is placed in the dialog's edit text. The sure listener ignores
                // the entered text and calls exitGroup.
                confirm.setEditText(mChatGroup.name);
                confirm.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
                    @Override
                    public void onSureListener(String editText) {
                        exitGroup();
                    }

                    @Override
                    public void onCancleListener() {
                    }
                });
                confirm.show(getWindow().getDecorView(), false, false);

            }
        });

        // The box is set from code in initData and when a change is reverted. The first check
        // treats a box that already matches getMessageReportState as set from code and returns, so
        // those calls send nothing.
        messageReportBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.error("===", mSession.getReport_flag().name()+",isChecked:"+ String.valueOf(isChecked));
                if (getMessageReportState() == isChecked) {
                    return; //如果一致，表示是代码自身控制的，不必上报
                }
                //被强制状态，直接弹出提示信息
                if (ChatConfig.isForceMsgReport()) {
                    messageReportBox.setChecked(getMessageReportState());
                    Toast.makeText(context, getResources().getString(R.string.m02_str_msgreport_forced), Toast.LENGTH_SHORT).show();
                    return;
                }else if(CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT){
                    messageReportBox.setChecked(getMessageReportState());
                    Toast.makeText(context, getResources().getString(R.string.m02_str_net_connect_err), Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.error("===","onCheckedChanged");
                // The target flag is the opposite of the session's current flag, not a value taken
                // from isChecked.
                final ChatSession.E_REPORT_FLAG toFlag = mSession.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT ? ChatSession.E_REPORT_FLAG.NO_NEED_REPORT : ChatSession.E_REPORT_FLAG.NEED_REPORT;
                WaittingDialog.initWaittingDialog(context, "");
                new Thread(){
                    @Override
                    public void run() {
                        // Runs off the main thread. The handler shows the result and reverts the
                        // box on failure.
                        int retCode = ChatModule.getInstance().setSessionMessageReportFlag(mSession.localSessionId,mSession.serverSessionId,toFlag);
                        Message msg = mHandler.obtainMessage();
                        msg.what = SET_SESSION_MSG_REPORT_FLAG;
                        msg.arg1 = retCode;
                        mHandler.sendMessage(msg);
                    }
                }.start();

            }
        });

        /*进群公告*/
        mGroupBulletin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
		        // Passes the bulletin text from the current mChatGroup, and lets the bulletin
		        // screen edit it when isGroupBulletin was set by refreshGroupDetails.
		        Intent intent = new Intent(GroupDetailsNew.this,ShowGroupBulletinActivity.class);
		        intent.putExtra("bulletin", mChatGroup.bulletin);
		        intent.putExtra("isGroupBulletin", isGroupBulletin);
		        intent.putExtra("groupID",groupID);
		        GroupDetailsNew.this.startActivity(intent);
			}
        	
        });
        //查看群成员
        group_member_count_linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(GroupDetailsNew.this,ChatGroupMemberListActivity.class);
                intent.putExtra("groupID", groupID);
                // chooseMode 0 opens the member list for viewing. deleteGroupMember opens the same
                // screen with mode 2 and a callback id.
                intent.putExtra("chooseMode", 0);
                intent.putExtra("title", getResources().getString(R.string.m02_show_group_mebs));
                GroupDetailsNew.this.startActivity(intent);
            }
        });
        //查看聊天搜索列表
        chatsearchlog_linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent intent =new Intent(GroupDetailsNew.this,ChatSearchActivity.class);
            	// Only reachable when the row is visible, which initView prevents when the screen
            	// was opened from a search.
            	intent.putExtra(BundleExtra.localSessionId,sessionID);
            	GroupDetailsNew.this.startActivity(intent);
            }
        });
        /*修改名称用的*/

        group_name_linearlayout.setOnClickListener(new View.OnClickListener() {
        	
            @Override
            public void onClick(View v) {
                // The row is enabled only for users with admin power. The new name comes back
                // through onResume or the info-change broadcast.
                Intent intent = new Intent(GroupDetailsNew.this, PersonEditActivity.class);
                intent.putExtra("isGroupName", true);
                intent.putExtra("groupID", groupID);
                GroupDetailsNew.this.startActivity(intent);
            }
        });

       //查看本群内的文件
        mGroupFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent intent = new Intent(context,ShowSessionFilesActivity.class);
            	// The file browser needs both the server and the local session id.
            	intent.putExtra("sessionID",mSession.serverSessionId);
                intent.putExtra("localSessionID", mSession.localSessionId);
            	intent.putExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER);
            	startActivity(intent);

            }
        });
        
        //群管理
        group_manage_linearlayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only visible, and so only clickable, for users with owner power.
				Intent intent = new Intent(context,GroupManageActivity.class);
				intent.putExtra("groupID", groupID);
				startActivity(intent);
			}
		});


        //二维码
        mGroupQRcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group id is passed as a String extra while the owner id keeps its own type.
                Intent qrIntent = new Intent(context, GroupQRActivity.class);
                qrIntent.putExtra("groupname", mChatGroup.name);
                qrIntent.putExtra("groupid", mChatGroup.id+"");
                qrIntent.putExtra("groupownername", mChatGroup.createName);
                qrIntent.putExtra("groupownerid", mChatGroup.createrID);

                startActivity(qrIntent);
            }
        });
        
    }
//查看群主
    private void setChatGroupOwner(List<ChatGroupPerson> groupPersons) {
        // Every OWNER entry sets the owner text and the row's click target, so with several owners
        // the last one shown wins. With none, the row keeps what it had.
        for(ChatGroupPerson chatgroupperson : groupPersons){
            if(chatgroupperson.getRole() == ChatGroupMember.ChatGroupMemberRole.OWNER){
                mGroupOwner.setText(chatgroupperson.getName_i18n().value());
                final int ownerID=	chatgroupperson.getPersonId();
                LinearLayout item_url=(LinearLayout)findViewById(R.id.group_owner_line);
                item_url.setOnClickListener(new View.OnClickListener() {
                	
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                        intent.putExtra("userID", ownerID);
                        context.startActivity(intent);
                    }
                });
            }
           
        }
    }

    private void addGroupMember() {
        // 获取该群群成员
        List<ChatGroupMember> originMember = ChatGroupModule.getInstance().getChatGroupMember(mChatGroup.id);
        ArrayList<ChatGroupMember> filterMember = new ArrayList<>();

        filterMember.addAll(originMember);
        // 通用选择器
        ChooseUtil.getInstance().choose(this, filterMember, true, false, true);
        // 设置选择回调
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {

			@Override
			public void onChooseResult(final List<ChatGroupMember> result) {
                // The callback removes itself on its first result, so only the chooser opened here
                // triggers an add request.
                ChooseUtil.getInstance().removeCallBack(this);
                // A null or empty choice sends nothing, and no waiting dialog is opened.
                if (result == null || result.size() == 0) {
                    return;
                }
                WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m02_str_chat_add_discuss_member));
                new Thread() {
                    @Override
                    public void run() {
                        // On success a sync is started on another thread before the result is
                        // posted. ADD_GROUP_MEMBER closes the dialog, and the sync's own message
                        // redraws with the new members.
                        int errorCode = ChatGroupModule.getInstance().addChatGroupMember(mChatGroup.id, result);
                        if (errorCode == 0) {
                            syncChatGroupPerson();
                        } else {
                            Log.error(TAG, "添加群成员失败  errorCode >> " + errorCode);
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = ADD_GROUP_MEMBER;
                        msg.arg1 = errorCode;
                        mHandler.sendMessage(msg);
                    }
                }.start();
            }


		});
    }

    /**
     * Registered with CallbackCenter on the first delete and reused later, so each activity has at
     * most one registration. onDestroy unregisters it.
     */
    private String selectCallbackID;

    /**
     * Opens the member list in choose mode 2 with departments collapsed. The chosen members come
     * back through MemberSelectCallback.
     */
    private void deleteGroupMember() {
        if (selectCallbackID == null) {
            MemberSelectCallback callback = new MemberSelectCallback();
            selectCallbackID = CallbackCenter.getInstance().register(null, callback);
        }
        Intent intent = new Intent(GroupDetailsNew.this, ChatGroupMemberListActivity.class);
        intent.putExtra("groupID", groupID);
        intent.putExtra("title", GroupDetailsNew.this.getResources().getString(R.string.m02_delete_group_title));
        // The owner can never be selected. Admins are also excluded unless this user has owner
        // power.
        intent.putExtra("canChooseOwner", false);
        //非群主不能移除管理员
        if (!hasOwnerPower(groupPersons)) {
            intent.putExtra("canChooseAdmin", false);
        }
        intent.putExtra("expandDepartment", false);
        intent.putExtra("chooseMode", 2);
        intent.putExtra("callbackID", selectCallbackID);
        GroupDetailsNew.this.startActivity(intent);

    }


    /**
     * 删除人员回调，回来后更新界面
     */
    private class MemberSelectCallback implements ChatGroupMemberListActivity.SelectCallback {


        /**
         * Called by the member list activity with the chosen departments and persons. It returns
         * when nothing was chosen, and when the connection is not CONNECT, in which case a toast
         * is shown on that activity. Otherwise persons then departments are sent in one removal,
         * and the activity goes in obj so the result is shown there.
         */
        @Override
        public void onChooseResult(final ChatGroupMemberListActivity context, String callbackID, final List<ChatGroupMember> deptList, final List<ChatGroupMember> personList) {
            if (personList.size() == 0 && deptList.size() == 0) {
                return;
            }
            if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                CustemToast.showToast(context, getResources().getString(R.string.m02_kk_chat_non_network));
                return;
            }
            WaittingDialog.initWaittingDialog(context, getResources().getString(R.string.m02_delete_group_removing_member));
            new Thread() {
                @Override
                public void run() {
                    List<ChatGroupMember> chooseGroups = new ArrayList<>();
                    chooseGroups.addAll(personList);
                    chooseGroups.addAll(deptList);
                    int ret = ChatGroupModule.getInstance().removeChatGroupMember(groupID, chooseGroups);
                    Message msg = mHandler.obtainMessage();
                    msg.what = REMOVE_MEMBER_RESULT;
                    msg.obj = context;
                    msg.arg1 = ret;
                    mHandler.sendMessage(msg);
                }
            }.start();
        }
    }

    /**
     * Needs a CONNECT state. Otherwise the box is flipped back at once. On server success a
     * system-wide broadcast announces the new notify state and IS_SHOW_MUTE_BTN is posted.
     * NEW_MSG_HINT is posted either way and closes the dialog.
     */
    private void mNewMsgHintChecked(final CompoundButton buttonView, final boolean isChecked) {
        //检测网络
        if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            buttonView.setChecked(!isChecked);
            CustemToast.showToast(GroupDetailsNew.this, getResources().getString(R.string.m02_kk_chat_non_network));
        } else {
            WaittingDialog.initWaittingDialog(GroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_saving));
            new Thread() {
                @Override
                public void run() {
                    int flag = ChatModule.getInstance().setSessionMsgNotifyOff(mSession.localSessionId, mSession.serverSessionId, isChecked);
                    if (flag == 0) {
                        // 发出群消息提示状态修改结果广播
                        Intent groupMessNotificationIntent = new Intent("EWEIXIN_GROUP_MESSAGE_NOTIFICATION");
                        groupMessNotificationIntent.putExtra("IS_SHOW_GROUP_MESSAGE_NOTIFICATION", isChecked);
                        // This uses the activity's sendBroadcast, not the LocalBroadcastManager
                        // used for this screen's own receiver.
                        sendBroadcast(groupMessNotificationIntent);

                        Message msg = mHandler.obtainMessage();
                        msg.what = IS_SHOW_MUTE_BTN;
                        msg.obj = isChecked;
                        mHandler.sendMessage(msg);
                    } else {
                        Log.info(TAG, "modifyGroupMessageNotification flag >> " + flag);
                    }
                    // Posted after IS_SHOW_MUTE_BTN on the same handler, so the mute indicator
                    // changes before the box state is saved or reverted.
                    Message msg = new Message();
                    msg.what = NEW_MSG_HINT;
                    msg.obj = flag;
                    mHandler.sendMessage(msg);
                }
            }.start();
        }
    }

    /**
     * Only UN_CONNECT is refused. The request sets or cancels the pin according to
     * mSession.setSessionTopTime (0 means not pinned), not according to isChecked. The waiting
     * text is worded the same way.
     */
    private void mChatSetTopChecked(final CompoundButton buttonView,final boolean isChecked) {
    	if(CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT){
            buttonView.setChecked(!isChecked);
    		// 0 is the value of Toast.LENGTH_SHORT.
    		Toast.makeText(GroupDetailsNew.this, getResources().getString(R.string.m02_str_net_connect_err), 0).show();
    		return;
    	}
    	String text1 = getResources().getString(R.string.m02_str_seting_top);
    	String text2 = getResources().getString(R.string.m02_str_unseting_top);
    	WaittingDialog.initWaittingDialog(GroupDetailsNew.this, mSession.setSessionTopTime != 0?text2:text1);
    	new Thread(){
    		public void run() {
    			int ret = mSession.setSessionTopTime == 0?ChatModule.getInstance().setSessionTop(mSession.localSessionId, mSession.serverSessionId):ChatModule.getInstance().cancelSessionTop(mSession.localSessionId, mSession.serverSessionId);
    		Message msg = mHandler.obtainMessage();
    			msg.what = SET_SESSION_TOP_RESULT;
    			msg.arg1 = ret;
    			mHandler.sendMessage(msg);
    		};
    	}.start();
	}
    
    @Override
	protected void onClickBack() {
		super.onClickBack();
		finish();
	}
    
    /**
     * 退出群组，群主则解散群组
     */
    private void exitGroup() {
        // Requires a CONNECT state. Users with owner power dismiss the group, everyone else quits
        // it. The role is captured before the thread starts, so the call and the waiting text
        // agree.
        if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            CustemToast.showToast(GroupDetailsNew.this, getResources().getString(R.string.m02_kk_chat_non_network));
        } else {
            final boolean isAdmin = hasOwnerPower(groupPersons);
            if (isAdmin) {
                WaittingDialog.initWaittingDialog(GroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_admin_exiting));
            } else {
                WaittingDialog.initWaittingDialog(GroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_exiting));
            }
            new Thread() {
                // Holds the result from whichever call ran. It is posted as an Integer in obj.
                int errorCode;

                public void run() {
                    if (isAdmin) {
                        errorCode = ChatGroupModule.getInstance().dismissChatGroup(groupID);
                    } else {
                        errorCode = ChatGroupModule.getInstance().quitChatGroup(groupID);
                    }
                    if (errorCode != 0) {
                        Log.info(TAG,"quitGroup errorCode >> " +errorCode);
                    }
                    Message msg = new Message();
                    msg.what = EXIT_GROUP;
                    msg.obj = errorCode;
                    mHandler.sendMessage(msg);
                }
            }.start();
        }
    }

    /**
     * Fills the member grid with at most six cells. With admin power these are the first four
     * members plus an add cell and a delete cell. Otherwise they are the first six members. For
     * example, ten members for an admin gives 4 + 2 = 6 cells, and three members gives 3 + 2 = 5.
     */
    class GroupDetailsAdapter extends BaseAdapter {
        /**
         * Person ids that mark the add and delete cells. getView tests each cell against them to
         * pick its icon and click action.
         */
        private static final int MEMBER_ID_ADD = -1000; //群成员头像添加
        private static final int MEMBER_ID_DEL = -1001; //群成员头像去除
        private List<ChatGroupPerson> showList = new ArrayList<>();
        LayoutInflater inflater;

        public GroupDetailsAdapter() {
            inflater = LayoutInflater.from(context);
        }

        /**
         * The power check reads the activity's groupPersons field, not the list passed in. That
         * list is only used for the members shown.
         */
        private void createShowList(List<ChatGroupPerson> groupPersons) {

            showList.clear();
            boolean hasAdminPower = hasAdminPower(GroupDetailsNew.this.groupPersons);
            if (hasAdminPower) {
            	   ChatGroupPerson personItemDel = new ChatGroupPerson();
                   // The first cell appended holds MEMBER_ID_ADD and the second MEMBER_ID_DEL, so
                   // the add cell comes before the delete cell.
                   personItemDel.setPersonId(MEMBER_ID_ADD);

                   ChatGroupPerson personItem = new ChatGroupPerson();
                   personItem.setPersonId(MEMBER_ID_DEL);
                // subList is a view over the caller's copy. addAll copies its elements into
                // showList, which is then independent of that list.
                List<ChatGroupPerson> chatGroupPersons2 = groupPersons.size() > 4 ? groupPersons.subList(0, 4) : groupPersons;
                showList.addAll(chatGroupPersons2);

                showList.add(personItemDel);
                showList.add(personItem);
			} else {
                List<ChatGroupPerson> chatGroupPersons2 = groupPersons.size() > 6 ? groupPersons.subList(0, 6) : groupPersons;
                showList.addAll(chatGroupPersons2);
            }
        }

        /**
         * Works on a fresh copy of the given list, rebuilds showList, and tells the grid to
         * redraw.
         */
        public void setDataChange(List<ChatGroupPerson> tempGroupPersons) {
        	List<ChatGroupPerson> listTemp = new ArrayList<ChatGroupPerson>();
        	listTemp.clear();
        	listTemp.addAll(tempGroupPersons);
            createShowList(listTemp);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return showList.size();
        }

        @Override
        public Object getItem(int position) {
            return showList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is the id. Cells have no stable id, because showList is rebuilt on
            // every change.
            return position;
        }

        /**
         * Reuses cell views through ViewHolder. Each branch sets the icon, click listener and name
         * again, because a recycled view may carry another cell's values.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            final ChatGroupPerson groupMember = showList.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.chat_discusssgroup_info_grid_item, null);

                holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                holder.name = (TextView) convertView.findViewById(R.id.item_text);
                holder.del = (ImageView) convertView.findViewById(R.id.item_del);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.icon.setVisibility(View.VISIBLE);
            Log.error("TAG","position :"+position);
            // Cells are recognised by their sentinel id, not by position. Their place at the end
            // of showList follows from createShowList.
            if (groupMember.getPersonId() == MEMBER_ID_ADD) {
                holder.icon.setImageResource(R.drawable.add_group_members);
                holder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addGroupMember();
                    }
                });
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(context.getResources().getString(R.string.m02_str_chat_discuss_add_member));
            } else if (groupMember.getPersonId() == MEMBER_ID_DEL) {
                holder.icon.setImageResource(R.drawable.delete_group_members);
                holder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteGroupMember();
                    }
                });
                holder.name.setText(context.getResources().getString(R.string.m02_str_chat_del));
                holder.name.setVisibility(View.VISIBLE);
            } else {
                ContactModule c = ContactModule.getInstance();
                // The icon is fetched from ContactModule on every draw. A redraw after the
                // icon-change broadcast therefore picks up new pictures.
                Bitmap bitmap = c.getPersonIcon(groupMember.getPersonId(), groupMember.getName_i18n().value());
                    holder.icon.setImageDrawable(new BitmapDrawable(bitmap));
                    holder.del.setVisibility(View.GONE);
                    holder.icon.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The cell is read from showList at click time, using the position
                            // captured when the view was bound.
                            ChatGroupPerson chatGroupPerson = showList.get(position);
                            if(chatGroupPerson.getPersonId()!=MEMBER_ID_ADD&&chatGroupPerson.getPersonId()!=MEMBER_ID_DEL){
                                Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                                intent.putExtra("userID", chatGroupPerson.getPersonId());
                                context.startActivity(intent);
                            }
                        }
                    });
                holder.name.setVisibility(View.VISIBLE);

                holder.name.setText(groupMember.getName_i18n().value());
            }
            return convertView;
        }

        /**
         * Holds the three views of one grid cell. It is stored as the view's tag so recycled cells
         * skip findViewById.
         */
        class ViewHolder {
            ImageView icon, del;
            TextView name;
        }

    }

    /**
     * 添加新成员的广播
     */
    private AddGroupMemberReceiver receiver;
    /**
     * Registered in registerListenter and used in onDestroy to unregister receiver.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Handles the three registered local actions. An info change for another group is ignored, and
     * a group that is no longer stored closes this screen. Member and icon changes redraw from
     * stored data without a server sync.
     */
    public class AddGroupMemberReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        	if("kk.chatGroup.info.change".equals(intent.getAction())){
					Log.error(TAG, "ACTION_CHATGROUP_INFO_CHANGE");
	        		// 0 when the extra is missing. That only matches when groupID is also 0.
	        		int changedGroupId =  intent.getIntExtra("kk.chatGroup.groupID", 0);
					if(changedGroupId != groupID){ //不是当前群，不用处理
					   return;
					}
					ChatGroup chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
					if(chatGroup == null){
						finish();
					}else{
						syncChatGroupPerson();
					}
        	}else if("kk.chatGroup.person.change".equals(intent.getAction())){
        		refreshGroupDetails();
        	}else if("com.se.kkplus.eweixin.contactorIconChange".equals(intent.getAction())){
				Log.info(TAG,"ACTION_CONTACTOR_ICON_CHANGE");
	        	refreshGroupDetails();
			}
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        if (mPersonReceiver != null) {
            unregisterReceiver(mPersonReceiver);
        }
        CallbackCenter.getInstance().unregister(selectCallbackID);
    }

    /**
     * Runs a sync on a new thread: group info first, then the member list. SYNC_GROUP_MEMBER_OVER
     * is posted whatever the member result was, so the screen redraws from stored data even after
     * a failed sync. Person details are synced only after the member sync returns 0.
     */
    private void syncChatGroupPerson() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ChatGroupModule.getInstance().syncSingleGroupInfo(groupID);
                    ChatGroupModule.getInstance().getChatGroupInfo(groupID);
                    int res = ChatGroupModule.getInstance().syncChatGroupMember(groupID);
                    // 发送同步完成消息，更新页面
                    Message msg0 = mHandler.obtainMessage();
                    msg0.what = SYNC_GROUP_MEMBER_OVER;
                    // The handler does not read obj. It only triggers refreshGroupDetails.
                    msg0.obj = res;
                    mHandler.sendMessage(msg0);
                    // 群成员数据同步完毕后，开始同步群成员详细信息
                    if (res == 0) {
                        ChatGroupModule.getInstance().syncChatGroupPerson(groupID);
                    }

                } catch (Exception e) {
                }
            }
        }).start();

    }
    
    /**
     * Admin power as ChatGroupModule decides it for the current user and the given list. It gates
     * renaming, bulletin editing, the member-history switch and the add and delete cells.
     */
    private boolean hasAdminPower(List<ChatGroupPerson> groupPersons) {
        return ChatGroupModule.getInstance().hasGroupAdminPower(groupPersons, userID);
    }

    /**
     * Owner power, which gates dismissing, the manage row, the exit wording and removing admins.
     */
    private boolean hasOwnerPower(List<ChatGroupPerson> groupPersons) {
        return ChatGroupModule.getInstance().hasGroupOwnerPower(groupPersons, userID);
    }

    /**
     * Starts a sync on any result, whatever the request or result code, then hands on to the base
     * class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        syncChatGroupPerson();
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    // 获得当前消息是否需要上报
    private boolean getMessageReportState(){
        // The state the report box should show. It is always true when config forces reporting.
        // Otherwise it is true only when the session flag is NEED_REPORT.
        if(ChatConfig.isForceMsgReport()){
            return true;
        }
        return mSession.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT ? true:false;
    }
    
    /**
     * 对视图进行统一的大小重新适配，当界面上需要用到新的控件，需要添加对应的大小适配在下面
     */
    @Override
    protected void addRefreshStrategy() {
        // Registers size strategies with the inherited viewRefresher for every text and row on
        // this screen. Three TextSizeStrategy instances and one LayoutSizeStrategy are shared
        // across views, so a view added to the layout needs its own entry here.
        super.addRefreshStrategy();
        TextSizeStrategy big = new TextSizeStrategy(17);
        TextSizeStrategy small = new TextSizeStrategy(15);
        viewRefresher.addStrategy(R.id.group_name_column, big);
        viewRefresher.addStrategy(R.id.group_name, small);
        viewRefresher.addStrategy(R.id.group_owner_column, big);
        viewRefresher.addStrategy(R.id.group_owner, small);
        viewRefresher.addStrategy(R.id.group_members, big);
        viewRefresher.addStrategy(R.id.group_members_count, small);

        viewRefresher.addStrategy(R.id.new_member_recent_scan_column, big);
        viewRefresher.addStrategy(R.id.new_member_recent_scan_tv, small);

        viewRefresher.addStrategy(R.id.manage_memeber_title, big);
        viewRefresher.addStrategy(R.id.chat_set_top_column, big);

        viewRefresher.addStrategy(R.id.message_report_title, big);
        viewRefresher.addStrategy(R.id.roup_message_no_notice, big);
        viewRefresher.addStrategy(R.id.search_history, big);
        viewRefresher.addStrategy(R.id.local_search, small);
        viewRefresher.addStrategy(R.id.group_exit, big);

        TextSizeStrategy veryboll = new TextSizeStrategy(12);
        viewRefresher.addStrategy(R.id.new_member_recent_scan_hint,veryboll);
        viewRefresher.addStrategy(R.id.group_qrcode_tv,veryboll);
        viewRefresher.addStrategy(R.id.group_bulletin_tv, veryboll);
        viewRefresher.addStrategy(R.id.group_file_tv,veryboll);

        LayoutSizeStrategy strategy = new LayoutSizeStrategy(0,50,52,54);
        viewRefresher.addStrategy(R.id.group_name_linearlayout, strategy);
        viewRefresher.addStrategy(R.id.group_owner_line, strategy);
        viewRefresher.addStrategy(R.id.new_member_recent_scan_layout, strategy);
        viewRefresher.addStrategy(R.id.ll_group_manager, strategy);

        viewRefresher.addStrategy(R.id.set_top_layout, strategy);

        viewRefresher.addStrategy(R.id.message_report_layout, strategy);

        viewRefresher.addStrategy(R.id.no_notice_layout, strategy);

        viewRefresher.addStrategy(R.id.chatsearchlog_linearlayout, strategy);

        viewRefresher.addStrategy(R.id.group_exit_layout, strategy);
    }
    
    private boolean getCanGetHistoryCorpConfig(){
        // A global boolean config, default false. refreshGroupDetails uses it to decide whether
        // the member-history switch can be changed.
        return ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_group_message_history", false);
    }

    /**
     * 发送此人最近消息入群与否
     * @param isOpen
     */
    private void sendNewMemerRecentValue(final boolean isOpen){
        // Requires both NetworkUtil.CheckNetWork2 and a CONNECT state. Otherwise a toast shows and
        // the box is set back. isPressed is false for that call, so no second request goes out.
        if (!NetworkUtil.CheckNetWork2(context) || CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            CustemToast.showLongToast(context, getResources().getString(R.string.m01_error_network), CustemToast.AlertType.DEFAULT_NOTHING);
            mNewMemerRecentCb.setChecked(!isOpen);
            return;
        }
        WaittingDialog.initWaittingDialog(context,getResources().getString(R.string.m02_l_manage_modifying));
        new Thread(){
            @Override
            public void run() {
                Message message = Message.obtain();
                int retCode = ChatGroupModule.getInstance().modifyChatGroupNewMemberHistory(groupID, isOpen);
                message.what = MODIFY_NEWMEMBER_HISTORY;
                // The server's 0 becomes 1 in arg1 and any other code becomes 0, so the handler's
                // success test is ret1 == 1.
                message.arg1 = retCode == 0 ? 1 : 0;
                message.arg2 = isOpen ? 1 : 0;
                mHandler.sendMessage(message);
            }
        }.start();
    }
}
