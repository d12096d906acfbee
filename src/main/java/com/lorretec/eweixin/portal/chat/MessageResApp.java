/*
 * Plain holder for an app message's code, title, summary, content, link and extra parameter map,
 * with local IDs for send retry. All references start null.
 */
package com.lorretec.eweixin.portal.chat;

import java.util.Map;

/**
 * 额外字段
 */
public class MessageResApp {
    public String appCode;
    public String title;
    public String summary;
    public String content;
    public String linkUrl;
    /**
     * 额外参数
     */
    public Map<String,Object> params;
    /**
     * 本地消息id 用于发送重试取消时填充使用 如果不用于重试，该字段为空，可以不用处理
     */
    public int localMsgid;
    /**
     * 本地会话id 用于发送重试取消时填充使用 如果不用于重试，该字段为空，可以不用处理
     */
    public String localSessionId;
}
