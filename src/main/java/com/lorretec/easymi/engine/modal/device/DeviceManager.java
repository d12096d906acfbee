/*
 * Keeps this device's registration and local state as a single shared instance, and exposes it to
 * the rest of the engine. Stored device and corp settings are read and written through DeviceDAO.
 * Server endpoints are encoded with SafeTool before storage and decoded when read. Server calls
 * are Ice requests on a device manager proxy fetched from CommunicatorManager. The registration
 * calls all follow one path: build a request from DeviceInfo, call the server, and on retCode 0
 * save the device id, certificate and private key, then broadcast DEVICE_AUTHED. The clear and
 * reset calls set the in-memory deviceStatus flag, which isDeviceAuthed checks before its
 * stored-data checks. init(Context) must run before anything that touches DeviceDAO, DeviceInfo or
 * the context.
 */
package com.lorretec.easymi.engine.modal.device;

import Ice.ObjectPrx;

import KK.ActiveCodeSendMode;
import KK.ApplyActiveCodeRequest;
import KK.ApplyActiveCodeResponse;
import KK.ApplyActiveCodeResponseHolder;
import KK.BindDevice2UserRequest;
import KK.BindDevice2UserResponse;
import KK.BindDevice2UserResponseHolder;
import KK.DeviceManagerPrx;
import KK.DeviceManagerPrxHelper;
import KK.EAuthType;
import KK.EDeviceType;
import KK.EOSPlatform;
import KK.ExpRegisterDeviceRequest;
import KK.ExpRegisterDeviceResponse;
import KK.ExpRegisterDeviceResponseHolder;
import KK.GetDeviceBindUsersRequest;
import KK.GetDeviceBindUsersResponse;
import KK.GetDeviceBindUsersResponseHolder;
import KK.GetDeviceInfoRequest;
import KK.GetDeviceInfoResponse;
import KK.GetDeviceInfoResponseHolder;
import KK.RegisterDeviceAndBindRequest;
import KK.RegisterDeviceAndBindResponse;
import KK.RegisterDeviceAndBindResponseHolder;
import KK.RegisterDeviceRequest;
import KK.RegisterDeviceResponse;
import KK.RegisterDeviceResponseHolder;
import KK.SetApnsTokenRequest;
import KK.SetApnsTokenResponseHolder;
import KK.SetDeviceEraseBitRequest;
import KK.SetDeviceEraseBitResponse;
import KK.SetDeviceEraseBitResponseHolder;

import android.content.Context;
import android.text.TextUtils;

import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.device.ApplyActiveCodeResponseInfo;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.communicator.ServerCallback;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.easymi.engine.thirdpartpush.AbstractPushControler;
import com.lorretec.easymi.engine.thirdpartpush.PushControlerFactory;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * 设备管理类
 * 提供设备相关的功能，包括注册、重置
 *
 */
public class DeviceManager implements DeviceManagerInterface, ServerCallback.DeviceServerCallback {

    public static final String TAG = "Engine.Device";

    /**
     * Created eagerly when the class loads, but it has no context or device id until init(Context)
     * is called.
     */
    private static DeviceManager instance = new DeviceManager();

    /**
     * In-memory copy of the stored device id. It is loaded in init, replaced after a successful
     * registration and set to 0 by cleanDeviceData. Erase-bit reports and push-token reports send
     * this value, not the stored one.
     */
    private int deviceID;
    /**
     * Stays null until setEDeviceType is called or getDeviceInfoType gets retCode 0 from the
     * server.
     */
    private EDeviceType eDeviceType;
    /**
     * Starts as DEVICE_AUTHED. Any other value makes isDeviceAuthed return it right away. The
     * field is not stored, so every new process starts as DEVICE_AUTHED again.
     */
    private DeviceAuthedFlag deviceStatus = DeviceAuthedFlag.DEVICE_AUTHED;
    /**
     * Captured by init. The cleanup methods and the push controller lookup use it, so they need
     * init to have run first.
     */
    private Context context;
    /**
     * Written by the background thread in getClientIpFromHttp or by setClientIp. It stays null
     * until one of them sets it.
     */
    private String clientIp;

    public static DeviceManager getInstance() {
        return instance;
    }

    /**
     * DeviceDAO and DeviceInfo are initialised before the id is read, because getDeviceId reads
     * through DeviceDAO.
     */
    public void init(Context context) {
        DeviceDAO.init(context);
        DeviceInfo.init(context);
        this.context = context;
        deviceID = DeviceDAO.getDeviceId();
    }

    /**
     * Private, so getInstance is the only way to reach the instance.
     */
    private DeviceManager() {
    }

    public int getDeviceID() {
        return deviceID;
    }

    public EDeviceType getEDeviceType() {
        return eDeviceType;
    }

    public void setEDeviceType(EDeviceType eDeviceType) {
        this.eDeviceType = eDeviceType;
    }

    public String getCorpCode() {
        return DeviceDAO.getCorpCode();
    }

    public void saveCorpCode(String code) {
        DeviceDAO.saveCorpCode(code);
    }

    /**
     * For zh_cn this always returns the stored Chinese name. For any other language it returns the
     * English name. If the English name is null or "", it falls back to the Chinese name, because
     * TextUtils.isEmpty covers both.
     */
    public String getCorpName() {
        LanguageManager.Language lang = LanguageManager.getInstance().getCurrLanguage();
        if (lang == LanguageManager.Language.zh_cn) {
            return DeviceDAO.getCorpName();
        } else {
            if (TextUtils.isEmpty(DeviceDAO.getCorpNameEn())) {
                return DeviceDAO.getCorpName();
            }
            return DeviceDAO.getCorpNameEn();
        }
    }

    public void saveCorpName(String name) {
        DeviceDAO.saveCorpName(name);
    }

    public void saveCorpNameEn(String nameEn) {
        DeviceDAO.saveCorpNameEn(nameEn);
    }

