/*
 * Moves app resources between local files and a remote ResourceTransfer Ice service, and fetches
 * plain web URLs over HTTP(S). Downloads and uploads each take one of two paths: a one-shot call
 * that carries the whole content, or a chunked path. The chunked path creates a server task, waits
 * up to 180 s on a TransferManager lock for the server's task result, sends byte ranges of
 * getTransferPackageSize(), and ends the task with Commit or Cancel. Every request carries the
 * device ID, the current user ID and the user voucher, plus appID and resourceID parsed as
 * integers. Methods return 0 on success, a server retCode, or a negative local code: -1 for no
 * proxy, -3 for a failed call, -6 for a local file error, and -2xx for task-result problems.
 */
package com.lorretec.easymi.engine.modal.transfer;

import Ice.LocalException;
import Ice.StringHolder;
import Ice.UserException;

import KK.Callback_ResourceTransfer_endResDownTask;
import KK.CreateResDownTaskRequest;
import KK.CreateResDownTaskResponse;
import KK.CreateResDownTaskResponseHolder;
import KK.CreateResUpTaskRequest;
import KK.CreateResUpTaskResponse;
import KK.CreateResUpTaskResponseHolder;
import KK.DirectDownloadRequest;
import KK.DirectDownloadResponse;
import KK.DirectDownloadResponseHolder;
import KK.DirectUploadRequest;
import KK.DirectUploadResponse;
import KK.DirectUploadResponseHolder;
import KK.DownResRequest;
import KK.DownResResponse;
import KK.DownResResponseHolder;
import KK.EEndType;
import KK.EFileType;
import KK.EndResDownTaskRequest;
import KK.EndResDownTaskResponse;
import KK.EndResUpTaskRequest;
import KK.EndResUpTaskResponse;
import KK.EndResUpTaskResponseHolder;
import KK.ResourceTransferPrx;
import KK.ResourceTransferResult6;
import KK.UpResRequest;
import KK.UpResResponse;
import KK.UpResResponseHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.http.SSLTrustSocketFactoryUtil;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

public class TransferPrivateHelper {

  /**
   * Bound to the main looper so the SSL error toast in downloadWebRes appears on the UI thread,
   * while the download itself runs on the caller's thread.
   */
  private static Handler mainHandler = new Handler(Looper.getMainLooper());
  private static final String TAG = "Engine.TransferManager";

  /**
   * Closes quietly: a null file is ignored and close errors are swallowed. It can therefore be
   * called more than once on one file, as uploadAppResMutiPkg does after endUploadTask has already
   * closed it.
   */
  private static void closeRaf(RandomAccessFile raf) {
    try {
      if (raf != null) {
        raf.close();
      }
    } catch (Exception e) {
    }
  }

