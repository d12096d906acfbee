/*
 * Holds one user action event: its id, its description as a map or as raw JSON read from storage,
 * and a timestamp in seconds.
 */
package com.lorretec.eweixin.portal.userActionStatistic;

import java.util.Map;

public class UserAction {

	public int eventId;
	public Map<String, Object> eventDesc;
	public long timeStamp;
	// 从数据库读出的 event_desc 原始 JSON
	public String rawEventDescJson ="";
	
	public UserAction() {
	}
	
	public UserAction(int eventId,Map<String, Object> eventDesc) {
		// Seconds, not milliseconds.
		this.timeStamp = System.currentTimeMillis()/1000;
		this.eventId = eventId;
		this.eventDesc = eventDesc;
	}

}
