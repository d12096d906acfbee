/*
 * Shows a lock screen that keeps the app blocked until the user passes one of three checks: the
 * stored gesture pattern, a fingerprint, or the login password. The login password can be entered
 * in a dialog or in an inline panel with a custom keyboard. childOnCreate loads the allowed
 * attempt count and the persisted remaining count, then builds the views, optionally the inline
 * panel, and either fingerprint unlock or a one-time fingerprint setup prompt. All three password
 * and gesture failure paths go through failedTextTip, which decrements the shared `count`, and
 * then call failedLogout once it reaches zero. Each success path restarts TimerDetectedModule,
 * stores the full attempt count again and finishes the activity.
 */
package com.lorretec.eweixin.portal.user;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.was.plugin.crypto.CustomFingerDialog;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerCallBackFactory;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureContentView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;
import com.lorretec.eweixin.portalUI.setting.gesture.ScreenListener;
import com.lorretec.eweixin.portalUI.setting.gesture.WindowDialog;
import com.lorretec.eweixin.util.KeyboardUtil;
import com.se.kkplus.R;

/**
 * Registers itself as an ActivityManager foreground observer in initView and unregisters in
 * onDestroy, so notifyForeGround runs while the screen exists.
 */
public class GestureCheckPwdActivity extends EWeixinManagedActivity implements ActivityManager.ForeGroundObserver {
    // 最大允许绘制次数
    public int GESTURE_UNLOCK_COUNT = 4;
    // 是否正在显示密码错误提示
    boolean isShowError = false;
    // 人员头像
    private ImageView icon;
    // 手势密码区域
    private FrameLayout mGestureContainer;
    // 忘记手势密码
    private TextView mForgetPassword;
    // 指纹解锁
    private TextView mFingerUnlock;
    // 分隔线
    private View mLine;
    // 操作提示
    private TextView mVerifyTextTip;

    private GestureContentView mGestureContentView;

    /**
     * Held only while initData reads the stored pattern and builds the gesture view; no other code
     * in this class locks on it.
     */
    private Object lockObj = new Object();

    /**
     * Remaining attempts, shared by gesture, dialog and inline-panel checks and loaded from the
     * persisted value, so a reopened screen resumes where it stopped. For example, a configured 4
     * and stored 2 leave two tries before logout.
     */
    private int count = 0;

    /**
     * Result of isFingerPring at creation. It chooses between initFinger and the one-time
     * setupFingerPrint path, and it gates the retry on screen unlock.
     */
    private boolean isFingerprint;

    private FrameLayout root;

    private WindowDialog dialog;

    private CustomFingerDialog customDialog;

    /**
     * Created only by setupFingerPrint. It is cancelled from the dialog's cancel handler when
     * setupflag is false, meaning the setup prompt is the one being dismissed.
     */
    private CancellationSignal mCancellationSignal;

    private FingerprintManager mFingerprintManager;

    Handler handler = new Handler();

    /**
     * isCancel becomes true once a fingerprint request has been started and false when the user
     * closes the dialog. setupflag records whether the fingerprint setup tip was already offered.
     */
    private boolean isCancel, setupflag;

    private ScreenListener screenListener;

    private View settingView;

    private EditText etPWD;
    private TextView passHint;
    private LinearLayout editLne;
    private Button btnConfirm;
    private Button btnCancel;
    private FrameLayout passSetting;

    private LinearLayout settingContainer;

    private boolean isFromPlugin = false;

    /**
     * Created lazily by showPwdKeyBoardEditDialog and null before that, which is why hideKeyBroad
     * and the focus-loss branch check it.
     */
    KeyboardUtil keyBoardUtil;

    // 强制手势密码但尚未设置手势密码时，需直接验证登录密码
    private boolean noGesturePasswordButNeedCheck;

    private boolean isShowed;

