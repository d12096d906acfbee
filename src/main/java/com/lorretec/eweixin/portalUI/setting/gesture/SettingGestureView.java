/*
 * Walks the user through drawing an unlock pattern twice and stores it when both drawings match.
 * It then either closes with a result or, when launched with the form_server extra, moves on to an
 * optional fingerprint dialog. Each drawing arrives through the GestureContentView callback, which
 * uses mIsFirstInput and mFirstPassword to tell the first drawing from the confirmation; the reset
 * link puts that state back to the first step. Fingerprint setup builds customDialog in
 * verifiFinerDialog before authentication starts, because the authentication callbacks update and
 * dismiss it. Fingerprint success, error code 7 and the dialog's cancel each finish the activity,
 * opening KKMainActivity first when form_flag is set.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserConfigManager;
import com.lorretec.easymi.was.plugin.crypto.CustomFingerDialog;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.se.kkplus.R;

/**
 * 修改手势密码
 *
 */
public class SettingGestureView extends TitleManageActivity implements View.OnClickListener {

    /**
     * Public extra keys; the extras actually read in childOnCreate use the literal keys
     * form_server and isFromPlugin.
     */
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
    public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";
    public static final String PARAM_IS_FIRST_ADVICE = "PARAM_IS_FIRST_ADVICE";
    private static final String TAG = "SettingGestureView";

    private TextView mTextTitle;
    private TextView mTextCancel;
    private TextView mTextReset;
    private LockIndicator mLockIndicator;
    private TextView mTextTip;
    private FrameLayout mGestureContainer;
    private GestureContentView mGestureContentView;
    /**
     * True when started with form_server. It hides the back button, and after a successful setup
     * it leads into fingerprint enrollment and on to KKMainActivity instead of returning a result.
     */
    boolean form_flag;
    private FingerprintManagerCompat managerCompat;
    /**
     * Created fresh before each authenticate call in initFinger; the dialog's cancel and back-key
     * handlers cancel it to stop listening for fingers.
     */
    private CancellationSignal mCancellationSignal;
    private KeyguardManager mKeyManager;

    /**
     * Assigned in verifiFinerDialog, which initFinger calls before authenticate, so the
     * authentication callbacks find it set.
     */
    private CustomFingerDialog customDialog;
    private String mParamSetUpcode = null;
    // 首次提示绘制手势密码，可以随便编写
    private boolean mIsFirstInput = true;
    // 第一次输入的密码
    private String mFirstPassword = null;
    // 确认密码
    private String mConfirmPassword = null;
    private String mParamPhoneNumber;
    private int mParamIntentCode;
    /**
     * Set once the confirmation drawing matches; onClickBack uses it to choose RESULT_OK over
     * RESULT_CANCELED.
     */
    boolean setSuccess = false;
    /**
     * Only when this is true does the hardware back key leave the screen.
     */
    private boolean isFromPlugin;
    /**
     * Shared by the fingerprint callbacks so that removeCallbacksAndMessages(null) can drop a
     * pending title change or close before a new one is posted.
     */
    private Handler handler = new Handler();

