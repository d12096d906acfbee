/*
 * Runs three kinds of transfer work side by side: application package downloads, per-resource file
 * uploads and downloads, and client package downloads. Each kind has its own task pool, linked in
 * both directions with its own thread pool. A caller takes the singleton and calls init, then
 * prepareWork to reload stored tasks from TransferDAO, then beginWork to start the threads;
 * stopWork stops and clears them. Request methods build a task-info record keyed by
 * "appID_version", "appID_resourceId" or the client version, and add it to the matching pool. A
 * lock map and a result map, both guarded by the lock map's monitor, let a transfer thread wait
 * for a server result that notifyTransResult delivers.
 */
package com.lorretec.easymi.engine.modal.transfer;

import Ice.StringHolder;

import KK.ResourceTransferResult6;

import android.content.Context;
import android.os.Environment;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.Constants;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.ClientPkgTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.PackageTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;
import com.lorretec.easymi.engine.modal.transfer.task.ClientPkgTask;
import com.lorretec.easymi.engine.modal.transfer.task.FileTask;
import com.lorretec.easymi.engine.modal.transfer.task.PackageTask;
import com.lorretec.easymi.engine.modal.transfer.taskpool.BaseTaskPool;
import com.lorretec.easymi.engine.modal.transfer.taskpool.ClientPkgTaskPool;
import com.lorretec.easymi.engine.modal.transfer.taskpool.FileTaskPool;
import com.lorretec.easymi.engine.modal.transfer.taskpool.PkgTaskPool;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds one pool pair per transfer kind, plus the lock and result maps. Every field except
 * transferDAO is null until init runs.
 */
public class TransferManager implements TransferManagerInterface
{

    public static final String TAG = "Engine.TransferManager";

    private Context context;
    // 下载任务池
    private PkgTaskPool pkgTaskPool;
    // 下载线程池
    private ThreadPool pkgThreadPool;
    // 文件传输任务池
    private FileTaskPool fileTaskpPool;
    // 文件传输线程池
    private ThreadPool fileThreadPool;
    // 客户端包下载任务池
    private ClientPkgTaskPool clientPkgTaskPool;
    // 客户端包下载任务线程池
    private ThreadPool clientPkgThreadPool;

    /**
     * Set by beginWork. stopWork stops the thread pools and clears the task lists only while this
     * is true, and then resets it to false.
     */
    private boolean threadBeginFlag;

    /**
     * The DAO singleton is taken when the field is initialised, so prepareWork and the query
     * methods depend only on init for the pools, not for the DAO.
     */
    private TransferDAO transferDAO = TransferDAO.getInstance();

    // 文件传送时的锁表
    private Map<String, Object> transferTaskLockMap;
    /**
     * Server results keyed by resource id string. Reads and writes happen only inside synchronized
     * blocks on transferTaskLockMap, which keeps the two maps consistent with each other.
     */
    private Map<String, ResourceTransferResult6> transferTaskServerResultMap;

    private static TransferManager instance;

    private TransferManager()
    {

    }

    /**
     * Creates the single instance lazily on the first call. init must be called on it before any
     * other instance method, because the pools and maps are created there.
     */
    public static TransferManager getInstance()
    {
        if (instance == null) instance = new TransferManager();
        return instance;
    }

