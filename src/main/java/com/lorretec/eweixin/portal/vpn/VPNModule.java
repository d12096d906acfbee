/*
 * Wraps two VPN client SDKs, the UU wrapper module and the Sangfor manager, behind one shared
 * instance that picks a VPN type from configuration, builds connection parameters, logs in and
 * reports link status. init must run first: it creates the SDK objects, fixes vpnType and stores
 * the context, and most later methods branch on those fields. The handler-based login reports each
 * result as a Handler message with what 88 and a result code in arg1. Connection values are merged
 * in getVPNContext from third-party settings, config-center keys and the per-user stored record,
 * depending on login state and account bind mode. A global VPN mode built on Sangfor adds deferred
 * config saving, a launch gate for the VPN screen and callbacks for state changes and connect
 * results.
 */
package com.lorretec.eweixin.portal.vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.selnotix.sangfor.SangforManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.commonUI.vpn.GlobalVPNActivity;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.se.kkplus.R;
import com.gardatia.sandbox.manager.UUWrapperManager;
import com.gardatia.wrapper.sdk.vpn.IUUVpnCallback;
import com.gardatia.wrapper.sdk.vpn.UUModuleVpn;

import java.net.InetAddress;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Eager singleton, so every caller of getInstance shares vpnType, the SDK objects, the stored
 * credentials and the registered callbacks.
 */
public class VPNModule {

    public static final String TAG = "VPNModule";
    /**
     * Non-empty from the start, so the three-way emptiness check in doVpnLogin type 1 depends only
     * on the stored username and password.
     */
    private String randCode = "0";
    /**
     * Set by the handler-based vpnLogin and read back by doVpnLogin when the UU client asks for a
     * further login step.
     */
    private String Username;
    private String passWord;
    private static VPNModule instance = new VPNModule();
    /**
     * Last activity passed to loginBySangfor; notifyMainProcessConnectVPN reuses it for
     * reconnects, so it stays null until a Sangfor login has been attempted.
     */
    private Activity activity;
    private String appActivityName;

    Object vpnLoginLock = new Object();

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the singleton; notifyMainProcessConnectVPN posts its work here and also passes it as the
     * result handler.
     */
    Handler defaultHandler = new Handler();

    public static VPNModule getInstance() {
        return instance;
    }

    /**
     * Set at the end of init; getVPNContext reads resources through it and doGlobalVPNAuth starts
     * an activity with it, so both need init to have run.
     */
    Context context;

    /**
     * A null or empty vpnTypeStr makes getVPNType read the config center. The Sangfor manager is
     * created only while it is still null, so global mode and Sangfor type share one manager and a
     * second init call does not replace it.
     */
    public void init(Context context,String vpnTypeStr){
        Log.info(TAG,"vpn-init");
        // vpnType 0:无VPN 1:UU安全 2:深信服GlobalVPN
        if(isGlobalVPN()){
            if(mSFManager==null){
                // The application instance, not the passed context, goes to the SDK, so the
                // manager is not tied to one activity's lifetime.
                mSFManager = SangforManager.create(EasyMIApplication.getInstance());
                mSFManager.init();
                // Each state change goes to whichever GlobalVPNStateChangeCallBack is registered
                // when it happens; with none set it is only logged.
                mSFManager.setVpnStateListener(new SangforManager.OnVpnStateChangeListener() {
                    @Override
                    public void onStateChange(int i) {
                        Log.debug(TAG,"onStateChange "+i);
                        if(globalVPNStateChangeCallBack != null){
                            globalVPNStateChangeCallBack.onGlobleVPNStateChange(i);
                        }
                    }
                });
            }
        }
        // getVPNType already writes the parsed number into the field; this overwrites it with the
        // checked result. Example: "1" without the GardaTia_VPN ability makes getVPNType store 1
        // and return 0, so the field ends as VPN_TYPE_NONE.
        vpnType = getVPNType(vpnTypeStr);
        Log.info(TAG,"vpnType -- "+vpnType );
        if(vpnType == VPN_TYPE_UU){
            // Both wrapper calls run before getModule. vpn stays null for every other type, and
            // the UU branches elsewhere depend on this path having run.
            UUWrapperManager.attachBaseContext(EasyMIApplication.getInstance());
            UUWrapperManager.onCreate(EasyMIApplication.getInstance());
            vpn = (UUModuleVpn) UUWrapperManager.getModule("vpn");
        }else if(vpnType == VPN_TYPE_SANGFOR){
            //初始化深信服vpn
            if(mSFManager==null){
                mSFManager = SangforManager.create(EasyMIApplication.getInstance());
                mSFManager.init();
                mSFManager.setVpnStateListener(new SangforManager.OnVpnStateChangeListener() {
                    @Override
                    public void onStateChange(int i) {
                        Log.debug(TAG,"onStateChange "+i);
                        if(globalVPNStateChangeCallBack != null){
                            globalVPNStateChangeCallBack.onGlobleVPNStateChange(i);
                        }
                    }
                });
            }
        }
        this.context = context;
    }

    /**
     * Delegates to vpnLogout, which ends only a Sangfor session.
     */
    public void release(){
        vpnLogout();
    }

    /**
     * Config-center key holding the VPN type string; getVPNType parses it and isGlobalVPN accepts
     * it when empty or "2".
     */
    public static final String IS_USE_VPN_CONFIG = "kk_config_client_vpn";

    public static final String VPN_BIND_TYPE_U = "1";//绑定用户名到用户名
    public static final String VPN_BIND_TYPE_U_P = "2";//绑定用户名和密码到用户名密码
    public static final String VPN_BIND_TYPE_COMMON = "3";//VPN绑定公共账号

