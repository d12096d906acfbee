/*
 * Stores transfer tasks in SQLite tables through one shared instance. Package tasks and file tasks
 * live in the "portaluser" database, and install-package tasks live in the "portalcommon"
 * database; every table is looked up through its task_id column. A caller saves a whole task bean
 * with an insert method, which updates the existing row or adds a new one. As the transfer runs,
 * the caller changes single columns such as progress, size, user action or result flags, and reads
 * rows back as beans, percentages or flags. Enum fields are stored as ordinals and mapped back
 * with values(), so stored rows depend on the order of the enum constants.
 */
package com.lorretec.easymi.engine.modal.transfer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.ClientPkgTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.PackageTaskInfo;

import java.util.ArrayList;

/**
 * 传输任务持久化类
 *
 */
public class TransferDAO {
    /**
     * The one shared instance, created on the first getInstance call and reused after that; the
     * object holds no other state.
     */
    private static TransferDAO instance;

    /**
     * The constructor is private, so getInstance is the only way callers obtain the object.
     */
    private TransferDAO(){}

    /**
     * Creates the instance only while the field is still null and otherwise returns the one
     * already made. Each data method below fetches its database from DBHelper on every call
     * instead of keeping a handle.
     */
    public static TransferDAO getInstance() {
        if (instance == null) {
            instance = new TransferDAO();
        }

        return instance;
    }

    /**
     * 查询文件任务执行进度
     * @param appId
     * @param taskId
     * @return [进度, 任务执行结果]
     */
    public int[] getFileTaskFinishPart(String appId, String taskId){
        // Index 0 holds the percent complete and index 1 holds the stored task_result. A -1 in
        // index 0 remains only when no row matches, which lets callers tell a missing task from
        // one at 0%.
        int[] result = {-1, 0};

        // The key searched here joins the app id and the task id with an underscore. For example,
        // app "a1" and task "t9" give the key "a1_t9".
        String finTaskId = appId + "_" + taskId;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("file_task", null, "task_id=?",
                new String[]{finTaskId}, null, null, null);
        // Only the first matching row is read; any others are ignored.
        if(cursor.moveToNext()){
            long finpart = cursor.getLong(cursor.getColumnIndex("finish_part"));
            long size = cursor.getLong(cursor.getColumnIndex("size"));
            result[1] = cursor.getInt(cursor.getColumnIndex("task_result"));
            // If either value is zero the result is 0%, which also keeps the division away from a
            // zero size. For example, finish_part 512 and size 2048 give 512.0 * 100 / 2048.0 =
            // 25.0, cast to 25. The cast truncates, so 2047 of 2048 gives 99, not 100.
            if (finpart != 0 && size != 0) {
                result[0] = (int) ((finpart + 0.0) * 100 / (size + 0.0));
            }else{
                result[0] = 0;
            }
        }
        cursor.close();

        return result;
    }

    /**
     * Returns the size column of the first file_task row whose task_id equals the argument as
     * given, with no app id prefix added. Returns -1 when no row matches.
     */
    public long getFileTaskSize(String taskId) {
        long result = -1;

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("file_task", null, "task_id=?",
                new String[]{taskId}, null, null, null);
        if(cursor.moveToNext()){
            result = cursor.getLong(cursor.getColumnIndex("size"));
        }
        cursor.close();
        return result;
    }

    //---------------------------------标准应用的传输任务---------------------------------------------------

