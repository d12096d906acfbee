/*
 * Brings the local organisation directory (departments, people and person-to-department links) up
 * to the version the server offers. doSync builds a list of data files from the bundled asset zip
 * and/or the server's file list, then copies the live contact database (C) to a temporary copy (T)
 * and opens it into the shared static db handle. For each file it fetches, AES-decrypts and unzips
 * the data, reads desc.json, and then streams depts.json, users.json and relations.json line by
 * line into T, committing every DB_TRANSACTION_SIZE lines. Department paths are then recomputed by
 * a recursive tree walk, T is swapped in for C through attach/detach on the common database plus a
 * file copy, and the new version number is stored last. The parse and path methods write only
 * through db, so they depend on doSync having opened it first; the isSyncing flag turns a second
 * doSync call into a no-op while one is running.
 */
package com.lorretec.eweixin.portal.contact.advSync;

import KK.DepartmentManagerPrx;
import KK.EState;
import KK.EUserSex;
import KK.OrgUserFileInfo;
import KK.SyncOrgUserRequest;
import KK.SyncOrgUserResponse;
import KK.SyncOrgUserResponseHolder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.lorretec.common.crypto.AES;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.ZipTools;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.DeptInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录同步辅助类
 * 获取组织架构数据文件（安装包内置或服务器下发），在临时数据库(T)中处理后切换为正式通讯录数据库(C)
 */
public class AdvContactSyncHelper {
    private static final String TAG = "ContactSync";
    /**
     * Scratch directory holding the zip, the decrypted zip and the unpacked json files of one data
     * file at a time; it is emptied before each file, so nothing from an earlier file is read.
     */
    private static String TMP_DIR;

    /**
     * Parent of TMP_DIR, and also where the ver.dat cache of the bundled data version is kept.
     */
    private static String CONTACT_DATA_DIR;

    /**
     * dept 的path分割符
     */
    private static final String DEPT_PATH_SPLIT = ".";

    /**
     * 同步通讯录数据的DB事务的大小
     */
    private static final int DB_TRANSACTION_SIZE = 1000;

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdvContactSyncHelper instance;
    /**
     * Handle to the temporary (T) database file, opened in doSync only when there are files to
     * process; every insert, update and path write during a sync goes through it, which leaves the
     * live C file untouched until the swap.
     */
    private static android.database.sqlite.SQLiteDatabase db;

    /**
     * The directories are static, so they are derived from Constants.ROOTDIR once; the null check
     * turns any later construction into a no-op for them.
     */
    private AdvContactSyncHelper(){
        if(TMP_DIR == null){
            CONTACT_DATA_DIR = Constants.ROOTDIR + "contact/";
            TMP_DIR = CONTACT_DATA_DIR + "tmp/";
        }
    }

    /**
     * Lazy singleton; doSync depends on the isSyncing flag of this one shared instance.
     */
    public static AdvContactSyncHelper getInstance(){
        if(instance == null){
            instance = new AdvContactSyncHelper();
        }
        return instance;
    }

    /**
     * Set for the whole run of doSync and cleared on each exit path, including every early return,
     * so a later call can sync again after a failure.
     */
    private volatile boolean isSyncing;