    public static final int VPN_TYPE_NONE = 0;
    public static final int VPN_TYPE_UU = 1;
    public static final int VPN_TYPE_SANGFOR = 2;

    /**
     * -1 means not yet resolved; getVPNType returns the field as it is once it holds any other
     * value.
     */
    int vpnType = -1;


    /**
     * The parameter shadows the field. Once the field is set, later calls ignore the argument and
     * skip the ability checks. Otherwise an absent string falls back to the config center, and the
     * number is returned only if the matching ability exists. Example: "2" with Sangfor_VPN
     * returns 2.
     */
    public int getVPNType(String vpnType){
        if(this.vpnType != -1){
            return this.vpnType;
        }else{
            if(vpnType == null || TextUtils.isEmpty(vpnType)){
                vpnType = ConfigManager.getInstance().getGlobalConfig(IS_USE_VPN_CONFIG);
            }
            Log.info(TAG,"vpnType Str -- "+vpnType );
            // A non-numeric string makes parseInt throw. The exception is logged and VPN_TYPE_NONE
            // is returned while the field stays -1, so the next call parses again.
            try{
                if(vpnType!=null && !TextUtils.isEmpty(vpnType)){
                    this.vpnType = Integer.parseInt(vpnType);
                    if(this.vpnType == VPN_TYPE_UU && ThirdPartyConfigModule.hasAbility("GardaTia_VPN")){
                        return VPN_TYPE_UU;
                    }else if(this.vpnType == VPN_TYPE_SANGFOR && ThirdPartyConfigModule.hasAbility("Sangfor_VPN") ){
                        return VPN_TYPE_SANGFOR;
                    }else{
                        return VPN_TYPE_NONE;
                    }
                }
            }catch (Exception e){
                Log.error(TAG,"",e);
            }
            return VPN_TYPE_NONE;
        }
    }

    /**
     * True unless the config-center no-edit flag is set; the flag defaults to false, so a missing
     * key means the host is editable.
     */
    public boolean getVpnHostEnabled(){
        boolean forbidden = ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_client_vpn_host_noedit",false);
        return !forbidden;
    }
    /**
     * 初始化默认VPN参数
     */
    public void initVPNDefaultConfig(){

            String globalHost = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_host");
            String globalPort = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_port");

            // Holds the editable flag from getVpnHostEnabled despite its name: true means the user
            // may change the host.
            boolean forbidden = getVpnHostEnabled();
            VPNInfo vpnInfo = VPNDAO.getVPNParams();

            if(forbidden){//地址可改，仅在未设置时填入配置中心默认地址

                // Defaults are applied only when both host and port are empty; a record with just
                // one of them set keeps what it has.
                if(TextUtils.isEmpty(vpnInfo.getIp_address()) && TextUtils.isEmpty(vpnInfo.getPort())){
                    vpnInfo.setIp_address(globalHost==null ? "" : globalHost);
                    vpnInfo.setPort(globalPort==null ? "" : globalPort);
                }

            }else{//地址不可改，使用配置中心默认地址

                vpnInfo.setIp_address(globalHost==null ? "" : globalHost);
                vpnInfo.setPort(globalPort==null ? "" : globalPort);
            }
        //设置VPN绑定
        setVpnBind(vpnInfo);
            // Runs after setVpnBind, so the bound account is saved together with the address.
            VPNDAO.updateVPNParams(vpnInfo);
    }


    /**
     * Saves the parameters and then the auto-login flag as two separate DAO calls.
     */
    public void updateVPNConfig(VPNInfo vpnConfig){
        VPNDAO.updateVPNParams(vpnConfig);
        VPNDAO.updateIsAutoLogin(vpnConfig.isAutoLogin());
    }
    public void updateIsAutoLogin(boolean isAutoLogin){
        VPNDAO.updateIsAutoLogin(isAutoLogin);
    }

    /**
     * Copies the merged view from getVPNContext. With a logged-in user and a complete stored
     * record, that call also rewrites the stored record.
     */
    public VPNInfo getVPNConfig(){
        VPNContext vpnContext = getVPNContext();
        VPNInfo vpnInfo = new VPNInfo();
        vpnInfo.setAutoLogin(vpnContext.isAutoAuth());
        vpnInfo.setIp_address(vpnContext.getHost());
        vpnInfo.setPort(vpnContext.getPort());
        vpnInfo.setVpn_username(vpnContext.getUserName());
        vpnInfo.setVpn_password(vpnContext.getPassWord());
        return vpnInfo;
    }

    public VPNInfo getVPNConfigFromDB(){
        return VPNDAO.getVPNParams();
    }

    /**
     * Returns the raw config string. "1", "2" and "3" match the VPN_BIND_TYPE constants, and any
     * other value, including null, means no binding.
     */
    public String getVpnBindType(){
        String vpnBindType = ConfigManager.getInstance().getGlobalConfig("kk_config_vpn_count_mode");
        return vpnBindType;
    }

