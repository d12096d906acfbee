/*
 * Binds group notifications to list rows and lets a reviewer approve or reject a join request.
 * getView works out whether the current user is the applicant, and from action_action whether the
 * request is still open. Only a non-applicant looking at an open request gets the agree and deny
 * buttons. Those buttons call handle, which checks the command connection and runs the approve or
 * reject call on a worker thread. The result is then posted back to dismiss the wait dialog,
 * report a non-zero result and ask the activity to reload.
 */
package com.lorretec.eweixin.portalUI.chatGroup.message;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.notify.bean.GroupNotifyInfo;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 群通知列表：入群申请（审核人可同意或拒绝）和申请结果。
 * 每行显示申请人头像、说明文字、申请附言和时间；处理后刷新通知列表。
 */
public class GroupMsgMangerAdapter extends BaseAdapter {

    private final Context context;
    private List<GroupNotifyInfo> data;
    private final GroupMsgMangerActvity activity;
    /**
     * Bound to the looper of the thread that constructs the adapter; handle posts its result
     * through it.
     */
    private final Handler handler = new Handler();
    /**
     * Formats month, day, hour and minute without a year, in the default time zone.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    public GroupMsgMangerAdapter(Context context, List<GroupNotifyInfo> data, GroupMsgMangerActvity activity) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getView never need a null check.
        this.data = data == null ? new ArrayList<GroupNotifyInfo>() : data;
        this.activity = activity;
    }

    public void setData(List<GroupNotifyInfo> data) {
        this.data = data == null ? new ArrayList<GroupNotifyInfo>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_msg_manager, parent, false);
        }
        final GroupNotifyInfo info = data.get(position);
        ImageView head = (ImageView) convertView.findViewById(R.id.notify_head);
        TextView title = (TextView) convertView.findViewById(R.id.notify_title);
        TextView comment = (TextView) convertView.findViewById(R.id.notify_comment);
        TextView time = (TextView) convertView.findViewById(R.id.notify_time);
        TextView agree = (TextView) convertView.findViewById(R.id.notify_agree);
        TextView deny = (TextView) convertView.findViewById(R.id.notify_deny);
        TextView state = (TextView) convertView.findViewById(R.id.notify_state);

        // Compares the current user id with the applicant id. This comparison alone picks the
        // title text and decides whether the buttons can show.
        boolean isApplicant = UserManager.getInstance().getCurrUserID() == info.content_joinUserId;
        // When getReqRsp is true the row shows the applicant's avatar; otherwise it shows the
        // actor's.
        int headUser = info.getReqRsp() ? info.content_joinUserId : info.action_actorId;
        String headName = info.getReqRsp() ? info.content_joinUserName : info.action_actorName;
        head.setImageBitmap(ContactModule.getInstance().getPersonIcon(headUser, headName));

        String text;
        // For the applicant, action 1 uses the failure text and action 2 the success text. Every
        // other case, including an applicant whose action is still 0, uses the applied-to-group
        // text built from the applicant and group names.
        if (isApplicant && info.action_action == 1) {
            text = info.content_groupName + " " + context.getResources().getString(R.string.m03_add_group_manager_rsp_your_apply_fail);
        } else if (isApplicant && info.action_action == 2) {
            text = info.content_groupName + " " + context.getResources().getString(R.string.m03_add_group_manager_rsp_your_apply_suc);
        } else {
            text = info.content_joinUserName + " "
                    + context.getResources().getString(R.string.m03_add_group_manager_apply_person_text) + " "
                    + info.content_groupName;
        }
        title.setText(text);
        comment.setText(info.content_joinComment);
        // An empty or null comment hides the line instead of leaving a blank gap.
        comment.setVisibility(TextUtils.isEmpty(info.content_joinComment) ? View.GONE : View.VISIBLE);
        // lastUpdate is in seconds. Multiplying by 1000L turns it into milliseconds using long
        // arithmetic; for example, 1,700,000,000 becomes 1,700,000,000,000, which would not fit in
        // an int.
        time.setText(sdf.format(new Date(info.lastUpdate * 1000L)));

        // 待审核：审核人看到同意/拒绝；已处理：显示结果和处理人
        boolean pending = !isApplicant && info.action_action == 0;
        agree.setVisibility(pending ? View.VISIBLE : View.GONE);
        deny.setVisibility(pending ? View.VISIBLE : View.GONE);
        state.setVisibility(pending ? View.GONE : View.VISIBLE);
        // Action 2 shows the agreed-by text and any other non-zero value the denied-by text, both
        // filled with action_actorName. Action 0 leaves the text empty, which is what an applicant
        // sees while the request is open.
        state.setText(info.action_action == 0 ? "" : context.getResources().getString(info.action_action == 2
                ? R.string.m03_add_group_manager_agreed_by : R.string.m03_add_group_manager_denied_by, info.action_actorName));
        // Listeners are rebound on every bind because rows are recycled; without this, a reused
        // row would act on the notification it showed before.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handle(info, true);
            }
        });
        deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handle(info, false);
            }
        });
        return convertView;
    }

    /**
     * 同意或拒绝入群申请，结束后刷新列表
     */
    private void handle(final GroupNotifyInfo info, final boolean agree) {
        // Without a command connection it only shows a toast: no dialog, no thread and no refresh.
        if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            CustemToast.showToast(context, context.getResources().getString(R.string.m03_add_group_no_network));
            return;
        }
        WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m02_communicating));
        new Thread() {
            @Override
            public void run() {
                // Runs off the main thread. 0 means success; any other value is appended to the
                // failure toast.
                final int ret = agree ? ChatGroupModule.getInstance().agreeApply(info.id, "", new HashMap<String, String>())
                        : ChatGroupModule.getInstance().denyApply(info.id, "", new HashMap<String, String>());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        WaittingDialog.endWaittingDialog();
                        if (ret != 0) {
                            CustemToast.showToast(context, context.getResources().getString(R.string.m03_add_group_fail) + ret);
                        }
                        // The activity reloads on success and on failure alike, so the row always
                        // reflects the reloaded data.
                        activity.refreshData();
                    }
                });
            }
        }.start();
    }
}