    /**
     * Order matters here. noGesturePasswordButNeedCheck must be set before initView, which hides
     * the root view based on it. GESTURE_UNLOCK_COUNT and count must be loaded before initData,
     * because the gesture callbacks read both.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.dialog_user_no_action);
        GESTURE_UNLOCK_COUNT = UserSettingModule.getInstance().getGestureConfigUnlockCount();
        count = UserSettingModule.getInstance().getGestureUnlockFailedCount();
        Log.e("BaseActivity", "kk_config_user_lock_count: " + GESTURE_UNLOCK_COUNT + " count:" + count);
        isFingerprint = FingerprintManager.getInstance(context).isFingerPring();
        mFingerprintManager = FingerprintManager.getInstance(this);

        // The flag is set only when the config value is "2" and the stored pattern is empty. Any
        // other value, or a non-empty pattern, leaves the normal gesture screen in place.
        String forceGesturePassword = ConfigManager.getInstance().getGlobalConfig("kk_config_force_gesture_pwd", "0");
        boolean isForceButCleared = "2".equals(forceGesturePassword) && TextUtils.isEmpty(UserSettingModule.getInstance().getGesturePwd());
        noGesturePasswordButNeedCheck = isForceButCleared;

        initView();
        initData();
        // The inline password panel exists only when this key is true. The forget-password click
        // reads the same key to decide whether to use that panel or the dialog.
        if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false)) {
            initPassView();
        }
        // Read before the fingerprint branch, because verifiFinerDialog and its cancel handler
        // change their behaviour based on setupflag.
        setupflag = ConfigManager.getInstance().getFingerTips();
        Log.e("ADC", "finger:" + isFingerprint + " updateflag:" + setupflag);
        // With fingerprint unlock on, authentication starts immediately. Otherwise the setup
        // prompt is offered once, and the tip flag is saved right away, so cancelling the prompt
        // does not bring it back on the next lock.
        if (this.isFingerprint) {
            initFinger();
        } else {
            if (!this.setupflag) {
                setupFingerPrint();
                ConfigManager.getInstance().setFingerTips(true);
            }
        }
        initScreenListener();

        // Done last, so the password dialog opens over a gesture screen that initView has already
        // hidden; in this case the dialog is the only way through.
        if (isForceButCleared) {
            // 强制要求验证手势密码, 这样弹出验证框
            showPwdEditDialog();
        }

    }

    @Override
    protected void onPause() {
        // Sets the inherited needCheckHijack flag before the base pause handling runs.
        needCheckHijack = true;
        super.onPause();
    }

    // 解锁屏幕后重新发起指纹验证
    private void initScreenListener() {
        screenListener = new ScreenListener(this);
        // Only onUserPresent acts. It restarts fingerprint authentication after the device is
        // unlocked, and only if a request was running (isCancel) and fingerprint unlock is on. The
        // listener is released in onDestroy.
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onUserPresent() {
                if (isCancel) {
                    if (isFingerprint) {
                        fingerPrintCallback();
                    }
                }

            }

            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
            }
        });
    }

    /**
     * If the hardware, the secure keyguard or any enrolled fingerprint is missing, both
     * fingerprint options are switched off through the manager and no dialog appears. Otherwise
     * authentication starts.
     */
    private void initFinger() {
        // 先判断是否拥有识别指纹的能力
        if (!mFingerprintManager.isHardwareDetected() || !mFingerprintManager.isKeyguardSecure() || !mFingerprintManager.hasEnrolledFingerprints()) { // 判断设备硬件支持，权限是否开启，是否录入
            mFingerprintManager.closeSystemFinger();
            mFingerprintManager.closeMayiFinger();
        } else {
            startFingerPrint();
        }
    }

    private void startFingerPrint() {
        // The dialog must be built first, because fingerPrintCallback hands the current
        // customDialog to the callback factory.
        verifiFinerDialog(getResources().getString(R.string.m06_finger_tip));
        fingerPrintCallback();
    }

    private void fingerPrintCallback() {
        // isCancel is set only after authenticate returns normally. Any exception is swallowed, so
        // the screen-unlock retry stays off in that case.
        try {
            FingerprintManager.onFingerCallback standFingerCallback = FingerCallBackFactory.getInstance().getStandFingerCallback(this, handler, customDialog, true);
            mFingerprintManager.authenticate(standFingerCallback);
            isCancel = true;
        } catch (Exception e) {
        }
    }

