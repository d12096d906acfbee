/*
 * Holds one group of the file chooser: an id, a display name and an item list that starts empty so
 * callers can add files right away.
 */
package com.lorretec.eweixin.portalUI.chat;

import java.util.ArrayList;

/**
 * 选择本地文件页的一个分组（WORD、EXCEL……其他）：组号、组名和组内文件。
 */
public class FileGroupInfo {
    public int groupId;
    public String groupName;
    public ArrayList<FileItemInfo> itemList = new ArrayList<FileItemInfo>();
}
