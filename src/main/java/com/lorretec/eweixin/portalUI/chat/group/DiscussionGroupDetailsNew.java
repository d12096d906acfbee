/*
 * Shows one discussion group and lets the user rename it, mute it, pin its session, quit it and
 * change its members. onCreate loads the group from ChatGroupModule and the session from
 * ChatModule, and closes the page if the group is unknown. Each action checks the connection,
 * shows a waiting dialog and calls the module on a worker thread. The result code comes back
 * through the handler as arg1, where 0 means success; the handler closes the dialog and updates
 * the views. Member syncs and local group broadcasts both end in refresh(), which redraws
 * everything from the module's cached data.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * 讨论组详情：成员网格（添加成员；创建者可删除成员）、讨论组名称（可修改）、消息免打扰、会话置顶、退出讨论组。
 * extras：groupID、localSessionID。
 * 成员网格由 {@link DiscussDetailsAdapter} 显示，它把添加结果以 what=9、删除结果以 what=14（obj 为成员选择页）发回本页。
 */
public class DiscussionGroupDetailsNew extends TitleManageActivity {

    private static final String TAG = "DiscussionGroupDetailsNew";

    /**
     * Handler message codes. The member grid adapter posts 9 and 14 itself, so those two must keep
     * the values the adapter sends.
     */
    private static final int ADD_MEMBER_RESULT = 9;
    private static final int REMOVE_MEMBER_RESULT = 14;
    private static final int SYNC_MEMBER_OVER = 20;
    private static final int MODIFY_NAME_RESULT = 21;
    private static final int MSG_NOTIFY_RESULT = 22;
    private static final int SET_TOP_RESULT = 23;
    private static final int QUIT_RESULT = 24;

    private int groupID;
    private String sessionID;
    private ChatGroup chatGroup;
    private ChatSession session;

    private DiscussDetailsAdapter adapter;
    private TextView nameView;
    private TextView memberCountView;
    private CheckBox notifyBox;
    private CheckBox setTopBox;
    /**
     * The new name being sent; rename() stores it before starting the worker thread that reads it.
     */
    private String pendingName;
    private InnerReceiver receiver;

