/*
 * Plain holder for one chooser file: data and size are preformatted display strings, and absPath
 * is the file to send.
 */
package com.lorretec.eweixin.portalUI.chat;

/**
 * 选择本地文件页中的一个文件：所属组号、文件名、修改时间（显示用）、大小（显示用）和绝对路径。
 */
public class FileItemInfo {
    public int groupId;
    public String fileName;
    public String data;
    public String size;
    public String absPath;
}
