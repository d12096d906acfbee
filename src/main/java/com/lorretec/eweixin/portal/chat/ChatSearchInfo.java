/*
 * Plain holder that ties a search key and a time to one session.
 */
package com.lorretec.eweixin.portal.chat;

public class ChatSearchInfo {
	public int sessionId;
	public String searchKey;
	public long searchTime;
}
