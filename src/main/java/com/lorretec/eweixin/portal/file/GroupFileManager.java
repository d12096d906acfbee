/*
 * Lazily created singleton that passes each call straight to the matching static method of
 * GroupFileDao, adding no caching or checks of its own.
 */
package com.lorretec.eweixin.portal.file;

import java.util.List;

public class GroupFileManager {

    private static GroupFileManager instance;

    public static GroupFileManager getInstance() {
        if (instance == null) {
            instance = new GroupFileManager();
        }
        return instance;
    }

    private GroupFileManager() {

    }

    /**
     * Saving a file whose localId is already stored leaves the stored row unchanged.
     */
    public void saveGroupFile(GroupFile groupFile) {
        GroupFileDao.saveGroupFile(groupFile);
    }

    public List<GroupFile> getAllGroupFiles(int groupId) {
        return GroupFileDao.getAllGroupFiles(groupId);
    }

    public List<GroupFile> getAllGroupFilesByMimeType(int groupId, KKFile.MIME_TYPE[] mimeTypes) {
        return GroupFileDao.getGroupFilesByMimeType(groupId, mimeTypes);
    }

    public GroupFile getLastGroupFile(int groupId) {
        return GroupFileDao.getLastGroupFile(groupId);
    }

    public void deleteGroupFile(String localId) {
        GroupFileDao.deleteGroupFile(localId);
    }
}
