/*
 * Shows a count on the launcher icon by passing the number to ShortcutBadger.applyCount for the
 * given context.
 */
package com.lorretec.eweixin.portal.notification;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Description:设置桌面气泡，兼容多个厂商的机型
 */

public class DeskIconNumModule {

    /**
     * 设置桌面气泡通知
     */
    public static void setDeskIconNum(Context context, int number){
        ShortcutBadger.applyCount(context, number);
    }

}
