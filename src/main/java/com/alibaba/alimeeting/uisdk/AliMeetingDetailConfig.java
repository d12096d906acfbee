/*
 * Holds no state: the constructor accepts seven meeting parameters as strings and discards them,
 * so nothing can be read back from an instance.
 */
package com.alibaba.alimeeting.uisdk;

public class AliMeetingDetailConfig {

    public AliMeetingDetailConfig(String accountId,
                                  String requestId,
                                  String bizType,
                                  String meetingId,
                                  String password,
                                  String isMasterCanleave,
                                  String pageType) {
        // do nothing
    }
}
