/*
 * Quit reply type; parseData reads nothing from the data.
 */
package com.ali.meeting.module.request;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class QuitMeetingRsp extends Rsp {

	@Override
	public void parseData(Object data) {
		
		
	}
	
	
	
}
