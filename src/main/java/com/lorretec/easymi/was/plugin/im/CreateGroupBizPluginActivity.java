/*
 * Screen for picking the members of a business chat group and creating it. childOnCreate reads the
 * intent extras, and initData resolves the comma-separated login names to contacts on a worker
 * thread, syncing unknown ones from the network. Worker threads post results to innerHandler,
 * which updates views on the main thread. Ticking a row in the vertical list edits
 * selectedMembersList; the five-column grid shows that list, and it turns the create button on and
 * off. createGroupBiz sends a copy of the selection plus the current user as ADMIN, then opens the
 * new group's chat and broadcasts its id; leaving by back broadcasts 0.
 */
package com.lorretec.easymi.was.plugin.im;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lorretec.common.ObjectHolder;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.was.plugin.chat.KKChatPlugActivity;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupBizInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactNetAccess;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * desc   : 业务群创建界面
 */

public class CreateGroupBizPluginActivity extends TitleManageActivity {
    public List<ChatGroupMember> membersList = new ArrayList<>();
    public List<ChatGroupMember> selectedMembersList = new ArrayList<>();
    public RecyclerView mRclVertical;
    public RecyclerView mRclHorizontal;
    public GroupBizVerticalAdapter groupBizVerticalAdapter;
    public GroupBizHorizontalAdapter groupBizHorizontalAdapter;
    public Button mButtonCreate;
    public LinearLayout mSelectAdd;
    public LinearLayout mLinearSelected;
    /**
     * Member-to-checkbox map used to tick or untick rows from code; it is replaced by the vertical
     * adapter's own map once members load.
     */
    public HashMap<ChatGroupMember, CompoundButton> hashMap = new HashMap();
    public String users;
    public String creater;
    public String groupName;
    public String user;
    public static final int HANDLE_EVENT_CREATE_DISCUSS = 1;
    public static final int SHOW_ABOVE_LEVEL_GAP_TIP = 2;
    public static final int ADD_GROUP_MEMBER = 3;
    public static final int INDATA_GROUP_MEMBER = 4;
    /**
     * Kept as a field so onDestroy can cancel a pending delayed navigation.
     */
    public CountDownTimer countDownTimer;

