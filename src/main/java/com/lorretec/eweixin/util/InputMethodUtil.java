/*
 * Hides the soft keyboard for whichever view has focus in an activity, using that view's window
 * token.
 */
package com.lorretec.eweixin.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Description: 软键盘工具
 */
public class InputMethodUtil {

    /**
     * 隐藏软键盘。context 为 Activity 时收起其当前焦点所在窗口的键盘；
     * 没有焦点或不是 Activity 时不做任何事。
     * @param context
     */
    public static void hideKeyBroad(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
