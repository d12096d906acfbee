/*
 * Pairs the main pic-text MessageRes with its content string and an integer type that defaults to
 * 0. res starts null.
 */
package com.lorretec.eweixin.portal.chat;

/**
 * 图文消息-图文别消息
 * 图文别消息属于混合型的成员,主图文资源不存在ServerURL属性,图片由于存在需要下载的可
 * 能会填入ServerURL属性且可直接放入前景图列表中,主图文的生成图需要上层手动创建一个资源并录入ResInfo列表中
 */
public class MessageResPTMsg
{
	public MessageResPTMsg()
	{

	}

	/**
	 * 主图文资源信息
	 */
	public MessageRes res;
	/**
	 * 主图文内容
	 */
	public String content = "";
	/**
	 * 主图文类型
	 */
	public int type = 0;

}
