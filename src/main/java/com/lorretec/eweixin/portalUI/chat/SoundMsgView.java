/*
 * Draws a voice message's speaker icon and animates it during playback with bitmaps held by
 * ChatModule. beginSoundingMovie starts a Timer that raises count every 280 ms and messages
 * handler, which invalidates so that onDraw picks a frame from count % 3. endSoundingMovie cancels
 * the timer and resets count to 0, which brings back the still icon. onLayout places the icon near
 * the right edge for sent messages and near the left for received ones, both centred vertically,
 * and type chooses between the two.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.lorretec.eweixin.portal.chat.ChatModule;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 语音消息的播放动画控件View
 */

public class SoundMsgView extends View {
    public static final String TAG = "SoundMsgView";

    public static final int START_SOUNDING_MOIVE = 0;
    public static final int END_SOUNDING_MOIVE = 1;
    public static final long FLASHING_CYCLE_TIME = 280;
    int sendPosX, sendPosY;
    int receivePosX, receivePosY;
    int height = 0;
    int width = 0;
    Paint paint = null;
    int count = 0;

    public static final int CHAT_TYPE_SEND = 0;
    public static final int CHAT_TYPE_RECEIVE = 1;
    private int type = CHAT_TYPE_SEND;

    public SoundMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        // The shared bitmaps must be loaded before onLayout and onDraw read them.
        ChatModule.getInstance().initImageCache(context);
    }

    public SoundMsgView(Context mContext) {
        this(mContext, null);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 播放语音动画
     */
    public void beginSoundingMovie() {
        // A non-zero count means an animation is already running, so no second timer is created.
        if (count != 0)
            return;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // count is incremented on the Timer thread. The redraw is posted through handler,
                // which is bound to the looper of the thread that created the view.
                count++;
                handler.sendEmptyMessage(START_SOUNDING_MOIVE);
            }
        }, 0, FLASHING_CYCLE_TIME);
    }

    /**
     * 停止语音动画
     */
    public void endSoundingMovie() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        count = 0;
        invalidate();
    }

    /**
     * 更新动画
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_SOUNDING_MOIVE:
                    invalidate();
                    break;
            }
        }

    };
    /**
     * 定时器。
     */
    private Timer timer;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        height = this.getMeasuredHeight();
        width = this.getMeasuredWidth();
        int rightWidth = ChatModule.getInstance().sendSoundItemMain.getWidth();
        int rightHeight = ChatModule.getInstance().sendSoundItemMain.getHeight();
        // For example, a width of 200, a height of 60 and a 20x20 icon give sendPosX = 200 − 20 −
        // 10 = 170 and Y = 20. receivePosX uses the icon width, 20, as the left margin.
        sendPosX = width - rightWidth - rightWidth / 2;
        sendPosY = (height - rightHeight) / 2;
        receivePosX = rightWidth;
        receivePosY = (height - rightHeight) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When idle, sent messages show the main icon and received ones show their third frame.
        if (count == 0) {
            if (type == CHAT_TYPE_SEND) {
                canvas.drawBitmap(ChatModule.getInstance().sendSoundItemMain, sendPosX, sendPosY, paint);
            } else {
                canvas.drawBitmap(ChatModule.getInstance().receiveSoundItem3, receivePosX, receivePosY, paint);
            }
            return;
        }
        // Counts 1, 2, 3, 4 draw frames 1, 2, 3, 1, so one cycle lasts 3 × 280 = 840 ms.
        if (count % 3 == 1) {
            if (type == CHAT_TYPE_SEND) {
                canvas.drawBitmap(ChatModule.getInstance().sendSoundItem1, sendPosX, sendPosY, paint);
            } else {
                canvas.drawBitmap(ChatModule.getInstance().receiveSoundItem1, receivePosX, receivePosY, paint);
            }
        } else if (count % 3 == 2) {
            if (type == CHAT_TYPE_SEND) {
                canvas.drawBitmap(ChatModule.getInstance().sendSoundItem2, sendPosX, sendPosY, paint);
            } else {
                canvas.drawBitmap(ChatModule.getInstance().receiveSoundItem2, receivePosX, receivePosY, paint);
            }
        } else if (count % 3 == 0) {
            if (type == CHAT_TYPE_SEND) {
                canvas.drawBitmap(ChatModule.getInstance().sendSoundItem3, sendPosX, sendPosY, paint);
            } else {
                canvas.drawBitmap(ChatModule.getInstance().receiveSoundItem3, receivePosX, receivePosY, paint);
            }
        }
    }
}
