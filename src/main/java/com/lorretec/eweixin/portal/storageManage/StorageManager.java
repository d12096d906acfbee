/*
 * Measures and clears the current user's chat storage on disk. Media for each chat session listed
 * by ChatDAO lives under ROOTDIR/messageRes/<userId>/<sessionId>/, in the img_source, img, sound
 * and video folders. The size methods walk those folders recursively, while transferred files are
 * tracked separately through KKFileManager records. getSessionStorageDatas combines both into one
 * SessionStorageData per session, sorted largest first. Each method reads the current user id at
 * call time, so results follow whichever user is logged in.
 */
package com.lorretec.eweixin.portal.storageManage;

import android.content.Context;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class StorageManager {
    /**
     * Created eagerly; the private constructor makes getInstance() the only way to obtain it.
     */
    private static StorageManager instance = new StorageManager();

    Context context;

    private StorageManager() {
    }

    public static StorageManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 获取所有的图片占用的空间大小
     *
     * @return
     */
    public long getAllImageStorageSize() {
        // Counts both original images (img_source) and thumbnails (img), so this total covers the
        // image bytes that clearMediaStorage removes.
        long size = 0;
        int userId = UserManager.getInstance().getCurrUserID();
        for (ChatSession session : ChatDAO.getChatSessions()) {
            String sessionid = session.localSessionId;
            File photoDir = new File(Constants.ROOTDIR + "messageRes/" + userId + "/" + sessionid + "/img_source/");
            if (photoDir.exists()) {
                // A null extension filter with recursion on lists every regular file beneath the
                // folder, whatever its name.
                Collection<File> photoFiles = FileUtils.listFiles(photoDir, null, true);
                for (File photoFile : photoFiles) {
                    size += photoFile.length();
                }
            }
            // Thumbnails go into the same total; a session lacking either folder contributes
            // nothing for that folder.
            File thumbImgDir = new File(Constants.ROOTDIR + "messageRes/" + userId + "/" + sessionid + "/img/");
            if (thumbImgDir.exists()) {
                Collection<File> imgFiles = FileUtils.listFiles(thumbImgDir, null, true);
                for (File imgFile : imgFiles) {
                    size += imgFile.length();
                }
            }
        }
        return size;
    }

    /**
     * 获取所有的语音占用的空间大小
     *
     * @return
     */
    public long getAllVoiceStorageSize() {
        // Same walk as the image total, over each session's sound folder only.
        long size = 0;
        int userId = UserManager.getInstance().getCurrUserID();
        for (ChatSession session : ChatDAO.getChatSessions()) {
            String sessionid = session.localSessionId;
            File voiceDir = new File(Constants.ROOTDIR + "messageRes/" + userId + "/" + sessionid + "/sound/");
            if (voiceDir.exists()) {
                Collection<File> voiceFiles = FileUtils.listFiles(voiceDir, null, true);
                for (File voiceFile : voiceFiles) {
                    size += voiceFile.length();
                }
            }
        }
        return size;
    }

    /**
     * 获取文件占用空间大小
     *
     * @return
     */
    public long getAllFileStorageSize() {
        long size = 0;
        // Not per session: sums every KKFile record by measuring the file at its path, and
        // File.length gives 0 for a path that no longer exists. The CREATE_TIME order has no
        // effect on the sum.
        List<KKFile> kkFiles = KKFileManager.getInstance().getAllKkFiles(KKFile.ORDER_TYPE.CREATE_TIME);
        for (KKFile kkFile : kkFiles) {
            size += (new File(kkFile.path)).length();
        }
        return size;
    }

    /**
     * 获取视频占用空间
     *
     * @return
     */
    public long getAllVideoStorageSize() {
        // Same walk as the image total, over each session's video folder only.
        long size = 0;
        int userId = UserManager.getInstance().getCurrUserID();
        for (ChatSession session : ChatDAO.getChatSessions()) {
            String sessionid = session.localSessionId;
            File videoDir = new File(Constants.ROOTDIR + "messageRes/" + userId + "/" + sessionid + "/video/");
            if (videoDir.exists()) {
                Collection<File> videoFiles = FileUtils.listFiles(videoDir, null, true);
                for (File videoFile : videoFiles) {
                    size += videoFile.length();
                }
            }
        }
        return size;
    }

    /**
     * 清理图片/语音/视频文件
     */
    public void clearMediaStorage() {
        // Removes only the four media folders of each listed session. Transferred KKFiles are left
        // in place, so getAllFileStorageSize is unchanged afterwards. Folders of sessions that
        // ChatDAO no longer lists are not visited.
        int userId = UserManager.getInstance().getCurrUserID();
        for (ChatSession session : ChatDAO.getChatSessions()) {
            String sessionid = session.localSessionId;
            String rootPath = Constants.ROOTDIR + "messageRes/" + userId + "/" + sessionid;
            // 原始图片
            FileUtil.deleteDir(rootPath + "/img_source/");
            // 缩略图
            FileUtil.deleteDir(rootPath + "/img/");
            // 语音
            FileUtil.deleteDir(rootPath + "/sound/");
            // 视频
            FileUtil.deleteDir(rootPath + "/video/");
        }
    }

    /**
     * 获取所有的文件信息，并按文件大小从大到小排列
     *
     * @return
     */
    public List<KKFile> getAllKKFileBySize() {
        // Ordering is delegated to KKFileManager with SIZE_DESC; nothing is re-sorted here.
        return KKFileManager.getInstance().getAllKkFiles(KKFile.ORDER_TYPE.SIZE_DESC);
    }

    public List<SessionStorageData> getSessionStorageDatas() {
        List<SessionStorageData> sessionStorageDatas = new ArrayList<>();
        int userId = UserManager.getInstance().getCurrUserID();
        for (ChatSession session : ChatDAO.getChatSessions()) {
            // A fresh list and record for each session, so one session's paths never end up in
            // another session's entry.
            List<String> allSessionFilePathList = new ArrayList<>();
            SessionStorageData sessionStorageData = new SessionStorageData();
            String sessionid = session.localSessionId;
            long size = 0;
            // 原始图片占用空间大小
            File photoDir = new File(Constants.ROOTDIR + "messageRes/" + userId + "/" + sessionid + "/img_source/");
            // Each media file found adds both its path and its length, so the media paths match
            // the media bytes counted in size.
            if (photoDir.exists()) {
                Collection<File> photoFiles = FileUtils.listFiles(photoDir, null, true);
                for (File photoFile : photoFiles) {
                    allSessionFilePathList.add(photoFile.getAbsolutePath());
                    size += photoFile.length();
                }
            }
            // 缩略图占用空间大小
            File thumbImgDir = new File(Constants.ROOTDIR + "messageRes/" + userId + "/" + sessionid + "/img/");
            if (thumbImgDir.exists()) {
                Collection<File> imgFiles = FileUtils.listFiles(thumbImgDir, null, true);
                for (File imgFile : imgFiles) {
                    size += imgFile.length();
                    allSessionFilePathList.add(imgFile.getAbsolutePath());
                }
            }
            // 语音占用空间大小
            File voiceDir = new File(Constants.ROOTDIR + "messageRes/" + userId + "/" + sessionid + "/sound/");
            if (voiceDir.exists()) {
                Collection<File> voiceFiles = FileUtils.listFiles(voiceDir, null, true);
                for (File voiceFile : voiceFiles) {
                    size += voiceFile.length();
                    allSessionFilePathList.add(voiceFile.getAbsolutePath());
                }
            }
            // 视频占用空间大小
            File videoDir = new File(Constants.ROOTDIR + "messageRes/" + userId + "/" + sessionid + "/video/");
            if (videoDir.exists()) {
                Collection<File> videoFiles = FileUtils.listFiles(videoDir, null, true);
                for (File videoFile : videoFiles) {
                    size += videoFile.length();
                    allSessionFilePathList.add(videoFile.getAbsolutePath());
                }
            }

            // 根据会话类型获取所有传输的文件的大小
            List<KKFile> kkFiles = null;
            // Transferred files are matched by the session's source kind and its typeId. Any other
            // session type leaves kkFiles null, and only media is counted.
            if (session.sessionType == EMessageSessionType.P2P) {
                int typeTo = session.typeId;
                if (session.typeId == UserManager.getInstance().getCurrUserID()) {
                    typeTo = session.createrId;
                }
                kkFiles = KKFileManager.getInstance().getKKFilesByFromTypeAndValue(KKFile.FROM_TYPE.PERSON, session.typeId);
            } else if (session.sessionType == EMessageSessionType.Group) {
                kkFiles = KKFileManager.getInstance().getKKFilesByFromTypeAndValue(KKFile.FROM_TYPE.GROUP, session.typeId);
            } else if (session.sessionType == EMessageSessionType.Discuss) {
                kkFiles = KKFileManager.getInstance().getKKFilesByFromTypeAndValue(KKFile.FROM_TYPE.DISCUSS, session.typeId);
            }
            if (kkFiles != null && kkFiles.size() > 0) {
                for (KKFile kkFile : kkFiles) {
                    // Here the recorded kkFile.size is summed rather than the on-disk length used
                    // by getAllFileStorageSize, so the two totals can differ when a file has been
                    // moved or deleted.
                    size += kkFile.size;
                    allSessionFilePathList.add(kkFile.path);
                }
            }
            sessionStorageData.sessionInfo = session;
            sessionStorageData.allSessionFilePathList = allSessionFilePathList;
            sessionStorageData.size = size;
            // Sessions with nothing stored are left out of the result.
            if (sessionStorageData.size != 0) {
                sessionStorageDatas.add(sessionStorageData);
            }
        }
        Collections.sort(sessionStorageDatas, new Comparator<SessionStorageData>() {
            @Override
            public int compare(SessionStorageData t0, SessionStorageData t1) {
                // Arguments are reversed for descending order; for example, sizes 5, 20 and 12
                // come out as 20, 12, 5. Long.compare avoids the overflow that subtracting two
                // longs and casting to int could cause.
                return Long.compare(t1.size, t0.size);
            }
        });
        return sessionStorageDatas;
    }

}
