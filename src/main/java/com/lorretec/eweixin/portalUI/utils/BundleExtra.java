/*
 * Holds shared key names for session data: server and local session IDs, type, name and ID, group
 * ID and maxIdx; the fields are static but not final.
 */
package com.lorretec.eweixin.portalUI.utils;

public class BundleExtra {

    public static String serverSessionId="serverSessionID";//服务端会话ID
    public static String localSessionId="localSessionID";//本地会话ID
    public static String sessionType="sessionType";// 会话类型
    public static String typeName="typeName";//会话名称
    public static String typeId="typeId";// 会话Id
    public static String groupId="groupId";// 群聊ID
    public static String maxIdx="maxIdx";
}
