package com.lorretec.eweixin.portal.chat;

/**
 * 资源的状态
 */
public enum ResState {
	
	/**
	 * Resource state for message files; each value is a separate state, not a flag.
	 */
	NORMAL, //正常，并且文件存在
	FAILED, //下载/发送失败
	SUCCESS, //下载/发送成功
	INVALID, //文件不存在
	DOWNLOADING //下载中

}
