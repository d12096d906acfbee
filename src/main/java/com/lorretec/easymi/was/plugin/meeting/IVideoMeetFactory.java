/*
 * Factory contract that turns request parameters and a Context into a meeting implementation.
 */
package com.lorretec.easymi.was.plugin.meeting;

import android.content.Context;

import java.util.Map;

public interface IVideoMeetFactory {
    IVideoMeeting createVideoMeeting(Map<String, String> messageParam,Context context);
}
