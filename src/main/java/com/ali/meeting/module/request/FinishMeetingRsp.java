/*
 * Finish reply type; parseData leaves the returned data unread.
 */
package com.ali.meeting.module.request;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class FinishMeetingRsp extends Rsp {

	@Override
	public void parseData(Object data) {
		
	}

}
