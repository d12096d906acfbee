/*
 * Plain data holder for one user's PC and mobile report values on one broadcast message.
 */
package com.lorretec.eweixin.portal.chat;

public class BroadcastReportInfo {
	public int msgId;
	public int userId;
	public String userName;
	public String firstLetter;
	public int pcReport;
	public int mobileReport;
	public int deptId;
}
