/*
 * Computes a power-of-two BitmapFactory sampling factor from a bitmap's decoded bounds.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext;

import android.graphics.BitmapFactory;

/**
 * 此类提供了一些操作Bitmap的工具方法
 */
public class Utility {

    /**
     * 计算inSampleSize的值
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Doubles while both halved sides still exceed the request: 4000 by 3000 asked for
            // 1000 by 750 stops at 2, since 2000/2 is not above 1000.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

}
