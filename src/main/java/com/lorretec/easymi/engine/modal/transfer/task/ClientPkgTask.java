/*
 * Downloads a new client installation package to external storage and reports progress, finish,
 * stop and failure to every registered callback. doTask chooses the route: a digest that is an
 * http or https URL is fetched by HTTP GET into a .tmp file, and anything else is pulled in byte
 * ranges over the Ice version-manager proxy and written in place. Both loops read the user action
 * from TransferDAO on every pass, so a STOP recorded elsewhere ends the download. Both also
 * persist progress as finish_part. On stop or error the task deletes its DAO record and removes
 * itself from the pool's task list.
 */
package com.lorretec.easymi.engine.modal.transfer.task;

import Ice.ConnectionLostException;
import Ice.TimeoutException;

import KK.DownloadPackageRequest;
import KK.DownloadPackageResponseHolder;
import KK.KKException;
import KK.VersionManagerPrx;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.ClientPkgTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.taskpool.ClientPkgTaskPool;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 客户端新版本安装包下载任务执行类
 */
public class ClientPkgTask extends BaseTask {

    public final static String TAG = "Engine.clientPkgTask";

    /**
     * Bound to the main looper so the SSL error toast is posted to the UI thread whatever thread
     * runs the download.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Every notification loop walks this list rather than the single callBack field; Vector gives
     * synchronized add and remove.
     */
    private Vector<TransferCallBack> callBackList = new Vector<TransferCallBack>();

    /**
     * A null callback is neither stored nor listed, and more can be attached later with
     * addCallBack. context is not set here, so setContext must be called before doTask because
     * BaseTask.doTask and the Ice path both read it.
     */
    public ClientPkgTask(ClientPkgTaskPool aTaskPool, ClientPkgTaskInfo aTaskInfo, TransferCallBack aCallBack) {
        this.taskPool = aTaskPool;
        this.taskInfo = aTaskInfo;
        if (aCallBack != null) {
            this.callBack = aCallBack;
            callBackList.add(aCallBack);
        }
        this.communicatorManager = CommunicatorManager.getInstance();
        transferDAO = TransferDAO.getInstance();
    }

    /**
     * Duplicates are not filtered, so a callback added twice receives every event twice, and each
     * removeCallBack call removes one occurrence.
     */
    public void addCallBack(TransferCallBack aCallBack) {
        callBackList.add(aCallBack);
    }

    public void removeCallBack(TransferCallBack aCallBack) {
        callBackList.remove(aCallBack);
    }

