// Stand-in for meeting.confcloud.cn.bizaudiosdk.SDKInitializeListener (conference SDK, renamed).
package meeting.confcloud.cn.bizaudiosdk;

public interface SDKInitializeListener {
    /** The SDK's initialisation result: error code and internal code. */
    void onSDKInitializeResult(int errorCode, int internalErrorCode);

    /** The user is already in a meeting. */
    void inMeetingStatus();
}