    /**
     * One-time setup offer. It authenticates through FingerprintManagerCompat with its own
     * CancellationSignal instead of mFingerprintManager, and a result only saves the fingerprint
     * preference; it never unlocks or finishes this activity.
     */
    private void setupFingerPrint() {
        // 先判断是否拥有识别指纹的能力
        if (!mFingerprintManager.isHardwareDetected() || !mFingerprintManager.isKeyguardSecure() || !mFingerprintManager.hasEnrolledFingerprints()) { // 判断设备硬件支持，权限是否开启，是否录入
            mFingerprintManager.closeSystemFinger();
            mFingerprintManager.closeMayiFinger();
        } else {
            mCancellationSignal = new CancellationSignal();
            verifiFinerDialog(getResources().getString(R.string.m06_finger_tip));
            try {
                FingerprintManagerCompat.from(EasyMIApplication.getInstance()).authenticate(null, 0, mCancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {

                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        // For error id 7 it clears every pending runnable on the shared handler,
                        // so no queued title change overwrites the message. After 2 s it
                        // dismisses, saves fingerprint as off and sets the user timeout flag.
                        // Other errors cancel the request and close the dialog only if it is still
                        // showing.
                        if (errMsgId == 7) {
                            handler.removeCallbacksAndMessages(null);
                            customDialog.setTitleVisibilColor(getResources().getString(R.string.m06_finger_setting_error));
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    customDialog.dismiss();
                                    UserConfigManager.getInstance().saveUserConfigFingerprintPwd(false);
                                    UserSettingModule.getInstance().setNeedUserTimeout(true);
                                }
                            }, 2000L);
                        } else {
                            if (customDialog.isShowing()) {
                                mCancellationSignal.cancel();
                                customDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // Two-step feedback: the check-in text first, then 500 ms later the
                        // failure text. No attempt is counted against `count` here.
                        customDialog.setTitleVisibilColor(getResources().getString(R.string.m06_finger_check_in));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                customDialog.setTitleVisibilColor(getResources().getString(R.string.m06_finger_fail));
                            }
                        }, 500L);
                    }

