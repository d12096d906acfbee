/*
 * Converts dip values to whole pixels using the screen density of the given context.
 */
package com.lorretec.eweixin.portal.chat;

import android.content.Context;

/**
 * Description: 像素单位换算
 */
public class PixUtil {

    /**
     * dip 转换为 px，四舍五入
     * @param dip
     * @param context
     * @return
     */
    public static int convertDipToPx(float dip, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
        // plus 0.5 gives 5.0, stored as 5.
        return (int) (dip * density + 0.5f);
    }
}