    /**
     * Built on the main thread, so every result a worker thread posts is handled on the UI thread;
     * arg1 always carries the module's return code.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_MEMBER_RESULT:
                    WaittingDialog.endWaittingDialog();
                    if (msg.arg1 == 0) {
                        // Success triggers a fresh member sync instead of a local update; the
                        // views are redrawn when SYNC_MEMBER_OVER arrives.
                        syncMembers();
                    } else if (msg.arg1 == 323) {
                        // Code 323 gets its own message; any other nonzero code shows the generic
                        // error text with the code appended.
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_discuss_group_member_over));
                    } else {
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_creat_discuss_group_error) + msg.arg1);
                    }
                    break;
                case REMOVE_MEMBER_RESULT: {
                    WaittingDialog.endWaittingDialog();
                    // obj is the member picker page, so success can close it and a failure toast
                    // appears on that page rather than on this one.
                    ChatGroupMemberListActivity picker = (ChatGroupMemberListActivity) msg.obj;
                    if (msg.arg1 == 0) {
                        picker.notifyClose();
                        syncMembers();
                    } else {
                        CustemToast.showToast(picker, getResources().getString(R.string.m02_str_chat_discuss_move_member_fail) + msg.arg1);
                    }
                    break;
                }
                case SYNC_MEMBER_OVER:
                    refresh();
                    break;
                case MODIFY_NAME_RESULT:
                    WaittingDialog.endWaittingDialog();
                    if (msg.arg1 == 0) {
                        chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
                        refresh();
                    } else {
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_discuss_modify_name_fail));
                    }
                    break;
                case MSG_NOTIFY_RESULT:
                    WaittingDialog.endWaittingDialog();
                    if (msg.arg1 != 0) {
                        // The box already shows the user's new choice, so a failure flips it back
                        // to the state that was actually saved.
                        notifyBox.setChecked(!notifyBox.isChecked());
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_group_saving_fail));
                    }
                    break;
                case SET_TOP_RESULT:
                    WaittingDialog.endWaittingDialog();
                    // The session is read again to pick up the changed top time; the toast text
                    // and the box both follow that stored value on success and on failure.
                    session = ChatModule.getInstance().getChatSession(sessionID);
                    if (msg.arg1 == 0) {
                        CustemToast.showToast(context, getResources().getString(session.setSessionTopTime == 0
                                ? R.string.m02_str_already_unset_top : R.string.m02_str_already_set_top));
                    } else {
                        CustemToast.showToast(context, getResources().getString(R.string.m02_communicate_failed) + " retCode : " + msg.arg1);
                    }
                    setTopBox.setChecked(session.setSessionTopTime != 0);
                    break;
                case QUIT_RESULT:
                    WaittingDialog.endWaittingDialog();
                    if (msg.arg1 == 0) {
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_group_exit_succ));
                        ActivityManager.getInstance().backToSecond();
                    } else {
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_group_exit_fail));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_discussiongroup_info_new);
        // A missing extra gives group 0, which normally finds no group, so the page closes below.
        groupID = getIntent().getIntExtra("groupID", 0);
        sessionID = getIntent().getStringExtra("localSessionID");
        chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
        if (chatGroup == null) {
            finish();
            return;
        }
        // Without a session id from the caller, one is looked up from the Discuss type and the
        // group id.
        if (sessionID == null) {
            sessionID = ChatModule.getInstance().getLocalSessionId(com.lorretec.eweixin.portal.chat.EMessageSessionType.Discuss, groupID);
        }
        session = ChatModule.getInstance().getChatSession(sessionID);

        GridView grid = (GridView) findViewById(R.id.discuss_member);
        adapter = new DiscussDetailsAdapter(this, chatGroup, handler);
        grid.setAdapter(adapter);
        nameView = (TextView) findViewById(R.id.discussiongroup_create_name);
        memberCountView = (TextView) findViewById(R.id.discuss_member_count);
        notifyBox = (CheckBox) findViewById(R.id.discussingroup_message_no_notice);
        setTopBox = (CheckBox) findViewById(R.id.discussingroup_set_top);

        findViewById(R.id.discuss_name_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });
        // If the session is missing, both boxes keep their layout defaults, and any toggle is
        // undone in setMsgNotifyOff or setTop.
        if (session != null) {
            notifyBox.setChecked(session.mobileMsgNotifyOff);
            setTopBox.setChecked(session.setSessionTopTime != 0);
        }
        notifyBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a real touch saves; the handler and the revert paths call setChecked
                // themselves, and without this check those calls would start new saves.
                if (buttonView.isPressed()) {
                    setMsgNotifyOff(isChecked);
                }
            }
        });
        setTopBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    setTop();
                }
            }
        });
        findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        });

        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.chatGroup.person.change");
        filter.addAction("kk.chatGroup.info.change");
        // Registered for the page's lifetime and removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // Cached data is shown at once; the sync then refreshes the page again when it finishes.
        refresh();
        syncMembers();
    }

    /**
     * 成员网格中删除图标被点：打开成员选择页选择要移出的成员（由成员网格登记的回调处理）
     */
    public void onMemberRemoveClick() {
        adapter.new OnDeleteIconListener().onClick(null);
    }

    /**
     * Reads the group again on every call; if it is no longer cached, the views keep their old
     * contents.
     */
    private void refresh() {
        chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
        if (chatGroup == null) {
            return;
        }
        // The name view gets the text after FaceModule conversion, while the title gets the raw
        // name, with null shown as an empty string.
        nameView.setText(FaceModule.convertStringNew(this, chatGroup.name));
        setTitleName(chatGroup.name == null ? "" : chatGroup.name);
        memberCountView.setText(String.valueOf(ChatGroupModule.getInstance().getChatGroupPersonCount(groupID)));
        adapter.setDataChange(ChatGroupModule.getInstance().getChatGroupMember(groupID));
    }

