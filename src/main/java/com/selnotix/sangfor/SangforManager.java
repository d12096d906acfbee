/*
 * Wraps a VPN authentication SDK behind a single shared instance. create stores the Application
 * and the SDK instance, init registers the login-result and status listeners with a 5-second
 * connect timeout, and startPasswordAuthLogin starts a password login and raises the connecting
 * flag. Login callbacks clear that flag and forward to the OnLoginListener saved by the last
 * accepted login call. Status callbacks map the SDK status to VPN_ONLINE or VPN_OFFLINE, cache it
 * and forward it to an optional state listener. create must run before init and login, since
 * mSFManager and mApplication are set only there.
 */
package com.selnotix.sangfor;

import android.app.Activity;
import android.app.Application;

import com.lorretec.common.log.Log;
import com.sangfor.ssl.BaseMessage;
import com.sangfor.ssl.IConstants;
import com.sangfor.ssl.LoginResultListener;
import com.sangfor.ssl.OnStatusChangedListener;
import com.sangfor.ssl.SangforAuthManager;
import com.sangfor.ssl.StatusChangedReason;
import com.sangfor.ssl.common.ErrorCode;

import java.net.URL;

public class SangforManager {
    
    /**
     * vpnType passed to startPasswordAuthLogin; any value other than EASYAPPVPN selects L3VPN
     * mode.
     */
    public static final int L3VPN = 0;
    
    public static final int EASYAPPVPN = 1;
    
    /**
     * Values held in vpnState and passed to OnVpnStateChangeListener.
     */
    public static final int VPN_ONLINE = 0;
    
    public static final int VPN_OFFLINE = 1;
    
    private static Application mApplication;
    /**
     * 深信服SDK
     */
    private static SangforAuthManager mSFManager;
    
    /**
     * Created eagerly; create always returns this same object.
     */
    private static SangforManager instance = new SangforManager();
    
    String TAG = "sangforWrapper";
    
    private OnLoginListener mListener;
    
    private OnVpnStateChangeListener stateChangeListener;
    
    /**
     * Stays VPN_OFFLINE until the first status callback arrives.
     */
    private int vpnState = VPN_OFFLINE;
    /**
     * 标识用在再次调登陆接口时可据此判断并给出提示
     */
    private volatile boolean vpnConnecting = false;
    
    /**
     * True from the moment a login is handed to the SDK until a success or failure callback, or
     * logout.
     */
    public boolean isVpnConnecting(){
        return vpnConnecting;
    }
    
    private SangforManager() {}
    
    /**
     * Each call overwrites both static fields, so the last Application passed is the one used for
     * logins.
     */
    public static SangforManager create(Application application) {
        mApplication = application;
        mSFManager = SangforAuthManager.getInstance();
        return instance;
    }
    
    /**
     * Any exception during registration is logged and swallowed, so the caller gets no signal and
     * the listeners may be left unregistered.
     */
    public void init() {
        /** 设置登陆回调，
         *  通过该回调获取登陆过程成功失败返回信息
         */
        try {
            mSFManager.setLoginResultListener(loginResultListener);
            
            /**设置登陆vpn超时时间，单位为秒*/
            mSFManager.setAuthConnectTimeOut(5);
            
            /**添加VPN状态监听，通过添加监听，应用可以知道当前的VPN状态*/
            mSFManager.addStatusChangedListener(statusListener);
        }
        catch (Exception e) {
            Log.error(TAG, "sangforSDK初始化失败", e);
        }
    }
    
    /**
     * Every callback forwards to mListener, which is the listener stored by the latest accepted
     * startPasswordAuthLogin call.
     */
    private LoginResultListener loginResultListener = new LoginResultListener() {
        
        @Override
        public void onLoginSuccess() {
            vpnConnecting = false;
            Log.debug(TAG, "onLoginSuccess");
            mListener.onLoginSuccess();
        }
        
        @Override
        /* 登陆进度，转发给登录监听 */
        public void onLoginProcess(int process, BaseMessage baseMessage) {
            // The progress value is forwarded unchanged; baseMessage is dropped.
            mListener.onLoginProcess(process);
        }
        
        @Override
        public void onLoginFailed(ErrorCode errorCode, String errorString) {
            vpnConnecting = false;
            Log.debug(TAG, "onLoginFailed errorCode >> " + errorCode + " errorStr >> " + errorString);
            // ErrorCode is reduced to its int value, separate from the -999 used for a rejected
            // repeat login.
            mListener.onLoginFailed(errorCode.value(), errorString);
        }
    };
    
    public int getVPNStatus() {
        return vpnState;
    }
    
    /**
     * vpn 状态监听
     */
    private OnStatusChangedListener statusListener = new OnStatusChangedListener() {
        @Override
        public void onStatusCallback(IConstants.VPNStatus vpnStatus, StatusChangedReason statusChangedReason) {
            Log.debug(TAG, "onStatusCallback  >> " + vpnStatus + " statusChangedReason >> " + statusChangedReason.getReasonDes());
            // Any status other than VPNONLINE counts as offline.
            vpnState = (vpnStatus == IConstants.VPNStatus.VPNONLINE) ? VPN_ONLINE : VPN_OFFLINE;
            // The state is cached even with no listener set, so getVPNStatus still reflects the
            // latest callback.
            if (stateChangeListener != null) {
                // 通知缓存的vpn状态
                stateChangeListener.onStateChange(vpnState);
            }
        }
    };
    
    public void setVpnStateListener(OnVpnStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }
    
    /**
     * 执行登录操作
     *
     * @param vpnType  VPN 类型
     */
    public void startPasswordAuthLogin(Activity activity, URL url, String account, String pwd, OnLoginListener onLoginListener,
                                       int vpnType) throws Exception {
        //如果当前VPN 正在连接，直接回调登录失败
        Log.debug(TAG, "do login (" + vpnConnecting + ")");
        // A repeat call is rejected through its own listener without replacing mListener, so
        // callbacks for the login in flight still reach the first caller.
        if (vpnConnecting) {
            onLoginListener.onLoginFailed(-999, "VPN连接中，请勿重复操作！");
            return;
        }
        this.mListener = onLoginListener;
        // For example, vpnType 1 gives EASYAPP mode, while 0 or 5 both give L3VPN.
        IConstants.VPNMode vpnMode = (vpnType == EASYAPPVPN) ? IConstants.VPNMode.EASYAPP : IConstants.VPNMode.L3VPN;
        mSFManager.startPasswordAuthLogin(mApplication, activity, vpnMode, url, account, pwd);
        // Set only after the SDK call returns; if that call throws, the exception propagates and
        // the flag stays false, so a retry is accepted.
        vpnConnecting = true;
        Log.debug(TAG, "login notifyVpnConnecting  >> " + vpnConnecting);
    }
    
    public void logout() {
        // Cleared before the SDK logout, so a new login is accepted straight away.
        vpnConnecting = false;
        Log.debug(TAG, "logout notifyVpnConnecting  >> " + vpnConnecting);
        //SDK 未创建时不执行登出
        if (mSFManager != null) {
            mSFManager.vpnLogout();
        }
    }
    
    public void onActivityResult(int requestCode, int resultCode) {
        // Only request code 1 is passed to the SDK; other results are ignored here.
        if (requestCode == 1) {
            mSFManager.onActivityResult(requestCode, resultCode);
        }
    }
    
    /**
     * 状态回调
     */
    public interface OnVpnStateChangeListener {
        
        void onStateChange(int newState);
    }
    
    public interface OnLoginListener {
        
        void onLoginProcess(int process);
        
        void onLoginFailed(int error, String msg);
        
        void onLoginSuccess();
    }
}
