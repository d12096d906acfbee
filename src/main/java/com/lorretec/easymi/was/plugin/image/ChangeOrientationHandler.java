/*
 * Turns orientation angles, which arrive as message 888 with degrees in arg1, into one of four
 * ORI_* directions. On a change it sends the previous and new direction to the handler given to
 * setViewHandler, which must be set before the first change arrives.
 */
package com.lorretec.easymi.was.plugin.image;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * 内部消息处理类
 *
 * @ClassName ChangeOrientationHandler
 * @Description OrientationSensorListener反馈的角度转换为 ORI_UP ORI_DOWN ORI_LEFT ORI_RIGHT
 */
public class ChangeOrientationHandler extends Handler {
    /**
     * Starts as ORI_LEFT, so a first reading in the LEFT range sends nothing.
     */
    private int lastOri = ORI_LEFT; // 最后的方向,默认ORI_LEFT
    private Handler viewHandler; // 需要旋转的视图Handler
    private Activity activity;

    public void setViewHandler(Handler viewHandler) {
        this.viewHandler = viewHandler;
    }

    public ChangeOrientationHandler(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        // 888: 方向角度变化消息
        if (msg.what == 888) {
            int orientation = msg.arg1;
            int newOri;
            // The ranges are open, e.g. 100 gives ORI_RIGHT and 200 gives ORI_UP; exactly 0, 45,
            // 135, 225 or 315, or values outside 0-360, give -1 and are ignored.
            if (orientation > 45 && orientation < 135) {
                newOri = ORI_RIGHT;
            } else if (orientation > 135 && orientation < 225) {
                newOri = ORI_UP;
            } else if (orientation > 225 && orientation < 315) {
                newOri = ORI_LEFT;
            } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                newOri = ORI_DOWN;
            }else{
                newOri = -1;
            }

            if (lastOri != newOri&&newOri != -1) {
                startAnimation(newOri);
                lastOri = newOri;
            }
        }
        super.handleMessage(msg);
    }

    private void startAnimation(int newOri) {
        // what stays 0; the receiver reads only arg1 (the old direction) and arg2 (the new one).
        Message msg = Message.obtain();
        msg.arg1 = lastOri;
        msg.arg2 = newOri;
        viewHandler.sendMessage(msg);
    }
    public final static int ORI_DOWN = 0; // 竖直向下
    public final static int ORI_UP = 1; // 竖直向上
    public final static int ORI_LEFT = 2; // 水平向左
    public final static int ORI_RIGHT = 3; // 水平向右
}
