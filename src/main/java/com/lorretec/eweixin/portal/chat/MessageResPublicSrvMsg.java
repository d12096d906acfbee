/*
 * Holds one service-account pic-text entry: its main MessageRes, title, preview picture URL, click
 * URL, description, time and local IDs. The text fields start empty.
 */
package com.lorretec.eweixin.portal.chat;

public class MessageResPublicSrvMsg {
	public MessageResPublicSrvMsg()
	{
		
	}
	/**
	 * 主图文资源信息
	 */
	public MessageRes res;
	/**
	 * 标题
	 */
	public String title = "";
	/**
	 * 预览图片
	 */
	public String picUrl = "";
	/**
	 * 点击连接地址
	 */
	public String url = "";
	/**
	 * 描述
	 */
	public String content = "";
	/**
	 * 时间
	 */
	public String time = "";

	public int localMsgid;
	public  String localSessionId;
}
