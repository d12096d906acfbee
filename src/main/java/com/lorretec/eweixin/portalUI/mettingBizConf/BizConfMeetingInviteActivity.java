/*
 * Screen without a layout of its own that starts a video-meeting invite and reports the outcome.
 * onCreate asks the factory for an IVideoMeeting, shows a waiting dialog and hands the handler to
 * inviteDataInfo. Results come back as handler messages: what selects the toast, and arg1 carries
 * a code or a limit. Every message ends the dialog and finishes the activity, so one reply closes
 * the screen.
 */
package com.lorretec.eweixin.portalUI.mettingBizConf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lorretec.easymi.was.plugin.meeting.IVideoMeeting;
import com.lorretec.easymi.was.plugin.meeting.VideoMeetFactory;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.HashMap;

public class BizConfMeetingInviteActivity extends Activity {

    public final String TAG = BizConfMeetingInviteActivity.class.getSimpleName();
    private IVideoMeeting videoMeeting;
    //申请会议状态
    public final static int CONF_STATUS = 1;
    //申请会议失败
    public final static int CONF_ERROR = 2;
    //邀请结果
    public final static int CONF_INVITE = 3;
    //添加用户数据为空
    public final static int CONF_NO_INVITE = 4;
    //本次添加人数超过最大值 限制
    public final static int CONF_MAX_INVITE = 5;

    /**
     * The handler is bound to the main thread that created it, so the meeting code can post from
     * any thread. CONF_NO_INVITE and unknown codes match no case, yet they still end the dialog
     * and finish.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WaittingDialog.endWaittingDialog();
            switch (msg.what) {
                case CONF_STATUS:
                    CustemToast.showToast(BizConfMeetingInviteActivity.this, BizConfMeetingInviteActivity.this.getResources().getString(R.string.add_fail) + "(" + msg.arg1 + ")");
                    break;
                case CONF_ERROR:
                    int reason1 = msg.arg1;
                    CustemToast.showToast(BizConfMeetingInviteActivity.this, BizConfMeetingInviteActivity.this.getResources().getString(R.string.add_fail) + "(sendMsg:" + reason1 + ")");
                    break;
                case CONF_INVITE:
                    int reason = msg.arg1;
                    // An arg1 of 0 means the invite succeeded. Any other value is appended to the
                    // failure text; for example, 7 shows add_fail followed by (sendMsg:7).
                    if (msg.arg1 == 0) {
                        CustemToast.showToast(BizConfMeetingInviteActivity.this, BizConfMeetingInviteActivity.this.getResources().getString(R.string.invite_success));
                    } else {
                        CustemToast.showToast(BizConfMeetingInviteActivity.this, BizConfMeetingInviteActivity.this.getResources().getString(R.string.add_fail) + "(sendMsg:" + reason + ")");
                    }
                    break;
                case CONF_MAX_INVITE:
                    int max_value = msg.arg1;
                    // arg1 carries the limit, so 20 produces a toast saying the 20-person maximum
                    // was exceeded.
                    CustemToast.showToast(BizConfMeetingInviteActivity.this, "超出最大" + max_value + "人限制");
                    break;
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty parameter map is passed. If the factory returns null, no dialog opens and the
        // activity stays open with nothing to finish it.
        videoMeeting = VideoMeetFactory.getInstance().createVideoMeeting(new HashMap<String, String>(), this);
        if (videoMeeting == null)
            return;
        WaittingDialog.initWaittingDialog(this, "");// 创建对话框显示
        // The dialog must be shown before this call, because every reply message ends it.
        videoMeeting.inviteDataInfo(handler, this);
    }
}