    /**
     * Syncs the members and then the persons, in that order, on a worker thread.
     */
    private void syncMembers() {
        new Thread() {
            @Override
            public void run() {
                try {
                    ChatGroupModule.getInstance().syncChatGroupMember(groupID);
                    ChatGroupModule.getInstance().syncChatGroupPerson(groupID);
                } catch (Exception e) {
                    // A failed sync is only logged. SYNC_MEMBER_OVER is still sent, so the page
                    // redraws from whatever the cache holds.
                    Log.error(TAG, "sync discuss member failed", e);
                }
                handler.sendEmptyMessage(SYNC_MEMBER_OVER);
            }
        }.start();
    }

    private boolean checkConnected() {
        // Only the CONNECT state counts as online; any other state shows the no-network toast and
        // returns false.
        if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            CustemToast.showToast(this, getResources().getString(R.string.m02_kk_chat_non_network));
            return false;
        }
        return true;
    }

    private void showRenameDialog() {
        final EditText edit = new EditText(this);
        edit.setSingleLine();
        edit.setText(chatGroup.name);
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.m02_str_chat_discuss_name))
                .setView(edit)
                .setPositiveButton(getResources().getString(R.string.m07_record_action_dialog_button_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed first, so a name of only spaces counts as empty. The
                        // dialog still closes after the toast.
                        String name = edit.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_discuss_name_cannot_null));
                            return;
                        }
                        // Nothing is sent when the name is unchanged or the device is offline.
                        if (!name.equals(chatGroup.name) && checkConnected()) {
                            rename(name);
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.m07_record_action_dialog_button_cancel), null)
                .show();
    }

    private void rename(final String name) {
        pendingName = name;
        WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m02_str_chat_discuss_modifying_name));
        new Thread() {
            @Override
            public void run() {
                int ret = ChatGroupModule.getInstance().modifyChatGroupName(groupID, pendingName);
                handler.sendMessage(handler.obtainMessage(MODIFY_NAME_RESULT, ret, 0));
            }
        }.start();
    }

    private void setMsgNotifyOff(final boolean off) {
        if (!checkConnected() || session == null) {
            // The box already shows the new value, so a refused request sets it back to !off.
            notifyBox.setChecked(!off);
            return;
        }
        WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m02_str_chat_discuss_saving));
        new Thread() {
            @Override
            public void run() {
                int ret = ChatModule.getInstance().setSessionMsgNotifyOff(session.localSessionId, session.serverSessionId, off);
                handler.sendMessage(handler.obtainMessage(MSG_NOTIFY_RESULT, ret, 0));
            }
        }.start();
    }

    private void setTop() {
        if (!checkConnected() || session == null) {
            // Returns the box to the stored top state; with no session it is left unchecked.
            setTopBox.setChecked(session != null && session.setSessionTopTime != 0);
            return;
        }
        WaittingDialog.initWaittingDialog(this, getResources().getString(session.setSessionTopTime != 0
                ? R.string.m02_str_unseting_top : R.string.m02_str_seting_top));
        new Thread() {
            @Override
            public void run() {
                // The direction comes from the stored top time: 0 means not pinned, so pin it; any
                // other value means cancel the pin.
                int ret = session.setSessionTopTime == 0
                        ? ChatModule.getInstance().setSessionTop(session.localSessionId, session.serverSessionId)
                        : ChatModule.getInstance().cancelSessionTop(session.localSessionId, session.serverSessionId);
                handler.sendMessage(handler.obtainMessage(SET_TOP_RESULT, ret, 0));
            }
        }.start();
    }

    private void quit() {
        // When offline, only the toast from checkConnected appears; there is no control to reset.
        if (!checkConnected()) {
            return;
        }
        WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m02_str_chat_group_exiting));
        new Thread() {
            @Override
            public void run() {
                int ret = ChatGroupModule.getInstance().quitChatGroup(groupID);
                handler.sendMessage(handler.obtainMessage(QUIT_RESULT, ret, 0));
            }
        }.start();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // finish() is called after the base back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        // Drops result messages that are already queued, so they are not handled after the page is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // A broadcast without a group id falls back to this page's id and always refreshes.
            // With groupID 7, a broadcast for group 9 is ignored and one for group 7 refreshes.
            int changedGroupId = intent.getIntExtra("kk.chatGroup.groupID", groupID);
            if (changedGroupId == groupID) {
                refresh();
            }
        }
    }
}
