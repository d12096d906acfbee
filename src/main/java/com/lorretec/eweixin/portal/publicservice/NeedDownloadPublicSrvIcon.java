/*
 * Pending icon row read from PublicServiceDAO; sid keys both path and deletion.
 */
package com.lorretec.eweixin.portal.publicservice;

//需要下载图标的公众号
public class NeedDownloadPublicSrvIcon {
	public int sid;
	public String download_url;
	public long update_time;
}
