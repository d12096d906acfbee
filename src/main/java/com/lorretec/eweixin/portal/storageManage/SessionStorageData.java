/*
 * Holds one chat session's stored-byte total and the file paths behind it, built by
 * StorageManager.getSessionStorageDatas.
 */
package com.lorretec.eweixin.portal.storageManage;

import com.lorretec.eweixin.portal.chat.ChatSession;

import java.util.ArrayList;
import java.util.List;

public class SessionStorageData {
    public ChatSession sessionInfo;// 会话信息
    public long size = 0;// 会话占用总空间大小
    public List<String> allSessionFilePathList = new ArrayList<>();// 该会话所有图片，语音，视频，文件等所有文件的路径
}
