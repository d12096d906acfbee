/*
 * Per-user read receipt for one server message: the user's department, ID and names, separate
 * mobile and PC read flags, a sort key and a combined read flag.
 */
package com.lorretec.eweixin.portal.chat;

public class MessageReportInfo {

    public int deptId;
    public int userId;
    public String userName;
    public String userNameEN;
    public String userNameTC;

    /**
     * 是否已移动端读取
     */
    public boolean mobileReport = false;
    /**
     * 是否已PC端读取
     */
    public boolean pcReport = false;
    /**
     * 用于排序
     */
    public String firstLetter = "";

    /**
     * 是否已读，同mobileReport或pcReport。根据当前登录端取值
     */
    public boolean readFlag = false;

    public int serverMsgId;

}
