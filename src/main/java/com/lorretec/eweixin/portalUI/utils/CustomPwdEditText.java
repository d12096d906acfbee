/*
 * A password field that copies its text into mPwdString and can replace the system keyboard with a
 * KeyboardUtil keyboard. init must come first: it stores the activity and the optional root view,
 * and registers the watcher that keeps mPwdString current and forwards afterTextChanged.
 * refreshState(true, ...) then builds the KeyboardUtil once. It also installs touch and focus
 * handlers that show that keyboard on touch and hide it on focus loss. Keyboard show and hide
 * callbacks reach the CustomEditTextEventListener, and the offset it returns on show is handed
 * back on hide.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.util.KeyboardUtil;

/**
 * 自定义 密码框
 */

public class CustomPwdEditText extends EditText {

    private static final String TAG = CustomPwdEditText.class.getSimpleName();

    private KeyboardUtil mKeyBoardUtil;

    private Activity mActivity;

    // 密码
    private String mPwdString = "";

    // 虚拟根布
    private View mRootView = null;

    private CustomEditTextEventListener mCustomEditTextEventListener;

    public CustomPwdEditText(Context context) {
        super(context);
    }

    public CustomPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置监听
     */
    public void setCustomEditTextEventListener(CustomEditTextEventListener mCustomEditTextEventListener) {
        this.mCustomEditTextEventListener = mCustomEditTextEventListener;
    }

    /**
     * 初始化
     */
    public void init(Activity mActivity) {
        init(mActivity, null);
    }

    /**
     * 初始化
     * @param mActivity 当前 Activity
     * @param mRootView fragment 虚拟根节点 ，如果在 fragment 中使用该控件，则 需把 fragment 的根节点
     *                  传进来，用于计算窗口高度
     */
    public void init(Activity mActivity, View mRootView) {
        this.mActivity = mActivity;
        this.mRootView = mRootView;

        // Because the watcher is registered here, mPwdString follows typed text only after init.
        // Before that, only setPassword and clear update it.
        addTextChangedListener(mWatcher);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBroad(){
        if(mKeyBoardUtil!=null)
            mKeyBoardUtil.hideKeyboard();
    }

    /**
     * 获取密码
     */
    public String getPwd(){
        return mPwdString;
    }

    /**
     * 设置密码
     */
    public void setPassword(String pwd){
        // The field is set before setText, so getPwd is right even without a watcher. Once the
        // watcher is registered, onTextChanged writes the same value again.
        mPwdString = pwd;
        setText(pwd);
    }

    /**
     * 更新设置
     * @param isSafe 安全键盘
     * @param randomState 是否随机
     */
    public void refreshState(boolean isSafe,boolean randomState) {

        android.util.Log.e(TAG,"安全键盘 "+isSafe);

        // 使用安全键盘
        if (isSafe) {
            // The keyboard is built only on the first secure call. Later calls just change the
            // random setting, and a call with isSafe false leaves an existing keyboard in place.
            if (mKeyBoardUtil == null) {
                if(mRootView!=null){
                    mKeyBoardUtil = new KeyboardUtil(mRootView,mActivity);
                }else{
                    mKeyBoardUtil = new KeyboardUtil(mActivity, mActivity);
                }
                mKeyBoardUtil.setKeyboardListener(mKeyBoardListener);
                // 设置触摸事件
                setEditTextTouchEvent();

            }
            if (mKeyBoardUtil != null)
                mKeyBoardUtil.setKeyboardRandom(randomState);
        }
    }

    /**
     * 清除密码
     */
    public void clear(){
        setText("");
        mPwdString = "";
    }

    /**
     * 设置触摸事件
     */
    private void setEditTextTouchEvent() {

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showKeyBoard();
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement work as usual.
                return false;
            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyBroad();
                }
            }
        });
    }


    /**
     * 显示键盘
     */
    public void showKeyBoard() {
        ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindowToken(), 0);

            // The system soft input is hidden just before this, so only the custom keyboard is on
            // screen. This needs refreshState(true, ...) to have built mKeyBoardUtil first, and
            // binding this field tells the keyboard which view to type into.
            mKeyBoardUtil.showKeyboard();
            mKeyBoardUtil.setEditText(this);

        requestFocus();
    }

    public interface CustomEditTextEventListener{

        /**
         * 文本改变事件
         */
        void afterTextChanged(Editable s);

        /**
         * 键盘显示事件
         * @param height
         * @return 控件上移值
         */
        int onKeyBoardShow(int height);

        /**
         * 键盘隐藏事件
         * @param offest 键盘显示时移动距离
         */
        void onKeyBoardHide(int offest);

    }

    /**
     * Holds the offset returned by onKeyBoardShow, so onKeyBoardHide can undo the same shift. It
     * is reset to 0 after each hide.
     */
    private int keyboardTop ;

    KeyboardUtil.KeyboardListener mKeyBoardListener = new KeyboardUtil.KeyboardListener() {

        @Override
        public void onHide() {
            if (mCustomEditTextEventListener != null) {
                mCustomEditTextEventListener.onKeyBoardHide(keyboardTop);
                keyboardTop = 0;
            }
        }

        @Override
        public void onComple() {

        }

        @Override
        public void onVisible() {
            if (mCustomEditTextEventListener != null) {
                // The height is read when the keyboard becomes visible and passed to the listener,
                // which returns how far it moved its views.
                int keyboardHeight = mKeyBoardUtil.getKeyboardHeight();
                Log.debug(TAG, "height >> "+keyboardHeight);
                keyboardTop = mCustomEditTextEventListener.onKeyBoardShow(keyboardHeight);
            }
        }
    };

    private boolean processPasswardFlag ;

    TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This fires on every edit, including the setText calls in setPassword and clear, so
            // mPwdString matches the current text once the watcher is registered.
            mPwdString = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(mCustomEditTextEventListener!=null){
                mCustomEditTextEventListener.afterTextChanged(s);
            }
        }
    };
}
