/*
 * Downloads one app package from the server in byte ranges over the Ice data proxy, writing each
 * chunk into a local file at its offset and looping until the file is complete, stopped or
 * interrupted. Each pass of doTask first checks the stored user action, the recorded progress, the
 * network, and the login and command connection state, then asks for the next range. Progress is
 * kept both in the task info and in TransferDAO, so a later run resumes from finish_part. The
 * doDeleteTask variants end a task for good by notifying the callback, dropping the stored row and
 * removing the task from the pool's list, while a plain return with executeFlag false leaves it in
 * place.
 */
package com.lorretec.easymi.engine.modal.transfer.task;

import Ice.ConnectionLostException;
import Ice.TimeoutException;

import KK.AppManagerPrx;
import KK.DownloadAppPackageRequest;
import KK.DownloadAppPackageResponseHolder;
import KK.KKException;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.Constants;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.PackageTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.taskpool.PkgTaskPool;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PackageTask extends BaseTask {
    public static final String TAG = "Engine.PackageTask";

    /**
     * The callback may be null; every callback use in this class is guarded, so a task without one
     * still downloads and updates the store.
     */
    public PackageTask(PkgTaskPool pool, PackageTaskInfo info, TransferCallBack back) {
        this.taskPool = pool;
        this.taskInfo = info;
        this.callBack = back;
        communicatorManager = CommunicatorManager.getInstance();
        transferDAO = TransferDAO.getInstance();
    }

    public PackageTask(PkgTaskPool pool, PackageTaskInfo info) {
        this(pool, info, null);
    }

    @Override
    public void doTask() {
        super.doTask();
        PackageTaskInfo taskInfo = (PackageTaskInfo) this.taskInfo;
        Log.info(TAG, "doTask() packSize>>" + PACKAGE_SIZE);
        executeFlag = true;
        // Task type 1 gives a .zip file and any other type an .apk, named after the task id inside
        // Constants.PKG_DIR.
        String fileSuffix = taskInfo.getTaskType() == 1 ? ".zip" : ".apk";
        String filePath = Constants.PKG_DIR + taskInfo.getTaskId() + fileSuffix;
        File targetFile = checkFile(filePath);
        RandomAccessFile raf = null;
        try {
            // If the file cannot be opened the task returns at once; raf is still null then, so
            // closeRaf does nothing.
            raf = new RandomAccessFile(targetFile, "rw");
        } catch (Exception e1) {
            closeRaf(raf);
            return;
        }
        while (executeFlag) {
            //检查用户行为 停止任务
            if (transferDAO.getPkgUserAction(taskInfo.getTaskId()) == FileTaskInfo.TranferUserAction.STOP) {
                closeRaf(raf);
                doDeleteTaskWhenStop(callBack, taskInfo.getTaskId(), filePath);
                doDeleteCurrentFile(filePath);
                return;
            }
            //检查下载文件长度
            if (taskInfo.getSize() > 0 && taskInfo.getFinish_part() >= taskInfo.getSize()) {
                closeRaf(raf);
                doDeleteTask(callBack, taskInfo.getTaskId(), filePath);
                return;
            }
            //检查网络类型
            if (NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.ALL && NetworkUtil.getCurrentNetType(context) != taskInfo.getNetType()) {
                closeRaf(raf);
                executeFlag = false;
                return;
            }
            // Without an online login or a connected command channel the task just stops and keeps
            // its stored progress.
            if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN || CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                /**用户没有登陆或不在线**/
                closeRaf(raf);
                executeFlag = false;
                return;
            }
            try {
                AppManagerPrx packagePrx = (AppManagerPrx) communicatorManager.getDataIceProxy("KK.AppManager.ID");
                if (packagePrx == null) {
                    closeRaf(raf);
                    executeFlag = false;
                    return;
                }
                DownloadAppPackageRequest request = new DownloadAppPackageRequest();
                DownloadAppPackageResponseHolder holder = new DownloadAppPackageResponseHolder();
                request.deviceID = DeviceManager.getInstance().getDeviceID();
                request.userID = UserManager.getInstance().getCurrUserID();
                request.userVoucher = UserManager.getInstance().getUserVoucher();
                // A version that is not a number throws NumberFormatException, which the general
                // catch below treats as a stop without deleting the task.
                request.pkgID = Integer.parseInt(taskInfo.getVersion());
                // finish_part 0 means nothing is written yet, so bytes 0 to 1 are requested.
                // Otherwise the range starts just after the last written byte, spans PACKAGE_SIZE
                // bytes and is capped at the last byte: with finish_part 999, a chunk size of 1000
                // and size 2500 the range is 1000 to 1999, and on the next pass 2000 to 2499.
                if (taskInfo.getFinish_part() == 0) {
                    request.startByte = 0;
                    request.endByte = 1;
                } else {
                    request.startByte = taskInfo.getFinish_part() + 1;
                    int currentEnd = request.startByte + PACKAGE_SIZE - 1;
                    request.endByte = currentEnd > taskInfo.getSize() - 1 ? (taskInfo.getSize() - 1) : currentEnd;
                }
                Log.debug(TAG, "request : start " + request.startByte);
                Log.debug(TAG, "request : end " + request.endByte);
                packagePrx.downloadAppPackage(request, holder);
                if (holder.value.retCode == 0) {
                    // The first successful response fixes the size: it is stored, kept in the task
                    // info and used to presize the file so chunks can be written at their offsets.
                    if (taskInfo.getSize() == 0/*apk 大小未知*/) {
                        transferDAO.updatePkgTaskSize(taskInfo.getTaskId(), holder.value.totalBytes);
                        taskInfo.setSize(holder.value.totalBytes);
                        raf.setLength(holder.value.totalBytes);
                    }
                    int endPart = holder.value.endBytes;
                    // The write offset mirrors the request start: 0 for the first chunk,
                    // finish_part + 1 afterwards.
                    raf.seek(taskInfo.getFinish_part() == 0 ? 0 : taskInfo.getFinish_part() + 1/*从已下载部分+1的字节开始*/);
                    raf.write(holder.value.packageContent);
                    // Progress is the last received byte over the size, cut to an int percent:
                    // endBytes 1249 of 2500 gives 0.4996, reported as 49.
                    float progress = (float) holder.value.endBytes / (float) taskInfo.getSize();
                    if (callBack != null) {
                        callBack.onProgress(taskInfo.getTaskId(), (int) (progress * 100));
                        Log.debug(TAG, "task onProgress");
                    }
                    Log.debug(TAG, "responce : endBytes>>" + (float) holder.value.endBytes);
                    // endBytes reaching size - 1 means the last byte has arrived, so the task is
                    // finished and removed before the file is closed.
                    if (endPart >= taskInfo.getSize() - 1) {//下载完成处理
                        doDeleteTask(callBack, taskInfo.getTaskId(), filePath);
                        closeRaf(raf);
                        return;
                    }
                    taskInfo.setFinish_part(holder.value.endBytes);
                    // If executeFlag was cleared meanwhile, finish_part still advances in memory
                    // but the stored value is not updated for this chunk.
                    if (executeFlag) {//数据库中更新长度
                        transferDAO.updatePkgTaskFinishPart(taskInfo.getTaskId(), endPart);
                    }
                    Log.debug(TAG, "callback>>" + callBack);
                } else {
                    Log.debug(TAG, "retCode is not 0....retCode is " + holder.value.retCode);
                    /**错误**/
                    closeRaf(raf);
                    // A non-zero retCode is final: the callback gets onFailed with that code, the
                    // task is removed and its partial file deleted.
                    doDeleteTaskWhenError(callBack, taskInfo.getTaskId(), holder.value.retCode, "ice server error.");
                    doDeleteCurrentFile(filePath);
                    return;
                }
            } catch (KKException e) {
                Log.error(TAG, "pkgTask : IceException");
                closeRaf(raf);
                //连接中断 ...
                if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                    executeFlag = false;
                    return;
                }
                if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                    doDeleteTaskWhenError(callBack, taskInfo.getTaskId(), -1, "Not connect to server.");
                    doDeleteCurrentFile(filePath);
                    return;
                }
            } catch (Exception e) {
                // Any other exception, including file IO errors, stops the task without deleting
                // it; Ice timeouts and lost connections are also reported to CommunicatorManager.
                Log.error(TAG, "pkgTask : OtherException");
                closeRaf(raf);
                executeFlag = false;
                if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
                    CommunicatorManager.getInstance().notifyCommToServerFailed();
                }
                return;
            }
        }
    }

    @Override
    public void doDeleteTask(TransferCallBack callBack, String taskId, String path) {
        Log.info(TAG, "doDeleteTask(" + taskId + "," + path + ")");
        if (callBack != null) {
            callBack.onFinish(taskId, path);
        }
        transferDAO.deletePkgTask(taskId);
        taskPool.getTaskList().remove(this);
    }

    /**
     * Same cleanup as doDeleteTask but reports onStop; the caller deletes the file.
     */
    public void doDeleteTaskWhenStop(TransferCallBack callBack, String taskId, String path) {
        Log.info(TAG, "doDeleteTask(" + taskId + "," + path + ")");
        if (callBack != null) {
            callBack.onStop(taskId);
        }
        transferDAO.deletePkgTask(taskId);
        taskPool.getTaskList().remove(this);
    }

    @Override
    public void doDeleteTaskWhenError(TransferCallBack callBack, String taskId, int errorCode, String errorMsg) {
        Log.info(TAG, "doDeleteTaskWhenError(" + taskId + "," + errorCode + ")");
        if (callBack != null) {
            callBack.onFailed(taskId, errorCode, errorMsg);
        }
        transferDAO.deletePkgTask(taskId);
        taskPool.getTaskList().remove(this);
    }

    /**关闭当前打开的文件**/
    private void closeRaf(RandomAccessFile raf) {
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException e) {
            }
        }
    }
}