    /**
     * The logo always goes to the same fixed file under ROOTDIR, overwriting the previous one. The
     * icon-change broadcast is sent only when the write succeeds. An IOException is logged and
     * nothing is broadcast.
     */
    public void saveCorpLogo(byte[] datas) {
        try {
            FileUtil.saveFileContent(Constants.ROOTDIR + "corp_logo.jpg", datas);
            BroadcastSender.getInstance().sendCorpIconChangeBC();
        } catch (IOException e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * Returns null when no logo has been saved, so callers must handle null before using the path.
     */
    public String getCorpLogoFilepath() {
        File file = new File(Constants.ROOTDIR + "corp_logo.jpg");
        if (file.exists()) {
            return Constants.ROOTDIR + "corp_logo.jpg";
        }
        return null;
    }

    public void saveCorpID(int corpID) {
        DeviceDAO.saveCorpID(corpID);
    }

    public int getCorpID() {
        return DeviceDAO.getCorpID();
    }

    public void saveCorpInfoLastUpdate(long lastUpdate) {
        DeviceDAO.saveCorpInfoLastUpdate(lastUpdate);
    }

    public long getCorpInfoLastUpdate() {
        return DeviceDAO.getCorpInfoLastUpdate();
    }

    public void saveCorpUrlLastUpdate(long lastUpdate) {
        DeviceDAO.saveCorpUrlLastUpdate(lastUpdate);
    }

    public long getCorpUrlLastUpdate() {
        return DeviceDAO.getCorpUrlLastUpdate();
    }

    public void saveCorpConfigLastUpdate(long lastUpdate) {
        DeviceDAO.saveCorpConfigLastUpdate(lastUpdate);
    }

    public long getCorpConfigLastUpdate() {
        return DeviceDAO.getCorpConfigLastUpdate();
    }

    public EAuthType getAuthMode() {
        return DeviceDAO.getAuthMode();
    }

    public void saveAuthMode(EAuthType authMode) {
        DeviceDAO.saveAuthMode(authMode);
    }

    public boolean getClearCookieWhenAppStart() {
        return DeviceDAO.getClearCookieWhenAppStart();
    }

    public void saveClearCookieWhenAppStart(boolean b) {
        DeviceDAO.saveClearCookieWhenAppStart(b);
    }

    /**
     * There are three outcomes. If nothing is stored, the built-in default endpoint is returned.
     * Otherwise the stored value is decoded with the platform key. If the decoded text has none of
     * the endpoint markers, the stored server endpoint is decoded with the old scheme instead. If
     * decoding throws, the error is logged and the value held at that moment is returned, which
     * may still be encoded.
     */
    public String getIndexEndPoint() {

        String dbEndPoint = DeviceDAO.getIndexEndPoint();

        //兼容首次安装最新版本以及老版本升级新版本两种情况
        if (dbEndPoint == null) { //空的话走默认
            dbEndPoint = "Glacier2-ssl.EasyMI/router:ssl -p 5100 -h mobileportal.example";
        } else {
            try {
                dbEndPoint = SafeTool.decodeDataWithPlatformKey(dbEndPoint);
                if (!isMatchEndPointFormat(dbEndPoint)) {
                    // This reads the server endpoint entry, not the index entry, as the fallback
                    // source.
                    dbEndPoint = DeviceDAO.getServerEndPoint(); // 作为兼容以前老版本的端点
                    dbEndPoint = SafeTool.oldCompatDecode(dbEndPoint);
                }
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }
        }

        return dbEndPoint;
    }

    /**
     * 判断包含端点特殊字符串
     */
    private boolean isMatchEndPointFormat(String dbEndPoint) {
        return dbEndPoint.contains("Glacier2-")
                || dbEndPoint.contains("router:ssl")
                || dbEndPoint.contains("router:tcp");
    }

    /**
     * Uses the same decode-then-fallback steps as getIndexEndPoint, but has no built-in default
     * when nothing is stored. On an exception it returns the value as it stood when the error
     * happened.
     */
    public String getServerEndPoint() {
        String endPoint = DeviceDAO.getServerEndPoint();
        try {
            endPoint = SafeTool.decodeDataWithPlatformKey(endPoint);

            if (!isMatchEndPointFormat(endPoint)) {
                endPoint = DeviceDAO.getServerEndPoint(); // 作为兼容以前老版本的端点
                endPoint = SafeTool.oldCompatDecode(endPoint);
            }
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }

        return endPoint;
    }

    /**
     * If encoding throws, the error is logged and the endpoint is stored unencoded.
     */
    public void saveServerEndPoint(String endPoint) {
        try {
            endPoint = SafeTool.encodeDataWithPlatformKey(endPoint);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }

        DeviceDAO.saveServerEndPoint(endPoint);
    }
    
    /**
     * Return values: the proxy lookup's code when there is no proxy; 0 without any server call
     * when the device auth style config is "YH"; -8 when the permission check fails; -3 on any
     * exception; otherwise the server's retCode. The proxy is fetched before the "YH" check, so a
     * missing proxy returns its code even in that mode.
     */
    @Override
    public int requestDeviceAuth() {
        Log.debug(TAG, "requestDeviceAuth()");
        CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
        DeviceManagerPrx deviceManagerPrx = (DeviceManagerPrx) CommunicatorManager.getInstance()
                .getActiveIceProxy("KK.DeviceManager.ID", retCodeHolder);
        if (deviceManagerPrx == null) {
            return retCodeHolder.retCode;
        }
        
        //先获取到定制中的设备认证方式,为YH时直接退出不再去服务端注册设备
        String deviceAuthType = ConfigManager.getInstance().getGlobalConfig("kk_config_device_auth_style");
        Log.debug(TAG, "requestDeviceAuth()2"+deviceAuthType);
        if("YH".equals(deviceAuthType)) {
        	return 0;
        }
        
        try {
            RegisterDeviceRequest deviceInfo = new RegisterDeviceRequest();
            boolean bPermission  = PermissonCheckModule.getInstance().hasPermisson("android.permission.READ_PHONE_STATE"); // 检查设备读取权限
            //如果配置要求通过MAC注册,需判断权限
            String config = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
            String configAndroid = ConfigManager.getInstance().getGlobalConfig("kk_config_device_id_type_android");
            // READ_PHONE_STATE is required only when the bind mode config is "3" or the Android id
            // type config is "1". Both branches fill macAddr the same way; the condition only
            // decides whether a missing permission aborts with -8.
            if( (config != null &&"3".equals(config)) ||
                   ( "1".equals(configAndroid))) {
            	 //没有权限操作
            	if(bPermission == false)
            	{
            		 return -8;
            	}
        	//如果权限允许获得設備id
                deviceInfo.macAddr = DeviceInfo.getMacAddr();
                
            } else{
            	deviceInfo.macAddr = DeviceInfo.getMacAddr();
            }
            // getInstance() called through this returns the same singleton.
            deviceInfo.corpID = this.getInstance().getCorpID();
            deviceInfo.clientVersion = DeviceInfo.getMosseVersion();
            // Any device type other than "phone", null included, is reported as Pad.
            deviceInfo.devType = "phone".equals(DeviceInfo.getDevType()) ? EDeviceType.Phone : EDeviceType.Pad;
            deviceInfo.osType = EOSPlatform.Android;
            deviceInfo.osVersion = DeviceInfo.getOsVersion();
            deviceInfo.pixel = DeviceInfo.getPixel();
            deviceInfo.brandModle = DeviceInfo.getOsModel();
            deviceInfo.deviceBrand = DeviceInfo.getManufatory();
            RegisterDeviceResponseHolder registerDeviceResponseHolder = new RegisterDeviceResponseHolder();
            deviceManagerPrx.registerDevice(deviceInfo, registerDeviceResponseHolder);
            RegisterDeviceResponse registerDeviceResponse = registerDeviceResponseHolder.value;
            Log.info(TAG, "RegisterDeviceResponse retCode:" + registerDeviceResponse.retCode);
            // On success the id is saved to storage first, then to memory, then the certificate
            // and key are saved. If saving the certificate or key fails, the error is logged but
            // the method still broadcasts DEVICE_AUTHED and returns 0.
            if (registerDeviceResponse.retCode == 0) {
                DeviceDAO.saveDeviceId(registerDeviceResponse.deviceID);
                deviceID = registerDeviceResponse.deviceID;

                //保存设备证书
                try {
                    // Only the key length is logged, and only when debug logging is enabled.
                    if (Log.isDebugEnabled()) {
                        Log.debug(TAG, "PrivateKey:" + registerDeviceResponse.privateKey.length);
                    }

                    SafeTool.saveDeviceCert(registerDeviceResponse.deviceCert);
                    SafeTool.saveDevicePrivateKey(registerDeviceResponse.privateKey);
                } catch (Exception e) {
                    Log.error(TAG, "save cert/key failed!!!", e);
                }

                BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_AUTHED);
            }
            return registerDeviceResponse.retCode;
        } catch (Exception e) {
            Log.error(TAG, "requestDeviceAuth failed!", e);
            return -3;
        }
    }

    /**
     * The result object is never null. Its retCode is the proxy lookup's code, -3 on an exception,
     * or the server's code. On success the server send mode is mapped to the interface enum. A
     * send mode not listed here leaves sendType unset.
     */
    @Override
    public ApplyActiveCodeResponseInfo applyActiveCode(String staffNo ) {
        Log.debug(TAG,"applyActiveCode staff员工号码:"+staffNo);

        ApplyActiveCodeResponseInfo applyActiveCodeResponse = new ApplyActiveCodeResponseInfo();
        CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
        DeviceManagerPrx deviceManagerPrx = (DeviceManagerPrx) CommunicatorManager.getInstance()
                .getActiveIceProxy("KK.DeviceManager.ID", retCodeHolder);
        if (deviceManagerPrx == null) {
            applyActiveCodeResponse.retCode =  retCodeHolder.retCode;
            return applyActiveCodeResponse;
        }

        try {
            ApplyActiveCodeRequest applyActiveCodeRequest = new ApplyActiveCodeRequest();
            applyActiveCodeRequest.macAddr = DeviceInfo.getMacAddr();
            applyActiveCodeRequest.corpID = this.getInstance().getCorpID();
            applyActiveCodeRequest.staffNo = staffNo;
            ApplyActiveCodeResponseHolder holder = new ApplyActiveCodeResponseHolder();
            deviceManagerPrx.applyActiveCode(applyActiveCodeRequest,holder);
            ApplyActiveCodeResponse actualResponse = holder.value;
            Log.debug(TAG,"applyActiveCode resp:"+actualResponse.retCode);
            applyActiveCodeResponse.retCode =  actualResponse.retCode;
            if( actualResponse.retCode == 0) {
                if(actualResponse.sendMode == ActiveCodeSendMode.SendThruEmail) {
                    applyActiveCodeResponse.sendType = ApplyActiveCodeResponseInfo.ActiveCodeSendType.SendThruEmail;
                } else if(actualResponse.sendMode == ActiveCodeSendMode.SendThruSms) {
                    applyActiveCodeResponse.sendType =  ApplyActiveCodeResponseInfo.ActiveCodeSendType.SendThruSms;
                } else if(actualResponse.sendMode == ActiveCodeSendMode.SendThruSmsAndEmail) {
                    applyActiveCodeResponse.sendType =  ApplyActiveCodeResponseInfo.ActiveCodeSendType.SendThruSmsAndEmail;
                }
                applyActiveCodeResponse.sendAddr = actualResponse.sendAddr;
                // Integer division drops the remainder. For example, 150 seconds becomes 2 minutes
                // and 59 seconds becomes 0.
                applyActiveCodeResponse.validSecond = actualResponse.validSecond/60; //秒转换成分钟
            }
            return applyActiveCodeResponse;
        } catch (Exception e) {
            Log.error(TAG, "applyActiveCode failed!", e);
            applyActiveCodeResponse.retCode =  -3;
            return applyActiveCodeResponse;
        }
    }

    /**
     * Registers the device in the same way as requestDeviceAuth, adding the activeCode and
     * staffNo. It skips the "YH" shortcut and the permission check, and returns codes in the same
     * way, with -3 on an exception.
     */
    @Override
    public int requestDeviceExpAuth(String activeCode , String staffNo ) {
        Log.debug(TAG, "requestDeviceExpAuth()" + activeCode + "staff:" + staffNo);
        CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
        DeviceManagerPrx deviceManagerPrx = (DeviceManagerPrx) CommunicatorManager.getInstance()
                .getActiveIceProxy("KK.DeviceManager.ID", retCodeHolder);
        if (deviceManagerPrx == null) {
            return retCodeHolder.retCode;
        }
        try {
            ExpRegisterDeviceRequest deviceInfo = new ExpRegisterDeviceRequest();
            deviceInfo.macAddr = DeviceInfo.getMacAddr();
            deviceInfo.corpID = this.getInstance().getCorpID();
            deviceInfo.clientVersion = DeviceInfo.getMosseVersion();
            deviceInfo.devType = "phone".equals(DeviceInfo.getDevType()) ? EDeviceType.Phone : EDeviceType.Pad;
            deviceInfo.osType = EOSPlatform.Android;
            deviceInfo.osVersion = DeviceInfo.getOsVersion();
            deviceInfo.pixel = DeviceInfo.getPixel();
            deviceInfo.brandModle = DeviceInfo.getOsModel();
            deviceInfo.deviceBrand = DeviceInfo.getManufatory();
            deviceInfo.activeCode = activeCode;
            deviceInfo.staffNo = staffNo;
            ExpRegisterDeviceResponseHolder expRegisterDeviceResponseHolder = new ExpRegisterDeviceResponseHolder();
            deviceManagerPrx.expRegisterDevice(deviceInfo,expRegisterDeviceResponseHolder);
            ExpRegisterDeviceResponse registerDeviceResponse = expRegisterDeviceResponseHolder.value;
            Log.info(TAG, "ExpRegisterDeviceResponse retCode:" + registerDeviceResponse.retCode);
            if (registerDeviceResponse.retCode == 0) {
                DeviceDAO.saveDeviceId(registerDeviceResponse.deviceID);
                deviceID = registerDeviceResponse.deviceID;


                //保存设备证书
                try {
                    if (Log.isDebugEnabled()) {
                        Log.debug(TAG, "PrivateKey:" + registerDeviceResponse.privateKey.length);
                    }

                    SafeTool.saveDeviceCert(registerDeviceResponse.deviceCert);
                    SafeTool.saveDevicePrivateKey(registerDeviceResponse.privateKey);
                } catch (Exception e) {
                    Log.error(TAG, "save cert/key failed!!!", e);
                }


                BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_AUTHED);
            }
            return registerDeviceResponse.retCode;
        } catch (Exception e) {
            Log.error(TAG, "requestDeviceExpAuth failed!", e);
            return -3;
        }
    }

