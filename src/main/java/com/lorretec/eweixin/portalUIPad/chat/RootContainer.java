/*
 * FrameLayout that can hand its own touch events to an EventProcesser. Once armed with
 * setReceiveTouchEvent(true), it forwards each event to the processor and consumes it. When not
 * armed, or with no processor set, it falls back to normal FrameLayout handling. Arming ends after
 * an ACTION_UP is forwarded or when an ACTION_CANCEL arrives.
 */
package com.lorretec.eweixin.portalUIPad.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class RootContainer extends FrameLayout {

    public static final String TAG = "RootContainer";

    private EventProcesser eventProcesser;
    /**
     * Disarmed automatically at the end of a gesture, so callers must arm it again for each
     * gesture they want forwarded.
     */
    private boolean receiveTouchEvent = false;

    public RootContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setEventProcesser(EventProcesser eventProcesser) {
        this.eventProcesser = eventProcesser;
    }

    public void setReceiveTouchEvent(boolean receiveTouchEvent) {
        this.receiveTouchEvent = receiveTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i(TAG, "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                Log.i(TAG, "ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i(TAG, "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.i(TAG, "ACTION_CANCEL");
                // Cancel disarms before the forwarding check, so the processor never receives the
                // cancel event itself.
                receiveTouchEvent = false;
                break;
        }

        // The processor's boolean result is ignored; returning true claims the whole gesture for
        // this view.
        if (receiveTouchEvent && eventProcesser != null) {
            eventProcesser.onTouchEvent(event);

            if (event.getAction() == MotionEvent.ACTION_UP) {
                receiveTouchEvent = false;
            }
            return true;
        }

        return super.onTouchEvent(event);
    }

    public interface EventProcesser {
        boolean onTouchEvent(MotionEvent event);
    }

}
