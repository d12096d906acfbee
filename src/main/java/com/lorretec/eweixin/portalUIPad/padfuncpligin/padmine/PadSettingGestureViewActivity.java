/*
 * Lets the user set a gesture unlock code on the pad layout by drawing a pattern and then
 * repeating it. A single callback on the gesture view handles every finished drawing. Codes under
 * four characters are refused. The first valid drawing is kept, and a later one either matches it
 * and is saved through UserSettingModule, or shows a mismatch tip. The reset label sends the flow
 * back to the first drawing, the back label closes with a result based on whether a code was
 * saved, and the system back key is ignored. With the form_server extra set, the back label is
 * hidden and success starts PadKKMainActivity.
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
import com.lorretec.eweixin.portalUI.setting.gesture.GestureContentView;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;
import com.lorretec.eweixin.portalUI.setting.gesture.LockIndicator;
import com.lorretec.eweixin.portalUIPad.main.PadKKMainActivity;
import com.se.kkplus.R;

public class PadSettingGestureViewActivity extends TitleManageActivity implements View.OnClickListener{

    public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
    public static final String PARAM_IS_FIRST_ADVICE = "PARAM_IS_FIRST_ADVICE";
    private int mParamIntentCode;
    private String mParamPhoneNumber;
    private String mParamSetUpcode = null;
    /**
     * Chooses between storing a first code and confirming it; set false after any valid drawing
     * and true only by the reset label.
     */
    private boolean mIsFirstInput = true;
    /**
     * Holds the first valid code; a confirmation drawing must equal it exactly through
     * String.equals.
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
     * Taken from the form_server extra, false when absent; it controls both the back label's
     * visibility and where success leads.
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
        // Result is RESULT_OK only when setSuccess was raised by a matching confirmation,
        // otherwise RESULT_CANCELED.
        backTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(setSuccess){
                    setResult(RESULT_OK);
                }else{
                    setResult(RESULT_CANCELED);
                }
                PadSettingGestureViewActivity.this.finish();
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
        // The checkedSuccess and checkedFail callbacks are empty; every drawing is handled in
        // onGestureCodeInput below.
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
                      // A short code shows a tip, clears the drawing and returns early, leaving
                      // mIsFirstInput as it was so the same step is retried.
                      if (!isInputPassValidate(inputCode)) {
                          showTips(getResources().getString(R.string.m05_setpup_gesture_less_four_poient));
                          mGestureContentView.clearDrawlineState(0L);
                          return;
                      }
                      // First step: store the code, show it in the lock indicator, ask for the
                      // pattern again and make the reset label usable.
                      if (mIsFirstInput) {
                          mFirstPassword = inputCode;
                          updateCodeList(inputCode);
                          mTextTip.setText(getString(R.string.setup_gesture_pattern_again));
                          mGestureContentView.clearDrawlineState(0L);
                          mTextReset.setClickable(true);
                          mTextReset.setText(getString(R.string.reset_gesture_code));
                      } else{
                      	// Confirmation matches: the code is saved, a success tip is shown and
                      	// setSuccess is raised for the back label.
                      	if (inputCode.equals(mFirstPassword)) {
	                        UserSettingModule.getInstance().setGesturePwd(inputCode);
	                        showTips(getResources().getString(R.string.m05_setpup_gesture_ok));
	                        mGestureContentView.clearDrawlineState(0L);
	                        setSuccess=true;
	                        // With form_server, the timeout flag is set and the pad main activity
	                        // is opened while this screen stays in the stack. Without it,
	                        // RESULT_OK is set and finish runs after 2000 ms, matching the tip
	                        // dialog's own dismiss time.
	                        if(form_flag){
	                        	UserSettingModule.getInstance().setNeedUserTimeout(true);
	                        	Intent intent=new Intent(PadSettingGestureViewActivity.this, PadKKMainActivity.class);
	                        	startActivity(intent);
	                        }else{
		                        PadSettingGestureViewActivity.this.setResult(RESULT_OK);
		                        new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										finish();
									}
								}, 2000);
		                    }
	                        
                      	}else{
                          // Mismatch keeps mFirstPassword, so each further drawing is compared
                          // with the same first code until the reset label is tapped.
                          showTips(getResources().getString(R.string.m05_setpup_gesture_passwords_differ));
                          mTextReset.setVisibility(View.VISIBLE);
                          mTextReset.setText(getString(R.string.set_gesture_pattern_reason));
                          mGestureContentView.clearDrawlineState(1300L);
                      	}
                      }
                      // Runs after every valid drawing, whether first, matching or mismatched, so
                      // from here on drawings are confirmations.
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
     * False until a matching confirmation is saved; read only by the back label handler.
     */
    boolean setSuccess=false;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_cancel:
                finish();
                break;
            case R.id.text_reset:
                // Reset returns to the first-drawing step, empties the indicator and hides the
                // label again.
                mIsFirstInput = true;
                updateCodeList("");
                mTextReset.setVisibility(View.GONE);
                mTextTip.setText(getString(R.string.set_gesture_pattern));
                break;
        }
    }
    
    /**
     * With an empty body the system back key has no effect on this screen.
     */
    @Override
	public void onBackPressed() {
	}

    /**
     * Each call builds a fresh self-dismissing dialog that closes after 2000 ms.
     */
    private void showTips(String tips){
        PadCheckPassWordDialog dialog = new PadCheckPassWordDialog(this);
        dialog.setTitleStr(tips).dismissTimer(2000).hideButtonLine();
        dialog.show();
    }

    /**
     * Only length is checked: null or empty fails, "abc" fails, "abcd" passes.
     */
    private boolean isInputPassValidate(String inputPassword) {
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
            return false;
        }
        return true;
    }

}
