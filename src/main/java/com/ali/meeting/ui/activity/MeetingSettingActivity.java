/*
 * Shows camera and microphone checkboxes loaded from meetingManager under "meeting.config.camera"
 * and "meeting.config.mic", and writes each toggle straight back under the same key.
 */
package com.ali.meeting.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ali.meeting.module.di.Inject;
import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.manager.IMeetingManager;
import com.ali.meeting.ui.base.TitleManageActivity;
import com.se.kkplus.R;

/*
 * 描述：此类用于 阿里会议设置
 */
public class MeetingSettingActivity extends TitleManageActivity{

    @Inject("meeting_manager")
    private IMeetingManager meetingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before getMeetingConfig is called below, because meetingManager is
        // null until then.
        IocContainer.getInstance().inject(this);
        setContentView(R.layout.m_meeting_activity_setup);
        setTitleName(getString(R.string.m_meeting_setup_title));
        final CheckBox cbOpenCamera = (CheckBox) findViewById(R.id.cb_open_camera);
        final CheckBox cbOpenMic = (CheckBox) findViewById(R.id.cb_open_mic);
        boolean isOpenCamera = meetingManager.getMeetingConfig("meeting.config.camera");
        boolean isOpenMic = meetingManager.getMeetingConfig("meeting.config.mic");
        // The initial states are set before the listeners are attached, so loading does not write
        // the values back.
        cbOpenCamera.setChecked(isOpenCamera);
        cbOpenMic.setChecked(isOpenMic);
        cbOpenCamera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the box to the state it already has does not fire the listener again, so
                // no loop occurs.
                cbOpenCamera.setChecked(isChecked);
                meetingManager.setMeetingConfig("meeting.config.camera",isChecked);
            }
        });
        cbOpenMic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbOpenMic.setChecked(isChecked);
                meetingManager.setMeetingConfig("meeting.config.mic",isChecked);
            }
        });
    }

    @Override
    protected void onClickBack() {
        finish();
    }

    /**
     * The back key goes through onClickBack, so both exits only finish the activity.
     */
    @Override
    public void onBackPressed() {
        onClickBack();
    }
}
