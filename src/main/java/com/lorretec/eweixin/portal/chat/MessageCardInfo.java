/*
 * Holds a URL card's title, summary, picture and link URLs, save path, data size, and its local
 * session and message IDs.
 */
package com.lorretec.eweixin.portal.chat;

public class MessageCardInfo
{
    public String title = "";
    public String summary = "";
    public String picUrl = "";
    public String linkUrl = "";
    public String savePath = "";
    public long dataSize = 0;
    public String localSessionId= "";
    public int localMsgid = 0;

}
