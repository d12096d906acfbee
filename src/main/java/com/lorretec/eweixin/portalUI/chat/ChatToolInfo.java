/*
 * Public-field record for one chat tool; strings default to empty, the icon to 0.
 */
package com.lorretec.eweixin.portalUI.chat;

public class ChatToolInfo {
	public String toolName = "";
	public int toolIcon = 0;
	public String iconPath = "";
	public String toolUrl = "";
	public String bindAppId = "";
}
