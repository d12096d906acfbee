/*
 * Declares the meeting component's contract: creating, joining, quitting, finishing, modifying and
 * cancelling meetings, adding and listing members, fetching one meeting or a paged list of
 * finished or in-progress meetings, keeping one pending meeting to join later, and reading and
 * writing boolean config flags by key.
 */
package com.ali.meeting.module.manager;

import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.MeetingMember;
import com.ali.meeting.module.entity.ResultObj;

import java.util.ArrayList;
import java.util.List;

public interface IMeetingManager {
    public void checkAliAccount();

    public boolean inMeeting();

    public int createMeeting(int meetingType, MeetingMember[] members);

    public int createMeeting(MeetingInfo info);

    public int joinMeeting(MeetingInfo info);

    public int joinMeeting(int meetingId, String meetingCode, boolean openCamera, boolean openMic);

    public int quitMeeting(int meetingId);

    public int finishMeeting(int meetingId);

    public int addMeetingMember(int meetingId, MeetingMember[] members);

    public ResultObj<MeetingInfo> getMeetingInfo(int meetingId, String meetingCode);

    public int modifyMeeting(MeetingInfo info);

    public int cancelMeeting(int meetingId);

    public ResultObj<List<MeetingInfo>> getFinishedMeetingList(int startIndex, int size);

    public ResultObj<List<MeetingInfo>> getProcessingMeetingList(int startIndex, int size);

    /**
     * Saving only records the meeting; joinPendingMeeting is the call that later tries to join it.
     */
    public void savePendingMeeting(int meetingId, String meetingCode);

    public void joinPendingMeeting();

    public ResultObj<ArrayList<MeetingMember>> getMeetingMembers(int meetingId);

    public void setMeetingConfig(String key, boolean value);

    public boolean getMeetingConfig(String key);
}
