/*
 * Locks the app behind the stored gesture pattern until the user draws it correctly or is logged
 * out. childOnCreate loads the persisted number of remaining attempts, and initData shows a prompt
 * and attaches a GestureContentView whose callbacks decide the outcome. A correct pattern restores
 * the full allowance, resets TimerDetectedModule and finishes. Each wrong pattern decrements and
 * persists the count, and at zero the user is logged out, the stored pattern is cleared and the
 * app returns to its root. The forget-password link offers the same logout through
 * PadWindowDialog.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureContentView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

public class PadGestureCheckPwdActivity extends EWeixinManagedActivity implements ActivityManager.ForeGroundObserver {

    private FrameLayout mGestureContainer;
    private GestureContentView mGestureContentView;

    /**
     * Full allowance of attempts, and the value written back after success or logout;
     * PadGesturemodifyViewItem uses it for the same stored counter. A count equal to it means no
     * failures since the last reset.
     */
    public static final int GESTURE_UNLOCK_COUNT = 4;

    private TextView mVerifyTextTip;
    private TextView mForgetPassword;
    private boolean isShowed;
    /**
     * Forget-password popup, kept so onDestroy and notifyForeGround can hide it; null until the
     * link is tapped and after it is hidden there.
     */
    private PadWindowDialog dialog;

    private Object lockObj = new Object();

    /**
     * Remaining attempts, not failures, although UserSettingModule stores it under a failed-count
     * name. Example: 4, one wrong pattern gives 3, and the red tip shows 3.
     */
    private int count = 0;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.dialog_user_no_action);
        // Must be loaded before initData, whose first branch and tip text read it.
        count = UserSettingModule.getInstance().getGestureUnlockFailedCount();
        initView();
        initData();
    }

    private void initView() {
        mGestureContainer = findViewById(R.id.verify_gesture_container);
        mForgetPassword = findViewById(R.id.forget_password);
        mVerifyTextTip = findViewById(R.id.verify_text_tip);
        // Paired with removeForeGroundObserver in onDestroy; notifyForeGround is reached through
        // this registration.
        ActivityManager.getInstance().addForeGroundObserver(this);
    }

    private void initData() {
        // Full allowance shows the neutral prompt; anything lower means an earlier screen left
        // failures behind, so the red tip appears at once, e.g. reopening after one miss shows 3.
        if(count == GESTURE_UNLOCK_COUNT) {
            mVerifyTextTip.setText(getResources().getString(R.string.set_gesture_pattern));
        } else {
            String tip = String.format(getResources().getString(R.string.m05_error_gesture_nubmer), count);
            SpannableStringBuilder stp = new SpannableStringBuilder(tip);
            //设置颜色为红色
            stp.setSpan(new ForegroundColorSpan(Color.RED), 0, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mVerifyTextTip.setText(stp);
        }
        synchronized (lockObj) {
            final Context appContext = this.getApplicationContext();
            String gesturePwd = UserSettingModule.getInstance().getGesturePwd();
            // Built with true and the stored pattern, unlike the setup screen's false and empty
            // string; here only checkedSuccess and checkedFail carry logic.
            mGestureContentView = new GestureContentView(this, true, gesturePwd, new GestureDrawline.GestureCallBack() {

                @Override
                public void onGestureCodeInput(String inputCode) {

                }

                @Override
                public void checkedSuccess() {
                    // Restore and persist the full allowance so the next lock screen starts with
                    // the neutral prompt.
                    count = GESTURE_UNLOCK_COUNT;
                    UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
                    mGestureContentView.clearDrawlineState(0L);
                    TimerDetectedModule.getInstance().reset();
                    TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
                    finish();
                }

                @Override
                public void checkedFail() {
                    // The failure path clears with 1300L, the success path with 0L.
                    mGestureContentView.clearDrawlineState(1300L);
                    count--;
                    // Persisted straight away, so closing and reopening the lock does not win back
                    // attempts.
                    UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
                    mVerifyTextTip.setVisibility(View.VISIBLE);

                    String tip = String.format(getResources().getString(R.string.m05_error_gesture_nubmer), count);
                    SpannableStringBuilder stp = new SpannableStringBuilder(tip);

                    //设置颜色为红色
                    stp.setSpan(new ForegroundColorSpan(Color.RED), 0, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mVerifyTextTip.setText(stp);
                    Animation shakeAnimation = AnimationUtils.loadAnimation(appContext.getApplicationContext(), R.anim.shake);
                    mVerifyTextTip.startAnimation(shakeAnimation);
                    // Example: count 1, a wrong pattern gives 0 and triggers logout; <= also
                    // covers a stored value already at or below 0.
                    if (count <= 0) {

                        CustemToast.showToast(appContext.getApplicationContext(), getResources()
                                .getString(R.string.set_gesture_input_pwd_too_many));
                        // Cleanup runs only inside the logout callback, which ignores the result
                        // code i and payload o.
                        UserManager.getInstance().logout(new DEngineCallBack() {
                            @Override
                            public void callBack(int i, Object o) {
                                // Drops the stored pattern and the timeout flag that
                                // PadGestureSetViewItem turns on when a pattern is saved.
                                UserSettingModule.getInstance().setGesturePwd(null);
                                UserSettingModule.getInstance().setNeedUserTimeout(false);
                                // 重置解锁次数
                                UserSettingModule.getInstance().setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
                                finish();
                                TimerDetectedModule.getInstance().stop();
                                ActivityManager.getInstance().backToRoot();
                            }
                        });

                    }

                }
            });
            mGestureContentView.setParentView(mGestureContainer);
            isShowed = true;
            mForgetPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog = new PadWindowDialog(appContext.getApplicationContext());
                    dialog.showPopupWindow();
                    dialog.setClickListener(new PadWindowDialog.OnPopuClickListener() {
                        @Override
                        public void onSureClick() {
                            UserManager.getInstance().logout(new DEngineCallBack() {
                                @Override
                                public void callBack(int i, Object o) {
                                    UserSettingModule.getInstance().setGesturePwd(null);
                                    UserSettingModule.getInstance().setNeedUserTimeout(false);
                                    // Unlike the failure logout, this one also resets the
                                    // in-memory count before persisting the full allowance.
                                    count = GESTURE_UNLOCK_COUNT;
                                    // 重置解锁次数
                                    UserSettingModule.getInstance().setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
                                    TimerDetectedModule.getInstance().stop();
                                    ActivityManager.getInstance().backToRoot();
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }
            });
        }

    }

    /**
     * Empty, so the back key cannot dismiss the lock; leaving needs a correct pattern or a logout.
     */
    @Override
    public void onBackPressed() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.hidePopupWindow();
            dialog = null;
        }
        ActivityManager.getInstance().removeForeGroundObserver(this);
    }

    @Override
    public void notifyForeGround(boolean isForeground) {
        // Any foreground change, in either direction, closes the forget-password popup.
        if(dialog!=null){
            dialog.hidePopupWindow();
            dialog = null;
        }
        if (!TimerDetectedModule.getInstance().isCurrUserTimeout()) {
           return;
        }
    }
}
