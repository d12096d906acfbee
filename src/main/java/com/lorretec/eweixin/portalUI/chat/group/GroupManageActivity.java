/*
 * Owner settings page for one group: it opens the admin list, transfers ownership through a
 * single-choice member picker, and toggles join verification and history for new members. Each
 * toggle wraps its module call in a Saver, which save() runs on a worker thread after a connection
 * check. The result comes back to the handler as SWITCH_RESULT. Ownership transfer uses a callback
 * registered once in CallbackCenter, which the member picker calls by id; the page unregisters it
 * in onDestroy. The transfer result comes back as TRANSFER_RESULT, with the picker page in obj.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.callback.CallbackCenter;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatgroupAdminListActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.List;

/**
 * 群管理（群主使用，extra "groupID"）：管理员设置、转让群主、入群验证、新成员可看历史消息。
 * 开关在后台保存，失败时恢复原状态。
 */
public class GroupManageActivity extends TitleManageActivity {

    private static final int SWITCH_RESULT = 1;
    private static final int TRANSFER_RESULT = 2;

    private int groupID;
    private CheckBox verifyBox;
    private CheckBox historyBox;
    /**
     * Id of the picker callback; it is null until the first transfer attempt and then reused for
     * later ones.
     */
    private String transferCallbackID;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message here follows a waiting dialog, so the dialog is always closed first.
            WaittingDialog.endWaittingDialog();
            if (msg.what == SWITCH_RESULT) {
                if (msg.arg1 != 0) {
                    CustemToast.showToast(context, getResources().getString(R.string.m02_l_group_set_fail));
                    // On failure, the boxes are reloaded from the cached group, which still holds
                    // the old values, so the user's toggle is undone.
                    refresh();
                } else {
                    CustemToast.showToast(context, getResources().getString(R.string.m02_l_group_set_suc));
                }
            } else if (msg.what == TRANSFER_RESULT) {
                // obj is the picker page from the callback, so it can be closed on success or show
                // the failure toast.
                ChatGroupMemberListActivity picker = (ChatGroupMemberListActivity) msg.obj;
                if (msg.arg1 == 0) {
                    picker.notifyClose();
                    CustemToast.showToast(context, getResources().getString(R.string.m02_l_group_set_suc));
                    // 已不是群主，不能再管理
                    finish();
                } else {
                    CustemToast.showToast(picker, getResources().getString(R.string.m02_l_group_set_fail) + msg.arg1);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_manage);
        setTitleName(getResources().getString(R.string.m02_l_group_ope_manage_admin));
        groupID = getIntent().getIntExtra("groupID", 0);

        verifyBox = (CheckBox) findViewById(R.id.group_verify_cb);
        historyBox = (CheckBox) findViewById(R.id.group_new_member_history_cb);

        findViewById(R.id.admin_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatgroupAdminListActivity.class);
                intent.putExtra("groupID", groupID);
                startActivity(intent);
            }
        });
        findViewById(R.id.group_transfer_owner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseNewOwner();
            }
        });
        verifyBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Only touches save; setChecked calls from refresh() would otherwise start saves
                // of their own.
                if (buttonView.isPressed()) {
                    save(new Saver() {
                        @Override
                        public int save() {
                            // isChecked is final so that the Saver can send it from the worker
                            // thread.
                            return ChatGroupModule.getInstance().modifyChatGroupVerification(groupID, isChecked);
                        }
                    });
                }
            }
        });
        historyBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                if (buttonView.isPressed()) {
                    save(new Saver() {
                        @Override
                        public int save() {
                            return ChatGroupModule.getInstance().modifyChatGroupNewMemberHistory(groupID, isChecked);
                        }
                    });
                }
            }
        });
        refresh();
    }

    /**
     * Sets both boxes from the cached group; if the group is missing, they keep their current
     * state.
     */
    private void refresh() {
        ChatGroup group = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
        if (group != null) {
            verifyBox.setChecked(group.getValidate());
            historyBox.setChecked(group.getAllowNewMemberHistory());
        }
    }

    /**
     * One save call whose int return code becomes arg1 of SWITCH_RESULT, where 0 means success.
     */
    private interface Saver {
        int save();
    }

    private boolean checkConnected() {
        // Only the CONNECT state counts as online.
        if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            CustemToast.showToast(this, getResources().getString(R.string.m02_kk_chat_non_network));
            return false;
        }
        return true;
    }

    private void save(final Saver saver) {
        if (!checkConnected()) {
            // Offline: the box already shows the new value, so reloading it from the cache
            // restores the saved state.
            refresh();
            return;
        }
        WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m02_str_chat_group_saving));
        new Thread() {
            @Override
            public void run() {
                // saver.save() runs on the worker thread, and its code is posted back to the main
                // thread.
                handler.sendMessage(handler.obtainMessage(SWITCH_RESULT, saver.save(), 0));
            }
        }.start();
    }

    /**
     * 从群成员中单选新群主
     */
    private void chooseNewOwner() {
        if (transferCallbackID == null) {
            // The callback is registered with a null first argument and kept until onDestroy, so
            // the picker can reach it by id while this page is alive.
            transferCallbackID = CallbackCenter.getInstance().register(null, new ChatGroupMemberListActivity.SelectCallback() {
                @Override
                public void onChooseResult(final ChatGroupMemberListActivity activity, String callbackID,
                                           List<ChatGroupMember> deptList, List<ChatGroupMember> personList) {
                    // With nothing picked, or when offline, nothing is sent and the picker stays
                    // open.
                    if (personList.isEmpty() || !checkConnected()) {
                        return;
                    }
                    // Single-choice mode, so only the first picked person is used.
                    final int newOwner = personList.get(0).memberID;
                    // The waiting dialog is shown on the picker page, because that page is in
                    // front.
                    WaittingDialog.initWaittingDialog(activity, getResources().getString(R.string.m02_str_chat_group_saving));
                    new Thread() {
                        @Override
                        public void run() {
                            int ret = ChatGroupModule.getInstance().transferGroupOwner(groupID, newOwner);
                            handler.sendMessage(handler.obtainMessage(TRANSFER_RESULT, ret, 0, activity));
                        }
                    }.start();
                }
            });
        }
        Intent intent = new Intent(this, ChatGroupMemberListActivity.class);
        intent.putExtra("groupID", groupID);
        intent.putExtra("title", getResources().getString(R.string.m02_group_transfer_owner_hint));
        // The picker hides the owner and departments and allows exactly one pick.
        intent.putExtra("canChooseOwner", false);
        intent.putExtra("excludeDepartment", true);
        intent.putExtra("chooseMode", ChatGroupMemberListActivity.CHOOSE_MODE_SINGLE);
        intent.putExtra("callbackID", transferCallbackID);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (transferCallbackID != null) {
            // Unregisters the callback so CallbackCenter no longer holds on to this page.
            CallbackCenter.getInstance().unregister(transferCallbackID);
        }
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }
}
