/*
 * Locks the app behind a fingerprint check, with the login password as a fallback. childOnCreate
 * loads the configured failure limit and the remaining attempts from UserSettingModule, builds the
 * views, starts fingerprint verification through the shared FingerprintManager and registers a
 * ScreenListener. A correct password restores the remaining attempts to the limit, resets the
 * activity timer and finishes the page. A wrong password decrements the attempts and saves them,
 * and at zero failedLogout offers to log out. The isCancel flag is set when a fingerprint dialog
 * starts and cleared when the user closes it, and the screen listener reads it.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.plugin.crypto.CustomFingerDialog;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * 指纹校验页面
 * 
 */
public class FingerCheckView extends TitleManageActivity
{
    private static final String TAG = "FingerCheckView";

    private  ScreenListener screenListener;
    /**
     * True while a fingerprint dialog started by initFiner is active; onUserPresent acts only
     * while it is set.
     */
    private boolean isCancel;
    private ImageView mIcon;

    private CustomFingerDialog customDialog;
    private TextView mVerifyTextTip;
    private ImageView mImageFinger;
    private FingerprintManager mFingerprintManager;
    private TextView mTextCheckPwd;
    /**
     * Passed to the fingerprint callback factory so callback work can be posted on this thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onResume()
    {
        super.onResume();
        com.lorretec.common.log.Log.debug(TAG, "onResume");
    }

    @Override
    protected void onPause()
    {
        needCheckHijack = true;
        super.onPause();
    }

    /**
     * Time of the last tap on the fingerprint image, used to ignore taps that come within 300 ms
     * of the previous one.
     */
    long startClickTime = 0;

    @Override
    protected void childOnCreate()
    {
        super.childOnCreate();
        setContentView(R.layout.activity_finger_check);
        context = this;
        // FingerprintManager is a singleton, so this context is used only if no instance exists
        // yet.
        mFingerprintManager = FingerprintManager.getInstance(context);

        // Replaces the field defaults of 4 with the stored settings before any failure can
        // decrement count.
        GESTURE_UNLOCK_COUNT = UserSettingModule.getInstance().getGestureConfigUnlockCount();
        count = UserSettingModule.getInstance().getGestureUnlockFailedCount();
        Log.e(TAG, "kk_config_user_lock_count: " + GESTURE_UNLOCK_COUNT + " count:" + count);
        initUI();
        initFiner();
        initScreenListener();
    }

    private void initUI()
    {
        mIcon = (ImageView) findViewById(R.id.person_icon);
        mImageFinger = (ImageView) findViewById(R.id.fingerprint_image);
        mTextCheckPwd = (TextView) findViewById(R.id.text_check_password);
        mVerifyTextTip = (TextView) findViewById(R.id.text_tip);
        mVerifyTextTip.setVisibility(View.GONE);

        int currUser = UserModule.getInstance().getCurrUserID();
        PersonInfo currPersonInfo = ContactModule.getInstance().getPerson(currUser);
        // The avatar is set only when the contact lookup finds the current user; otherwise the
        // layout's own image stays.
        if(currPersonInfo != null) {
            mIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(currPersonInfo.userID, currPersonInfo.userName));
        }

