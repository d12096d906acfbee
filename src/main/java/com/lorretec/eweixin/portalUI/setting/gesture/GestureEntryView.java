/*
 * Re-reads its state in refresh on every onResume. The gesture switch and the modify row follow
 * whether a gesture password is stored, and the fingerprint row appears only when
 * FingerprintManager reports hardware. Gesture changes go through GestureCheckView or
 * SettingGestureView and are picked up when this screen resumes. Fingerprint changes are saved
 * directly in switchFinger, which also keeps the user-timeout flag on while either lock is
 * enabled.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.user.UserConfigManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

/**
 * 密码锁入口：开关手势密码（开启时进入设置手势，关闭前先校验手势）、修改手势密码、开关指纹解锁。
 * extra "switch_mayi_fingerprint_system" 为 true 时（从首页“切换指纹”提示进入）直接开启系统指纹解锁。
 */
public class GestureEntryView extends TitleManageActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult when the gesture lock is turned on or off.
     */
    private static final int REQUEST_SET_GESTURE = 1;
    private static final int REQUEST_CLOSE_GESTURE = 2;

    private CheckBox gestureSwitch;
    private CheckBox fingerSwitch;
    private View modifyGestureLayout;
    private View fingerLayout;
    private TextView fingerTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gestureentryview_layout);
        setTitleName(getResources().getString(R.string.m05_str_mysettingnormal_password_lock));

        gestureSwitch = (CheckBox) findViewById(R.id.gesture_switch);
        fingerSwitch = (CheckBox) findViewById(R.id.finger_switch);
        modifyGestureLayout = findViewById(R.id.modify_gesture_layout);
        fingerLayout = findViewById(R.id.finger_layout);
        fingerTip = (TextView) findViewById(R.id.finger_tip);

        gestureSwitch.setOnClickListener(this);
        fingerSwitch.setOnClickListener(this);
        modifyGestureLayout.setOnClickListener(this);

        if (getIntent().getBooleanExtra("switch_mayi_fingerprint_system", false)) {
            // Runs before the first onResume, so the refresh that follows already shows the
            // fingerprint switch in its new state.
            switchFinger(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private boolean hasGesture() {
        // A gesture counts as enabled whenever a non-empty password is stored; there is no
        // separate on flag.
        return !TextUtils.isEmpty(UserSettingModule.getInstance().getGesturePwd());
    }

    private void refresh() {
        boolean gestureOn = hasGesture();
        gestureSwitch.setChecked(gestureOn);
        modifyGestureLayout.setVisibility(gestureOn ? View.VISIBLE : View.GONE);

        FingerprintManager fm = FingerprintManager.getInstance(this);
        // Without fingerprint hardware the whole fingerprint row is hidden.
        if (fm.isHardwareDetected()) {
            fingerLayout.setVisibility(View.VISIBLE);
            fingerSwitch.setChecked(fm.isFingerPring());
            // The tip shows whether the system has fingerprints enabled, regardless of where this
            // switch stands.
            fingerTip.setText(fm.isEnableSystemFingerprints() ? getResources().getString(R.string.m06_finger_fingerprint_unlock)
                    : getResources().getString(R.string.m06_finger_no_enabled));
        } else {
            fingerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gesture_switch) {
            if (hasGesture()) {
                // 关闭前先校验当前手势
                Intent intent = new Intent(this, GestureCheckView.class);
                intent.putExtra("CLOSEPASSWORD", true);
                startActivityForResult(intent, REQUEST_CLOSE_GESTURE);
            } else {
                startActivityForResult(new Intent(this, SettingGestureView.class), REQUEST_SET_GESTURE);
            }
            // 结果返回后在 onResume 中按实际状态刷新
            gestureSwitch.setChecked(hasGesture());
        } else if (id == R.id.modify_gesture_layout) {
            // 校验旧手势成功后进入设置新手势
            startActivity(new Intent(this, GestureCheckView.class));
        } else if (id == R.id.finger_switch) {
            // The CheckBox has already toggled when the click arrives, so isChecked gives the
            // requested new state.
            switchFinger(fingerSwitch.isChecked());
        }
    }

    private void switchFinger(boolean on) {
        FingerprintManager fm = FingerprintManager.getInstance(this);
        // Only turning the switch on is checked; turning it off is always allowed.
        if (on && !fm.isEnableSystemFingerprints()) {
            // 系统未设置锁屏或未录入指纹
            CustemToast.showToast(this, getResources().getString(R.string.m06_finger_no_enabled));
            // Undoes the toggle that the click already made.
            fingerSwitch.setChecked(false);
            return;
        }
        UserConfigManager.getInstance().saveUserConfigFingerprintPwd(on);
        // The user timeout stays required while either lock remains, e.g. turning fingerprint off
        // while a gesture is still set keeps it true.
        UserSettingModule.getInstance().setNeedUserTimeout(on || hasGesture());
        fingerSwitch.setChecked(on);
        CustemToast.showToast(this, getResources().getString(on ? R.string.m06_finger_enabled : R.string.m06_finger_cancel));
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }
}
