/*
 * Shows a single text button in a popup window and forwards its clicks to an
 * OnClickPasteButtonListener. setPosition measures the content at its natural size and sizes the
 * popup to match. It then opens the popup at the rect's top-left corner, or moves it there if it
 * is already open. setBackground styles the button rather than the popup.
 */
package com.elnovex.widget.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class PasteButtonView extends PopupWindow {
    private final PasteButtonEditor mView;

    public PasteButtonView(Context context) {
        super(context);

        // Clear the default translucent background
        setBackgroundDrawable(null);

        mView = new PasteButtonEditor(context);
        setContentView(mView);
    }
    
    public void setBackground(Drawable background) {
        mView.setBackground(background);
    }   

    public void setOnClickPasteButtonListener(OnClickPasteButtonListener listener) {
        mView.setPasteListener(listener);
    }
    

    public void setPosition(View parent, RectF p) {

        // The unspecified spec, used for both axes, lets the button report its natural size.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mView.measure(widthMeasureSpec, widthMeasureSpec);
        final int width = mView.getMeasuredWidth();
        final int height = mView.getMeasuredHeight();
        setWidth(width);
        setHeight(height);
        
        if (isShowing()) {
            // Widths and heights of -1 make PopupWindow.update keep the current size and change
            // only the position.
            update((int)p.left, (int)p.top, -1, -1);
        }else{            
            // With top-left gravity, p.left and p.top act as offsets from the top-left of the
            // parent's window; any fractions are truncated.
            showAtLocation(parent, Gravity.LEFT | Gravity.TOP, (int)p.left, (int)p.top);
        }
    }

    
    public static interface OnClickPasteButtonListener{
        public void doPaste();
    }
    

    private static class PasteButtonEditor extends LinearLayout {       
        private static final int PASTE_BUTTON_ID = 0xb;
        protected Button mPasteButton = null;
        private OnClickPasteButtonListener mPasteListener;
        
        public PasteButtonEditor(Context context) {
            super(context);
            LayoutParams param = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            
            mPasteButton = new Button(context);
            mPasteButton.setId(PASTE_BUTTON_ID);
            addView(mPasteButton, param);
            
            mPasteButton.setTextColor(Color.WHITE);
            mPasteButton.setText("粘贴");
            mPasteButton.setGravity(Gravity.CENTER);
            mPasteButton.setVisibility(View.VISIBLE);
            mPasteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnClickPasteButtonListener must be called before the button is clicked,
                    // since the listener is called without a check.
                    mPasteListener.doPaste();
                }
            });
        }
        
        @Override
        public void setBackground(Drawable background) {
            // The background goes on the button, so the button shows it, not this layout.
            mPasteButton.setBackground(background);
        }
        
        public void setPasteListener(OnClickPasteButtonListener listener) {
            mPasteListener = listener;
        }        
    }
}
