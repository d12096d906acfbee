/*
 * Cancel reply type; parseData reads nothing, so it has no result fields.
 */
package com.ali.meeting.module.request;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class CancelMeetingRsp extends Rsp {

	@Override
	public void parseData(Object data) {
		
	}

}
