/*
 * Builds and shows a full-screen confirmation popup over a dimmed backdrop, using an inflated
 * layout with a title, a confirm button and a cancel button. Callers set the optional title,
 * confirm label and listeners, then call show, which creates a new PopupWindow each time and
 * returns it. Confirm and cancel report to the button listener and then dismiss. Every dismissal,
 * whatever its cause, reaches the cancel listener through the window's dismiss listener.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.se.kkplus.R;

public class BottomPopuView {
    private Context context;
    /**
     * Replaced by each show call; the click and key handlers read this field when they fire, so
     * after a second show call they dismiss the newer window.
     */
    private PopupWindow popuWindow;
    private OnButtonListenter onbuttonListenter;
    private String title;
    private String buttonString;

    private OnCancelListener onCancelListener;


    public void setTitle(String title) {
        this.title = title;
    }

    public void setButtonString(String buttonString) {
        this.buttonString = buttonString;
    }

    public BottomPopuView(Context context) {
        this.context = context;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * Builds a fresh view tree and window on every call, shows it at the bottom of parentView's
     * window and returns it so the caller can dismiss it.
     */
    public PopupWindow show(View parentView) {

        RelativeLayout rl = new RelativeLayout(context);

        // #88000000 is black at about half alpha (0x88 of 0xFF), dimming everything behind the
        // popup.
        rl.setBackgroundColor(Color.parseColor("#88000000"));
        rl.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.bottom_popuwindow_layout, null);


        TextView surebutton = layout.findViewById(R.id.sure_delte_button);
        TextView cancelbutton = layout.findViewById(R.id.cancel_delte_button);
        TextView popuwindow_title = layout.findViewById(R.id.popuwindow_title);

        LinearLayout bootompopu_layout = layout.findViewById(R.id.bootompopu_layout);
        LinearLayout blankLayout = layout.findViewById(R.id.blankLayout);

        // Title and confirm label are applied only when non-empty at show time; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(title)) {
            popuwindow_title.setText(title);
        }

        if (!TextUtils.isEmpty(buttonString)) {
            surebutton.setText(buttonString);
        }


        RelativeLayout.LayoutParams rl_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        rl_lp.setMargins(0, 0, 0, 0); // (left, top, right, bottom)
        rl_lp.addRule(RelativeLayout.ALIGN_BOTTOM);

        layout.setLayoutParams(rl_lp);

        rl.addView(layout);


        // The final true makes the window focusable, so it can receive key events such as back.
        popuWindow = new PopupWindow(rl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        surebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null) {
                    onbuttonListenter.onSureClick();
                }
                // Dismissing also runs the dismiss listener registered below, so onCancel follows
                // onSureClick.
                popuWindow.dismiss();
            }
        });

        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null) {
                    onbuttonListenter.oncancelClick();
                }
                popuWindow.dismiss();
            }
        });

        // A tap on this layout closes the popup without either button callback; onCancel still
        // fires through the dismiss listener.
        bootompopu_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuWindow.dismiss();
            }
        });


        popuWindow.setAnimationStyle(R.style.AnimationFade);
        if (!popuWindow.isShowing()) {
            popuWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        bootompopu_layout.setFocusable(true);
        bootompopu_layout.setFocusableInTouchMode(true);
        bootompopu_layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    popuWindow.dismiss();
                }
                // Returning false leaves the back event unconsumed after the dismiss.
                return false;
            }
        });


        //监听消失
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal: confirm, cancel, a tap on bootompopu_layout or the back
                // key.
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });

        return popuWindow;
    }

    public interface OnCancelListener {
        void onCancel();
    }


    /**
     * Sets the listener for both the confirm and the cancel button, despite the method name.
     */
    public void setOnSureListenner(OnButtonListenter onbuttonListenter) {
        this.onbuttonListenter = onbuttonListenter;
    }

    public interface OnButtonListenter {
        void onSureClick();

        void oncancelClick();
    }


}
