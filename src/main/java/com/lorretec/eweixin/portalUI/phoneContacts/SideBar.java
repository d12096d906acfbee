/*
 * Draws 27 labels, A to Z and then "#", in equal vertical slots, and turns a touch position into
 * one of them. dispatchTouchEvent maps y to a slot index, reports each newly touched letter to the
 * listener and shows it in the dialog view, while onDraw highlights the current slot. Lifting the
 * finger or cancelling clears the highlight and hides the dialog. The page sets the listener and
 * the dialog through their setters, and either may stay null.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 手机联系人列表右侧的 A~Z、# 字母条：手指按住或滑过时回调所触字母，并在中间的提示框显示该字母。
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * 触摸字母变化回调
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView dialog;
    /**
     * Index into LETTERS of the highlighted slot, or -1 when no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // 12 scaled pixels, so the text follows the user's font-size setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView dialog) {
        this.dialog = dialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        float singleHeight = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.rgb(0x2b, 0x9b, 0xf0) : Color.GRAY);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The baseline sits at the bottom of slot i. A height of 540 gives 20 px slots, so "A"
            // is drawn at y=20 and "#" at y=540.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Slot from y: with height 540, y=95 gives 95/540*27 = 4.75, which the cast truncates to
        // 4, that is "E". Values outside 0 to 26 are ignored below.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (dialog != null) {
                    dialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Reports only when the slot changes, so sliding within one letter fires once.
                if (c != choose && c >= 0 && c < LETTERS.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (dialog != null) {
                        dialog.setText(LETTERS[c]);
                        dialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Always consumes the event, so the bar keeps getting the move and up events of the same
        // gesture.
        return true;
    }
}