  /**
   * Finishes a chunked download. On commit the ".tmp" file beside resourceFilePath replaces it; on
   * cancel the temp file is removed. The server is then told the outcome. resourceID must be an
   * integer string because it goes through Integer.parseInt.
   */
  private static void endDownloadTask(String resourceID, String appID, boolean isCommit,
      String resourceFilePath, RandomAccessFile resourceLocalFile) {

    // Closed first so the handle is released before the temp file is renamed or deleted.
    closeRaf(resourceLocalFile);

    String localtmpFilePath = resourceFilePath + ".tmp";
    if (isCommit) {
      // Any existing file at the target path is deleted first so the renamed temp file can take
      // its place.
      new File(resourceFilePath).delete();
      File srcFile = new File(localtmpFilePath);
      File desFile = new File(resourceFilePath);
      srcFile.renameTo(desFile);
    } else {
      File tmpFile = new File(localtmpFilePath);
      if (tmpFile.exists()) {
        tmpFile.delete();
      }
    }

    ResourceTransferPrx resourceTransfer = (ResourceTransferPrx) CommunicatorManager.getInstance()
        .getDataIceProxy("KK.ResourceTransfer.ID");
    // Without a proxy the local file work above still happens; only the server notification is
    // skipped.
    if (resourceTransfer == null) {
      return;
    }
    EndResDownTaskRequest endResDownTaskRequest = new EndResDownTaskRequest();
    endResDownTaskRequest.deviceID = DeviceManager.getInstance().getDeviceID();
    endResDownTaskRequest.userID = UserManager.getInstance().getCurrUserID();
    endResDownTaskRequest.appID = Integer.parseInt(appID);
    endResDownTaskRequest.userVoucher = UserManager.getInstance().getUserVoucher();
    endResDownTaskRequest.resourceID = Integer.parseInt(resourceID);
    if (isCommit) {
      endResDownTaskRequest.action = EEndType.Commit;
    } else {
      endResDownTaskRequest.action = EEndType.Cancel;
    }
    // Asynchronous: the method returns without waiting, and the server's answer or failure is only
    // logged, so it never changes the download's return code.
    resourceTransfer
        .begin_endResDownTask(endResDownTaskRequest, new Callback_ResourceTransfer_endResDownTask() {
          @Override
          public void exception(LocalException arg0) {
            Log.error("Engine.TransferManager", "endResDownTask failed!", arg0);
          }

          @Override
          public void response(EndResDownTaskResponse arg0) {
            Log.info("Engine.TransferManager", "EndResDownTaskResponse.retCode=" + arg0.retCode);
          }

          @Override
          public void exception(UserException ex) {
            Log.error("Engine.TransferManager", "endResDownTask failed!", ex);
          }
        });

  }

