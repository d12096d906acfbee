/*
 * Keeps the local organisation directory (departments, people and their department memberships) in
 * step with the server by fetching encrypted zip packages and importing them into the
 * "portalcommon" SQLite database. doSync first compares the version of the package bundled in the
 * app assets with the stored client version, then asks the server for a list of package URLs. For
 * each package it downloads or copies the file into a shared temporary directory, decrypts it,
 * unzips it and reads desc.json. It then imports depts.json, users.json and relations.json in that
 * order and stores the package's maxTime as the new version. The department import collects
 * inserted, updated and deleted IDs, which genDeptPath uses to rebuild the dotted path column.
 * Every import reads one JSON object per line and commits in batches of DB_TRANSACTION_SIZE rows.
 */
package com.lorretec.eweixin.portal.contact;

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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactSyncHelper {

    private static final String TAG = "ContactSync";
    private static ContactSyncHelper instance;
    /**
     * Root directory for contact data under Constants.ROOTDIR, which also holds the ver.dat
     * version cache; the constructor sets it once.
     */
    private static String CONTACT_DATA_DIR;
    /**
     * Scratch directory shared by getAppPackageContactDataVersion and doSync; both clean it and
     * write the same file names into it.
     */
    private static String TMP_DIR;
    /**
     * Separator that opens and closes every path segment, so a top-level department 10 gets
     * ".10.".
     */
    private static final String DEPT_PATH_SPLIT = ".";
    /**
     * Number of rows written per transaction before it is committed and a new one begins, both in
     * the three import methods and in path generation.
     */
    private static final int DB_TRANSACTION_SIZE = 1000;

    private ContactSyncHelper() {
        // TMP_DIR doubles as the marker that the static paths are already filled, so later
        // constructions skip this.
        if (TMP_DIR == null) {
            CONTACT_DATA_DIR = Constants.ROOTDIR + "contact/";
            TMP_DIR = CONTACT_DATA_DIR + "tmp/";
        }

    }

    /**
     * Creates the single instance lazily on the first call and returns that same instance
     * afterwards.
     */
    public static ContactSyncHelper getInstance() {
        if (instance == null) {
            instance = new ContactSyncHelper();
        }
        return instance;
    }

    /**
     * Re-entry guard: a doSync call made while another is running returns at once. The early
     * returns after a failure and the normal end both set it back to false.
     */
    private volatile boolean isSyncing ;
    public void doSync(Context context) {
        if(isSyncing) return ;
        isSyncing = true ;
        Log.error(TAG,"ContactSyncHelper.doSync()");
        //1 获取应用程序中联系人数据的版本
        long packageDataVersion = getAppPackageContactDataVersion(context);
        // Version of the data already imported, as last stored through updateContactDataVersion.
        long clientDataVersion = ContactDAO.getContactDataVersion() ;
        Log.error(TAG,"packageDataVersion:"+packageDataVersion);
        Log.error(TAG,"clientDataVersion:"+clientDataVersion);

        //2 根据数据版本决定数据同步策略
        List<OrgUserFileInfo> orgUserFileInfoList = new ArrayList<>() ;
        // Example: bundled maxTime 2000 and client version 1500 ask the server for changes since
        // 2000, and the bundled package is imported first unless the server sends a full package.
        // With a client version of 2500, the request uses 2500 and only server packages are
        // applied.
        if (packageDataVersion > clientDataVersion) {
            //数据包比当前数据新，则从服务器获取增量包、全量包、ZIP下载地址
            SyncOrgUserResponse res = SyncOrgUser_server(packageDataVersion) ;
            // Any non-zero code stops the sync before the database is touched, including the -1
            // and -3 codes set locally by SyncOrgUser_server.
            if(res.retCode!= 0){
                //同步失败，数据同步停止
                Log.error(TAG,"SyncOrgUserResponse failed:"+res.retCode);
                isSyncing = false ;
                return;
            }

            boolean hasFulllFile = false ;
            List<OrgUserFileInfo> ossFileInfoList = new ArrayList<>();
            ossFileInfoList.addAll(Arrays.asList(res.orgFileInfoList));
            // A type 1 entry is a full package. Its import empties the tables, so in that case the
            // bundled package is not queued.
            for(OrgUserFileInfo info:ossFileInfoList){
                if(info.type == 1){
                    hasFulllFile = true ;
                }
            }
            if(hasFulllFile) {
                orgUserFileInfoList.addAll(ossFileInfoList) ;
            }else {
                OrgUserFileInfo fileInfo = new OrgUserFileInfo() ;
                fileInfo.fileUrl = "android_asset://" ;
                orgUserFileInfoList.add(fileInfo) ;
                orgUserFileInfoList.addAll(ossFileInfoList) ;
            }
        } else {
            //数据包比当前数据旧，则从服务器获取增量包下载地址
            SyncOrgUserResponse res = SyncOrgUser_server(clientDataVersion) ;
            if(res.retCode!= 0){
                //同步失败，数据同步停止
                Log.error(TAG,"SyncOrgUserResponse failed:"+res.retCode);
                isSyncing = false ;
                return;
            }
            for(OrgUserFileInfo info:res.orgFileInfoList){
                orgUserFileInfoList.add(info) ;
            }
        }

        //依次处理数据包
        FileUtil.checkAndCreateDirs(TMP_DIR) ;
        for(OrgUserFileInfo fileInfo:orgUserFileInfoList){
            try{
                //3 清理临时目录
                FileUtil.cleanDir(TMP_DIR);

                //4 下载数据包
                String zipDataSrcTmpPath= TMP_DIR + "/kk_contacts_src.zip" ;
                Log.error(TAG,"download data from :"+fileInfo.fileUrl);
                // Only the exact marker string selects the bundled asset; every other URL goes to
                // the download helper.
                if(fileInfo.fileUrl.equals("android_asset://")){
                    //使用安装包内的联系人文件
                    try {
                        FileUtil.copyAssetFile(context, "data/contacts_data.zip", zipDataSrcTmpPath);
                    }catch (Exception e){
                        Log.error(TAG,"copyAssetFile failed.",e);
                        isSyncing = false ;
                        return;
                    }
                }else {
                    //从服务器下载
                    int transferRet = TransferPrivateHelper.downloadWebRes(fileInfo.fileUrl, zipDataSrcTmpPath);
                    // A failed download ends the sync. The version stays at the last fully
                    // imported package, so the next sync asks from there.
                    if (transferRet != 0) {
                        //文件下载失败，数据同步停止
                        Log.error(TAG, "download failed:" + transferRet);
                        isSyncing = false ;
                        return;
                    }
                }

                //5 文件解密
                String zipDataTmpPath = TMP_DIR + "kk_contacts.zip" ;
                // The fetched file is AES encrypted; the plain zip is written to a second file in
                // the same directory.
                decryptDataFile(zipDataSrcTmpPath,zipDataTmpPath) ;

                //6 解压
                ZipTools.UnZipFolder(zipDataTmpPath,TMP_DIR);

                //7 处理desc.json,用于获取后面需要同步的数据信息,如数据包类型(增量或全量)、更新序号、数据数量等
                DescJSON descJSON = parseDescJSON(TMP_DIR+"/desc.json");
                Log.error(TAG,"DescJSON:"+descJSON.type+","+descJSON.maxTime);
                Log.error(TAG,"user:"+descJSON.numOfUser+",dept:"
                        +descJSON.numOfDept+",relation:"+descJSON.numOfRel);

                //根据文件解析
                if(descJSON.type!=1 && descJSON.type!=2){
                    Log.error(TAG,"Unknowded type,ignore this data.");
                    continue;
                }
                // For a full package each parse method first deletes its whole table, and the
                // department ID lists stay empty.
                boolean fullReplace = descJSON.type==1 ;
                // Departments come first so genDeptPath sees this package's rows. Relations come
                // after users because relation import sets person.department_id, and a full user
                // import would wipe it again.
                if(descJSON.numOfDept>0) {
                    ArrayList<Integer> insertDeptIDList = new ArrayList<>();
                    ArrayList<Integer> updateDeptIDList = new ArrayList<>();
                    ArrayList<Integer> deleteDeptIDList = new ArrayList<>();
                    //8 解析部门文件
                    parseAndSaveDeptData(TMP_DIR+ "depts.json",
                            fullReplace,insertDeptIDList,updateDeptIDList,deleteDeptIDList);
                    //9 使用新导入的部门数据重新生成path
                    genDeptPath(fullReplace,insertDeptIDList,deleteDeptIDList,updateDeptIDList);
                }

                if(descJSON.numOfUser>0) {
                    parseAndSaveUserData(TMP_DIR+ "users.json",fullReplace);
                }

                if(descJSON.numOfRel>0) {
                    parseAndSaveRelationData(TMP_DIR+ "relations.json",fullReplace);
                }
                // The version advances only after all three imports of this package finish. If the
                // package throws first, the version is not advanced and the sync stops there.
                ContactDAO.updateContactDataVersion(descJSON.maxTime);
            }catch (Exception e){
                // A parse or import error ends the whole sync. Later packages are skipped because
                // they may depend on this one.
                Log.error(TAG,"",e);
                isSyncing = false ;
                return;
            }
        }

        isSyncing = false ;
        Log.error(TAG,"ContactSyncHelper.doSync()......end");
    }

    /**
     * 获取应用程序内置的通讯录数据包版本
     */
    private long getAppPackageContactDataVersion(Context context){
        // Stays 0 when the bundled package cannot be read, and that 0 is then cached as well.
        long rt = 0 ;

        FileUtil.checkAndCreateDirs(TMP_DIR) ;
        String appVersion = ClientUpdateModule.getInstance().getCurrentVersion().code ;
        byte[] content ;
        //数据版本以应用版本一起缓存，当版本升级后，缓存将会失效
        String appPkgVerCache = CONTACT_DATA_DIR+"ver.dat" ;
        if(new File(appPkgVerCache).exists()){
            //获取缓存的联系人版本号
            try{
                content = FileUtil.readFileContent(appPkgVerCache) ;
                String appPkgVer = new String(content,"utf-8") ;
                // startsWith rejects a cache written under another app version. The substring
                // skips the version and the underscore, so "V_1500" yields 1500. A malformed
                // number throws, and the code falls through to reading the assets again.
                if(!TextUtils.isEmpty(appPkgVer) && appPkgVer.startsWith(appVersion)){
                    return Long.parseLong(appPkgVer.substring(appVersion.length()+1));
                }
            }catch (Exception e){
                Log.error(TAG,"",e);
            }
        }

        //获取数据包版本
        try{
            //获取联系人数据压缩包
            FileUtil.cleanDir(TMP_DIR);
            //拷贝资源文件到临时目录
            String zipDataSrcTmpPath= TMP_DIR + "/kk_contacts_src.zip" ;
            FileUtil.copyAssetFile(context, "data/contacts_data.zip", zipDataSrcTmpPath);

            //解密
            String zipDataTmpPath = TMP_DIR + "kk_contacts.zip" ;
            decryptDataFile(zipDataSrcTmpPath,zipDataTmpPath) ;

            //解压
            ZipTools.UnZipFolder(zipDataTmpPath,TMP_DIR);

            DescJSON descJSON  = parseDescJSON(TMP_DIR+"/desc.json") ;
            rt = descJSON.maxTime ;
        }catch (Exception e){
            Log.error(TAG,"",e);
        }

        try{
            //缓存版本号
            content = (appVersion+"_"+rt).getBytes("utf-8") ;
            File file = new File(appPkgVerCache) ;
            // The old cache is removed before writing, so the file only ever holds the newest
            // entry.
            if(file.exists()) file.delete() ;
            FileUtil.saveFileContent(appPkgVerCache,content);
        }catch (Exception e){
            Log.error(TAG,"",e);
        }
        return rt;
    }

    /**
     * 从服务器同步人员工文件
     */
    private SyncOrgUserResponse SyncOrgUser_server(long lastUpdate){
        Log.error(TAG,"SyncOrgUser_server("+lastUpdate+")");
        // Returned as it is when no proxy exists (retCode -1) or the call throws (retCode -3);
        // otherwise the server's response in the holder replaces it.
        SyncOrgUserResponse rt = new SyncOrgUserResponse();
        // send request.
        DepartmentManagerPrx deptPrx = (DepartmentManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.DepartmentManager.ID") ;
        if(deptPrx==null){
            Log.error(TAG,"deptPrx==null when syncDepartmentMember()..");
            rt.retCode = -1 ;
            return rt;
        }
        try{
            SyncOrgUserRequest req = new SyncOrgUserRequest() ;
            req.deviceID = DeviceManager.getInstance().getDeviceID() ;
            req.userID = UserManager.getInstance().getCurrUserID() ;
            req.userVoucher = UserManager.getInstance().getUserVoucher() ;
            req.lastUpdate = lastUpdate ;
            SyncOrgUserResponseHolder rspHolder = new SyncOrgUserResponseHolder() ;
            // Blocking remote call whose response arrives through the holder object.
            deptPrx.syncOrgUser(req, rspHolder) ;
            rt = rspHolder.value ;
        }catch (Exception e){
            Log.error(TAG,"",e);
            rt.retCode = -3 ;
        }
        return rt;
    }

    /**
     * 根据数据包中导入的部门信息，生成部门的路径，用于进行查找时快速定位
     * 全量数据导入：自上而下遍历全量部门树，依次生成全量部门的path
     * 增量数据导入：
     *      1）没有部门删除和更新时，以新增部门为起点自上而下遍历部门树，依次生成增量部门的path
     *      2）有部门删除或部门更新时(可能涉及部门关系调整)，自上而下遍历全量部门树，重新生成全部部门的path
     * @param insertDeptIDList 原部门不存在且在本次更新中导入的数据部门
     * @param updatedDeptIDList 原部门存在但在本次更新导入后数据发生变化的部门
     * @param deletedDeptIDList 本次更新中清除的部门
     */
    private void genDeptPath(boolean fullReplace,List<Integer> insertDeptIDList,List<Integer> deletedDeptIDList,
                             List<Integer> updatedDeptIDList){
        Log.error(TAG,"genDeptPath()") ;
        long t0 = System.currentTimeMillis() ;
        // Memo of departments whose path has been computed in this run, keyed by ID, so a child's
        // parent does not have to be reloaded from the database.
        Map<Integer,DeptInfo> cachedDeptDic = new HashMap<>() ;
        List<DeptInfo> rootDeptInfos = new ArrayList<>();
        if(fullReplace){
            rootDeptInfos = ContactDAO.getDeptInfoByParentId(0) ;
        }else{
            // A delete or a parent change can move whole subtrees, so every top-level department
            // (parent 0) is walked again. With only inserts, each new department is a starting
            // point, and genOneDeptPath reads its parent's stored path from the database.
            if(deletedDeptIDList.size()>0 || updatedDeptIDList.size()>0){
                rootDeptInfos = ContactDAO.getDeptInfoByParentId(0) ;
            }else{
                // An inserted department whose parent was also inserted may be visited both from
                // its own entry and as a child. Each visit recomputes the path from the parent's
                // current path.
                for(Integer deptID : insertDeptIDList){
                    DeptInfo info = ContactDAO.getDeptInfoById(deptID) ;
                    if(info!=null){
                        rootDeptInfos.add(info) ;
                    }
                }
            }
        }

        //genPath
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // A single compiled statement is reused for every department; the helper carries it, the
        // database and a running row count through the recursion.
        SQLiteStatement updatePathState = db.compileStatement("update department set path=?,parent_org_count=? where did=?");
        RecursiveDBHelper recursiveDBHelper = new RecursiveDBHelper() ;
        recursiveDBHelper.db = db ;
        recursiveDBHelper.state = updatePathState ;
        recursiveDBHelper.count = 0 ;
        // Opened here and committed in chunks inside genOneDeptPath; the last partial chunk is
        // committed below.
        recursiveDBHelper.db.beginTransaction();
        for (DeptInfo deptInfo : rootDeptInfos) {
            genOneDeptPath(deptInfo, cachedDeptDic,recursiveDBHelper);
        }
        if (recursiveDBHelper.db.inTransaction()) {
            recursiveDBHelper.db.setTransactionSuccessful();
            recursiveDBHelper.db.endTransaction();
        }

        Log.error(TAG,"genDeptPath end.Time spent:"+(System.currentTimeMillis()-t0));
    }

    /**
     * Mutable state shared across the recursion. count is the number of rows since the last
     * commit, and genOneDeptPath resets it each time it commits.
     */
    public static class RecursiveDBHelper{
        public int count ;
        public SQLiteDatabase db ;
        public SQLiteStatement state ;
    }

    /**
     * 自顶而下递归生成某个部门的路径
     */
    private void genOneDeptPath(DeptInfo curDept,Map<Integer,DeptInfo> cachedDeptDic,RecursiveDBHelper recursiveDBHelper) {
        String parentDeptPath ;
        int parentOrgCount ;
        // Parent 0 marks a top-level department, whose path starts from the bare separator.
        if(curDept.parentID!=0) {
            DeptInfo parentDept = cachedDeptDic.get(curDept.parentID);
            if (parentDept == null) {
                // Not in the memo, so the stored row is used; this is the case for the starting
                // points of an insert-only incremental run.
                parentDept = ContactDAO.getDeptInfoById(curDept.parentID);
                if (parentDept == null) {
                    //这里认为是数据错误(层级关系错误)，不处理
                    Log.error(TAG, "found a dept[" + curDept.departmentID + "," + curDept.departmentName + "," + curDept.parentID + "] without parent dept.");
                    return;
                }
                // A parent without a stored path has not been processed yet. This department is
                // left for the walk that reaches it through that parent.
                if(TextUtils.isEmpty(parentDept.deptPath)){
                    //父部门路径未生成，不处理
                    return ;
                }
                cachedDeptDic.put(curDept.parentID, parentDept);
            }
            parentDeptPath = parentDept.deptPath ;
            // Adds one to the parent's count when the current department has deptType 2. Example:
            // parent count 1 with deptType 2 gives 2; any other type keeps 1.
            parentOrgCount = parentDept.parentOrgCount +(curDept.deptType==2?1:0);
        }else{
            parentDeptPath = DEPT_PATH_SPLIT ;
            parentOrgCount = 0 ;
        }

        // Example: parent path ".10." and ID 25 give ".10.25.".
        curDept.deptPath = parentDeptPath + curDept.departmentID +DEPT_PATH_SPLIT;
        curDept.parentOrgCount = parentOrgCount ;
        recursiveDBHelper.state.bindString(1,curDept.deptPath);
        recursiveDBHelper.state.bindLong(2,curDept.parentOrgCount);
        recursiveDBHelper.state.bindLong(3,curDept.departmentID);
        recursiveDBHelper.state.execute();
        recursiveDBHelper.count++;

        // After more than DB_TRANSACTION_SIZE updates, the open transaction commits and a new one
        // starts, so a large tree is not written as a single transaction.
        if(recursiveDBHelper.count>DB_TRANSACTION_SIZE){
            recursiveDBHelper.db.setTransactionSuccessful();
            recursiveDBHelper.db.endTransaction();
            recursiveDBHelper.count = 0 ;
            recursiveDBHelper.db.beginTransaction();
        }

        // Cached before the children are visited, so each child finds its parent without a query.
        cachedDeptDic.put(curDept.departmentID, curDept);

        // Depth-first: each child is processed right after its parent's path is stored.
        List<DeptInfo> deptInfos = ContactDAO.getDeptInfoByParentId(curDept.departmentID);
        for (DeptInfo dept : deptInfos) {
            genOneDeptPath(dept,cachedDeptDic,recursiveDBHelper);
        }
    }

    /**
     * 从json文件中解析部门信息并保存到数据库
     * @param isFullData 是否为全量数据，如果为true，在导入之前会把已存在的部门信息全部删除掉
     * @param insertDeptIDList 原部门不存在且在本次更新中导入的数据部门
     * @param updatedDeptIDList 原部门存在但在本次更新导入后数据发生变化的部门
     * @param deletedDeptIDList 本次更新中清除的部门
     * @return 返回{导入成功个数，导入失败个数}
     */
    private int[] parseAndSaveDeptData(String deptDataFilePath,boolean isFullData,List<Integer> insertDeptIDList,
                                       List<Integer> updatedDeptIDList,List<Integer> deletedDeptIDList ) throws Exception{
        Log.error(TAG,"parseAndSaveDeptData()");
        long t0 = System.currentTimeMillis() ;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        SQLiteStatement insertState = db.compileStatement("insert into department(name,ename,parent_id,sort_id,type,"
                + "real_id,child_inherit,s_last_update,member_count,category_id,address,detp_type,level,name_zh_hk,"
                + "did) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        SQLiteStatement updateState = db.compileStatement("update department set name=?,ename=?,parent_id=?,"
                + "sort_id=?,type=?,real_id=?,child_inherit=?,s_last_update=?,member_count=?,category_id=?,address=?,"
                + "detp_type=?,level=?,name_zh_hk=? where did=?");
        // Yields count plus parent_id for one did. An existing row with parent_id 7 gives 1+7=8,
        // and subtracting 1 below recovers the old parent 7. With no row the sum is NULL, and the
        // result falls to the insert branch below.
        SQLiteStatement countState = db.compileStatement("select (count(*)+sum(parent_id)) from department where did=?");
        SQLiteStatement deleteState = db.compileStatement("delete from department where did=?");
        //全量数据
        if(isFullData){
            SQLiteStatement deleteAll = db.compileStatement("delete from department") ;
            deleteAll.execute();
            deleteAll.close();
        }

        db.beginTransaction() ;
        int successCnt = 0 ;
        int failedCnt = 0 ;
        int cnt = 0 ;
        BufferedReader reader = null ;
        try{
            reader = new BufferedReader(new FileReader(new File(deptDataFilePath))) ;
            String line ;
            Map<String,Object> deptDic ;
            long longVal ;
            SQLiteStatement curState ;
            // One JSON object per line. A line that fails to parse, cast or bind counts as a
            // failure, and the loop goes on.
            while ((line=reader.readLine())!=null){
                cnt++ ;
                try{
                    //name,ename,parent_id,sort_id,type,real_id,update,member_count,category_id,address,detp_type,level,did
                    DeptJSON deptJSON = new DeptJSON() ;
                    // A missing integer key gives null, and unboxing it into an int field throws,
                    // so such a line is counted as failed.
                    deptDic = (Map<String, Object>) JSONParser.parse(line);
                    deptJSON.id = (Integer)deptDic.get("id");//did
                    deptJSON.name = (String)deptDic.get("name");
                    deptJSON.name_en = (String)deptDic.get("name_en");
                    deptJSON.parent_id = (Integer) deptDic.get("parent_id");
                    deptJSON.sort = (Integer) deptDic.get("sort");
                    deptJSON.valid = (Integer) deptDic.get("valid");//0 delete, 1 insert/update
                    deptJSON.flag = (Integer) deptDic.get("flag");
                    deptJSON.real_id = (Integer) deptDic.get("real_id");
                    deptJSON.update = (Integer) deptDic.get("update");
                    deptJSON.count = (Integer) deptDic.get("count");
                    deptJSON.cate_id = (String)deptDic.get("cate_id");
                    deptJSON.address = (String)deptDic.get("address");
                    deptJSON.org_type = (Integer) deptDic.get("org_type");
                    deptJSON.dept_level = (Integer) deptDic.get("dept_level");
                    deptJSON.name_tc = (String) deptDic.get("name_tc");

                    // Deletes also run in full mode, where the table was just emptied; the ID is
                    // recorded only in incremental mode.
                    if(deptJSON.valid==0){
                        //delete
                        deleteState.bindLong(1,deptJSON.id) ;
                        deleteState.execute();
                        if(!isFullData) {
                            deletedDeptIDList.add(deptJSON.id);
                        }
                        successCnt++ ;
                    }else{
                        if(deptJSON.valid ==1){
                            //update / insert
                            countState.bindLong(1, deptJSON.id);
                            // In full mode every valid line is an insert, because the table was
                            // emptied; longVal -1 marks the insert case.
                            if(isFullData) {
                                curState = insertState;
                                longVal = -1;
                            }else {
                                //需要对内容进行判断，存在则为更新，不存在则是插入
                                curState = updateState;
                                longVal = countState.simpleQueryForLong();
                                if (longVal <= 0) {
                                    curState = insertState;
                                    longVal = -1;
                                } else {
                                    // Recovers the stored parent_id from the count-plus-sum query.
                                    longVal = (int) (longVal - 1);
                                }
                            }
                            curState.bindString(1,deptJSON.name) ;
                            curState.bindString(2,deptJSON.name_en);
                            curState.bindLong(3,deptJSON.parent_id);
                            curState.bindLong(4,deptJSON.sort);
                            // The type column stores flag plus one, and child_inherit is always 1.
                            curState.bindLong(5,deptJSON.flag+1);
                            curState.bindLong(6,deptJSON.real_id);
                            curState.bindLong(7,1);//child_inherit
                            curState.bindLong(8,deptJSON.update);
                            curState.bindLong(9,deptJSON.count);
                            curState.bindString(10,deptJSON.cate_id);
                            curState.bindString(11,deptJSON.address);
                            curState.bindLong(12,deptJSON.org_type);
                            curState.bindLong(13,deptJSON.dept_level);
                            // A missing name_tc falls back to an empty string, because bindString
                            // rejects null. A null in the other string fields fails the line
                            // instead.
                            curState.bindString(14,deptJSON.name_tc==null?"":deptJSON.name_tc);
                            curState.bindLong(15,deptJSON.id);
                            curState.execute();

                            //记录需要更新的部门ID
                            if(curState==updateState){
                                if(longVal!=deptJSON.parent_id) {
                                    if (!isFullData) {
                                        updatedDeptIDList.add(deptJSON.id);
                                    }
                                }
                            }else if(curState==insertState){
                                if (!isFullData) {
                                    insertDeptIDList.add(deptJSON.id);
                                }
                            }

                            successCnt++ ;
                        }else{
                            failedCnt++ ;
                            Log.error(TAG,"failed[unknown state]:"+line);
                        }
                    }
                }catch (Exception e){
                    failedCnt++ ;
                    Log.error(TAG,"failed[parseAndSave error.]:"+line);
                    Log.error(TAG,"",e);
                }

                // Commits every DB_TRANSACTION_SIZE lines, failed ones included, then opens a new
                // transaction.
                if(cnt>=DB_TRANSACTION_SIZE){
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    db.beginTransaction() ;
                    cnt = 0 ;
                }
            }
            if (db.inTransaction()) {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }finally {
            // The reader and the four statements are closed whether or not reading finished.
            IOUtil.closeReader(reader);
            insertState.close();
            updateState.close();
            countState.close();
            deleteState.close();
        }
        Log.error(TAG,"parseAndSaveDeptData end.succ:"+successCnt+",fail:"+failedCnt+".Time spent:"+(System.currentTimeMillis()-t0));
        return new int[]{successCnt,failedCnt} ;
    }

    /**
     * Holds one parsed line of depts.json. valid 0 deletes, valid 1 inserts or updates, and any
     * other value fails the line.
     */
    public static class DeptJSON{
        public int id ;
        public String name ;
        public String name_en ;
        public int parent_id ;
        public int sort ;
        public int valid ;
        public int flag ;
        public int real_id ;//实际部门ID
        public int update ;
        public int count ;
        public String cate_id ;
        public String address ;
        public int org_type ;
        public int dept_level ;//部门层级

        public String name_tc ;
    }

    /**
     * Holds one parsed line of users.json. state 1 is stored as EState.Valid and 0 as InValid; sex
     * "M" or "F" maps to EUserSex, and anything else maps to UnKnown.
     */
    public static class UserJSON {
        public int id ;
        public String name ;
        public String name_en ;
        public String login_name ;
        public int state ;
        public String f_spell ;
        public String s_spell ;
        public String sig ;//个性签名
        public String email ;
        public String phone ;
        public String tel ;
        public String s_no ;//short no
        public String sex ;
        public String pos ;//position
        public int level ;
        public String icon ;//头像
        public int update ;
        public String region ;
        public String position_en ;
        public String position_desc ;
        public String job_number ;
        public String alias_name ;

        public String name_tc ;
        public String position_tc;
    }

    /**
     * Holds one parsed line of relations.json, which links one user to one department.
     */
    public static class RelationJSON {
        public int user_id ;//userid
        public int dept_id ;//departmentid
        public int state ;//stateflag，1 valid,0 invalid
        public int sort ;//sortid
        public boolean def ;//是否主部门
        public int update ;//lasttime
    }


    /**
     * maxTime becomes the stored data version once the package is imported; each num count only
     * decides whether its data file is read.
     */
    public static class DescJSON {
        public int type ;//1全量，2增量
        public int minTime ;
        public int maxTime ;
        public int numOfDept ;
        public int numOfUser ;
        public int numOfRel ;
    }

    /**
     * 从json文件中解析人员信息并保存到数据库
     *
     * @param isFullData 是否为全量数据，如果为true，在导入之前会把已存在的人员信息全部删除掉
     * @return 返回{导入成功个数，导入失败个数}
     */
    private int[] parseAndSaveUserData(String userDataFilePath,boolean isFullData) throws Exception{
        Log.error(TAG,"parseAndSaveUserData()");
        long t0 = System.currentTimeMillis() ;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // New people get department_id 0 here; the relation import later sets their primary
        // department.
        SQLiteStatement insertState = db.compileStatement("insert into person(name,ename,login_name,user_state,full_spell,"
                +"short_spell,signature,email,phone,telephone,short_no,sex,position,user_level,s_last_update,region,"
                +"positionEn,positionDesc,job_number,alias_name,name_tc,position_tc,pid,department_id"
                +") values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0)");
        // The update leaves department_id as it is, so an incremental user change keeps the
        // existing primary department.
        SQLiteStatement updateState = db.compileStatement("update person set name=?,ename=?,login_name=?,user_state=?,full_spell=?,"
                +"short_spell=?,signature=?,email=?,phone=?,telephone=?,short_no=?,sex=?,position=?,user_level=?,s_last_update=?,region=?,"
                +"positionEn=?,positionDesc=?,job_number=?,alias_name=?,name_tc=?,position_tc=? where pid=?");
        SQLiteStatement countState = db.compileStatement("select count(*) from person where pid=?") ;

        /* person_icon */
        SQLiteStatement insertIconState = db.compileStatement("insert into person_icon(s_last_update,icon_url,pid"
                +") values(?,?,?)");
        SQLiteStatement updateIconState = db.compileStatement("update person_icon set s_last_update=?,icon_url=? where pid=?");
        SQLiteStatement countIconState = db.compileStatement("select count(*) from person_icon where pid=?") ;

        // Only the person table is cleared; person_icon rows are upserted by pid in the loop.
        if(isFullData){
            SQLiteStatement del = db.compileStatement("delete from person");
            del.execute();
            del.close();
        }

        db.beginTransaction() ;
        int successCnt = 0 ;
        int failedCnt = 0 ;
        int cnt = 0 ;
        BufferedReader reader = null ;
        try{
            reader = new BufferedReader(new FileReader(new File(userDataFilePath))) ;
            String line ;
            Map<String,Object> userDic ;
            SQLiteStatement curState ;
            while ((line=reader.readLine())!=null) {
                cnt++ ;
                try{
                    UserJSON userJSON = new UserJSON() ;
                    userDic = (Map<String, Object>)JSONParser.parse(line);
                    userJSON.id = (Integer)userDic.get("id");//pid
                    userJSON.name = (String)userDic.get("name");
                    userJSON.name_en = (String)userDic.get("name_en");
                    userJSON.login_name = (String)userDic.get("login_name");
                    userJSON.state = (Integer)userDic.get("state");
                    userJSON.f_spell = (String)userDic.get("f_spell");
                    userJSON.s_spell = (String)userDic.get("s_spell");
                    userJSON.sig = (String)userDic.get("sig");
                    userJSON.email = (String)userDic.get("email");
                    userJSON.phone = (String)userDic.get("phone");
                    userJSON.tel = (String)userDic.get("tel");
                    userJSON.s_no = (String)userDic.get("s_no");
                    userJSON.sex = (String)userDic.get("sex");
                    userJSON.pos = (String)userDic.get("pos");
                    userJSON.level = (Integer)userDic.get("level");
                    userJSON.icon = (String)userDic.get("icon");
                    userJSON.update = (Integer)userDic.get("update");
                    userJSON.region = (String)userDic.get("region");
                    userJSON.position_en = (String)userDic.get("position_en");
                    userJSON.position_desc = (String)userDic.get("position_desc");
                    userJSON.job_number = (String)userDic.get("job_number");
                    userJSON.alias_name = (String)userDic.get("alias_name");

                    userJSON.name_tc = (String)userDic.get("name_tc");
                    userJSON.position_tc = (String)userDic.get("position_tc");

                    // Only states 0 and 1 are stored; state 0 is kept as an invalid user rather
                    // than deleted.
                    if(userJSON.state == 0 || userJSON.state==1){
                        countState.bindLong(1,userJSON.id);
                        // Full mode always inserts; incremental mode updates when a row with this
                        // pid already exists.
                        curState = isFullData ? insertState : (countState.simpleQueryForLong()>0?updateState:insertState) ;
                        curState.bindString(1,userJSON.name);
                        curState.bindString(2,userJSON.name_en);
                        curState.bindString(3,userJSON.login_name);
                        curState.bindLong(4,userJSON.state==1?EState.Valid.ordinal():EState.InValid.ordinal());
                        curState.bindString(5,userJSON.f_spell);
                        curState.bindString(6,userJSON.s_spell);
                        curState.bindString(7,userJSON.sig);
                        curState.bindString(8,userJSON.email);
                        curState.bindString(9,userJSON.phone);
                        curState.bindString(10,userJSON.tel);
                        curState.bindString(11,userJSON.s_no);
                        EUserSex userSex = EUserSex.UnKnown ;
                        if("M".equals(userJSON.sex)){
                            userSex = EUserSex.Male ;
                        }else if("F".equals(userJSON.sex)){
                            userSex= EUserSex.Female ;
                        }
                        // Stored as one plus the enum ordinal.
                        curState.bindLong(12,1+userSex.ordinal());
                        curState.bindString(13,userJSON.pos);
                        curState.bindLong(14,userJSON.level);
                        curState.bindLong(15,userJSON.update);
                        curState.bindString(16,userJSON.region);
                        curState.bindString(17,userJSON.position_en);
                        curState.bindString(18,userJSON.position_desc);
                        curState.bindString(19,userJSON.job_number);
                        curState.bindString(20,userJSON.alias_name);

                        // A missing name_tc becomes an empty string because bindString rejects
                        // null, whereas a null in any other string field fails the line.
                        curState.bindString(21,userJSON.name_tc==null?"":userJSON.name_tc);
                        curState.bindString(22,userJSON.position_tc);

                        curState.bindLong(23,userJSON.id);
                        curState.execute() ;

                        //icon
                        countIconState.bindLong(1,userJSON.id);
                        curState = countIconState.simpleQueryForLong()>0 ? updateIconState : insertIconState ;
                        curState.bindLong(1,userJSON.update);
                        curState.bindString(2,userJSON.icon);
                        curState.bindLong(3,userJSON.id);
                        curState.execute();

                        successCnt++ ;
                    }else{
                        failedCnt++ ;
                        Log.error(TAG,"failed[unknown state]:"+line);
                    }
                }catch (Exception e){
                    failedCnt++ ;
                    Log.error(TAG,"failed[parseAndSave error.]:"+line);
                    Log.error(TAG,"",e);
                }
                // Same batching as the department import: commit every DB_TRANSACTION_SIZE lines,
                // then reopen.
                if(cnt>=DB_TRANSACTION_SIZE){
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    db.beginTransaction() ;
                    cnt = 0 ;
                }
            }
            if (db.inTransaction()) {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }finally {
            IOUtil.closeReader(reader);
            insertState.close();
            updateState.close();
            countState.close();
            insertIconState.close();
            updateIconState.close();
            countIconState.close();
        }
        Log.error(TAG,"parseAndSaveUserData end.succ:"+successCnt+",fail:"+failedCnt+".Time spent:"+(System.currentTimeMillis()-t0));
        return new int[]{successCnt,failedCnt} ;
    }

    private int[] parseAndSaveRelationData(String relationDataFilePath,boolean isFullData) throws Exception{
        Log.error(TAG,"parseAndSaveRelationData()");
        long t0 = System.currentTimeMillis() ;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // replace into inserts a row or, on a uniqueness conflict, replaces the conflicting row,
        // so this path needs no existence check.
        SQLiteStatement insertState = db.compileStatement("replace into department_member2(sort_id,is_default,last_time,member_id,did) values(?,?,?,?,?)");
        SQLiteStatement setDepartmentID = db.compileStatement("update person set department_id=? where pid=?");
        SQLiteStatement deleteState = db.compileStatement("delete from department_member2 where member_id=? and did=?") ;
        // Only the membership table is cleared in full mode; person rows come from the user
        // import.
        if(isFullData){
            SQLiteStatement del = db.compileStatement("delete from department_member2") ;
            del.execute();
            del.close();
        }
        db.beginTransaction() ;
        int successCnt = 0 ;
        int failedCnt = 0 ;
        int cnt = 0 ;
        BufferedReader reader = null ;
        try{
            reader = new BufferedReader(new FileReader(new File(relationDataFilePath))) ;
            String line ;
            Map<String,Object> relDic ;
            while ((line=reader.readLine())!=null) {
                cnt++ ;
                try{
                    RelationJSON relationJSON = new RelationJSON() ;
                    relDic = (Map<String, Object>) JSONParser.parse(line);
                    relationJSON.user_id = (Integer)relDic.get("user_id");
                    relationJSON.dept_id = (Integer)relDic.get("dept_id");
                    relationJSON.state = (Integer)relDic.get("state");
                    relationJSON.sort = (Integer) relDic.get("sort");
                    relationJSON.def = (Boolean)relDic.get("def");
                    relationJSON.update = (Integer)relDic.get("update");
                    // state 0 removes the single user–department pair, state 1 writes it, and
                    // anything else fails the line.
                    if(relationJSON.state==0){
                        //delete
                        deleteState.bindLong(1,relationJSON.user_id);
                        deleteState.bindLong(2,relationJSON.dept_id);
                        deleteState.execute();
                        successCnt++ ;
                    }else if(relationJSON.state ==1){
                        //update / insert
                        insertState.bindLong(1,relationJSON.sort);
                        // is_default stores 1 for the primary department and 2 for any other.
                        insertState.bindLong(2,relationJSON.def?1:2);
                        insertState.bindLong(3,relationJSON.update);
                        insertState.bindLong(4,relationJSON.user_id);
                        insertState.bindLong(5,relationJSON.dept_id);
                        insertState.execute();

                        //检查是否为主部门，更新人员的主部门
                        if( relationJSON.def){
                            setDepartmentID.bindLong(1,relationJSON.dept_id);
                            setDepartmentID.bindLong(2,relationJSON.user_id);
                            setDepartmentID.execute();
                        }
                        successCnt++ ;
                    }else {
                        failedCnt++ ;
                        Log.error(TAG,"failed[unknown state]:"+line);
                    }

                }catch (Exception e){
                    failedCnt++ ;
                    Log.error(TAG,"failed[parseAndSave error.]:"+line);
                    Log.error(TAG,"",e);
                }

                // Commits every DB_TRANSACTION_SIZE lines and opens a new transaction.
                if(cnt>=DB_TRANSACTION_SIZE){
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    db.beginTransaction() ;
                    cnt = 0 ;
                }
            }
            if (db.inTransaction()) {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }finally {
            IOUtil.closeReader(reader);
            insertState.close();
            deleteState.close();
        }
        Log.error(TAG,"parseAndSaveRelationData end.succ:"+successCnt+",fail:"+failedCnt+".Time spent:"+(System.currentTimeMillis()-t0));
        return new int[]{successCnt,failedCnt} ;
    }

    /**
     * The key and IV come from global configuration. The whole file is read into memory, decrypted
     * with AES-256 in CBC mode and written to dstPath, and any exception goes to the caller.
     */
    private void decryptDataFile(String srcPath,String dstPath) throws Exception{
        String key = ConfigManager.getInstance().getGlobalConfig("kk_config_org_user_file_key") ;
        String iv = ConfigManager.getInstance().getGlobalConfig("kk_config_org_user_file_key_iv") ;
        byte[] srcContent = FileUtil.readFileContent(srcPath) ;
        byte[] plainContent = AES.decrypt256CBC(key,iv,srcContent) ;
        FileUtil.saveFileContent(dstPath,plainContent);
    }

    /**
     * All six keys must be present as integers. A missing one makes unboxing throw, which ends
     * doSync's package loop or leaves getAppPackageContactDataVersion returning 0.
     */
    private DescJSON parseDescJSON(String descFilePath) throws Exception{
        DescJSON descJSON = new DescJSON();
        byte[] descContent = FileUtil.readFileContent(descFilePath);
        String temp = new String(descContent, "utf-8");
        Map<String, Object> jsonObj = (Map<String, Object>) JSONParser.parse(temp);
        descJSON.type = (Integer)jsonObj.get("type");
        descJSON.minTime = (Integer)jsonObj.get("minTime");
        descJSON.maxTime = (Integer)jsonObj.get("maxTime");
        descJSON.numOfDept = (Integer)jsonObj.get("numOfDept");
        descJSON.numOfUser = (Integer)jsonObj.get("numOfUser");
        descJSON.numOfRel = (Integer)jsonObj.get("numOfRel");
        return descJSON ;
    }
}