    /**
     * 初始化
     * 
     * @param context
     */
    public void init(Context context)
    {
        this.context = context;
        // Package and file transfers use generic ThreadPool instances. Client packages use
        // ClientPkgThreadPool built with argument 1.
        pkgThreadPool = new ThreadPool("pkgThreadPool");
        fileThreadPool = new ThreadPool("fileThreadPool");
        clientPkgThreadPool = new ClientPkgThreadPool(1);

        pkgTaskPool = new PkgTaskPool(context);
        fileTaskpPool = new FileTaskPool();
        clientPkgTaskPool = new ClientPkgTaskPool(context);
        // Each task pool is given its thread pool and each thread pool its task pool, so either
        // side can reach the other. Both links must be set before beginWork or addTask is used.
        pkgTaskPool.setThreadPool(pkgThreadPool);
        fileTaskpPool.setThreadPool(fileThreadPool);
        clientPkgTaskPool.setThreadPool(clientPkgThreadPool);
        pkgThreadPool.setTaskPool(pkgTaskPool);
        fileThreadPool.setTaskPool(fileTaskpPool);
        clientPkgThreadPool.setTaskPool(clientPkgTaskPool);

        // The maps are created here, so requireTransferTaskLock, notifyTransResult and stopWork
        // must not run before init.
        transferTaskLockMap = new HashMap<String, Object>();
        transferTaskServerResultMap = new HashMap<String, ResourceTransferResult6>();
    }

    /**
     * 准备工作
     */
    public void prepareWork()
    {
        // Clears DAO records of file tasks whose server end flag is set before reloading. This
        // keeps those tasks out of the file pool below.
        deleteAllServerEndFlagTask();
        // 从数据库中读取任务
        List<PackageTaskInfo> pkgTaskList = transferDAO.queryPkgTask();
        List<FileTaskInfo> fileTaskList = transferDAO.queryFileTask();
        List<ClientPkgTaskInfo> clientPkgTaskList = transferDAO.queryClientPkgTask();

        // Each stored record becomes a live task bound to its pool and to the context, in DAO
        // query order.
        for (PackageTaskInfo task : pkgTaskList)
        {
            PackageTask pt = new PackageTask(pkgTaskPool, task);
            pt.setContext(context);
            pkgTaskPool.addTask(pt);
        }

        for (FileTaskInfo task : fileTaskList)
        {
            FileTask ft = new FileTask(fileTaskpPool, task);
            ft.setContext(context);
            fileTaskpPool.addTask(ft);
        }

        for (ClientPkgTaskInfo task : clientPkgTaskList)
        {
            // Restored client package tasks get a null callback, because no caller is waiting on
            // them after a restart.
            ClientPkgTask cp = new ClientPkgTask(clientPkgTaskPool, task, null);
            cp.setContext(context);
            clientPkgTaskPool.addTask(cp);
        }
    }

    /**
     * 开始工作
     */
    @Override
    public void beginWork()
    {
        Log.info(TAG, "TransferManager.beginWork()");
        // The flag is set before the pools start, so a later stopWork will stop them.
        threadBeginFlag = true;
        // 开始执行线程池
        pkgThreadPool.beginExecute(context);
        fileThreadPool.beginExecute(context);
        clientPkgThreadPool.beginExecute(context);
    }

    /**
     * 停止工作
     */
    public void stopWork()
    {
        // Thread pools are stopped before their task lists are cleared, so the lists are emptied
        // only after execution has been halted.
        if (threadBeginFlag)
        {
            pkgThreadPool.stopExecute();
            fileThreadPool.stopExecute();
            clientPkgThreadPool.stopExecute();

            pkgTaskPool.getTaskList().clear();
            fileTaskpPool.getTaskList().clear();
            clientPkgTaskPool.getTaskList().clear();
        }
        threadBeginFlag = false;
        // Runs even when work never began, so flagged DAO records are cleared on every stop.
        deleteAllServerEndFlagTask();

        // Wakes every thread waiting on a lock handed out by requireTransferTaskLock. Because both
        // maps are then cleared, a woken thread's getTransferTaskServerResult call returns null
        // instead of a result.
        synchronized (transferTaskLockMap)
        {
            Iterator<Object> lockIterator = transferTaskLockMap.values().iterator();
            while (lockIterator.hasNext())
            {
                Object lock = lockIterator.next();
                synchronized (lock)
                {
                    lock.notifyAll();
                }
            }
            transferTaskLockMap.clear();
            transferTaskServerResultMap.clear();
        }
    }

