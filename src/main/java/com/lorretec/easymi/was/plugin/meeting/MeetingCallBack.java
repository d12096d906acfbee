/*
 * Receives integer codes from a meeting implementation; MeetingPlugin maps each code to a reply
 * for the web page.
 */
package com.lorretec.easymi.was.plugin.meeting;

/**
 *  sdk回调监听
 */
public interface MeetingCallBack {

     void loadCode(int code);//code错误码

}