  /**
   * Chunked download. Creates a server task for iUri, waits for the server's task result, then
   * fetches consecutive byte ranges into localFilePath + ".tmp". It commits through
   * endDownloadTask on success and cancels on any failure after the temp file exists. Returns 0, a
   * server code, -1, -3, -6, -201 when no result arrives, -202 for an empty resource, or -203 when
   * the size changes.
   */
  private static int downloadAppResMutiPkg(String appID, String iUri, String localFilePath) {
    Log.info("Engine.TransferManager", "downloadAppResMutiPkg(" + appID + "," + iUri + ")");
    ResourceTransferPrx resourceTransfer = (ResourceTransferPrx) CommunicatorManager.getInstance()
        .getDataIceProxy("KK.ResourceTransfer.ID");
    if (resourceTransfer == null) {
      return -1;
    }

    String resourceID = "";
    try {
      // 创建下载应用资源任务
      CreateResDownTaskRequest createResDownTaskRequest = new CreateResDownTaskRequest();
      CreateResDownTaskResponseHolder createResDownTaskResponseHolder = new CreateResDownTaskResponseHolder();
      createResDownTaskRequest.appID = Integer.parseInt(appID);
      createResDownTaskRequest.deviceID = DeviceManager.getInstance().getDeviceID();
      createResDownTaskRequest.userID = UserManager.getInstance().getCurrUserID();
      createResDownTaskRequest.userVoucher = UserManager.getInstance().getUserVoucher();
      createResDownTaskRequest.uri = iUri;
      resourceTransfer.createResDownTask(createResDownTaskRequest, createResDownTaskResponseHolder);
      CreateResDownTaskResponse createResDownTaskResponse = createResDownTaskResponseHolder.value;
      Log.info("Engine.TransferManager", "CreateResDownTaskResponse retCode:" + createResDownTaskResponse.retCode);
      if (createResDownTaskResponse.retCode != 0) {
        return createResDownTaskResponse.retCode;
      }
      // Kept as a string because TransferManager keys its locks and results by string; each later
      // request parses it back to an int.
      resourceID = "" + createResDownTaskResponse.resourceID;
    } catch (Exception e1) {
      Log.error("Engine.TransferManager", "", e1);
      return -3;
    }

    // 创建任务成功,等待回调返回通知
    Object syncLock = TransferManager.getInstance().requireTransferTaskLock(resourceID);
    if (syncLock != null) {
      synchronized (syncLock) {
        try {
          syncLock.wait(180 * 1000);
        } catch (InterruptedException e) {
          Log.error("Engine.TransferManager", "", e);
        }
      }
    }

    ResourceTransferResult6 resourceTransferResult =
        TransferManager.getInstance().getTransferTaskServerResult(resourceID);
    // No result after the wait, for example on timeout, gives -201. No end request is sent here
    // because no temp file has been created yet.
    if (resourceTransferResult == null) {
      return -201;
    }
    if (resourceTransferResult.result != 0) {
      return TransferManager.checkIsCanNotDownloadErrorCode(resourceTransferResult.result);
    }

    long fileLen = resourceTransferResult.totalBytes;
    int partOffset = 0;

    // A zero-length resource is refused with -202 before any temp file is created.
    if (fileLen == 0) {
      return -202;
    }

    // 现在创建一个tmp的文件
    RandomAccessFile resourceLocalFile = null;
    String localtmpFilePath = localFilePath + ".tmp";
    boolean isCommit = true;
    int localRetCode = 0;
    // A stale temp file from an earlier attempt is removed, so writes start on an empty file.
    FileUtil.checkAndCreateDirs(localtmpFilePath);
    try {
      File tmpFile = new File(localtmpFilePath);
      if (tmpFile.exists()) {
        tmpFile.delete();
      }
      resourceLocalFile = new RandomAccessFile(tmpFile, "rw");
    } catch (Exception e) {
      Log.error("Engine.TransferManager", "", e);
      localRetCode = -6;
      closeRaf(resourceLocalFile);
      return localRetCode;
    }

    int pkgSize = TransferManager.getInstance().getTransferPackageSize();
    // 开始循环获取文件内容
    while (partOffset <= 0 || partOffset < fileLen) {
      DownResResponse downResponse = null;
      try {
        DownResRequest request = new DownResRequest();
        DownResResponseHolder response = new DownResResponseHolder();
        request.appID = Integer.parseInt(appID);
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.resourceID = Integer.parseInt(resourceID);
        request.startBytes = partOffset;
        // Asks for pkgSize bytes starting at partOffset. For example, pkgSize 4096 at offset 8192
        // requests the range 8192..12287; the server may return a shorter range near the end of
        // the file.
        request.endBytes = partOffset + pkgSize - 1;
        resourceTransfer.downRes(request, response);
        downResponse = response.value;
      } catch (Exception e) {
        Log.error("Engine.TransferManager", "", e);
        isCommit = false;
        localRetCode = -3;
        endDownloadTask(resourceID, appID, isCommit, localFilePath, resourceLocalFile);
        return localRetCode;
      }
      // 判断downResponse
      if (downResponse.retCode != 0) {
        localRetCode = downResponse.retCode;
        isCommit = false;
        endDownloadTask(resourceID, appID, isCommit, localFilePath, resourceLocalFile);
        return localRetCode;
      }
      // Every chunk must report the same total size that the task result announced; a change
      // cancels the task with -203.
      if (downResponse.totalBytes != fileLen) {
        localRetCode = -203;
        isCommit = false;
        endDownloadTask(resourceID, appID, isCommit, localFilePath, resourceLocalFile);
        return localRetCode;
      }
      fileLen = downResponse.totalBytes;

      // 把文件内容存储到本地
      try {
        // Seeking to the chunk's start places each range at its own position in the temp file.
        resourceLocalFile.seek(partOffset);
        resourceLocalFile.write(downResponse.content);
      } catch (Exception e) {
        Log.error("Engine.TransferManager", "", e);
        localRetCode = -6;
        isCommit = false;
        endDownloadTask(resourceID, appID, isCommit, localFilePath, resourceLocalFile);
        return localRetCode;
      }
      // The next offset follows the server's reported endBytes, not the requested one, so a
      // shorter reply continues from where it really ended. A reply ending at 4095 gives next
      // offset 4096.
      partOffset = downResponse.endBytes + 1;
    }

    // Reached only after every range is written, so the temp file is committed to localFilePath.
    endDownloadTask(resourceID, appID, isCommit, localFilePath, resourceLocalFile);
    return 0;
  }