    /**
     * @see TransferManagerInterface#downloadClientPkg(String, TransferCallBack)
     */
    @Override
    public int downloadClientPkg(String version, TransferCallBack callBack)
    {
        Log.info(TAG, "downloadClientPkg(" + version + "," + callBack + ")");
        ClientPkgTaskInfo taskInfo = new ClientPkgTaskInfo();
        // The version string serves as the task id, so deleteClientApkTask and isTaskExist look
        // the task up by version alone.
        taskInfo.setTaskId(version);
        taskInfo.setVersion(version);
        taskInfo.setSize(0);
        taskInfo.setFinish_part(0);
        taskInfo.setUser_action(FileTaskInfo.TranferUserAction.START);
        taskInfo.setAdd_time(System.currentTimeMillis());
        ClientPkgTask task = new ClientPkgTask(clientPkgTaskPool, taskInfo, callBack);
        task.setContext(context);
        BaseTaskPool.AddTaskResult addResult = clientPkgTaskPool.addTask(task);
        // Returns -1 for any add result other than SUCCESS, otherwise 0.
        if (addResult != BaseTaskPool.AddTaskResult.SUCCESS) { return -1; }
        return 0;
    }

    /**
     * 删除客户端包下载相关的回调
     * 
     * @param callBack
     */
    @Override
    public void removeClientCallBack(String pkgName, TransferCallBack callBack)
    {
        clientPkgTaskPool.removeCallBack(pkgName, callBack);
    }

    /**
     * @see TransferManagerInterface#downloadAppPkg(String, String, NetType,
     *      int, TransferCallBack)
     */
    @Override
    public int downloadAppPkg(String appID, String version, NetType netType, int taskType, TransferCallBack callBack)
    {
        Log.info(TAG, "downloadAppPkg(" + appID + "," + version + "," + netType + "," + callBack + ")");

        // 根据版本号判断是否需要删除之前已下载的应用
        ArrayList<PackageTask> stopList = pkgTaskPool.getNeedStopTask(appID, version);
        Log.debug(TAG, "stopList" + stopList);

        for (PackageTask task : stopList)
        {
            PackageTaskInfo info = (PackageTaskInfo) task.getTaskInfo();
            Log.debug(TAG, "lower version app need to be delete>>" + info.getTaskId());
            deleteTask(info.getAppId(), info.getVersion());
        }

        PackageTaskInfo taskInfo = new PackageTaskInfo();
        // The id joins app and version with an underscore, e.g. appID "a1" and version "2.0" give
        // "a1_2.0". stopPkgTask and deleteTask rebuild the same key.
        taskInfo.setTaskId(appID + "_" + version);
        taskInfo.setAdd_time(System.currentTimeMillis());
        taskInfo.setAppId(appID);
        taskInfo.setFinish_part(0);
        taskInfo.setSize(0);
        taskInfo.setNetType(netType);
        taskInfo.setVersion(version);
        taskInfo.setTaskType(taskType);
        taskInfo.setUser_action(FileTaskInfo.TranferUserAction.START);
        PackageTask task = new PackageTask(pkgTaskPool, taskInfo);
        task.setCallBack(callBack);
        task.setContext(context);
        BaseTaskPool.AddTaskResult addResult = pkgTaskPool.addTask(task);
        if (addResult != BaseTaskPool.AddTaskResult.SUCCESS) { return -1; }
        return 0;
    }

    /**
     * @see TransferManagerInterface#stopPkgTask(String, String)
     */
    @Override
    public int stopPkgTask(String appID, String version)
    {

        // Only records a STOP user action in the DAO; the task stays in the pool. Returns -1 when
        // no task with this id is in the pool.
        String taskID = appID + "_" + version;
        BaseTask task = pkgTaskPool.isTaskExist(taskID);
        if (task == null) { return -1; }
        transferDAO.updatePkgTaskUserAction(taskID, FileTaskInfo.TranferUserAction.STOP);
        return 0;
    }