    /**
     * 查询包传输任务
     * @return
     */
    public ArrayList<PackageTaskInfo> queryPkgTask(){
        ArrayList<PackageTaskInfo> taskList = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Rows come back newest first because of the add_time desc ordering, and each row becomes
        // one PackageTaskInfo in that order. An empty table gives an empty list, not null.
        Cursor result = db.query("package_task", null, null, null, null, null, "add_time desc");
        while(result.moveToNext()){
            PackageTaskInfo taskInfo = new PackageTaskInfo();
            taskInfo.setTaskId(result.getString(result.getColumnIndex("task_id")));
            taskInfo.setAppId(result.getString(result.getColumnIndex("app_id")));
            taskInfo.setVersion(result.getString(result.getColumnIndex("version")));
            int netType = result.getInt(result.getColumnIndex("net_type"));
            // net_type holds a NetType ordinal written by insertPkgTask or updatePkgDLFlag, and
            // values()[n] turns it back into the enum. A stored number outside the enum's range
            // throws ArrayIndexOutOfBoundsException.
            taskInfo.setNetType(TransferManagerInterface.NetType.values()[netType]);
            // Package tasks read size and finish_part as int, while file tasks read the same
            // columns as long.
            taskInfo.setSize(result.getInt(result.getColumnIndex("size")));
            taskInfo.setFinish_part(result.getInt(result.getColumnIndex("finish_part")));
            taskInfo.setAdd_time(result.getLong(result.getColumnIndex("add_time")));
            taskInfo.setTaskType(result.getInt(result.getColumnIndex("task_type")));
            int user_action = result.getInt(result.getColumnIndex("user_action"));
            // Package tasks decode user_action with FileTaskInfo.TranferUserAction, the same enum
            // that the file and install-package tables use.
            taskInfo.setUser_action(FileTaskInfo.TranferUserAction.values()[user_action]);

            taskList.add(taskInfo);
        }
        result.close();
        return taskList;
    }

    /**
     * 插入包传输任务
     * @param taskInfo
     */
    public void insertPkgTask(PackageTaskInfo taskInfo){
        Log.debug("TEST", "taskInfo.getTaskId:" + taskInfo.getTaskId());
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // A lookup on task_id decides whether to update or insert, so calling this twice with the
        // same id leaves one row. The cursor is closed before any write starts.
        Cursor result = db.rawQuery("select 1 from package_task where task_id=?", new String[]{taskInfo.getTaskId()});
        boolean isExist = result.moveToNext();
        result.close();
        // The update branch writes every column except task_id, which serves only as the match
        // key, so the bean's values overwrite the whole existing row.
        if(isExist){
            ContentValues values = new ContentValues();
            values.put("app_id", taskInfo.getAppId());
            values.put("version", taskInfo.getVersion());
            // ordinal() is called on getNetType() and getUser_action(), so both must be non-null
            // in the update branch and the insert branch alike.
            values.put("net_type", taskInfo.getNetType().ordinal());
            values.put("size", taskInfo.getSize());
            values.put("finish_part", taskInfo.getFinish_part());
            values.put("add_time", taskInfo.getAdd_time());
            values.put("user_action", taskInfo.getUser_action().ordinal());
            values.put("task_type", taskInfo.getTaskType());

            db.update("package_task", values, "task_id=?", new String[]{taskInfo.getTaskId()});
        }else{
            ContentValues values = new ContentValues();
            values.put("task_id", taskInfo.getTaskId());
            values.put("app_id", taskInfo.getAppId());
            values.put("version", taskInfo.getVersion());
            values.put("net_type", taskInfo.getNetType().ordinal());
            values.put("size", taskInfo.getSize());
            values.put("finish_part", taskInfo.getFinish_part());
            values.put("add_time", taskInfo.getAdd_time());
            values.put("user_action", taskInfo.getUser_action().ordinal());
            values.put("task_type", taskInfo.getTaskType());

            // This branch runs only when the lookup above found no row with this task_id; the new
            // row carries the bean's own task_id.
            db.insert("package_task", null, values);
        }
    }

    /**
     * 更新包传输任务的下载网络类型
     * @param taskId
     * @param netType
     */
    public void updatePkgDLFlag(String taskId, TransferManagerInterface.NetType netType){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues values = new ContentValues();
        // Only net_type changes. If no row has this id, the update touches nothing and raises no
        // error.
        values.put("net_type", netType.ordinal());

        db.update("package_task", values, "task_id=?", new String[]{taskId});
    }

    /**
     * 删除包传输任务
     * @param taskId
     */
    public void deletePkgTask(String taskId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Removes every package_task row with this id; an unknown id deletes nothing.
        db.delete("package_task", "task_id=?", new String[]{taskId});
    }

    /**
     * 更新包传输任务进度
     * @param taskId
     * @param finpart
     */
    public void updatePkgTaskFinishPart(String taskId, int finpart){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        ContentValues values = new ContentValues();
        // The progress is stored as given, with no check against the row's size column.
        values.put("finish_part", finpart);

        db.update("package_task", values, "task_id=?", new String[]{taskId});
    }

    /**
     * Overwrites only the size column of the matching package_task row and leaves progress and the
     * other columns unchanged. An unknown id updates nothing.
     */
    public void updatePkgTaskSize(String taskId, int size){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        ContentValues values = new ContentValues();
        values.put("size", size);

        db.update("package_task", values, "task_id=?", new String[]{taskId});
    }

