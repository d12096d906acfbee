/*
 * Holds integer codes for message-item events, each one more than the one before, starting at
 * MESSAGE_ITEM_EVENT_MASK + 1.
 */
package com.lorretec.eweixin.portalUIPad.item;

public class HandleEventConstants {

    /**
     * 消息条目相关
     */
    public static final int MESSAGE_ITEM_EVENT_MASK = 100000;
    /**
     * REFRESH_ADAPTER is 100001 and the chain ends with SHOW_COLLECT_FAIL at 100012. Inserting a
     * constant mid-chain shifts every later value by one.
     */
    public static final int REFRESH_ADAPTER = MESSAGE_ITEM_EVENT_MASK + 1;
    public static final int SHOW_DIALOG = REFRESH_ADAPTER + 1;
    public static final int END_DIALOG = SHOW_DIALOG + 1;
    public static final int SEND_ERROR_MSG_SUCCESS = END_DIALOG + 1;
    public static final int ADD_ITEM = SEND_ERROR_MSG_SUCCESS + 1;
    public static final int REFRESH_SINGLE_MESSAGE = ADD_ITEM + 1;
    public static final int SYNC_MESSAGE_REPORT = REFRESH_SINGLE_MESSAGE + 1;
    public static final int CLICK_MSG_REDPACKET = SYNC_MESSAGE_REPORT + 1;
    public static final int RE_DOWNLOAD_CARD_ICON = CLICK_MSG_REDPACKET + 1;
    public static final int SHOW_ABOVE_LEVEL_GAP_TIP = RE_DOWNLOAD_CARD_ICON + 1;
    public static final int SHOW_COLLECT_SUCC = SHOW_ABOVE_LEVEL_GAP_TIP + 1;
    public static final int SHOW_COLLECT_FAIL = SHOW_COLLECT_SUCC + 1;

}