    /**
     * Modes 1 and 2 read the current user, so they need a logged-in user. Mode 1 replaces only the
     * username and keeps the stored password. Mode 2 takes both from the user. Mode 3 uses the
     * config-center common account, with null turned into an empty string. Any other value leaves
     * the record unchanged.
     */
    private void setVpnBind(VPNInfo vpnInfo){
        String vpnBindType = getVpnBindType();
        User user = UserModule.getInstance().getCurrUser();

        if(VPN_BIND_TYPE_U.equals(vpnBindType)) {

            vpnInfo.setVpn_username(user.getUserName());
            vpnInfo.setVpn_password(vpnInfo.getVpn_password());

        }else if(VPN_BIND_TYPE_U_P.equals(vpnBindType)) {

            String username = user.getUserName();
            String password = user.getPassWord();
            vpnInfo.setVpn_username(username);
            vpnInfo.setVpn_password(password);
        }else if(VPN_BIND_TYPE_COMMON.equals(vpnBindType)) {

            String vpnBindUserName = ConfigManager.getInstance().getGlobalConfig("kk_config_vpn_common_acount_user");
            String vpnBindPassWord = ConfigManager.getInstance().getGlobalConfig("kk_config_vpn_common_acount_pwd");

            vpnBindPassWord = vpnBindPassWord ==null?"":vpnBindPassWord;

            vpnInfo.setVpn_username(vpnBindUserName==null?"":vpnBindUserName);
            vpnInfo.setVpn_password(vpnBindPassWord);
        }else{
            vpnInfo.setVpn_username(vpnInfo.getVpn_username());
            vpnInfo.setVpn_password(vpnInfo.getVpn_password());
        }
    }

    /**
     * 返回vpn连接状态码
     * @return
     * @see #VPN_STATS_ONLINE
     * @see #VPN_STATS_OFFLINE
     */
    public int getVPNConnectStatus(){
        // Stays -1 when global mode is off and no known type is set; a caller comparing with
        // VPN_STATS_ONLINE sees that as not online.
        int connectStatus = -1;
        // Global mode is checked first, so a global setup reports the Sangfor status even when
        // vpnType is UU or none.
        if(isGlobalVPN()){
            if(mSFManager!=null){
                connectStatus = mSFManager.getVPNStatus();
            }else{
                connectStatus = VPN_STATS_OFFLINE;
            }
        }else{
            int statusCode = 0;
            if(vpnType == VPN_TYPE_UU){
                statusCode = vpn.getStatus();
                Log.info(TAG,"uu vpn-statusCode >>"+statusCode);
                // Only UU codes 5 and 12 map to online; every other code, including unknown ones,
                // maps to offline.
                if(statusCode==5 || statusCode==12){
                    connectStatus = VPN_STATS_ONLINE;//在线
                }else{
                    connectStatus = VPN_STATS_OFFLINE;//掉线
                }
            }else if(vpnType == VPN_TYPE_SANGFOR){
                // The Sangfor status is passed through unchanged; this code treats 0 as online,
                // which equals VPN_STATS_ONLINE.
                connectStatus = mSFManager.getVPNStatus();
                Log.debug(TAG,"sangfor vpnStatus >> "+connectStatus);
            }
        }
        return connectStatus;
    }

    /**
     * vpn连接状态引用
     *
     */
    public interface IStateCallback{
        public void onLine(int var1);
        public void offLine(int var1);
    }

