/*
 * Holds one download task as stored in the download_record table. DownloadRecordDAO saves both
 * nested enums and the file type by ordinal, so reordering or inserting constants changes the
 * meaning of existing rows.
 */
package com.lorretec.eweixin.portal.file;

public class DownloadRecord
{
    public String rid = "";
    public int file_id;
    public int fileVersionId;
    public DOWNLOAD_RECORD_TYPE recordType = DOWNLOAD_RECORD_TYPE.KK_TASK;//类型
    public String savePath = "";//文件路径
    public String name = "";//任务名称
    public long createTime = 0;//开始时间
    public KKFile.MIME_TYPE mineType = KKFile.MIME_TYPE.OTHER;//文件类型
    public DOWNLOAD_RECORD_STATE state = DOWNLOAD_RECORD_STATE.NOT_START;
    public long size = 0;//文件大小
    public long finishPart = 0;//已完成的分片

    public static enum DOWNLOAD_RECORD_TYPE{
        KK_TASK,
        WEBVIEW_TASK;
    }

    public static enum DOWNLOAD_RECORD_STATE{
        NOT_START,
       SUCCESS,
        FAILED,
        PAUSE,
        DOWNLOADING;
    }
}
