/*
 * Stores two per-user boolean meeting switches, camera and mic, in an Android SharedPreferences
 * file named after the current user id. init must run first, because the file is opened through
 * the Context it stores. initUserMeetingConfig opens the file and fills in defaults, and the get
 * and set methods open it lazily when no file is open. releaseUserMeetingConfig and release drop
 * the handle, so the next access reopens the file for whoever is then the current user.
 */
package com.ali.meeting.module.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.ali.meeting.module.di.BaseComponent;
import com.ali.meeting.module.di.Component;
import com.ali.meeting.module.di.IocContainer;
import com.lorretec.easymi.engine.modal.user.UserManager;

@Component(IocContainer.MEETING_DAO)
public class MeetingDao extends BaseComponent implements IMeetingDao {

    private SharedPreferences pref;

    private Context mContext;

    @Override
    public void init(Context context) {
        super.init(context);
        IocContainer.getInstance().inject(this);
        mContext = context;
        
    }

    @Override
    public void release() {
        super.release();
        
        pref = null;
    }

    @Override
    public void initUserMeetingConfig() {
        int userId = UserManager.getInstance().getCurrUserID();
        // Example: user id 42 opens "meeting.config_42", so each user keeps separate settings.
        pref = mContext.getSharedPreferences("meeting.config_" + userId,
                Context.MODE_PRIVATE);
        
        // Writing each key back with its current value or its default makes a fresh file hold
        // camera false and mic true. This matters because getMeetingConfig falls back to false for
        // any missing key.
        SharedPreferences.Editor editor = pref.edit();
        
        // 摄像头默认关闭
        editor.putBoolean(MEETING_CONFIG_KEY_CAMERA, pref.getBoolean(MEETING_CONFIG_KEY_CAMERA, false));
        // 麦克风默认打开
        editor.putBoolean(MEETING_CONFIG_KEY_MIC, pref.getBoolean(MEETING_CONFIG_KEY_MIC, true));
        
        editor.apply();
    }

    @Override
    public void releaseUserMeetingConfig() {
        pref = null;
    }

    @Override
    public void setMeetingConfig(String key, boolean value) {
        if(pref == null) {
            initUserMeetingConfig();
        }
        
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public boolean getMeetingConfig(String key) {
        if(pref == null) {
            initUserMeetingConfig();
        }
        
        return pref.getBoolean(key, false);
    }
}