    /**
     * Streams the response into pkgPath + ".tmp" and copies it to pkgPath only at end of stream,
     * so an interrupted download never leaves a partial file under the final name. A non-200
     * status reports code -3 and any exception reports -2. In both cases, and on stop, the final
     * file is deleted.
     */
    private void doHttpDownload(String aDownLoadUrl, String pkgPath) {
        ClientPkgTaskInfo pkgTask = (ClientPkgTaskInfo) taskInfo;

        HttpResponse resp = null;
        InputStream inSt = null;
        FileOutputStream fileOut = null;
        try {
            HttpClient httpClient = HttpUtil.wrapHttpClient();
            Log.error(TAG, "reqUrl:" + aDownLoadUrl);
            HttpGet httpGet = new HttpGet(aDownLoadUrl);
            HttpParams params = httpGet.getParams();
            HttpClientParams.setRedirecting(params, true);
            HttpProtocolParams
                    .setUserAgent(
                            params,
                            "ekp-i-android-kk5 Mozilla/5.0 (Linux; U; Android 4.1.2; zh-cn; GT-I9300 Build/JZO54K) AppleWebKit/534.0 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.0");
            resp = httpClient.execute(httpGet);
            int statusCode = resp.getStatusLine().getStatusCode();
            Log.error(TAG, "statusCode:" + statusCode + ",statusText:" + resp.getStatusLine().getReasonPhrase());
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity entity = resp.getEntity();

                Header[] headers = resp.getAllHeaders();
                long length = 0;
                // Content-Length is read from the header list; when it is absent, length stays 0
                // and progress is simulated below.
                for (Header h : headers) {
                    Log.error(TAG, h.getName() + ":" + h.getValue());
                    if (h.getName().equals("Content-Length")) {
                        length = Long.parseLong(h.getValue());
                    }
                }

                inSt = new BufferedInputStream(entity.getContent(), 10 * 4096);
                FileUtil.checkAndCreateDirs(pkgPath); // 创建目录
                File preDownLoadFile = new File(pkgPath + ".tmp");
                // A leftover temp file from an earlier attempt is removed, so this route always
                // restarts from byte zero rather than resuming.
                Log.debug(TAG, "delete succ >> " + preDownLoadFile.delete());
                fileOut = new FileOutputStream(preDownLoadFile.getPath());

                // Progress is reset to 0 in memory, in the DAO and for listeners before the first
                // byte is read.
                pkgTask.setFinish_part(0);
                transferDAO.updateClientPkgTaskFinishPart(pkgTask.getTaskId(), 0);
                for (TransferCallBack call : callBackList) {
                    call.onProgress(pkgTask.getTaskId(), 0);
                }

                byte[] data = new byte[10 * 4096];
                int count = 0;
                int progress = 0;
                long downloaded = 0;
                long lastPubTime = 0;
                long nowTime = 0;
                // The DAO is queried once per buffer read of up to 40960 bytes, so a stop takes
                // effect within one buffer.
                while (transferDAO.getClientPkgUserAction(pkgTask.getTaskId()) != FileTaskInfo.TranferUserAction.STOP) {
                    count = inSt.read(data);
                    Log.debug(TAG, "read length = " + count);
                    // At end of stream the temp file is copied to the final path and then deleted,
                    // -2 is stored as finish_part to mark completion, and onFinish is sent. Unlike
                    // stop and error, the DAO record is kept.
                    if (count == -1) {
                        FileUtil.copyFile(pkgPath + ".tmp", pkgPath);
                        preDownLoadFile = new File(pkgPath + ".tmp");
                        Log.debug(TAG, "download finish delete >> " + preDownLoadFile.delete());
                        transferDAO.updateClientPkgTaskFinishPart(pkgTask.getTaskId(), -2);
                        doDeleteTask(callBack, pkgTask.getTaskId(), pkgPath);
                        return;
                    }
                    fileOut.write(data, 0, count);
                    fileOut.flush();
                    downloaded += count;
                    if (length > 0) {
                        // With a known length, progress is a real percentage: for example, 2048000
                        // of 8192000 bytes gives 25.
                        progress = (int) (downloaded * 100 / length);
                    } else {
                        // Without a length, progress rises by 10 at most once every 500 ms and
                        // wraps from 100 back to 10, so listeners see movement but not a real
                        // ratio.
                        nowTime = System.currentTimeMillis();
                        if ((nowTime - lastPubTime) > 500) {
                            progress += 10;
                            lastPubTime = nowTime;
                        }
                        if (progress >= 100)
                            progress = 10;
                    }

                    pkgTask.setFinish_part(progress);
                    transferDAO.updateClientPkgTaskFinishPart(pkgTask.getTaskId(), progress);
                    for (TransferCallBack call : callBackList) {
                        call.onProgress(pkgTask.getTaskId(), progress);
                    }
                }
                // 用户停止了下载
                doDeleteTaskWhenStop(pkgTask.getTaskId(), pkgPath);
                doDeleteCurrentFile(pkgPath);
            } else {
                doDeleteTaskWhenError(callBack, pkgTask.getTaskId(), -3, "http statuscode(" + statusCode + ").");
                doDeleteCurrentFile(pkgPath);
            }

        } catch (Exception e) {
            // SSL failures also show a toast; every exception is then reported as error -2 with
            // the exception message.
            if (e instanceof SSLException) {
                mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        Context context = EasyMIApplication.getInstance().getApplicationContext();
                        CustemToast.showToast(context, context.getString(R.string.m01_str_common_not_conn_ssl_error));

                    }
                });
            }
            Log.error(TAG, "", e);
            doDeleteTaskWhenError(callBack, pkgTask.getTaskId(), -2, e.getMessage());
            doDeleteCurrentFile(pkgPath);
        } finally {
            IOUtil.closeInputStream(inSt);
            IOUtil.closeOutputStream(fileOut);
        }

    }

    /**
     * Calls super.doTask first so PACKAGE_SIZE matches the network. Both routes target <external
     * storage>/<version>.apk. ClientUpdateModule must already hold a new version, because its
     * digest decides the route.
     */
    public void doTask() {
        super.doTask();

        ClientPkgTaskInfo taskInfo = (ClientPkgTaskInfo) this.taskInfo;
        String fileName = taskInfo.getVersion() + ".apk";
        String pkgFile = Environment.getExternalStorageDirectory() + "/" + fileName;

        ClientVersion clientVersion = ClientUpdateModule.getInstance().getNewVersion();
        if (clientVersion.digest.toLowerCase().startsWith("http://") || clientVersion.digest.toLowerCase().startsWith("https://")) {
            doHttpDownload(clientVersion.digest, pkgFile);
        } else {
            // On the Ice route executeFlag is the loop condition; clearing it from outside ends
            // the loop after the current chunk, as do the checks below.
            executeFlag = true;
            File file = new File(pkgFile);

            RandomAccessFile raf = null;
            try {
                // Opening in rw mode creates the file if absent and keeps existing bytes, so
                // writes at the stored finish_part fill in the rest.
                raf = new RandomAccessFile(file, "rw");
            } catch (Exception e1) {
                closeRaf(raf);
                return;
            }
            VersionManagerPrx prx = (VersionManagerPrx) communicatorManager.getCmdIceProxy("KK.VersionManager.ID");
            if (prx == null) {
                closeRaf(raf);
                executeFlag = false;
                return;
            }
            while (executeFlag) {
                if (transferDAO.getClientPkgUserAction(taskInfo.getTaskId()) == FileTaskInfo.TranferUserAction.STOP) {
                    closeRaf(raf);
                    doDeleteTaskWhenStop(taskInfo.getTaskId(), pkgFile);
                    doDeleteCurrentFile(pkgFile);
                    return;
                }

                // When the size is known and finish_part has reached it, the file is already
                // complete, so onFinish is sent without a request.
                if (taskInfo.getSize() > 0 && taskInfo.getFinish_part() >= (taskInfo.getSize())) {
                    closeRaf(raf);
                    doDeleteTask(callBack, taskInfo.getTaskId(), pkgFile);
                    break;
                }

                // Losing login or network pauses rather than fails: the flag drops, and the DAO
                // record and file stay for a later run.
                if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
                        || NetworkUtil.getConnectedNetWork(context) == null) {
                    closeRaf(raf);
                    executeFlag = false;
                    break;
                }

                try {
                    DownloadPackageRequest request = new DownloadPackageRequest();
                    DownloadPackageResponseHolder responseHolder = new DownloadPackageResponseHolder();

                    // The version string must be numeric; otherwise parseInt throws and the
                    // generic handler below ends the loop.
                    request.packageID = Integer.parseInt(taskInfo.getVersion());

                    // finish_part holds the last byte received, hence the +1. With PACKAGE_SIZE
                    // 640000, the first request asks for 0 to 640001. If the reply's endBytes is
                    // 640001, the next request asks for 640002 to 1280002.
                    request.startByte = taskInfo.getFinish_part() == 0 ? 0 : taskInfo.getFinish_part() + 1;
                    request.endByte = taskInfo.getFinish_part() + 1 + PACKAGE_SIZE;
                    prx.downloadPackage(request, responseHolder);
                    if (responseHolder.value.retCode == 0) {
                        // The total size arrives with the first successful reply; it is stored,
                        // and the file is pre-sized to it so later seeks land inside the file.
                        if (taskInfo.getSize() == 0) {
                            transferDAO.updateClientPkgTaskSize(taskInfo.getTaskId(), responseHolder.value.totalBytes);
                            taskInfo.setSize(responseHolder.value.totalBytes);
                            /* 分配空间，设置文件长度 */
                            raf.setLength(responseHolder.value.totalBytes);
                        }

                        int endbyte = responseHolder.value.endBytes;
                        /* 写入到指定位置 */
                        raf.seek(taskInfo.getFinish_part() == 0 ? 0 : taskInfo.getFinish_part() + 1);
                        raf.write(responseHolder.value.packageContent);

                        int finishPart = 0;

                        // Progress is endBytes over the total: for example, 1280002 of 5120000
                        // reports 25 percent.
                        float received = responseHolder.value.endBytes;
                        float progress = received / taskInfo.getSize();

                        for (TransferCallBack call : callBackList) {
                            call.onProgress(taskInfo.getTaskId(), (int) (progress * 100));
                        }

                        Log.debug(TAG, "responce : endBytes>>" + received);

                        // endBytes at the last index (size - 1) or beyond marks completion. -2 is
                        // then written as finish_part, the same finished marker the HTTP route
                        // uses.
                        if (endbyte >= taskInfo.getSize() - 1) { // 如果是传输完成了
                            finishPart = -2;
                            transferDAO.updateClientPkgTaskFinishPart(taskInfo.getTaskId(), finishPart);

                            doDeleteTask(callBack, taskInfo.getTaskId(), pkgFile);
                            closeRaf(raf);
                            break;
                        } else {
                            finishPart = responseHolder.value.endBytes;
                            taskInfo.setFinish_part(finishPart);

                            // The stored finish_part is updated only while the task is still
                            // flagged as running.
                            if (executeFlag) {
                                transferDAO.updateClientPkgTaskFinishPart(taskInfo.getTaskId(), finishPart);
                            }
                        }
                        Log.debug(TAG, "callback>>" + callBack);
                    } else {
                        // A non-zero retCode is a hard failure: the code goes to onFailed, the
                        // record is removed and the file is deleted.
                        Log.debug(TAG, "retCode is not 0....retCode is " + responseHolder.value.retCode);
                        closeRaf(raf);
                        doDeleteTaskWhenError(callBack, taskInfo.getTaskId(), responseHolder.value.retCode,
                                "ice server error.");
                        doDeleteCurrentFile(pkgFile);
                        break;
                    }
                } catch (KKException ex) {
                    Log.error(TAG, "pkgTask : IceException");
                    // With the data connection down, this pauses like a lost network. With it
                    // connected, the task fails with -1. In any other state the flag stays set and
                    // the loop retries the same range.
                    if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                        closeRaf(raf);
                        executeFlag = false;
                        break;
                    } else if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                        closeRaf(raf);

                        doDeleteTaskWhenError(callBack, taskInfo.getTaskId(), -1, "Not connect to server.");
                        doDeleteCurrentFile(pkgFile);
                        break;
                    }
                } catch (Exception ex) {
                    // Other exceptions pause the task; Ice timeouts and lost connections also tell
                    // CommunicatorManager that the server link failed.
                    Log.error(TAG, "ClientPkgTask : OtherException", ex);
                    closeRaf(raf);
                    executeFlag = false;
                    if (ex instanceof TimeoutException || ex instanceof ConnectionLostException) {
                        CommunicatorManager.getInstance().notifyCommToServerFailed();
                    }
                    break;
                }
            }
            // Covers loop exits where executeFlag was cleared elsewhere; repeated closes after a
            // break do nothing, because closeRaf ignores errors.
            closeRaf(raf);
        }

    }

    /**
     * 任务正常结束时，通知所有回调下载完成
     */
    public void doDeleteTask(TransferCallBack aCallBack, String aTaskId, String filePath) {
        for (TransferCallBack call : callBackList) {
            call.onFinish(aTaskId, filePath);
        }
    }

    /**
     * Sends onFailed, then deletes the DAO record and removes this task from the pool's list; the
     * file itself is left to the caller.
     */
    public void doDeleteTaskWhenError(TransferCallBack aCallBack, String aTaskId, int aErrorCode, String aErrorMsg) {
        Log.info(TAG, "doDeleteTaskWhenError(" + aTaskId + "," + aErrorCode + ")");
        for (TransferCallBack call : callBackList) {
            call.onFailed(aTaskId, aErrorCode, aErrorMsg);
        }
        transferDAO.deleteClientPkgTask(aTaskId);
        taskPool.getTaskList().remove(this);
    }

    /**
     * Same cleanup as the error path, but sends onStop to every callback.
     */
    public void doDeleteTaskWhenStop(String aTaskId, String aCurrentFilePath) {
        Log.info(TAG, "doDeleteTask(" + aTaskId + "," + aCurrentFilePath + ")");
        for (TransferCallBack call : callBackList) {
            call.onStop(aTaskId);
        }
        transferDAO.deleteClientPkgTask(aTaskId);
        taskPool.getTaskList().remove(this);
    }

    /**
     * Close failures are ignored, so cleanup paths never throw.
     */
    private void closeRaf(RandomAccessFile raf) {
        try {
            if (raf != null)
                raf.close();
        } catch (IOException e) {
        }
    }

}
