/*
 * Describes one downloadable message resource: its ID, content type (Picture by default), save
 * path, download state (NORMAL by default), server URL, size and MIME type. It also holds the
 * local session and message IDs that MessageResDownloadThread passes in its download-over
 * broadcast.
 */
package com.lorretec.eweixin.portal.chat;

public class MessageRes
{
    public int resId;
    public EContentType resType = EContentType.Picture;
    public String savePath = "";
    public ResState  resState = ResState.NORMAL;
    public String serverURL = "";
    public long dataSize = 0;
    public String mimeType;

    /**
     * 本地会话id 用于发送重试取消时填充使用 如果不用于重试，该字段为空，可以不用处理
     */
    public String localSessionId="";
    /**
     * 本地消息id 用于发送重试取消时填充使用 如果不用于重试，该字段为空，可以不用处理
     */
    public int localMsgid = 0;
@Override
public String toString()
{
    // Builds the debug string field by field. mimeType has no default, so it prints as null until
    // it is set.
    StringBuffer sb = new StringBuffer();

    sb.append("MessageRes{");
    sb.append("resId=");
    sb.append(resId);

    sb.append(", resType=");
    sb.append(resType);

    sb.append(", savePath='");
    sb.append(savePath);
    sb.append('\'');
    sb.append(", resState=");
    sb.append(resState);

    sb.append(", serverURL='");
    sb.append(serverURL);
    sb.append('\'');

    sb.append(", dataSize=");
    sb.append(dataSize);

    sb.append(", mimeType='");
    sb.append(mimeType);
    sb.append('\'');

    sb.append(", localSessionId='");
    sb.append(localSessionId);
    sb.append('\'');

    sb.append(", localMsgid=");
    sb.append(localMsgid);

    sb.append('}');
    return sb.toString();
}
}
