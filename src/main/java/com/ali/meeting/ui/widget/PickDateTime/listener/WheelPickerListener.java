/*
 * Callback that a date-time wheel picker calls with the date kind and value selected.
 */
package com.ali.meeting.ui.widget.PickDateTime.listener;

import com.ali.meeting.ui.widget.PickDateTime.bean.DateBean;
import com.ali.meeting.ui.widget.PickDateTime.bean.DateType;

public interface WheelPickerListener {

    void onSelect(DateType dateType, DateBean dateBean);
}
