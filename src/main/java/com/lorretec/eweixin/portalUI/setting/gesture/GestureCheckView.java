/*
 * Verifies the user's unlock gesture and, on success, either clears the stored gesture (when
 * launched with CLOSEPASSWORD), returns RESULT_OK to a plugin caller, or opens gesture setup.
 * Users can instead verify with their login password, through a dialog or, when
 * kk_mobile_custom_keyboard is on, through an in-layout overlay with a custom keyboard. Gesture
 * and password failures share one remaining-attempts counter, count, which is saved through
 * UserSettingModule except in plugin mode. When count reaches zero a popup offers logout.
 * childOnCreate must build the views before checkGesture attaches the grid, and the overlay exists
 * only when the custom-keyboard flag is on.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.util.KeyboardUtil;
import com.se.kkplus.R;

/**
 * 手势解锁验证
 */
public class GestureCheckView extends TitleManageActivity implements View.OnClickListener {

    /**
     * Request code for SettingGestureView, so onActivityResult can recognise the setup screen's
     * result and pass it on.
     */
    private static final int SETTING_GESTURE_CODE = 100;
    public static final String TAG = "GestureCheckView";
    private View settingView;
    private Button btnConfirm, btnCancel;
    private EditText etPWD;
    /**
     * Remaining attempts, not failures: each failure decrements it and success resets it to
     * GESTURE_UNLOCK_COUNT. Outside plugin mode the value is read from and written to
     * UserSettingModule, so it survives restarting this screen.
     */
    private int count;
    private TextView mTextTitle, passHint;
    private TextView mVerifyTextTip;
    private TextView mTextCheckPwd;
    private FrameLayout mGestureContainer;
    private GestureContentView mGestureContentView;
    /**
     * Maximum attempts. initUI replaces the default with the configured value, and that value is
     * written back as the reset count after a success or a logout.
     */
    public int GESTURE_UNLOCK_COUNT = 4;
    /**
     * Set from the CLOSEPASSWORD extra; when true, a successful check clears the stored gesture
     * instead of opening gesture setup.
     */
    public boolean isClose = false;
    private Context context;
    private FrameLayout passSetting;
    private LinearLayout settingContainer, editLne;
    KeyboardUtil keyBoardUtil;
    /**
     * True while the custom-keyboard overlay shows the wrong-password message; the next confirm
     * tap only resets the overlay and checks nothing.
     */
    boolean isShowError = false;

    /**
     * 来自插件的调用
     */
    private boolean isFromPlugin;

    /**
     * 检测类型
     */
    private String checkType = "0";

