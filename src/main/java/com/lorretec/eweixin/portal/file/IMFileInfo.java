/*
 * Serializable record of a shared file in a chat session: ids, latest version, last editor, size,
 * location and the kind of the last operation. Setting the name also sets mimeType, which
 * KKFile.getMineTypeFromName derives from the name. convertIMFileToKKFile maps the record into a
 * KKFile and uses the session to decide the source type. buildFileInfo formats a one-line summary
 * from size, editor, time and operation.
 */
package com.lorretec.eweixin.portal.file;

import KK.EState;

import android.content.Context;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.io.Serializable;

public class IMFileInfo implements Serializable {

    private int creater;
    private int fileId;
    private int sessionId;
    private int msgId;
    private String fileName;
    private int lastVersionId;
    private int lastEditor;
    private String lastEditorName;
    private long lastUpdate;
    private long lastSize;
    private String lastUri;
    //1 创建文件 2 编辑文件
    private int operType;

    private EState state;

    private KKFile.MIME_TYPE mimeType;

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        // Derived on every name change, so a setMimeType call made before setFileName is
        // overwritten; call setMimeType afterwards to override it.
        setMimeType(KKFile.getMineTypeFromName(this.fileName));
    }

    public int getLastVersionId() {
        return lastVersionId;
    }

    public void setLastVersionId(int lastVersionId) {
        this.lastVersionId = lastVersionId;
    }

    public int getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(int lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public long getLastSize() {
        return lastSize;
    }

    public void setLastSize(long lastSize) {
        this.lastSize = lastSize;
    }

    public String getLastUri() {
        return lastUri;
    }

    public void setLastUri(String lastUri) {
        this.lastUri = lastUri;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public EState getState() {
        return state;
    }

    public void setState(EState state) {
        this.state = state;
    }

    public KKFile.MIME_TYPE getMimeType() {
        return mimeType;
    }

    public void setMimeType(KKFile.MIME_TYPE mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Null info gives null, and chatSession is dereferenced so it must not be null. formType and
     * fromValue are first set to GROUP and sessionId, then overwritten from the session. P2P gives
     * PERSON, Group gives GROUP and Discuss gives DISCUSS; any other type keeps GROUP. fromValue
     * always ends as typeId.
     */
    public static KKFile convertIMFileToKKFile(ChatSession chatSession, IMFileInfo imFileInfo) {
        if (imFileInfo == null) {
            return null;
        }
        KKFile targetFile = new KKFile();
        targetFile.file_id = imFileInfo.getFileId();
        targetFile.fileVersionId = imFileInfo.getLastVersionId();
        // Marked as coming from the file manager whatever the session type.
        targetFile.from_activity_type = KKFile.FROM_ACTIVITY_TYPE.FILE_MANAGER;
        targetFile.formType = KKFile.FROM_TYPE.GROUP;
        targetFile.fromValue = imFileInfo.sessionId;
        // No creation time is kept in this record, so the time of conversion is used.
        targetFile.createTime = System.currentTimeMillis();
        targetFile.mineType = imFileInfo.mimeType;
        targetFile.lastModifyTime = 0;
        targetFile.isLocalFile = false;
        targetFile.name = imFileInfo.fileName;
        targetFile.url = imFileInfo.lastUri;
        targetFile.size = imFileInfo.lastSize;
        if (chatSession.sessionType == EMessageSessionType.P2P) {
            targetFile.formType = KKFile.FROM_TYPE.PERSON;
        } else if (chatSession.sessionType == EMessageSessionType.Group) {
            targetFile.formType = KKFile.FROM_TYPE.GROUP;
        } else if (chatSession.sessionType == EMessageSessionType.Discuss) {
            targetFile.formType = KKFile.FROM_TYPE.DISCUSS;
        }
        targetFile.fromValue = chatSession.typeId;
        // The creator id, not the last editor, becomes subFromValue.
        targetFile.subFromValue = imFileInfo.creater;
        return targetFile;
    }

    //文件大小 | 编辑人   时间 操作类型
    public String buildFileInfo(Context context) {
        String fileSizeStr = FileUtil.convertFileSize(lastSize);
        String operNameStr = this.lastEditorName;
        // lastUpdate is passed unchanged to TimeUtil and formatted to the minute.
        String dateStr = TimeUtil.getTimeStr("yyyy-MM-dd HH:mm", lastUpdate);
        String operTypeStr = "";
        // Only 1 and 2 have labels; any other operType leaves the last part empty.
        if (operType == 1) {
            operTypeStr = context.getString(R.string.m07_session_file_list_create);
        } else if (operType == 2) {
            operTypeStr = context.getString(R.string.m07_session_file_list_edit);
        }
        // Joined as size, " | ", editor, three spaces, date, one space, then the operation. For an
        // operType of 0 the string ends in a trailing space.
        return fileSizeStr+" | "+operNameStr+"   "+dateStr+" "+operTypeStr;
    }

}