    /**
     * 执行同步
     */
    public void doSync(Context ctx){
        if(isSyncing){
            return;
        }
        isSyncing = true;
        Log.error(TAG,"ContactSyncHelper.doSync()");
        // Comes from the ver.dat cache when it matches the current app version; otherwise the
        // asset is unpacked to read it, and it is 0 when that fails.
        long packageDataVersion  = getAppPackageContactDataVersion(ctx);// 打包的data数据的版本
        long clientDataVersion  = ContactDAO.getContactDataVersion();//本地数据库的通讯录版本
        Log.error(TAG,"packageDataVersion:"+packageDataVersion);
        Log.error(TAG,"clientDataVersion:"+clientDataVersion);
        List<OrgUserFileInfo> orgRecords = new ArrayList<>();
        boolean hasDeptUpdate = false;

        // When the bundled data is newer than the local data, the server is asked for changes
        // since the bundled version. Example: package 500, local 200, server returns two
        // incremental files d1 and d2, so the list becomes [asset, d1, d2]. If a full file comes
        // back, only the server list is used.
        if(packageDataVersion > clientDataVersion){//内置包版本 > 本地数据库里版本
            // 以打包数据的版本向服务器请求数据文件列表
            SyncOrgUserResponse response = SyncOrgUser_server(packageDataVersion);
            if(response.retCode == 0){
                List<OrgUserFileInfo> fileInfoList = new ArrayList<>();
                // True once any returned file has type 1 (a full data set); a full file rebuilds
                // the tables, so importing the asset first would be wasted work.
                boolean isLatestDataClient = false;//服务器是否返回了全量数据
                for(OrgUserFileInfo info:response.orgFileInfoList){
                    fileInfoList.add(info);
                    // A type 1 file also sets hasDeptUpdate, which forces one complete path
                    // recomputation at the end instead of incremental path updates.
                    if(info.type == 1){
                        isLatestDataClient = true;
                        hasDeptUpdate = true;
                    }
                }

                if(isLatestDataClient){
                    orgRecords.addAll(fileInfoList);
                }else{
                    // 没有全量数据时，先导入安装包内置的数据，再处理服务器返回的数据
                    OrgUserFileInfo file = new OrgUserFileInfo();
                    // Sentinel URL that the processing loop recognises so it copies
                    // contacts_data.zip out of the app assets instead of downloading.
                    file.fileUrl = "android_asset://";
                    orgRecords.add(file);
                    orgRecords.addAll(fileInfoList);
                }
            }else{
                Log.error(TAG,"SyncOrgUserResponse failed:"+response.retCode);
                isSyncing = false;
                return;
            }
        }else{
            // Local data is at least as new as the bundled data, so only the server's changes
            // since the local version are fetched and the asset is not used.
            SyncOrgUserResponse response = SyncOrgUser_server(clientDataVersion);
            if(response.retCode == 0){
                for(OrgUserFileInfo info:response.orgFileInfoList){
                    orgRecords.add(info);
                    if(info.type == 1){
                        hasDeptUpdate = true;
                    }
                }
            }else{
                Log.error(TAG,"SyncOrgUserResponse failed:"+response.retCode);
                isSyncing = false;
                return;
            }
        }

        // 有数据需要处理时，复制一份临时通讯录数据库并打开
        if(orgRecords.size() != 0){
            Log.info(TAG,"有需要处理的数据");
            try{
                Log.info(TAG,"拷贝Contact副本,COPY C to T");
                FileUtil.copyFile(com.lorretec.easymi.portal.Constants.CONTACT_DB_PATH,com.lorretec.easymi.portal.Constants.CONTACT_TEMP_DB_PATH);
                // The SQLite -shm and -wal side files are copied only when both exist, so that T
                // also holds content that is still in the WAL and has not yet been written into
                // the main file.
                if(FileUtil.exist(com.lorretec.easymi.portal.Constants.CONTACT_DB_SHM_PATH) && FileUtil.exist(com.lorretec.easymi.portal.Constants.CONTACT_DB_WAL_PATH)){
                    FileUtil.copyFile(com.lorretec.easymi.portal.Constants.CONTACT_DB_SHM_PATH,com.lorretec.easymi.portal.Constants.CONTACT_TEMP_DB_SHM_PATH);
                    FileUtil.copyFile(com.lorretec.easymi.portal.Constants.CONTACT_DB_WAL_PATH,com.lorretec.easymi.portal.Constants.CONTACT_TEMP_DB_WAL_PATH);
                }
                Log.info(TAG,"打开T数据库连接");
                // From here on db points at T; any exception before this line ends the sync with
                // isSyncing reset and nothing changed.
                db  = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(com.lorretec.easymi.portal.Constants.CONTACT_TEMP_DB_PATH, null);
            }catch (Exception e){
                e.printStackTrace();
                isSyncing = false;
                return;
            }
        }
        // 1,创建临时文件夹
        String zipDirPath = TMP_DIR;
        // Runs even when the list is empty; the loop below then does nothing.
        FileUtil.checkAndCreateDirs(zipDirPath);

        // 2，逐个获取、解密、解压并处理数据文件
        long maxVersion = 0;
        // Files are applied in list order, each on top of the result of the previous one. Any
        // exception or failed fetch ends the whole sync before the swap, so C and the stored
        // version stay as they were and the next sync starts again from the old version.
        for(OrgUserFileInfo orgRecord:orgRecords){
            try {
                // Clears the previous file's unpacked json files, so a missing file in this zip
                // cannot be filled in by stale data.
                FileUtil.cleanDir(zipDirPath);
                String downloadSavePath = zipDirPath +"/kk_contacts_src.zip";
                Log.error(TAG,"download data from :"+orgRecord.fileUrl);
                if(orgRecord.fileUrl.equals("android_asset://")){
                    try {
                        FileUtil.copyAssetFile(ctx,"data/contacts_data.zip",downloadSavePath);
                    } catch (Exception e) {
                        Log.error(TAG, "copyAssetFile failed.", e);
                        isSyncing = false;
                        return;
                    }
                }else{
                    // A non-zero result from downloadWebRes counts as failure and ends the sync
                    // without swapping.
                    int result = TransferPrivateHelper.downloadWebRes(orgRecord.fileUrl,downloadSavePath); // 下载zip文件
                    if(result != 0){
                        Log.error(TAG,"download failed:"+result);
                        isSyncing = false;
                        return;
                    }

                }

                //解密zip
                String decryptedZipPath = zipDirPath +"kk_contacts.zip";
                // The downloaded or copied zip is encrypted; decryption writes a plain zip next to
                // it, which is then unpacked into the same directory.
                decryptDataFile(downloadSavePath,decryptedZipPath); //解密

                //解压zip
                ZipTools.UnZipFolder(decryptedZipPath,zipDirPath); //解压zip

                //解析desc.json 文件
                String descJsonPath = zipDirPath +"/desc.json";

                // A missing field in desc.json throws here, and the catch at the end of the loop
                // ends the sync.
                DescJSON descJSON = parseDescJSON(descJsonPath);
                Log.error(TAG, "DescJSON:" + descJSON.type + "," + descJSON.maxTime);
                Log.error(TAG, "user:" + descJSON.numOfUser + ",dept:" + descJSON.numOfDept + ",relation:" + descJSON.numOfRel);

                // Type 1 is a full data set and type 2 an incremental one; any other type skips
                // the file without changing maxVersion, and the loop continues with the next file.
                if(descJSON.type == 1 || descJSON.type == 2){
                    boolean isFull = descJSON.type == 1;

                    //处理组织数据
                    List<Integer> insertDepts = null;
                    List<Integer> updateDepts = null;
                    List<Integer> deleteDepts = null;
                    // The three id lists exist only when the file has departments; genDeptPath is
                    // called below only in that case, so it never sees them as null.
                    if(descJSON.numOfDept > 0){
                        insertDepts = new ArrayList<>();
                        updateDepts = new ArrayList<>();
                        deleteDepts = new ArrayList<>();
                        String deptJsonFilePath = zipDirPath + "depts.json";

                        parseAndSaveDeptData(deptJsonFilePath,isFull,insertDepts,updateDepts,deleteDepts);
                        // A parent change or a deletion can move whole subtrees, so it marks the
                        // run for one complete path pass at the end. Once set, the flag stays true
                        // for every later file.
                        if(updateDepts.size()>0 || deleteDepts.size()>0){
                            hasDeptUpdate = true;
                        }
                        // Incremental paths are computed only while no file so far needed the full
                        // pass; after that, work is deferred to the single full recomputation
                        // before the swap.
                        if(!hasDeptUpdate){
                            // 有部门变更/删除时，path在同步最后统一做全量计算
                            genDeptPath(isFull,insertDepts,deleteDepts,updateDepts);//generate机构path数据
                        }

                    }

                    //处理用户数据
                    if(descJSON.numOfUser > 0){
                        String userJsonFilePath = zipDirPath + "users.json";
                        parseAndSaveUserData(userJsonFilePath,isFull);
                    }

                    //处理关系数据
                    if(descJSON.numOfRel > 0){
                        String relationJsonFilePath = zipDirPath + "relations.json";
                        parseAndSaveRelationData(relationJsonFilePath,isFull);
                    }
                    //update maxVersion
                    maxVersion = descJSON.maxTime;
                }else{
                    Log.error(TAG,"Unknowded type,ignore this data.");
                }
            } catch (Exception e) {
                Log.error(TAG, "", e);
                isSyncing = false;
                return;
            }
        }

        // The swap runs only if every file was handled, because each failure inside the loop
        // returns before reaching this point.
        if(orgRecords.size()!=0){

            Log.info(TAG,"组织机构同步的收尾工作开始...");

            try {
                if(hasDeptUpdate){
                    Log.info(TAG,"之前发现了全量或者部门变更/删除的情况，在同步的最后，做一次全量的path计算");
                    // The full pass starts from every root department, so the null id lists are
                    // never read.
                    genDeptPath(true,null,null,null);
                }
                Log.info(TAG,"复杂的同步逻辑已经在T文件中操作完毕了,下面将切换到新数据");

                Log.info(TAG,"1 attach (T)数据到common数据库 ,此时数据库情况是 ： Common + C + T");
                // T is attached before C is detached, so a contact schema stays attached to the
                // common database at every step of the swap.
                DBHelper.attachContactToCommon(com.lorretec.easymi.portal.Constants.CONTACT_TEMP_DB_PATH, "T");
                Log.info(TAG,"2 从common数据库 detach (C) 数据库, 此时数据库情况是： Common + T");
                DBHelper.detachContactFromCommon("C");
                Log.info(TAG,"3 删除 C数据库文件， 将T文件复制一份，保存成 contact.db 此时 C 为 T的副本，内容完全一致");

                // The old C side files are deleted together with its main file, so no -wal or -shm
                // file from the previous database is left beside the new copy.
                FileUtil.deleteFile(com.lorretec.easymi.portal.Constants.CONTACT_DB_PATH);
                FileUtil.deleteFile(com.lorretec.easymi.portal.Constants.CONTACT_DB_SHM_PATH);
                FileUtil.deleteFile(com.lorretec.easymi.portal.Constants.CONTACT_DB_WAL_PATH);
                // After this copy C holds the same content as T; the side files are copied only
                // when both exist, as in the first copy.
                FileUtil.copyFile(com.lorretec.easymi.portal.Constants.CONTACT_TEMP_DB_PATH,com.lorretec.easymi.portal.Constants.CONTACT_DB_PATH);
                if(FileUtil.exist(com.lorretec.easymi.portal.Constants.CONTACT_TEMP_DB_SHM_PATH) && FileUtil.exist(com.lorretec.easymi.portal.Constants.CONTACT_TEMP_DB_WAL_PATH)){
                    FileUtil.copyFile(com.lorretec.easymi.portal.Constants.CONTACT_TEMP_DB_SHM_PATH,com.lorretec.easymi.portal.Constants.CONTACT_DB_SHM_PATH);
                    FileUtil.copyFile(com.lorretec.easymi.portal.Constants.CONTACT_TEMP_DB_WAL_PATH,com.lorretec.easymi.portal.Constants.CONTACT_DB_WAL_PATH);
                }

                Log.info(TAG,"4 将新的C attach到 Common ,此时数据库情况是： Common + T + C");
                DBHelper.attachContactToCommon(com.lorretec.easymi.portal.Constants.CONTACT_DB_PATH, "C");

                Log.info(TAG,"5 从common数据库 detach (T) 数据库, 此时数据库情况是： Common + C  ,至此，程序使用的组织架构数据顺利切换成最新通过的数据");
                DBHelper.detachContactFromCommon("T");

                Log.info(TAG,"6 为了兼容老版本升级上来的数据，做一些修复(老版本的组织架构表会在common数据库中，所以要清理掉，否则Common + C中同时存在person,department等表，还是会从common中查的老数据)");
                // Runs on every successful swap, not only after an upgrade.
                ContactDAO.cleanOldVersionDepartmentAndPersonData();

                Log.info(TAG,"7 各种操作都没报错，最后再更新组织架构版本号为 >> "+maxVersion);

                //将同步后的版本更新到数据库
                ContactDAO.updateContactDataVersion(maxVersion);
            } catch (Exception e) {
                Log.error(TAG,"处理同步数据库切换逻辑错误",e);
            }
        }

        // Reached after a completed sync, an empty file list, or a swap error that was caught.
        isSyncing = false;
        Log.error(TAG,"ContactSyncHelper.doSync()......end");
    }

