/*
 * Plain record of a file shared in a group, stored and read back by GroupFileDao and converted
 * into a KKFile by convertGroupFileToKKFile.
 */
package com.lorretec.eweixin.portal.file;

import com.lorretec.common.util.FileUtil;

public class GroupFile {

    public String localId = "";//文件唯一标识
    public String path = "";
    public String name = "";
    public String url = "";
    public KKFile.MIME_TYPE mimeType = KKFile.MIME_TYPE.OTHER;
    public long createTime = 0;
    public long size = 0;
    public KKFile.ACTION_TYPE actionType = KKFile.ACTION_TYPE.RECEIVER;//默认为接收
    public int groupId = 0;
    public int senderId = 0;

    /**
     * Null gives null. avaiable reflects whether the path exists when this runs, not when the
     * record was saved. The result is marked non-local, has lastModifyTime 0, and takes the group
     * id and sender id as its source values.
     */
    public static KKFile convertGroupFileToKKFile(GroupFile groupFile) {
        if (groupFile == null) {
            return null;
        }
        KKFile targetFile = new KKFile();
        targetFile.avaiable = FileUtil.exist(groupFile.path);
        targetFile.formType = KKFile.FROM_TYPE.GROUP;
        targetFile.fromValue = groupFile.groupId;
        targetFile.subFromValue = groupFile.senderId;
        targetFile.actionType = groupFile.actionType;
        targetFile.createTime = groupFile.createTime;
        targetFile.mineType = groupFile.mimeType;
        targetFile.lastModifyTime = 0;
        targetFile.isLocalFile = false;
        targetFile.path = groupFile.path;
        targetFile.name = groupFile.name;
        targetFile.url = groupFile.url;
        targetFile.size = groupFile.size;
        return targetFile;
    }

}
