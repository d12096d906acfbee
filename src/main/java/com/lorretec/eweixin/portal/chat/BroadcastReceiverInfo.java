/*
 * Plain data holder for one receiver of a broadcast message, with their name, initial and
 * department.
 */
package com.lorretec.eweixin.portal.chat;

import KK.EGroupMemberType;

public class BroadcastReceiverInfo {
	public int msgId;
	public int receiverId;
	public EGroupMemberType receiverType;
	public String receiverName;
	public String firstLetter;
	public int deptId;
}
