/*
 * Shows the help and feedback screen; its send button packs the client logs and mails them through
 * LogSendTask. sendLog checks the network first, then looks up the current user's record for the
 * mail subject, and only then starts the send, shows a short toast and opens a waiting dialog.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lorretec.common.log.LogSendTask;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * 帮助与反馈：把客户端日志、崩溃记录和数据库打包后通过邮件发给管理员
 * （与设置页长按“关于”相同，LogSendTask.sendBugToEmail）。
 */
public class FeedBackActivity extends TitleManageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back_layout);
        setTitleName(getResources().getString(R.string.m05_str_mysettingnormal_help_feedback));
        findViewById(R.id.feed_back_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLog();
            }
        });
    }

    /**
     * 发送日志邮件；无网络或无当前用户时不发送
     */
    private void sendLog() {
        if (!NetworkUtil.CheckNetWork(this)) {
            CustemToast.showToast(this, getResources().getString(R.string.m01_net_state_no_connection));
            return;
        }
        PersonInfo user = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        // Without a person record for the current user, nothing is sent and no message is shown.
        if (user == null) {
            return;
        }
        // The mail subject is the feedback title string formatted with the user's display name.
        new LogSendTask().sendBugToEmail(this, getString(R.string.m05_str_feedback_mail_title, user.getNameN18i()));
        Toast.makeText(this, getResources().getString(R.string.try_send_log), Toast.LENGTH_SHORT).show();
        WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.sending_log));
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // Finishes after the base back handling, so the back button always leaves this screen.
        finish();
    }
}
