/*
 * A clickable View whose background drawable shows a checked or unchecked state. The constructor
 * installs a click handler that flips the one boolean through setChecked and then notifies the
 * single listener, and refreshBackground is the only place the drawable is chosen.
 */
package com.ali.meeting.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.se.kkplus.R;

/**
 * 会议模块的勾选框：背景图表示选中状态，点击切换。
 * The listener is told only about changes the user makes by tapping; setChecked just shows the
 * state, so a list can rebind its rows without firing it. setChecked also restores the check
 * background after another background was set (e.g. for a row that can't be chosen).
 */
public class CustomCheckBox extends View {

    private boolean checked = false;
    private OnCheckedChangeListener onCheckedChangeListener;

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Sets the unchecked drawable at construction, so the view has a background before any
        // setChecked call.
        refreshBackground();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard keeps a disabled box from changing state or notifying its listener
                // when the click handler runs.
                if (!isEnabled()) {
                    return;
                }
                // The state is flipped before the listener runs, so the listener gets the new
                // value and isChecked already returns it.
                setChecked(!checked);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(CustomCheckBox.this, checked);
                }
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshBackground();
    }

    private void refreshBackground() {
        setBackgroundResource(checked ? R.drawable.checkbox_checked : R.drawable.checkbox_normal);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View checkBox, boolean isChecked);
    }
}