    //---------------------------------标准应用的传输任务结束---------------------------------------------

    //---------------------------------文件传输任务-----------------------------------------------------

    /**
     * 查询文件传输任务
     * @return
     */
    public ArrayList<FileTaskInfo> queryFileTask(){
        Log.error("CCC", "queryFileTask");
        ArrayList<FileTaskInfo> taskList = new ArrayList<FileTaskInfo>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Uses the same newest-first ordering as queryPkgTask. Every column that insertFileTask
        // writes is read back except server_endflag, which has its own getter further down.
        Cursor result = db.query("file_task", null, null, null, null, null, "add_time desc");
        while(result.moveToNext()){
            FileTaskInfo taskInfo = new FileTaskInfo();
            taskInfo.setTaskId(result.getString(result.getColumnIndex("task_id")));
            taskInfo.setAppId(result.getString(result.getColumnIndex("app_id")));
            taskInfo.setUrl(result.getString(result.getColumnIndex("url")));
            taskInfo.setSave_path(result.getString(result.getColumnIndex("save_path")));
            taskInfo.setTaskType(result.getInt(result.getColumnIndex("task_type")));
            // task_type2 holds an ExecuteTaskType ordinal and task_result holds a TaskExecResult
            // ordinal, while task_type stays a plain int. Either ordinal being out of range throws
            // during the values() lookup.
            taskInfo.setFileTaskType(FileTaskInfo.ExecuteTaskType.values()[result.getInt(result.getColumnIndex("task_type2"))]);
            taskInfo.setTaskResult(FileTaskInfo.TaskExecResult.values()[result.getInt(result.getColumnIndex("task_result"))]);
            taskInfo.setResourceId(result.getString(result.getColumnIndex("resource_id")));
            taskInfo.setSize(result.getLong(result.getColumnIndex("size")));
            taskInfo.setFinish_part(result.getLong(result.getColumnIndex("finish_part")));
            taskInfo.setAdd_time(result.getLong(result.getColumnIndex("add_time")));
            int user_action = result.getInt(result.getColumnIndex("user_action"));
            taskInfo.setUser_action(FileTaskInfo.TranferUserAction.values()[user_action]);
            taskInfo.setCookie(result.getString(result.getColumnIndex("http_cookie")));
            taskInfo.setUa(result.getString(result.getColumnIndex("ua")));
            // context_map comes back as the JSON text that insertFileTask stored, and is passed to
            // the String setter unchanged.
            taskInfo.setContextMap(result.getString(result.getColumnIndex("context_map")));
            taskInfo.setStartNetState(result.getString(result.getColumnIndex("start_net_state")));
            // care_net_state is stored as 1 or 0, and any value other than 1 reads as false.
            taskInfo.setCareNetState(result.getInt(result.getColumnIndex("care_net_state"))==1?true:false);

            taskList.add(taskInfo);
        }
        result.close();
        Log.error("CCC", "taskList.size():" + taskList.size());
        return taskList;
    }

