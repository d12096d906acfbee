/*
 * Lets the user type a meeting code and join that meeting, with the name field prefilled from the
 * current user's real name and the camera and microphone boxes preset from the meeting config.
 * Setup injects the meeting manager before building views, so that initUI and initData can both
 * use it. The join button is enabled only while the code field is non-empty. A tap runs the join
 * call on the meeting thread pool, then returns to the UI thread to close the waiting dialog,
 * report the result code, and finish on code 0.
 */
package com.ali.meeting.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ali.meeting.module.AliMeetingThreadPool;
import com.ali.meeting.module.di.Inject;
import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.manager.IMeetingManager;
import com.ali.meeting.ui.MeetingUtil;
import com.ali.meeting.ui.base.TitleManageActivity;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.se.kkplus.R;

/**
 * 输入会议号码加入会议
 */
public class JoinMeetingActivity extends TitleManageActivity{

    /**
     * Filled by IocContainer.inject in childOnCreate under the key "meeting_manager"; it stays
     * null until that call.
     */
    @Inject("meeting_manager")
    private IMeetingManager meetingManager;

    private EditText inputMeetingCode;
    private EditText inputMeetingName;
    private CheckBox btnOpenCamera;
    private CheckBox btnOpenMic;
    private Button joinButton;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m_meeting_activity_join_meeting);

        // Must come before initData, which reads the camera and mic defaults through
        // meetingManager.
        IocContainer.getInstance().inject(this);

        initUI();

        // Runs after initUI because it writes into the name field and check boxes that initUI
        // looks up.
        initData();
    }

    private void initUI(){
        setTitleName("");
        setBackText(getString(R.string.m_meeting_join_meeting_title));

        inputMeetingCode = (EditText)findViewById(R.id.edit_meeting_code);
        // The watcher uses joinButton, which is only assigned further down. This works because
        // afterTextChanged fires on text changes, and no change to the code field happens inside
        // initUI.
        inputMeetingCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                String status = s.toString();
                // Whitespace-only input counts as non-empty here and enables the button, although
                // the code is trimmed before joining.
                if (status.equals("")) {
                    joinButton.setBackgroundResource(R.drawable.m_common_btn_bg_off);
                    joinButton.setEnabled(false);
                } else {
                    joinButton.setBackgroundResource(R.drawable.m_common_selector_btn_blue);
                    joinButton.setEnabled(true);
                }
            }
        });

        inputMeetingName = (EditText)findViewById(R.id.edit_meeting_name);
        btnOpenCamera = (CheckBox)findViewById(R.id.btn_open_camera);
        btnOpenMic = (CheckBox)findViewById(R.id.btn_open_mic);
        joinButton = (Button) findViewById(R.id.join_meeting_btn);
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaittingDialog.initWaittingDialog(context, "");
                // The check box states are read on the UI thread and captured as finals for the
                // worker task, while the code text is read inside the task.
                final boolean openCamera = btnOpenCamera.isChecked();
                final boolean openMic = btnOpenMic.isChecked();
                AliMeetingThreadPool.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {
                        String meetingCode = inputMeetingCode.getText().toString().trim();
                        int userJoinType = 0;
                        // This call blocks, so it runs on the pool thread; its result code drives
                        // everything in the runnable posted back to the UI thread.
                        final int code = meetingManager.joinMeeting(userJoinType, meetingCode, openCamera, openMic);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WaittingDialog.endWaittingDialog();
                                // Called for every code, including 0. The screen closes only on 0,
                                // so after a failure the user stays and can retry.
                                MeetingUtil.getErrorMessage(context, code);
                                if (0 == code) {
                                    finish();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void initData(){
        String name = UserManager.getInstance().getCurrUser().getUserRealName();
        inputMeetingName.setText(name);

        // The two config keys give booleans that preset the check boxes; the user can still change
        // them before tapping join.
        boolean openCamera = meetingManager.getMeetingConfig("meeting.config.camera");
        boolean openMic = meetingManager.getMeetingConfig("meeting.config.mic");
        btnOpenCamera.setChecked(openCamera);
        btnOpenMic.setChecked(openMic);
    }

    @Override
    protected void onClickBack() {
        finish();
    }
}
