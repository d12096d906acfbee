/*
 * Runs one file transfer against a remote resource-transfer service over Ice, downloading into a
 * temp file or uploading from a local file in chunks of PACKAGE_SIZE bytes. doTask first gets a
 * server resource ID when the task has none; for downloads it also waits on a TransferManager lock
 * for the server's result. It then loops, reading the user action from TransferDAO, checking login
 * and connection state, and moving one chunk per pass while persisting finish_part so a later run
 * can resume. Every outcome goes through doDeleteTask, doDeleteTaskWhenError, doDeleteTaskWhenStop
 * or onNetError, which fire the optional callback and then either drop the task from the DB and
 * pool or keep it with a status. A DeleteServerRecodeTask thread then commits or cancels the
 * server-side record, and for uploads it also delivers the final result.
 */
package com.lorretec.easymi.engine.modal.transfer.task;

import Ice.ConnectionLostException;
import Ice.TimeoutException;

import KK.CreateResDownTask6ResponseHolder;
import KK.CreateResDownTaskRequest;
import KK.CreateResUpTask6Request;
import KK.CreateResUpTask6ResponseHolder;
import KK.DownRes6Request;
import KK.DownRes6ResponseHolder;
import KK.EEndType;
import KK.EFileType;
import KK.EndResDownTask6ResponseHolder;
import KK.EndResDownTaskRequest;
import KK.EndResUpTask6ResponseHolder;
import KK.EndResUpTaskRequest;
import KK.KKException;
import KK.ResourceTransferPrx;
import KK.ResourceTransferResult6;
import KK.UpRes6Request;
import KK.UpRes6ResponseHolder;

import android.text.TextUtils;

