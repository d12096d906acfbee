/*
 * Single no-argument callback; implementers supply the action run when onSure is invoked.
 */
package com.ali.meeting.ui.widget.PickDateTime.listener;

public interface WheelViewSureListener {

    void onSure();
}
