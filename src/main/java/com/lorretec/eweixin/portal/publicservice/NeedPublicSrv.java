/*
 * Pairs a public service sid with its update time; holds no logic.
 */
package com.lorretec.eweixin.portal.publicservice;

//需要拉取的公众号所有信息
public class NeedPublicSrv {
	public int sid;
	public long update_time;//更新时间
}
