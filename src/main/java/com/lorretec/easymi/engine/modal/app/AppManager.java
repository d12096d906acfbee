/*
 * Wraps the remote application-management service for the engine: each public method fetches the
 * command proxy registered as "KK.AppManager.ID" from CommunicatorManager, builds a request
 * stamped with the current device ID, user ID and user voucher, and makes one blocking call whose
 * result comes back through a holder. Every method reports failure through the returned object's
 * retCode: -1 when no proxy is available and -3 when the call throws. A timeout or lost connection
 * also raises a shared server-failure notice through CommunicatorManager. The class keeps no state
 * between calls, so the methods can be called in any order.
 */
package com.lorretec.easymi.engine.modal.app;

import Ice.ConnectionLostException;
import Ice.TimeoutException;

import KK.AppCategory;
import KK.AppInfo6e;
import KK.AppManagerPrx;
import KK.AppPackage;
import KK.AppVersion6;
import KK.GetAppListRequest6;
import KK.GetAppListResponse6;
import KK.GetAppListResponse6Holder;
import KK.GetAppLogoRequest;
import KK.GetAppLogoResponse;
import KK.GetAppLogoResponseHolder;
import KK.QueryAppCategoryRequest;
import KK.QueryAppCategoryResponse;
import KK.QueryAppCategoryResponseHolder;
import KK.QueryAppInfoRequest6e;
import KK.QueryAppInfoResponse6e;
import KK.QueryAppInfoResponse6eHolder;
import KK.QueryAppPackageRequest;
import KK.QueryAppPackageResponse;
import KK.QueryAppPackageResponseHolder;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.AppManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.app.GetAllAppCategoryResp;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.List;

/**
 * 应用管理类
 */
public class AppManager implements AppManagerInterface {

    /**
     * Log tag shared by every log line this class writes.
     */
    public static final String TAG = "Engine.App";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static AppManager instance = new AppManager();

    /**
     * Private so that getInstance is the only way to reach the single instance.
     */
    private AppManager() {

    }

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * 初始化类
     *
     * @param context
     */
    public void init(Context context) {
    }

    /**
     * 获取系统应用分类
     * @return
     */
    @Override
    public GetAllAppCategoryResp getAllAppCategory() {
        //返回
        GetAllAppCategoryResp resp = new GetAllAppCategoryResp();
        // The proxy is looked up again on every call rather than cached, so a proxy that
        // CommunicatorManager replaces is picked up on the next request.
        AppManagerPrx proxy = (AppManagerPrx) CommunicatorManager
                .getInstance().getCmdIceProxy("KK.AppManager.ID");
        // With no proxy, no remote call is attempted; -1 lets callers tell this case apart from
        // -3, which means the call itself threw.
        if (proxy == null) {
            resp.retCode = -1;
            return resp;
        }
        //返回holder
        QueryAppCategoryResponseHolder holder = new QueryAppCategoryResponseHolder();
        try {
            //参数
            QueryAppCategoryRequest request = new QueryAppCategoryRequest();
            // Credentials are read from DeviceManager and UserManager at call time, so a user
            // switch takes effect on the next request; unlike the other queries here, this one
            // also sends the corp ID.
            request.deviceID = DeviceManager.getInstance().getDeviceID();
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            request.corpID = DeviceManager.getInstance().getCorpID();
            //执行rpc方法
            proxy.queryAppCategory(request, holder);
            //返回结果转下
            QueryAppCategoryResponse response = holder.value;
            Log.info(TAG, "QueryAppCategoryResponse retCode=" + response.retCode);
            // The server's retCode is copied through unchanged, so any nonzero server code reaches
            // the caller as is.
            resp.retCode = response.retCode;
            //debug记录回应
            if (resp.retCode == 0) {
                // The per-category string building runs only when debug logging is on, so normal
                // runs pay nothing for it.
                if (Log.isDebugEnabled()) {
                    for (AppCategory category : response.categoryInfo) {
                        Log.debug(TAG, "CategoryInfo:" + category.categoryID + "," + category.categoryName
                                + "," + category.poritity);
                    }
                }
                // Categories are copied only on success, so on any nonzero code categoryInfo keeps
                // whatever the new response object was given.
                resp.categoryInfo = response.categoryInfo;
            }
        } catch (Exception e) {
            Log.error(TAG, "getAllAppCategory failed!", e);
            // Any exception, including one thrown while building the request or reading the reply,
            // turns into -3; the caller never sees the exception.
            resp.retCode = -3;
            //如果是超时或链接断开异常，通知与服务器通信失败
            if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
                // Other exception types are only logged and mapped to -3, without a failure
                // notice.
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
        }
        return resp;
    }