import com.lorretec.common.config.Config;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo.ExecuteTaskType;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo.TaskExecResult;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo.TranferUserAction;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.taskpool.FileTaskPool;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class FileTask extends BaseTask {

    public static final String TAG="Engine.FileTask";
    /**
     * Default only: doTask overwrites it from the task info. IMMIDIATE makes connection loss
     * delete the task instead of pausing it, and IMPORTANT makes finish and error keep the DB row
     * instead of deleting it.
     */
    private ExecuteTaskType execTaskfType = ExecuteTaskType.STANDARD; //当前执行的任务类型
    /**
     * Gates every callback invocation together with the null check on callBack. volatile makes a
     * change from another thread visible to the transfer loop.
     */
    private volatile boolean callbackFlag = true;
    /**
     * Set in doTask. For downloads it is "temp_" plus the file name in the save directory, and for
     * uploads it is the source file itself. Cleanup calls use it on error.
     */
    private String temp_save_path = "";
    /**
     * Cached in doTask from the task info. The DAO status updates and the upload-commit path in
     * DeleteServerRecodeTask read this field rather than the info object.
     */
    private String taskId = "";

    /**
     * doTask replaces this value with fTaskInfo.getFileTaskType() when it starts, so a value set
     * here only matters for calls made before doTask runs.
     */
    public void setTaskType(ExecuteTaskType type) {
        this.execTaskfType = type;
    }

    /**
     * Copies the pool, info and callback into the inherited fields and takes the task type (0
     * download, 1 upload in doTask) from the info. It also grabs the communicator and DAO
     * singletons that every later step uses.
     */
    public FileTask(FileTaskPool taskPool, FileTaskInfo taskInfo, TransferCallBack callBack) {
        this.taskPool = taskPool;
        this.taskInfo = taskInfo;
        this.callBack = callBack;
        this.taskType = taskInfo.getTaskType();
        communicatorManager= CommunicatorManager.getInstance();
        transferDAO = TransferDAO.getInstance();
    }

    /**
     * With a null callback, every callBack call in this class is skipped by its null check, but DB
     * and pool updates still happen.
     */
    public FileTask(FileTaskPool taskPool, FileTaskInfo taskInfo) {
        this(taskPool,taskInfo, null);
    }

    /**
     * 设置回调
     *
     * @param isCallBack
     */
    public void setCallbackFlag(boolean isCallBack) {
        this.callbackFlag = isCallBack;
    }

    /**
     * Runs synchronously on the calling thread and may block for minutes: up to 180 s waiting for
     * the server download result, plus one remote call per chunk. It returns early on pause, stop,
     * error or lost connection. Each exit path closes raf and leaves the task in a status that a
     * later doTask call reads back.
     */
    @Override
    public void doTask() {
        super.doTask();
        // A positive config value replaces the inherited PACKAGE_SIZE. The default -1, and any
        // zero or negative value, keep the current size. The value is used as a byte count in the
        // chunk arithmetic below.
        int PACKET_SIZE_MB = Config.getInstance().getMoudle("Engine").getIntItem("transfer.filePackageSize", -1);
        if(PACKET_SIZE_MB > 0)
            PACKAGE_SIZE = PACKET_SIZE_MB;
        executeFlag = true;
        FileTaskInfo fTaskInfo = (FileTaskInfo) taskInfo;
        Log.info(TAG, "doTask() packSize>>" + PACKAGE_SIZE);
        // 获取当前任务类型
        execTaskfType = fTaskInfo.getFileTaskType();
        taskId = fTaskInfo.getTaskId();

        //如果这个文件服务器端已经提交过的话，则不再执行
        if(transferDAO.getFileTaskServerEndflag(taskId)==1){
            return ;
        }else {
            // Splits the save path at its last '/': "/dir/sub/name.bin" gives fileName "name.bin"
            // and temp_save_path "/dir/sub/temp_name.bin". With no '/', lastIndexOf returns -1 and
            // both pieces come from the whole string, giving "temp_name.bin".
            String fileName = fTaskInfo.getSave_path().substring(fTaskInfo.getSave_path().lastIndexOf("/") + 1);
            temp_save_path = fTaskInfo.getSave_path().substring(0, fTaskInfo.getSave_path().lastIndexOf("/") + 1) + "temp_" + fileName;
        }
        Log.info(TAG, "doTask()temp_save_path>>" + temp_save_path);

        // Extra data attached to every failure description; errorDesc from the server is added
        // later when present.
        Map extraMap = new HashMap();
        extraMap.put("uri", fTaskInfo.getUrl());
        String extrasStr = getExtrasStr(extraMap);

        RandomAccessFile raf = null;

        // Download: the parent directory is created, then the temp file is opened "rw". That mode
        // creates the file if absent and keeps existing bytes, so a resumed task can keep writing
        // at finish_part.
        if (fTaskInfo.getTaskType() == 0) {
            Log.debug(TAG, "create randomAcesseFile");
            // Takes everything before the last '/' of the temp path, e.g. "/dir/sub" for
            // "/dir/sub/temp_name.bin".
            String parentDirStr = this.temp_save_path.substring(0,temp_save_path.lastIndexOf("/"));
            createDirs(parentDirStr);
            File tempFile = new File(temp_save_path);
            try {
                raf = new RandomAccessFile(tempFile, "rw");
            } catch (Exception e) {
                Log.debug(TAG, "create raf failed....");
                closeRaf(raf);// 进行释放
                doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -2, "create file failed." + extrasStr);
                return;
            }
        } else if (fTaskInfo.getTaskType() == 1) {
            try {
                temp_save_path = fTaskInfo.getSave_path();
                File upLoadFile = new File(temp_save_path);
                if (fTaskInfo.getSize() != upLoadFile.length()) {
                    Log.debug(TAG, "the length of the upload file has changed , task will be delete !");
                    doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -4, "content of download url has changed." + extrasStr);
                    return;
                }
                raf = new RandomAccessFile(upLoadFile, "r");
            } catch (Exception e) {
                Log.error(TAG, "read content from File failed..", e);
                closeRaf(raf);
            }
        }

        // Fetched before the resource request. When it is missing, an IMMIDIATE task is failed
        // with -9 and its temp file deleted, while other task types are only paused through
        // onNetError.
        ResourceTransferPrx prx = (ResourceTransferPrx) communicatorManager.
                getDataIceProxy("KK.ResourceTransfer.ID");
        if (prx == null) {
            Log.debug(TAG, "ice proxy is null, the task will be paused");
            closeRaf(raf);
            if (execTaskfType == ExecuteTaskType.IMMIDIATE) {
                doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -9, "ice server error." + extrasStr);
                doDeleteCurrentFile(temp_save_path);
            } else {
                onNetError(callBack, fTaskInfo.getTaskId(), "");
            }
            return;
        }
        // A resumed task that already stored a resourceId skips this whole block and goes straight
        // to the chunk loop.
        if (fTaskInfo.getResourceId().equals("")) {// 资源还未申请到
            try {
                // 请求申请资源
                if (fTaskInfo.getTaskType() == 0) {
                    CreateResDownTaskRequest req = new CreateResDownTaskRequest();
                    CreateResDownTask6ResponseHolder holder = new CreateResDownTask6ResponseHolder();
                    req.appID = Integer.parseInt(fTaskInfo.getAppId());
                    req.uri = fTaskInfo.getUrl();
                    req.deviceID = DeviceManager.getInstance().getDeviceID();
                    req.userID = UserManager.getInstance().getCurrUserID();
                    req.userVoucher = UserManager.getInstance().getUserVoucher();
                    Map<String,String> reqCtx = new HashMap<>();
                    String cookieStr = fTaskInfo.getCookie();
                    if(!TextUtils.isEmpty(cookieStr))
                        reqCtx.put("Cookie",cookieStr);
                    if(!TextUtils.isEmpty(fTaskInfo.getUa()))
                        reqCtx.put("UA",fTaskInfo.getUa());
                    //创建任务
                    prx.createResDownTask6(req,holder,reqCtx);
                    // Any non-zero retCode fails the task with that code as the error code. A
                    // server errorDesc, if present, is appended to the JSON extras.
                    if (holder.value.retCode != 0) {
                        closeRaf(raf);
                        if (holder.value.ext != null && holder.value.ext.containsKey("errorDesc")) {
                            extraMap.put("errorDesc", holder.value.ext.get("errorDesc"));
                            extrasStr = getExtrasStr(extraMap);
                        }
                        doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), holder.value.retCode, "ice server error." + extrasStr);// 任务失败进行回调
                        doDeleteCurrentFile(temp_save_path);
                        return;
                    }
                    /************************** 此处通知服务器端下载任务,阻止式调用等待 ***********************/
                    String resourceIdStr = String.valueOf(holder.value.resourceID);
                    Object lock = TransferManager.getInstance().requireTransferTaskLock(resourceIdStr);
                    if (lock != null) {
                        synchronized (lock) {
                            try {
                                lock.wait(180 * 1000);
                            } catch (InterruptedException e) {
                                Log.error(TAG, "", e);
                            }
                        }
                    }
                    // 如果到这里，代表服务器端下载结束或等待超时
                    ResourceTransferResult6 result = TransferManager.getInstance().getTransferTaskServerResult(resourceIdStr);
                    if (result == null) {// 超时错误
                        closeRaf(raf);
                        doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -201, "SERVER_RESULT_TIMEOUT." + extrasStr);
                        doDeleteCurrentFile(temp_save_path);
                        return;
                    }
                    if (result.result != 0) {// 服务器端存储出错
                        closeRaf(raf);
                        doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), TransferManager.checkIsCanNotDownloadErrorCode(result.result), "ice server error." + extrasStr);
                        doDeleteCurrentFile(temp_save_path);
                        return;
                    }
                    long totalBytes = result.totalBytes;
                    if (totalBytes == 0) {// 下载的内容为空
                        closeRaf(raf);
                        doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -202, "DOWNLOAD_TARGET_IS_EMPTY." + extrasStr);
                        doDeleteCurrentFile(temp_save_path);
                        return;
                    }
                    /********************************************************************************/
                    transferDAO.updateTaskResult(taskId, TaskExecResult.UNSTART.ordinal());
                    fTaskInfo.setResourceId(resourceIdStr);
                    fTaskInfo.setSize(totalBytes);
                    transferDAO.updateFileTaskSizeAndResourceId(fTaskInfo.getTaskId(), totalBytes, resourceIdStr);
                } else if (fTaskInfo.getTaskType() == 1) {
                    // Upload resource: the server is told the local size as totalBytes and a Temp
                    // save type. The task's context map is forwarded as the Ice context.
                    CreateResUpTask6Request req = new CreateResUpTask6Request();
                    CreateResUpTask6ResponseHolder holder = new CreateResUpTask6ResponseHolder();
                    req.appID = Integer.parseInt(fTaskInfo.getAppId());
                    req.totalBytes = fTaskInfo.getSize();
                    req.deviceID = DeviceManager.getInstance().getDeviceID();
                    req.userID = UserManager.getInstance().getCurrUserID();
                    req.userVoucher = UserManager.getInstance().getUserVoucher();
                    req.fileSaveType = EFileType.Temp;
                    Log.debug( TAG,"upload ctx >> "+fTaskInfo.getContextMap().toString());
                    prx.createResUpTask6(req, holder,fTaskInfo.getContextMap());
                    if (holder.value.retCode != 0) {
                        Log.debug(TAG, "update task get resID retcode is not 0 , the value is " + holder.value.retCode);
                        closeRaf(raf);
                        if (holder.value.ext != null && holder.value.ext.containsKey("errorDesc")) {
                            extraMap.put("errorDesc", holder.value.ext.get("errorDesc"));
                            extrasStr = getExtrasStr(extraMap);
                        }
                        doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), holder.value.retCode, "ice server error." + extrasStr);// 任务失败进行回调
                        doDeleteCurrentFile(temp_save_path);
                        return;
                    }
                    transferDAO.updateTaskResult(taskId, TaskExecResult.UNSTART.ordinal());
                    String resourceIdStr = String.valueOf(holder.value.resourceID);
                    fTaskInfo.setResourceId(resourceIdStr);
                    transferDAO.updateFileTaskSizeAndResourceId(fTaskInfo.getTaskId(), fTaskInfo.getSize(), resourceIdStr);
                } else {// 未知的任务类型
                    closeRaf(raf);
                    doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -2, "TaskType Error." + extrasStr);
                    doDeleteCurrentFile(temp_save_path);
                    return;
                }
            } catch (KKException e) {
                if (CommunicatorManager.getInstance().getDataConnectState() == ConnState.UN_CONNECT) {//链接已断开
                    Log.debug(TAG, "easyMi Exception <<pause>> the task ~");
                    executeFlag = false;//暂停任务
                    closeRaf(raf);
                    transferDAO.updateTaskResult(taskId, TaskExecResult.FAILED.ordinal());// 更新任务状态
                    return;
                } else if (CommunicatorManager.getInstance().getDataConnectState() == ConnState.CONNECT) {// 有网络链接
                    Log.debug(TAG, "easyMi Exception <<delete>> the task ~");
                    closeRaf(raf);
                    doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -3, e.getMessage() + extrasStr);
                    doDeleteCurrentFile(temp_save_path);
                    DeleteServerRecodeTask serverTask = new DeleteServerRecodeTask(fTaskInfo, false);
                    serverTask.start();
                    return;
                }
            } catch (Exception e) {
                Log.error(TAG, "Other error occured when get resourceID");
                closeRaf(raf);
                doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -9, "other exception occured when get resourceID" + extrasStr);
                doDeleteCurrentFile(temp_save_path);
                if(e instanceof TimeoutException ||e instanceof ConnectionLostException)
                    CommunicatorManager.getInstance().notifyCommToServerFailed();//通知通信管理器，IM通道连接失效
                return;
            }
        }
        Log.debug(TAG, "the task already has a resourceID !");
        // The Wi-Fi check runs only while logged in online with the command channel connected. A
        // task started on "WIFI" that cares about network state fails with -5 once the current
        // type differs; its temp file is left in place.
        if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN && CommunicatorManager.getInstance().getCmdConnectState() == ConnState.CONNECT) {
            String startState = fTaskInfo.getStartNetState();
            String newState = NetworkUtil.getCurrentNetType(context).name();
            boolean careNet = fTaskInfo.isCareNetState();
            if ("WIFI".equals(startState) && !"WIFI".equals(newState) && careNet) {// 网络已不是WIFI
                doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -5, "net state change!" + extrasStr);
                return;
            }
        }
        // Each pass handles at most one chunk. The user action is re-read from the DB every time,
        // so a pause or stop recorded elsewhere takes effect between chunks.
        while (executeFlag) {
            // 暂停或停止的判断
            FileTaskInfo.TranferUserAction action = transferDAO.getUserAction(fTaskInfo.getTaskId());
            if (action == TranferUserAction.PAUSE) {// 如果是暂停事件
                Log.debug(TAG, "user action Pause!");
                transferDAO.updateTaskResult(taskId, TaskExecResult.PAUSED.ordinal());
                if (callbackFlag && callBack != null) {
                    callBack.onPause(fTaskInfo.getTaskId());
                }
                closeRaf(raf);
                executeFlag = false;
                return;// 终止任务执行
            } else if (action == TranferUserAction.STOP) {// 如果是停止,删除该任务
                Log.debug(TAG, "user action STOP!");
                closeRaf(raf);
                // Stop deletes the DB row and pool entry and the local temp file, then cancels the
                // server record on a background thread.
                doDeleteTaskWhenStop(callBack, fTaskInfo.getTaskId());
                doDeleteCurrentFile(temp_save_path);
                DeleteServerRecodeTask serverTask = new DeleteServerRecodeTask(fTaskInfo, false);
                serverTask.start();
                setExecuteFlag(false);
                return;
            }

            // 结束后进行的操作,如果同等,也代表没有东西再传了
            if (fTaskInfo.getSize() > 0 && fTaskInfo.getFinish_part() >= fTaskInfo.getSize()) {
                transferDAO.updateFileTaskFinishPart(taskId, fTaskInfo.getSize());
                closeRaf(raf);
                doDeleteTask(callBack, fTaskInfo.getTaskId(), temp_save_path);
                DeleteServerRecodeTask reportTask = new DeleteServerRecodeTask(fTaskInfo, true);
                reportTask.start();
                break;
            }

            // Rechecked every pass, because login or the command channel can drop between chunks.
            if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
                    || CommunicatorManager.getInstance().getCmdConnectState() != ConnState.CONNECT) {// 用户处于未登录或未主动登录的状态,断网状态
                closeRaf(raf);
                if (execTaskfType == ExecuteTaskType.IMMIDIATE) {
                    doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -1, "no connection!" + extrasStr);
                    doDeleteCurrentFile(temp_save_path);
                } else {
                    onNetError(callBack, fTaskInfo.getTaskId(), "");
                }

                return;
            }

            try {
                // Fetched again every pass, because the earlier proxy can go stale after a
                // reconnect.
                prx = (ResourceTransferPrx) communicatorManager.
                        getDataIceProxy("KK.ResourceTransfer.ID");
                if (prx == null) {
                    closeRaf(raf);
                    onNetError(callBack, fTaskInfo.getTaskId(), "");
                    return;
                }
                if (fTaskInfo.getTaskType() == 0) {
                    DownRes6Request downResreq = new DownRes6Request();
                    DownRes6ResponseHolder holder = new DownRes6ResponseHolder();
                    downResreq.appID = Integer.parseInt(fTaskInfo.getAppId());
                    downResreq.deviceID = DeviceManager.getInstance().getDeviceID();
                    downResreq.userID = UserManager.getInstance().getCurrUserID();
                    downResreq.userVoucher = UserManager.getInstance().getUserVoucher();
                    downResreq.resourceID = Integer.parseInt(fTaskInfo.getResourceId());
                    // With PACKAGE_SIZE 1000 and finish_part 0, the request is 0..1001. If the
                    // server answers endBytes 1001, the next request is 1002..2002. finish_part
                    // holds the last byte index written, not a count.
                    downResreq.startBytes = fTaskInfo.getFinish_part() == 0 ? 0 : (fTaskInfo.getFinish_part() + 1);
                    downResreq.endBytes = fTaskInfo.getFinish_part() + 1 + PACKAGE_SIZE;
                    Log.debug(TAG, "request start>" + downResreq.startBytes);
                    Log.debug(TAG, "request end>" + downResreq.endBytes);
                    Log.debug(TAG, "resourceID>" + downResreq.resourceID);
                    prx.downRes6(downResreq, holder);
                    if (holder.value.retCode == 0) {
                        long endBytes_annouc = holder.value.endBytes;
                        Log.debug(TAG, "resopnec endBytes>" + endBytes_annouc);
                        // The seek offset uses the same rule as startBytes, so the returned
                        // content lands at the offset that was requested.
                        long seek_size = fTaskInfo.getFinish_part() == 0 ? 0 : (fTaskInfo.getFinish_part() + 1);
                        raf.seek(seek_size);
                        raf.write(holder.value.content);
                        // Progress is the server's endBytes over the total size, truncated to a
                        // whole percent: endBytes 1001 of 5000 gives 0.2002, reported as 20.
                        double finishPart = (double) (holder.value.endBytes) / fTaskInfo.getSize();
                        // 进度变化的回调
                        if (callbackFlag && callBack != null) {
                            Log.debug(TAG, "finish part>" + finishPart);
                            callBack.onProgress(fTaskInfo.getTaskId(), (int) (finishPart * 100));
                        }
                        transferDAO.updateTaskResult(taskId, TaskExecResult.EXECUTTING.ordinal());// 更新任务状态
                        // 任务完成
                        if (endBytes_annouc >= (fTaskInfo.getSize() - 1)) {
                            Log.debug(TAG, "finish !!");
                            closeRaf(raf);
                            File tempSaveFile = new File(temp_save_path);
                            File realSaveFile = new File(fTaskInfo.getSave_path());
                            tempSaveFile.renameTo(realSaveFile);
                            transferDAO.updateFileTaskFinishPart(taskId, fTaskInfo.getSize());
                            doDeleteTask(callBack, fTaskInfo.getTaskId(), fTaskInfo.getSave_path());
                            DeleteServerRecodeTask reportTask = new DeleteServerRecodeTask(fTaskInfo, true);
                            reportTask.start();
                            break;
                        }
                        // The DB row is updated along with the in-memory value so a restart
                        // resumes from this byte.
                        fTaskInfo.setFinish_part(endBytes_annouc);// 更新变量值
                        transferDAO.updateFileTaskFinishPart(fTaskInfo.getTaskId(), endBytes_annouc);// 进行数据库更新
                        continue;
                    }
                    // A non-zero code while data is connected fails the task, deletes the temp
                    // file and cancels the server record. While not connected, only a log is
                    // written and the loop tries again, where the state checks decide.
                    if (holder.value.retCode != 0 && CommunicatorManager.getInstance().getDataConnectState() == ConnState.CONNECT) {
                        Log.debug(TAG, "download retcode is not 0 ,the value is " + holder.value.retCode);
                        if (holder.value.ext != null && holder.value.ext.containsKey("errorDesc")) {
                            extraMap.put("errorDesc", holder.value.ext.get("errorDesc"));
                            extrasStr = getExtrasStr(extraMap);
                        }
                        doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), holder.value.retCode, "ice server error." + extrasStr);// 任务失败进行回调
                        doDeleteCurrentFile(temp_save_path);
                        DeleteServerRecodeTask reportTask = new DeleteServerRecodeTask(fTaskInfo, false);
                        closeRaf(raf);
                        reportTask.start();
                        return;
                    } else {
                        Log.debug("Plugin", "download else ====================================== code = " + holder.value.retCode);
                    }
                } else {
                    UpRes6Request upResReq = new UpRes6Request();
                    UpRes6ResponseHolder holder = new UpRes6ResponseHolder();
                    upResReq.appID = Integer.parseInt(fTaskInfo.getAppId());
                    upResReq.userID = UserManager.getInstance().getCurrUserID();
                    upResReq.deviceID = DeviceManager.getInstance().getDeviceID();
                    upResReq.userVoucher = UserManager.getInstance().getUserVoucher();
                    upResReq.resourceID = Integer.parseInt(fTaskInfo.getResourceId());
                    // This starting endBytes is replaced in each branch below. All three branches
                    // keep endBytes - startBytes + 1 equal to the length of temp.
                    upResReq.endBytes = fTaskInfo.getFinish_part() + PACKAGE_SIZE - 1;
                    // 第一次
                    byte[] temp;
                    // With finish_part 0, reading starts at offset 0 without a seek, since raf was
                    // just opened. A file of 300 bytes with PACKAGE_SIZE 1000 sends 0..299 as 300
                    // bytes, and a larger file sends 0..999 as 1000 bytes.
                    if (fTaskInfo.getFinish_part() == 0) {// 第一次开始上传,文件小于一个包或不小于一个包
                        upResReq.startBytes = 0;
                        if (fTaskInfo.getSize() < PACKAGE_SIZE) {
                            upResReq.endBytes = fTaskInfo.getSize() - 1;
                            temp = new byte[(int) fTaskInfo.getSize()];
                            raf.read(temp);
                        } else {
                            upResReq.endBytes = fTaskInfo.getFinish_part() + PACKAGE_SIZE - 1;
                            temp = new byte[PACKAGE_SIZE];
                            raf.read(temp);
                        }
                    } else {
                        // Later chunks start one past finish_part. With finish_part 999 and
                        // PACKAGE_SIZE 1000, the provisional end is 1998. For a 1500-byte file,
                        // 1998 >= 1499, so 1000..1499 is sent as 500 bytes. For a larger file,
                        // 1000..1999 is sent as 1000 bytes.
                        if (upResReq.endBytes >= raf.length() - 1) {
                            upResReq.startBytes = fTaskInfo.getFinish_part() + 1;
                            upResReq.endBytes = raf.length() - 1;
                            temp = new byte[(int) (raf.length() - upResReq.startBytes)];
                            raf.seek(upResReq.startBytes);
                            raf.read(temp);
                        } else {
                            upResReq.startBytes = fTaskInfo.getFinish_part() + 1;
                            upResReq.endBytes = fTaskInfo.getFinish_part() + PACKAGE_SIZE;
                            temp = new byte[PACKAGE_SIZE];
                            raf.seek(upResReq.startBytes);
                            raf.read(temp);// 读取一个包大小的字节
                        }
                    }
                    upResReq.content = temp;
                    Log.debug(TAG, "update request start>" + upResReq.startBytes);
                    Log.debug(TAG, "update request end>" + upResReq.endBytes);
                    Log.debug(TAG, "update resourceID>" + upResReq.resourceID);
                    Log.debug(TAG, temp.length + "");
                    Log.debug(TAG,"upload ctx >> "+fTaskInfo.getContextMap().toString());
                    prx.uploadRes6(upResReq, holder,fTaskInfo.getContextMap());//	调用上传文件的方法
                    if (holder.value.retCode == 0) {// 更新现在已经上传的字节数并写入数据库
                        // Upload progress uses the sent endBytes: 999 of 1500 gives 0.666,
                        // reported as 66.
                        double finishPart = (double) ((upResReq.endBytes)) / fTaskInfo.getSize();
                        // 进度变化的回调
                        if (callbackFlag && callBack != null) {
                            callBack.onProgress(fTaskInfo.getTaskId(), (int) (finishPart * 100));
                        }
                        transferDAO.updateTaskResult(taskId, TaskExecResult.EXECUTTING.ordinal());
                        // 任务完成
                        if (upResReq.endBytes >= (fTaskInfo.getSize() - 1)) {
                            raf.close();
                            transferDAO.updateFileTaskFinishPart(taskId, fTaskInfo.getSize());
                            transferDAO.updateTaskResult(taskId, TaskExecResult.FINISH.ordinal());
                            transferDAO.changeFileTaskServerEndFlag(taskId, 1);
                            DeleteServerRecodeTask reportTask = new DeleteServerRecodeTask(fTaskInfo, true);
                            reportTask.start();
                            break;
                        }
                        fTaskInfo.setFinish_part(upResReq.endBytes);// 更新变量值
                        transferDAO.updateFileTaskFinishPart(fTaskInfo.getTaskId(), upResReq.endBytes);// 进行数据库更新
                        continue;
                    }
                    // Unlike the download path, an upload failure leaves the source file on disk
                    // and does not call doDeleteCurrentFile.
                    if (holder.value.retCode != 0 && CommunicatorManager.getInstance().getDataConnectState() == ConnState.CONNECT) {
                        Log.debug(TAG, "upload retcode is not 0 ,the value is " + holder.value.retCode);
                        closeRaf(raf);
                        if (holder.value.ext != null && holder.value.ext.containsKey("errorDesc")) {
                            extraMap.put("errorDesc", holder.value.ext.get("errorDesc"));
                            extrasStr = getExtrasStr(extraMap);
                        }
                        doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), holder.value.retCode, "ice server error." + extrasStr);// 任务失败进行回调
                        DeleteServerRecodeTask reportTask = new DeleteServerRecodeTask(fTaskInfo, false);
                        reportTask.start();
                        return;
                    } else {
                        Log.debug("Plugin", "upload else ====================================== code = " + holder.value.retCode);
                    }
                }
            } catch (KKException e) {
                Log.error(TAG, "easyMI Exception ", e);
                if (CommunicatorManager.getInstance().getDataConnectState() == ConnState.UN_CONNECT) {//断网状态
                    Log.error(TAG, "Easymi Exception when data trans <<pause>> task ~");
                    closeRaf(raf);
                    if (execTaskfType == ExecuteTaskType.IMMIDIATE) {
                        doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -1, "no connection!" + extrasStr);
                        doDeleteCurrentFile(temp_save_path);
                    } else {
                        onNetError(callBack, fTaskInfo.getTaskId(), "");
                    }
                    return;
                } else if (CommunicatorManager.getInstance().getDataConnectState() == ConnState.CONNECT) {// 有网络链接
                    Log.error(TAG, "Easymi Exception when data trans <<delete>> task ~");
                    doDeleteTaskWhenError(callBack, fTaskInfo.getTaskId(), -3, e.getMessage() + extrasStr);
                    doDeleteCurrentFile(temp_save_path);
                    DeleteServerRecodeTask serverTask = new DeleteServerRecodeTask(fTaskInfo, false);
                    closeRaf(raf);
                    serverTask.start();
                    return;
                } else {

                    Log.error("Plugin", "transfer error else ======================================");
                }
            } catch (Exception e) {
                Log.error(TAG, "other exception when data trans", e);
                closeRaf(raf);
                if(e instanceof TimeoutException ||e instanceof ConnectionLostException)
                    CommunicatorManager.getInstance().notifyCommToServerFailed();//通知通信管理器，IM通道连接失效
                onNetError(callBack, fTaskInfo.getTaskId(), "");
            }// 使用prx发送数据
        }

    }

    @Override
    public void doDeleteTask(TransferCallBack callBack, String taskId,String data) {
        Log.info(TAG, "doDeleteTask()");
        if (callbackFlag && callBack != null) {
            callBack.onFinish(taskId,data);
        }
        // 当execTaskfType 为优先下载的任务时,断网情况下任务并没有完成,所以没有进行数据库删除的操作
        if (execTaskfType == ExecuteTaskType.IMPORTANT) {
            User.UserState userState = UserManager.getInstance().getUserState();
            if (userState == User.UserState.OFFLINE_LOGIN || userState == User.UserState.NO_USER ) {//未登录状态
                transferDAO.updateTaskResult(taskId, TaskExecResult.PAUSED.ordinal());// 保存更新数据库
            } else if (userState == User.UserState.ONLINE_LOGIN && CommunicatorManager.getInstance().getDataConnectState() == ConnState.CONNECT) {// 当前网络状态正常且用户为登陆状态
                transferDAO.updateTaskResult(taskId, TaskExecResult.FINISH.ordinal());// 保存更新数据库
            }
        } else {// 此处为完成回调,更新数据库
            transferDAO.deleteFileTask(taskId);
            taskPool.getTaskList().remove(this);// 当前任务移出任务列表
        }

    }

    @Override
    public void doDeleteTaskWhenError(TransferCallBack callBack, String taskId, int errorCode, String description) {
        Log.info(TAG, "doDeleteTaskWhenError errorCode >> " + errorCode + " errMSg >> " + description);
        if (callbackFlag && callBack != null) {
            callBack.onFailed(taskId, errorCode, description);
        }
        if (execTaskfType == ExecuteTaskType.IMPORTANT) {
            setExecuteFlag(false);
            transferDAO.updateTaskResult(taskId, TaskExecResult.FAILED.ordinal());// 保存更新数据库
        } else {
            transferDAO.deleteFileTask(taskId);
            taskPool.getTaskList().remove(this);// 当前任务移出任务列表
        }

    }

    /**
     * Reports onPause rather than a failure and marks the row FAILED. The DB row and pool entry
     * stay, unlike in the delete methods. The description argument is not used.
     */
    private void onNetError(TransferCallBack callBack, String taskId, String description) {
        Log.info(TAG, "onNetError ");
        if (callbackFlag && callBack != null) {
            callBack.onPause(taskId);// 网络断开不一定就会出错,所以使用暂停
        }
        setExecuteFlag(false);
        transferDAO.updateTaskResult(taskId, TaskExecResult.FAILED.ordinal());// 保存更新数据库

    }

    /**
     * Accepts null because several error paths reach it before raf was opened. Close errors are
     * swallowed so cleanup can continue.
     */
    private void closeRaf(RandomAccessFile raf) {
        if (raf != null) {
            try {
                raf.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Serializes the extras map to JSON and puts "\1" in front of it. Callers append the result
     * directly to a plain-text description, e.g. "ice server error." followed by the marker and
     * the JSON.
     */
    private String getExtrasStr(Map map) {
        String jsonStr = JSONParser.toJSONString(map);
        Log.debug(TAG, "extras >>" + jsonStr);
        return "\1" + jsonStr;
    }

    /**
     * 删除任务
     *
     * @param callBack
     * @param taskId
     */
    public void doDeleteTaskWhenStop(TransferCallBack callBack, String taskId) {
        Log.info(TAG, "doDeleteTask(" + taskId + ")");
        if (callbackFlag && callBack != null) {
            callBack.onStop(taskId);
        }
        transferDAO.deleteFileTask(taskId);
        taskPool.getTaskList().remove(this);// 当前任务移出任务列表
    }

    /**
     * The path must hold at least one segment, or the first nextToken throws
     * NoSuchElementException. mkdir is called on each growing prefix from the second segment on,
     * so nested parents are created in order.
     */
    private void createDirs(String path) {
        StringTokenizer tokenizer = new StringTokenizer(path, "/");
        String createPath = tokenizer.nextToken() + "/";

        while (tokenizer.hasMoreTokens()) {
            String dir = tokenizer.nextToken() + "/";
            createPath = createPath + dir;

            File file = new File(createPath);

            if (!file.exists()) {
                file.mkdir();
            }
        }
    }

    /**
     * Background thread that ends the server-side resource: Commit when isFinish, Cancel
     * otherwise. A null proxy waits 5 s and retries without limit. The loop exits only through
     * break or return, since flag stays true.
     */
    class DeleteServerRecodeTask extends Thread {
        boolean flag = true;
        /**
         * Shared by failed return codes and thrown exceptions. Both add to it, so a mix of the two
         * reaches the limit together.
         */
        int error_count = 0;
        FileTaskInfo info = null;
        boolean isFinish = true;

        public DeleteServerRecodeTask(FileTaskInfo info, boolean isFinish) {
            this.info = info;
            this.isFinish = isFinish;
        }

        @Override
        public void run() {
            Log.info(TAG, "DeleteServerRecodeTask.run(),thread is " + Thread.currentThread().getId());
            while (flag) {
                try {
                    ResourceTransferPrx prx = (ResourceTransferPrx) communicatorManager.getDataIceProxy("KK.ResourceTransfer.ID");
                    if (prx == null) {
                        Thread.sleep(5000);
                        continue;
                    }
                    Map extraMap = new HashMap();
                    extraMap.put("uri", info.getUrl());
                    String extrasStr = getExtrasStr(extraMap);

                    // Download end: success only logs. Failures retry with no delay. A failure
                    // seen with error_count 3, the fourth failed response if nothing threw,
                    // reports -3 through doDeleteTaskWhenError with any server errorDesc.
                    if (info.getTaskType() == 0) {
                        EndResDownTaskRequest req = new EndResDownTaskRequest();
                        EndResDownTask6ResponseHolder holder = new EndResDownTask6ResponseHolder();
                        if (isFinish) {
                            req.action = EEndType.Commit;
                        } else {
                            req.action = EEndType.Cancel;
                        }
                        req.appID = Integer.parseInt(info.getAppId());
                        req.resourceID = Integer.parseInt(info.getResourceId());
                        req.userID = UserManager.getInstance().getCurrUserID();
                        req.userVoucher = UserManager.getInstance().getUserVoucher();
                        req.deviceID = DeviceManager.getInstance().getDeviceID();
                        prx.endResDownTask6(req, holder);
                        if (holder.value.retCode == 0) {
                            Log.debug(TAG, "delete download resource from SCServer successed!");
                            Log.debug(TAG, "taskID is >>" + info.getTaskId());
                            break;
                        } else if (error_count > 2) {// 超过三次累计错误
                            if (holder.value.ext != null && holder.value.ext.containsKey("errorDesc")) {
                                extraMap.put("errorDesc", holder.value.ext.get("errorDesc"));
                                extrasStr = getExtrasStr(extraMap);
                            }
                            doDeleteTaskWhenError(callBack, info.getTaskId(), -3, "server tran failed!" + extrasStr);
                            break;
                        }
                        error_count++;

                    } else {
                        EndResUpTaskRequest req = new EndResUpTaskRequest();
                        EndResUpTask6ResponseHolder holder = new EndResUpTask6ResponseHolder();
                        if (isFinish) {
                            req.action = EEndType.Commit;
                        } else {
                            req.action = EEndType.Cancel;
                        }
                        req.appID = Integer.parseInt(info.getAppId());
                        req.deviceID = DeviceManager.getInstance().getDeviceID();
                        req.resourceID = Integer.parseInt(info.getResourceId());
                        req.userID = UserManager.getInstance().getCurrUserID();
                        req.userVoucher = UserManager.getInstance().getUserVoucher();
                        req.uri = info.getUrl();
                        Log.debug(TAG,"upload ctx >> "+info.getContextMap().toString());
                        prx.endResUpTask6(req, holder,info.getContextMap());
                        Log.debug(TAG, "fucking return code is >>" + holder.value.retCode);
                        // Upload commit: after success, wait up to 3 minutes on the resource lock
                        // for the server's result. A null result gives -201, a non-zero result is
                        // reported as its own error code, and zero calls doDeleteTask with the
                        // result's uri as the finish data.
                        if (holder.value.retCode == 0) {
                            Log.debug(TAG, "waiting for server tran result");
                            String resourceIdStr = String.valueOf(info.getResourceId());
                            Object lock = TransferManager.getInstance().requireTransferTaskLock(resourceIdStr);
                            if (lock != null) {
                                synchronized (lock) {
                                    try {
                                        lock.wait(3 * 60 * 1000);
                                    } catch (InterruptedException e) {
                                        Log.error(TAG, "", e);
                                    }
                                }
                            }
                            // 如果到这里，代表服务器端处理结束或等待超时
                            ResourceTransferResult6 result = TransferManager.getInstance().getTransferTaskServerResult(resourceIdStr);
                            if (result == null) {
                                doDeleteTaskWhenError(callBack, taskId, -201, "server tran failed!" + extrasStr);
                                break;
                            }
                            if (result.result != 0) {
                                doDeleteTaskWhenError(callBack, taskId, result.result, "server tran failed!" + extrasStr);
                                break;
                            } else {
                                doDeleteTask(callBack, taskId, result.uri);
                                break;
                            }
                        }

                        // Reached only after a non-zero retCode. On the fourth failed response,
                        // with error_count 3, the task fails with -3. Earlier failures sleep 3 s
                        // and resend the same request.
                        if (error_count > 2) {
                            if (holder.value.ext != null && holder.value.ext.containsKey("errorDesc")) {
                                extraMap.put("errorDesc", holder.value.ext.get("errorDesc"));
                                extrasStr = getExtrasStr(extraMap);
                            }
                            doDeleteTaskWhenError(callBack, info.getTaskId(), -3, "error when trans real data from SCService to target IP." + extrasStr);
                            Log.debug(TAG, "failed taskID is >>" + info.getTaskId());
                            break;
                        }
                        Thread.sleep(3000);// 延时后再发一次
                        error_count++;
                    }
                } catch (Exception e) {
                    // An exception seen after error_count has passed 3 ends the thread silently,
                    // with no callback. Otherwise it counts the failure and retries after 3 s.
                    if (error_count > 3) {
                        return;
                    }
                    error_count++;
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e1) {
                    }
                }
            }

        }
    }

}