    /**
     * 插入文件传输任务
     * @param taskInfo
     */
    public void insertFileTask(FileTaskInfo taskInfo){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        // Follows the same update-or-insert pattern as insertPkgTask, checking for an existing row
        // with a full query on task_id.
        Cursor result = db.query("file_task", null, "task_id=?", new String[]{taskInfo.getTaskId()}, null, null, null);
        boolean isExist = result.moveToNext();
        result.close();
        if(isExist){
            ContentValues values = new ContentValues();
            values.put("app_id", taskInfo.getAppId());
            values.put("url", taskInfo.getUrl());
            values.put("save_path", taskInfo.getSave_path());
            values.put("resource_id", taskInfo.getResourceId());
            values.put("task_type", taskInfo.getTaskType());
            values.put("task_type2", taskInfo.getFileTaskType().ordinal());
            // The update branch keeps the bean's own task result. The insert branch below always
            // starts a new row at 0 instead.
            values.put("task_result", taskInfo.getTaskResult().ordinal());
            values.put("size", taskInfo.getSize());
            values.put("finish_part", taskInfo.getFinish_part());
            values.put("add_time", taskInfo.getAdd_time());
            values.put("user_action", taskInfo.getUser_action().ordinal());
            // server_endflag is written in both branches from the bean. getFileTaskServerEndflag
            // and getAllServerEndflagTask read it, and the bulk query methods do not.
            values.put("server_endflag", taskInfo.getServer_endflag());
            values.put("http_cookie", taskInfo.getCookie());
            values.put("ua", taskInfo.getUa());
            // JSONParser turns the context map into a JSON string before storage. queryFileTask
            // and getFileTaskInfo later read it back as text.
            values.put("context_map", JSONParser.toJSONString(taskInfo.getContextMap()));
            values.put("start_net_state", taskInfo.getStartNetState());
            values.put("care_net_state", taskInfo.isCareNetState() ? 1 : 0);

            db.update("file_task", values, "task_id=?", new String[]{taskInfo.getTaskId()});
        }else{
            ContentValues values = new ContentValues();
            values.put("task_id", taskInfo.getTaskId());
            values.put("app_id", taskInfo.getAppId());
            values.put("url", taskInfo.getUrl());
            values.put("save_path", taskInfo.getSave_path());
            values.put("resource_id", taskInfo.getResourceId());
            values.put("task_type", taskInfo.getTaskType());
            values.put("task_type2", taskInfo.getFileTaskType().ordinal());
            values.put("task_result", 0);//新增加任务时重置已完成结果标志
            values.put("size", taskInfo.getSize());
            values.put("finish_part", taskInfo.getFinish_part());
            values.put("add_time", taskInfo.getAdd_time());
            values.put("user_action", taskInfo.getUser_action().ordinal());
            values.put("server_endflag", taskInfo.getServer_endflag());
            values.put("http_cookie", taskInfo.getCookie());
            values.put("ua", taskInfo.getUa());
            values.put("context_map", JSONParser.toJSONString(taskInfo.getContextMap()));
            values.put("start_net_state", taskInfo.getStartNetState());
            values.put("care_net_state", taskInfo.isCareNetState() ? 1 : 0);

            db.insert("file_task", null, values);
        }
    }

    /**
     * 修改任务结果标志
     * @param taskId
     * @param result
     */
    public void updateTaskResult(String taskId,int result){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        ContentValues values = new ContentValues();
        // The raw int is stored, so the caller must pass a valid TaskExecResult ordinal. Otherwise
        // the values()[n] lookups in queryFileTask and getFileTaskInfo throw.
        values.put("task_result", result);

        db.update("file_task", values, "task_id=?", new String[]{taskId});
    }

    /**
     * Looks the task up by url rather than by task_id. When several rows share the url, each one
     * overwrites the fields in turn, so the bean ends up with the last row's values. When none
     * match, the freshly constructed FileTaskInfo is returned, so the result is never null.
     */
    public FileTaskInfo getFileTaskInfo(String url){
        Log.error("CCC", "getFileTaskInfo");
        FileTaskInfo taskInfo = new FileTaskInfo();

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor result = db.query("file_task", null, "url=?",
                new String[]{url}, null, null, null);
        while (result.moveToNext()){
            taskInfo.setTaskId(result.getString(result.getColumnIndex("task_id")));
            taskInfo.setAppId(result.getString(result.getColumnIndex("app_id")));
            taskInfo.setUrl(result.getString(result.getColumnIndex("url")));
            taskInfo.setSave_path(result.getString(result.getColumnIndex("save_path")));
            taskInfo.setTaskType(result.getInt(result.getColumnIndex("task_type")));
            taskInfo.setFileTaskType(FileTaskInfo.ExecuteTaskType.values()[result.getInt(result.getColumnIndex("task_type2"))]);
            taskInfo.setTaskResult(FileTaskInfo.TaskExecResult.values()[result.getInt(result.getColumnIndex("task_result"))]);
            taskInfo.setResourceId(result.getString(result.getColumnIndex("resource_id")));
            taskInfo.setSize(result.getLong(result.getColumnIndex("size")));
            taskInfo.setFinish_part(result.getLong(result.getColumnIndex("finish_part")));
            taskInfo.setAdd_time(result.getLong(result.getColumnIndex("add_time")));
            int user_action = result.getInt(result.getColumnIndex("user_action"));
            taskInfo.setUser_action(FileTaskInfo.TranferUserAction.values()[user_action]);
            taskInfo.setCookie(result.getString(result.getColumnIndex("http_cookie")));
            taskInfo.setUa(result.getString(result.getColumnIndex("ua")));
            taskInfo.setContextMap(result.getString(result.getColumnIndex("context_map")));
            taskInfo.setStartNetState(result.getString(result.getColumnIndex("start_net_state")));
            taskInfo.setCareNetState(result.getInt(result.getColumnIndex("care_net_state"))==1?true:false);
        }
        result.close();
        return  taskInfo;
    }

