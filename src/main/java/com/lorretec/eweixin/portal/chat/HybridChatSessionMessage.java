/*
 * Plain data holder for a hybrid-chat message: session and local message IDs, the broadcast
 * resource fields (ID, save path, state starting NORMAL, server URL) and display text. The string
 * fields start empty rather than null.
 */
package com.lorretec.eweixin.portal.chat;

/**
 * 混聊消息
 */
public class HybridChatSessionMessage {
    /**
     * 聊天会话ID
     */
    public String localSessionId = "";
    /**
     * 本地消息ID
     */
    public int localMsgId ;

    //------------------资源广播相关
    /**
     * 资源ID
     */
    public int resId;
    /**
     * 图片路径
     */
    public String savePath = "";

    /**
     * 资源状态，INVALID-已速,NORMAL-未下载,SUCCESS-下载正常,FAILED-下载失败,
     */
    public ResState  resState = ResState.NORMAL;

    /**
     * 资源服务器地址
     */
    public String serverURL = "";

    //--------------------资源广播结束

    public String title = "";

    public String content = "";

    public String cmd_url = "";
    public String time = "";
}