                    // 指纹识别成功
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        // Clears queued title changes so they cannot replace the success image.
                        // One second later it closes the dialog and saves fingerprint as enabled.
                        handler.removeCallbacksAndMessages(null);
                        customDialog.setImageView(getResources().getString(R.string.m06_finger_success));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                customDialog.dismiss();
                                UserConfigManager.getInstance().saveUserConfigFingerprintPwd(true);
                            }
                        }, 1000L);
                    }
                }, null);
            } catch (Exception e) {
            }
        }
    }

    private void initView() {
        // 人员头像
        icon = (ImageView) findViewById(R.id.person_icon);

        root = (FrameLayout) findViewById(R.id.root);

        // In the forced case with no pattern, the whole gesture screen is hidden and only the
        // password dialog opened from childOnCreate remains.
        if (noGesturePasswordButNeedCheck) {
            root.setVisibility(View.GONE);
        }

        // 手势密码区域
        mGestureContainer = (FrameLayout) findViewById(R.id.verify_gesture_container);
        // 先前设置的手势密码忘记或不想使用了，利用这个进入密码的验证
        mForgetPassword = (TextView) findViewById(R.id.forget_password);
        mFingerUnlock = (TextView) findViewById(R.id.finger_unlock);
        mLine = (View) findViewById(R.id.line);
        mVerifyTextTip = (TextView) findViewById(R.id.verify_text_tip);
        ActivityManager.getInstance().addForeGroundObserver(this);
        // The fingerprint link and its divider show only when fingerprint unlock is on and a
        // finger is enrolled, matching the conditions initFinger needs to start a request.
        if (isFingerprint && this.mFingerprintManager.hasEnrolledFingerprints()) {
            mFingerUnlock.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        } else {
            mFingerUnlock.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The avatar is replaced only when the contact exists with a non-zero id and a non-empty
        // name; otherwise the layout's default image stays.
        int userId = com.lorretec.easymi.portal.user.UserModule.getInstance().getCurrUserID();
        PersonInfo person = ContactModule.getInstance().getPerson(userId);
        if (person != null && person.userID != 0) {
            if (!StringUtil.isEmpty(person.userName)) {
                Bitmap bmp = ContactModule.getInstance().getPersonIcon(person.userID, person.userName);
                icon.setImageBitmap(bmp);
            }
        }

        mVerifyTextTip.setText(getResources().getString(R.string.set_gesture_pattern));
        synchronized (lockObj) {
            String patternPwd = UserSettingModule.getInstance().getGesturePwd();
            // The stored pattern is passed in and the view does the comparison itself, reporting
            // through checkedSuccess or checkedFail. Raw input codes are ignored here.
            mGestureContentView = new GestureContentView(this, true, patternPwd, new GestureDrawline.GestureCallBack() {

                @Override
                public void onGestureCodeInput(String inputCode) {

                }

                @Override
                public void checkedSuccess() {
                    // On success the drawing is cleared at once, the inactivity timer restarts,
                    // the persisted count returns to the full value and the screen closes.
                    mGestureContentView.clearDrawlineState(0L);
                    TimerDetectedModule.getInstance().reset();
                    TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
                    UserSettingModule.getInstance()
                            .setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
                    finish();
                }

                @Override
                public void checkedFail() {
                    // The wrong pattern stays drawn for 1300 ms so the user can see it.
                    // failedTextTip then decrements. For example, count 1 becomes 0 and triggers
                    // failedLogout.
                    mGestureContentView.clearDrawlineState(1300L);
                    failedTextTip();
                    if (count <= 0) {
                        failedLogout();
                    }
                }
            });
            mGestureContentView.setParentView(mGestureContainer);
            isShowed = true;

            mForgetPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the inline panel only under the custom keyboard config; initPassView
                    // built that panel's views under the same key.
                    if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false)) {
                        showPwdKeyBoardEditDialog();
                    } else {
                        showPwdEditDialog();
                    }
                }
            });
            mFingerUnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFingerPrint();
                }
            });
        }
    }

    /**
     * Builds a fresh inline password panel inside settingContainer. Cancel and failure remove the
     * old view and call this method again, which inflates new views and re-binds every listener to
     * them, so field references always point at the latest panel.
     */
    private void initPassView() {
        passSetting = (FrameLayout) findViewById(R.id.pass_setting);
        settingContainer = (LinearLayout) findViewById(R.id.setting_container);
        // An empty click listener consumes taps on this area instead of letting them reach the
        // views behind it.
        findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        settingView = View.inflate(this.context, R.layout.check_pwd_populayout, null);
        // 密码填写输入框
        etPWD = (EditText) settingView.findViewById(R.id.input);
        editLne = (LinearLayout) settingView.findViewById(R.id.input_line);
        btnConfirm = (Button) settingView.findViewById(R.id.sure);
        btnCancel = (Button) settingView.findViewById(R.id.cencel);
        passHint = (TextView) settingView.findViewById(R.id.title);
        passHint.setText(getResources().getString(R.string.m05_input_login_pwd));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the panel and replaces it with a blank copy, leaving the attempt
                // count unchanged.
                passSetting.setVisibility(View.GONE);
                settingContainer.removeView(settingView);
                initPassView();
                isShowError = false;
            }
        });
        // The user and the toast setting are captured once per panel build and reused by every
        // confirm click.
        final User user = UserManager.getInstance().getCurrUser();
        final boolean isShowToast = super.getIsShowToast();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ADC", "isShowError:" + isShowError);
                // In the error state the input line is hidden and confirm acts as "try again": it
                // restores the hint, disables confirm, clears the text and reopens the keyboard
                // panel.
                if (isShowError) {
                    passHint.setText(getResources().getString(R.string.m05_input_login_pwd));
                    btnConfirm.setTextColor(context.getResources().getColor(R.color.skin_btn_color_disable));
                    btnConfirm.setEnabled(false);
                    etPWD.setText("");
                    isShowError = false;
                    showPwdKeyBoardEditDialog();
                } else {
                    // The network check blocks the attempt only when offline and isShowToast is
                    // true. The panel closes and no attempt is consumed.
                    if (!NetworkUtil.CheckNetWork(context) && isShowToast) {
                        showTips("网络无法连接");
                        passSetting.setVisibility(View.GONE);
                        return;
                    }
                    boolean isValidUser = UserManager.getInstance().checkUserPassword(user.getUserName(), etPWD.getText().toString().trim());
                    if (isValidUser) {
                        hideKeyBroad();
                        passSetting.setVisibility(View.GONE);
                        TimerDetectedModule.getInstance().reset();
                        TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
                        UserSettingModule.getInstance()
                                .setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
                        finish();
                    } else {
                        // A wrong password costs one attempt. At zero the panel is torn down
                        // behind the logout prompt; otherwise a rebuilt panel is switched into the
                        // error state described above.
                        failedTextTip();
                        if (count <= 0) {
                            failedLogout();
                            passSetting.setVisibility(View.GONE);
                            hideKeyBroad();
                            settingContainer.removeView(settingView);
                        } else {
                            settingContainer.removeView(settingView);
                            initPassView();
                            passHint.setText(getResources().getString(R.string.m05_error_login_pwd));
                            editLne.setVisibility(View.GONE);
                            btnConfirm.setEnabled(true);
                            btnConfirm.setTextColor(context.getResources().getColorStateList(R.drawable.btn_orange_border_color));
                            isShowError = true;
                            hideKeyBroad();
                        }
                    }
                }
            }
        });
        // Inside onTextChanged, `count` is the TextWatcher parameter, not the attempt field.
        // Confirm stays disabled while the field is empty.
        etPWD.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("BaseActivity", " -- " + (s == null ? 0 : s.length()));
                if (TextUtils.isEmpty(s)) {
                    btnConfirm.setTextColor(context.getResources().getColor(R.color.skin_btn_color_disable));
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                    btnConfirm.setTextColor(context.getResources().getColorStateList(R.drawable.btn_orange_border_color));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The panel is 300×160 dp. Gaining focus later resets it with a 160 dp bottom margin while
        // the custom keyboard is open.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                AndroidUtil.dip2px(context, 300.0F), AndroidUtil.dip2px(context, 160.0F));
        settingView.setLayoutParams(params);
        settingContainer.addView(settingView);
    }

    /**
     * Decrements and persists the remaining attempts before formatting, so the message shows what
     * is left. For example, 3 becomes 2 and "2" is inserted in red, with a shake. Callers check
     * for zero afterwards.
     */
    private void failedTextTip() {
        // 剩余尝试次数减一并保存
        count--;
        UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
        mVerifyTextTip.setVisibility(View.VISIBLE);
        String format1 = String.format(getResources().getString(R.string.m05_error_gesture_nubmer), count);
        SpannableStringBuilder builder = new SpannableStringBuilder(format1);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, 0, format1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mVerifyTextTip.setText(builder);
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.shake);
        mVerifyTextTip.startAnimation(animation);
    }

    /**
     * Shows the lockout notice with the configured unlock time. Confirming calls getlockUserPrx
     * and logs out. The logout callback resets the counters, finishes, stops the timer and returns
     * to the root activity whatever error value it receives.
     */
    public void failedLogout() {
        mVerifyTextTip.setVisibility(View.GONE);
        CenterWindowTips center = new CenterWindowTips(GestureCheckPwdActivity.this);
        center.setContentStr(String.format(getResources().getString(R.string.set_gesture_input_pwd_too_many_new),
                UserSettingModule.getInstance().getGestureConfigUnlockTime()));
        center.show();
        center.setClickListener(new CenterWindowTips.OnClickListener() {

            @Override
            public void onSureClick() {
                UserSettingModule.getInstance().getlockUserPrx();
                UserManager.getInstance().logout(new DEngineCallBack() {
                    @Override
                    public void callBack(int error, Object data) {
                        count = GESTURE_UNLOCK_COUNT;
                        UserSettingModule.getInstance().setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
                        UserSettingModule.getInstance().setNeedUserTimeout(false);
                        finish();
                        TimerDetectedModule.getInstance().stop();
                        ActivityManager.getInstance().backToRoot();
                    }
                });
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * 设置输入框的点击事件  加载输入框随机软键盘
     *
     * @param editText
     */
    private void setEditTextTouchEvent(EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 先隐藏系统的软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                keyBoardUtil.showKeyboard();
                keyBoardUtil.setEditText((EditText) v);
                return false;
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFotcus) {
                Log.e("ADC", "LLLLLLLL onFocusChange+" + hasFotcus);
                // 获得焦点后
                if (hasFotcus) {
                    // 先隐藏系统的软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // 显示安全键盘
                    keyBoardUtil.showKeyboard();
                    // 自定义安全键盘要输出的目标输入框
                    keyBoardUtil.setEditText((EditText) v);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 300.0F), AndroidUtil.dip2px(context, 160.0F));
                    params.setMargins(0, 0, 0, AndroidUtil.dip2px(context, 160.0F));
                    settingView.setLayoutParams(params);
                } else {
                    if (keyBoardUtil != null)
                        keyBoardUtil.hideKeyboard();
                }
            }
        });
    }

    /**
     * Hides the system input method, the base class keyboard and the custom keyboard, in that
     * order. An exception from any step is swallowed and the later steps are then skipped.
     */
    private void hideKeyBroad() {
        try {
            InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            hideSoftInputKeyboard();
            if (keyBoardUtil != null) {
                keyBoardUtil.hideKeyboard();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the observer and screen listener registered in initView and initScreenListener,
        // so neither outlives the activity.
        super.onDestroy();
        if (dialog != null) {
            dialog.hidePopupWindow();
            dialog = null;
        }
        ActivityManager.getInstance().removeForeGroundObserver(this);
        screenListener.unregisterListener();
    }

    /**
     * Left empty so the back key cannot leave the lock screen without passing a check.
     */
    @Override
    public void onBackPressed() {
        //不允许Back返回
    }

    @Override
    public void notifyForeGround(boolean isForeGroud) {
        // Any WindowDialog is hidden and dropped whenever foreground state changes.
        if (dialog != null) {
            dialog.hidePopupWindow();
            dialog = null;
        }
        // 检测用户是否已经超时
        if (!TimerDetectedModule.getInstance().isCurrUserTimeout()) {
            return;
        }
    }

    /**
     * 确认弹窗
     */
    public void verifiFinerDialog(String message) {
        this.customDialog = new CustomFingerDialog(this, R.style.FingerDialog);

        String rightButtonText = "";
        if (mFingerprintManager.getGestureStatus() == 3
                && mFingerprintManager.hasMayiFingerPring()) {
            rightButtonText = getString(R.string.m06_finger_use_mayi_tips);
        }

        this.customDialog.setOnCancelListener(message, rightButtonText, new CustomFingerDialog.OnCloseListener() {
            @Override
            public void onCancel() {
                // Cancelling stops the screen-unlock retry and the pending request. In the setup
                // flow, where setupflag is false, it also sets the user timeout flag and cancels
                // the setup signal.
                com.lorretec.common.log.Log.debug("FingerprintManager", "GestureCheckPwdActivity customDialog onCancel");
                isCancel = false;
                mFingerprintManager.cancelRequest();
                if (!setupflag) {
                    UserSettingModule.getInstance().setNeedUserTimeout(true);
                    if (mCancellationSignal != null) {
                        mCancellationSignal.cancel();
                    }
                }
                customDialog.dismiss();
            }

            // 点击了使用密码的监听事件
            @Override
            public void onOpen() {
                customDialog.setBottomVisibil(getResources().getString(R.string.m06_finger_tip), false);
            }
        });

        this.customDialog.show();
        // The enable prompt at the bottom appears only for the setup flow, after show so the
        // dialog's views exist.
        if (!setupflag) {
            this.customDialog.setBottomVisibil(getResources().getString(R.string.m06_finger_isenabled), true);
        }
        customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the dialog and stops the unlock retry, and it consumes the key so it
                // never reaches onBackPressed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    com.lorretec.common.log.Log.debug("FingerprintManager", "GestureCheckPwdActivity customDialog KEYCODE_BACK");
                    if (customDialog != null && customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    isCancel = false;
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void showTips(String message) {
        // A message-only tip with no button line that closes itself after 2 s.
        new CheckPassWordDialog(GestureCheckPwdActivity.this).setTitleStr(message)
                .dismissTimer(2000L).hideButtonLine()
                .show();
    }

    /**
     * Shows the inline panel and creates a new KeyboardUtil on each call. The random key layout
     * follows config. Requesting focus fires the focus listener, which opens the custom keyboard.
     */
    private void showPwdKeyBoardEditDialog() {
        this.passSetting.setVisibility(View.VISIBLE);
        editLne.setVisibility(View.VISIBLE);
        Log.e("ADC", "安全键盘 " + ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false));
        keyBoardUtil = new KeyboardUtil(this, this);
        setEditTextTouchEvent(etPWD);
        keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false));
        // 默认获取焦点并弹出安全键盘
        etPWD.setFocusable(true);
        etPWD.setFocusableInTouchMode(true);
        etPWD.requestFocus();
    }

    /**
     * 密码输入弹窗
     */
    private void showPwdEditDialog() {
        final User user = UserManager.getInstance().getCurrUser();
        final boolean isShowToast = super.getIsShowToast();

        CheckPassWordDialog dialog = new CheckPassWordDialog(this);
        dialog.setTitleStr(getResources().getString(R.string.m05_input_login_pwd))
                .setShowEdit(true).showSoftInputFromWindow().
                setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
                    @Override
                    public void onSureClick(CheckPassWordDialog checkPassWordDialog, String etText) {
                        if (!NetworkUtil.CheckNetWork(context) && isShowToast) {
                            showTips("网络无法连接");
                            checkPassWordDialog.dismiss();
                            return;
                        }
                        boolean isValidUser = UserManager.getInstance().checkUserPassword(user.getUserName(), etText);
                        if (isValidUser) {
                            checkPassWordDialog.dismiss();
                            UserSettingModule.getInstance().setNeedUserTimeout(true);
                            TimerDetectedModule.getInstance().reset();
                            TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
                            UserSettingModule.getInstance()
                                    .setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
                            finish();
                        } else {
                            failedTextTip();
                            if (count <= 0) {
                                checkPassWordDialog.dismiss();
                                hideKeyBroad();
                                hideSoftInputKeyboard();
                                failedLogout();
                            } else {
                                String errPwd = String.format(getResources().getString(R.string.m05_error_gesture_nubmer), count);
                                showErrorDialog(errPwd, checkPassWordDialog);
                                checkPassWordDialog.clearText();
                            }
                        }
                    }

                    @Override
                    public void onCancelClick() {
                    }
                }).show();
        // Applied only in the forced case with no pattern, where this dialog replaces the hidden
        // gesture screen.
        if (noGesturePasswordButNeedCheck) {
            dialog.hidePositiveBtn();
        }
    }

    /**
     * 手动输入密码错误，提示
     *
     * @param message
     * @param checkDialog
     */
    private void showErrorDialog(String message, final CheckPassWordDialog checkDialog) {
        CheckPassWordDialog dialog = new CheckPassWordDialog(GestureCheckPwdActivity.this);
        dialog.setTitleStr(message)
                .setShowEdit(false)
                .setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
                    @Override
                    public void onSureClick(CheckPassWordDialog checkPassWordDialog, String etText) {
                        checkPassWordDialog.dismiss();
                        checkDialog.showSoftInputFromWindow();
                    }

                    @Override
                    public void onCancelClick() {
                        // 否则退出手势验证界面
                        checkDialog.dismiss();
                    }
                }).show();
        // Uses the same forced-case condition as the password dialog, so both dialogs get the same
        // treatment.
        if (noGesturePasswordButNeedCheck) {
            dialog.hidePositiveBtn();
        }
    }
}
