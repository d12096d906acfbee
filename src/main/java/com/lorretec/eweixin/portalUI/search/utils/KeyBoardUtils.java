/*
 * Shows or hides the soft keyboard for an activity through InputMethodManager. Both methods return
 * quietly on a null activity or a missing service.
 */
package com.lorretec.eweixin.portalUI.search.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 搜索页的软键盘开关。
 */
public class KeyBoardUtils {

    /**
     * 为当前获得焦点的输入框弹出软键盘
     */
    public static void openSoftKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm == null) {
            return;
        }
        // With a focused view, the request targets that view. Without one, the keyboard is
        // toggled: forced to show, and hidden again only if it had been shown implicitly.
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 收起软键盘
     */
    public static void closeSoftKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Falls back to the window's decor view, because hiding needs a window token even when
        // nothing has focus.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
