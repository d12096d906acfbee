/*
 * Holds one history version of an online IM file: version and file ids, name, the editor's id and
 * name, last update time, size, uri and a result code. retCode is public and can be set directly
 * or through setRetCode. Every other field has a plain getter and setter, and toString prints them
 * all.
 */
package com.lorretec.eweixin.portal.file;

import java.io.Serializable;

/**
 * IM 在线文件的一个历史版本（来自服务器 KK.IMFileHis）。
 * retCode 只在服务器返回 521 时被置为 521，其余情况为 0。
 */
public class IMFileHistory implements Serializable {

    /**
     * Public and without a getter, so readers access the field directly. It stays 0 unless
     * something sets it.
     */
    public int retCode;

    private int fileVersionId;
    private int fileId;
    private String fileName;
    /**
     * The editor's numeric id. editorName carries the display name separately, so the two are set
     * independently.
     */
    private int editor;
    private String editorName;
    private long lastUpdate;
    private long fileSize;
    private String fileUri;

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getFileVersionId() {
        return fileVersionId;
    }

    public void setFileVersionId(int fileVersionId) {
        this.fileVersionId = fileVersionId;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getEditor() {
        return editor;
    }

    public void setEditor(int editor) {
        this.editor = editor;
    }

    public String getEditorName() {
        return editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    @Override
    public String toString() {
        return "IMFileHistory{" +
                "retCode=" + retCode +
                ", fileVersionId=" + fileVersionId +
                ", fileId=" + fileId +
                ", fileName='" + fileName + '\'' +
                ", editor=" + editor +
                ", editorName='" + editorName + '\'' +
                ", lastUpdate=" + lastUpdate +
                ", fileSize=" + fileSize +
                ", fileUri='" + fileUri + '\'' +
                '}';
    }
}