  /**
   * Fetches the whole resource in one directDownload call and writes it straight to localFilePath,
   * with no temp file and no task. Returns -1 without a proxy, -3 on a call failure, -6 if saving
   * fails, or a nonzero server code passed through checkIsCanNotDownloadErrorCode.
   */
  private static int downloadAppResOneShoot(String appID, String iUri, String localFilePath) {
    ResourceTransferPrx resourceTransfer = (ResourceTransferPrx) CommunicatorManager.getInstance()
        .getDataIceProxy("KK.ResourceTransfer.ID");
    if (resourceTransfer == null) {
      return -1;
    }
    byte[] fileContent = null;
    try {
      DirectDownloadRequest request = new DirectDownloadRequest();
      request.appID = Integer.parseInt(appID);
      request.deviceID = DeviceManager.getInstance().getDeviceID();
      request.userID = UserManager.getInstance().getCurrUserID();
      request.userVoucher = UserManager.getInstance().getUserVoucher();
      request.uri = iUri;
      DirectDownloadResponseHolder response = new DirectDownloadResponseHolder();
      resourceTransfer.directDownload(request, response);
      DirectDownloadResponse directDownloadResponse = response.value;
      if (directDownloadResponse.retCode != 0) {// 下载失败
        return TransferManager.checkIsCanNotDownloadErrorCode(directDownloadResponse.retCode);
      }
      fileContent = directDownloadResponse.content;
      Log.debug(TAG, "下载 :" + directDownloadResponse.retCode);
      Log.info(TAG, "content length :" + fileContent.length);
    } catch (Exception e) {
      Log.error(TAG, "", e);
      return -3;
    }

    try {
      // Parent directories are created before the content is saved.
      FileUtil.checkAndCreateDirs(localFilePath);
      FileUtil.saveFileContent(localFilePath, fileContent);
    } catch (IOException e) {
      Log.error(TAG, "", e);
      return -6;
    }
    return 0;
  }

  /**
   * 下载任务
   *
   * @param appID 应用ID
   * @param iUri 文件uri地址
   * @param localFilePath 本地的资源路径，用于保存下载完成之后的资源
   * @param isOneshoot 是否一次性下载
   * @return 0 表示成功，否则为错误码
   */
  public static int downloadAppRes(String appID, String iUri, String localFilePath, boolean isOneshoot) {
    if (isOneshoot) {
      return downloadAppResOneShoot(appID, iUri, localFilePath);
    } else {
      return downloadAppResMutiPkg(appID, iUri, localFilePath);
    }
  }

  /**
   * Sends the synchronous end-of-upload request with Commit or Cancel and returns the server's
   * retCode. Returns -1 without a proxy or -3 if the call throws. The local file is closed first
   * whatever the outcome.
   */
  private static int endUploadTask(String resourceID, String appID, boolean isCommit, String iUri,
      RandomAccessFile resourceLocalFile) {
    closeRaf(resourceLocalFile);

    EndResUpTaskRequest endResUpTaskRequest = new EndResUpTaskRequest();
    endResUpTaskRequest.deviceID = DeviceManager.getInstance().getDeviceID();
    endResUpTaskRequest.userID = UserManager.getInstance().getCurrUserID();
    endResUpTaskRequest.appID = Integer.parseInt(appID);
    endResUpTaskRequest.userVoucher = UserManager.getInstance().getUserVoucher();
    endResUpTaskRequest.resourceID = Integer.parseInt(resourceID);
    if (isCommit) {
      endResUpTaskRequest.action = EEndType.Commit;
    } else {
      endResUpTaskRequest.action = EEndType.Cancel;
    }
    endResUpTaskRequest.uri = iUri;
    EndResUpTaskResponseHolder endTaskHolder = new EndResUpTaskResponseHolder();
    try {
      ResourceTransferPrx resourceTransfer = (ResourceTransferPrx) CommunicatorManager.getInstance()
          .getDataIceProxy("KK.ResourceTransfer.ID");
      if (resourceTransfer == null) {
        return -1;
      }
      resourceTransfer.endResUpTask(endResUpTaskRequest, endTaskHolder);
      EndResUpTaskResponse endTaskResonse = endTaskHolder.value;
      return endTaskResonse.retCode;
    } catch (Exception e) {
      Log.error("Engine.TransferManager", "", e);
      return -3;
    }
  }

