/*
 * Records a new gesture pattern by asking for it twice. The GestureContentView is built without a
 * stored pattern, so its onGestureCodeInput callback does the work: a first entry of at least four
 * characters is kept in mFirstPassword and shown on the LockIndicator, and a matching second entry
 * is saved through UserSettingModule, turns on the user timeout and closes the item two seconds
 * later. A mismatch keeps the first entry for another try, while the reset link starts over. Tips
 * appear in a PadCheckPassWordDialog that closes itself after 2000.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureContentView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;
import com.lorretec.eweixin.portalUI.setting.gesture.LockIndicator;
import com.se.kkplus.R;

public class PadGestureSetViewItem extends BaseItem implements View.OnClickListener {

    public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
    public static final String PARAM_IS_FIRST_ADVICE = "PARAM_IS_FIRST_ADVICE";

    private static final String TAG = "SettingGestureView";
    private GestureContentView mGestureContentView;
    private TextView mTextCancel;
    private TextView mTextReset;
    private LockIndicator mLockIndicator;
    private FrameLayout mGestureContainer;
    private TextView mTextTitle;
    private TextView mTextTip;
    private int mParamIntentCode;
    private String mParamSetUpcode = null;
    private String mParamPhoneNumber;
    /**
     * True while waiting for the first entry; set false after any entry that passes the length
     * check, and back to true by the reset link.
     */
    private boolean mIsFirstInput = true;
    private String mFirstPassword = null;
    private String mConfirmPassword = null;
    boolean setSuccess = false;

    public PadGestureSetViewItem(Activity activity) {
        super(activity);
    }

    @Override
    public View getItemView() {
        View parent = View.inflate(context, R.layout.pad_my_gerture_seting_layout, null);
        initView(parent);
        return parent;
    }

    private void initView(View view){
        setUpViews(view);
        setUpListeners();
    }

    private void setUpViews(View view) {
        ImageView leftIcon = view.findViewById(R.id.back);
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Log.i(TAG, "setUpViews()");
        mTextTitle = view.findViewById(R.id.title);
        mTextReset = view.findViewById(R.id.text_reset);
        // Not clickable until a first pattern has been recorded; onGestureCodeInput turns it on.
        mTextReset.setClickable(false);
        mLockIndicator = view.findViewById(R.id.lock_indicator);
        mTextTip = view.findViewById(R.id.text_tip);
        mGestureContainer = view.findViewById(R.id.gesture_container);

        mTextTitle.setText(context.getResources().getString(R.string.setup_gesture_code));
        //初始化一个显示各个点的viewGroup
        mGestureContentView = new GestureContentView(context, false, "", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
                Log.v(TAG, "inputCode:" + inputCode);
                // Entries under four characters are rejected before any state changes, so the
                // screen stays on the same step.
                if (!isInputPassValidate(inputCode)) {
                    showTips(context.getResources().getString(R.string.m05_setpup_gesture_less_four_poient));
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                if (mIsFirstInput) {
                    mFirstPassword = inputCode;
                    updateCodeList(inputCode);
                    mTextTip.setText(context.getString(R.string.setup_gesture_pattern_again));
                    mGestureContentView.clearDrawlineState(0L);
                    mTextReset.setClickable(true);
                    mTextReset.setText(context.getString(R.string.reset_gesture_code));
                } else {
                    // Compared with the kept first entry: "1235" then "1235" saves, while "1235"
                    // then "1236" shows the mismatch tip and leaves mFirstPassword in place.
                    if (inputCode.equals(mFirstPassword)) {
                        UserSettingModule.getInstance().setGesturePwd(inputCode);
                        showTips(context.getResources().getString(R.string.m05_setpup_gesture_ok));
                        mGestureContentView.clearDrawlineState(0L);
                        setSuccess = true;
                        // The lock screen's logout paths undo this by setting it false.
                        UserSettingModule.getInstance().setNeedUserTimeout(true);
                        // The 2000 ms delay matches the tip dialog's own dismiss timer, so the
                        // success tip is seen before the item closes.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    } else {
                        showTips(context.getResources().getString(R.string.m05_setpup_gesture_passwords_differ));
                        mTextReset.setVisibility(View.VISIBLE);
                        mTextReset.setText(context.getString(R.string.set_gesture_pattern_reason));
                        mGestureContentView.clearDrawlineState(1300L);
                    }

                }
                // Runs after both branches, so after a mismatch the next entry is still treated as
                // a confirmation.
                mIsFirstInput = false;
            }

            @Override
            public void checkedSuccess() {

            }

            @Override
            public void checkedFail() {

            }
        });
        mGestureContentView.setParentView(mGestureContainer);
        // 重置图案显示密码
        updateCodeList("");

    }

    private void setUpListeners() {
        mTextReset.setOnClickListener(this);
    }

    private void showTips(String content){
        new PadCheckPassWordDialog(context)
                .setTitleStr(content)
                .dismissTimer(2000)
                .hideButtonLine()
                .show();
    }

    private boolean isInputPassValidate(String inputPassword) {
        // False for null, empty or fewer than four characters.
        return !(TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4);
    }

    /**
     * 更新状态
     */
    private void updateCodeList(String inputCode) {
        // 更新输入的图案，或者为普通模式
        mLockIndicator.setPath(inputCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_reset:
                // mFirstPassword is left as is; the next valid entry overwrites it.
                mIsFirstInput = true;
                updateCodeList("");
                mTextReset.setVisibility(View.GONE);
                mTextTip.setText(context.getString(R.string.set_gesture_pattern));
                break;
            case R.id.text_cancel:
                finish();

                break;
            default:
                break;
        }
    }
}