        mImageFinger.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The timestamp is updated on every tap, so a steady series of taps keeps being
                // ignored until a gap of more than 300 ms. Taps at 0, 200 and 600 ms restart the
                // check on the first and third taps only.
                if (System.currentTimeMillis() - startClickTime > 300) {
                    initFiner();
                }
                startClickTime = System.currentTimeMillis();
            }
        });

        mTextCheckPwd.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                showPwdEditDialog();
            }
        });
    }

    private void initScreenListener() {
        screenListener = new ScreenListener(this);
        screenListener.begin(new ScreenListener.ScreenStateListener()
        {
            public void onUserPresent() {
                com.lorretec.common.log.Log.debug(TAG, "onUserPresent");
                // After the device is unlocked, a pending fingerprint request is cancelled and the
                // dialog switches to the time-out text. The user must then tap the image to try
                // again.
                if(isCancel) {
                    if(customDialog != null && customDialog.isShowing()) {
                        FingerprintManager.getInstance(context).cancelRequest();
                        customDialog.setTitleVisibilColor(getResources().getString(R.string.m06_finger_time_out));
                    }
                }
            }

            public void onScreenOn()
            {
            }

            public void onScreenOff()
            {
            }
        });
    }

    /**
     * 只保留手势指纹、系统指纹
     */
    private void initFiner(){
        // In Mayi mode with a Mayi fingerprint stored but no server available, a waiting dialog is
        // shown and the check runs again 3000 ms later. If the server is still unavailable a toast
        // appears; otherwise initFiner starts over, which may wait again. The return stops the
        // dialog from opening early.
        if (mFingerprintManager.getGestureStatus() == FingerprintManager.ENABLE_MAYI_GESTURE &&
                mFingerprintManager.hasMayiFingerPring() &&
                !mFingerprintManager.verifyKKServerAvailable()) {
            WaittingDialog.initWaittingDialog(context, getString(R.string.m01_str_common_load_link_wait), false);
            mIcon.postDelayed(new Runnable(){
                @Override
                public void run() {
                    WaittingDialog.endWaittingDialog();
                    if (!mFingerprintManager.verifyKKServerAvailable()) {
                        CustemToast.showToast(context, getString(R.string.m06_finger_fail_kk_sign));
                    } else {
                        initFiner();
                    }
                }
            }, 3000);
            return;
        }

        // The dialog must exist before fingerPrintCallback runs, because the callback factory
        // receives customDialog.
        verifiFinerDialog(getResources().getString(R.string.m06_finger_tip));
        fingerPrintCallback();
        isCancel = true;
    }

    private void fingerPrintCallback() {
        FingerprintManager.onFingerCallback fingerCallback = FingerCallBackFactory.getInstance().getStandFingerCallback(this, handler, customDialog, true);
        mFingerprintManager.authenticate(fingerCallback);
    }

    public void verifiFinerDialog(String subTip){
        // Each call replaces customDialog with a new dialog.
        customDialog = new CustomFingerDialog(this, R.style.FingerDialog);
        // The extra hint is shown only in Mayi mode with a Mayi fingerprint stored; otherwise it
        // is empty.
        String tips = (mFingerprintManager.getGestureStatus() == FingerprintManager.ENABLE_MAYI_GESTURE &&
                mFingerprintManager.hasMayiFingerPring()) ? getString(R.string.m06_finger_use_mayi_tips) : "";
        customDialog.setOnCancelListener(subTip, tips, new CustomFingerDialog.OnCloseListener() {
            @Override
            public void onCancel() {
                com.lorretec.common.log.Log.debug("FingerprintManager", "FingerCheckView customDialog onCancel");
                customDialog.dismiss();
                mFingerprintManager.cancelRequest();
                // Clearing the flag keeps onUserPresent from touching a dialog the user has
                // already closed.
                isCancel = false;
            }

            @Override
            public void onOpen() {

            }
        });
        customDialog.show();
        customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed (true is returned), so the dialog's default back
                // handling does not run; other keys return false.
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    com.lorretec.common.log.Log.debug("FingerprintManager", "FingerCheckView customDialog KEYCODE_BACK");
                    if (customDialog != null && customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    isCancel = false;
                    return true;
                }
                return false;
            }
        });
    }

    private void showTips(String tip){
        // Shows a message-only dialog with no button line that closes itself after 2000 ms.
        CheckPassWordDialog dialog = new CheckPassWordDialog(this);
        dialog.setTitleStr(tip).dismissTimer(2000).hideButtonLine().show();
    }

    //输入密码登录对话框
    private void showPwdEditDialog()
    {
        // The user and the toast flag are captured when the dialog opens, not when the user
        // confirms.
        final User cUser = UserManager.getInstance().getCurrUser();
        final boolean isShowToast = getIsShowToast();
        final CheckPassWordDialog mDialog = new CheckPassWordDialog(this);
        mDialog.setTitleStr(getResources().getString(R.string.m05_input_login_pwd)).setShowEdit(true)
                .setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
                    @Override
                    public void onSureClick(final CheckPassWordDialog mDialog, String pwd) {
                        // A missing network blocks the attempt only when isShowToast is set;
                        // otherwise the password is checked anyway.
                        if (!NetworkUtil.CheckNetWork(context) && isShowToast) {
                            showTips("网络无法连接");
                            mDialog.dismiss();
                            return;
                        }

                        // On success the timer module is reset and stamped with the current time,
                        // the remaining attempts go back to the full limit, and finish() closes
                        // the lock page.
                        if (UserManager.getInstance().checkUserPassword(cUser.getUserName(), pwd)) {
                            mDialog.dismiss();
                            TimerDetectedModule.getInstance().reset();
                            TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
                            UserSettingModule.getInstance().setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
                            finish();
                        } else {
                            // failedTextTip decrements count before this check. With count 1 it
                            // becomes 0 and the logout prompt appears. With count 3 it becomes 2,
                            // the error dialog shows and the input is cleared for another try.
                            failedTextTip();
                            if (count <= 0) {
                                failedLogout();
                                mDialog.dismiss();
                                return;
                            }
                            showErrorDialog(getResources().getString(R.string.m05_error_login_pwd), mDialog);
                            mDialog.clearText();
                        }
                    }
                    @Override
                    public void onCancelClick()
                    {

                    }
                }).show();
    }

    /**
     * Sure closes only the error dialog and leaves the password dialog open; Cancel closes the
     * password dialog passed in as oldDialog.
     */
    private void showErrorDialog(String msg,final CheckPassWordDialog oldDialog)
    {
        CheckPassWordDialog dialog = new CheckPassWordDialog(this);
        dialog.setTitleStr(msg).setShowEdit(false)
                .setClickListener(new CheckPassWordDialog.OnPopuClickListener()
                {
                    @Override
                    public void onSureClick(CheckPassWordDialog mDialog,String pwd)
                    {
                        mDialog.dismiss();
                    }

                    @Override
                    public void onCancelClick()
                    {
                        oldDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Empty override: the system back key cannot leave the lock page.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (screenListener != null) {
            screenListener.unregisterListener();
        }

        // Leaving the page after the failure limit was reached resets the stored failure count to
        // the configured limit.
        if (count <= 0) {
            UserSettingModule.getInstance().setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
        }
    }

    /**
     * Remaining password attempts, saved after each change. Both fields keep 4 only until
     * childOnCreate loads the stored values.
     */
    public int count = 4;
    public int GESTURE_UNLOCK_COUNT = 4;


    private void failedTextTip() {
        // The new count is saved at once, so a page that is opened again starts from the reduced
        // value.
        count--;
        UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
        mVerifyTextTip.setVisibility(View.VISIBLE);
        //构建一个样式的Builder
        String str = String.format(getResources().getString(R.string.m05_error_gesture_nubmer), count);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mVerifyTextTip.setText(builder);

        // 获得抖动动画
        Animation shakeAnimation = null;
        // The tip shakes to draw attention to the failure.
        shakeAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.shake);
        // 开始动画
        mVerifyTextTip.startAnimation(shakeAnimation);
    }

    /**
     * 登录退出 抽出实现
     */
    public void failedLogout() {
        // Hides the remaining-attempts tip and shows a prompt formatted with the configured unlock
        // time.
        mVerifyTextTip.setVisibility(View.GONE);
        final CenterWindowTips logoutTip = new CenterWindowTips(this);
        int logoutHour = UserSettingModule.getInstance().getGestureConfigUnlockTime();
        logoutTip.setContentStr(String.format(getResources().getString(R.string.set_gesture_input_pwd_too_many_new), logoutHour));
        logoutTip.show();
        logoutTip.setClickListener(new CenterWindowTips.OnClickListener() {

            @Override
            public void onSureClick() {
                // Calls getlockUserPrx before logging out. When logout calls back, the user
                // timeout is disabled, the page finishes, the timer stops and the activity stack
                // returns to its root.
                UserSettingModule.getInstance().getlockUserPrx();
                UserManager.getInstance().logout(new DEngineCallBack() {
                    public void callBack(int obtype, Object data) {
                        UserSettingModule.getInstance().setNeedUserTimeout(false);
                        finish();
                        TimerDetectedModule.getInstance().stop();
                        ActivityManager.getInstance().backToRoot();
                    }
                });
            }

            @Override
            public void onCancelClick() { //取消按钮
            }
        });
    }
}