  /**
   * Chunked upload. Creates an upload task sized to the local file, sends consecutive ranges of at
   * most pkgSize bytes, commits, then waits for the server's task result and returns its uri
   * through oUri. Any failure after the task is created sends a Cancel end before returning.
   */
  private static int uploadAppResMutiPkg(String appID, String iUri, String localFilePath, StringHolder oUri,
      boolean isTemp) {
    Log.info("Engine.TransferManager", "uploadAppResMutiPkg(" + appID + "," + iUri + ")");
    // create Task request
    ResourceTransferPrx resourceTransfer = (ResourceTransferPrx) CommunicatorManager.getInstance()
        .getDataIceProxy("KK.ResourceTransfer.ID");
    if (resourceTransfer == null) {
      return -1;
    }
    String resourceID = "";

    // The length is narrowed to int. A missing file has length 0; then no range is sent and the
    // task is committed straight away.
    int fileLen = (int) (new File(localFilePath).length());

    try {
      CreateResUpTaskRequest request = new CreateResUpTaskRequest();
      CreateResUpTaskResponseHolder response = new CreateResUpTaskResponseHolder();

      request.appID = Integer.parseInt(appID);
      request.totalBytes = fileLen;
      request.deviceID = DeviceManager.getInstance().getDeviceID();
      request.userID = UserManager.getInstance().getCurrUserID();
      request.userVoucher = UserManager.getInstance().getUserVoucher();
      request.fileSaveType = isTemp ? EFileType.Forever : EFileType.Temp;

      resourceTransfer.createResUpTask(request, response);

      CreateResUpTaskResponse createResUpTaskResponse = response.value;

      Log.info("Engine.TransferManager", "CreateResUpTaskResponse.retCode = " + createResUpTaskResponse.retCode);
      if (createResUpTaskResponse.retCode != 0) {
        return createResUpTaskResponse.retCode;
      }
      resourceID = "" + createResUpTaskResponse.resourceID;
    } catch (Exception e) {
      Log.error("Engine.TransferManager", "", e);
      return -3;
    }

    // 开始上传

    RandomAccessFile resourceLocalFile = null;
    try {
      File srcFile = new File(localFilePath);
      resourceLocalFile = new RandomAccessFile(srcFile, "r");
    } catch (Exception e1) {
      Log.error("Engine.TransferManager", "", e1);
      int localRetCode = -6;
      closeRaf(resourceLocalFile);
      return localRetCode;
    }

    int pkgSize = TransferManager.getInstance().getTransferPackageSize();
    int partOffset = 0;

    // 开始按照分包循环上传
    while (partOffset <= fileLen - 1) {
      UpResRequest request = new UpResRequest();
      UpResResponseHolder response = new UpResResponseHolder();

      request.appID = Integer.parseInt(appID);
      request.userID = UserManager.getInstance().getCurrUserID();
      request.deviceID = DeviceManager.getInstance().getDeviceID();
      request.userVoucher = UserManager.getInstance().getUserVoucher();
      request.resourceID = Integer.parseInt(resourceID);
      if (partOffset + pkgSize - 1 > fileLen - 1) {
        request.endBytes = fileLen - 1;
      } else {
        request.endBytes = partOffset + pkgSize - 1;
      }
      request.startBytes = partOffset;
      // The buffer holds exactly the inclusive range, endBytes - startBytes + 1 bytes.
      byte[] bytesTmp = new byte[(int) (request.endBytes - request.startBytes + 1)];

      try {
        resourceLocalFile.seek(request.startBytes);
        resourceLocalFile.read(bytesTmp);
        request.content = bytesTmp;
      } catch (Exception e) {
        Log.error("Engine.TransferManager", "", e);
        int localRetCode = -6;
        endUploadTask(resourceID, appID, false, iUri, resourceLocalFile);
        return localRetCode;
      }

      try {
        resourceTransfer.uploadRes(request, response);
      } catch (Exception e) {
        Log.error("Engine.TransferManager", "", e);
        endUploadTask(resourceID, appID, false, iUri, resourceLocalFile);
        return -3;
      }
      UpResResponse upResponse = response.value;
      // A nonzero server code cancels the task and is returned unchanged.
      if (upResponse.retCode != 0) {
        endUploadTask(resourceID, appID, false, iUri, resourceLocalFile);
        return upResponse.retCode;
      }

      partOffset = (int) request.endBytes + 1;
    }

    // 证明上传成功
    int localResultCode = endUploadTask(resourceID, appID, true, iUri, resourceLocalFile);
    if (localResultCode != 0) {
      closeRaf(resourceLocalFile);
      return localResultCode;
    }

    // 创建任务成功,等待回调返回通知
    Object syncLock = TransferManager.getInstance().requireTransferTaskLock(resourceID);
    if (syncLock != null) {
      synchronized (syncLock) {
        try {
          syncLock.wait(180 * 1000);
        } catch (InterruptedException e) {
          Log.error("Engine.TransferManager", "", e);
        }
      }
    }

    ResourceTransferResult6 resourceTransferResult =
        TransferManager.getInstance().getTransferTaskServerResult(resourceID);
    if (resourceTransferResult == null) {
      closeRaf(resourceLocalFile);
      return -201;
    }
    if (resourceTransferResult.result != 0) {
      closeRaf(resourceLocalFile);
      return resourceTransferResult.result;
    }

    closeRaf(resourceLocalFile);
    // oUri is written only on success, so callers must check the return code before reading it.
    oUri.value = resourceTransferResult.uri;
    return 0;
  }