    /**
     * 
     * @see TransferManagerInterface#stopAppAllVersionTask(String)
     */
    @Override
    public void stopAppAllVersionTask(String appID)
    {
        Log.info(TAG, "stopAppAllVersionTask(" + appID + ")");
        // Every version of the app is deleted rather than paused: it is removed from the pool, the
        // DAO and the zip directory.
        ArrayList<PackageTask> stopList = pkgTaskPool.getAppAllVersionTask(appID);
        for (PackageTask task : stopList)
        {
            PackageTaskInfo info = (PackageTaskInfo) task.getTaskInfo();
            deleteTask(info.getAppId(), info.getVersion());
        }
    }

    /**
     * @see TransferManagerInterface#uploadAppRes(String, String, String, int,
     *      TransferCallBack)
     */
    @Override
    public int uploadAppRes(String appID, String resourceId, String localPath, int taskType, TransferCallBack callBack)
    {
        // Delegates with an empty context map and isCareNetState false.
        return uploadAppRes(appID, resourceId, localPath, new HashMap<String, String>(), taskType, false, callBack);
    }

    public int uploadAppRes(String appID, String resourceId, String localPath,
            Map<String, String> contextMap, int taskType, boolean isCareNetState, TransferCallBack callBack)
    {
        Log.info(TAG, "uploadAppRes(" + appID + "," + resourceId + "," + localPath + ")");
        // Upload is queued only when the user state is ONLINE_LOGIN; any other state returns -1
        // and nothing is stored.
        User.UserState curUser = UserManager.getInstance().getUserState();
        if (curUser != User.UserState.ONLINE_LOGIN) return -1;
        File saveFile = new File(localPath);

        FileTaskInfo taskInfo = new FileTaskInfo();
        // The resource id goes into the url field, while the resourceId field starts as an empty
        // string.
        taskInfo.setTaskId(appID + "_" + resourceId);
        taskInfo.setAppId(appID);
        taskInfo.setUrl(resourceId);
        taskInfo.setSave_path(localPath);
        // Task type 1 marks an upload; downloadAppRes uses 0.
        taskInfo.setTaskType(1);
        taskInfo.setResourceId("");

        taskInfo.setFileTaskType(convert2TaskType(taskType));
        taskInfo.setTaskResult(FileTaskInfo.TaskExecResult.UNSTART);
        // The size is the local file length. File.length returns 0 for a missing file.
        taskInfo.setSize(saveFile.length());
        taskInfo.setFinish_part(0);
        taskInfo.setAdd_time(System.currentTimeMillis());
        taskInfo.setUser_action(FileTaskInfo.TranferUserAction.START);
        taskInfo.setServer_endflag(0);
        taskInfo.setContextMap(contextMap);

        taskInfo.setCareNetState(isCareNetState);
        // Stores the network type name at queue time together with isCareNetState.
        taskInfo.setStartNetState(NetworkUtil.getCurrentNetType(context).name());

        FileTask task = new FileTask(fileTaskpPool, taskInfo);
        task.setTaskType(convert2TaskType(taskType));

        task.setContext(context);
        task.setCallBack(callBack);
        // The add result is not checked, so past the login check this method returns 0.
        fileTaskpPool.addTask(task);
        return 0;
    }

    /**
     * 将从1开始的任务类型编号转换为执行任务类型
     */
    private FileTaskInfo.ExecuteTaskType convert2TaskType(int taskType)
    {
        // Maps 1-based numbers onto enum order, e.g. 1 gives the first constant and 2 the second.
        // A value of 0 or one above the constant count throws ArrayIndexOutOfBoundsException.
        return FileTaskInfo.ExecuteTaskType.values()[taskType - 1];
    }