    /**
     * Checks run in this order: the root check, the in-memory status, the stored id, the presence
     * of key and certificate, then the MAC comparison. Each earlier check can end the method with
     * a non-authed result.
     */
    @Override
    public DeviceAuthedFlag isDeviceAuthed() {

        //判断Root

        try {
            // This check runs only when the boolean config is true and the device reports as
            // rooted. Any exception in this block returns DEVICE_NOT_AUTHED.
            if( ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_check_device_root",false)) {
                if (DeviceUtil.checkDeviceIsRoot()) {
                    //配置为1时阻止登录操作
                    if ( ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root").equals("1")) {
                        return DeviceAuthedFlag.BAD_DEVICE_ENV;
                    } else {
                        BroadcastSender.getInstance().sendDeviceRootedBC(true);
                    }
                }
            }
        } catch (Exception e) {
            return DeviceAuthedFlag.DEVICE_NOT_AUTHED;
        }

        // 判断证书

        if (deviceStatus != DeviceAuthedFlag.DEVICE_AUTHED) {
            return deviceStatus;
        }

        // A stored id of 0 or below, including the 0 left by cleanDeviceData, means the device is
        // not registered.
        if (DeviceDAO.getDeviceId() <= 0) {
            return DeviceAuthedFlag.DEVICE_NOT_AUTHED;
        }

        if (!SafeTool.hasDeviceKeyAndCert()) {
            return DeviceAuthedFlag.DEVICE_NOT_AUTHED;
        }

        // Stays null if reading the certificate MAC fails; that failure is only logged.
        String certMAC = null;
        try {
            certMAC = SafeTool.getCertMac();
        } catch (Exception e) {
            Log.error(TAG, "getCertMac failed!!!", e);
        }

        Log.debug(TAG, "certMAC:" + certMAC + ",deviceMAC:" + DeviceInfo.getMacAddr());

        // All three branches return DEVICE_AUTHED. The MAC comparison only changes what is written
        // to the debug log.
        if (DeviceInfo.getMacAddr() != null) {

            if (certMAC != null && certMAC.equals(DeviceInfo.getMacAddr())) {
            	//有MAC且证书MAC等于当前的MAC
                return DeviceAuthedFlag.DEVICE_AUTHED;
                
            } else {//证书MAC与当前MAC不符,仍视为已授权
                Log.debug(TAG, "certMAC not match!!!");
                return DeviceAuthedFlag.DEVICE_AUTHED;
            }
        } else {
            return DeviceAuthedFlag.DEVICE_AUTHED;
        }
        
    }

