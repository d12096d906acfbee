/*
 * Serializable value object for one file the app handles, whether a local file, a URL resource or
 * an IM file with server IDs, plus static helpers that derive its type, icon, sort text and source
 * label. buildKKFileWithLocalFile fills the fields from a path on disk. getMineTypeFromName maps a
 * file name to a MIME_TYPE, which getMineTypeIconRes turns into a drawable id. getFromString turns
 * formType, fromValue and subFromValue into a readable source by querying the contact, chat-group,
 * chat and app modules. The enums fix the allowed values for ordering, source, type, action,
 * preview mode and originating screen.
 */
package com.lorretec.eweixin.portal.file;

import android.content.Context;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.se.kkplus.R;

import java.io.File;
import java.io.Serializable;

/**
 * 文件数据结构
 * 
 */

public class KKFile implements Serializable {
    /**
     * Fixed version id for Java serialization; deserialization checks it against the serialized
     * form.
     */
    private static final long             serialVersionUID = 1L;

    /**
     * 文件路径
     */
    public String                         path             = "";

    /**
     * 文件地址,URL类型
     */
    public String                         url              = "";

    /**
     * 文件是否可用
     */
    public boolean                        avaiable         = false;

    /**
     * 文件类型
     */
    public MIME_TYPE                      mineType         = MIME_TYPE.OTHER;

    /**
     * 文件创建时间
     */
    public long                           createTime       = 0;

    /**
     * 文件大小
     */
    public long                           size             = 0;

    /**
     * 文件来自的类型
     */
    public FROM_TYPE                      formType         = FROM_TYPE.UNKNOW;

    /**
     * 文件来自的值，不同的来源会有不同的意义
     */
    public int                            fromValue        = 0;

    /**
     * 文件来自的子值，当来源是组时，为发送该文件的用户ID
     */
    public int                            subFromValue     = 0;

    /**
     * 文件名称
     */
    public String                         name             = "";

    /**
     * 文件是否为本地文件
     */
    public boolean                        isLocalFile      = false;

    /**
     * 是否为SDCard文件
     */
    public boolean                        isSDCardFile     = false;

    /**
     * 用户对文件的操作行为
     */
    public ACTION_TYPE                    actionType       = ACTION_TYPE.RECEIVER;

    /**
     * 文件的上次修改时间
     */
    public long                           lastModifyTime   = 0;

    /**
     * IM文件ID
     */
    public int                            file_id;

    /**
     * IM文件版本ID
     */
    public int                            fileVersionId    = 0;

    /**
     * im 文件云预览的方式
     */
    public String                         fileActionType;

    public String                         waterMark;

    /**
     * findIndexBack returns to the chat message screen for IM and to the session file list screen
     * for any other value.
     */
    public FROM_ACTIVITY_TYPE             from_activity_type        = FROM_ACTIVITY_TYPE.IM;

    public String                         rid      = "";

    /**
     * 文件的排序方式
     */
    public enum ORDER_TYPE {
        /**
         * getOrderString maps each constant to a column name, with " desc" added for the
         * descending variants.
         */
        NAME, NAME_DESC, TIME, TIME_DESC, CREATE_TIME, CREATE_TIME_DESC,
        /**
         * 文件大小从小到大排序
         */
        SIZE,

        /**
         * 文件大小从大到下排序
         */
        SIZE_DESC

    }

    /**
     * getFromString reads fromValue as a user id for PERSON, a session id for GROUP and DISCUSS,
     * and an app id for APP.
     */
    public enum FROM_TYPE {
        /**
         * 个人来源
         */
        PERSON,

        /**
         * 组来源
         */
        GROUP,

        /**
         * 讨论组来源
         */
        DISCUSS,

        /**
         * 应用来源
         */
        APP,

        /**
         * 收藏来源
         */
        COLLECTION,

        /**
         * 未知来源
         */
        UNKNOW
    }

    /**
     * Produced by getMineTypeFromName and mapped to an icon by getMineTypeIconRes.
     */
    public enum MIME_TYPE {
        /**
         * 文本文件
         */
        TEXT,

        /**
         * WORD文件
         */
        WORD,

        /**
         * PDF文件
         */
        PDF,

        /**
         * PPT文件
         */
        PPT,

        /**
         * EXCEL文件
         */
        EXCEL,

        /**
         * 图片文件
         */
        IMAGE,

        /**
         * 视频文件
         */
        VIDEO,

        /**
         * 音频文件
         */
        AUDIO,

        /**
         * ZIP压缩文件
         */
        ZIP,

        /**
         * 可执行程序，如EXE,IPA等
         */
        APPLICATION,

