/*
 * Gives access to KKFileDAO through one lazily created instance, and most methods pass their calls
 * straight through. Several list methods also drop records whose path no longer exists on disk.
 * getSortedKKFiles can build its list from successful download records instead of a direct table
 * query. Deleting marks a record unavailable and removes the file from disk, but keeps the
 * database row.
 */
package com.lorretec.eweixin.portal.file;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KKFileManager {

    private static KKFileManager instance;
    /**
     * The instance is created on the first call and reused after that.
     */
    public static KKFileManager getInstance(){
        if(instance == null){
            instance = new KKFileManager();
        }
        return instance;
    }

    private KKFileManager(){}

    /**
     * The DAO already limits results to available receiver rows; this also drops any whose file is
     * missing on disk.
     */
    public List<KKFile> getAllKkFiles(KKFile.ORDER_TYPE ot){
        List<KKFile> files = KKFileDAO.getAllKKFiles(ot);
        List<KKFile> availableFiles = new ArrayList<KKFile>();
        for(KKFile f:files){
            if(FileUtil.exist(f.path)){
                availableFiles.add(f);
            }
        }
        return availableFiles;
    }

    public List<KKFile> getAllVersionIdKKFiles(KKFile.ORDER_TYPE ot){
        List<KKFile> files = KKFileDAO.getAllVersionIdKKFiles(ot);
        Log.error("CCC"," XXX getAllKkFiles size :"+files.size());
        List<KKFile> availableFiles = new ArrayList<KKFile>();
        for(KKFile f:files){
            Log.error("CCC"," XXX KKFile:"+f.toString());
            if(FileUtil.exist(f.path)){
                availableFiles.add(f);
            }
        }
        return availableFiles;
    }

    public KKFile getLastGroupKKFile(int groupId){
        KKFile f = KKFileDAO.getLastGroupKKFile(groupId);
        return f;
    }

    public List<KKFile> getGroupKKFiles(int groupId){
        return KKFileDAO.getGroupKKFiles(groupId);
    }

    /**
     * ALL asks the DAO for available receiver files of the given types with no group filter, since
     * null is passed as the source type. SUCCESS_RECORD starts from successful download records
     * instead. A sort type with no case here returns null.
     */
    public List<KKFile> getSortedKKFiles(KKFile.ORDER_TYPE ot, KKFile.SORT_TYPE st,KKFile.MIME_TYPE[] types,KKFile.FROM_TYPE formType,int value){
        List<KKFile> files = null;
        switch (st){
            case ALL:
                files = KKFileDAO.getSortedKKFile(ot,types,true,null,0,true);
                break;
            case SUCCESS_RECORD:
                List<DownloadRecord> drs = DownloadRecordManager.getInstance().getDownloadRecordOnlySuccess(types);
                //没有对应文件记录的下载记录在这里被过滤掉
                files = new ArrayList<KKFile>();
                for(DownloadRecord dr:drs){
                    // The url is the download record's rid with its first two characters removed;
                    // a rid shorter than two characters would throw. The rid is copied onto each
                    // matched file so callers can link it back to its record.
                    KKFile f = KKFileDAO.getUrlKKFile(dr.rid.substring(2));
                    if(f!=null){
                        f.rid = dr.rid;
                        files.add(f);
                    }
                }
                break;
        }

        return files;
    }

    public List<KKFile> searchFileByName(String name){
        // The name search results are filtered so only records with an existing file on disk are
        // returned.
        List<KKFile> files = KKFileDAO.searchFileByName(name);
        List<KKFile> availableFiles = new ArrayList<KKFile>();
        for(KKFile f:files){
            if(FileUtil.exist(f.path)){
                availableFiles.add(f);
            }
        }
        return availableFiles;
    }

    public KKFile getKKFile(String path){
        KKFile f = KKFileDAO.getKKFile(path);
        return f;
    }

    public List<KKFile> getKKFileId(int file_id){
        return KKFileDAO.getKKFileId(file_id);
    }

    public List<KKFile> getKKFilesByFromTypeAndValue(KKFile.FROM_TYPE formType,int value){
        List<KKFile> files = KKFileDAO.getKKFilesByFromTypeAndValue(formType,value);
        return files;
    }

    public List<KKFile> getKKFileByURIList(String url){
        return KKFileDAO.getKKFileByURIList(url);
    }

    public KKFile getKKFileByURI(String url){
        return KKFileDAO.getKKFileByURI(url);
    }

    public List<KKFile> getKKFileByFileId(int fileId){
        return KKFileDAO.getKKFileByFileId(fileId);
    }

    public KKFile getKKFileByFileIdAndVersionId(int fileId,int versionId){
        return KKFileDAO.getKKFileByFileIdAndVersionId(fileId,versionId);
    }

    public void saveKKFile(KKFile f){
        KKFileDAO.saveKKFile(f);
    }

    public void saveUrlKKFile(KKFile f)
    {
        KKFileDAO.saveUrlKKFile(f);
    }

    public void updateKKFileState(String path,boolean available){
        KKFileDAO.updateKKFileState(path,available);
    }

    /**
     * 更新文件大小
     */
    public void updateKKFileSize(String path,long size){
        KKFileDAO.updateKKFileSize(path,size);
    }

    public void updateKKFileURI(String path,String uri){
        KKFileDAO.updateKKFileURI(path,uri);
    }

    public void updateKKFileVersionTime(int fileId,String versionTime){
        KKFileDAO.updateKKFileVersionTime(fileId,versionTime);
    }

    public void updateKKFileVersionId(String path,int VersionId){
        KKFileDAO.updateKKFileVersionId(path,VersionId);
    }
    public void updateKKFilePath(String path,int VersionId){
        KKFileDAO.updateKKFilePath(path,VersionId);
    }
    public void updateKKKKFileLastUpdate(String path,long updateTime)
    {
        KKFileDAO.updateKKFileLastUpdate(path,updateTime);
    }
    /**
     * The row is kept and only marked unavailable, so a later saveKKFile with the same path will
     * not insert a new row. The result of File.delete is not checked.
     */
    public void deleteKKFile(String path){
        //先标识为不可用
        updateKKFileState(path,false);
        //再删文件
        Log.error("KKFileManager"," deleteKKFile path:");
        File f = new File(path);
        if(f.exists()){
            f.delete();
        }
    }

    public void deleteKKFile(int fileId){

        // Goes through every row with this fileId, one per version, and marks each unavailable and
        // deletes its file as in the path overload.
        for(KKFile f:getKKFileId(fileId)){
            Log.error("KKFileManager"," deleteKKFile  fileId kkFile1 :"+f.toString());
            updateKKFileState(f.path,false);
            File file = new File(f.path);
            if(file.exists()){
                file.delete();
            }
        }
    }

}