    /**
     * @see TransferManagerInterface#pauseUploadAppRes(String, String,
     *      TransferCallBack)
     */
    @Override
    public int pauseUploadAppRes(String appID, String resourceId, TransferCallBack callBack)
    {
        Log.info(TAG, "pauseUploadAppRes(" + appID + "," + resourceId + ")");
        String taskID = appID + "_" + resourceId;
        BaseTask task = fileTaskpPool.isTaskExist(taskID);
        // Pausing writes PAUSE to the DAO and leaves the task in the pool. Returns -405 when the
        // task is not in the pool.
        if (task == null) return -405;

        transferDAO.updateFileTaskUserAction(taskID, FileTaskInfo.TranferUserAction.PAUSE);
        return 0;
    }

    /**
     * @see TransferManagerInterface#stopUploadAppRes(String, String,
     *      TransferCallBack)
     */
    @Override
    public int stopUploadAppRes(String appID, String resourceId, TransferCallBack callBack)
    {
        Log.info(TAG, "stopUploadAppRes(" + appID + "," + resourceId + ")");
        String taskID = appID + "_" + resourceId;
        // Stopping writes STOP, then removes the task from the pool and deletes its DAO record, so
        // a restart will not reload it.
        FileTask task = fileTaskpPool.isTaskExist(taskID);
        if (task == null) return -405;
        transferDAO.updateFileTaskUserAction(taskID, FileTaskInfo.TranferUserAction.STOP);
        fileTaskpPool.getTaskList().remove(task);
        transferDAO.deleteFileTask(taskID);
        return 0;
    }

    /**
     * 下载应用资源
     */
    public int downloadAppRes(String appID, String resourceId, String localPath, int taskType, String cookie,
            String ua, boolean isCareNetState, TransferCallBack callBack)
    {

        Log.info(TAG, "downloadAppRes(" + appID + "," + resourceId + "," + localPath + "," + taskType + ")");
        User.UserState curUser = UserManager.getInstance().getUserState();
        // As with upload, a download is queued only for an ONLINE_LOGIN user; otherwise -1 is
        // returned.
        if (curUser != User.UserState.ONLINE_LOGIN) return -1;
        FileTaskInfo taskInfo = new FileTaskInfo();
        taskInfo.setTaskId(appID + "_" + resourceId);
        taskInfo.setAppId(appID);
        taskInfo.setUrl(resourceId);
        taskInfo.setSave_path(localPath);
        // Task type 0 marks a download. The size starts at 0 because it is unknown until the
        // transfer begins.
        taskInfo.setTaskType(0);
        taskInfo.setFileTaskType(convert2TaskType(taskType));
        taskInfo.setTaskResult(FileTaskInfo.TaskExecResult.UNSTART);
        taskInfo.setResourceId("");
        taskInfo.setSize(0);
        taskInfo.setFinish_part(0);
        taskInfo.setAdd_time(System.currentTimeMillis());
        taskInfo.setUser_action(FileTaskInfo.TranferUserAction.START);
        // The cookie and user-agent strings are kept on the task info, unlike uploads.
        taskInfo.setCookie(cookie);
        taskInfo.setUa(ua);

        taskInfo.setCareNetState(isCareNetState);
        taskInfo.setStartNetState(NetworkUtil.getCurrentNetType(context).name());

        FileTask task = new FileTask(fileTaskpPool, taskInfo);
        task.setTaskType(convert2TaskType(taskType));
        task.setContext(context);
        task.setCallBack(callBack);
        fileTaskpPool.addTask(task);
        return 0;
    }

    /**
     * @see TransferManagerInterface#downloadAppRes(String, String, String, int,
     *      String, String, TransferCallBack)
     */
    @Override
    public int downloadAppRes(String appID, String resourceId, String localPath, int taskType, String cookie,
            String ua, TransferCallBack callBack)
    {
        // Delegates with isCareNetState false.
        return downloadAppRes(appID, resourceId, localPath, taskType, cookie, ua, false, callBack);
    }

    /**
     * @see TransferManagerInterface#downloadAppRes(String, String, String, int,
     *      String, TransferCallBack)
     */
    @Override
    public int downloadAppRes(String appID, String resourceId, String localPath, int taskType, String cookie,
            TransferCallBack callBack)
    {

        // Delegates with an empty user-agent string.
        return downloadAppRes(appID, resourceId, localPath, taskType, cookie, "", callBack);
    }

