/*
 * Posts a runnable to a view after a fixed 16 ms delay, about one frame at 60 fps.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import android.view.View;

/**
 * postOnAnimation 的手动兼容实现：按约 60fps 的帧间隔延迟执行
 */
public class Compat
{
    private static final int SIXTY_FPS_INTERVAL = 16;

    public static void postOnAnimation(View view, Runnable runnable)
    {
        view.postDelayed(runnable, SIXTY_FPS_INTERVAL);

    }
}
