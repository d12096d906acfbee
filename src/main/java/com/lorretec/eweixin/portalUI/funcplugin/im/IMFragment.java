/*
 * Shows the chat session list on the message tab and keeps it current. refreshSessions loads up to
 * SESSION_LIST_SHOW_COUNT sessions on a worker thread and posts them as LOAD_OVER to handler,
 * which fills the adapter, toggles the empty view and sums the unread counts into the tab badge. A
 * tap routes by session type to a service chat, a to-do screen, a web app or the normal chat.
 * Long-press actions run on a worker thread and report back through OPERATE_RESULT, which triggers
 * a reload. Local broadcasts and the tab becoming visible also reload, and the loading flag allows
 * only one load at a time.
 */
package com.lorretec.eweixin.portalUI.funcplugin.im;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部“消息”页签：会话列表（置顶在前，按最后活动时间排序，由 ChatModule 给出），
 * 点击进入聊天（工作号进入工作号聊天，待办类应用进入待办列表），长按可置顶/取消置顶或删除会话。
 * 会话或消息变化时刷新列表，并把未读总数（免打扰会话除外）显示在页签角标上。
 */
public class IMFragment extends BaseFragment {

    private static final String TAG = "IMFragment";

    /** 最多显示的会话数 */
    private static final int SESSION_LIST_SHOW_COUNT = 300;

    /**
     * Message codes for this fragment's handler, offset from HANDLE_MASK.
     */
    private static final int LOAD_OVER = HANDLE_MASK + 1;
    private static final int OPERATE_RESULT = HANDLE_MASK + 2;

    private View contentView;
    private ListView sessionListView;
    private View noMessageView;
    private IMSessioninfoAdaptor adapter;
    private SessionChangeReceiver receiver;
    /**
     * Cleared only in the LOAD_OVER branch, so a refresh requested while a load is running is
     * dropped, not queued.
     */
    private volatile boolean loading = false;