    /**
     * @see TransferManagerInterface#pauseDownloadAppRes(String, String,
     *      TransferCallBack)
     */
    @Override
    public int pauseDownloadAppRes(String appID, String resourceId, TransferCallBack callBack)
    {
        Log.info(TAG, "pauseDownloadAppRes(" + appID + "," + resourceId + ")");
        String taskID = appID + "_" + resourceId;
        BaseTask task = fileTaskpPool.isTaskExist(taskID);
        if (task == null) return -405;

        transferDAO.updateFileTaskUserAction(taskID, FileTaskInfo.TranferUserAction.PAUSE);
        return 0;
    }

    /**
     * @see TransferManagerInterface#stopDownloadAppRes(String, String,
     *      TransferCallBack)
     */
    @Override
    public int stopDownloadAppRes(String appID, String resourceId, TransferCallBack callBack)
    {
        String taskID = appID + "_" + resourceId;
        FileTask task = fileTaskpPool.isTaskExist(taskID);
        if (task == null) return -405;
        transferDAO.updateFileTaskUserAction(taskID, FileTaskInfo.TranferUserAction.STOP);
        // The execute flag is cleared before the task leaves the pool.
        task.setExecuteFlag(false);

        fileTaskpPool.getTaskList().remove(task);
        transferDAO.deleteFileTask(taskID);

        // 删除临时文件
        try
        {
            FileTaskInfo info = (FileTaskInfo) task.getTaskInfo();
            // Builds the temp path by prefixing "temp_" to the file name, e.g. "/sdcard/a/b.txt"
            // gives "/sdcard/a/temp_b.txt". With no "/", lastIndexOf yields -1, so the name is the
            // whole path and the directory part is empty.
            String saveName = info.getSave_path().substring(info.getSave_path().lastIndexOf("/") + 1);
            String savePath = info.getSave_path().substring(0, info.getSave_path().lastIndexOf("/") + 1);
            String tmpPath = savePath + "temp_" + saveName;

            File file = new File(tmpPath);
            if (file.exists())
            {
                Log.debug(TAG, "delete temp file >> " + tmpPath);
                Log.debug(TAG, file.delete() + "");
            }
        }
        catch (Exception e)
        {

        }

        // Any exception from path handling or deletion is caught above, so a stop that found its
        // task returns 0.
        return 0;
    }

    /**
     * 包裹任务删除
     * 
     * @param appID
     * @param version
     */
    private void deleteTask(String appID, String version)
    {
        Log.info(TAG, "deleteTask(" + appID + "," + version + ")");
        // Package task ids use the same "appID_version" form as downloadAppPkg. If no such task is
        // in the pool, nothing is removed and neither the DAO record nor the zip is touched.
        String taskID = appID + "_" + version;
        BaseTask task = pkgTaskPool.isTaskExist(taskID);
        if (task != null)
        {
            PackageTask deleteTask = (PackageTask) task;
            PackageTaskInfo info = (PackageTaskInfo) deleteTask.getTaskInfo();
            pkgTaskPool.getTaskList().remove(deleteTask);
            transferDAO.deletePkgTask(info.getTaskId());
            // The downloaded archive lives at Constants.PKG_DIR followed by the task id and
            // ".zip".
            File deleteFile = new File(Constants.PKG_DIR + taskID + ".zip");
            deleteFile.delete();
        }
    }

    /**
     * 删除文件任务
     * 
     * @param taskID
     */
    public void deleteFileTask(String taskID)
    {
        // Removes the task from the pool first, then deletes its DAO record.
        fileTaskpPool.removeFileTask(taskID);
        transferDAO.deleteFileTask(taskID);
    }