    /**
     * 查询用户应用
     */
    @Override
    public GetAppListResponse6 queryUserApps() {
        Log.info(TAG, "queryUserApps");
        //返回
        GetAppListResponse6 rtn = new GetAppListResponse6();
        //接口对象
        AppManagerPrx proxy = (AppManagerPrx) CommunicatorManager
                .getInstance().getCmdIceProxy("KK.AppManager.ID");
        if (proxy == null) {
            rtn.retCode = -1;
            return rtn;
        }

        try {
            //参数
            GetAppListRequest6 request6 = new GetAppListRequest6();
            // Unlike getAllAppCategory, this request carries no corp ID.
            request6.deviceID = DeviceManager.getInstance().getDeviceID();
            request6.userID = UserManager.getInstance().getCurrUserID();
            request6.userVoucher = UserManager.getInstance().getUserVoucher();

            // The holder receives the call's result as an out parameter; its value is read only
            // after the call returns.
            GetAppListResponse6Holder holder = new GetAppListResponse6Holder();
            //执行
            proxy.getUserAppList6(request6, holder);
            //返回
            GetAppListResponse6 response6 = holder.value;
            Log.info(TAG, "queryUserApps retCode=" + response6.retCode);
            //debug记录结果
            if (Log.isDebugEnabled() ) {
                for( AppVersion6 version6 : response6.appList ){
                    Log.debug(TAG, "appID:" + version6.appID);
                }
            }
            // The server's response object replaces the local one, so on success the caller gets
            // exactly what the server sent; the locally built object is returned only on the -1
            // and -3 paths.
            rtn = response6;
        } catch (Exception e) {
            Log.error(TAG, "queryUserApps failed!", e);
            // -3 is written into the locally built object, since the server response was never
            // assigned when the call failed.
            rtn.retCode = -3;
            //如果是超时或链接断开异常，通知与服务器通信失败
            if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
        }
        return rtn;
    }

    /**
     * 查询APP信息
     * @param list
     * @return
     */
    @Override
    public QueryAppInfoResponse6e queryAppInfo(List<Integer> list) {
        // list.size() is read before the try block, so the list must be non-null; an empty list is
        // allowed and sends a zero-length ID array.
        Log.info(TAG, "queryAppInfo(" + list.size() + ")");
        //返回
        QueryAppInfoResponse6e rtn = new QueryAppInfoResponse6e();
        //接口对象
        AppManagerPrx proxy = (AppManagerPrx) CommunicatorManager
                .getInstance().getCmdIceProxy("KK.AppManager.ID");
        if (proxy == null) {
            rtn.retCode = -1;
            return rtn;
        }

        try {
            //参数
            QueryAppInfoRequest6e request6e = new QueryAppInfoRequest6e();
            request6e.deviceID =  DeviceManager.getInstance().getDeviceID();
            request6e.userID =  UserManager.getInstance().getCurrUserID();
            request6e.userVoucher = UserManager.getInstance().getUserVoucher();
            // The boxed IDs are unboxed into an int array for the request; for example [5, 9]
            // becomes {5, 9}. A null element throws inside the try and comes back as -3.
            int[] appIDList = new int[list.size()];
            for( int i = 0; i < appIDList.length; i++ ){
                appIDList[i] = list.get(i);
            }
            request6e.appIDList = appIDList;
            //返回值holder
            QueryAppInfoResponse6eHolder holder = new QueryAppInfoResponse6eHolder();
            proxy.queryAppInfo6e(request6e, holder);
            QueryAppInfoResponse6e response6e = holder.value;
            Log.info(TAG, "queryAppInfo retCode=" + response6e.retCode);
            //debug记录结果
            if (Log.isDebugEnabled() ) {
                // appUseType and appType are read with name(), so this debug line expects both to
                // be set on every entry.
                for( AppInfo6e info6e : response6e.userAppInfo ){
                    Log.debug(TAG, "appID:" + info6e.appID + ",name:" + info6e.appName
                            + "," + info6e.appCategory + "," + info6e.appUseType.name()
                            + ",appCode:" + info6e.appCode + ",type" + info6e.appType.name()
                            + ",appConfig " + info6e.appConfig);
                }
            }
            // On success the caller receives the server's response object itself, including its
            // retCode.
            rtn = response6e;
        } catch (Exception e) {
            Log.error(TAG, "queryAppInfo failed!", e);
            rtn.retCode = -3;
            //如果是超时或链接断开异常，通知与服务器通信失败
            if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
        }
        return rtn;
    }

