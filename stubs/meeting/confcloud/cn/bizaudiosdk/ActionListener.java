// Stand-in for meeting.confcloud.cn.bizaudiosdk.ActionListener (conference SDK, renamed vendor code).
package meeting.confcloud.cn.bizaudiosdk;

public interface ActionListener {
    /** A meeting action with its code and the time it happened. */
    void onAction(int action, long time);
}
