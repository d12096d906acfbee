/*
 * Integer event codes raised by chat message items. They are MESSAGE_ITEM_EVENT_MASK, 100000, plus
 * codes from 100001 to 100025, with 100005 skipped. A handler can tell events apart only by value,
 * so every new code must stay distinct from the existing ones.
 */
package com.lorretec.eweixin.portalUI.item;

public class HandleEventConstants {
    /**
     * Base value: every event code below is greater than this number.
     */
    public static final int MESSAGE_ITEM_EVENT_MASK = 100000;
    /** 刷新适配器 */
    public static final int REFRESH_ADAPTER = 100001 ;
    public static final int SHOW_DIALOG = 100002 ;
    /** 结束指定对话 */
    public static final int END_DIALOG = 100003 ;
    /** 发送错误消息成功 */
    public static final int SEND_ERROR_MSG_SUCCESS = 100004 ;
    public static final int ADD_ITEM = 100006 ;
    /** 刷新指定消息 */
    public static final int REFRESH_SINGLE_MESSAGE = 100007 ;
    /** 收取消息回执 */
    public static final int SYNC_MESSAGE_REPORT = 100008 ;
    /** 点击红包 */
    public static final int CLICK_MSG_REDPACKET = 100009 ;
    /** 重新下载名片图标 */
    public static final int RE_DOWNLOAD_CARD_ICON = 100010;
    /** 申请等级大于本CP,弹出框显示 */
    public static final int SHOW_ABOVE_LEVEL_GAP_TIP = 100011;
    /** 显示收藏成功 */
    public static final int SHOW_COLLECT_SUCC = 100012;
    /** 显示收藏失败 */
    public static final int SHOW_COLLECT_FAIL = 100013;
    /**点击头像 */
    public static final int HEAD_ICON_CLICK = 100014;
    /**点击闪传表情图标 */
    public static final int MULTI_CONTENT_MSG_ICON_CLICK = 100015;

    /**多选模式 */
    public static final int MORE_MODE =100016;
    public static final int REPLY_MESSAGE =100017;
    /**连接中转服务器失败不能转发*/
    public static final int SHOW_FORWARD_CONN_ERROR_TIP =100018;
    /**去到未处理的消息，处理完如果还是当前被转发的消息失效也给出提示*/
    public static final int SHOW_FORWARD_RES_INVALID_TIP =100019;
    /**查看大图片*/
    public static final int VIEW_BIG_PIC =100020;
    /** 往业务层发送消息成功*/
    public static final int BUILD_BIZ_REQUEST_BODY_SUCC = 100021;
    /**消息发送到业务层错误*/
    public static final int MESSAGE_TO_BIZ_FAIL=100022;
    /** 消息重新编辑*/
    public static final int RE_EDIT=100023;
    /**
     * Like the other codes without comments, this one is defined only by its name and its value,
     * which must stay distinct.
     */
    public static final int CLOSE_CHAT=100024;
    public static final int VIEW_PLAY_VIDEO=100025;
}
