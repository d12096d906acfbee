/*
 * Fetches slide ads from the server incrementally, downloads their images, stores them through
 * AdDao, then broadcasts that the workspace ad resources are ready. init must be called with a
 * Context before getAdInfoList, because downloadPicRes builds the save path from it. The request
 * carries the largest stored last value as its timestamp, plus a device type, and MessageStack
 * returns the reply as an AdRsp.
 */
package com.lorretec.eweixin.portal.adviertisement;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.Constants;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.util.DeviceUtil;

import java.util.ArrayList;

public class AdModule {
    private static final String TAG = "AdModule";
    private static AdModule instance;
    Context context;
    public boolean isFail = false;

    public static AdModule getInstance() {
        if (instance == null) {
            instance = new AdModule();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 获取广告
     */
    public void getAdInfoList() {
        AdDao recDao = AdDao.getInstace();
        // An empty table gives 0, so the first request sends timestamp 0.
        long timestamp = recDao.selectMaxLast();
        boolean isPad = DeviceUtil.isPadVersion();

        AdReq req = new AdReq();
        req.setTimestamp(String.valueOf(timestamp));
        // Device type 3 for a pad and 2 otherwise.
        req.setDeviceType(compareDevucetype(isPad));
        Log.error(TAG, "增量的时间戳 timestamp =  " + timestamp + "设备类型 = " + compareDevucetype(isPad));

        // Cast to AdRsp because AdReq sets that as its reply class.
        AdRsp rsp = (AdRsp) MessageStack.getInstance().send(req);
        // A nonzero error code stores nothing and sends no broadcast.
        if (rsp.errorCode == 0) {
            ArrayList<AdInfo> adInfos = rsp.getAdListData();
            //如果有返回数据
            if (adInfos != null && adInfos.size() > 0) {
                //下载资源
                for (AdInfo adInfo : adInfos) {
                    Log.error(TAG, "adInfo.getId() : " + adInfo.getId() + "  adInfo.getLastUpdateTime() : " + adInfo.getLastUpdateTime() + "  adInfo.getLinkUrl() : " + adInfo.getLinkUrl() + "  adInfo.getPicUri() : " + adInfo.getPicUri() + "  adInfo.getState() : " + adInfo.getState());
                    // Ads with another state skip the download but are still saved by the loop
                    // below, with no save path set.
                    if(1 != adInfo.getState()) continue;
                    int dowmloadcode = downloadPicRes(adInfo);
                    // The first failed download ends the whole call: no ad is saved and no
                    // broadcast is sent, even for ads whose images were already fetched.
                    if (dowmloadcode != 0) {
                        //下载资源失败
                        return;
                    }
                }
                //下载成功
                for (AdInfo adInfo : adInfos) {
                    recDao.addAdInfo(adInfo);
                    Log.debug(TAG, "adInfo2 " + adInfo.getPicSavePath());

                }

                Log.debug(TAG, "发出通知--");
                // Also sent when the server returns no ads, so a successful reply always ends with
                // this broadcast.
                EWeixinBroadcastSender.getInstance().sendWorkSpaceAdResDownloadOver();
                Log.debug(TAG, "通知完毕--");
            } else {
                EWeixinBroadcastSender.getInstance().sendWorkSpaceAdResDownloadOver();
            }

        }

    }

    /**
     * 判断设备类型
     */
    private int compareDevucetype(Boolean isUserPad) {

        if (isUserPad) {
            return 3;
        } else {
            return 2;
        }

    }

    /**
     * Sets the save path first, for example id 7 gives "<external data
     * path>download//7ad_pic.png", so each id always maps to the same file. Returns 0 on success
     * and -210 when the transfer reports -210. Any other result, or an exception, ends in -9999.
     */
    private int downloadPicRes(AdInfo adInfo) {
        Log.error(TAG, "开始下载....");
        try {
            String appid = AppModule.getInstance().getPlatformInnerAppID();
            int result = -9999;
            String picName = adInfo.getId() + "ad_pic.png";
            adInfo.setPicSavePath(Constants.getSystemExternalDataPath(context) + "download//" + picName);
            // http, https and www URIs use the web download; anything else is fetched as an app
            // resource under the platform app id.
            if (isHttpURL(adInfo.getPicUri())) {
                Log.error(TAG, " downloadWebRes res.getPicUri() =" + adInfo.getPicUri() + " res.getPicSavePath() =" + adInfo.getPicSavePath());
                result = TransferPrivateHelper.downloadWebRes(adInfo.getPicUri(), adInfo.getPicSavePath());
            } else {
                Log.error(TAG, "downloadAppRes res.getPicUri() =" + adInfo.getPicUri() + " res.getPicSavePath() =" + adInfo.getPicSavePath());
                result = TransferManager.getInstance().downloadAppRes(appid, adInfo.getPicUri(), adInfo.getPicSavePath(), true);
            }
            if (result == 0) {
                Log.error(TAG, "下载成功....");
                adInfo.setLoadState(1);
                return 0;
            } else if (result == -210) {
                Log.error(TAG, "下载失败...." + result);
                adInfo.setLoadState(0);
                return -210;
            }
        } catch (Exception e) {
            Log.error(TAG, "DownloadMessageRes failed!", e);
        }
        return -9999;
    }

    private boolean isHttpURL(String urlStr) {
        // A null URI throws here, and downloadPicRes catches that and returns -9999.
        if (urlStr.startsWith("http://") || urlStr.startsWith("https://") || urlStr.startsWith("www")) {
            return true;
        }
        return false;
    }

    public ArrayList<AdInfo> getAdinfoFromDao() {
        return AdDao.getInstace().getADinfoFromDb();
    }

}