    /**
     * @see TransferManagerInterface#deleteClientApkTask(String)
     */
    @Override
    public void deleteClientApkTask(String version)
    {
        Log.info(TAG, "deleteClientApkTask(" + version + ")");
        // The DAO record and the apk under ROOTDIR are deleted even when no live task exists for
        // this version.
        ClientPkgTask task = clientPkgTaskPool.isTaskExist(version);
        if (task != null)
        {
            task.setExecuteFlag(false);
            clientPkgTaskPool.getTaskList().remove(task);
        }
        transferDAO.deleteClientPkgTask(version);
        File delFile = new File(com.lorretec.easymi.Constants.ROOTDIR + version + ".apk");
        if (delFile.exists())
        {
            delFile.delete();
        }
    }

    /**
     * @see TransferManagerInterface#getTaskState(String)
     */
    @Override
    public TaskState getTaskState(String taskID)
    {

        // The DAO's integer is used as an ordinal index into TaskState.
        return TaskState.values()[transferDAO.getTaskState(taskID)];
    }

    /**
     * @see TransferManagerInterface#getClientPkgSavePath(String)
     */
    @Override
    public String getClientPkgSavePath(String clientVersion)
    {
        // Builds the path from the external storage root, a "/", the version and ".apk".
        return Environment.getExternalStorageDirectory() + "/" + clientVersion + ".apk";
    }

    /**
     * @see TransferManagerInterface#getClientPkgProgress(String)
     */
    @Override
    public int getClientPkgProgress(String clientVersion)
    {

        return transferDAO.getClientPkgProgress(clientVersion);
    }

    /**
     * @see TransferManagerInterface#pauseFileTaskByAppID(String)
     */
    @Override
    public int pauseFileTaskByAppID(String appID)
    {
        Log.debug(TAG, "pauseFileTaskByAppID>" + appID);
        // Delegates to the pool and returns 0 regardless of how many tasks matched.
        fileTaskpPool.pauseFileTaskByAppID(appID);
        return 0;
    }

    /**
     * 暂停所有的文件上传下载任务
     */
    public void pauseAllFileTask()
    {
        fileTaskpPool.pauseAllFileTask();
    }

    /**
     * 获取文件任务完成片数
     * 
     * @param resourceId
     */
    public int[] getFileTaskFinishPart(String resourceId, String taskType)
    {
        return transferDAO.getFileTaskFinishPart(resourceId, taskType);
    }

    /**
     * 根据任务ID获取任务总大小
     * 
     * @param taskID
     */
    public long getFileTaskSize(String taskID)
    {
        return transferDAO.getFileTaskSize(taskID);
    }

    /**
     * 将所有服务器流校验标记成功的任务数据清除掉
     */
    private void deleteAllServerEndFlagTask()
    {
        Log.info(TAG, "deleteAllServerEndFlagTask()");
        // Deletes the DAO record for each id returned.
        List<String> idList = transferDAO.getAllServerEndflagTask();
        for (String id : idList)
        {
            transferDAO.deleteFileTask(id);
        }
    }

    /**
     * @param appId
     * @param resId
     * @param localPath
     * @param isCareNetState
     */
    public int downloadAppRes(String appId, String resId, String localPath, boolean isCareNetState)
    {
        // Delegated to TransferPrivateHelper, as are the two uploadAppRes overloads below.
        return TransferPrivateHelper.downloadAppRes(appId, resId, localPath, isCareNetState);
    }

    public int uploadAppRes(String appId, String resId, String localPath, boolean isCareNetState, StringHolder ret)
    {
        return TransferPrivateHelper.uploadAppRes(appId, resId, localPath, isCareNetState, ret);
    }
    
    public int uploadAppRes(String appId, String resId, String localPath, boolean isCareNetState, StringHolder ret , boolean careContextSwitch)
    {
        return TransferPrivateHelper.uploadAppRes(appId, resId, localPath, isCareNetState, ret, careContextSwitch);
    }