    /**
     * All adapter and view updates from the worker threads go through this handler.
     */
    private final Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == LOAD_OVER) {
                loading = false;
                // The list is never null, because the loader substitutes an empty list on failure.
                List<ChatSession> list = (List<ChatSession>) msg.obj;
                adapter.setDatas(list);
                noMessageView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                updateUnreadBadge(list);
            } else if (msg.what == OPERATE_RESULT) {
                // arg1 holds the return code. Any non-zero code shows a toast with the code
                // appended, and the list reloads either way.
                if (msg.arg1 != 0) {
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_communicate_failed) + " retCode : " + msg.arg1);
                }
                refreshSessions();
            }
        }
    };

    @Override
    public View initCustomView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.im_sessioninfo_fragment, null);
        sessionListView = (ListView) contentView.findViewById(R.id.session_list);
        noMessageView = contentView.findViewById(R.id.no_msg);
        adapter = new IMSessioninfoAdaptor(context, new ArrayList<ChatSession>());
        sessionListView.setAdapter(adapter);
        sessionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof ChatSession) {
                    openSession((ChatSession) item);
                }
            }
        });
        sessionListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof ChatSession) {
                    showSessionMenu((ChatSession) item);
                    return true;
                }
                return false;
            }
        });
        refreshSessions();
        return contentView;
    }

    /**
     * 后台读取会话列表后刷新
     */
    private void refreshSessions() {
        // A change that arrives during a load is skipped, so the list can lag until the next
        // trigger.
        if (loading) {
            return;
        }
        loading = true;
        new Thread() {
            @Override
            public void run() {
                List<ChatSession> list;
                try {
                    // Asks ChatModule for sessions starting at index 0, at most 300 of them.
                    list = ChatModule.getInstance().getSessionList(0, SESSION_LIST_SHOW_COUNT);
                } catch (Exception e) {
                    Log.error(TAG, "load session list failed", e);
                    // On failure an empty list is shown, which also brings up the no-message view
                    // and sets the badge to 0.
                    list = new ArrayList<ChatSession>();
                }
                handler.sendMessage(handler.obtainMessage(LOAD_OVER, list));
            }
        }.start();
    }

    private void updateUnreadBadge(List<ChatSession> list) {
        // Without a controller there is no badge to update.
        if (controller == null) {
            return;
        }
        int total = 0;
        for (ChatSession cs : list) {
            // The unread count is maxMessageIndex minus userReadIndex, so 12 and 9 give 3. Zero or
            // negative differences, and sessions with notifications off, add nothing.
            int unread = cs.maxMessageIndex - cs.userReadIndex;
            if (unread > 0 && !cs.mobileMsgNotifyOff) {
                total += unread;
            }
        }
        // The total is shown on this fragment's tab even when it is 0.
        controller.showNumberIcon(id, total);
    }

    /**
     * 进入会话
     */
    private void openSession(ChatSession session) {
        Intent intent;
        // Service sessions need the matching PublicSrv. If none is found, the tap does nothing.
        if (session.sessionType == EMessageSessionType.Service) {
            PublicSrv srv = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
            if (srv == null) {
                return;
            }
            intent = new Intent(context, KKPublicChatActivity.class);
            intent.putExtra("sessionID", session.localSessionId);
            intent.putExtra("SID", srv.sid);
            intent.putExtra("NAME", srv.name);
            intent.putExtra("DESCS", srv.descs);
            // The sessionType extra is the literal 3, and typeId repeats the sid.
            intent.putExtra("sessionType", 3);
            intent.putExtra("typeId", srv.sid);
            startActivity(intent);
            return;
        }
        if (session.sessionType == EMessageSessionType.App) {
            App app = AppModule.getInstance().getApp(session.typeId + "");
            // An app whose code starts with KK_AppMessage_Receiver is swapped for the app found by
            // getAppByReciver, if there is one, so the mode checks below use that app.
            if (app != null && app.getAppCode().startsWith("KK_AppMessage_Receiver")) {
                App realApp = AppModule.getInstance().getAppByReciver(app.getAppCode());
                if (realApp != null) {
                    app = realApp;
                }
            }
            if (app != null && app.getAppMode() == App.AppMode.TODO_LIST) {
                intent = new Intent(context, ToDoMainActivity.class);
                intent.putExtra("localSessionId", session.localSessionId);
                try {
                    intent.putExtra("appId", Integer.parseInt(app.getAppId()));
                } catch (NumberFormatException e) {
                    return;
                }
                startActivity(intent);
                return;
            } else if (app != null && app.getAppMode() == App.AppMode.TODO_URL) {
                Was.getInstance().loadApp(app.getAppId(), app.getTodoListUrl());
                return;
            }
        }
        // Every other case falls through to the normal chat screen, including App sessions with no
        // app found or another mode. That screen gets the unread count and the read index.
        intent = new Intent(context, KKChatMessageActivity.class);
        intent.putExtra("sessionID", session.localSessionId);
        intent.putExtra("unreadMsgCount", session.maxMessageIndex - session.userReadIndex);
        intent.putExtra("userReadIndex", session.userReadIndex);
        startActivity(intent);
    }

    /**
     * 长按会话：置顶/取消置顶、删除
     */
    private void showSessionMenu(final ChatSession session) {
        // The first item depends on setSessionTopTime: 0 means the session is not pinned, so
        // pinning is offered; any other value offers unpinning.
        final String topText = context.getResources().getString(session.setSessionTopTime == 0
                ? R.string.m02_str_seting_top : R.string.m02_str_unseting_top);
        final String deleteText = context.getResources().getString(R.string.m02_str_chat_del);
        new AlertDialog.Builder(context)
                .setItems(new String[]{topText, deleteText}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both actions need the command connection. Without it only a toast
                        // appears and nothing runs.
                        if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                            CustemToast.showToast(context, context.getResources().getString(R.string.m02_kk_chat_non_network));
                            return;
                        }
                        if (which == 0) {
                            toggleTop(session);
                        } else {
                            deleteSession(session);
                        }
                    }
                })
                .show();
    }

    private void toggleTop(final ChatSession session) {
        new Thread() {
            @Override
            public void run() {
                // Picks pin or unpin with the same setSessionTopTime test the menu used, and runs
                // it on this worker thread.
                int ret = session.setSessionTopTime == 0
                        ? ChatModule.getInstance().setSessionTop(session.localSessionId, session.serverSessionId)
                        : ChatModule.getInstance().cancelSessionTop(session.localSessionId, session.serverSessionId);
                handler.sendMessage(handler.obtainMessage(OPERATE_RESULT, ret, 0));
            }
        }.start();
    }

    private void deleteSession(final ChatSession session) {
        new Thread() {
            @Override
            public void run() {
                // The delete call's outcome is not read, so OPERATE_RESULT always reports 0 and no
                // failure toast appears.
                ChatModule.getInstance().deleteChatSession(session.localSessionId, session.serverSessionId);
                handler.sendMessage(handler.obtainMessage(OPERATE_RESULT, 0, 0));
            }
        }.start();
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return null;
    }

    @Override
    public void addNesseryEventListener() {
        // Any of these five actions triggers a reload, and the action itself is not inspected.
        receiver = new SessionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.session.change");
        filter.addAction("kk.message.change");
        filter.addAction("kk.chatGroup.info.change");
        filter.addAction("kk.connstate.change");
        filter.addAction("kk.refreshsessionnewcount.change");
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    public void removeNesseryEventListener() {
        // The null check lets this run more than once without unregistering twice.
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public boolean handleKeyBackEvent() {
        return false;
    }

    @Override
    public void onInteractActive(boolean show) {
        super.onInteractActive(show);
        // Reloads when the tab becomes visible, but only after initCustomView has created the
        // adapter.
        if (show && adapter != null) {
            refreshSessions();
        }
    }

    private class SessionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            refreshSessions();
        }
    }
}