    /**
     * The order matters: the layout must exist before initUI looks up views, and checkGesture
     * needs mGestureContainer from initUI. The overlay views (passSetting, editLne, etPWD) are
     * created only under the config flag, and onClick tests the same flag before it uses them.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_gesture_check);
        isFromPlugin = this.getIntent().getBooleanExtra("isFromPlugin", false);
        context = GestureCheckView.this;
        initUI();
        checkGesture();

        if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false)) {
            initPassView();
        }

    }

    private void initUI() {
        mTextTitle = (TextView) findViewById(R.id.title);
        mTextTitle.setText(getResources().getString(R.string.check_gesture_code));
        mVerifyTextTip = (TextView) findViewById(R.id.text_tip);
        mTextCheckPwd = (TextView) findViewById(R.id.text_check_password);
        mTextCheckPwd.setOnClickListener(this);
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
        isClose = getIntent().getBooleanExtra("CLOSEPASSWORD", false);
        // The default "0" is the only value that lets a successful close turn off the user
        // timeout, and only when fingerprint unlock is also off.
        checkType = ConfigManager.getInstance().getGlobalConfig("kk_config_force_gesture_pwd", "0");
        GESTURE_UNLOCK_COUNT = UserSettingModule.getInstance().getGestureConfigUnlockCount();
        // Loads the remaining attempts saved by an earlier visit. A previous failure from 4 leaves
        // 3 here.
        count = UserSettingModule.getInstance().getGestureUnlockFailedCount();
        Log.e(TAG, "kk_config_user_lock_count: " + GESTURE_UNLOCK_COUNT + " count:" + count);
        // Plugin callers ignore the saved count and always get four tries, which are never saved;
        // the password fallback is hidden for them.
        if (isFromPlugin) {
            count = 4;
            mTextCheckPwd.setVisibility(View.GONE);
            mVerifyTextTip.setText(getResources().getString(R.string.set_gesture_pattern));
        }
    }

    @Override
    protected void onPause() {
        // Sets the inherited flag before the base onPause runs, so the base class sees it during
        // pause.
        this.needCheckHijack = true;
        super.onPause();
    }

    /**
     * 检查密码次数
     */
    private void checkGestureCount() {
        // INFO 验证失败之后，判断次数

        String errorStr = String.format(getResources().getString(R.string.m05_error_gesture_nubmer), count);
        // The whole formatted message is coloured red. With count 2 the text shows 2 attempts
        // left.
        SpannableStringBuilder builder = new SpannableStringBuilder(errorStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
        builder.setSpan(colorSpan, 0, errorStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mVerifyTextTip.setText(builder);
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        mVerifyTextTip.startAnimation(shakeAnimation);
        // Plugin mode out of tries: the one-second delay lets the shaken message be seen, then the
        // caller gets RESULT_CANCELED with isError 2.
        if (count <= 0 && isFromPlugin) {
            mVerifyTextTip.postDelayed(new Runnable() {
                public void run() {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("isError", 2);
                    GestureCheckView.this.setResult(RESULT_CANCELED, resultIntent);
					finish();
				};
			}, 1000);
		}
	}
	
	/**
	 * 校验手势密码
	 */
	private void checkGesture() {
		Log.i(TAG, "checkGesture");
        // With no logged-in user no gesture grid is created or attached, so the container stays
        // empty.
        User user = UserManager.getInstance().getCurrUser();
        if(user == null){
            return;
        }
		
		String gesture = UserSettingModule.getInstance().getGesturePwd();
		
		// The true argument puts the grid in verify mode against the stored gesture; the callbacks
		// below receive the outcome.
		mGestureContentView = new GestureContentView(this, true, gesture,new GestureDrawline.GestureCallBack() {
			
			@Override
			public void onGestureCodeInput(String inputCode) {
				
			}
			
			@Override
			public void checkedSuccess() {
				Log.e(TAG, "checkedSuccess");
				// The drawn path is cleared at once on success but kept 1300 ms on failure, so the
				// user can see the wrong pattern.
				mGestureContentView.clearDrawlineState(0L);

                // Success restores the full attempt count in storage, also in plugin mode.
                UserSettingModule.getInstance().setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
                // Close mode finishes and then deletes the stored gesture. The user timeout is
                // turned off only if fingerprint unlock is not active and checkType is "0".
                if (isClose) {
                    finish();
                    UserSettingModule.getInstance().setGesturePwd(null);
                    if (!FingerprintManager.getInstance(context).isFingerPring() && "0".equals(checkType)) {
                        // 手势密码校验均成功则，不再检测
                        UserSettingModule.getInstance().setNeedUserTimeout(false);
					}
				} else {
					// A plugin caller only needs to know the check passed; other callers go on to
					// draw a new gesture.
					if (isFromPlugin) {
						setResult(RESULT_OK);
						finish();
					} else {
						goToSettingGesture();
					}
				}
			}

			@Override
			public void checkedFail() {
				Log.e(TAG, "checkedFail");
				mGestureContentView.clearDrawlineState(1300L);
				// Plugin failures change only the in-memory count; the normal path decrements and
				// saves it inside failedTextTip.
				if (isFromPlugin) {
					count--;
					checkGestureCount();
				} else {
					failedTextTip();
					// failedTextTip has already decremented, so a failure with count 1 leaves 0
					// and goes to the logout popup with no retry tip.
					if (GestureCheckView.this.count <= 0) {
						failedLogout();
						return;
					}
					showTips(getResources().getString(R.string.m05_error_gesture));

				}

			}


		}
		);
		
		mGestureContentView.setParentView(mGestureContainer);
	}
	
	/**
	 * 无效的提示
	 */
	private void failedTextTip() {
		// Saved at once so that leaving and reopening this screen does not restore attempts.
		// Example: 3 becomes 2, it is stored, and the message shows 2.
		count--;
		UserSettingModule.getInstance().setGestureUnlockFailedCount(count);
		mVerifyTextTip.setVisibility(View.VISIBLE);
		String errorStr = String.format(getResources().getString(R.string.m05_error_gesture_nubmer), count);
		SpannableStringBuilder builder = new SpannableStringBuilder(errorStr);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
		builder.setSpan(colorSpan, 0, errorStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mVerifyTextTip.setText(builder);
		Animation shakeAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.shake);
		mVerifyTextTip.startAnimation(shakeAnimation);

	}
	
	/**
	 * 手势密码错误达到上限退出登录处理
	 */
	public void failedLogout() {
		// The attempts message is hidden while the popup shows the configured lock time.
		mVerifyTextTip.setVisibility(View.GONE);
		CenterWindowTips popu = new CenterWindowTips(this);
		int unLockTime = UserSettingModule.getInstance().getGestureConfigUnlockTime();
		popu.setContentStr(String.format(getResources().getString(R.string.set_gesture_input_pwd_too_many_new),unLockTime));
		popu.show();
		popu.setClickListener(new CenterWindowTips.OnClickListener() {
			@Override
			public void onSureClick() {

				// On confirm, the lock call is made first and then the user is logged out.
				UserSettingModule.getInstance().getlockUserPrx();
				UserManager.getInstance().logout(new DEngineCallBack() {
					@Override
					public void callBack(int i, Object o) {
						// The callback ignores its result code. It turns off the timeout, resets
						// the saved count so the next login starts with full attempts, stops the
						// timer module and returns to the root activity.
						UserSettingModule.getInstance().setNeedUserTimeout(false);
						// 设置次数
						UserSettingModule.getInstance().setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
						GestureCheckView.this.finish();
						// 关闭授权检测 以及 退出到main界面处理
						TimerDetectedModule.getInstance().stop();
						ActivityManager.getInstance().backToRoot();
					}
				});
			}

			// Cancel leaves count at or below zero, so the next failure drops it further and opens
			// this popup again.
			@Override
			public void onCancelClick() {

			}
		});
	}
	

	
	/**
	 * 跳转到创建手势密码
	 */
	protected void goToSettingGesture() {
		// This screen finishes right after launching setup, so it does not stay underneath it.
		Intent intent = new Intent(this,SettingGestureView.class);
		startActivityForResult(intent, SETTING_GESTURE_CODE);
		this.finish();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// The same config flag as in childOnCreate chooses the overlay, which guarantees its views
		// were built.
		case R.id.text_check_password:// 密码校验

            if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false)) {
                // 显示自定义键盘密码输入框
                showPwdKeyBoardEditDialog();
            } else {
                // 原密码输入对话框
                showPwdEditDialog();
            }

			break;
		}

	}
	
	/**
	 * 默认间隔消失
	 * 
	 * @param msg
	 */
	private void showTips(String msg) {
		// Shows a button-less dialog that dismisses itself after 2000 ms.
		CheckPassWordDialog dialog = new CheckPassWordDialog(this);
		dialog.setTitleStr(msg).dismissTimer(2000).hideButtonLine().show();

	}

	/**
	 * 显示自定义键盘，进行密码输入
	 */
	private void showPwdKeyBoardEditDialog() {
        // A new KeyboardUtil is created on every call and bound to etPWD. Requesting focus fires
        // the focus listener, which hides the system input method and shows the custom keyboard.
        // The random-key layout is controlled by config.
        passSetting.setVisibility(View.VISIBLE);
        editLne.setVisibility(View.VISIBLE);
        keyBoardUtil = new KeyboardUtil(GestureCheckView.this, context);
        setEditTextTouchEvent(etPWD);
        keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false));
        etPWD.setFocusable(true);
        etPWD.setFocusableInTouchMode(true);
        etPWD.requestFocus();
    }

    /**
     * 显示密码编辑框
     */
    private void showPwdEditDialog() {
        // The user and the toast setting are read once, when the dialog is created.
        final User user = UserManager.getInstance().getCurrUser();
        final boolean isShowToast = super.getIsShowToast();
        final CheckPassWordDialog dialog = new CheckPassWordDialog(GestureCheckView.this);
        dialog.setTitleStr(getResources().getString(R.string.m05_input_login_pwd)).setShowEdit(true)
                .showSoftInputFromWindow().setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
            @Override
            public void onSureClick(CheckPassWordDialog dialog, String inputStr) {
                // A lost network blocks the check only when isShowToast is true; otherwise the
                // password is checked offline as usual.
                if (NetworkUtil.CheckNetWork(context) == false && isShowToast) {
                    showTips("网络无法连接");
                    dialog.dismiss();
                    return;
                }
                // A correct password leads down the same success paths as a correct gesture, minus
                // the plugin branch. A wrong one spends an attempt from the counter the gesture
                // also uses.
                if (UserManager.getInstance().checkUserPassword(user.getUserName(), inputStr)) {
                    UserSettingModule.getInstance().setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
                    dialog.dismiss();
                    if (isClose) {
                        finish();
                        UserSettingModule.getInstance().setGesturePwd(null);
                        if (!FingerprintManager.getInstance(context).isFingerPring() && "0".equals(checkType)) {
                            // 手势密码校验均成功则，不再校验
                            UserSettingModule.getInstance().setNeedUserTimeout(false);
						}
                    } else {
                        goToSettingGesture();
                    }
                } else {
                    // 轻量级提示
                    failedTextTip();
                    // count was just decremented, so zero here means this was the last attempt.
                    // Otherwise an error dialog is shown and the field is emptied for another try.
                    if (count <= 0) {
                        // 失败登出处理
                        failedLogout();
                    } else {
                        // 重新输入
                        showErrorDialog(getResources().getString(R.string.m05_error_login_pwd), dialog);
                        dialog.clearText();
                    }
                }
            }

            @Override
            public void onCancelClick() {

            }
        }).show();
    }

    /**
     * 显示错误提示写的对话框
     * 
     * @param msg
     * @param dialog
     */
	private void showErrorDialog(String msg, final CheckPassWordDialog dialog) {
		// Confirming the error dialog closes it and reopens the soft keyboard on the password
		// dialog; cancelling it dismisses the password dialog itself.
		new CheckPassWordDialog(this).setTitleStr(msg).setShowEdit(false).setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
			@Override
			public void onSureClick(CheckPassWordDialog mDialog, String inputStr) {
				mDialog.dismiss();
				dialog.showSoftInputFromWindow();
			}

			@Override
			public void onCancelClick() {
				dialog.dismiss();
			}
		}).show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The setup screen's result is passed on as this activity's result, and the content is
		// replaced by an empty view.
		if (requestCode == SETTING_GESTURE_CODE) {
			setContentView(new View(this));
			Log.e("GestureCheckView", "resultCode : " + resultCode);
			setResult(resultCode);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    public void onBackPressed() {
        // The back key does nothing unless a plugin started this screen.
        if (isFromPlugin) {
            onClickBack();
        }
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // isError 1 tells a plugin caller the user backed out, as opposed to 2 for running out of
        // attempts.
        if (isFromPlugin) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("isError", 1);
            setResult(RESULT_CANCELED, resultIntent);
        }
        this.finish();
    }

    /**
     * Builds the password overlay. It is called again after cancel or a wrong password to rebuild
     * fresh views; callers remove the old settingView first so the container keeps only one.
     */
    private void initPassView() {
        passSetting = (FrameLayout) this.findViewById(R.id.pass_setting);
        settingContainer = (LinearLayout) findViewById(R.id.setting_container);
        // 拦截点击，不穿透到下层
        findViewById(R.id.other).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                    }
                }
        );
        settingView = View.inflate(context,
                R.layout.check_pwd_populayout, null);

        etPWD = (EditText) settingView.findViewById(R.id.input);
        editLne = (LinearLayout) settingView.findViewById(R.id.input_line);
        btnConfirm = (Button) settingView.findViewById(R.id.sure);
        btnCancel = (Button) settingView.findViewById(R.id.cencel);
        passHint = (TextView) settingView.findViewById(R.id.title);
        passHint.setText(getResources().getString(R.string.m05_input_login_pwd));
        btnCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Cancel hides the overlay and rebuilds it, which discards typed text and
                        // clears the error state.
                        passSetting.setVisibility(View.GONE);
                        settingContainer.removeView(settingView);
                        initPassView();
                        isShowError = false;
                    }
                }
        );
        // The user and toast setting are read once, when the overlay is built.
        final User user = UserManager.getInstance().getCurrUser();
        final boolean isShowToast = super.getIsShowToast();
        btnConfirm.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Log.e("ADC", "isShowError:" + isShowError);
                        // 显示输入错误，点击确定直接清空text
                        if (isShowError) {
                            passHint.setText(getResources().getString(R.string.m05_input_login_pwd));
                            btnConfirm.setTextColor(context.getResources().getColor(R.color.skin_btn_color_disable));
                            btnConfirm.setEnabled(false);
                            etPWD.setText("");
                            isShowError = false;
                            showPwdKeyBoardEditDialog();
							return;
						}
						
						// A lost network blocks the check only when isShowToast is true, and it
						// hides the overlay.
						if (NetworkUtil.CheckNetWork(context) == false && isShowToast) {
                            showTips("网络无法连接");
                            passSetting.setVisibility(View.GONE);
                            return;
                        }
                        // Leading and trailing spaces are removed before the password is checked.
                        if (UserManager.getInstance().checkUserPassword(user.getUserName(), etPWD.getText().toString().trim())) {
                            UserSettingModule.getInstance().setGestureUnlockFailedCount(GESTURE_UNLOCK_COUNT);
                            hideKeyBroad();
                            passSetting.setVisibility(View.GONE);
                            if (isClose) {
                                finish();
                                UserSettingModule.getInstance().setGesturePwd(null);
                                if (!FingerprintManager.getInstance(context).isFingerPring() && "0".equals(checkType)) {
                                    // 手势密码校验均成功则，不再校验
                                    UserSettingModule.getInstance().setNeedUserTimeout(false);
                                }
                            } else {
                                goToSettingGesture();
                            }
                        } else {
                            // 轻量级提示
                            failedTextTip();
                            // At zero the logout popup opens and the overlay is torn down.
                            // Otherwise the overlay is rebuilt in error mode: the input line is
                            // hidden and confirm is enabled so that the next tap clears the error.
                            if (count <= 0) {
                                // 失败登出处理
                                failedLogout();
                                passSetting.setVisibility(View.GONE);
                                settingContainer.removeView(settingView);
                                hideKeyBroad();
                            } else {
                                // 重新输入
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
                });

        etPWD.addTextChangedListener(
                new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence chat, int arg1, int arg2, int arg3) {
                        Log.d(TAG, " -- " + chat);
                        // Confirm is enabled only while the field holds text.
                        if (TextUtils.isEmpty(chat)) {
                            btnConfirm.setTextColor(context.getResources().getColor(
                                    R.color.skin_btn_color_disable));
                            btnConfirm.setEnabled(false);
                        } else {
                            btnConfirm.setEnabled(true);
                            btnConfirm.setTextColor(context.getResources().getColorStateList(R.drawable.btn_orange_border_color));
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                    }
                });
        // The overlay card is 300 by 160 dp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                AndroidUtil.dip2px(context, 300f),
                AndroidUtil.dip2px(context, 160f));
        settingView.setLayoutParams(lp);
        settingContainer.addView(settingView);
    }

    private void setEditTextTouchEvent(EditText inputET) {
        // On touch the system input method is hidden and the custom keyboard is shown and bound to
        // this field. Returning false lets the EditText still handle the touch for focus and the
        // cursor.
        inputET.setOnTouchListener(
                new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                        keyBoardUtil.showKeyboard();
                        keyBoardUtil.setEditText((EditText) v);
						return false;
					}
				});
		inputET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Losing focus hides the custom keyboard. Gaining focus shows it and adds a 160 dp
				// bottom margin to lift the card above it.
				if (!hasFocus) {
					if (keyBoardUtil != null) {
						keyBoardUtil.hideKeyboard();
					}
					return;
				} else {
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
					keyBoardUtil.showKeyboard();
					keyBoardUtil.setEditText((EditText) v);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 300f), AndroidUtil.dip2px(context, 160f));
					lp.setMargins(0,0,0,AndroidUtil.dip2px(context, 160f));
					settingView.setLayoutParams(lp);
				}
			}
		});
	}
	
	/**
	 * Any exception, including the one thrown when no view has focus, ends the method silently and
	 * skips the remaining steps.
	 */
	private void hideKeyBroad() {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			if (keyBoardUtil != null) {
				keyBoardUtil.hideKeyboard();
			}
		} catch (Exception e) {

		}
	}
}
