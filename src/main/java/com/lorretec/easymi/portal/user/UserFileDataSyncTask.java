/*
 * File sync job that moves one app resource between a local path and a URL through
 * TransferManager: setData uploads and getData downloads. Either way a nonzero return code becomes
 * a failed result carrying that code and an empty message, while zero gives success with retCode
 * 0.
 */
package com.lorretec.easymi.portal.user;

import Ice.StringHolder;

import com.lorretec.easymi.engine.modal.transfer.TransferManager;

/**
 * <b>Description: 文件同步相关的任务</b><br>
 */

public class UserFileDataSyncTask extends UserDataSyncTask {

    private String appId;
    private String filePath;
    private String url;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public UserFileDataSyncTask(String appId, String filePath, String objectUrl) {
        this.appId = appId;
        this.filePath = filePath;
        this.url = objectUrl;
    }

    @Override
    public UserDataSyncResult setData() {
        UserDataSyncResult res = new UserDataSyncResult();
        StringHolder urlResult = new StringHolder();
        // On success the URL reported back through urlResult becomes the result data.
        int ret = TransferManager.getInstance().uploadAppRes(appId, url, filePath, true, urlResult);
        if (ret != 0) {
            res.isAccessServerSucc = false;
            res.retCode = ret;
            res.errMsgString = "";
        } else {
            res.isAccessServerSucc = true;
            res.retCode = 0;
            res.data = urlResult.value;
        }
        return res;
    }

    @Override
    public UserDataSyncResult getData() {
        UserDataSyncResult res = new UserDataSyncResult();
        int ret = TransferManager.getInstance().downloadAppRes(appId, url, filePath, true);
        if (ret != 0) {
            res.isAccessServerSucc = false;
            res.retCode = ret;
            res.errMsgString = "";
        } else {
            res.isAccessServerSucc = true;
            res.retCode = 0;
            // A successful download carries no data.
            res.data = null;
        }
        return res;
    }

}