        /**
         * 其它文件类型
         */
        OTHER
    }

    /**
     * Returns the text after the last platform separator. Example: "/sdcard/a/b.txt" gives
     * "b.txt". With no separator, lastIndexOf gives -1 and substring(0) returns the whole path. A
     * null path throws inside the try and returns "".
     */
    public static String getFileName(String path) {
        String fileName = "";
        try {
            fileName = path.substring(path.lastIndexOf(File.separator) + 1);
        } catch (Exception e) {
        }
        return fileName;
    }

    /**
     * 构建本地文件对象
     * 
     * @param path
     * @return
     */
    public static KKFile buildKKFileWithLocalFile(String path) {
        // The path is not checked for existence; File.length() gives 0 for a missing file, and
        // createTime records when this object was built rather than the file's own creation time.
        File file = new File(path);

        KKFile f = new KKFile();
        f.path = file.getAbsolutePath();
        f.name = file.getName();
        f.url = "";
        f.avaiable = true;
        f.mineType = KKFile.getMineTypeFromName(f.name);
        f.createTime = System.currentTimeMillis();
        f.size = file.length();
        f.isLocalFile = true;

        return f;
    }

    public static enum SORT_TYPE {
        /**
         * 所有文件
         */
        ALL,

        /**
         * 上传、下载成功的记录
         */
        SUCCESS_RECORD,

        /**
         * 群文件
         */
        GROUP_FILE
    }

    public enum ACTION_TYPE {
        /**
         * 接收者
         */
        RECEIVER,

        /**
         * 发送者
         */
        SEND
    }

    public static MIME_TYPE getMineTypeFromName(String name) {
        MIME_TYPE t = MIME_TYPE.OTHER;

        String contentType = FileUtil.getMimeTypeByFilename(name);
        if (contentType.equals("text/plain")) {
            t = MIME_TYPE.TEXT;
        } else if (contentType.equals("application/msword")) {
            t = MIME_TYPE.WORD;
        } else if (contentType.equals("application/pdf")) {
            t = MIME_TYPE.PDF;
        } else if (contentType.equals("application/vnd.ms-powerpoint")) {
            t = MIME_TYPE.PPT;
        } else if (contentType.equals("application/vnd.ms-excel")) {
            t = MIME_TYPE.EXCEL;
        } else if (contentType.equals("image/*")) {
            t = MIME_TYPE.IMAGE;
        } else if (contentType.equals("audio/*")) {
            t = MIME_TYPE.AUDIO;
        } else if (contentType.equals("video/*")) {
            t = MIME_TYPE.VIDEO;
        } else if (contentType.equals("application/x-gzip") || contentType.equals("application/x-tar") || contentType.equals("application/zip")) {
            t = MIME_TYPE.ZIP;
        } else {
            // Types not matched above fall back to the extension; apk, exe and ipa are compared
            // exactly, so matching depends on the case FileUtil returns. Example: a name ending in
            // ".ipa" whose content type matched nothing above becomes APPLICATION, and anything
            // else becomes OTHER.
            String ext = FileUtil.getFileExtFromFilename(name);
            if ("apk".equals(ext) || "exe".equals(ext) || "ipa".equals(ext)) {
                t = MIME_TYPE.APPLICATION;
            } else {
                t = MIME_TYPE.OTHER;
            }
        }

        return t;
    }

    public static int getMineTypeIconRes(MIME_TYPE mimeType) {
        // The initial value covers OTHER and every case without its own branch, so every MIME_TYPE
        // yields some icon.
        int res = R.drawable.m07_filetype_icon_other;
        switch (mimeType) {
            case AUDIO:
                res = R.drawable.m07_filetype_icon_audio;
                break;
            case EXCEL:
                res = R.drawable.m07_filetype_icon_excel;
                break;
            case IMAGE:
                res = R.drawable.m07_filetype_icon_image;
                break;
            case PDF:
                res = R.drawable.m07_filetype_icon_pdf;
                break;
            case PPT:
                res = R.drawable.m07_filetype_icon_ppt;
                break;
            case TEXT:
                res = R.drawable.m07_filetype_icon_txt;
                break;
            case VIDEO:
                res = R.drawable.m07_filetype_icon_video;
                break;
            case WORD:
                res = R.drawable.m07_filetype_icon_word;
                break;
            case ZIP:
                res = R.drawable.m07_filetype_icon_zip;
                break;
            case APPLICATION:
                res = R.drawable.m07_filetype_icon_app;
                break;
            default:
                break;
        }
        return res;
    }