    /**
     * 查询文件任务执行结果
     * @param taskId
     * @return
     */
    public int quaryTaskResult(String taskId){
        // Returns 0 when no row matches. That is also the value a newly inserted task holds, so a
        // missing task and a fresh one look the same to callers.
        int result = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("file_task", null, "task_id=?",
                new String[]{taskId}, null, null, null);
        if(cursor.moveToNext()){
            result = cursor.getInt(cursor.getColumnIndex("task_result"));
        }
        cursor.close();

        return result;
    }

    /**
     * 获取任务是否在服务端执行完成标记
     * @param taskId
     * @return
     */
    public int getFileTaskServerEndflag(String taskId){
        // Returns 0 when the task row does not exist, the same as a row whose flag was never set.
        int endflag = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("file_task", null, "task_id=?",
                new String[]{taskId}, null, null, null);
        if(cursor.moveToNext()){
            endflag = cursor.getInt(cursor.getColumnIndex("server_endflag"));
        }
        cursor.close();

        return endflag;
    }

    /**
     * 更改任务服务端完成标记
     * @param taskId
     * @param endflag
     */
    public void changeFileTaskServerEndFlag(String taskId, int endflag){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        ContentValues values = new ContentValues();
        // Stores the flag exactly as given. getAllServerEndflagTask later collects only the rows
        // where it equals 1.
        values.put("server_endflag", endflag);

        db.update("file_task", values, "task_id=?", new String[]{taskId});
    }

    /**
     * 获取所有服务端结束标记为1的任务id
     * @return
     */
    public ArrayList<String> getAllServerEndflagTask(){
        ArrayList<String> result = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Reads the whole table and filters in Java. Only rows whose server_endflag is exactly 1
        // are kept, in newest-first order, so any other non-zero value is skipped.
        Cursor cursor = db.query("file_task", null, null, null, null, null, "add_time desc");
        while(cursor.moveToNext()){
            int flag = cursor.getInt(cursor.getColumnIndex("server_endflag"));
            if(flag == 1){
                String taskId = cursor.getString(cursor.getColumnIndex("task_id"));
                result.add(taskId);
            }
        }
        cursor.close();

        return result;
    }

    /**
     * 删除文件传输任务
     * @param taskId
     */
    public void deleteFileTask(String taskId){
        Log.error("CCC", "deleteFileTaska");
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Removes every file_task row with this id; an unknown id deletes nothing.
        db.delete("file_task", "task_id=?", new String[]{taskId});
    }

    /**
     * 更新文件传输任务进度
     * @param taskId
     * @param finpart
     */
    public void updateFileTaskFinishPart(String taskId, long finpart){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        ContentValues values = new ContentValues();
        // Progress is written as a long to match the long size of file tasks, with no bound check
        // against size.
        values.put("finish_part", finpart);

        db.update("file_task", values, "task_id=?", new String[]{taskId});
    }

    /**
     * 用户操作后修改数据库用户操作标志
     * @param taskId 任务id
     * @param userAction 用户操作值
     */
    public void updateFileTaskUserAction(String taskId, FileTaskInfo.TranferUserAction userAction){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        // The row is read first and the update runs only if the row exists, so an unknown id
        // changes nothing. The stored ordinal is what getUserAction reads back.
        Cursor result = db.rawQuery("select * from file_task where task_id=?", new String[]{taskId});
        if(result.moveToNext()){
            ContentValues values = new ContentValues();
            values.put("user_action", userAction.ordinal());

            db.update("file_task", values, "task_id=?", new String[]{taskId});
        }
        result.close();
    }

    /**
     * 用户操作后修改数据库用户操作标志
     * @param taskId 任务id
     * @param userAction 用户操作值
     */
    public void updatePkgTaskUserAction(String taskId, FileTaskInfo.TranferUserAction userAction){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        // Works like the file-task variant but on package_task, and getPkgUserAction reads the
        // value back.
        Cursor result = db.rawQuery("select * from package_task where task_id=?", new String[]{taskId});
        if(result.moveToNext()){
            ContentValues values = new ContentValues();
            values.put("user_action", userAction.ordinal());

            db.update("package_task", values, "task_id=?", new String[]{taskId});
        }
        result.close();
    }