    /**
     * 申请传送任务锁，如返回为null说明不需要申请锁
     * 
     * @param resourceId
     */
    public Object requireTransferTaskLock(String resourceId)
    {
        synchronized (transferTaskLockMap)
        {
            // If notifyTransResult already stored a result for this id, returns null so the caller
            // can read the result at once without waiting. Otherwise a fresh lock is registered,
            // replacing any earlier lock for the same id.
            if (transferTaskServerResultMap.get(resourceId) != null) return null;

            Object lock = new Object();
            transferTaskLockMap.put(resourceId, lock);
            return lock;
        }
    }

    /**
     * 通知传输结果
     * 
     * @param result
     */
    public void notifyTransResult(ResourceTransferResult6 result)
    {
        synchronized (transferTaskLockMap)
        {
            // The numeric resourceID is turned into a string so it matches the keys that
            // requireTransferTaskLock stores.
            String resourceId = String.valueOf(result.resourceID);
            Object lock = transferTaskLockMap.get(resourceId);
            if (lock != null)
            {
                // With a waiter registered, the lock is removed and the result is stored before
                // notifyAll, so the woken thread finds the result. Without a waiter, the result is
                // kept for a later requireTransferTaskLock, which will then return null.
                transferTaskLockMap.remove(resourceId);
                transferTaskServerResultMap.put(resourceId, result);

                synchronized (lock)
                {
                    lock.notifyAll();
                }
            }
            else
            {
                transferTaskServerResultMap.put(resourceId, result);
            }
        }
    }

    /**
     * 获取传送任务服务器返回的结果
     */
    public ResourceTransferResult6 getTransferTaskServerResult(String resourceId)
    {
        synchronized (transferTaskLockMap)
        {
            // Removes both entries for this id, so a second call returns null. It also returns
            // null when no result has arrived yet.
            transferTaskLockMap.remove(resourceId);
            return transferTaskServerResultMap.remove(resourceId);
        }
    }

    /**
     * 获取用户的传送包大小
     */
    public int getTransferPackageSize()
    {
        NetType netType = NetworkUtil.getCurrentNetType(context);
        // Returns 32000 when the current network type is ALL and 64000 for any other type.
        return ((netType == NetType.ALL) ? 32000
                : 64000);
    }

    @Override
    public void pauseDownloadAppRes(String taskId)
    {
        if (taskId == null) return;
        // Splits the combined id back into app id and resource id and pauses with no callback.
        String[] arrayString = splitTask(taskId);
        pauseDownloadAppRes(arrayString[0], arrayString[1], null);
    }

    @Override
    public void stopDownloadAppRes(String taskId)
    {
        if (taskId == null) return;
        // Same split as above, then a full stop with temp-file removal and no callback.
        String[] arrayString = splitTask(taskId);
        stopDownloadAppRes(arrayString[0], arrayString[1], null);
    }

    /**
     * 将任务ID拆分为应用ID和资源ID，资源ID中的下划线保留
     */
    private String[] splitTask(String taskId)
    {
        // Only the first underscore separates the app id. E.g. "app_res_1" splits to
        // ["app","res","1"], then temp[1] is rebuilt as "res_1"; callers read only the first two
        // slots. An id with no underscore yields one element, so callers indexing [1] would throw.
        String[] temp = taskId.split("_");
        if (temp.length > 2)
        {
            String resId = "";
            for (int i = 1; i <= temp.length - 1; i++)
            {
                resId = resId + temp[i] + "_";
            }
            temp[1] = resId.substring(0, resId.length() - 1);
        }
        return temp;
    }

    public FileTaskInfo getFileTaskInfo(String taskId)
    {
        // Reads the stored record from the DAO rather than from the live pool.
        return transferDAO.getFileTaskInfo(taskId);
    }

    public static int checkIsCanNotDownloadErrorCode(int error)
    {
        // The four codes 501, 505, 512 and 102 are all returned as -210; any other code is
        // returned unchanged.
        if (error == 501 || error == 505 || error == 512
                || error == 102)
        {
            error = -210;
        }

        return error;
    }
}