  /**
   * Reads the whole file into memory and sends it in one directUpload call, writing the server's
   * uri to oUri on success. Returns -1 without a proxy, -6 if reading fails, -3 if the call
   * throws, or otherwise the server retCode.
   */
  private static int uploadAppResOneShoot(String appID, String iUri, String localFilePath, StringHolder oUri,
      boolean isTemp) {
    byte[] bytesTmp = null;
    ResourceTransferPrx resourceTransfer = (ResourceTransferPrx) CommunicatorManager.getInstance()
        .getDataIceProxy("KK.ResourceTransfer.ID");
    if (resourceTransfer == null) {
      return -1;
    }
    try {
      bytesTmp = FileUtil.readFileContent(localFilePath);
    } catch (IOException e) {
      Log.error(TAG, "", e);
      return -6;
    }

    try {
      DirectUploadRequest request = new DirectUploadRequest();
      request.appID = Integer.parseInt(appID);
      request.deviceID = DeviceManager.getInstance().getDeviceID();
      request.userID = UserManager.getInstance().getCurrUserID();
      request.userVoucher = UserManager.getInstance().getUserVoucher();
      request.uri = iUri;
      request.content = bytesTmp;
      request.fileSaveType = isTemp ? EFileType.Forever : EFileType.Temp;
      DirectUploadResponseHolder response = new DirectUploadResponseHolder();
      resourceTransfer.directUpload(request, response);
      DirectUploadResponse directUploadResponse = response.value;
      Log.error(TAG, "上传返回：" + directUploadResponse.retCode);
      if (directUploadResponse.retCode != 0) {// 上传失败
        return directUploadResponse.retCode;
      }
      oUri.value = directUploadResponse.uri;
    } catch (Exception e) {
      Log.error(TAG, "", e);
      return -3;
    }
    return 0;
  }

