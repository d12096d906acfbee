/*
 * Creates a group chat. The title bar's plus action checks the name, the chosen members and the
 * connection, creates the group on a background thread and reports back through handler.
 * ChooseUtil fills the member list through a one-shot callback, and the names are shown joined by
 * commas. On success the handler starts a group session, opens the message screen and closes this
 * one; the known error codes each show their own toast.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorretec.common.ObjectHolder;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建群：填写群名称、从通讯录选择成员（人员或部门），创建者自动作为管理员加入。
 * 创建成功后进入该群的聊天页。
 */
public class CreateGroupActivity extends TitleManageActivity {

    /**
     * The only message type the worker thread posts. arg1 carries the return code and obj carries
     * whatever the holder returned.
     */
    private static final int CREATE_RESULT = 1;

    private EditText nameEdit;
    private TextView membersView;
    private final ArrayList<ChatGroupMember> chosen = new ArrayList<ChatGroupMember>();

    /**
     * Created as the activity is constructed on the main thread, so handleMessage runs there and
     * can touch views and start activities.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != CREATE_RESULT) {
                return;
            }
            // The waiting dialog opened in onClickPlusIcon is closed for every outcome before the
            // result is checked.
            WaittingDialog.endWaittingDialog();
            int retCode = msg.arg1;
            // Success needs both a zero code and a ChatGroup object. A zero code with no group
            // falls through to the generic error toast with code 0.
            if (retCode == 0 && msg.obj instanceof ChatGroup) {
                ChatGroup group = (ChatGroup) msg.obj;
                // The session's localSessionId is what the message screen receives as its
                // sessionID extra.
                ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, group.id, group.name, false);
                Intent intent = new Intent(context, KKChatMessageActivity.class);
                intent.putExtra("sessionID", session.localSessionId);
                startActivity(intent);
                finish();
            } else if (retCode == 114) {
                // The 114 toast is the group-name-too-long message, the 323 toast below is the
                // too-many-members message, and any other code is appended to the generic error
                // text.
                CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_group_name_length_over));
            } else if (retCode == 323) {
                CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_group_member_over));
            } else {
                CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_creat_discuss_group_error) + retCode);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m02_create_group_activity);
        setTitleName(getResources().getString(R.string.m02_create_group_title));
        setPlusIconText(getResources().getString(R.string.m07_record_action_dialog_button_sure));

        nameEdit = (EditText) findViewById(R.id.group_name_edit);
        membersView = (TextView) findViewById(R.id.group_members);
        findViewById(R.id.group_members_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMembers();
            }
        });
        // Shows the hint text until members are chosen.
        refreshMembers();
    }

    private void chooseMembers() {
        // The callback removes itself on its first result, so each chooseMembers call is handled
        // once and no old callback stays registered on the ChooseUtil singleton.
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> list) {
                ChooseUtil.getInstance().removeCallBack(this);
                // A new result replaces the whole selection rather than adding to it.
                chosen.clear();
                if (list != null) {
                    for (ChatGroupMember m : list) {
                        // The current user is dropped as a person because onClickPlusIcon always
                        // adds them as admin; keeping them here would add them twice.
                        if (!(m.type == ChatGroupMember.ChatGroupMemberType.PERSON
                                && m.memberID == UserManager.getInstance().getCurrUserID())) {
                            chosen.add(m);
                        }
                    }
                }
                refreshMembers();
            }
        });
        // A copy of the current selection is passed, so changes to that list do not change chosen
        // itself.
        ChooseUtil.getInstance().choose(this, new ArrayList<ChatGroupMember>(chosen), false, false, true);
    }

    private void refreshMembers() {
        if (chosen.isEmpty()) {
            membersView.setText(getResources().getString(R.string.m02_create_group_select_hint));
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chosen.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(chosen.get(i).getNameN18i());
        }
        membersView.setText(sb.toString());
    }

    @Override
    protected void onClickPlusIcon() {
        super.onClickPlusIcon();
        // Trimmed, so a name made only of spaces counts as empty.
        final String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CustemToast.showToast(this, getResources().getString(R.string.m02_str_chat_discuss_name_cannot_null));
            return;
        }
        if (chosen.isEmpty()) {
            CustemToast.showToast(this, getResources().getString(R.string.m02_create_group_select_hint));
            return;
        }
        // Checked before the waiting dialog appears, so no create request starts without a command
        // connection.
        if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            CustemToast.showToast(this, getResources().getString(R.string.m02_kk_chat_non_network));
            return;
        }
        WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m02_str_chat_discuss_creating));
        // createChatGroup runs off the main thread, and only the handler touches the UI after it.
        new Thread() {
            @Override
            public void run() {
                // The worker builds its own list from chosen plus the creator, so chosen itself is
                // not changed.
                List<ChatGroupMember> members = new ArrayList<ChatGroupMember>(chosen);
                ChatGroupMember self = new ChatGroupMember();
                self.memberID = UserManager.getInstance().getCurrUserID();
                self.name = UserManager.getInstance().getCurrUser().getUserRealName();
                // The creator joins as an admin person, and the group's createrID and createName
                // are taken from this same entry.
                self.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
                self.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                members.add(self);

                ChatGroup group = new ChatGroup();
                group.name = name;
                group.type = ChatGroup.ChatGroupType.GROUP;
                group.createrID = self.memberID;
                group.createName = self.name;
                ObjectHolder holder = new ObjectHolder();
                int ret = ChatGroupModule.getInstance().createChatGroup(group, members, holder, 1);
                // The return code and holder.value go to the handler as arg1 and obj.
                handler.sendMessage(handler.obtainMessage(CREATE_RESULT, ret, 0, holder.value));
            }
        }.start();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // Closes without creating anything, and the chosen members are not kept.
        finish();
    }
}
