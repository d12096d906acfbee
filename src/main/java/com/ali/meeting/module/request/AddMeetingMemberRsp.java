/*
 * Reply type for adding members; parseData ignores the returned data.
 */
package com.ali.meeting.module.request;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class AddMeetingMemberRsp extends Rsp {

	@Override
	public void parseData(Object data) {
		
	}

}
