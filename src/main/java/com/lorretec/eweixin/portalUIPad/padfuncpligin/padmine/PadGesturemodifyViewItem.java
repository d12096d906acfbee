/*
 * Lets a user who already has a gesture pattern prove identity before setting a new one.
 * checkGesture attaches a GestureContentView that checks against the stored pattern, and the
 * password link opens a PadCheckPassWordDialog asking for the login password instead. Either
 * success goes through goToSettingGesture, which restores the attempt counter and pushes
 * PadGestureSetViewItem onto this stack. A wrong pattern spends one attempt from the counter kept
 * in UserSettingModule, the one the lock screen uses, while a wrong password only shows an error
 * dialog and costs no attempt.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.StackContainer;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.ActivityHelper;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureContentView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

public class PadGesturemodifyViewItem extends StackContainer implements
        View.OnClickListener {

    private FrameLayout mGestureContainer;
    private GestureContentView mGestureContentView;
    private TextView mVerifyTextTip;
    private TextView mTextTitle;
    private TextView mTextCheckPwd;

    /**
     * In-memory copy of the remaining attempts; every change is written back to UserSettingModule
     * right away.
     */
    private int count;
    public static final String TAG = "GestureCheckView";

    private static final int SETTING_GESTURE_CODE = 100;

    public PadGesturemodifyViewItem(Activity activity) {
        super(activity);
    }

    @Override
    public View getContentView() {
        View view = View.inflate(context, R.layout.pad_gesture_check_view, null);
        // The stored counter is read, and failures on this screen decrement and persist it.
        count=UserSettingModule.getInstance().getGestureUnlockFailedCount();
        initView(view);
        // Runs after initView because it attaches the pattern view to mGestureContainer, and after
        // count is loaded because checkedFail decrements it.
        checkGesture();
        return view;
    }

    private void initView(View view){
        ImageView leftIcon = view.findViewById(R.id.back);
        leftIcon.setOnClickListener(this);
        mTextTitle = view.findViewById(R.id.title);
        mTextTitle.setText(context.getResources().getString(R.string.check_gesture_code));
        mVerifyTextTip = view.findViewById(R.id.text_tip);

        mTextCheckPwd = view.findViewById(R.id.text_check_password);
        mTextCheckPwd.setOnClickListener(this);

        mGestureContainer = view.findViewById(R.id.gesture_container);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void checkGesture() {
        Log.i(TAG, "checkGesture");
        User user = UserManager.getInstance().getCurrUser();
        // With no current user nothing is attached, so the pattern area stays empty and only the
        // login-password link is left.
        if (user == null) {
            return;
        }
        String gesturePwd = UserSettingModule.getInstance().getGesturePwd();
        mGestureContentView = new GestureContentView(context, true, gesturePwd, new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
            }

            @Override
            public void checkedSuccess() {
                Log.e(TAG,"checkedSuccess");
                mGestureContentView.clearDrawlineState(0L);
                // A successful check opens the setup item on top of this stack.
                goToSettingGesture();
            }

            @Override
            public void checkedFail() {
                Log.e(TAG,"checkedFail");
                // The failure path clears with 1300L, the success path with 0L.
                mGestureContentView.clearDrawlineState(1300L);
                // Each failure uses up one of the attempts shared with the lock screen; at 0 the user
                // is logged out, as on the lock screen.
                count--;
                UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
                // Example: count 1, a wrong pattern gives 0 and logs out; with count 3 it gives 2
                // and only the error tip appears.
                if (count <= 0) {
                    logoutAfterTooManyFailures(context);
                    // Returns so no error tip opens on top of the logout toast.
                    return;
                }
                showTips(context.getResources().getString(R.string.m05_error_gesture));
            }
        });
        mGestureContentView.setParentView(mGestureContainer);
    }

    /**
     * When run, this restores the stored counter to the full allowance of 4. It is run once a
     * verification succeeds.
     */
    Runnable task = new Runnable() {
        @Override
        public void run() {
            count = PadGestureCheckPwdActivity.GESTURE_UNLOCK_COUNT;
            UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
        }
    };

    protected void goToSettingGesture() {
        // Runs synchronously, so the counter is already back at 4 when the setup item is pushed;
        // the password path resets it too, not only the pattern path.
        task.run();
        PadGestureSetViewItem item = new PadGestureSetViewItem(context);
        // The item ID is the class's simple name.
        item.setItemID(PadGestureSetViewItem.class.getSimpleName());
        pushItem(item);
    }

    /**
     * Logs out once no attempts are left, as PadGestureCheckPwdActivity does, and restores the
     * full allowance for the next login.
     */
    static void logoutAfterTooManyFailures(Activity context) {
        CustemToast.showToast(context.getApplicationContext(),
                context.getResources().getString(R.string.set_gesture_input_pwd_too_many));
        // The callback ignores result code i and payload o. Unlike the lock screen's logout, it
        // does not call setGesturePwd and calls no finish; it ends with backToRoot.
        UserManager.getInstance().logout(new DEngineCallBack() {
            @Override
            public void callBack(int i, Object o) {
                UserSettingModule.getInstance().setNeedUserTimeout(false);
                UserSettingModule.getInstance().setGestureUnlockFailedCount(PadGestureCheckPwdActivity.GESTURE_UNLOCK_COUNT);
                TimerDetectedModule.getInstance().stop();
                ActivityManager.getInstance().backToRoot();
            }
        });
    }

    /**
     * Same auto-dismissing tip dialog without a button line as in PadGestureSetViewItem, closing
     * after 2000.
     */
    private void showTips(String content){
        new PadCheckPassWordDialog(context)
                .setTitleStr(content)
                .dismissTimer(2000)
                .hideButtonLine()
                .show();
    }

    @Override
    public void onClick(View v) {
        // The back icon and the password link both route here; the back icon finishes the item.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_check_password:
                showPwdEditDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleEvent(Event event) {

    }

    //显示验证密码的界面
    private void showPwdEditDialog(){
        final User u = UserManager.getInstance().getCurrUser();

        // Read once when the dialog opens and captured for the listener.
        final boolean isShowToast = ActivityHelper.getInstance().getShowNetWorkError();
        new PadCheckPassWordDialog(context)
                .setTitleStr(context.getResources().getString(R.string.m05_input_login_pwd))
                .setShowEdit(true)
                .setClickListener(new PadCheckPassWordDialog.OnPopuClickListener() {
            @Override
            public void onSureClick(PadCheckPassWordDialog dialog, String password) {
                // The offline check blocks only when the flag is true; otherwise the password is
                // checked even without a network.
                if(!NetworkUtil.CheckNetWork(context)&&isShowToast){
                    showTips("网络无法连接");
                    dialog.dismiss();
                    return;
                }
                // Checked against the current user's name. On success the dialog closes and the
                // setup item opens; on failure an error dialog opens on top, the input is cleared
                // and the password dialog stays for another try.
                if(UserManager.getInstance().checkUserPassword(u.getUserName(),password)){
                    dialog.dismiss();
                    goToSettingGesture();
                }else{
                    showErrorDialog(context.getResources().getString(R.string.m05_error_login_pwd),dialog );
                    dialog.clearText();
                }
            }
            @Override
            public void onCancelClick() {


            }
        }).show();

    }

    /**
     * The sure button closes only this error dialog, leaving the password dialog open; cancel
     * calls dismiss on the password dialog passed in as dialog1.
     */
    private void showErrorDialog(String title,PadCheckPassWordDialog dialog1){
        new PadCheckPassWordDialog(context)
                .setTitleStr(title)
                .setShowEdit(false)
                .setClickListener(new PadCheckPassWordDialog.OnPopuClickListener() {
                    @Override
                    public void onSureClick(PadCheckPassWordDialog dialog, String password) {
                       dialog.dismiss();
                       }
                    @Override
                    public void onCancelClick() {
                        dialog1.dismiss();
                }
                }).show();
    }


}