    /**
     * 获取安装包中 org_user data 的版本，结果按应用版本缓存在 ver.dat 中
     * @param ctx
     * @return 安装包数据的版本，解析失败时为0
     */
    private long getAppPackageContactDataVersion(Context ctx){
        // Returns 0 when neither the cache nor the asset gives a version; doSync then treats the
        // bundled data as not newer than any local data.
        long packageDataVersion = 0;
        // 创建临时文件夹
        String zipDirPath = TMP_DIR;
        FileUtil.checkAndCreateDirs(zipDirPath);

        String curAppVersionCode = ClientUpdateModule.getInstance().getCurrentVersion().code;
        String curAppVersionCodeDataVerPath  = CONTACT_DATA_DIR + "ver.dat" ;
        File verDatFile = new File(curAppVersionCodeDataVerPath);

        // ver.dat holds "<appVersionCode>_<dataVersion>"; the substring skips the code and the
        // underscore. Example: code "37" and content "37_9001" give 9001. Any read or parse error
        // falls through and recomputes the version.
        if(verDatFile.exists()){
            try {
                byte[] dataBs = FileUtil.readFileContent(curAppVersionCodeDataVerPath);
                String str = new String(dataBs,"utf-8");
                if(!TextUtils.isEmpty(str) && str.startsWith(curAppVersionCode)){
                    packageDataVersion =  Long.parseLong(str.substring(curAppVersionCode.length()+1));
                    return packageDataVersion;
                }
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }
        }

        // Cache miss, for example after an app update changed the version code: the asset zip is
        // unpacked in TMP_DIR just to read maxTime from desc.json. doSync calls this before its
        // own loop, so sharing the directory does not clash with the loop.
        try {
            FileUtil.cleanDir(zipDirPath);
            String downloadSavePath = zipDirPath +"/kk_contacts_src.zip";
            FileUtil.copyAssetFile(ctx,"data/contacts_data.zip",downloadSavePath);


            //解密zip
            String decryptedZipPath = zipDirPath +"kk_contacts.zip";
            decryptDataFile(downloadSavePath,decryptedZipPath); //解密

            //解压zip
            ZipTools.UnZipFolder(decryptedZipPath,zipDirPath); //解压zip

            //解析desc.json 文件
            String descJsonPath = zipDirPath +"/desc.json";
            DescJSON descJSON = parseDescJSON(descJsonPath);
            packageDataVersion = descJSON.maxTime;
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }

        try {
            // The result is cached even when it is 0, so a failed read of the asset is not retried
            // until the app version code changes.
            String verContent = curAppVersionCode + "_" + packageDataVersion;
            File file = new File(curAppVersionCodeDataVerPath);
            if(file.exists()){
                file.delete();
            }

            FileUtil.saveFileContent(curAppVersionCodeDataVerPath,verContent.getBytes("utf-8"));
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }


        return packageDataVersion;
    }

