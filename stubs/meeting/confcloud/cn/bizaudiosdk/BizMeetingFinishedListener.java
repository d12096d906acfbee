// Stand-in for meeting.confcloud.cn.bizaudiosdk.BizMeetingFinishedListener (conference SDK, renamed).
package meeting.confcloud.cn.bizaudiosdk;

public interface BizMeetingFinishedListener {
    void onMeetingFinished();
}