    /**
     * 修改文件传输任务大小和资源id
     * @param taskId
     * @param size
     * @param resourceId
     */
    public void updateFileTaskSizeAndResourceId(String taskId, long size, String resourceId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues values = new ContentValues();
        // Both columns are set in one update statement, so size and resource id change together
        // for the matching row.
        values.put("size", size);
        values.put("resource_id", resourceId);
        db.update("file_task", values, "task_id=?", new String[]{taskId});
    }

    //---------------------------------文件传输任务结束-------------------------------------------------------

    //---------------------------------安装包传输任务--------------------------------------------------------

    /**
     * 插入安装包传输任务
     * @param taskInfo
     */
    public void insertClientPkgTask(ClientPkgTaskInfo taskInfo){
        // Install-package tasks live in the "portalcommon" database, unlike package and file
        // tasks, which use "portaluser".
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");

        // The existence check matches the task_id column against getTaskId().
        Cursor result = db.query("clientpkg_task", null, "task_id=?", new String[]{taskInfo.getTaskId()}, null, null, null);
        boolean isExist = result.moveToNext();
        result.close();
        if(isExist){
            // The update branch rewrites version, size, progress, add time and user action, and
            // leaves the task_id column as it was.
            ContentValues values = new ContentValues();
            values.put("version", taskInfo.getVersion());
            values.put("size", taskInfo.getSize());
            values.put("finish_part", taskInfo.getFinish_part());
            values.put("add_time", taskInfo.getAdd_time());
            values.put("user_action", taskInfo.getUser_action().ordinal());

            db.update("clientpkg_task", values, "task_id=?", new String[]{taskInfo.getTaskId()});
        }else {
            ContentValues values = new ContentValues();
            // In a newly inserted row, the task_id column is filled from getVersion(). The lookups
            // below that take a version string compare it against task_id.
            values.put("task_id", taskInfo.getVersion());
            values.put("version", taskInfo.getVersion());
            values.put("size", taskInfo.getSize());
            values.put("finish_part", taskInfo.getFinish_part());
            values.put("add_time", taskInfo.getAdd_time());
            values.put("user_action", taskInfo.getUser_action().ordinal());

            db.insert("clientpkg_task", null, values);
        }
    }

    /**
     * 删除客户端安装包传输任务
     * @param taskId
     */
    public void deleteClientPkgTask(String taskId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        db.delete("clientpkg_task", "task_id=?", new String[]{taskId});
    }

    /**
     * 更新安装包传输完成任务大小
     * @param taskId
     * @param size
     */
    public void updateClientPkgTaskSize(String taskId, int size){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");

        ContentValues values = new ContentValues();
        // Only the size column changes, stored as an int. getClientPkgProgress divides by this
        // value.
        values.put("size", size);

        db.update("clientpkg_task", values, "task_id=?", new String[]{taskId});
    }

    /**
     * 更新安装包下载进度
     * @param taskId
     * @param finpart
     */
    public void updateClientPkgTaskFinishPart(String taskId, int finpart){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");

        ContentValues values = new ContentValues();
        // Progress is stored as given. queryClientPkgTask skips rows whose value is -2, and
        // getTaskState maps this value's sign to a state.
        values.put("finish_part", finpart);

        db.update("clientpkg_task", values, "task_id=?", new String[]{taskId});
    }

    /**
     * 查询安装包传输任务
     * @return
     */
    public ArrayList<ClientPkgTaskInfo> queryClientPkgTask(){
        ArrayList<ClientPkgTaskInfo> taskList = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor result = db.query("clientpkg_task", null, null, null, null, null, "add_time desc");
        while(result.moveToNext()){
            int finishPart = result.getInt(result.getColumnIndex("finish_part"));
            // Rows whose finish_part is -2 are left out of the list entirely; the remaining rows
            // are returned newest first.
            if (finishPart == -2) {
                continue;
            }

            ClientPkgTaskInfo taskInfo = new ClientPkgTaskInfo();
            taskInfo.setTaskId(result.getString(result.getColumnIndex("task_id")));
            taskInfo.setVersion(result.getString(result.getColumnIndex("version")));
            taskInfo.setSize(result.getInt(result.getColumnIndex("size")));
            taskInfo.setFinish_part(result.getInt(result.getColumnIndex("finish_part")));
            taskInfo.setAdd_time(result.getLong(result.getColumnIndex("add_time")));
            int user_action = result.getInt(result.getColumnIndex("user_action"));
            taskInfo.setUser_action(FileTaskInfo.TranferUserAction.values()[user_action]);

            taskList.add(taskInfo);
        }
        result.close();
        return taskList;
    }

