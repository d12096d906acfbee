/*
 * Describes one action that another app hands to this one: the kind of share, a parameter map, and
 * card info that is attached later for link shares.
 */
package com.lorretec.eweixin.portal.external;

import com.lorretec.eweixin.portal.chat.MessageCardInfo;

import java.util.Map;

/**
 * 外部应用调用（分享）到本应用的一次动作：动作类型、参数（"url"、"fileNameSubject" 等），
 * 以及分享链接时解析出的卡片信息。
 */
public class CallingAction {

    public enum ACTION_TYPE {
        SHARE_TEXT,   //分享文本
        SHARE_PIC,    //分享图片，url 为本地图片路径
        SHARE_URL,    //分享链接，url 为 "标题***链接"
        SHARE_FILE    //分享文件，url 为本地文件路径
    }

    public ACTION_TYPE cmdType;
    public Map<String, Object> params;
    /**
     * Null until ExternalCallingModule.setMessageCardInfo fills it in while this action is the
     * pending one.
     */
    public MessageCardInfo messageCardInfo;

}
