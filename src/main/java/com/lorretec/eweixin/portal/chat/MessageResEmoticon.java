/*
 * Extends MessageRes with an emoji's identifier, type, pixel width and height, timestamp and
 * state.
 */
package com.lorretec.eweixin.portal.chat;

public class MessageResEmoticon extends MessageRes {

    public String identify;
    public int emoticonType;
    public int width;
    public int height;
    public long timestamp;
    public int state;
}