    @Override
    public boolean isDeviceLocked() {
        // Uses the same monitor as deviceLocked and deviceUnLocked, so a read never interleaves
        // with a lock change.
        synchronized (this) {
            return DeviceDAO.isDeviceLock();
        }
    }

    @Override
    public void deviceLocked() {
        Log.info(TAG, "deviceLocked()");
        synchronized (this) {

            // The check and the update run under the monitor, so only a real change from unlocked
            // to locked is broadcast. Repeated calls send no duplicate broadcast.
            if (!DeviceDAO.isDeviceLock()) {
                DeviceDAO.setDeviceLock(true);
                BroadcastSender.getInstance().sendDeviceLockBC();
            }

        }
    }

    @Override
    public void deviceUnLocked() {
        Log.info(TAG, "deviceUnLocked()");
        synchronized (this) {

            // Mirrors deviceLocked: the unlock broadcast is sent only on a real change from locked
            // to unlocked.
            if (DeviceDAO.isDeviceLock()) {
                DeviceDAO.setDeviceLock(false);
                BroadcastSender.getInstance().sendDeviceUnLockBC();
            }
        }
    }

    /**
     * Deletes the database, installed apps, app data and the web local storage directory, then
     * clears the stored device user id. Each deletion result is logged at error level. The method
     * needs a non-null context from init. Android's getDir creates the directory if it is missing,
     * just before it is deleted.
     */
    private void cleanAllUserData() {
        Log.debug(TAG, "cleanAllUserData()");

        //删除数据库
        Log.error(TAG, "remove db:" + FileUtil.deleteDir(com.lorretec.easymi.engine.Constants.DBDIR));

        //删除应用
        Log.error(TAG, "remove apps:" + FileUtil.deleteDir(com.lorretec.easymi.was.Constants.APPDIR));

        //删除应用附属数据
        Log.error(TAG, "remove appdata:" + FileUtil.deleteDir(com.lorretec.easymi.was.Constants.APPDATADIR));

        //删除应用存储
        Log.error(TAG, "remove app localstorage:" + FileUtil.deleteDir(context.getDir("localstorage", Context.MODE_PRIVATE).getPath()));

        //清除用户标识
        getInstance().saveDeviceUserId(null);

    }

