/*
 * Meeting summary whose user-id query always returns a new, empty, mutable list.
 */
package com.alibaba.alimeeting.uisdk;

import java.util.ArrayList;
import java.util.List;

public class AliMeetingBrief {

    public List<String> getAllUserIds() {
        return new ArrayList<>();
    }

}
