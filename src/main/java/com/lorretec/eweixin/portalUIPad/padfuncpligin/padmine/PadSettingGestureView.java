/*
 * Guides the user through setting a gesture unlock code by drawing the same pattern twice. The
 * gesture view reports each finished drawing to one callback. That callback rejects codes shorter
 * than four characters and stores the first valid drawing. On a later drawing it compares against
 * the first: a match is saved through UserSettingModule, and a mismatch waits for another try or a
 * reset. The reset label restarts from the first drawing, the back label finishes with a result
 * that reflects whether a code was saved, and the system back key is ignored. When opened with the
 * form_server extra, the back label is hidden and success opens KKMainActivity instead of
 * returning a result.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureContentView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;
import com.lorretec.eweixin.portalUI.setting.gesture.LockIndicator;
import com.se.kkplus.R;

public class PadSettingGestureView extends TitleManageActivity implements View.OnClickListener{

    public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
    public static final String PARAM_IS_FIRST_ADVICE = "PARAM_IS_FIRST_ADVICE";
    private int mParamIntentCode;
    private String mParamPhoneNumber;
    private String mParamSetUpcode = null;
    /**
     * True until a valid first drawing is accepted, and true again after a reset tap; invalid
     * drawings leave it unchanged because the callback returns before the flag update.
     */
    private boolean mIsFirstInput = true;
    /**
     * Code from the first valid drawing; every later drawing is compared with it until a reset
     * lets the next drawing overwrite it.
     */
    private String mFirstPassword = null;
    private String mConfirmPassword = null;
    private static final String TAG = "SettingGestureView";
    private LockIndicator mLockIndicator;
    private TextView mTextTitle;
    private TextView mTextCancel, mTextReset;
    private TextView mTextTip;
    private FrameLayout mGestureContainer;
    private GestureContentView mGestureContentView;
    /**
     * Read from the form_server extra with default false; it hides the back label and makes
     * success open the main screen rather than finish this one.
     */
    boolean form_flag;

    @Override
    public void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.pad_m04_activity_gesture_setting);
        form_flag = getIntent().getBooleanExtra("form_server", false);
        setUpViews();
        setUpListeners();
    }

    private void setUpViews() {
        TextView backTxt=(TextView) findViewById(R.id.back);
        if(form_flag){
            backTxt.setVisibility(View.INVISIBLE);
        }
        // The back label finishes with RESULT_OK only after a matching pair was saved, and with
        // RESULT_CANCELED otherwise.
        backTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(setSuccess){
                    setResult(RESULT_OK);
                }else{
                    setResult(RESULT_CANCELED);
                }
                PadSettingGestureView.this.finish();
            }
        });
        Log.i(TAG, "setUpViews()");
        mTextTitle = (TextView) findViewById(R.id.title);
        mTextReset = (TextView) findViewById(R.id.text_reset);
        mTextReset.setClickable(false);
        mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
        mTextTip = (TextView) findViewById(R.id.text_tip);
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
        mTextTitle.setText(getResources().getString(R.string.setup_gesture_code));
        // Only onGestureCodeInput does work; the two checked callbacks are left empty, so
        // verification against a stored code plays no part on this screen.
        mGestureContentView = new GestureContentView(this, false, "",
                new GestureDrawline.GestureCallBack() {

                  @Override
                  public void checkedSuccess() {
                  }

                  @Override
                  public void checkedFail() {
                  }

                  @Override
                  public void onGestureCodeInput(String inputCode) {
                      Log.v(TAG, "gesture code input");
                      // A code of under four characters gets a tip and a cleared drawing, and
                      // returning here skips the flag update at the end, so a bad first drawing
                      // does not count as the first code.
                      if (!isInputPassValidate(inputCode)) {
                          showTips(getResources().getString(R.string.m05_setpup_gesture_less_four_poient));
                          mGestureContentView.clearDrawlineState(0L);
                          return;
                      }
                      // First valid drawing: remember it, show it in the indicator, prompt for a
                      // second drawing and enable the reset label.
                      if (mIsFirstInput) {
                          mFirstPassword = inputCode;
                          updateCodeList(inputCode);
                          mTextTip.setText(getString(R.string.setup_gesture_pattern_again));
                          mGestureContentView.clearDrawlineState(0L);
                          mTextReset.setClickable(true);
                          mTextReset.setText(getString(R.string.reset_gesture_code));
                      } else{
                      	// The second drawing equals the first, so the code is persisted,
                      	// setSuccess is raised and the screen moves on.
                      	if (inputCode.equals(mFirstPassword)) {
	                        UserSettingModule.getInstance().setGesturePwd(inputCode);
	                        showTips(getResources().getString(R.string.m05_setpup_gesture_ok));
	                        mGestureContentView.clearDrawlineState(0L);
	                        setSuccess=true;
	                        // In the form_server flow the main activity is started and this screen
	                        // is not finished here. Otherwise RESULT_OK is set and finish is
	                        // delayed by 2000 ms, the same time the tip dialog takes to dismiss
	                        // itself, so the success tip is seen before the screen closes.
	                        if(form_flag){
	                        	UserSettingModule.getInstance().setNeedUserTimeout(true);
	                        	Intent intent=new Intent(PadSettingGestureView.this, KKMainActivity.class);
	                        	startActivity(intent);
	                        }else{
		                        UserSettingModule.getInstance().setNeedUserTimeout(true);
		                        PadSettingGestureView.this.setResult(RESULT_OK);
		                        new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										finish();
									}
								}, 2000);
		                    }
	                        
                      	}else{
                          // Mismatch: the first code is kept, so the next drawing is again
                          // compared with it, and the reset label is shown so the user can start
                          // over.
                          showTips(getResources().getString(R.string.m05_setpup_gesture_passwords_differ));
                          mTextReset.setVisibility(View.VISIBLE);
                          mTextReset.setText(getString(R.string.set_gesture_pattern_reason));
                          mGestureContentView.clearDrawlineState(1300L);
                      	}
                      }
                      // Reached after both the first and any later valid drawing, so every drawing
                      // after the first is treated as a confirmation until reset sets the flag
                      // back.
                      mIsFirstInput = false;
                  }
              });
        mGestureContentView.setParentView(mGestureContainer);
        updateCodeList("");
    }

    private void setUpListeners() {
        mTextReset.setOnClickListener(this);
    }


    private void updateCodeList(String pattern) {
        mLockIndicator.setPath(pattern);
    }

    /**
     * Raised once a matching pair is saved; the back label handler reads it to choose the result
     * code.
     */
    boolean setSuccess=false;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_cancel:
                finish();
                break;
            case R.id.text_reset:
                // Reset: the next valid drawing becomes a new first code, and the indicator is
                // emptied to match.
                mIsFirstInput = true;
                updateCodeList("");
                mTextReset.setVisibility(View.GONE);
                mTextTip.setText(getString(R.string.set_gesture_pattern));
                break;
        }
    }
    
    /**
     * The empty override swallows the system back key, so it never closes this screen.
     */
    @Override
	public void onBackPressed() {
	}

    /**
     * Each tip opens a new dialog that closes itself after 2000 ms and has its button line hidden.
     */
    private void showTips(String tips){
        CheckPassWordDialog dialog = new CheckPassWordDialog(this);
        dialog.setTitleStr(tips).dismissTimer(2000).hideButtonLine();
        dialog.show();
    }

    /**
     * Checks only the string length: null, "" and "123" fail, while "1234" passes.
     */
    private boolean isInputPassValidate(String inputPassword) {
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
            return false;
        }
        return true;
    }

}
