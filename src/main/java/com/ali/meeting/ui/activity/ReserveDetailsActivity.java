/*
 * Shows one scheduled meeting, passed in the launching Intent under "meetingInfo", refreshes it
 * from the server each time the screen resumes, and lets the user join, modify or cancel it. Join,
 * cancel and fetch calls run as tasks on AliMeetingThreadPool. Each task posts a Message to a
 * Handler built on the callback field, and the message's what code names the operation so the
 * callback can close the wait dialog and update the views. childOnCreate must inject
 * meetingManager and look up the views before onResume calls initData, which writes to those
 * views. If the Intent carries no meeting, both methods return early and no view is filled.
 */
package com.ali.meeting.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.meeting.module.AliMeetingThreadPool;
import com.ali.meeting.module.di.Inject;
import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.MeetingMember;
import com.ali.meeting.module.entity.ResultObj;
import com.ali.meeting.module.manager.IMeetingManager;
import com.ali.meeting.ui.MeetingUtil;
import com.ali.meeting.ui.base.TitleManageActivity;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 预预约会议详情页面
 */
public class ReserveDetailsActivity extends TitleManageActivity {

    public static final String TAG = "ReserveDetailsActivity";

    //日期HOUR格式
    private final static String START_TIME_FORMAT_HOUR = "HH:mm";

    //日期年月日格式
    private final static String START_TIME_FORMAT = "yyyy-MM-dd";

    /**
     * Message.what codes that tell the callback which background operation finished; the four
     * values must stay distinct.
     */
    private static final int MEETING_DETAILS_CANCEL = 1001;

    private static final int MEETING_DETAILS_RESERVE = 1002;

    private static final int MEETING_DETAILS_JOIN_MEETING = 1003;

    private static final int MEETING_DETAILS_REFRESH = 1004;


    /**
     * The meeting being shown; the MEETING_DETAILS_REFRESH branch replaces it with the server
     * copy, and background tasks read it when they run.
     */
    private MeetingInfo meetingInfo;

    /**
     * Only the members whose invited flag is 1, rebuilt by dealMembers on every initData and
     * handed to the member list screen.
     */
    private List<MeetingMember> inviteMemberList;

    private TextView mReserveName;
    private TextView mStartHour;
    private TextView mStartDate;
    private TextView mEndHour;
    private TextView mEndDate;
    private TextView mDuration;
    private TextView mState;
    private Button mBtnStartMeeting;
    private TextView mMeetingPassword;
    private TextView mMeetingPerson;
    private TextView mDescribe;

    private RoundActionSheet actionSheet;
    private Handler handler;