    @Override
    public void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_gesture_setting);
        // Both extras default to false when absent.
        form_flag = getIntent().getBooleanExtra("form_server", false);
        isFromPlugin = getIntent().getBooleanExtra("isFromPlugin", false);
        // Views must exist before setUpListeners attaches the click listener to mTextReset.
        setUpViews();
        setUpListeners();
        if(isFromPlugin){
        }
    }

    protected void onPause() {
        this.needCheckHijack = true;
        super.onPause();
    }

    private void setUpViews() {
        TextView back = findViewById(R.id.back);
        // INVISIBLE rather than GONE keeps the button's space, so the title bar layout does not
        // shift.
        if (form_flag) {
            back.setVisibility(View.INVISIBLE);
        }
        Log.i(TAG, "setUpViews()");
        mTextTitle = (TextView) findViewById(R.id.title);
        mTextReset = (TextView) findViewById(R.id.text_reset);
        // The reset link stays inert until a first valid pattern has been captured.
        mTextReset.setClickable(false);
        mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);

        mTextTip = (TextView) findViewById(R.id.text_tip);
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
        mTextTitle.setText(getResources().getString(R.string.setup_gesture_code));
        // 初始化一个显示各个点的viewGroup
        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
                Log.v(TAG, "inputCode:" + inputCode);

                // Codes shorter than four characters are rejected before any state changes, so
                // mIsFirstInput keeps its value and the user stays on the same step.
                if (!isInputPassValidate(inputCode)) {
                    showTips(getResources().getString(R.string.m05_setpup_gesture_less_four_poient));
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                // 判断是否第一次进入设置
                if (mIsFirstInput) {

                    // The first drawing is kept for comparison and shown on the small indicator.
                    mFirstPassword = inputCode;
                    updateCodeList(inputCode);
                    mTextTip.setText(getString(R.string.setup_gesture_pattern_again));
                    mGestureContentView.clearDrawlineState(0L);
                    mTextReset.setClickable(true);
                    mTextReset.setText(getString(R.string.reset_gesture_code));
                } else {
                    // Only an exact string match with the first drawing saves the pattern.
                    if (inputCode.equals(mFirstPassword)) {

                        // Stored before the branch, so the pattern is saved whether or not
                        // fingerprint setup follows.
                        UserSettingModule.getInstance().setGesturePwd(inputCode);
                        mGestureContentView.clearDrawlineState(0L);
                        setSuccess = true;
                        //进行指纹设置
                        if (form_flag) {
                            initFinger();
                        } else {
                            showTips(getResources().getString(R.string.m05_setpup_gesture_ok));
                            // Without form_server the screen reports RESULT_OK and closes after
                            // 2000 ms, the same span the tip dialog stays up.
                            setResult(RESULT_OK);
                            ConfigManager.getInstance().setFingerTips(true);
                            UserSettingModule.getInstance().setNeedUserTimeout(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 2000);
                        }
                    } else {
                        // mFirstPassword is kept, so the user can simply draw the confirmation
                        // again, or tap the reset link to start over.
                        showTips(getResources().getString(R.string.m05_setpup_gesture_passwords_differ));
                        mTextReset.setVisibility(View.VISIBLE);
                        mTextReset.setText(getString(R.string.set_gesture_pattern_reason));
                        mGestureContentView.clearDrawlineState(1300L);
                    }
                }
                // Reached after every valid drawing, so each later drawing counts as a
                // confirmation until reset sets this back to true.
                mIsFirstInput = false;
            }

            @Override
            public void checkedSuccess() {

            }

            @Override
            public void checkedFail() {

            }
        });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mGestureContainer);
        // Starts the indicator with no path shown.
        updateCodeList("");
    }

    private void setUpListeners() {
        mTextReset.setOnClickListener(this);
    }

    /**
     * 修改指示器状态
     */
    private void updateCodeList(String inputCode) {
        // 更新选择的图案
        mLockIndicator.setPath(inputCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_cancel:
                finish();
                break;
            // mFirstPassword is not cleared here, but the next valid drawing overwrites it because
            // mIsFirstInput is true again.
            case R.id.text_reset:
                mIsFirstInput = true;
                updateCodeList("");
                mTextReset.setVisibility(View.GONE);
                mTextTip.setText(getString(R.string.set_gesture_pattern));
                break;
        }
    }

    private void showTips(String tips) {
        // Each call shows a new dialog with no button row that closes itself after 2000 ms.
        CheckPassWordDialog passWordDialog = new CheckPassWordDialog(this).setTitleStr(tips).dismissTimer(2000).hideButtonLine();
        passWordDialog.show();
    }

    private boolean isInputPassValidate(String inputPassword) {
        // Null, empty or under four characters fails; for example "0123" passes and "012" fails.
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
            return false;
        }
        return true;
    }


    @Override
    protected void onClickBack() {
        // A cancel carries an isError extra of 1 alongside RESULT_CANCELED.
        if(setSuccess) {
            setResult(RESULT_OK);
        }else{
            Intent intent = new Intent();
            intent.putExtra("isError",1);
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // For launches that are not from a plugin the back key is swallowed, so the user cannot
        // leave setup that way.
        if(isFromPlugin){
            onClickBack();
        }
    }

    private void initFinger() {
        // 判断硬件是否支持指纹识别
        managerCompat = FingerprintManagerCompat.from(EasyMIApplication.getInstance());
        mKeyManager = (KeyguardManager) EasyMIApplication.getInstance().getSystemService(
                Context.KEYGUARD_SERVICE);
        // A true stored flag for this key skips the fingerprint dialog and goes straight to
        // KKMainActivity.
        boolean fingerSwitch = UserConfigManager.getInstance().getUserConfigFinerprintPwd(
                "kk_sysconfig_finger_password");
        UserSettingModule.getInstance().setNeedUserTimeout(true);
        // All four conditions must hold: hardware present, a secure lock screen, at least one
        // enrolled finger, and the stored flag off; otherwise the else branch opens the main
        // screen.
        if (managerCompat.isHardwareDetected() && mKeyManager.isKeyguardSecure() &&
                managerCompat.hasEnrolledFingerprints() && !fingerSwitch) {
            mCancellationSignal = new CancellationSignal();
            // The dialog is built before authenticate starts so that no callback can run against
            // an unset customDialog.
            verifiFinerDialog((getResources().getString(R.string.m06_finger_tip)));
            try {
                // Authentication runs with a null crypto object.
                FingerprintManagerCompat.CryptoObject cryptoObject = null;
                new CryptoObjectHelper();
                managerCompat.authenticate(cryptoObject, 0 /* flags */, mCancellationSignal,
                        new FingerprintManagerCompat.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                                // The handler is cleared first so that a pending title switch from
                                // onAuthenticationFailed cannot overwrite the error title.
                                if (errMsgId == 7) {    //最大尝试次数过多7
                                    handler.removeCallbacksAndMessages(null);
                                    customDialog.setTitleVisibilColor(getResources().
                                            getString(R.string.m06_finger_setting_error));
                                    // After 2000 ms the stored fingerprint flag is saved as false
                                    // and the screen closes.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            customDialog.dismiss();
                                            UserConfigManager.getInstance().
                                                    saveUserConfigFingerprintPwd(false);
                                            UserSettingModule.getInstance().setNeedUserTimeout(true);
                                            if(form_flag){
                                                Intent intent = new Intent(SettingGestureView.this, KKMainActivity.class);
                                                startActivity(intent);
                                            }
                                            finish();
                                        }
                                    }, 2000);
                                    return;
                                }
                                // Any other error only cancels and closes the dialog; the activity
                                // stays open.
                                if (customDialog.isShowing()) {
                                    mCancellationSignal.cancel();
                                    customDialog.dismiss();
                                }
                            }

                            @Override
                            public void onAuthenticationFailed() {
                                // One title is shown at once and another 500 ms later; a later
                                // success or code 7 error removes that pending switch.
                                customDialog.setTitleVisibilColor(getResources().
                                        getString(R.string.m06_finger_check_in));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.setTitleVisibilColor(getResources().
                                                getString(R.string.m06_finger_fail));
                                    }
                                }, 500);

                            }

                            @Override
                            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                                // Dropping pending posts keeps a delayed failure title from
                                // replacing the success image.
                                handler.removeCallbacksAndMessages(null);
                                customDialog.setImageView(getResources().
                                        getString(R.string.m06_finger_success));
                                // After 1000 ms the stored fingerprint flag is saved as true and
                                // the screen closes.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                        UserConfigManager.getInstance()
                                                .saveUserConfigFingerprintPwd(true);
                                        UserSettingModule.getInstance().setNeedUserTimeout(true);
                                        if(form_flag){
                                            Intent intent = new Intent(SettingGestureView.this, KKMainActivity.class);
                                            startActivity(intent);
                                        }
                                        finish();
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                            }
                        }, null);
            }catch(Exception ex){}
        } else {
            // Without usable fingerprint support the main screen opens whatever form_flag is.
            startActivity(new Intent(this, KKMainActivity.class));
            finish();
        }
    }

    /**
     * Builds and shows customDialog, wires its cancel and back-key handling, and sets the finger
     * tips flag. bottomText stays empty unless both FingerprintManager checks pass.
     */
    public void verifiFinerDialog(String title) {
        customDialog = new CustomFingerDialog(this, R.style.FingerDialog);
        String bottomText = "";
        if (FingerprintManager.getInstance(context).getGestureStatus() == 3 &&
                FingerprintManager.getInstance(context).hasMayiFingerPring()) {
            bottomText = getString(R.string.m06_finger_use_mayi_tips);
        }
        customDialog.setOnCancelListener(title, bottomText, new CustomFingerDialog.OnCloseListener() {

            @Override
            public void onOpen() {
                customDialog.setBottomVisibil(getResources().
                        getString(R.string.m06_finger_tip), false);
            }

            @Override
            public void onCancel() {    //取消指纹识别，进入应用
                com.lorretec.common.log.Log.debug("FingerprintManager",  "SettingGestureView customDialog onCancel");
                UserSettingModule.getInstance().setNeedUserTimeout(true);
                // Cancelling the signal stops the pending authenticate call before the dialog
                // closes.
                mCancellationSignal.cancel();
                customDialog.dismiss();
                FingerprintManager.getInstance(context).cancelRequest();
                if(form_flag){
                    Intent intent = new Intent(SettingGestureView.this, KKMainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        customDialog.show();
        customDialog.setBottomVisibil(getResources().
                getString(R.string.m06_finger_isenabled), true);
        ConfigManager.getInstance().setFingerTips(true);
        // Back dismisses the dialog and cancels authentication but, unlike onCancel, does not
        // finish the activity; returning true consumes the key.
        customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    com.lorretec.common.log.Log.debug("FingerprintManager",  "SettingGestureView customDialog KEYCODE_BACK");
                    if (null != customDialog && customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    mCancellationSignal.cancel();
                    return true;
                }
                return false;
            }
        });
    }

}