  /**
   * Passes isTemp true for callers that don't choose a save type.
   */
  public static int uploadAppRes(String appID, String iUri, String localFilePath, boolean isOneshoot, StringHolder oUri) {
    return uploadAppRes(appID, iUri, localFilePath, isOneshoot, oUri, true);
  }


  /**
   * Picks the one-shot or chunked upload. Both set oUri.value only when they return 0.
   */
  public static int uploadAppRes(String appID, String iUri, String localFilePath, boolean isOneshoot, StringHolder oUri,
      boolean isTemp) {
    if (isOneshoot) {
      return uploadAppResOneShoot(appID, iUri, localFilePath, oUri, isTemp);
    } else {
      return uploadAppResMutiPkg(appID, iUri, localFilePath, oUri, isTemp);
    }
  }

  /**
   * Sets the socket factory from SSLTrustSocketFactoryUtil on the connection. If getting or
   * setting it throws, the error is logged and the connection keeps its default factory.
   */
  private static void installCertificateTrustManager(HttpsURLConnection urlConn) {
      try {
          urlConn.setSSLSocketFactory(SSLTrustSocketFactoryUtil.getJavaxFactory());
      }catch (Exception ex) {
          Log.error("Engine.TransferManager", "", ex);
      }
  }

  /**
   * Fetches url, sending the stored cookies for that URL, and streams the body into filePath in
   * 1024-byte reads. Returns 0 on success. On failure it returns -210 while NetworkUtil reports a
   * network, or -3 when it reports none. Streams are closed in finally on every path.
   */
  public static int downloadWebRes(String url, String filePath)
  {
    HttpURLConnection connection = null;
    InputStream input = null;
    FileOutputStream output = null;

      try {
          connection = (HttpURLConnection)(new URL(url)).openConnection();

          // For HTTPS, the connection gets its socket factory and hostname verifier from
          // SSLTrustSocketFactoryUtil instead of the platform defaults.
          if (connection instanceof HttpsURLConnection) {
              Log.error("===", "find a https connection.");
              HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
              installCertificateTrustManager(httpsConnection);
              httpsConnection.setHostnameVerifier(SSLTrustSocketFactoryUtil.getHostnameVerifier());
          }

          //add cookies to cookie header
          String cookieStr = CookieManager.getInstance().getCookie(url);
          Log.error(TAG, "cookie:" + (cookieStr != null ? "present" : "none"));
          connection.setRequestProperty("Cookie", cookieStr);

          input = connection.getInputStream();
          output = new FileOutputStream(filePath);

          byte[] data = new byte[1024];
          int count;

          connection.connect();
          while ((count = input.read(data)) != -1) {
              output.write(data, 0, count);
          }
          connection.disconnect();
          return 0;
      } catch (Exception e) {
          Log.error(TAG, "", e);
          // The network check decides between the two failure codes; with a network up, an
          // SSLException also triggers a toast.
          if (NetworkUtil.CheckNetWork(EasyMIApplication.getInstance().getApplicationContext())) {
              if (e instanceof SSLException) {
                  // Posted to mainHandler because the toast must be shown from the main thread,
                  // while this method runs on the caller's thread.
                  mainHandler.post(new Runnable()
                  {
                      @Override
                      public void run() {
                          Context applicationContext = EasyMIApplication.getInstance().getApplicationContext();
                          CustemToast.showToast(applicationContext, applicationContext.getString(R.string.m01_str_common_not_conn_ssl_error));
                      }
                  });
              }
              return -210;
          }
      } finally {
          IOUtil.closeInputStream(input);
          IOUtil.closeOutputStream(output);
      }
    // Reached only when the exception occurred while NetworkUtil reported no network.
    return -3;
  }

}
