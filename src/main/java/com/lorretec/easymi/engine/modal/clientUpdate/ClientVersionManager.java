/*
 * Asks the remote version service whether a newer client package exists, using the proxy
 * registered as "KK.VersionManager.ID" and the current corp, user and device IDs. It maps the
 * reply into a ClientVersion: retCode is -1 when no proxy is available, -3 when the remote call or
 * reading its reply throws, and otherwise the server's code. Package details are copied only when
 * that code is 0.
 */
package com.lorretec.easymi.engine.modal.clientUpdate;

import KK.CheckVersionNewRequest;
import KK.CheckVersionNewResponse;
import KK.CheckVersionNewResponseHolder;
import KK.VersionManagerPrx;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.ClientVersionManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.version.ClientVersion;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

public class ClientVersionManager implements ClientVersionManagerInterface {
    public static final String TAG = "Engine.ClientUpdate";

    /**
     * Created when the class loads and handed out by getInstance.
     */
    private static ClientVersionManager instance = new ClientVersionManager();

    /**
     * 获取类实例
     *
     * @return
     */
    public static ClientVersionManager getInstance() {
        return instance;
    }

    /**
     * 获取最新的版本号
     *
     * @param currentVersion
     * @return
     */
    @Override
    public ClientVersion checkVersion(final String currentVersion) {
        Log.debug(TAG, "checkVersion()");
        ClientVersion version = new ClientVersion();

        //获取接口
        VersionManagerPrx proxy = (VersionManagerPrx) CommunicatorManager
                .getInstance().getCmdIceProxy("KK.VersionManager.ID");
        // With no proxy, the returned object has retCode -1 and every package field at its default
        // value.
        if (proxy == null) {
            version.retCode = -1;
            return version;
        }

        //请求参数
        CheckVersionNewRequest request = new CheckVersionNewRequest();
        request.corpID = DeviceManager.getInstance().getCorpID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.deviceID = DeviceManager.getInstance().getDeviceID();

        //返回值holder
        CheckVersionNewResponseHolder responseHolder = new CheckVersionNewResponseHolder();
        try {
            proxy.checkVersionNew2(request, responseHolder);
            CheckVersionNewResponse response = responseHolder.value;
            // retCode is set before the success check, so a nonzero server code is passed through
            // with the package fields left at their defaults.
            version.retCode = response.retCode;
            Log.info(TAG, "CheckVersionResponse.retCode:" + response.retCode);
            if (response.retCode == 0) {
                version.code = response.packageInfo.packageVersion;
                version.visibleVersion = response.packageInfo.visibleVersion;
                version.packageSize = response.packageInfo.packageSize;
                version.innerCode = response.packageInfo.packageID;
                // Only the exact string "1" means a forced update; "0", any other value or null
                // gives false.
                version.isForceUpdate = "1".equals(response.packageInfo.forceFlag);
                // digest receives the package download URL, not a checksum.
                version.digest = response.packageInfo.packageURL;
                version.descs = response.packageInfo.packageDesc;
                version.packageDescType = response.packageInfo.packageDescType;

                // Only these five fields are logged; the size, URL and description are not.
                Log.info(TAG, "cVersion.packageDescType:" + version.packageDescType);
                Log.info(TAG, "cVersion.code:" + version.code);
                Log.info(TAG, "cVersion.visibleVersion:" + version.visibleVersion);
                Log.info(TAG, "cVersion.innerCode:" + version.innerCode);
                Log.info(TAG, "cVersion.isForceUpdate:" + version.isForceUpdate);
            }
        } catch (Exception e) {
            Log.error(TAG, "getVersion failed!", e);
            // Unlike the methods of AppManager, a timeout or lost connection here only sets -3 and
            // raises no server-failure notice.
            version.retCode = -3;
        }

        return version;
    }

}