    /**
     * 查询APP package
     */
    @Override
    public QueryAppPackageResponse queryAppPackage(List<Integer> list) {
        // As in queryAppInfo, the list must be non-null because its size is read outside the try.
        Log.info(TAG, "queryAppPackage(" + list.size() + ")");
        //返回
        QueryAppPackageResponse rtn = new QueryAppPackageResponse();
        //接口对象
        AppManagerPrx proxy = (AppManagerPrx) CommunicatorManager
                .getInstance().getCmdIceProxy("KK.AppManager.ID");
        if (proxy == null) {
            rtn.retCode = -1;
            return rtn;
        }

        try {
            //请求
            QueryAppPackageRequest request = new QueryAppPackageRequest();
            request.deviceID = DeviceManager.getInstance().getDeviceID();
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            // The IDs are copied in list order, so element i of appIDList matches list.get(i).
            int[] appIDList = new int[list.size()];
            for( int i = 0; i < appIDList.length; i++ ){
                appIDList[i] = list.get(i);
            }
            request.appIDList = appIDList;
            //返回值holder
            QueryAppPackageResponseHolder holder = new QueryAppPackageResponseHolder();
            proxy.queryAppPackage(request, holder);
            //处理返回值
            QueryAppPackageResponse response = holder.value;
            Log.info(TAG, "queryAppPackage retCode=" + response.retCode);
            //debug记录结果
            if (Log.isDebugEnabled() ) {
                for( AppPackage appPackage : response.appPackageInfo ){
                    Log.debug(TAG, "appID:" + appPackage.appID + ",pkgID:" + appPackage.pkgID
                            + ",version:" + appPackage.pkgVersion + ",runUrl:" + appPackage.runUrl);
                }
            }
            // The server response is returned whole; its retCode may still be nonzero even though
            // no exception occurred.
            rtn = response;
        } catch (Exception e) {
            Log.error(TAG, "queryAppPackage failed!", e);
            rtn.retCode = -3;
            //如果是超时或链接断开异常，通知与服务器通信失败
            if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
        }
        return rtn;
    }

    /**
     * 获取App图标
     * @param appID
     * @return
     */
    @Override
    public GetAppLogoResponse getAppIcon(int appID) {
        Log.info(TAG, "getAppIcon(" + appID + ")");
        //返回
        GetAppLogoResponse rtn = new GetAppLogoResponse();
        //接口对象
        AppManagerPrx proxy = (AppManagerPrx) CommunicatorManager
                .getInstance().getCmdIceProxy("KK.AppManager.ID");
        if (proxy == null) {
            rtn.retCode = -1;
            return rtn;
        }

        // Only the single appID differs from the other queries; the same device and user
        // credentials are attached.
        try {
            //参数
            GetAppLogoRequest request = new GetAppLogoRequest();
            request.deviceID =  DeviceManager.getInstance().getDeviceID();
            request.userID =  UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            request.appID = appID;
            //holder
            GetAppLogoResponseHolder holder = new GetAppLogoResponseHolder();
            proxy.getAppLogo(request, holder);
            //处理返回值
            GetAppLogoResponse response = holder.value;
            Log.info(TAG, "getAppIcon retCode=" + response.retCode);
            // No debug dump is made here; only the retCode is logged before the server response is
            // returned.
            rtn = response;
        } catch (Exception e) {
            Log.error(TAG, "queryAppPackage failed!", e);
            rtn.retCode = -3;
            //如果是超时或链接断开异常，通知与服务器通信失败
            if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
        }
        return rtn;
    }
}