    /**
     * 查询安装包任务状态
     * @param version
     * @return 0-未开始,1-正在执行,2-已完成
     */
    public int getTaskState(String version){
        // Starts at 0 and keeps that value when no row matches.
        int finpart = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.query("clientpkg_task", null, "task_id=?",
                new String[]{version}, null, null, "add_time desc");
        if(cursor.moveToNext()){
            finpart = cursor.getInt(cursor.getColumnIndex("finish_part"));
        }
        cursor.close();

        // Maps the newest row's finish_part to a state: a negative value gives 0, a positive value
        // gives 1, and exactly 0 gives 2. For example, -1 returns 0, 300 returns 1, and 0 returns
        // 2.
        if (finpart < 0) {
            return 0;
        }else if(finpart > 0){
            return 1;
        }else{
            return 2;
        }
    }

    /**
     * 获取用户操作占位值
     * @param taskId
     * @return
     */
    public FileTaskInfo.TranferUserAction getUserAction(String taskId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Reads the user action of the file_task row. When no row exists it returns STOP, and it
        // closes the cursor on both paths before returning.
        Cursor cursor = db.query("file_task", null, "task_id=?",
                new String[]{taskId}, null, null, null);
        if(cursor.moveToNext()){
            int user_action = cursor.getInt(cursor.getColumnIndex("user_action"));
            cursor.close();
            return FileTaskInfo.TranferUserAction.values()[user_action];
        }

        cursor.close();
        return FileTaskInfo.TranferUserAction.STOP;
    }

    /**
     * 获取用户操作占位值
     * @param taskId
     * @return
     */
    public FileTaskInfo.TranferUserAction getPkgUserAction(String taskId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Does the same as getUserAction against package_task, again returning STOP when the id is
        // unknown.
        Cursor cursor = db.query("package_task", null, "task_id=?",
                new String[]{taskId}, null, null, null);
        if(cursor.moveToNext()){
            int user_action = cursor.getInt(cursor.getColumnIndex("user_action"));
            cursor.close();
            return FileTaskInfo.TranferUserAction.values()[user_action];
        }

        cursor.close();
        return FileTaskInfo.TranferUserAction.STOP;
    }

    /**
     * 获取客户端用户操作占位值
     * @param verion
     * @return
     */
    public FileTaskInfo.TranferUserAction getClientPkgUserAction(String verion){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // Matches the version string against the task_id column of clientpkg_task in the
        // portalcommon database. It returns STOP when nothing matches.
        Cursor cursor = db.query("clientpkg_task", null, "task_id=?",
                new String[]{verion}, null, null, null);
        if(cursor.moveToNext()){
            int user_action = cursor.getInt(cursor.getColumnIndex("user_action"));
            cursor.close();
            return FileTaskInfo.TranferUserAction.values()[user_action];
        }

        cursor.close();
        return FileTaskInfo.TranferUserAction.STOP;
    }

    /**
     * 获取客户端安装包下载任务进度
     * @param verion
     * @return
     */
    public int getClientPkgProgress(String verion){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.query("clientpkg_task", null, "task_id=?",
                new String[]{verion}, null, null, null);
        if(cursor.moveToNext()){
            // Computes finish_part over size in float and scales it to a whole percent. For
            // example, finish_part 500 and size 2000 give 0.25, and times 100 that is 25. The int
            // cast truncates, so 1999 of 2000 gives 99. The method returns 0 when no row matches.
            float size = (float)cursor.getFloat(cursor.getColumnIndex("size"));
            float part = (float)cursor.getInt(cursor.getColumnIndex("finish_part"));
            float progress = part/size;
            cursor.close();
            return (int)(progress*100);
        }
        cursor.close();
        return 0;
    }

    //---------------------------------安装包传输任务结束--------------------------------------------------
}