    /**
     * Created with no explicit Looper, so it binds to the thread that builds the activity (the
     * main thread), and every branch here may touch views.
     */
    public Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Result of initData: appends the resolved members, refreshes the vertical list and
            // then takes the adapter's checkbox map for later lookups.
            if (msg.what == INDATA_GROUP_MEMBER) {
                WaittingDialog.endWaittingDialog();
                List<ChatGroupMember> dataList1 = (List<ChatGroupMember>) msg.obj;
                membersList.addAll(dataList1);
                groupBizVerticalAdapter.setData(membersList);
                hashMap = groupBizVerticalAdapter.getHashMap();
                Log.e("ADC", "能力传过的：" + membersList.size());

            } else if (msg.what == ADD_GROUP_MEMBER) {
                WaittingDialog.endWaittingDialog();
                List<ChatGroupMember> dataList = (List<ChatGroupMember>) msg.obj;
                // Ticks the checkbox of each chosen member that is also in the loaded list,
                // matched by memberID, and unticks the rest. Members with no bound checkbox are
                // skipped.
                HashMap<ChatGroupMember, CompoundButton> boxes = new HashMap<>(hashMap);
                for (ChatGroupMember m : membersList) {
                    boolean chosen = false;
                    for (ChatGroupMember mChatGroupMember : dataList) {
                        if (m.memberID == mChatGroupMember.memberID) {
                            chosen = true;
                        }
                    }
                    if (boxes.get(m) != null) {
                        boxes.get(m).setChecked(chosen);
                    }
                }
                // The chooser returns the whole pick, so the old selection is replaced instead of
                // merged. This follows the checkbox changes, whose listener edits the selection.
                selectedMembersList.clear();
                selectedMembersList.addAll(dataList);
                // The grid now shows this activity's list object, so later edits to it appear on
                // the next notify.
                groupBizHorizontalAdapter.setData(selectedMembersList);
                // The chooser result is never empty here (cancel is filtered out in
                // addGroupMember), so this branch only ever enables the button.
                if (selectedMembersList != null && selectedMembersList.size() != 0) {
                    mLinearSelected.setVisibility(View.VISIBLE);
                    mButtonCreate.setEnabled(true);
                    mButtonCreate.setBackgroundResource(R.drawable.common_button);
                }
            } else if (msg.what == HANDLE_EVENT_CREATE_DISCUSS) {
                WaittingDialog.endWaittingDialog();
                // arg1 carries the return code of createBizChatGroup and obj the group placed in
                // the ObjectHolder.
                int retCode = msg.arg1;
                ChatGroup chatgroup = (ChatGroup) msg.obj;
                com.lorretec.common.log.Log.error("BaseActivity", "创建群组  retCode >> " + retCode);
                // Code 0: opens a group chat session, starts KKChatPlugActivity with its local
                // session id, finishes this screen and broadcasts the new group id.
                if (retCode == 0) {
                    ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, chatgroup.id, chatgroup.name, false);
                    Intent intent = new Intent(CreateGroupBizPluginActivity.this, KKChatPlugActivity.class);
                    intent.putExtra("sessionID", session.localSessionId);
                    startActivity(intent);
                    finish();
                    sentCreateBizGroup(chatgroup.id);

                } else if (retCode == 114) {
                    CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_group_name_length_over));
                } else if (retCode == 323) {
                    CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_group_member_over));
                } else if (retCode == 620) {
                    String tip = getResources().getString(R.string.m01_str_chat_biz_group_tip);
                    final CenterWindowTips alertView = new CenterWindowTips((Activity) (context));
                    alertView.setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title));
                    alertView.setTitleGravity(Gravity.LEFT);
                    alertView.setContentStr(tip);
                    alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    alertView.setType(3);
                    alertView.show();

                    countDownTimer = new CountDownTimer(3000, 10) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            alertView.hide();
                            ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, chatgroup.id, chatgroup.name, false);
                            Intent intent = new Intent(CreateGroupBizPluginActivity.this, KKChatPlugActivity.class);
                            intent.putExtra("sessionID", session.localSessionId);
                            startActivity(intent);
                            finish();
                            sentCreateBizGroup(chatgroup.id);
                        }
                    };
                    countDownTimer.start();


                } else if (retCode == 621) {
                    CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_biz_group_tip_error));
                } else {
                    CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_creat_group_error) + " retCode : " + retCode);
                }
            }
        }
    };
    public ChatGroupBizInfo groupBizInfo;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m02_selected_group_activity);
        // users is a comma-separated list of login names and must be present, since initData
        // splits it without a null check.
        this.users = getIntent().getStringExtra("users");
        this.groupName = getIntent().getStringExtra("groupName");
        this.creater = getIntent().getStringExtra("creater");
        this.user = getIntent().getStringExtra("user");
        groupBizInfo = (ChatGroupBizInfo) getIntent().getSerializableExtra("groupBizInfo");
        // The "user" extra is written into the biz info map, which createGroupBiz later sends as
        // group.bizInfo.
        groupBizInfo.bizDesc.put("user", user);
        // The views and adapters are created first because the INDATA_GROUP_MEMBER message calls
        // into groupBizVerticalAdapter.
        initView();
        initData();

    }

    private void initData() {

        // The dialog stays up until the INDATA_GROUP_MEMBER branch ends it.
        WaittingDialog.initWaittingDialog(this, "正在加载中，请稍候...");
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Arrays.asList is fixed-size, so the names are copied into an ArrayList before
                // remove, which would otherwise throw UnsupportedOperationException.
                List<String> mlist = Arrays.asList(users.split(","));
                List<String> messagehost = new ArrayList<>();
                messagehost.addAll(mlist);
                // Drops the current user's own login name (first match only). For "a,b,me" the
                // list becomes [a, b].
                messagehost.remove(UserManager.getInstance().getCurrUser().getUserName());
                List<String> list = new ArrayList<>();
                List<PersonInfo> persons = new ArrayList<>();
                // One slot per remaining name. Slots of names found locally stay null: with [a, b]
                // and only a known, loginName is [null, "b"] and list is [b].
                String[] loginName = new String[messagehost.size()];
                for (int i = 0; i < messagehost.size(); i++) {
                    PersonInfo personInfo = ContactModule.getInstance().getPersonByLoginName(messagehost.get(i));
                    if (personInfo == null) {
                        loginName[i] = messagehost.get(i);
                        list.add(messagehost.get(i));
                    } else {
                        persons.add(personInfo);
                    }
                }
                if (list.size() > 0) {
                    //同步成功
                    if (ContactNetAccess.getInstance().syncPersonByLoginName(loginName) == 0) {
                        for (String loginName2 : list) {
                            //再次获取用户信息
                            PersonInfo personInfo = ContactModule.getInstance().getPersonByLoginName(loginName2);
                            if (personInfo != null) {
                                persons.add(personInfo);
                            }
                        }
                    }
                }
                // Locally found people come first, then synced ones. Each becomes a USER-role
                // PERSON member with groupID 0.
                List<ChatGroupMember> members = new ArrayList<>();
                for (PersonInfo personInfo : persons) {
                    ChatGroupMember mem = new ChatGroupMember();
                    mem.memberID = personInfo.userID;
                    mem.name = personInfo.userName;
                    mem.groupID = 0;
                    mem.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                    mem.role = ChatGroupMember.ChatGroupMemberRole.USER;
                    members.add(mem);
                }

                // The views are updated by the handler on the main thread, not from this worker.
                Message msg = innerHandler.obtainMessage();
                msg.what = INDATA_GROUP_MEMBER;
                msg.obj = members;
                innerHandler.sendMessage(msg);

            }
        }).start();
    }

    private void initView() {
        setTitleName(getResources().getString(R.string.m03_biz_group_communication_member));
        mLinearSelected = (LinearLayout) findViewById(R.id.linear_selected);
        mSelectAdd = (LinearLayout) findViewById(R.id.select_add);
        mRclHorizontal = (RecyclerView) findViewById(R.id.recycler_select_horizontal);
        mRclVertical = (RecyclerView) findViewById(R.id.recycler_select_vertical);
        mButtonCreate = (Button) findViewById(R.id.button_create);
        mButtonCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createGroupBiz();
            }
        });
        mSelectAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addGroupMember();
            }
        });
        // Create starts disabled, and selection callbacks enable it only while at least one member
        // is chosen.
        mButtonCreate.setEnabled(false);
        mButtonCreate.setBackgroundResource(R.drawable.common_button_shape_not_enable);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRclVertical.setLayoutManager(linearLayoutManager);
        mRclVertical.setNestedScrollingEnabled(false);
        mRclVertical.setHasFixedSize(true);
        mRclVertical.setNestedScrollingEnabled(false);
        groupBizVerticalAdapter = new GroupBizVerticalAdapter(this);
        // The vertical adapter is given the same selection list object that this activity edits.
        groupBizVerticalAdapter.setCheckedMembers(selectedMembersList);
        mRclVertical.setAdapter(groupBizVerticalAdapter);
        groupBizHorizontalAdapter = new GroupBizHorizontalAdapter(this);
        mRclHorizontal.setAdapter(groupBizHorizontalAdapter);
        // Selected members are shown five per row.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 5);
        mRclHorizontal.setLayoutManager(gridLayoutManager1);
        mRclHorizontal.setNestedScrollingEnabled(false);
        mRclHorizontal.setHasFixedSize(true);
        mRclHorizontal.setNestedScrollingEnabled(false);
        // Deleting in the grid unticks the matching rows in the vertical list, removes the member
        // and disables create once the selection is empty.
        groupBizHorizontalAdapter.setOnItemClickListener(new GroupBizHorizontalAdapter.OnItemClickListener() {
            @Override
            public void delete(int position) {
                ChatGroupMember mChatGroupMember = selectedMembersList.get(position);
                for (ChatGroupMember m : membersList) {
                    // A member listed twice gets each of its checkboxes unticked.
                    if (mChatGroupMember.memberID == m.memberID && hashMap.get(m) != null) {
                        hashMap.get(m).setChecked(false);
                    }
                }
                // Removes by object; the checkbox listener may already have removed it.
                selectedMembersList.remove(mChatGroupMember);
                groupBizHorizontalAdapter.notifyDataSetChanged();

                if (selectedMembersList != null && selectedMembersList.size() == 0) {
                    mLinearSelected.setVisibility(View.GONE);
                    selectedMembersList.clear();
                    mButtonCreate.setEnabled(false);
                    mButtonCreate.setBackgroundResource(R.drawable.common_button_shape_not_enable);
                }
            }
        });
        groupBizVerticalAdapter.setOnItemClickListener(new GroupBizVerticalAdapter.OnItemClickListener() {
            @Override
            public void isChecked(CompoundButton buttonView, ChatGroupMember mChatGroupMember, boolean isChecked) {
                if (isChecked) {
                    selectedMembersList.add(mChatGroupMember);
                } else {
                    selectedMembersList.remove(mChatGroupMember);
                }
                groupBizHorizontalAdapter.setData(selectedMembersList);
                if (selectedMembersList != null && selectedMembersList.size() != 0) {
                    mLinearSelected.setVisibility(View.VISIBLE);
                    mButtonCreate.setEnabled(true);
                    mButtonCreate.setBackgroundResource(R.drawable.common_button);
                } else {
                    mLinearSelected.setVisibility(View.GONE);
                    selectedMembersList.clear();
                    // Emptying the selection also clears the checkbox map, so later lookups in
                    // delete and ADD_GROUP_MEMBER find no checkbox until the map is replaced.
                    hashMap.clear();
                    mButtonCreate.setEnabled(false);
                    mButtonCreate.setBackgroundResource(R.drawable.common_button_shape_not_enable);
                }
            }
        });

    }

    private void createGroupBiz() {
        // Without a network no dialog or thread starts; only a toast is shown.
        if (!NetworkUtil.CheckNetWork(this.context)) {
            CustemToast.showToast(this, getResources().getString(R.string.m01_error_network));
            return;
        }
        WaittingDialog.initWaittingDialog(context, getResources().getString(R.string.m01_str_chat_creat_group));
        // The snapshot keeps the worker independent of later UI edits and keeps the added ADMIN
        // entry out of the on-screen selection.
        final List<ChatGroupMember> members = new ArrayList<>(selectedMembersList);
        new Thread() {

            @Override
            public void run() {
                ChatGroup group = new ChatGroup();
                ObjectHolder holder = new ObjectHolder();
                boolean hasMember = false;
                ChatGroupMember me = new ChatGroupMember();
                // Checks whether the creater extra matches a selected member's name. If it does,
                // the creator id and name come from the contact with that login name and stay
                // unset when none is found; otherwise the current user is the creator.
                for (ChatGroupMember bean : members) {
                    if (bean.name.equals(creater)) {
                        hasMember = true;
                        break;
                    }
                }
                if (!hasMember) {
                    group.createrID = UserManager.getInstance().getCurrUser().getUserId();
                    group.createName = UserManager.getInstance().getCurrUser().getUserRealName();

                } else {
                    PersonInfo person = ContactModule.getInstance().getPersonByLoginName(creater);
                    if (person != null) {
                        group.createrID = person.userID;
                        group.createName = person.userName;
                    }
                }

                me.memberID = UserManager.getInstance().getCurrUser().getUserId();
                me.name = UserManager.getInstance().getCurrUser().getUserRealName();
                me.groupID = 0;
                me.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                me.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
                // Adds the current user as ADMIN to this attempt's copy of the selection list.
                members.add(me);
                group.name = groupName;
                group.type = ChatGroup.ChatGroupType.GROUP;
                group.groupSubType = 1;
                group.bizInfo = groupBizInfo;
                // On return, holder.value holds the created group that the handler's success path
                // uses.
                int retCode = ChatGroupModule.getInstance().createBizChatGroup(group, members, holder);
                Message msg = innerHandler.obtainMessage();
                msg.what = HANDLE_EVENT_CREATE_DISCUSS;
                msg.arg1 = retCode;
                msg.obj = holder.value;

                // Posted 500 ms late rather than at once; the handler ends the waiting dialog.
                innerHandler.sendMessageDelayed(msg, 500L);

            }

        }.start();
    }

    /***
     *  讨论组邀请添加成员
     */
    private void addGroupMember() {

        //当前选中的成员不包含自己
        ArrayList<ChatGroupMember> excludes = ChooseUtil.getInstance().excludeSelf();
        // 被选择过滤的人
        ArrayList<ChatGroupMember> filterPersons = new ArrayList<ChatGroupMember>();
        // 所有被过滤的人
        filterPersons.addAll(selectedMembersList);
        // 启动选择控件
        ChooseUtil.getInstance().choose(this, filterPersons, excludes, false, false, false);
        // 设置选择控件的选择结果回调
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {

            @Override
            public void onChooseResult(final List<ChatGroupMember> result) {
                // The callback unregisters itself on its first result, so repeated taps on add do
                // not leave several callbacks firing.
                ChooseUtil.getInstance().removeCallBack(this);
                if (result == null || result.size() == 0) {
                    // 用户仅取消

                } else {
                    WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m02_str_chat_add_discuss_member));

                    // The thread only posts the result, and the handler branch does the work on
                    // the main thread.
                    new Thread() {
                        @Override
                        public void run() {

                            Message msg = innerHandler.obtainMessage();
                            msg.what = ADD_GROUP_MEMBER;
                            msg.obj = result;
                            innerHandler.sendMessage(msg);

                        }
                    }.start();

                }

            }

        });

    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        sentCreateBizGroup(0);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sentCreateBizGroup(0);
            finish();
        }
        return false;
    }

    private void sentCreateBizGroup(int gropId) {
        EWeixinBroadcastSender.getInstance().sentCreateBizGroup(gropId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