    /**
     * Filled by IocContainer.inject in childOnCreate, so it is null before that call.
     */
    @Inject("meeting_manager")
    IMeetingManager meetingManager;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m_metting_activtiy_reserve_datails);
        // Injection has to come before any click handler or sync task can use meetingManager.
        IocContainer.getInstance().inject(this);

        //获取Intent传过来的会议详情
        meetingInfo = (MeetingInfo) getIntent().getSerializableExtra("meetingInfo");
        inviteMemberList = new ArrayList<>();
        // callback is an instance field initialised during construction, so it is already non-null
        // here; the handler exists even when the early return below skips initUI.
        handler = new Handler(callback);
        if (meetingInfo == null) {
            return;
        }

        initUI();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (meetingInfo == null) {
            return;
        }

        //每次重新打开这个页面的时候去服务端刷新一下会议信息
        syncMeetingInfo(meetingInfo.getMeetingId());
        initData();
    }

    private void initData() {
        Log.e(TAG, "meetingInfo: " + meetingInfo.toString());

        mReserveName.setText(meetingInfo.getMeetingName());
        mStartDate.setText(TimeUtil.getTimeStr(START_TIME_FORMAT, meetingInfo.getScheduleStartTime()));
        mStartHour.setText(TimeUtil.getTimeStr(START_TIME_FORMAT_HOUR, meetingInfo.getScheduleStartTime()));
        mEndDate.setText(TimeUtil.getTimeStr(START_TIME_FORMAT, meetingInfo.getScheduleEndTime()));
        mEndHour.setText(TimeUtil.getTimeStr(START_TIME_FORMAT_HOUR, meetingInfo.getScheduleEndTime()));

        // Difference of the two schedule times in their own unit, e.g. start 1000 and end 4600
        // give 3600, formatted for display by TimeUtil.getElapseTimeForShow.
        long duration = meetingInfo.getScheduleEndTime() - meetingInfo.getScheduleStartTime();
        mDuration.setText(TimeUtil.getElapseTimeForShow(context, duration));
        mMeetingPassword.setText(meetingInfo.getMeetingCode());

        List<MeetingMember> members = meetingInfo.getMeetingMembers();
        dealMembers(members);


        // The count shows invited members only, not every entry of getMeetingMembers.
        mMeetingPerson.setText(String.valueOf(inviteMemberList.size()));
        mDescribe.setText(meetingInfo.getMeetingInfo());
        // State 1 and 2 get their own labels; every other value, including 0, is shown as
        // finished.
        if (meetingInfo.getMeetingState() == 1) {
            mState.setText(getResources().getString(R.string.m_meeting_reserve_state_no_started));
        } else if (meetingInfo.getMeetingState() == 2) {
            mState.setText(getResources().getString(R.string.m_meeting_reserve_state_processing));
        } else {
            mState.setText(getResources().getString(R.string.m_meeting_reserve_state_finished));
        }
        // Called with true, so each time data is shown the join button is re-enabled with the blue
        // background.
        setupStartMeetingBtn(true);

        int userId = UserManager.getInstance().getCurrUserID();
        // Only the meeting's creator keeps the more icon and therefore the modify/cancel menu.
        if (meetingInfo.getCreateUserId() != userId) {
            TextView plussIcon = (TextView) findViewById(R.id.plus_icon);
            plussIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Clears the list first so repeated initData calls don't add members twice; membersList must
     * be non-null, since iterating null throws NullPointerException.
     */
    private void dealMembers(List<MeetingMember> membersList) {
        inviteMemberList.clear();

        for (MeetingMember member : membersList) {
            if (member.getInvited() == 1) {
                inviteMemberList.add(member);

            }
        }
    }

    private void initUI() {
        //控件初始化
        mReserveName = (TextView) findViewById(R.id.tv_reserve_name);
        mStartHour = (TextView) findViewById(R.id.tv_start_hour);
        mStartDate = (TextView) findViewById(R.id.tv_start_date);
        mEndHour = (TextView) findViewById(R.id.tv_end_hour);
        mEndDate = (TextView) findViewById(R.id.tv_end_date);
        mDuration = (TextView) findViewById(R.id.tv_time_duration);
        mState = (TextView) findViewById(R.id.tv_state);

        mBtnStartMeeting = (Button) findViewById(R.id.btn_start_meeting);
        mMeetingPassword = (TextView) findViewById(R.id.tv_meeting_password);
        mMeetingPerson = (TextView) findViewById(R.id.tv_meeting_person);
        mDescribe = (TextView) findViewById(R.id.tv_meeting_info);

        LinearLayout mMemberList = (LinearLayout) findViewById(R.id.ll_reserve_member_list);
        // Opens the member list screen by class name, passing inviteMemberList, an ArrayList and
        // so Serializable, as the extra.
        mMemberList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClassName(context, "com.ali.meeting.ui.activity.MeetingMemberListActivity");
                intent.putExtra("memberList", (Serializable) inviteMemberList);
                intent.putExtra("title", getString(R.string.m_meeting_finish_detail_meeting_member_cancel_list_hint));
                startActivity(intent);

            }
        });

        setTitleName(getResources().getString(R.string.m_meeting_reserve_details_title));
        //设置右上角按钮图标
        setPlusIconBg(getResources().getDrawable(R.drawable.m_meeting_icon_more));
        mBtnStartMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // joinMeeting runs off the UI thread; its result code travels in arg1 and is
                // handed to MeetingUtil.getErrorMessage by the callback.
                AliMeetingThreadPool.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {
                        int result = meetingManager.joinMeeting(meetingInfo);
                        Message msg = handler.obtainMessage();
                        msg.what = MEETING_DETAILS_JOIN_MEETING;
                        msg.arg1 = result;
                        handler.sendMessage(msg);
                    }
                });

            }
        });

        //初始化更多按钮
        actionSheet = new RoundActionSheet(this);
        // Menu positions are 0 modify, 1 cancel meeting and 2 dismiss; the second addMenu argument
        // is menu.length - 1 = 2, the index of the last entry.
        String[] menu = new String[]{getResources().getString(R.string.m_meeting_reserve_details_modify),
                getResources().getString(R.string.m_meeting_reserve_details_cancel_meeting),
                getResources().getString(R.string.m_meeting_reserve_details_cancel)};
        actionSheet.addMenu(menu, menu.length - 1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 2 matches neither branch, so choosing it runs no extra code here.
                if (position == 0) {
                    Intent mIntent = new Intent();
                    // Opens the reserve screen in modify mode, passing both the id and the whole
                    // meeting object.
                    mIntent.setClassName(context, "com.ali.meeting.ui.activity.ReserveMeetingActivity");
                    mIntent.putExtra("meeting_id", meetingInfo.getMeetingId());
                    mIntent.putExtra("meeting_info", meetingInfo);
                    mIntent.putExtra("isModify", true);
                    startActivity(mIntent);
                } else if (position == 1) {
                    //取消会议
                    CenterWindowTips centerWindowTips = new CenterWindowTips((Activity) context);
                    centerWindowTips.setContentStr(getResources().getString(R.string.m_meeting_reserve_out_title));
                    centerWindowTips.setsureButtonStr(getResources().getString(R.string.m05_l_center_btn_sure_ok));
                    centerWindowTips.setCancelButtonStr(getResources().getString(R.string.m05_l_center_btn_think_again));
                    centerWindowTips.setType(2);

                    centerWindowTips.setClickListener(new CenterWindowTips.OnClickListener() {
                        @Override
                        public void onSureClick() {
                            // The wait dialog stays up until the callback handles
                            // MEETING_DETAILS_CANCEL.
                            WaittingDialog.initWaittingDialog(context, "");
                            AliMeetingThreadPool.getInstance().addTask(new Runnable() {
                                @Override
                                public void run() {
                                    // The callback treats code 0 as a successful cancel and any
                                    // other code as failure.
                                    int code = meetingManager.cancelMeeting(meetingInfo.getMeetingId());
                                    Message msg = handler.obtainMessage();
                                    msg.what = MEETING_DETAILS_CANCEL;
                                    msg.arg1 = code;
                                    handler.sendMessage(msg);
                                }
                            });
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    centerWindowTips.show();
                }
            }
        });
    }

    private void setupStartMeetingBtn(boolean isEnabled) {
        mBtnStartMeeting.setEnabled(isEnabled);
        // The enabled state and the background are always set together, so the look matches
        // whether the button can be pressed.
        mBtnStartMeeting.setBackgroundResource(isEnabled ? R.drawable.m_common_selector_btn_blue : R.drawable.m_common_btn_bg_off);
    }

    /**
     * 同步服务端会议详情
     *
     * @param meetingId
     */
    private void syncMeetingInfo(int meetingId) {
        // An id of 0 skips the fetch entirely, so no wait dialog is opened that the callback would
        // need to close.
        if (meetingId == 0) {
            return;
        }
        WaittingDialog.initWaittingDialog(context, "");
        AliMeetingThreadPool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                ResultObj result = meetingManager.getMeetingInfo(meetingId, "");
                Message msg = handler.obtainMessage();
                msg.what = MEETING_DETAILS_REFRESH;
                // Only result.object is forwarded; the callback ignores a null object and keeps
                // the meeting it already has.
                msg.obj = result.object;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Runs on the thread whose looper the handler uses. It ends the wait dialog for every message,
     * including join, which opened none. arg1 is read for every message, but the refresh branch
     * never uses it.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            WaittingDialog.endWaittingDialog();
            int code = message.arg1;

            switch (message.what) {
                case MEETING_DETAILS_CANCEL:
                    //取消会议的结果
                    if (code == 0) {
                        //通知会议列表刷新页面
                        BroadcastSender.getInstance().sendRefreshMeetingListData();

                        Toast.makeText(context, getResources().getString(R.string.m_meeting_reserve_details_cancel_meeting_success), Toast.LENGTH_LONG).show();
                        // Closing the screen after a successful cancel stops the user acting on a
                        // meeting that no longer exists.
                        finish();//取消成功后退出会议室详情
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.m_meeting_reserve_details_cancel_meeting_fail), Toast.LENGTH_LONG).show();
                    }
                    break;
                case MEETING_DETAILS_JOIN_MEETING:
                    MeetingUtil.getErrorMessage(context, code);
                    break;
                case MEETING_DETAILS_REFRESH:
                    if (message.obj == null) {
                        break;
                    }
                    // The server copy replaces the local meeting, so later modify, cancel and join
                    // actions use the refreshed data.
                    meetingInfo = (MeetingInfo) message.obj;
                    Log.e(TAG, "rest meetingInfo:  " + meetingInfo.toString());
                    initData();
                    break;

            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    };

    @Override
    protected void onClickPlusIcon() {
        super.onClickPlusIcon();
        // actionSheet is created in initUI, which runs only when a meeting was passed in.
        actionSheet.show();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // finish is called after the base handling, so pressing back always closes this screen.
        finish();
    }
}