    public static String getOrderString(ORDER_TYPE order) {
        // Example: SIZE_DESC yields "size desc" and TIME yields "last_modify_time"; the default
        // branch keeps "" for any value not listed.
        String str = "";
        switch (order) {
            case NAME:
                str = "name";
                break;
            case NAME_DESC:
                str = "name desc";
                break;
            case TIME:
                str = "last_modify_time";
                break;
            case TIME_DESC:
                str = "last_modify_time desc";
                break;
            case CREATE_TIME:
                str = "create_time";
                break;
            case CREATE_TIME_DESC:
                str = "create_time desc";
                break;
            case SIZE:
                str = "size";
                break;
            case SIZE_DESC:
                str = "size desc";
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * 获取文件来源的描述
     * 
     * @param file
     * @param context
     * @return
     */
    public static String getFromString(KKFile file, Context context) {
        // For PERSON, GROUP and DISCUSS the string stays "" when no lookup succeeds; APP and the
        // remaining sources fall back to localized resource strings.
        String fromStr = "";

        if (file.formType == FROM_TYPE.PERSON) {
            int userId = file.fromValue;
            PersonInfo info = ContactModule.getInstance().getPerson(userId);
            if (info != null) {
                fromStr = info.name_i18n.value();
            }

        } else if (file.formType == FROM_TYPE.GROUP || file.formType == FROM_TYPE.DISCUSS) {
            int sessionId = file.fromValue;

            // The group's name is taken from ChatGroupModule first, and the chat session's
            // typeName is used only when the group is unknown.
            ChatGroup group = ChatGroupModule.getInstance().getChatGroupInfo(sessionId);
            if (group != null) {
                fromStr = group.name;
            } else {
                // Only GROUP and DISCUSS reach this branch, so the session type is Group or
                // Discuss, and the local session id is built from it and the session id.
                EMessageSessionType type = file.formType == FROM_TYPE.GROUP ? EMessageSessionType.Group : EMessageSessionType.Discuss;
                String localSessionId = ChatModule.getInstance().getLocalSessionId(type, sessionId);
                ChatSession session = ChatModule.getInstance().getChatSession(localSessionId);
                if (session != null) {
                    fromStr = session.typeName;
                }
            }

            // The sender named by subFromValue is appended after a "-". Example: group "Team" and
            // a known sender give "Team-" plus the sender's name. With no group or session found,
            // the result starts with "-".
            int userId = file.subFromValue;
            PersonInfo info = ContactModule.getInstance().getPerson(userId);
            if (info != null) {
                fromStr = fromStr + "-" + info.name_i18n.value();
            }

        } else if (file.formType == FROM_TYPE.APP) {
            int appId = file.fromValue;
            // getApp looks apps up by a string id, so the int from fromValue is converted first.
            String id = appId + "";
            App app = AppModule.getInstance().getApp(id);
            if (app != null) {
                fromStr = app.getAppName();
            } else {
                fromStr = context.getResources().getString(R.string.m07_record_from_unknow);
            }
        } else if (file.formType == FROM_TYPE.COLLECTION) {
            fromStr = context.getResources().getString(R.string.m07_record_from_collection);
        } else {
            fromStr = context.getResources().getString(R.string.m07_record_from_unknow);
        }
        return fromStr;
    }

    /**
     *  im 文件 云预览类型
     */
    public enum PREVIEW_ACTION_TYPE{
        FILE_ID_PREVIEW,
        HISTORY_PREVIEW,
        COLLECTION_PREVIEW, //收藏
        CHAT_RECORD_PREVIEW //聊天记录
    }
    
    public enum FROM_ACTIVITY_TYPE{
        IM,
        FILE_MANAGER //文件管理器
    }
    
    /**
     * Defaults to preview by file id.
     */
    public PREVIEW_ACTION_TYPE  previewActionType  = PREVIEW_ACTION_TYPE.FILE_ID_PREVIEW;

    @Override
    public String toString() {
        return "KKFile{" +
                "path='" + path + '\'' +
                ", url='" + url + '\'' +
                ", avaiable=" + avaiable +
                ", mineType=" + mineType +
                ", createTime=" + createTime +
                ", size=" + size +
                ", formType=" + formType +
                ", fromValue=" + fromValue +
                ", subFromValue=" + subFromValue +
                ", name='" + name + '\'' +
                ", isLocalFile=" + isLocalFile +
                ", actionType=" + actionType +
                ", lastModifyTime=" + lastModifyTime +
                ", file_id=" + file_id +
                ", fileVersionId=" + fileVersionId +
                ", fileActionType=" + fileActionType +
                ", waterMark='" + waterMark + '\'' +
                ", rid='" + rid + '\'' +
                '}';
    }
}