    /**
     * 连接vpn检测当前vpn状态
     * @param callback 上下线回调
     */
    public void isVPNStatusAvaible(final IStateCallback callback){

        // The UU check runs on a new thread, so its callback arrives off the caller's thread. The
        // Sangfor check calls back synchronously. With no VPN type, neither callback is called.
        if(vpnType == VPN_TYPE_UU){
            new Thread(){
                @Override
                public void run() {
                    int statusCode = vpn.getStatus();
                    Log.info(TAG,"uu vpn-statusCode >>"+statusCode);
                    if(statusCode==5 || statusCode==12){
                        callback.onLine(statusCode);//在线
                    }else{
                        callback.offLine(statusCode);//掉线
                    }
                }
            }.start();


        }else if(vpnType == VPN_TYPE_SANGFOR){
            int vpnStatus = mSFManager.getVPNStatus();
            Log.debug(TAG,"sangfor vpnStatus >> "+vpnStatus);
            // Sangfor status 0 means online and any other value means offline; the raw status is
            // passed in both cases.
            if(vpnStatus==0){
                callback.onLine(vpnStatus);
            }else{
                callback.offLine(vpnStatus);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode){
        // Forwards straight to the Sangfor manager, so init must have created it first.
        mSFManager.onActivityResult(requestCode, resultCode);
    }

    /**
     * vpn在线状态
     *
     * @see VPNModule#getVPNConnectStatus()
     */
    public static final int VPN_STATS_ONLINE = 0;
    /**
     * vpn离线状态
     *
     * @see VPNModule#getVPNConnectStatus()
     */
    public static final int VPN_STATS_OFFLINE = 1;

    private UUModuleVpn vpn;

    private SangforManager mSFManager;

    public static final int REQUEST_L3VPNSERVICE = 1;

    /**
     * vpn账号授权成功
     */
    public static final int VPN_CODE_AUTH_SUCCESS = 0;
    /**
     * vpn参数有问题(地址和端口)
     */
    public static final int VPN_CODE_PARM_ERROR = 1;
    /**
     * vpn账号或密码验证失败
     */
    public static final int VPN_CODE_AUTH_FAIL = 3;
    /**
     * dns解析失败
     */
    public static final int VPN_CODE_DNS_FAILED = 4;
    /**
     * 其他错误
     */
    public static final int VPN_CODE_OTHER = -2;

    /**
     * 获取错误代码的key
     */
    public static final String VPN_ERR_CODE_KEY = "errCode";
    /**
     * 获取错误信息的key
     */
    public static final String VPN_ERR_MSG_KEY = "errMsg";

    // 登录相关的回调都在handler中处理

    /**
     * 深信服Vpn登录方法
     * @param act
     * @param ipAddress
     * @param port
     * @param name
     * @param pwd
     * @param loginListener
     */
    public void vpnLogin(final Activity act, final String ipAddress, final String port, final String name, final String pwd, final SangforManager.OnLoginListener loginListener){
        // The URL is built and login started on the given activity's UI thread. This overload does
        // not check vpnType and reports only through the supplied listener.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        //      未带协议头时默认使用http
                URL url = null;
                try {
                    String hostAndPort = ipAddress+":"+port;
                    if (!hostAndPort.startsWith("http://") && !hostAndPort.startsWith("https://")) {
                        hostAndPort = "http://" + hostAndPort;
                    }
                    Log.debug(TAG,"sangfor login-- ip >> "+ipAddress+" ,port >> "+port);

                    url = new URL(hostAndPort);
                    mSFManager.startPasswordAuthLogin(act, url, name, pwd, loginListener, 0);
                } catch (Exception e) {
                    // A malformed URL, or an exception thrown by the SDK call, reaches the
                    // listener as a failure with code -999 and a check-your-settings message
                    // instead of propagating.
                    loginListener.onLoginFailed(-999, "请检查配置参数格式");
                    Log.error(TAG,"",e);
                }
            }
        });
    }

    /**
     * 登录结果通过handler返回，message.what为88，message.arg1为结果码
     * @param handler
     * @return 固定返回0
     */
    public synchronized int vpnLogin(Activity activity, String host, String ip, String name,String pwd, final Handler handler) {
        this.Username = name;
        this.passWord = pwd;
        if(vpnType == VPN_TYPE_UU){
            // A host name is resolved first; getAddress does a blocking lookup and returns null on
            // failure, and that null is passed to connect.
            loginByUU(isIP(host)? host : getAddress(host),ip,handler);
        }else if(vpnType == VPN_TYPE_SANGFOR){
            loginBySangfor(activity,host,ip,name,pwd,handler);
        }
        return 0;
    }

    /**
     * 深信服登录回调
     * @param host
     * @param port
     * @param username
     * @param password
     */
    private void loginBySangfor(final Activity act,String host, String port, String username, String password,final Handler mHandler) {
        // Stored before the attempt, so a later notifyMainProcessConnectVPN can reconnect with the
        // same activity.
        activity = act;
        try {
                //      未带协议头时默认使用http
                URL url = null;
                String hostAndPort = host+":"+port;
                if (!hostAndPort.startsWith("http://") && !hostAndPort.startsWith("https://")) {

                    hostAndPort = "http://" + hostAndPort;
                }
            Log.debug(TAG,"sangfor login-- ip >> "+host+" ,port >> "+port);

                    url = new URL(hostAndPort);
                    // Each listener event becomes a message with what 88 sent to the caller's
                    // handler, so the handler only needs to recognise one message kind and read
                    // arg1.
                    mSFManager.startPasswordAuthLogin(act, url, username, password, new SangforManager.OnLoginListener() {
                        @Override
                        public void onLoginFailed(int i, String s) {
                            Log.debug(TAG,"onLoginFailed("+i+","+s+")");
                            Bundle bundle = new Bundle();//给消息对象设置参数
                            bundle.putString(VPNModule.VPN_ERR_MSG_KEY, s);
                            bundle.putInt(VPNModule.VPN_ERR_CODE_KEY, i);
                            Message message = mHandler.obtainMessage();//创建
                            message.what = 88;//设置消息标记
                            message.obj = bundle;//设置参数
                            message.arg1 = i;
                            mHandler.sendMessage(message);//发送消息
                        }

                        @Override
                        public void onLoginProcess(int i) {
                            // Progress events are sent exactly like failures: arg1 holds the event
                            // code and the bundle holds a fixed wrong-password-retry text. The
                            // handler must check arg1 to tell them apart.
                            Log.info(TAG,"onLoginProcess("+i+")");
                            Bundle bundle = new Bundle();//给消息对象设置参数
                            bundle.putString(VPNModule.VPN_ERR_MSG_KEY, "多次密码错误，请稍后再试");
                            bundle.putInt(VPNModule.VPN_ERR_CODE_KEY, i);
                            Message message = mHandler.obtainMessage();//创建
                            message.what = 88;//设置消息标记
                            message.obj = bundle;//设置参数
                            message.arg1 = i;
                            mHandler.sendMessage(message);//发送消息
                        }

                        @Override
                        public void onLoginSuccess() {
                            // Success carries no bundle, so message.obj is null and a handler must
                            // not read the error keys from it.
                            Log.debug(TAG,"onLoginSuccess");
                            Message message = mHandler.obtainMessage();//创建
                            message.what = 88;//设置消息标记
                            message.arg1 = VPN_CODE_AUTH_SUCCESS;
                            mHandler.sendMessage(message);//发送消息
                        }
                    }, 0);

        } catch (Exception e) {
            // A bad URL or a synchronous SDK error is reported as VPN_CODE_PARM_ERROR through the
            // same handler, keeping the one-message contract.
            Log.error(TAG,"",e);
            Bundle bundle = new Bundle();//给消息对象设置参数
            bundle.putString(VPNModule.VPN_ERR_MSG_KEY, "请检查配置参数格式");
            bundle.putInt(VPNModule.VPN_ERR_CODE_KEY, VPN_CODE_PARM_ERROR);
            Message message = mHandler.obtainMessage();//创建
            message.what = 88;//设置消息标记
            message.obj = bundle;//设置参数
            message.arg1 = VPN_CODE_PARM_ERROR;
            mHandler.sendMessage(message);//发送消息
        }
    }

    /**
     * UU安全VPN登录
     * @param host
     * @param port
     * @param mHandler
     */
    private void loginByUU(String host, String port, final Handler mHandler) {
        // The callback can run more than once per login. Statuses 1 and 2 may start a further
        // login step, and they send a message only when that step fails.
        vpn.connect(host, port, new IUUVpnCallback() {
            // Both fields are overwritten from the bundle on each callback. Bundle.getInt yields 0
            // for a missing key, so a bundle without "status" is handled like status 0.
            int status = -10;
            int authType = -11;

            @Override
            public void vpnCallback(Bundle bundle) {
                Log.info(TAG,bundle.toString());
                Log.info(TAG,"getStatus() --- "+vpn.getStatus());
                status = bundle.getInt("status");
                authType = bundle.getInt("authType");

                Message message = mHandler.obtainMessage();//创建
                message.what = 88;//设置消息标记
                // Status -2 maps to VPN_CODE_PARM_ERROR, -1 to VPN_CODE_AUTH_FAIL, 0 to
                // VPN_CODE_AUTH_SUCCESS, and 3 and 4 to VPN_CODE_OTHER. Any unlisted status sends
                // nothing.
                switch (status) {
                    case -2:
                        // VPN 初始化失败
                        Log.info(TAG,"RESULT_VPN_INIT_FAIL");
                        message.obj = bundle;//设置参数
                        message.arg1 = VPN_CODE_PARM_ERROR;
                        mHandler.sendMessage(message);//发送消息
                        break;
                    case -1:
                        // 授权失败
                        Log.info(TAG,"RESULT_VPN_AUTH_FAIL");

                        message.obj = bundle;//设置参数
                        message.arg1 = VPN_CODE_AUTH_FAIL;
                        mHandler.sendMessage(message);//发送消息
                        break;
                    case 0:
                        message.obj = bundle;//设置参数
                        message.arg1 = VPN_CODE_AUTH_SUCCESS;
                        mHandler.sendMessage(message);//发送消息
                        break;
                    case 1:
                        // 继续登录
                        if (doVpnLogin(1) < 0) {
                            message.obj = bundle;//设置参数
                            message.arg1 = VPN_CODE_AUTH_FAIL;
                            mHandler.sendMessage(message);//发送消息
                        }
                        break;
                    case 2:
                        // 根据认证方式继续处理
                        if (authType == 17) {
                            String sessionMsg = bundle.getString("sessionMsg");
                            message.obj = bundle;//设置参数
                            message.arg1 = VPN_CODE_AUTH_SUCCESS;
                            mHandler.sendMessage(message);//发送消息
                        } else if (authType == 100 || authType == 2) {
                            // 不处理
                        } else {
                            if (doVpnLogin(authType) < 0) {
                                message.obj = bundle;//设置参数
                                message.arg1 = VPN_CODE_AUTH_FAIL;
                                mHandler.sendMessage(message);//发送消息
                            }
                        }
                        break;
                    case 3:
                        message.obj = bundle;//设置参数
                        message.arg1 = VPN_CODE_OTHER;
                        mHandler.sendMessage(message);//发送消息
                        break;
                    case 4:
                        message.obj = bundle;//设置参数
                        message.arg1 = VPN_CODE_OTHER;
                        mHandler.sendMessage(message);//发送消息
                        break;
                    default:
                        break;
                }

            }
        }, 1);
    }

    /**
     * 按登录方式进行vpn登录
     *
     * @param type 登录方式
     * @return <0 失败
     */
    private int doVpnLogin(int type) {
        Log.info(TAG,"VpnLogin");
        switch (type) {
            case 1:
                // 用户名 密码 随机码
                if (!TextUtils.isEmpty(Username)
                        && !TextUtils.isEmpty(passWord)
                        && !TextUtils.isEmpty(randCode)) {
                    return vpn.loginByName(Username, passWord, randCode);
                }
                break;
            case 16:
                // sessionID认证方式
            {
                String sessionID = "YOUR_VPN_SESSION_ID";
                if (!(TextUtils.isEmpty(sessionID))
                        && !(sessionID.equals(""))) {
                    return vpn.loginBySessionId(sessionID);
                }
            } break;
            default:
                break;
        }
        return AUTH_FAIL;
    }

    /**
     * Negative, so the callers' "< 0" test treats it as failure.
     */
    private static final int AUTH_FAIL = -20;

    /**
     * 将域名转换为 IP
     * @param host
     * @return
     */
    private String getAddress(String host) {
        // An address string is returned as given and a name is resolved through DNS. Any exception
        // is logged and becomes null, so callers must accept a null address.
        try {
            InetAddress inetAddress = InetAddress.getByName(host);
            return inetAddress.getHostAddress(); // 获取ip
        } catch (Exception e) {
            Log.error(TAG,"",e);
            return null;
        }
    }

    /**
     *  判断是否是ip地址
     * @param addr
     * @return true:是ip  false:不是ip
     */
    public static boolean isIP(String addr)
    {
        if(TextUtils.isEmpty(addr) || addr.length() < 7 || addr.length() > 15)
            return false;

        String rexp = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";

        Pattern pat = Pattern.compile(rexp);

        Matcher mat = pat.matcher(addr);

        return mat.find();
    }

    /**
     * 设置app的启动Activity完整类名
     *
     * @param name
     */
    public void setAppActivityClassName(String name) {
        // Only stored here; the getter is the only reader in this class.
        appActivityName = name;
    }

    /**
     * 获取app的启动Activity完整类名
     * @return null or name
     */
    public String getAppActivityClassName() {
        return appActivityName;
    }

    /**
     * 取消vpn认证
     */
    public void vpnLogout() {
        // The UU branch is empty, so only a Sangfor session is ended. Any SDK exception is logged
        // and swallowed, so logout never throws to the caller.
        try {
            if(vpnType == VPN_TYPE_UU){

            }else if(vpnType == VPN_TYPE_SANGFOR){
                if(mSFManager!=null){
                    Log.debug(TAG,"vpnLogout");
                    mSFManager.logout();
                }
            }
        }catch (Exception e){
            Log.error(TAG,"",e);
        }

    }

    /**
     * vpn不在线时重新连接vpn
     */
    public void notifyMainProcessConnectVPN(){

        // The status check and login run on defaultHandler's looper, not the caller's thread, and
        // login results are sent back to that same handler.
        defaultHandler.post(new Runnable() {
            @Override
            public void run() {
                // Starts as offline, so an unknown type or a missing Sangfor manager counts as not
                // online and leads to a login attempt.
                int status = VPN_STATS_OFFLINE;
                if(vpnType == VPN_TYPE_UU){
                    int statusCode = vpn.getStatus();
                    if(statusCode==5 || statusCode==12){
                        status = VPN_STATS_ONLINE;
                    }else {
                        status = VPN_STATS_OFFLINE;
                    }
                }else if(vpnType == VPN_TYPE_SANGFOR){
                    if(mSFManager!=null){
                        status = mSFManager.getVPNStatus();
                    }
                }

                // Credentials come from getVPNConfig, the merged view. activity is null if no
                // Sangfor login has happened yet, and with no VPN type vpnLogin only stores the
                // credentials.
                if(status != VPN_STATS_ONLINE){
                    VPNInfo vpnConfig = getVPNConfig();
                    String ip = vpnConfig.getIp_address();
                    String port = vpnConfig.getPort();
                    String username = vpnConfig.getVpn_username();
                    String pwd = vpnConfig.getVpn_password();
                    vpnLogin(activity,ip,port,username,pwd,defaultHandler);
                }

            }
        });

    }


    /**
     * 获取VPN页面提示
     * @param context
     * @return
     */
    public String getVPNHint(Context context){
        // English reads the _en key and every other language reads the _cn key. The string
        // resource is the fallback when the key has no value.
        LanguageManager.Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
        String defaultHint = context.getResources().getString(R.string.vpn_login_hint);
        String hint;
        switch (currLanguage){

            case en:
                hint = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_login_hint_en",defaultHint);
                break;
            default:
                hint = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_login_hint_cn",defaultHint);
                break;
        }
        Log.debug(TAG,"VPNHint = "+hint);
        return hint;
    }

    /**
     * Holds a configuration saved while no user is logged in, until saveGlobalVpnConfig() writes
     * it.
     */
    VPNInfo tempInfo = null;
    /**
     * 保存全局vpn配置，如果在登录之后，直接保存，如果在登录之前，先保存起来，登录之后再保存
     */
    public void saveGlobalVpnConfig(VPNInfo vpnInfo){
        // With no current user the record is only kept in memory, and a later call replaces it.
        // With a user it is written through updateVPNConfig at once.
        User currUser = UserManager.getInstance().getCurrUser();
        if(currUser == null){
            tempInfo = vpnInfo;
        }else{
            updateVPNConfig(vpnInfo);
        }
    }

    /**
     * 保存全局vpn配置，如果在登录之后，直接保存，如果在登录之前，先保存起来，登录之后再保存
     */
    public void saveGlobalVpnConfig(){
        // Writes only in global VPN mode, then clears the pending value so it is saved once.
        if(isGlobalVPN() && tempInfo != null){
            updateVPNConfig(tempInfo);
            tempInfo = null;
        }
    }

    /**
     * VPN连接过程中处理回调
     *
     */
    public interface GlobalVPNConnectCallBack{
        public void onSuccess();
        public void onFailed();
        public void onCancel();
    }

    /**
     * Receives the outcome passed to notifyGlobalVPNConnectResult; clearGlobalVPNConnectCallBack
     * drops it so a closed screen is no longer called.
     */
    private GlobalVPNConnectCallBack globalVPNConnectCallBack;

    public void setGlobalVPNConnectCallBack(GlobalVPNConnectCallBack globalVPNConnectCallBack){
        this.globalVPNConnectCallBack = globalVPNConnectCallBack;
    }

    public void clearGlobalVPNConnectCallBack(){
        this.globalVPNConnectCallBack = null;
    }


    public interface GlobalVPNStateChangeCallBack{
        public void onGlobleVPNStateChange(int state);
    }

    /**
     * Read by the Sangfor state listeners registered in init. Only one receiver is held, and each
     * setter call replaces it.
     */
    GlobalVPNStateChangeCallBack globalVPNStateChangeCallBack;

    public void setGlobalVPNStateChangeCallBack(GlobalVPNStateChangeCallBack globalVPNStateChangeCallBack){
        this.globalVPNStateChangeCallBack = globalVPNStateChangeCallBack;
    }


    /**
     * vpn认证
     */
    public void doGlobalVPNAuth(){

        // The checks run in order: global mode, a pending automatic login, already connected
        // (status 0), connection in progress. The VPN screen opens only if all pass. This needs
        // init to have created mSFManager and stored context.
        Log.info(TAG,"doGlobalVPNAuth");
        if(!isGlobalVPN()){
            return;//未启用全局VPN
        }

        User user = UserManager.getInstance().getCurrUser();

        // A non-null device user id means an automatic app login is expected, so the VPN waits
        // until that login has produced a current user.
        if(DeviceManager.getInstance().getDeviceUserId() != null){
            //需要自动登录
            if(user == null){
                //登录尚未成功，先不要连VPN
                Log.info(TAG,"需要自动登录，但是登录尚未成功，先等等不要连VPN");
                return;
            }

        }

        if(mSFManager.getVPNStatus() == 0){
            Log.info(TAG,"全局VPN已连接，无需重连");
            return;//已经连接
        }

        if(mSFManager.isVpnConnecting()){
            Log.info(TAG,"全局VPN链接中，不要重复调用");
            return;//正在重连，不要重复调用
        }


        Intent intent = new Intent(context, GlobalVPNActivity.class);
        // NEW_TASK is needed because context may be an application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * vpn登出
     */
    public void doGlobalVPNLogout(){
        // Any exception from logout is swallowed, so callers get no sign of failure.
        if(isGlobalVPN()) {
            try {
                mSFManager.logout();
            } catch (Exception e) {
            }
        }
    }


    public boolean isGlobalVPN(){

        // Global mode needs all three of these: the Sangfor ability, third-party globalVPNFlag
        // equal to "1", and a config-center VPN type that is empty or "2". Example: flag "1" with
        // type "1" gives false.
        boolean useSangforVpn = ThirdPartyConfigModule.hasAbility("Sangfor_VPN");

        if(useSangforVpn && "1".equals(ThirdPartyConfigModule.getThirdPartyConfig("globalVPNFlag"))){
            String vpnConfig = ConfigManager.getInstance().getGlobalConfig(IS_USE_VPN_CONFIG);
            if(TextUtils.isEmpty(vpnConfig) || vpnConfig.equals("2")){
                return true;
            }
        }
        return false;
    }


    /**
     * Merges three sources into the values and edit flags used by the VPN screen. Before login,
     * only third-party and config-center values apply, and only in global mode. After login, the
     * stored record is used when it is complete; otherwise the config center and bind mode decide.
     */
    public VPNContext getVPNContext(){

        Log.info(TAG,"getVPNContext");

        VPNContext vpnContext = new VPNContext();

        // Null means no user is logged in, which selects the pre-login branches below and skips
        // the database read.
        User currUser = UserManager.getInstance().getCurrUser();


        //从配置中获取的参数 默认值
        boolean isGlobalVpn = isGlobalVPN();//是否启用全局VPN
        String globalHost = ThirdPartyConfigModule.getThirdPartyConfig("globalVPNHost");
        String globalPort = ThirdPartyConfigModule.getThirdPartyConfig("globalVPNPort");
        String globalUserName = ThirdPartyConfigModule.getThirdPartyConfig("globalVPNCommonAccount");
        String globalPassWord = ThirdPartyConfigModule.getThirdPartyConfig("globalVPNCommonPassword");

        // Passwords appear in the log only as asterisks, or as an empty string when unset.
        Log.info(TAG,"全局配置  isGlobalVpn : "+isGlobalVpn+" globalVPNHost : "+globalHost
        +" globalVPNPort : "+ globalPort+" globalVPNCommonAccount : "+globalUserName+" globalVPNCommonPassword : "
        +(TextUtils.isEmpty(globalPassWord) ? "" : "******"));


        VPNInfo dbVpnInfo = null;
        if(currUser!=null){
            //登陆后
            //db缓存
            dbVpnInfo = getVPNConfigFromDB();
            if(dbVpnInfo != null )
                Log.info(TAG,"数据库保存的配置 "+dbVpnInfo.toString());
        }

        //系统配置项
        String isSecretProtect = ConfigManager.getInstance().getGlobalConfig("kk_config_client_secret_protect");

        String config_host = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_host");
        String config_port = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_port");
        String config_common_user = ConfigManager.getInstance().getGlobalConfig("kk_config_vpn_common_acount_user");
        String config_common_pwd = ConfigManager.getInstance().getGlobalConfig("kk_config_vpn_common_acount_pwd");
        String config_bind_mode = ConfigManager.getInstance().getGlobalConfig("kk_config_vpn_count_mode");

        Log.info(TAG,"系统配置项 host : "+config_host+" port : "+ config_port+" commonUser : "+config_common_user+" commonPwd : "
        +(TextUtils.isEmpty(config_common_pwd) ? "" : "******")+" bindMode : "+config_bind_mode);

        if(currUser==null){
            // Before login, auto-authentication needs global mode and all four third-party values;
            // otherwise the VPNContext default stays. After login it follows the stored flag, and
            // it keeps the default when there is no stored record.
            if(isGlobalVpn && !TextUtils.isEmpty(globalHost) && !TextUtils.isEmpty(globalPort)
                    && !TextUtils.isEmpty(globalUserName) && !TextUtils.isEmpty(globalPassWord)){

                //自动登录，不可改
                vpnContext.setAutoAuth(true);//自动登陆
            }

        }else if(dbVpnInfo!=null){
            vpnContext.setAutoAuth(dbVpnInfo.isAutoLogin());//自动登陆
        }

        if(currUser == null){
            //用户没有登录
            if(isGlobalVpn){
                // The config-center set is used only when all four values are present. One missing
                // value, such as an empty port, switches all four to the third-party values, so
                // sources are never mixed.
                if(TextUtils.isEmpty(config_host) || TextUtils.isEmpty(config_port) || TextUtils.isEmpty(config_common_user)
                        || TextUtils.isEmpty(config_common_pwd)){
                    //用户没有配置server、port、commonuser、commonpwd
                    vpnContext.setHost(globalHost);
                    vpnContext.setPort(globalPort);
                    vpnContext.setUserName(globalUserName);
                    vpnContext.setPassWord(globalPassWord);
                }else{
                    //用户配置了server、port、commonuser、commonpwd
                    vpnContext.setHost(config_host);
                    vpnContext.setPort(config_port);
                    vpnContext.setUserName(config_common_user);
                    vpnContext.setPassWord(config_common_pwd);
                }

            }
        }else{

            // The stored record counts as saved only when host, port, username and password are
            // all non-empty. Otherwise the values are rebuilt from configuration and nothing is
            // written back.
            if(dbVpnInfo == null || TextUtils.isEmpty(dbVpnInfo.getIp_address()) || TextUtils.isEmpty(dbVpnInfo.getPort())
                    || TextUtils.isEmpty(dbVpnInfo.getVpn_username()) || TextUtils.isEmpty(dbVpnInfo.getVpn_password()) ){
                //用户未保存配置信息
                vpnContext.setHost(config_host);
                vpnContext.setPort(config_port);

                // Mode 1 fixes the username to the app user and clears the password for the user
                // to type, locking only the account field.
                if(VPN_BIND_TYPE_U.equals(config_bind_mode)){
                    vpnContext.setUserName(currUser.getUserName());
                    vpnContext.setPassWord("");
                    vpnContext.setAccountEditable(false);
                }else if(VPN_BIND_TYPE_U_P.equals(config_bind_mode)){
                    vpnContext.setUserName(currUser.getUserName());
                    vpnContext.setPassWord(currUser.getPassWord());
                    vpnContext.setAccountEditable(false);
                    vpnContext.setPasswordEditable(false);
                }else if(VPN_BIND_TYPE_COMMON.equals(config_bind_mode)){
                    vpnContext.setUserName(config_common_user==null?"":config_common_user);
                    vpnContext.setPassWord(config_common_pwd==null?"":config_common_pwd);
                    vpnContext.setAccountEditable(false);
                    vpnContext.setPasswordEditable(false);
                }else if(isGlobalVpn) {
                    if(TextUtils.isEmpty(config_host) || TextUtils.isEmpty(config_port) || TextUtils.isEmpty(config_common_user)
                            || TextUtils.isEmpty(config_common_pwd)){
                        //用户没有配置server、port、commonuser、commonpwd
                        vpnContext.setHost(globalHost);
                        vpnContext.setPort(globalPort);
                        vpnContext.setUserName(globalUserName);
                        vpnContext.setPassWord(globalPassWord);
                    }else{
                        //用户配置了server、port、commonuser、commonpwd
                        vpnContext.setHost(config_host);
                        vpnContext.setPort(config_port);
                        vpnContext.setUserName(config_common_user);
                        vpnContext.setPassWord(config_common_pwd);
                    }
                }else{
                    vpnContext.setHost(config_host);
                    vpnContext.setPort(config_port);
                    vpnContext.setUserName(config_common_user);
                    vpnContext.setPassWord(config_common_pwd);
                }



            }else{
                //用户保存了配置信息，按绑定方式覆盖账号密码
                if(VPN_BIND_TYPE_U.equals(config_bind_mode)){
                    dbVpnInfo.setVpn_username(currUser.getUserName());
                    vpnContext.setAccountEditable(false);
                }else if(VPN_BIND_TYPE_U_P.equals(config_bind_mode)){
                    dbVpnInfo.setVpn_username(currUser.getUserName());
                    dbVpnInfo.setVpn_password(currUser.getPassWord());
                    vpnContext.setAccountEditable(false);
                    vpnContext.setPasswordEditable(false);
                }else if(VPN_BIND_TYPE_COMMON.equals(config_bind_mode)){
                    dbVpnInfo.setVpn_username(config_common_user==null?"":config_common_user);
                    dbVpnInfo.setVpn_password(config_common_pwd==null?"":config_common_pwd);
                    vpnContext.setAccountEditable(false);
                    vpnContext.setPasswordEditable(false);
                }

                // The record is written back, so reading the context after login also saves the
                // bound account and saves the auto-login flag again.
                updateVPNConfig(dbVpnInfo);
                vpnContext.setHost(dbVpnInfo.getIp_address());
                vpnContext.setPort(dbVpnInfo.getPort());
                vpnContext.setUserName(dbVpnInfo.getVpn_username());
                vpnContext.setPassWord(dbVpnInfo.getVpn_password());
            }

        }

        // Applies in every branch and needs context from init, because getVPNHint reads resources
        // through it.
        vpnContext.setHint(getVPNHint(context));
        vpnContext.setHostEditable(getVpnHostEnabled());
        // Only the exact string "1" turns protection on; null or any other value leaves it off.
        vpnContext.setInfoProtected("1".equals(isSecretProtect));

        Log.info(TAG,"return vpnContext >> "+vpnContext.toString());

        return vpnContext;
    }

    /**
     * 全局vpn连接结果
     * @param result 0:成功 1:失败 2:取消
     */
    public void notifyGlobalVPNConnectResult(int result) {
        // With no callback registered the result is dropped, and values other than 0, 1 and 2 are
        // ignored.
        if (globalVPNConnectCallBack != null) {
            if (result == 0){
                globalVPNConnectCallBack.onSuccess();
            } else if(result == 1){
                globalVPNConnectCallBack.onFailed();
            } else if(result == 2){
                globalVPNConnectCallBack.onCancel();
            }
        }
    }

    public void removeVPNConfig(){

    }

}