    /**
     * Same as cleanAllUserData except that installed apps and the stored device user id are kept.
     */
    private void cleanAllUserDataNotIncludeApps() {
        Log.debug(TAG, "cleanAllUserData()");

        //删除数据库
        Log.error(TAG, "remove db:" + FileUtil.deleteDir(com.lorretec.easymi.engine.Constants.DBDIR));

        //删除应用附属数据
        Log.error(TAG, "remove appdata:" + FileUtil.deleteDir(com.lorretec.easymi.was.Constants.APPDATADIR));

        //删除应用存储
        Log.error(TAG, "remove app localstorage:" + FileUtil.deleteDir(context.getDir("localstorage", Context.MODE_PRIVATE).getPath()));
    }

    /**
     * Zeroes the in-memory id and wipes the stored device data, key, certificate and corp config.
     * After this, isDeviceAuthed fails its stored-id check.
     */
    private void cleanDeviceData() {
        Log.debug(TAG, "cleanDeviceData()");

        deviceID = 0;

        DeviceDAO.clearData();

        SafeTool.clearDeviceKeyAndCert();

        ConfigManager.getInstance().clearCorpConfig();
    }

    @Override
    public void deviceDataClear() {
        // Reset without a reason argument is reported as Admin.
        deviceDataClear(DeviceResetReason.Admin);
    }

    public void deviceDataClear(DeviceResetReason reason) {
        Log.info(TAG, "deviceDataClear()");

        //设置标志位
        deviceStatus = DeviceAuthedFlag.DEVICE_RESETED;

        // 清除设备用户数据

        cleanAllUserData();

        // 清除设备数据

        cleanDeviceData();

        // Two broadcasts are sent in order: the state change to DEVICE_NOT_AUTHED first, then the
        // reset notice with its reason.
        BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_NOT_AUTHED);