    /**
     * 向服务器请求通讯录数据文件列表
     * @param version 本地已有数据的版本
     */
    private SyncOrgUserResponse SyncOrgUser_server(long version){
        // Returns a response whose retCode is -1 when no proxy is available and -3 when the remote
        // call throws; doSync treats any non-zero code as failure and stops.
        Log.error(TAG,"SyncOrgUser_server("+version+")");
        SyncOrgUserResponse ret = new SyncOrgUserResponse();
        DepartmentManagerPrx deptPrx = (DepartmentManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.DepartmentManager.ID");
        if(deptPrx == null){
            Log.error(TAG, "deptPrx==null when syncDepartmentMember()..");
            ret.retCode = -1;
            return ret;
        }

        try{
            SyncOrgUserRequest req = new SyncOrgUserRequest();
            // The request carries the device, the current user and that user's voucher, plus the
            // version the server should send changes after.
            req.deviceID = DeviceManager.getInstance().getDeviceID();
            req.userID = UserManager.getInstance().getCurrUserID();
            req.userVoucher = UserManager.getInstance().getUserVoucher();
            req.lastUpdate = version;

            SyncOrgUserResponseHolder out = new SyncOrgUserResponseHolder();
            deptPrx.syncOrgUser(req,out);
            // On success the whole response, including its retCode, comes from the server in place
            // of the local default.
            ret = out.value;
        }catch(Exception e){
            Log.error(TAG, "", e);
            ret.retCode = -3;
        }

        return ret;
    }

    /**
     * 生成部门path
     * @param isFull
     * @param insertDepts
     * @param deleteDepts
     * @param updateDepts
     */
    private void genDeptPath(boolean isFull,List<Integer> insertDepts,List<Integer> deleteDepts,List<Integer> updateDepts){
        // Fills department.path and parent_org_count in T. With full data, or when any department
        // was updated or deleted, the walk starts at every root (parent 0) and rewrites each
        // reachable department; otherwise it starts only at the departments inserted by this file.
        // The isFull test comes first, which matters because the full pass passes null lists.
        Log.error(TAG,"genDeptPath()");
        long begin = System.currentTimeMillis();
        // Departments whose path has been computed in this pass, by id, so children find their
        // parent without another query.
        HashMap<Integer,DeptInfo> deptInfoMap = new HashMap<>();
        List<DeptInfo> startDeptList = new ArrayList<>();
        if(isFull){
            startDeptList = ContactTmpDaoHelper.getDeptInfoByParentId(db,0);
        }
        else{
            if(updateDepts.size() > 0 || deleteDepts.size() > 0){
                //有节点的更新，或者删除的情况，会影响子节点，需要重新计算,采用和全量一样的流程
                startDeptList = ContactTmpDaoHelper.getDeptInfoByParentId(db,0);
            }else{
                // Each inserted department is walked with its subtree; an inserted child whose
                // inserted parent is walked later is reached again from that parent and rewritten
                // with the same rules.
                for(int addId:insertDepts){
                    DeptInfo info = ContactTmpDaoHelper.getDeptInfoById(db,addId);
                    if(info!=null){
                        startDeptList.add(info);
                    }
                }
            }
        }

        // One compiled update shared by the whole recursion through the helper.
        android.database.sqlite.SQLiteStatement state = db.compileStatement("update department set path=?,parent_org_count=? where did=?");

        // 递归更新path，超过DB_TRANSACTION_SIZE条更新就提交一次事务
        RecursiveDBHelper helper = new RecursiveDBHelper();
        helper.db = db;
        helper.state = state;
        helper.count =0 ;

        // genOneDeptPath commits and reopens this transaction once its counter exceeds
        // DB_TRANSACTION_SIZE; the check below commits whatever is left.
        helper.db.beginTransaction();
        for(DeptInfo deptInfo:startDeptList){
            genOneDeptPath(deptInfo,deptInfoMap,helper);
        }

        if (helper.db.inTransaction()) {
            helper.db.setTransactionSuccessful();
            helper.db.endTransaction();
        }

        long end = System.currentTimeMillis();
        Log.error(TAG,"genDeptPath end.Time spent:"+(end-begin));
    }

    /**
     * Bundles the database, the compiled path update and a running update counter, so every level
     * of the recursion shares one transaction batch.
     */
    public static class RecursiveDBHelper{
        public SQLiteDatabase db;
        public SQLiteStatement state;
        public int count;
    }

    /**
     * 构建单个部门及其子部门的路径
     * @param deptInfo
     * @param deptInfoMap
     */
    private void genOneDeptPath(DeptInfo deptInfo,Map<Integer,DeptInfo> deptInfoMap,RecursiveDBHelper helper){
        //path = 父部门path + [id] + [.]
        String orgPath = null;
        // path is the parent's path plus this id plus the separator; roots start from the bare
        // separator. Example: root 10 gives ".10.", its child 25 gives ".10.25.", and 25's child
        // 40 gives ".10.25.40.". parent_org_count is the parent's count plus 1 when this
        // department's own deptType is 2, and roots get 0.
        int parentOrgCount = 0;

        if(deptInfo.parentID != 0){
            // The parent comes from the cache first and from T otherwise; a parent read from T is
            // cached only when it already has a path.
            DeptInfo parentDept = deptInfoMap.get(deptInfo.parentID);
            if(parentDept == null){
                parentDept = ContactTmpDaoHelper.getDeptInfoById(helper.db,deptInfo.parentID);
                // A department whose parent is not in T is logged and skipped together with its
                // whole subtree, since its children are only reached from here.
                if(parentDept == null){
                    Log.error(TAG,"found a dept["+deptInfo.departmentID+","+deptInfo.departmentName+","+deptInfo.parentID+"] without parent dept.");
                    return;
                }
                // A parent whose path is still empty has not been placed yet; this department is
                // skipped for now, and it is reached again when that parent's own walk runs.
                if(TextUtils.isEmpty(parentDept.deptPath)){
                    return;
                }
                deptInfoMap.put(deptInfo.parentID,parentDept);
            }
            orgPath = parentDept.deptPath;
            parentOrgCount = parentDept.parentOrgCount    + (deptInfo.deptType == 2?1:0);
        }else{
            orgPath = DEPT_PATH_SPLIT;
            parentOrgCount = 0;
        }
        deptInfo.deptPath = orgPath+deptInfo.departmentID+DEPT_PATH_SPLIT;
        deptInfo.parentOrgCount = parentOrgCount;
        helper.state.bindString(1,deptInfo.deptPath);
        helper.state.bindLong(2,deptInfo.parentOrgCount);
        helper.state.bindLong(3,deptInfo.departmentID);
        helper.state.execute();
        helper.count ++;
        // The counter must go above 1000, so a commit happens after every 1001 path updates.
        if(helper.count > DB_TRANSACTION_SIZE){
            helper.db.setTransactionSuccessful();
            helper.db.endTransaction();
            helper.count = 0;
            helper.db.beginTransaction();
        }

        // Cached before the children are visited, so each child finds its parent in the map.
        deptInfoMap.put(deptInfo.departmentID,deptInfo);

        // One query per department for its children; the recursion goes as deep as the department
        // tree.
        List<DeptInfo> subDeptInfoList = ContactTmpDaoHelper.getDeptInfoByParentId(helper.db,deptInfo.departmentID);
        for(DeptInfo subDeptInfo:subDeptInfoList){
            genOneDeptPath(subDeptInfo,deptInfoMap,helper);
        }
    }

    /**
     * 解析和保存部门数据到T库
     *
     * @param jsonFilePath json文件路径
     * @param isFull 是否是全量数据
     * @param insertList 非全量时，收集新增的部门id
     * @param updateList 非全量时，收集父部门变更的部门id
     * @param deleteList 非全量时，收集删除的部门id
     * @see DeptJSON
     * @return 第一个元素：处理的成功个数,第二个元素：处理失败个数
     */
    private int[] parseAndSaveDeptData(String jsonFilePath,boolean isFull,List<Integer> insertList,List<Integer> updateList,List<Integer> deleteList) throws Exception{
        // Applies one depts.json file to the department table in T and, for incremental data,
        // sorts the touched ids into inserted, parent-changed and deleted lists that decide how
        // paths are recomputed. Returns the counts of handled and failed lines.
        Log.error(TAG,"parseAndSaveDeptData()");
        long begin = System.currentTimeMillis();
        // The insert and the update bind the same 15 parameters in the same order, with did last,
        // so one binding sequence serves whichever statement is chosen.
        android.database.sqlite.SQLiteStatement state = db.compileStatement("insert into department(name,ename,parent_id,sort_id,type,real_id,child_inherit,s_last_update,member_count,category_id,address,detp_type,level,name_zh_hk,did) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        android.database.sqlite.SQLiteStatement updateState = db.compileStatement("update department set name=?,ename=?,parent_id=?,sort_id=?,type=?,real_id=?,child_inherit=?,s_last_update=?,member_count=?,category_id=?,address=?,detp_type=?,level=? ,name_zh_hk=? where did=?");
        // For an existing did this yields 1 + parent_id, so both existence and the old parent come
        // from one query. Example: old parent 7 gives 8, which is above 0 (update), and 8 - 1
        // recovers 7. A root with parent 0 gives 1, which still counts as existing.
        android.database.sqlite.SQLiteStatement isExistState = db.compileStatement("select (count(*)+sum(parent_id)) from department where did=?");// sum(...) detect parent change
        android.database.sqlite.SQLiteStatement deleteState = db.compileStatement("delete from department where did=?");

        // With full data the table is emptied before the transaction, and every valid line is then
        // inserted without the existence query.
        if(isFull){
            //全量数据，清空部门表和数据
            android.database.sqlite.SQLiteStatement truncateState = db.compileStatement("delete from department");
            truncateState.execute();
            truncateState.close();
        }

        db.beginTransaction();

        // 文件每行一个部门的json，字段见DeptJSON
        BufferedReader reader = null;
        int succCount = 0;
        int failCount = 0;
        try{
            reader = new BufferedReader(new FileReader(new File(jsonFilePath)));
            int count =0;
            String line;
            // One JSON object per line; count counts every line, failed ones included, so a commit
            // happens every 1000 lines.
            while( (line = reader.readLine()) != null){
                count ++;
                try{
                    DeptJSON deptJSON = new DeptJSON();
                    Map<String, Object> map = JSONParser.parse(line);
                    // A missing numeric key unboxes null and throws, which the outer catch counts
                    // as a failed line.
                    deptJSON.id = (Integer) map.get("id");
                    deptJSON.name = (String) map.get("name");
                    deptJSON.name_en = (String) map.get("name_en");
                    deptJSON.parent_id = (Integer) map.get("parent_id");
                    deptJSON.sort = (Integer) map.get("sort");
                    deptJSON.valid = (Integer) map.get("valid");
                    deptJSON.flag = (Integer) map.get("flag");
                    deptJSON.real_id = (Integer) map.get("real_id");
                    deptJSON.update = (Integer) map.get("update");
                    deptJSON.count = (Integer) map.get("count");
                    deptJSON.cate_id = (String) map.get("cate_id");
                    deptJSON.address = (String) map.get("address");
                    deptJSON.org_type = (Integer) map.get("org_type");
                    deptJSON.dept_level = (Integer) map.get("dept_level");
                    deptJSON.name_tc = (String) map.get("name_tc");

                    // valid 0 deletes, valid 1 inserts or updates, and any other value counts as a
                    // failed line.
                    if(deptJSON.valid == 0){ // 删除
                        try {
                            deleteState.bindLong(1, deptJSON.id);
                            deleteState.execute();
                            if(!isFull){
                                // The id lists are filled only for incremental data; with full
                                // data they stay empty and paths come from the full pass.
                                deleteList.add(deptJSON.id);
                            }
                            succCount++;
                        } catch (Exception e1) {
                            failCount++;
                            Log.error(TAG, "failed[parseAndSave error.]:" + line);
                            Log.error(TAG,"",e1);
                        }
                    }else if(deptJSON.valid == 1){ // 新增或者修改
                        try {
                            android.database.sqlite.SQLiteStatement saveState = state;//默认insert
                            int oldParentID = -1;
                            String temp = "";
                            isExistState.bindLong(1, deptJSON.id);
                            if (!isFull){
                                long result = isExistState.simpleQueryForLong();
                                if(result > 0){
                                    saveState = updateState;//已存在，改为update
                                    oldParentID = (int) (result - 1);//查询结果为 1 + 原parent_id
                                }
                            }

                            saveState.bindString(1,deptJSON.name);
                            saveState.bindString(2,deptJSON.name_en);
                            saveState.bindLong(3,deptJSON.parent_id);
                            saveState.bindLong(4,deptJSON.sort);
                            saveState.bindLong(5,deptJSON.flag+1);
                            saveState.bindLong(6,deptJSON.real_id);
                            // child_inherit is written as 1 for every department.
                            saveState.bindLong(7,1);
                            saveState.bindLong(8,deptJSON.update);
                            saveState.bindLong(9,deptJSON.count);
                            saveState.bindString(10,deptJSON.cate_id);
                            saveState.bindString(11,deptJSON.address);
                            saveState.bindLong(12,deptJSON.org_type);
                            saveState.bindLong(13,deptJSON.dept_level);
                            temp = deptJSON.name_tc;
                            // Only name_tc is turned from null into ""; Android's bindString
                            // throws on a null value, so a line missing another text field is
                            // counted as failed.
                            saveState.bindString(14, temp == null ? "":temp);
                            saveState.bindLong(15,deptJSON.id);
                            saveState.execute();
                            if(saveState == updateState){
                                // An existing department goes into the update list only when its
                                // parent changed. Example: old parent 7 and new parent 9 add it;
                                // parent still 7 does not.
                                if (oldParentID == deptJSON.parent_id || isFull) {
                                } else {
                                    updateList.add(deptJSON.id);
                                }
                            }else if (saveState == state ) {
                                if(!isFull){
                                    insertList.add(deptJSON.id);
                                }
                            }
                            succCount++;
                        } catch (Exception e1) {
                            failCount++;
                            Log.error(TAG, "failed[parseAndSave error.]:" + line);
                            Log.error(TAG,"",e1);
                        }
                    }else{
                        failCount++;
                        Log.error(TAG, "failed[unknown state]:" + line);
                    }

                }catch (Exception e){
                    failCount++;
                    Log.error(TAG, "failed[parseAndSave error.]:" + line);
                    Log.error(TAG,"",e);
                }

                // Commits the batch and opens a new transaction, so an error later in the file
                // does not undo lines that were already committed.
                if(count >= DB_TRANSACTION_SIZE){
                    //每处理1000条部门数据，就提交一次，并且重启一个事务
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    count = 0;
                    db.beginTransaction();
                }
            }

            // Commits the last partial batch.
            if (db.inTransaction()) {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }finally{
            // The reader and all compiled statements are closed whether the loop ends normally or
            // throws.
            IOUtil.closeReader(reader);
            state.close();
            updateState.close();
            isExistState.close();
            deleteState.close();
        }

        long end = System.currentTimeMillis();
        Log.error(TAG,"parseAndSaveDeptData end.succ:"+succCount+",fail:"+failCount+".Time spent:"+(end-begin));
        return new int[]{succCount,failCount};
    }

    /**
     *
     * 处理用户数据
     * @param jsonFilePath
     * @param isFull
     * @see UserJSON
     * @return 第一个元素：处理的成功个数,第二个元素：处理失败个数
     */
    private int[] parseAndSaveUserData(String jsonFilePath, boolean isFull) throws Exception{
        // Applies one users.json file to person and person_icon in T. With full data, persons are
        // inserted after the table is wiped; otherwise each pid is inserted or updated depending
        // on whether it already exists. Returns the counts of handled and failed lines.
        Log.error(TAG,"parseAndSaveUserData()");
        long begin = System.currentTimeMillis();
        //初始化需要用到的statement
        android.database.sqlite.SQLiteStatement state = db.compileStatement("insert into person(name,ename,login_name,user_state,full_spell,short_spell,signature,email,phone,telephone,short_no,sex,position,user_level,s_last_update,region,positionEn,positionDesc,job_number,alias_name,name_tc,position_tc,pid,department_id) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0)");
        android.database.sqlite.SQLiteStatement updateUserState = db.compileStatement("update person set name=?,ename=?,login_name=?,user_state=?,full_spell=?,short_spell=?,signature=?,email=?,phone=?,telephone=?,short_no=?,sex=?,position=?,user_level=?,s_last_update=?,region=?,positionEn=?,positionDesc=?,job_number=?,alias_name=?,name_tc=?,position_tc=? where pid=?");
        android.database.sqlite.SQLiteStatement isExistState = db.compileStatement("select count(*) from person where pid=?");
        // person_icon is upserted by hand: the count query picks the insert or the update
        // statement.
        android.database.sqlite.SQLiteStatement updateIconState = db.compileStatement("insert into person_icon(s_last_update,icon_url,pid) values(?,?,?)");
        android.database.sqlite.SQLiteStatement updateExistsIconState = db.compileStatement("update person_icon set s_last_update=?,icon_url=? where pid=?");
        android.database.sqlite.SQLiteStatement isExistIconState = db.compileStatement("select count(*) from person_icon where pid=?");

        // Only person is wiped; person_icon keeps its rows, so the icon existence check runs in
        // full mode too.
        if(isFull){
            //全量数据，清空用户数据
            android.database.sqlite.SQLiteStatement truncateState = db.compileStatement("delete from person");
            truncateState.execute();
            truncateState.close();
        }

        db.beginTransaction();

        // 文件每行一个用户的json，字段见UserJSON
        BufferedReader reader = null;
        int succCount = 0;
        int failCount = 0;
        try{
            reader = new BufferedReader(new FileReader(new File(jsonFilePath)));
            int count =0;
            String line;
            while( (line = reader.readLine()) != null){
                count ++;
                try{
                    UserJSON userJSON = new UserJSON();
                    Map<String, Object> map = JSONParser.parse(line);
                    userJSON.id = (Integer) map.get("id");
                    userJSON.name = (String) map.get("name");
                    userJSON.name_en = (String) map.get("name_en");
                    userJSON.login_name = (String) map.get("login_name");
                    userJSON.state = (Integer) map.get("state");
                    userJSON.f_spell = (String) map.get("f_spell");
                    userJSON.s_spell = (String) map.get("s_spell");
                    userJSON.sig = (String) map.get("sig");
                    userJSON.email = (String) map.get("email");
                    userJSON.phone = (String) map.get("phone");
                    userJSON.tel = (String) map.get("tel");
                    userJSON.s_no = (String) map.get("s_no");
                    userJSON.sex = (String) map.get("sex");
                    userJSON.pos = (String) map.get("pos");
                    userJSON.level = (Integer) map.get("level");
                    userJSON.icon = (String) map.get("icon");
                    userJSON.update = (Integer) map.get("update");
                    userJSON.region = (String) map.get("region");
                    userJSON.position_en = (String) map.get("position_en");
                    userJSON.position_desc = (String) map.get("position_desc");
                    userJSON.job_number = (String) map.get("job_number");
                    userJSON.alias_name = (String) map.get("alias_name");
                    userJSON.name_tc = (String)map.get("name_tc");
                    userJSON.position_tc = (String)map.get("position_tc");
                    //非全量时，根据pid是否已存在决定insert还是update
                    boolean isExist = false;
                    android.database.sqlite.SQLiteStatement saveState = state;
                    // States 0 and 1 are both stored, 1 as the EState.Valid ordinal and 0 as the
                    // EState.InValid ordinal; any other state counts as a failed line.
                    if(userJSON.state == 0 || userJSON.state == 1){ // 更新人
                        try {
                            isExistState.bindLong(1, userJSON.id);
                            if (!isFull){
                                isExist = isExistState.simpleQueryForLong() > 0;
                                saveState = isExist ? updateUserState : state;
                            }
                            saveState.bindString(1, userJSON.name);
                            saveState.bindString(2, userJSON.name_en);
                            saveState.bindString(3, userJSON.login_name);
                            saveState.bindLong(4, userJSON.state == 1 ? EState.Valid.ordinal() : EState.InValid.ordinal());
                            saveState.bindString(5, userJSON.f_spell);
                            saveState.bindString(6, userJSON.s_spell);
                            saveState.bindString(7, userJSON.sig);
                            saveState.bindString(8, userJSON.email);
                            saveState.bindString(9, userJSON.phone);
                            saveState.bindString(10, userJSON.tel);
                            saveState.bindString(11, userJSON.s_no);
                            // "M" and "F" map to Male and Female, anything else (null included) to
                            // UnKnown, and the column stores the ordinal plus 1.
                            EUserSex sex = EUserSex.UnKnown;
                            if ("M".equals(userJSON.sex)) {
                                sex = EUserSex.Male;
                            } else if ("F".equals(userJSON.sex)) {
                                sex = EUserSex.Female;
                            }
                            saveState.bindLong(12, sex.ordinal() + 1);
                            saveState.bindString(13, userJSON.pos);
                            saveState.bindLong(14, userJSON.level);
                            saveState.bindLong(15, userJSON.update);
                            saveState.bindString(16, userJSON.region);
                            saveState.bindString(17, userJSON.position_en);
                            saveState.bindString(18, userJSON.position_desc);
                            saveState.bindString(19, userJSON.job_number);
                            saveState.bindString(20, userJSON.alias_name);
                            String tempName = userJSON.name_tc;
                            // Other text fields are bound as they are, so a null one makes
                            // bindString throw and the line counts as failed. When only icon is
                            // null, the person row written above stays in the transaction even
                            // though the line is counted as failed.
                            saveState.bindString(21, tempName == null ? "" : tempName);
                            saveState.bindString(22, userJSON.position_tc);
                            saveState.bindLong(23, userJSON.id);
                            saveState.execute();
                            isExistIconState.bindLong(1, userJSON.id);
                            android.database.sqlite.SQLiteStatement iconState = isExistIconState.simpleQueryForLong() > 0 ? updateExistsIconState : updateIconState;
                            iconState.bindLong(1, userJSON.update);
                            iconState.bindString(2, userJSON.icon);
                            iconState.bindLong(3, userJSON.id);
                            iconState.execute();
                            succCount++;
                        } catch (Exception e1) {
                            failCount++;
                            Log.error(TAG, "failed[parseAndSave error.]:" + line);
                            Log.error(TAG,"",e1);
                        }
                    }else{
                        failCount++;
                        Log.error(TAG, "failed[unknown state]:" + line);
                    }

                }catch (Exception e){
                    failCount++;
                    Log.error(TAG, "failed[parseAndSave error.]:" + line);
                    Log.error(TAG,"",e);
                }

                // Same batching as the department import: a commit every 1000 lines.
                if(count >= DB_TRANSACTION_SIZE){
                    //每处理1000条用户数据，就提交一次，并且重启一个事务
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    count = 0;
                    db.beginTransaction();
                }
            }

            if (db.inTransaction()) {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }finally{
            // Every statement is closed here, including the icon statements, whether or not the
            // loop threw.
            IOUtil.closeReader(reader);
            state.close();
            updateUserState.close();
            isExistState.close();
            updateIconState.close();
            updateExistsIconState.close();
            isExistIconState.close();
        }

        long end = System.currentTimeMillis();
        Log.error(TAG,"parseAndSaveUserData end.succ:"+succCount+",fail:"+failCount+".Time spent:"+(end-begin));
        return new int[]{succCount,failCount};
    }

    /**
     * 处理用户部门关系数据
     * @param jsonFilePath
     * @param isFull
     * @see RelationJSON
     * @return 第一个元素：处理的成功个数,第二个元素：处理失败个数
     */
    private int[] parseAndSaveRelationData(String jsonFilePath, boolean isFull) throws Exception{
        // Applies one relations.json file to department_member2 in T and keeps
        // person.department_id pointing at each user's default department. Returns the counts of
        // handled and failed lines.
        Log.error(TAG,"parseAndSaveRelationData()");
        long begin = System.currentTimeMillis();
        //初始化需要用到的statement
        android.database.sqlite.SQLiteStatement state = db.compileStatement("replace into department_member2(sort_id,is_default,last_time,member_id,did) values(?,?,?,?,?)");
        android.database.sqlite.SQLiteStatement updatePersonState = db.compileStatement("update person set department_id=? where pid=?");
        android.database.sqlite.SQLiteStatement deleteDeptMemberState = db.compileStatement("delete from department_member2 where member_id=? and did=?");

        // With full data all relations are wiped first; person.department_id values are left as
        // they are until default relations rewrite them.
        if(isFull){
            //全量数据，清空人员部门关系数据
            android.database.sqlite.SQLiteStatement truncateState = db.compileStatement("delete from department_member2");
            truncateState.execute();
            truncateState.close();
        }

        db.beginTransaction();

        // 文件每行一个人员部门关系的json，字段见RelationJSON
        BufferedReader reader = null;
        int succCount = 0;
        int failCount = 0;
        try{
            reader = new BufferedReader(new FileReader(new File(jsonFilePath)));
            int count =0;
            String line;
            while( (line = reader.readLine()) != null){
                count ++;
                try{
                    RelationJSON relationJSON = new RelationJSON();
                    Map<String, Object> map = JSONParser.parse(line);
                    relationJSON.user_id = (Integer) map.get("user_id");
                    relationJSON.dept_id = (Integer) map.get("dept_id");
                    relationJSON.state = (Integer) map.get("state");
                    relationJSON.sort = (Integer) map.get("sort");
                    // A missing def unboxes null and throws, so the line counts as failed.
                    relationJSON.def = (Boolean) map.get("def");
                    relationJSON.update = (Integer) map.get("update");

                    // A deletion removes only the link row; person.department_id is not changed
                    // even if this was the default department.
                    if(relationJSON.state == 0){ // 删除人员关系
                        try{
                            deleteDeptMemberState.bindLong(1,relationJSON.user_id);
                            deleteDeptMemberState.bindLong(2,relationJSON.dept_id);
                            deleteDeptMemberState.execute();
                            succCount++;
                        }catch (Exception e){
                            failCount++;
                            Log.error(TAG, "failed[parseAndSave error.]:" + line);
                            Log.error(TAG,"",e);
                        }
                    }else if(relationJSON.state == 1){
                        try{
                            state.bindLong(1,relationJSON.sort);
                            // is_default is stored as 1 for the default department and 2 for any
                            // other.
                            state.bindLong(2,relationJSON.def?1:2);
                            state.bindLong(3,relationJSON.update );
                            state.bindLong(4,relationJSON.user_id);
                            state.bindLong(5,relationJSON.dept_id);
                            state.execute();

                            // A default relation also writes the person's department_id; when one
                            // file marks several defaults for a user, the last line wins.
                            if(relationJSON.def){
                                updatePersonState.bindLong(1,relationJSON.dept_id);
                                updatePersonState.bindLong(2,relationJSON.user_id);
                                updatePersonState.execute();
                            }
                            succCount++;
                        }catch (Exception e){
                            failCount++;
                            Log.error(TAG, "failed[parseAndSave error.]:" + line);
                            Log.error(TAG,"",e);
                        }
                    }else{
                        failCount++;
                        Log.error(TAG, "failed[unknown state]:" + line);
                    }
                }catch (Exception e){
                    failCount++;
                    Log.error(TAG, "failed[parseAndSave error.]:" + line);
                    Log.error(TAG,"",e);
                }

                // Same batching as the other imports: a commit every 1000 lines.
                if(count >= DB_TRANSACTION_SIZE){
                    //每处理1000条人部关系，就提交一次，并且重启一个事务
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    count = 0;
                    db.beginTransaction();
                }
            }

            if (db.inTransaction()) {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }finally{
            IOUtil.closeReader(reader);
            state.close();
            updatePersonState.close();
            deleteDeptMemberState.close();
        }

        long end = System.currentTimeMillis();
        Log.error(TAG,"parseAndSaveRelationData end.succ:"+succCount+",fail:"+failCount+".Time spent:"+(end-begin));
        return new int[]{succCount,failCount};
    }



    /**
     * 解密文件
     * @param srcPath 原始文件路径
     * @param destPath 解密结果保存路径
     * @throws Exception
     */
    private void decryptDataFile(String srcPath, String destPath)throws Exception{
        // The whole file is read into memory and decrypted with AES-256-CBC, using a key and IV
        // taken from global config; any error propagates to the caller, which ends the sync.
        byte[] data = FileUtil.readFileContent(srcPath);
        String key = ConfigManager.getInstance().getGlobalConfig("kk_config_org_user_file_key");
        String iv = ConfigManager.getInstance().getGlobalConfig("kk_config_org_user_file_key_iv");
        byte[] result = AES.decrypt256CBC(key,iv,data);
        FileUtil.saveFileContent(destPath,result);
    }

    /**
     * 解析desc.json文件数据
     * @param jsonFilePath 文件路径
     * @see DescJSON
     */
    private DescJSON parseDescJSON(String jsonFilePath) throws Exception{
        DescJSON result = new DescJSON();

        // The whole desc.json is read and decoded as UTF-8 before parsing.
        byte[] descData = FileUtil.readFileContent(jsonFilePath);
        String descStr = new String(descData,"utf-8");

        Map<String, Object> map = JSONParser.parse(descStr);

        // Every desc.json field must be present. A missing one throws on unboxing, and the caller
        // stops the sync.
        result.type = (Integer) map.get("type");
        result.minTime = (Integer) map.get("minTime");
        result.maxTime = (Integer) map.get("maxTime");
        result.numOfDept = (Integer) map.get("numOfDept");
        result.numOfUser = (Integer) map.get("numOfUser");
        result.numOfRel = (Integer) map.get("numOfRel");

        return result;
    }


    /**
     * desc.json 的json实体
     */
    public static class DescJSON {
        /**
         * 1 means a full data set and 2 an incremental one; doSync skips files with any other
         * value.
         */
        public int type;
        public int minTime;
        /**
         * Becomes the stored contact data version after a successful sync, and is also the bundled
         * data version cached in ver.dat.
         */
        public int maxTime;
        /**
         * Each count gates whether the matching depts.json, users.json or relations.json is read
         * at all; 0 skips that file.
         */
        public int numOfDept;
        public int numOfUser;
        public int numOfRel;
    }

    /**
     * 部门的json实体
     */
    public static class DeptJSON {
        /**
         * Fields match the JSON keys of one depts.json line, each read through a cast to Integer
         * or String.
         */
        public int id;
        public String name;
        public String name_en;
        /**
         * 0 marks a root department; genOneDeptPath gives such a department the path ".<id>.".
         */
        public int parent_id;
        public int sort;
        /**
         * 0 deletes the department, 1 inserts or updates it.
         */
        public int valid;
        public int flag;
        public int real_id;
        public int update;
        public int count;
        public String cate_id;
        public String address;
        public int org_type;
        public int dept_level;
        public String name_tc;
    }

    /**
     * 用户的json实体
     */
    public static class UserJSON {
        /**
         * Fields match the JSON keys of one users.json line.
         */
        public int id;
        public String name;
        public String name_en;
        public String login_name;
        /**
         * 1 is stored as valid and 0 as invalid; other values reject the line.
         */
        public int state;
        public String f_spell;
        public String s_spell;
        public String sig;
        public String email;
        public String phone;
        public String tel;
        public String s_no;
        /**
         * Only "M" and "F" are recognised.
         */
        public String sex;
        public String pos;
        public int level;
        /**
         * Written to person_icon rather than person.
         */
        public String icon;
        public int update;
        public String region;
        public String position_en;
        public String position_desc;
        public String job_number;
        public String alias_name;
        public String name_tc;
        public String position_tc;

    }

    /**
     * 人与部门关系的json实体
     */
    public static class RelationJSON {
        /**
         * Fields match the JSON keys of one relations.json line.
         */
        public int user_id;
        public int dept_id;
        /**
         * 0 removes the link and 1 adds or replaces it.
         */
        public int state;
        public int sort;
        /**
         * True marks the user's default department, which is also copied into
         * person.department_id.
         */
        public boolean def;
        public int update;
    }
}
