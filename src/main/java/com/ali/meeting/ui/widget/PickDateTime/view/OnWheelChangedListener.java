package com.ali.meeting.ui.widget.PickDateTime.view;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel position is changed.
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel    the wheel view whose state has changed
     * @param oldValue the old wheel value
     * @param newValue the new wheel value
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