        BroadcastSender.getInstance().sendDeviceResetBC(reason);

    }

    /**
     * Each element 1 clears contacts and each element 2 clears chat sessions. Each match is
     * reported to the server on its own, and other values are ignored. For example, {1,2,5} clears
     * contacts and chats, sends two reports and skips 5. A repeated code clears and reports again.
     * A null array throws at length. The all-cleared broadcast is sent even when the array is
     * empty.
     */
    @Override
    public void userDataClear(int[] nEraseBit) {


        deviceStatus = DeviceAuthedFlag.DEVICE_DATA_CLEARED;


        Log.error(TAG, " clearInt :"+nEraseBit.length );
        int i;
        for(i = 0 ;i<nEraseBit.length;i++) {
            if(1 == nEraseBit[i]) {
                ContactModule.getInstance().clearContactData();
                sendSetDeviceState6ClearData(nEraseBit[i]);
            }
            if(2 == nEraseBit[i]) {
                ChatModule.getInstance().clearSessionData();
                sendSetDeviceState6ClearData(nEraseBit[i]);
            }
        }


        BroadcastSender.getInstance().sendAllUserDataClearBC();
    }

   /**
    * Sends one erase bit per request, tagged with the in-memory deviceID. Any exception from the
    * proxy lookup or the call is logged and swallowed, so the local clearing never fails because
    * of this report. The server's retCode is only logged.
    */
   private void sendSetDeviceState6ClearData(int i ) {
       try {
           SetDeviceEraseBitRequest request = new SetDeviceEraseBitRequest();
           SetDeviceEraseBitResponseHolder deviceEraseBitResponseHolder = new SetDeviceEraseBitResponseHolder();
           CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();

           DeviceManagerPrxHelper deviceManagerPrx = (DeviceManagerPrxHelper) CommunicatorManager.getInstance()
                   .getActiveIceProxy("KK.DeviceManager.ID", retCodeHolder);
           // The request carries a list, but here it always holds a single erase bit.
           int[] eraseBitList = new int[1];
           eraseBitList[0] = i;
           request.deviceID = deviceID;
           request.eraseBit = eraseBitList;
           deviceManagerPrx.setDeviceState6(request, deviceEraseBitResponseHolder);
           SetDeviceEraseBitResponse response = deviceEraseBitResponseHolder.value;
           Log.error(TAG, "setDeviceState6 retCode" + response.retCode + " i:" + i);
       } catch (Exception e) {
           Log.error(TAG, "setDeviceState6:", e);
       }
   }

   /**
    * Sets the DEVICE_DATA_CLEARED flag, removes user data but keeps installed apps and the stored
    * user id, then broadcasts.
    */
   @Override
    public void appDataClear() {
        Log.info(TAG, "userDataClearNotIncludeApps()");


        deviceStatus = DeviceAuthedFlag.DEVICE_DATA_CLEARED;

//当需要清除用户数据时，将用户数据清除
        cleanAllUserDataNotIncludeApps();



        BroadcastSender.getInstance().sendAllUserDataClearBC();

    }

    @Override
    public void deviceLocate(String culture, ObjectPrx proxy) {
        // Only logs the request; there is no other effect.
        Log.info(TAG, "deviceLocate(" + culture + "," + proxy + ")");
    }

    /**
     * Only writes a debug log line; it performs no certificate work.
     */
    public void checkAndUpdateDeviceCert() {
        if (Log.isDebugEnabled()) {
            Log.debug(TAG, "checkAndUpdateDeviceCert()");
        }
    }

    // 证书过期通知
    public void notifyDeviceCertExpired() {
        // The flag flips to DEVICE_CERT_INVALID only between the two broadcasts. Listeners get
        // CERT_INVALID followed immediately by AUTHED, and the method leaves the status as
        // DEVICE_AUTHED.
        deviceStatus = DeviceAuthedFlag.DEVICE_CERT_INVALID;

        BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_CERT_INVALID);

        // 发出此广播后需立即重置设备状态,标志为已授权
        deviceStatus = DeviceAuthedFlag.DEVICE_AUTHED;
        BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_AUTHED);
    }

    /**
     * Stores the encoded index endpoint and removes the stored server endpoint. The server
     * endpoint is the fallback source getIndexEndPoint uses when decoding fails its format test.
     * If encoding throws, the endpoint is stored unencoded.
     */
    public void saveIndexEndPoint(String endPoint) {
        try {
            endPoint = SafeTool.encodeDataWithPlatformKey(endPoint);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        DeviceDAO.saveIndexEndPoint(endPoint);
        DeviceDAO.removeServerEndPoint();
    }

    public String getDeviceUserId() {
        return DeviceDAO.getDiviceUser();
    }

    public void saveDeviceUserId(String userId) {
        DeviceDAO.saveDeviceUser(userId);
    }

    /**
     * Resets the three corp last-update stamps to 0, removes both stored endpoints and clears the
     * corp config. The device id, key and certificate are left untouched.
     */
    public void clearCorpData() {
        DeviceDAO.saveCorpInfoLastUpdate(0L);
        DeviceDAO.saveCorpUrlLastUpdate(0L);
        DeviceDAO.saveCorpConfigLastUpdate(0L);
        DeviceDAO.removeIndexEndPoint();
        DeviceDAO.removeServerEndPoint();
        ConfigManager.getInstance().clearCorpConfig();
    }

    public String getUserDomain() {
        return DeviceDAO.getUserDomain();
    }

    public void saveUserDomain(String domain) {
        DeviceDAO.saveUserDomain(domain);
    }



    /**
     * Fetches the proxy with getCmdIceProxy rather than getActiveIceProxy. Returns -1 when there
     * is no proxy or the call throws, otherwise the server's retCode. The request carries the
     * in-memory deviceID, which is 0 before registration or after cleanDeviceData.
     */
    public int registerPushToken(String token){

        Log.debug(TAG, "registerPushToken() token >> "+token);

        DeviceManagerPrx deviceManagerPrx = (DeviceManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.DeviceManager.ID");
        if(deviceManagerPrx == null){
            Log.error(TAG,"No deviceManagerPrx");
            return -1;
        }

        SetApnsTokenRequest request = new SetApnsTokenRequest();
        SetApnsTokenResponseHolder response = new SetApnsTokenResponseHolder();

        request.apnsToken = token;
        request.deviceID = deviceID;

        int ret = -1;
        try{
            deviceManagerPrx.setApnsToken(request,response);
            ret = response.value.retCode;
        }catch (Exception e){
            Log.error(TAG,"上报push token失败");
        }

        return ret;
    }

    public void savePushToken(String token) {
        DeviceDAO.savePushToken(token);
    }

    public String getPushToken(){
        return DeviceDAO.getPushToken();
    }

    public void clearPushToken(){
        DeviceDAO.clearPushToken();
    }

    /**
     * Uses the context from init. Returns true when the factory gives no controller, so callers
     * see that case as success.
     */
    public boolean registerThirdPartyPush() {
        Log.info(TAG, "registerThirdPartyPush");
        AbstractPushControler controller = PushControlerFactory.getPushController(this.context);
        if (controller == null) {
            Log.info(TAG, "非小米或华为的设备并不需要这个");
            return true;
        }
        return controller.registerPush();
    }

    /**
     * Uses the context passed in, not the one stored by init.
     */
    public void clearThirdPartyNotification(Context context) {
        AbstractPushControler controller = PushControlerFactory.getPushController(context);
        if (controller == null) {
            Log.info(TAG, "非小米或华为的设备并不需要这个");
            return;
        }
        controller.clearNotification(context);
    }

    /**
     * Works like requestDeviceAuth with a login name added. It has no "YH" shortcut and no
     * permission check, and returns codes the same way, with -3 on an exception. Its log lines
     * reuse the requestDeviceAuth text.
     */
    public int registerDeviceAndBind(String loginName ) {
        Log.debug(TAG, "requestDeviceAuth()");
        CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
        DeviceManagerPrx deviceManagerPrx = (DeviceManagerPrx) CommunicatorManager.getInstance()
                .getActiveIceProxy("KK.DeviceManager.ID", retCodeHolder);
        if (deviceManagerPrx == null) {
            return retCodeHolder.retCode;
        }
        try {
            RegisterDeviceAndBindRequest deviceInfo = new RegisterDeviceAndBindRequest();
            deviceInfo.macAddr = DeviceInfo.getMacAddr();
            deviceInfo.loginName = loginName;
            deviceInfo.corpID = this.getInstance().getCorpID();
            deviceInfo.clientVersion = DeviceInfo.getMosseVersion();
            deviceInfo.devType = "phone".equals(DeviceInfo.getDevType()) ? EDeviceType.Phone : EDeviceType.Pad;
            deviceInfo.osType = EOSPlatform.Android;
            deviceInfo.osVersion = DeviceInfo.getOsVersion();
            deviceInfo.pixel = DeviceInfo.getPixel();
            deviceInfo.brandModle = DeviceInfo.getOsModel();
            deviceInfo.deviceBrand = DeviceInfo.getManufatory();
            RegisterDeviceAndBindResponseHolder registerDeviceAndBindResponseHolder = new RegisterDeviceAndBindResponseHolder();
            deviceManagerPrx.registerDeviceAndBind(deviceInfo, registerDeviceAndBindResponseHolder);
            RegisterDeviceAndBindResponse registerDeviceResponse = registerDeviceAndBindResponseHolder.value;
            Log.info(TAG, "RegisterDeviceResponse retCode:" + registerDeviceResponse.retCode);
            if (registerDeviceResponse.retCode == 0) {
                DeviceDAO.saveDeviceId(registerDeviceResponse.deviceID);
                deviceID = registerDeviceResponse.deviceID;

                //保存设备证书
                try {
                    if (Log.isDebugEnabled()) {
                        Log.debug(TAG, "PrivateKey:" + registerDeviceResponse.privateKey.length);
                    }

                    SafeTool.saveDeviceCert(registerDeviceResponse.deviceCert);
                    SafeTool.saveDevicePrivateKey(registerDeviceResponse.privateKey);
                } catch (Exception e) {
                    Log.error(TAG, "save cert/key failed!!!", e);
                }

                BroadcastSender.getInstance().sendDeviceSatateChangeBC(DeviceAuthedFlag.DEVICE_AUTHED);
            }
            return registerDeviceResponse.retCode;
        } catch (Exception e) {
            Log.error(TAG, "requestDeviceAuth failed!", e);
            return -3;
        }
    }



    /**
     * Mirrors registerThirdPartyPush: it returns true when there is no controller.
     */
    public boolean unregisterThirdPartyPush() {
        Log.info(TAG, "unregisterThirdPartyPush");
        AbstractPushControler controller = PushControlerFactory.getPushController(this.context);
        if (controller == null) {
            Log.info(TAG, "非小米或华为的设备并不需要这个");
            return true;
        }
        return controller.unregisterPush();
    }


    /**
     * The deviceID parameter hides the field, so the field is neither read nor changed. Returns
     * the proxy lookup's code, the server's retCode, or -3 on an exception.
     */
    public int bindDevice2User(int deviceID,int[] userIDList) {
        Log.debug(TAG, "bindDevice2User("+ deviceID +", "+ userIDList +")");
        CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
        DeviceManagerPrx deviceManagerPrx = (DeviceManagerPrx) CommunicatorManager.getInstance()
                .getActiveIceProxy("KK.DeviceManager.ID", retCodeHolder);
        if (deviceManagerPrx == null) {
            return retCodeHolder.retCode;
        }
        try {
            BindDevice2UserRequest bindDevice2UserRequest = new BindDevice2UserRequest();
            bindDevice2UserRequest.deviceID = deviceID;
            bindDevice2UserRequest.userIDList = userIDList;

            BindDevice2UserResponseHolder bindDevice2UserResponseHolder = new BindDevice2UserResponseHolder();

            deviceManagerPrx.bindDevice2User(bindDevice2UserRequest,bindDevice2UserResponseHolder);
            BindDevice2UserResponse bindDevice2UserResponse = bindDevice2UserResponseHolder.value;

            Log.info(TAG, "BindDevice2UserResponse retCode:" + bindDevice2UserResponse.retCode);
            return bindDevice2UserResponse.retCode;
        } catch (Exception e) {
            Log.error(TAG, "bindDevice2User failed!", e);
            return -3;
        }
    }

    /**
     * Returns null when there is no proxy, when retCode is not 0, or when the call throws, so null
     * cannot tell these failures apart. The user id list is returned exactly as the server sent
     * it.
     */
    public int[] getDeviceBindUsers(int deviceID) {
        Log.debug(TAG, "bindDevice2User("+ deviceID +")");
        CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
        DeviceManagerPrx deviceManagerPrx = (DeviceManagerPrx) CommunicatorManager.getInstance()
                .getActiveIceProxy("KK.DeviceManager.ID", retCodeHolder);
        if (deviceManagerPrx == null) {
            return  null;
        }
        try {
            GetDeviceBindUsersRequest getDeviceBindUsersRequest = new  GetDeviceBindUsersRequest();
            getDeviceBindUsersRequest.deviceID = deviceID;

            GetDeviceBindUsersResponseHolder getDeviceBindUsersResponseHolder = new GetDeviceBindUsersResponseHolder();

            deviceManagerPrx.getDeviceBindUsers(getDeviceBindUsersRequest,getDeviceBindUsersResponseHolder);
            GetDeviceBindUsersResponse getDeviceBindUsersResponse = getDeviceBindUsersResponseHolder.value;

            Log.info(TAG, "GetDeviceBindUsersResponse retCode:" + getDeviceBindUsersResponse.retCode);
             if( getDeviceBindUsersResponse.retCode == 0) {
                 return getDeviceBindUsersResponse.userIDList;
             }
            return null;
        } catch (Exception e) {
            Log.error(TAG, "getDeviceBindUsers failed!", e);
            return null;
        }
    }

    /**
     * Sends the same GetDeviceBindUsers request with the given id and returns its user id list.
     * Null is returned under the same conditions as in getDeviceBindUsers.
     */
    public int[] getUserBindDevices(int deviceID) {
        Log.debug(TAG, "getUserBindDevices("+ deviceID +")");
        CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
        DeviceManagerPrx deviceManagerPrx = (DeviceManagerPrx) CommunicatorManager.getInstance()
                .getActiveIceProxy("KK.DeviceManager.ID", retCodeHolder);
        if (deviceManagerPrx == null) {
            return  null;
        }
        try {
            GetDeviceBindUsersRequest getDeviceBindUsersRequest = new  GetDeviceBindUsersRequest();
            getDeviceBindUsersRequest.deviceID = deviceID;

            GetDeviceBindUsersResponseHolder getDeviceBindUsersResponseHolder = new GetDeviceBindUsersResponseHolder();

            deviceManagerPrx.getDeviceBindUsers(getDeviceBindUsersRequest,getDeviceBindUsersResponseHolder);
            GetDeviceBindUsersResponse getDeviceBindUsersResponse = getDeviceBindUsersResponseHolder.value;

            Log.info(TAG, "GetDeviceBindUsersResponse retCode:" + getDeviceBindUsersResponse.retCode);
            if( getDeviceBindUsersResponse.retCode == 0) {
                return getDeviceBindUsersResponse.userIDList;
            }
            return null;
        } catch (Exception e) {
            Log.error(TAG, "getUserBindDevices failed!", e);
            return null;
        }
    }

    /**
     * Returns nothing. On retCode 0 it stores the device type in eDeviceType, which callers then
     * read through getEDeviceType. Any exception is logged and swallowed, and the field keeps its
     * earlier value.
     */
    public  void getDeviceInfoType(int deviceID) {
        Log.info(TAG, "getDeviceInfoType("+ deviceID +")");
        CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
        DeviceManagerPrx deviceManagerPrx = (DeviceManagerPrx) CommunicatorManager.getInstance()
                .getActiveIceProxy("KK.DeviceManager.ID", retCodeHolder);
        if (deviceManagerPrx == null) {
            return;
        }
        try {
            GetDeviceInfoRequest getDeviceInfoRequest = new  GetDeviceInfoRequest();
            getDeviceInfoRequest.deviceID = deviceID;
            GetDeviceInfoResponseHolder getDeviceInfoResponseHolder = new GetDeviceInfoResponseHolder();
            deviceManagerPrx.getDeviceInfo(getDeviceInfoRequest, getDeviceInfoResponseHolder);
            GetDeviceInfoResponse getDeviceInfoResponse = getDeviceInfoResponseHolder.value;
            Log.info(TAG, "getDeviceInfoType retCode:" + getDeviceInfoResponse.retCode);
            if( getDeviceInfoResponse.retCode == 0) {
                eDeviceType = getDeviceInfoResponse.device.devType;
            }
            Log.info(TAG, "getDeviceInfoType eDeviceType:" + eDeviceType.name());
        } catch (Exception e) {
            Log.error(TAG, "getDeviceInfoType failed!", e);
        }
    }

    public void getClientIpFromHttp() {
        Log.debug(TAG, "getClientIp");
        // The configured base URL is joined directly with the path, so the base must end with the
        // separator.
        String url = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url") + "serverj/getClientIP.ajax";
        Log.debug(TAG,"url >> "+url);
        // The request runs on a new thread, so this method returns before clientIp is set. Callers
        // reading getClientIp straight away may still see null.
        new Thread(){
            @Override
            public void run() {
                InputStream is = null;
                try {
                    is = HttpUtil.getHttpContentStream(url);
                    byte[] result = IOUtil.readStreamBytes(is);
                    // This String constructor decodes the bytes with the platform default charset.
                    String res = new String(result, 0, result.length);
                    Log.debug(TAG, " getClientIp >> " + res);
                    Map jsonObj = JSONParser.parse(res);
                    int retCode = (Integer) jsonObj.get("retCode");
                    if (retCode == 0) {
                        // clientIp is set only when the JSON retCode is 0. Any other code, or any
                        // parse or cast failure, leaves the previous value in place.
                        clientIp = (String) jsonObj.get("ip");
                    } else {
                        Log.error(TAG, "getClientIp error >> " +  (String) jsonObj.get("ip"));
                    }
                } catch (Exception e) {
                    Log.error(TAG, " getClientIp failed ! ", e);
                } finally {
                    // Runs on every path so the stream is closed even when reading or parsing
                    // throws.
                    IOUtil.closeInputStream(is);
                }
            }
        }.start();
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String ip) {
        // Sets the value only when none is held yet. An existing value, for example one from
        // getClientIpFromHttp, is never overwritten here.
        if (TextUtils.isEmpty(clientIp)) {
            clientIp = ip;
        }
    }

    /**
     * Passed with the reset broadcast. The no-argument deviceDataClear always uses Admin.
     */
    public enum DeviceResetReason {
        Admin,
        DeviceCertError
    }

}
