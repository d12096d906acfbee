/*
 * Manages the single signed-in user of the engine: online login through the server's UserManager
 * proxy, offline login against stored records, logout, switching between the two modes, and the
 * SSO tokens that web views use. Public calls such as loginOnline, logout or change2OfflineLogin
 * build a task with this manager and their arguments and queue it on taskRunner. The matching
 * ...TaskFunc methods hold the steps and share one session made of currUser, userState,
 * userVoucher and userTokens. A broadcast receiver queues a connection-change task whenever the
 * command link changes, which demotes an online session to offline or logs it back in. A timer
 * queues a token refresh every 30 seconds while a session is online. init must run before anything
 * else, initUserToken starts the token cycle, and destroy undoes init.
 */
package com.lorretec.easymi.engine.modal.user;

import Ice.ConnectionLostException;
import Ice.LocalException;
import Ice.TimeoutException;
import Ice.UserException;

import KK.AuthRequest;
import KK.AuthResponse;
import KK.AuthResponseHolder;
import KK.Callback_UserManager_logout;
import KK.DeviceBindInfo;
import KK.EAuthType;
import KK.EPresence;
import KK.EUserInfoFlag;
import KK.GetSsoTokenForUnLoginUserRequest;
import KK.GetSsoTokenNewResponse;
import KK.GetSsoTokenNewResponseHolder;
import KK.GetSsoTokenRequest;
import KK.GetUserBindDevices2Request;
import KK.GetUserBindDevices2Response;
import KK.GetUserBindDevices2ResponseHolder;
import KK.GetUserStateRequest;
import KK.GetUserStateResponse;
import KK.GetUserStateResponseHolder;
import KK.LoginRequest;
import KK.LoginResponse;
import KK.LoginResponseHolder;
import KK.LogoutRequest;
import KK.LogoutResponse;
import KK.QRCodeBindRequest;
import KK.QRCodeBindResponse;
import KK.QRCodeBindResponseHolder;
import KK.QRLoginRspRequest;
import KK.QRLoginRspResponse;
import KK.QRLoginRspResponseHolder;
import KK.QueryUserInfoRequest;
import KK.QueryUserInfoResponse;
import KK.QueryUserInfoResponse6;
import KK.QueryUserInfoResponse6Holder;
import KK.QueryUserInfoResponseHolder;
import KK.SetUserStateRequest;
import KK.SetUserStateResponse;
import KK.SetUserStateResponseHolder;
import KK.SsoTokenNew;
import KK.UnbindDeviceRequest;
import KK.UnbindDeviceResponse;
import KK.UnbindDeviceResponseHolder;
import KK.UserManagerPrx;
import KK.UserState;
import KK.UserSummary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lorretec.common.config.Config;
import com.lorretec.common.cookie.CookieUtil;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.crypto.StringUtil;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTaskRunner;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.UserManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.communicator.ServerCallback;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.login.auth_config.AdvCustomConfig;
import com.lorretec.eweixin.portalUI.login.auth_config.OauthConfig;
import com.se.kkplus.R;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 *  用户管理管理器
 *
 */
public class UserManager implements UserManagerInterface,ServerCallback.UserServerCallback
{
    public static final String TAG = "Engine.User";

    /**
     * 认证用户内网域名
     */
    public static final String KK_INNER_DOMAIN_NAME = "KK_INNER_DOMAIN";

    /**
     * Created eagerly when the class loads, so getInstance never returns null; init(Context) must
     * still run before any queued operation because taskRunner and context start out null.
     */
    private static UserManager instance = new UserManager();

    /**
     * Drives most branches: NO_USER, OFFLINE_LOGIN or ONLINE_LOGIN. Only ONLINE_LOGIN makes logout
     * send a server request and lets refreshUserTokenFunc run.
     */
    private User.UserState userState;
    /**
     * Set only on a successful login path and cleared on logout, server kick or a mapped login
     * failure; many methods dereference it without a check, so they need a signed-in user.
     */
    private User currUser;
    /**
     * Presence of the same account on a PC device. It is set from getUserState or pushed through
     * userPCStateChange, and stays UNKNOWN until the first result.
     */
    private User.PCState pcState;
    /**
     * Device id of that PC session; kickPCOffline names it as the device to set offline.
     */
    private int pcDeviceID;
    /**
     * In-memory SSO tokens, one per domain. null means none are held, which makes tokenNeedRefresh
     * return true and forces the next refresh to ask for all domains.
     */
    private SSOToken[] userTokens;
    /**
     * Returned by a successful server login and sent back in each later authenticated request. It
     * is also written to userVoucher.txt in the app files directory.
     */
    private byte[] userVoucher;     //用户凭证

    /**
     * At most one refresh timer exists, because startRefreshTokenTimer cancels any previous one
     * before creating a new one.
     */
    Timer timer;

    //记录登录失败尝试的用户名和尝试次数
    private Map<String, Integer> loginRecordMap = new HashMap<String,Integer>();

    /**
     * Time in milliseconds of the third and each later failed attempt per login name;
     * checkPasswordErrorTimes measures its 60-second window from this value.
     */
    private Map<String, Long> errorTimeMap = new HashMap<String, Long>();
    /**
     * Shared static formatter that stamps lastLoginTime strings in year-month-day
     * hour:minute:second form.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Created and started in init and finished in destroy; every queued login, logout, connection
     * and token task goes through it.
     */
    private DaemonTaskRunner taskRunner;
    /**
     * Monitors that InnerBroadcastReceiver notifies on each connection broadcast when the Engine
     * module's authMode item equals 1.
     */
    private Object authLoginLock = new Object();
    private Object loginDirectlyLock = new Object();
    /**
     * Context saved by init; used for string resources, the files directory and shared
     * preferences.
     */
    Context context;
    private InnerBroadcastReceiver receiver;


    /**
     * Preferences file and key under which saveInnerDomainToken stores the inner-domain token, one
     * value overwritten on each save.
     */
    private static final String KK_INNER_DOMAIN_SP_NAME = "SDK_SSO_INFO";
    private static final String KK_INNER_DOMAIN_SP_KEY_NAME = "ENCODED_SSO_TOKEN";

    /**
     * 标识是否完全更新了一次token
     */
    private boolean isFullUpdateToken = false;

    /**
     * Private so the eager static instance is the only one.
     */
    private UserManager()
    {

    }

    public static UserManager getInstance()
    {
        return instance;
    }

    /**
     * Resets all session state, creates a fresh task runner and registers the receiver for
     * command-connection changes. Must run once before any queued call; destroy reverses the
     * registration and stops the runner.
     */
    public void init(Context context){
        currUser = null;
        userState = User.UserState.NO_USER;
        pcState = User.PCState.UNKNOWN;
        pcDeviceID = 0;
        userTokens = null;
        loginRecordMap.clear();
        errorTimeMap.clear();

        taskRunner = new DaemonTaskRunner();
        taskRunner.init();

        receiver = new InnerBroadcastReceiver();
        IntentFilter filter = new IntentFilter("com.se.kkplus.easyMI.cmdConnStateChange");
        // The permission argument limits delivery to broadcasters holding kk.permission.bc_secure;
        // with a null handler onReceive runs on the main thread.
        context.registerReceiver(receiver, filter,"kk.permission.bc_secure",null);

        this.context = context;
    }

    /**
     * Loads persisted tokens from UserDAO, pushes each into the WebView cookie store, then starts
     * the 30-second refresh timer. isFullUpdateToken is reset, so the first refresh asks for every
     * domain with "*" even when tokens were loaded.
     */
    public void initUserToken(){
        //init token and Cookies
        ArrayList<SSOToken> tokens = UserDAO.getUserTokenInfo();

        // An empty list is stored as null, so the rest of the class has a single "no tokens"
        // value.
        if(tokens==null||tokens.size()==0)
            userTokens = null;
        else
        {
            userTokens = new SSOToken[tokens.size()];
            tokens.toArray(userTokens);
        }

        isFullUpdateToken = false;

        if(userTokens!=null)
        {
            for(SSOToken token: userTokens)
            {
                // The raw token text is set as the cookie string for its domain, and sync flushes
                // it so web views see it.
                CookieManager.getInstance().setCookie(token.domain,token.token);
                CookieSyncManager.getInstance().sync();
            }
        }

        // The timer fires with no initial delay, so a refresh task is queued at once; it returns
        // early unless a user is already online.
        startRefreshTokenTimer();

    }

    /**
     * Counterpart of init. It must be given a Context on which the receiver is registered, since
     * unregisterReceiver throws IllegalArgumentException for an unknown receiver.
     */
    public void destroy(Context context){
        taskRunner.finish();
        context.unregisterReceiver(receiver);
    }

    /**
     * 获取用户凭证
     *
     * @return
     */
    public byte[] getUserVoucher(){
        // null before any online login, and again after logout, server kick or a switch to offline
        // login.
        return userVoucher;
    }

    @Override
    public User[] getUsers(){
        return UserDAO.getUsers();
    }

    @Override
    public User getCurrUser() {
        return currUser;
    }

    @Override
    public User.UserState getUserState() {
        return userState;
    }

    /**
     * 0 stands for no user; refreshUserInfoFromServer and the bind lookup treat ids of 0 or less
     * as a reason to skip.
     */
    public int getCurrUserID(){
        if(currUser==null)
            return 0;
        return currUser.getUserId();
    }

    /**
     * 登录服务器并返回结果
     *
     * @param proxy
     * @param name
     * @param pwd
     * @param extParams
     * @return
     */
    private LoginResponse sendLoginToServer(UserManagerPrx proxy, final String name, String pwd,
                                            Map<String,String> extParams)
    {
        // Makes one blocking login call and never returns null. It creates only two codes itself:
        // -2 when the password cannot be encoded and -3 when the remote call throws. Any other
        // code comes from the server, and 0 means success.
        LoginRequest req = new LoginRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.corpID = DeviceManager.getInstance().getCorpID();
        req.userPresence = EPresence.Online;

        // login name compound: [name]@[domain]
        String loginMode = ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode");
        // Mode "3" sends name@userDomain, e.g. name "u1" with domain "d" gives "u1@d"; every other
        // mode sends the name unchanged.
        if ("3".equals(loginMode)){
            req.user = name + "@" + DeviceManager.getInstance().getUserDomain();
        }else{
            req.user = name;
        }

        try
        {
            // LocalAuth servers receive the uppercase hex MD5 of the password; other modes use
            // SafeTool.encodePassword. Any exception here ends the call before the network
            // request, with retCode -2.
            EAuthType authMode = DeviceManager.getInstance().getAuthMode();
            if(authMode== EAuthType.LocalAuth) {
                //本地服务器认证，请求md5加密
                req.password = MD5.getHexMD5Str(pwd).toUpperCase();
            }
            else
                req.password = SafeTool.encodePassword(pwd);
        }
        catch (Exception e)
        {
            LoginResponse resp = new LoginResponse();
            resp.retCode = -2;
            return resp;
        }

        LoginResponseHolder result = new LoginResponseHolder();
        LoginResponse resp = null;
        try
        {
            //开放平台
            String style = ConfigManager.getInstance().getGlobalConfig("kk_config_user_auth_domains_style");
            //添加服务端请求参数domain
            Map<String,String> extArg = new HashMap<String, String>();
            // Only the "YH" domain style adds the user domain under "domain"; the client IP is
            // always added under "ip".
            if ("YH".equals(style)) {
                String auth_domain = DeviceManager.getInstance().getUserDomain();
                Log.info(TAG,"userDomains:" + auth_domain);
                extArg.put("domain",auth_domain);
            }

            String ip = DeviceManager.getInstance().getClientIp();
            Log.debug(TAG,"ip = " + ip);
            extArg.put("ip",ip);
            // Caller parameters are copied last, so a caller key such as "ip" or "domain" replaces
            // the value set above.
            if(extParams!=null){
                extArg.putAll(extParams);
            }

            // Blocking Ice call; the response arrives through the holder's value field.
            proxy.login(req, result,extArg);
            resp = result.value;
            Log.info(TAG,"sendLoginToServer retCode:"+ resp.retCode);
            // A non-zero server code returns at once; callers map it to a state change or pass it
            // to their callback.
            if(resp.retCode!=0){
                return resp;
            }
            //登陆成功
            try{
                StringUtil.byteArr2HexStr(resp.userVoucher);
            }
            catch (Exception e)
            {
                Log.error(TAG,"",e);
            }
        }
        catch (Exception e)
        {
            // Every exception becomes retCode -3. Only a timeout or a lost connection also reports
            // the server link as failed to CommunicatorManager.
            Log.error(TAG,"sendLoginToServer failed!",e);
            resp = new LoginResponse();
            resp.retCode = -3;
            //发生超时异常
            if(e instanceof  TimeoutException
                    || e instanceof ConnectionLostException)
            {
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
            return resp;
        }

        try {
            new Thread(){
                public void run() {

                    LinkedHashSet<String> muc_nicknames = new LinkedHashSet<String>();
                    muc_nicknames.add(context.getResources().getString(R.string.company_name)+"_"+name.toLowerCase());
                }
            }.start();
        }catch (Exception e){

        }

        return resp;
    }

    /**
     * Same login call with no extra request arguments.
     */
    private LoginResponse sendLoginToServer(UserManagerPrx proxy, final String name, String pwd)
    {
        return sendLoginToServer(proxy,name,pwd,null);
    }

    @Override
    public void loginOnline(User user,DEngineCallBack callBack)
    {
        // Returns at once; the result reaches callBack later from loginOnlineTaskFunc on the task
        // runner.
        Log.info(TAG,"loginOnline("+user.getUserName()+")");

        LoginOnlineTask task = new LoginOnlineTask(this,user,callBack);
        taskRunner.addTask(task);
    }

    void loginOnlineTaskFunc(User user,DEngineCallBack callBack)
    {
        Log.info(TAG,"loginOnlineTaskFunc("+user.getUserName()+")");
        // A non-null login visitor takes a separate path. The user becomes current and
        // ONLINE_LOGIN without any server call and the voucher is left as it is. The callback gets
        // 0 after a one-second pause.
        String visitor = user.getLoginVisitor();
        String errMsg = null;
        if(visitor!=null)
        {
            currUser = user;
            userState = User.UserState.ONLINE_LOGIN;
            BroadcastSender.getInstance().sendUserSatateChangeBC(userState, User.StateChangeReason.User,user.getUserId());

            //等待一秒钟
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
            }

            callBack.callBack(0,null);
            return;
        }

        // Without a connected command link or a UserManager proxy the callback gets -1 and no
        // state changes.
        CommunicatorManagerInterface.ConnState state = CommunicatorManager.getInstance().getCmdConnectState();
        if(state!= CommunicatorManagerInterface.ConnState.CONNECT)
        {
            callBack.callBack(-1,null);
            return;
        }

        UserManagerPrx proxy = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if(proxy==null)
        {
            callBack.callBack(-1,null);
            return;
        }

            // The display login name, not getUserName, is sent as the server user.
            LoginResponse loginResp = sendLoginToServer(proxy, user.getLoginNameForShow(), user.getPassWord());

            // On success the failure counters for that display name are cleared before the record
            // is updated, persisted and made current.
            if (loginResp.retCode == 0)
            {
                //清空该用户登录异常次数
                loginRecordMap.remove(user.getLoginNameForShow());
                errorTimeMap.remove(user.getLoginNameForShow());

                //登入成功
                user.setUserId(loginResp.userID);
                user.setLastLoginTime(sdf.format(new Date()));

                //kk的domain，需要拼上用oauth登录获得的数据
                boolean isSpecial = ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode","0").equals("2");
                if (isSpecial && loginResp.cookieInfo != null){
                    //通用版，移动派
                    String accessToken = loginResp.cookieInfo.get("accessToken");
                    String refreshToken = loginResp.cookieInfo.get("refreshToken");
                    String expires = loginResp.cookieInfo.get("expireTime");
                    String awsCookie = loginResp.cookieInfo.get("awsCookie");

                    if (!TextUtils.isEmpty(refreshToken)) {
                        if (TextUtils.isEmpty(accessToken)||TextUtils.isEmpty(accessToken)||TextUtils.isEmpty(accessToken)||TextUtils.isEmpty(awsCookie)){
                            callBack.callBack(3101,null);
                            return;
                        }
                        String oauth_pwd = generateOauthPassWord(awsCookie,accessToken,refreshToken,expires);

                        user.setPassWord(oauth_pwd);
                        user.setLoginNameForShow(oauth_pwd);
                    }
                } else if(isOauthLoginMode()){
                    //开放平台oauth
                    user.setLoginNameForShow("2");
                    // In open-platform oauth mode the display name becomes "2" and the password
                    // becomes the numeric user id, e.g. id 1001 gives password "1001".
                    user.setPassWord(String.valueOf(loginResp.userID));
                }

                // The record and its last online login time are persisted before the session state
                // changes.
                UserDAO.saveUser(user);
                UserDAO.saveUserLastOnlineLoginTime(user.getUserId(),user.getLastOnlineLoginTime());
                //记录上次登录的userID
                DeviceManager.getInstance().saveDeviceUserId(""+user.getUserId());
                this.userVoucher = loginResp.userVoucher;
                //将userVoucher保存到应用私有目录
                try
                {
                    // A failed write is ignored; the voucher still stays in memory for this
                    // session.
                    FileUtil.saveFileContent(context.getFilesDir().getAbsolutePath()+"/userVoucher.txt",userVoucher);
                }
                catch (IOException e)
                {
                }

                // State is set and broadcast only after persistence; PC presence is then fetched
                // on its own thread.
                currUser = user;
                userState = User.UserState.ONLINE_LOGIN;
                BroadcastSender.getInstance().sendUserSatateChangeBC(userState, User.StateChangeReason.User,user.getUserId());

                refreshUserPCStateFromServer();
            }
            else if (loginResp.retCode == 310)
            {
                //登录密码错误
                //add user errortime
                addUserErrorTime(user.getLoginNameForShow());
            }
            else if(loginResp.retCode==331){
                // Code 331 looks up the bound phone for the id the server returned and stores it
                // in mBindPhone; the callback still gets 331.
                refreshLoginBindUserInfoFromServer(loginResp.userID);
            }
            else if (loginResp.retCode ==3100){
                // Code 3100 may carry a custom message under kk_inner_custom_errmsg, which becomes
                // the callback's second argument.
                Log.info(TAG,"loginOnlineTaskFunc loginResp.cookieInfo :"+loginResp.cookieInfo );
                if(loginResp.cookieInfo != null && loginResp.cookieInfo.size() > 0){
                    errMsg = loginResp.cookieInfo.get("kk_inner_custom_errmsg");
                }
            }
        try
        {
            Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {

        }
        // Every non-visitor outcome that gets this far reports its code after a one-second pause,
        // e.g. 0 on success or -3 for a failed call.
        callBack.callBack(loginResp.retCode,errMsg);
    }


    @Override
    public void loginOffline(User user,DEngineCallBack callBack)
    {
        Log.info(TAG,"loginOffline()");
        LoginOfflineTask task = new LoginOfflineTask(this,user,callBack);
        taskRunner.addTask(task);
    }

    void loginOfflineTaskFunc(User user,DEngineCallBack callBack) {
        Log.info(TAG,"loginOfflineTaskFunc()");

        // When Engine's secure.allowOfflineLoginSupport is "true", offline login needs a stored
        // user whose last online login is recent. With secure.offlineLoginTime at its default of 1
        // minute, a gap over 60,000 ms gives -103. If no user is stored under that name the result
        // is -101, and an empty stored time skips the age check.
        boolean allow= Boolean.valueOf(Config.getInstance().getMoudle("Engine")
                .getStringItem("secure.allowOfflineLoginSupport", "false"));
        if(allow){
            int time = Config.getInstance().getMoudle("Engine")
                    .getIntItem("secure.offlineLoginTime",1);
            User lastUser = UserDAO.getUserByName(user.getUserName());
            if(lastUser==null){
                callBack.callBack(-101, null);
                return;
            }
            String lastOnTime = lastUser.getLastOnlineLoginTime();
            if(!TextUtils.isEmpty(lastOnTime)){
                // The stored time is read as epoch milliseconds.
                long iLastOnTime = Long.parseLong(lastOnTime);
                if(System.currentTimeMillis()-iLastOnTime>time*60*1000){
                    callBack.callBack(-103,null);
                    return;
                }
            }
        }

        // The stored record is found by display login name; no match gives -101.
        User dbUser = UserDAO.getUserByLoginNameForShow(user.getLoginNameForShow());
        if(dbUser==null){
            UserDAO.getUserByName(user.getLoginNameForShow());
            callBack.callBack(-101, null);
            return;
        }

        // A record without a plain password is checked by comparing password2 with the hex MD5 of
        // the typed password. If hashing throws, a fixed dash placeholder is compared instead.
        if(dbUser.getPassWord()==null)
        {
            //password为空时用password2（MD5）校验
            String tmp_md5pwd="-------------------";
            try {
                tmp_md5pwd=MD5.getHexMD5Str(user.getPassWord());
            } catch (Exception e) {
                Log.error(TAG,"",e);
            }
            if(!dbUser.getPassWord2().equals(tmp_md5pwd)) {
                // -102 means the password did not match; the failure is counted under the user
                // name.
                addUserErrorTime(user.getUserName());
                callBack.callBack(-102, null);
                return;
            }
        }
        else {
            if(!dbUser.getPassWord().equals(user.getPassWord())) {
                addUserErrorTime(user.getUserName());
                callBack.callBack(-102, null);
                return;
            }
        }


            // Copies id, real name and display name from the stored record into the caller's User,
            // then saves it. The user becomes current as OFFLINE_LOGIN with no voucher or tokens.
            loginRecordMap.remove(user.getUserName());
            errorTimeMap.remove(user.getUserName());
            user.setUserId(dbUser.getUserId());
            user.setLastLoginTime(sdf.format(new Date()));
            user.setUserRealName(dbUser.getUserRealName());
            user.setLoginNameForShow(dbUser.getLoginNameForShow());
            UserDAO.saveUser(user);
            //记录上次登录的userID
            DeviceManager.getInstance().saveDeviceUserId(""+user.getUserId());
            currUser = user;
            userState = User.UserState.OFFLINE_LOGIN;
            BroadcastSender.getInstance().sendUserSatateChangeBC(userState, User.StateChangeReason.User,user.getUserId());

            //等待一秒钟
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {

            }
            callBack.callBack(0,null);
        //判断是否主动离线登录，若否需处理通讯层链接状态
        if(currUser.getLoginType()== User.LoginType.ONLINE_LOGIN)
        {
            // After the success callback, a user whose login type is ONLINE_LOGIN and whose link
            // is already connected gets a connection task queued with user id 0. In
            // dealConnStateChangeTaskFunc id 0 forces a full server login rather than a voucher
            // reuse.
            CommunicatorManagerInterface.ConnState state = CommunicatorManager.getInstance().getCmdConnectState();
            if(state== CommunicatorManagerInterface.ConnState.CONNECT)
            {
                DealConnStateChangeTask task = new DealConnStateChangeTask(this,state,0);
                taskRunner.addTask(task);
            }
        }

    }

    /**
     * 检查用户密码错误的次数
     * @param loginName 登录名
     * @return  true：允许继续登录；false：禁止登录
     */
    private boolean checkPasswordErrorTimes(String loginName){
        // Returns true below three recorded failures, or once 60 s have passed since the last
        // failure. E.g. with the third failure at t, a check at t+30 s gives false and one at t+61
        // s gives true.
        Integer times = loginRecordMap.get(loginName);
        if (times == null || times < 3){
            //如果还未超过三次
            return true;
        }
        long curTime = System.currentTimeMillis();
        // A count of 3 or more always has a time entry, because addUserErrorTime stores one
        // whenever the count reaches 3 and both maps are cleared together.
        long errorTime = errorTimeMap.get(loginName);
        if (curTime - errorTime > 60 * 1000){
            //允许判断连续错误三次的时间间隔为60秒钟
            return true;
        }
        return false;
    }

    /**
     * Counts failures per name with no upper limit. From the third failure on, each new failure
     * moves the stored time forward, so the window restarts; e.g. failures 3 and 4 at t and t+20 s
     * block until t+80 s.
     */
    private void addUserErrorTime(String loginName){
        Log.debug(TAG,"addUserErrorTime("+loginName+")");
        Integer times = loginRecordMap.get(loginName);
        if (times == null){
            times = 1;
        } else{
            times ++;
        }
        if (times >= 3){
            //用户第三次登陆失败
            long currentTime = System.currentTimeMillis();
            errorTimeMap.put(loginName,currentTime);
        }
        Log.debug(TAG,loginName + " errorTimes:" +times);
        loginRecordMap.put(loginName, times);
    }

    @Override
    public void logout(DEngineCallBack callBack)
    {
        Log.info(TAG,"logout()");
        LogoutTask task = new LogoutTask(this,callBack, User.StateChangeReason.User);
        taskRunner.addTask(task);
    }

    /**
     * Maps a server code to a reason, e.g. 226 gives LicenseExpired. A code with no mapping gives
     * a null reason, which is passed to the NO_USER broadcast as it is.
     */
    public void logout(DEngineCallBack callBack,int code){

        Log.info(TAG,"logout(),code: "+code);

        User.StateChangeReason reason = getStateChangeReasonFromErrorCode(code);

        LogoutTask task = new LogoutTask(this,callBack,reason);
        taskRunner.addTask(task);
    }

    /**
     * Always ends with NO_USER and callback code 0, whatever the server does.
     */
    void logoutTaskFunc(DEngineCallBack callBack, User.StateChangeReason reason){
        Log.info(TAG,"logoutTaskFunc()");

        //若为离线登陆则不需要向服务器发起退出登陆请求
        if(userState== User.UserState.ONLINE_LOGIN)
        {
            // Only an online session has a server session to end. The request is asynchronous, and
            // local state is cleared without waiting for it.
            sendLogoutToServer(currUser.getUserId(), userVoucher);
        }
        //清除上次登录的用户ID
        DeviceManager.getInstance().saveDeviceUserId(null);
        // Voucher, tokens and current user are cleared before the NO_USER broadcast with user id
        // 0, so receivers see the final state.
        userVoucher = null;

        userTokens = null;
        currUser = null;
        userState = User.UserState.NO_USER;

        // With the timer stopped no further refresh tasks are queued; refreshUserTokenFunc would
        // also return early now that currUser is null.
        stopRefreshTokenTimer();

        DeviceManager.getInstance().unregisterThirdPartyPush();
        BroadcastSender.getInstance().sendUserSatateChangeBC(userState, reason, 0);
        callBack.callBack(0,null);

    }

    /**
     * Does not wait for the server: begin_logout returns at once and the callback only logs,
     * except that a timeout or a lost connection reports a failed link. Callers pass the id and
     * voucher before they clear the fields.
     */
    public void sendLogoutToServer(final int userID,final byte[] voucher)
    {
        int deviceID = DeviceManager.getInstance().getDeviceID();

        LogoutRequest req = new LogoutRequest();
        req.deviceID = deviceID;
        req.userID = userID;
        req.userVoucher = voucher;

        UserManagerPrx proxy = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if(proxy==null)
        {
            Log.error(TAG,"userPrx==null when sendLogoutToServer()..");
            return;
        }

        // The anonymous callback runs on an Ice thread and touches no session fields.
        proxy.begin_logout(req,new Callback_UserManager_logout()
        {
            @Override
            public void response(LogoutResponse resp)
            {
                Log.info(TAG,"logout response.retCode="+resp.retCode);
            }

            @Override
            public void exception(UserException ex)
            {
                Log.error(TAG, "sendLogoutToServer failed!", ex);
            }

            @Override
            public void exception(LocalException ex) {
                Log.error(TAG, "sendLogoutToServer failed!", ex);
                //发生超时异常
                if(ex instanceof Ice.TimeoutException
                        || ex instanceof ConnectionLostException)
                {
                    CommunicatorManager.getInstance().notifyCommToServerFailed();
                }
            }
        });
    }


    @Override
    public void change2OfflineLogin(DEngineCallBack callBack)
    {
        Log.info(TAG,"change2OfflineLogin()");

        Change2OfflineLoginTask task = new Change2OfflineLoginTask(this,callBack);
        taskRunner.addTask(task);
    }

    /**
     * Keeps the current user but marks its login type OFFLINE_LOGIN, so
     * dealConnStateChangeTaskFunc no longer logs it back in on reconnect. It ends any server
     * session, drops voucher and tokens, and stops the refresh timer. currUser is dereferenced
     * first, so a signed-in user is required.
     */
    void change2OfflineLoginTaskFunc(DEngineCallBack callBack)
    {
        Log.info(TAG,"change2OfflineLoginTaskFunc()");
        currUser.setLoginType(User.LoginType.OFFLINE_LOGIN);

        if(userState== User.UserState.ONLINE_LOGIN)
        {
            sendLogoutToServer(currUser.getUserId(), userVoucher);
        }
        userVoucher = null;
        userTokens = null;
        stopRefreshTokenTimer();
        userState = User.UserState.OFFLINE_LOGIN;
        BroadcastSender.getInstance().sendUserSatateChangeBC(userState, User.StateChangeReason.User,currUser.getUserId());
        callBack.callBack(0,null);
    }

    @Override
    public void change2OnlineLogin(DEngineCallBack callBack)
    {
        Log.info(TAG,"change2OnlineLogin()");

        Change2OnlineLoginTask task = new Change2OnlineLoginTask(this,callBack);
        taskRunner.addTask(task);
    }

    /**
     * The login type is set to ONLINE_LOGIN before the link check. So even when this returns -1
     * for a missing link, a later CONNECT event retries the login.
     */
    void change2OnlineLoginTaskFunc(DEngineCallBack callback)
    {
        Log.info(TAG,"change2OnlineLoginTaskFunc()");
        currUser.setLoginType(User.LoginType.ONLINE_LOGIN);

        //检查网络链接状态
        CommunicatorManagerInterface.ConnState state = CommunicatorManager.getInstance().getCmdConnectState();
        if(state!= CommunicatorManagerInterface.ConnState.CONNECT)
        {
            callback.callBack(-1,null);
            return;
        }

        UserManagerPrx proxy = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if(proxy==null)
        {
            callback.callBack(-1,null);
            return;
        }
        //提交服务器登陆校验
        User user = currUser;
        // Sends the stored display name and password again; in oauth modes these are the joined
        // strings written at login.
        LoginResponse loginResp = sendLoginToServer(proxy,user.getLoginNameForShow(),user.getPassWord());
        // On success voucher, online state, the refresh timer and the PC presence fetch are
        // restored; isFullUpdateToken keeps its previous value.
        if(loginResp.retCode==0)
        {
            userVoucher = loginResp.userVoucher;
            try
            {
                FileUtil.saveFileContent(context.getFilesDir().getAbsolutePath()+"/userVoucher.txt",userVoucher);
            }
            catch (IOException e)
            {
            }

            userState = User.UserState.ONLINE_LOGIN;
            BroadcastSender.getInstance().sendUserSatateChangeBC(userState, User.StateChangeReason.User,user.getUserId());

            startRefreshTokenTimer();

            refreshUserPCStateFromServer();
        }
        else {
            // A failure with a mapped reason ends the session as logout does and counts a failure.
            // An unmapped code, e.g. -3 from a failed call, leaves the user signed in offline. The
            // callback gets the code either way.
            User.StateChangeReason reason = getStateChangeReasonFromErrorCode(loginResp.retCode);
            if (reason!=null){
                if(userState == User.UserState.ONLINE_LOGIN)
                {
                    UserManager.getInstance().sendLogoutToServer(currUser.getUserId(), userVoucher);
                }
                userVoucher = null;
                userTokens = null;
                currUser = null;
                userState = User.UserState.NO_USER;
                DeviceManager.getInstance().saveDeviceUserId(null);

                stopRefreshTokenTimer();

                BroadcastSender.getInstance().sendUserSatateChangeBC(userState,reason,0);
                // Counted under the user name from the local reference, since currUser was already
                // cleared above.
                addUserErrorTime(user.getUserName());
            }
        }
        callback.callBack(loginResp.retCode,null);
    }


    @Override
    public void userOffline(int userID)
    {
        // Server-initiated kick; handled on the task runner like the other state changes.
        Log.info(TAG,"userOffline("+userID+")");

        UserOfflineTask task = new UserOfflineTask(this,userID);
        taskRunner.addTask(task);
    }

    /**
     * Ignored when nobody is signed in or when the id is not the current user's, e.g. a notice for
     * 1002 while 1001 is signed in. Otherwise the session is cleared without a logout request and
     * NO_USER is broadcast with reason Server.
     */
    void userOfflineTaskFunc(int userID)
    {
        Log.info(TAG,"userOfflineTaskFunc()");
        if(userState== User.UserState.NO_USER)
            return;
        if(currUser.getUserId()!=userID)
            return;
        DeviceManager.getInstance().saveDeviceUserId(null);
        userVoucher = null;
        userTokens = null;
        currUser = null;
        userState = User.UserState.NO_USER;
        stopRefreshTokenTimer();
        BroadcastSender.getInstance().sendUserSatateChangeBC(userState, User.StateChangeReason.Server,0);
    }

    /**
     * Acts only on CONNECT and UN_CONNECT; any other state, including null, changes nothing.
     */
    void dealConnStateChangeTaskFunc(CommunicatorManagerInterface.ConnState cmdConnState, int userID)
    {
        Log.info(TAG,"dealConnStateChangeTaskFunc("+cmdConnState+"),userState:"+userState);
        if(cmdConnState== CommunicatorManagerInterface.ConnState.CONNECT)
        {
            //判断当前用户状态，如果是离线登陆状态且可以转为在线登陆
            if(userState== User.UserState.OFFLINE_LOGIN
                    &&currUser.getLoginType()== User.LoginType.ONLINE_LOGIN)
            {
                // Only a user who is offline but has login type ONLINE_LOGIN is brought back
                // online; a session switched to offline by hand stays offline.
                User user = currUser;
                // When the broadcast names this user (id above 0) and a voucher is still held, the
                // session goes back online without a server login. Id 0, as queued by
                // loginOfflineTaskFunc, always leads to a full login.
                if(userID>0&&user.getUserId()==userID&&userVoucher!=null){
                    userState = User.UserState.ONLINE_LOGIN;

                    BroadcastSender.getInstance().sendUserSatateChangeBC(userState, User.StateChangeReason.Network,user.getUserId());
                    return;
                }
                UserManagerPrx proxy = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");

                if (proxy==null){
                    return;
                }
                LoginResponse loginResp;

                String loginMode = ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode","0");
                String loginName = user.getLoginNameForShow();
                String pwd = user.getPassWord();
                // Mode "2" appends the contact's loginName, after a space, to both name and
                // password, e.g. stored password "P" and loginName "n" give "P n". Any exception
                // puts back the stored values.
                if (loginMode.equals("2"))
                {
                    try
                    {
                        PersonInfo personInfo = ContactModule.getInstance().getPerson(user.getUserId());
                        if (personInfo!=null){
                            loginName = loginName + " " + personInfo.loginName;
                            pwd = pwd + " " +personInfo.loginName;
                        }
                    }
                    catch (Exception e)
                    {
                        loginName = user.getLoginNameForShow();
                        pwd = user.getPassWord();
                    }
                }
                // Custom login mode also sends the user id as the "userId" argument, e.g. "1001".
                if(isAdvCustomLoginMode()){
                    //通用版login要求附加参数
                    Map<String,String> extParams = new HashMap<String, String>();
                    extParams.put("userId",user.getUserId()+"");
                    loginResp = sendLoginToServer(proxy,loginName,pwd,extParams);
                }
                else {
                    loginResp = sendLoginToServer(proxy, loginName, pwd);
                }

                if(loginResp.retCode==0) {
                    userVoucher = loginResp.userVoucher;
                    try {
                        FileUtil.saveFileContent(context.getFilesDir().getAbsolutePath() + "/userVoucher.txt", userVoucher);
                        for (byte b : userVoucher) {
                        }
                    } catch (IOException e) {
                    }



                    // Same cookie handling as loginOnlineTaskFunc, with one difference. A
                    // refreshToken with missing accessToken or awsCookie ends the session with the
                    // reason for 3101 and counts a failure. On the normal path the joined string
                    // is saved to the user record.
                    boolean isSpecial = loginMode.equals("2");
                    if (isSpecial && loginResp.cookieInfo != null){
                        //通用版，移动派
                        String accessToken = loginResp.cookieInfo.get("accessToken");
                        String refreshToken = loginResp.cookieInfo.get("refreshToken");
                        String expires = loginResp.cookieInfo.get("expireTime");
                        String awsCookie = loginResp.cookieInfo.get("awsCookie");

                        if (!TextUtils.isEmpty(refreshToken)) {
                            if (TextUtils.isEmpty(accessToken)||TextUtils.isEmpty(accessToken)||TextUtils.isEmpty(accessToken)||TextUtils.isEmpty(awsCookie)){

                                User.StateChangeReason reason = getStateChangeReasonFromErrorCode(3101);

                                if (reason!=null){
                                    if(userState == User.UserState.ONLINE_LOGIN)
                                    {
                                        UserManager.getInstance().sendLogoutToServer(currUser.getUserId(), userVoucher);
                                    }
                                    userVoucher = null;
                                    userTokens = null;
                                    currUser = null;
                                    userState = User.UserState.NO_USER;
                                    DeviceManager.getInstance().saveDeviceUserId(null);

                                    stopRefreshTokenTimer();

                                    BroadcastSender.getInstance().sendUserSatateChangeBC(userState,reason,0);
                                    addUserErrorTime(user.getUserName());
                                    return;
                                }
                            }
                            else
                            {
                                String oauth_pwd = generateOauthPassWord(awsCookie,accessToken,refreshToken,expires);

                                user.setPassWord(oauth_pwd);
                                user.setLoginNameForShow(oauth_pwd);

                                UserDAO.saveUser(user);
                            }
                        }
                    }

                    // ONLINE_LOGIN must be set before refreshUserTokenFunc, which returns early in
                    // any other state. Clearing isFullUpdateToken makes this refresh ask for every
                    // domain. The refresh runs inline on this task, before the broadcast.
                    userState = User.UserState.ONLINE_LOGIN;
                    isFullUpdateToken = false;
                    refreshUserTokenFunc();
                    BroadcastSender.getInstance().sendUserSatateChangeBC(userState, User.StateChangeReason.Network,currUser.getUserId());
                    refreshUserPCStateFromServer();
                }else
                {
                    // Mapped codes end the session as logout does, with a two-second pause before
                    // the NO_USER broadcast. Unmapped codes, e.g. -3, leave the user offline until
                    // the next CONNECT event.
                    User.StateChangeReason reason = getStateChangeReasonFromErrorCode(loginResp.retCode);
                    if (reason!=null){
                        if(userState == User.UserState.ONLINE_LOGIN)
                        {
                            UserManager.getInstance().sendLogoutToServer(currUser.getUserId(), userVoucher);
                        }
                        userVoucher = null;
                        userTokens = null;
                        currUser = null;
                        userState = User.UserState.NO_USER;
                        DeviceManager.getInstance().saveDeviceUserId(null);

                        stopRefreshTokenTimer();
                        try
                        {
                            Thread.sleep(2000);
                        }
                        catch (InterruptedException e)
                        {
                        }

                        BroadcastSender.getInstance().sendUserSatateChangeBC(userState,reason,0);
                    }
                }
            }
        }else if(cmdConnState== CommunicatorManagerInterface.ConnState.UN_CONNECT)
        {
            //连接断开时在线登录转为离线登录
            if(userState== User.UserState.ONLINE_LOGIN)
            {
                // A lost link turns ONLINE_LOGIN into OFFLINE_LOGIN but keeps voucher and tokens,
                // so the next CONNECT for the same user can restore the session without a login
                // call.
                userState = User.UserState.OFFLINE_LOGIN;
                BroadcastSender.getInstance().sendUserSatateChangeBC(userState,User.StateChangeReason.User, currUser.getUserId());
            }
        }
    }

    @Override
    public boolean getAutoLogin()
    {
        // Throws RuntimeException when nobody is signed in, rather than returning false.
        if(currUser==null)
        {
            throw new RuntimeException("currUser is null!");
        }
        return currUser.isAutoLogin();
    }

    @Override
    public void setUserAutoLogin(boolean autoLogin)
    {
        // Changes the current user in memory and persists the full record; throws when nobody is
        // signed in.
        Log.info(TAG,"setUserAutoLogin("+autoLogin+")");
        if(currUser==null)
            throw new RuntimeException("currUser is null!");
        currUser.setAutoLogin(autoLogin);
        UserDAO.saveUser(currUser);
    }

    @Override
    public void setUserAutoLogin(String userName,boolean userAutoLogin){
        // Works by stored user name and needs no signed-in user.
        Log.info(TAG,"setUserAutoLogin("+userName+","+userAutoLogin+")");
        UserDAO.saveUserAutoLogin(userName,userAutoLogin);
    }

    @Override
    public User getUserByID(int userID)
    {
        return UserDAO.getUserByID(userID);
    }

    /**
     * Synchronous call on the caller's thread. It returns quietly when the link is down, the proxy
     * is missing or nobody is signed in. Only the real name is taken from the first summary; it is
     * saved through a partial User holding just id and name.
     */
    public void refreshUserInfoFromServer()
    {
        Log.info(TAG,"refreshUserInfoFromServer()");

        CommunicatorManagerInterface.ConnState state = CommunicatorManager.getInstance().getCmdConnectState();
        if(state!=CommunicatorManagerInterface.ConnState.CONNECT)
            return;
        UserManagerPrx proxy = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if(proxy==null)
            return;

        int userID = getCurrUserID();
        if(userID<=0)
            return;
        try
        {
            QueryUserInfoRequest req = new QueryUserInfoRequest();
            req.deviceID = DeviceManager.getInstance().getDeviceID();
            req.userID = userID;
            req.userVoucher = this.userVoucher;
            req.userIDList = new int[]{userID};
            req.userInfoFlag = EUserInfoFlag.SummaryInfo;
            QueryUserInfoResponseHolder result = new QueryUserInfoResponseHolder();
            proxy.queryUserInfo(req,result);
            QueryUserInfoResponse resp = result.value;
            Log.info(TAG,"refreshUserInfoFromServer retCode:"+ resp.retCode);
            // An empty summary list leaves both memory and storage unchanged.
            if(resp.retCode==0&&resp.summaryList.length>0)
            {
                UserSummary us= resp.summaryList[0];
                this.currUser.setUserRealName(us.userName);
                User user = new User();
                user.setUserId(userID);
                user.setUserRealName(us.userName);
                UserDAO.saveUserServerInfo(user);
            }

        }
        catch (Exception e)
        {
            Log.error(TAG,"refreshUserInfoFromServer failed!",e);
            //发生超时异常
            if(e instanceof  TimeoutException
                    || e instanceof ConnectionLostException)
            {
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
        }


    }


    /**
     * Bound phone from the latest refreshLoginBindUserInfoFromServer; empty until then, and kept
     * across logins.
     */
    public String mBindPhone = "";
    //登录绑定用户相关信息请求(如手机号)
    public void refreshLoginBindUserInfoFromServer(final int userID){
        // Called from the login task after code 331, when that login produced no voucher. The
        // request therefore carries device id 0 and whatever voucher is currently held, possibly
        // null.
        Log.info(TAG,"refreshLoginBindUserInfoFromServer userID:" + userID);

        CommunicatorManagerInterface.ConnState state = CommunicatorManager.getInstance().getCmdConnectState();
        if(state!=CommunicatorManagerInterface.ConnState.CONNECT)
            return;
        UserManagerPrx proxy = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if(proxy==null)
            return;

        if(userID<=0)
            return;

        try
        {
            QueryUserInfoRequest req = new QueryUserInfoRequest();
            req.deviceID = 0;
            req.userID = userID;
            req.userVoucher = this.userVoucher;
            req.userIDList = new int[]{userID};
            req.userInfoFlag = EUserInfoFlag.AllInfo;
            QueryUserInfoResponse6Holder result = new QueryUserInfoResponse6Holder();
            proxy.queryUserInfo6(req,result);
            QueryUserInfoResponse6 resp = result.value;
            Log.info(TAG,"refreshUserInfoFromServer retCode:"+ resp.retCode+"detailList.length："
                    +resp.detailList.length);
            if(resp.retCode==0&&resp.detailList.length>0)
            {
                mBindPhone = resp.detailList[0].phone;
            }

        }
        catch (Exception e)
        {
            Log.error(TAG,"refreshLoginBindUserInfoFromServer failed!",e);
            //发生超时异常
            if(e instanceof  TimeoutException
                    || e instanceof ConnectionLostException)
            {
                CommunicatorManager.getInstance().notifyCommToServerFailed();
            }
        }
    }


    /**
     * Runs on a new thread so the caller does not block on getUserState. The user id is read when
     * the thread runs, and a missing proxy throws into the catch, which only logs. Any presence
     * other than Offline counts as PC ONLINE, and the result is broadcast.
     */
    private void refreshUserPCStateFromServer()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    GetUserStateRequest req = new GetUserStateRequest();
                    req.deviceID = DeviceManager.getInstance().getDeviceID();
                    // Reads 0 if the user signed out before this thread ran.
                    req.userID = getCurrUserID();
                    req.userVoucher = UserManager.this.userVoucher;
                    req.userList = new int[]{getCurrUserID()};
                    GetUserStateResponseHolder result = new GetUserStateResponseHolder();

                    UserManagerPrx proxy = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");

                    proxy.getUserState(req, result);
                    GetUserStateResponse resp = result.value;
                    Log.info(TAG, "GetUserStateResponse retCode:" + resp.retCode);
                    if (resp.retCode == 0) {
                        if (resp.stateList.length > 0) {
                            UserState userState = resp.stateList[0];

                            pcDeviceID = userState.pDeviceID;
                            if (userState.pPresence != EPresence.Offline) {
                                pcState = User.PCState.ONLINE;
                            } else {
                                pcState = User.PCState.OFFLINE;
                            }

                            //notify engine receiver
                            DeviceManager.getInstance().getDeviceInfoType(pcDeviceID);
                            BroadcastSender.getInstance().sendUserPCSatateChangeBC(pcState);
                        }
                    }
                }
                catch (Exception e) {
                    Log.error(TAG, "refreshUserPCStateFromServer failed!", e);
                    //发生超时异常
                    if(e instanceof  TimeoutException
                            || e instanceof ConnectionLostException)
                    {
                        CommunicatorManager.getInstance().notifyCommToServerFailed();
                    }
                }
            }
        }).start();
    }

    /**
     * Lookup by stored user name; the next method looks up by display login name.
     */
    public User getUserByUserName(String userName){
        return UserDAO.getUserByName(userName);
    }

    public User getUserByLoginName(String loginName){
        return UserDAO.getUserByLoginNameForShow(loginName);
    }

    @Override
    public int getUserIdByName(String loginName){
        // 0 means no stored user has that name, the same value getCurrUserID uses for "no user".
        User user = UserDAO.getUserByName(loginName);
        if(user==null){
            return 0;
        }
        return user.getUserId();
    }

    /**
     * Same check as offline login but without counting failures: plain password comparison, or MD5
     * of pwd against password2 when no plain password is stored. The lookup is by stored user
     * name.
     */
    @Override
    public boolean checkUserPassword(String loginNameForShow,String pwd){
        User user = UserDAO.getUserByName(loginNameForShow);
        if(user==null){
            return false;
        }
        if(user.getPassWord()==null)
        {
            String tmp_md5pwd="-------------------";
            try {
                tmp_md5pwd=MD5.getHexMD5Str(pwd);
            } catch (Exception e) {
                Log.error(TAG,"",e);
            }
            if(!user.getPassWord2().equals(tmp_md5pwd)) {
                return false;
            }
        }
        else {
            if(!user.getPassWord().equals(pwd)){
                return false;
            }
        }
        return true;
    }

    /**
     * True when no tokens are held or any token has outlived its lifetime, e.g. generated 3,700 s
     * ago with validSeconds 3600 gives true.
     */
    public boolean tokenNeedRefresh()
    {
        if(userTokens==null)
        {
            Log.debug(TAG,"token列表为空");
            return true;
        }
        for(SSOToken token: userTokens)
        {
            //如果token过期
            if(System.currentTimeMillis()-token.genTime>token.validSeconds*1000)
            {
                Log.debug(TAG,"token "+token.domain+" 过期");
                return true;
            }
        }
        return false;
    }

    /**
     * Called from the timer thread; it only queues the refresh, so server calls run on the task
     * runner.
     */
    private void refreshUserToken()
    {
        Log.info(TAG,"refreshUserToken()");

        RefreshUserTokenTask task = new RefreshUserTokenTask(this);
        taskRunner.addTask(task);
    }

    /**
     * Does nothing unless a user is online and a proxy exists.
     */
    void refreshUserTokenFunc()
    {
        Log.info(TAG,"refreshUserTokenFunc()");
        if(currUser==null||userState!= User.UserState.ONLINE_LOGIN)
            return;
        UserManagerPrx proxy = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if(proxy==null)
            return;
        List<String> domainList = null;
        boolean updateAll = false;
        // Asks for every domain with "*" until one full update succeeds, or whenever no tokens are
        // held. After that it asks only for domains within 120 s of expiry: with validSeconds
        // 3600, a token 3500 s old is included (3500 > 3480) and one 3400 s old is not.
        if(!isFullUpdateToken || userTokens==null)
        {
            domainList = new ArrayList<String>();
            domainList.add("*");
            //指定更新全部
            updateAll = true;
        }
        else
        {
            domainList = new ArrayList<String>();
            long currTime = System.currentTimeMillis();
            for(SSOToken token : userTokens)
            {
                //距离生成时长
                long parseTime = (currTime-token.genTime)/1000;

                //若过去时长大于有效时长-120秒，则需要更新
                if(parseTime>token.validSeconds-120)
                {
                        domainList.add(token.domain);
                }
            }
        }

        // Nothing is due, so the method returns before any server call and cookies are left as
        // they are.
        if(domainList.size()==0)
        {
            Log.debug(TAG,"Not need to refresh user SSOToken.");
            return;
        }

        try
        {
            GetSsoTokenNewResponseHolder result = null;
            GetSsoTokenNewResponse resp = null;
            //匿名登录
            Log.error(TAG,"currUser.getLoginVisitor():"+currUser.getLoginVisitor()+" loginName:"+getCurrUser().getUserName());
            // Visitor sessions ask by login name without user id or voucher; normal sessions send
            // id and voucher.
            if(currUser.getLoginVisitor() != null){     //匿名登录
                GetSsoTokenForUnLoginUserRequest req = new GetSsoTokenForUnLoginUserRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.loginName = getCurrUser().getUserName();  //匿名登录名也是正式登录名
                String[] domains = new String[domainList.size()];
                for(int i=0;i<domains.length;i++)
                    domains[i] = domainList.get(i);
                req.domainList = domains;
                result = new GetSsoTokenNewResponseHolder();
                proxy.getSsoTokenForUnLoginUser(req, result);
            }else{
                GetSsoTokenRequest req = new GetSsoTokenRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = getCurrUserID();
                req.userVoucher = userVoucher;
                String[] domains = new String[domainList.size()];
                for(int i=0;i<domains.length;i++)
                    domains[i] = domainList.get(i);
                req.domainList = domains;
                result = new GetSsoTokenNewResponseHolder();
                proxy.getSsoTokenNew(req, result);
            }

            resp = result.value;
            Log.info(TAG,"GetSsoTokenResponse.retCode:"+ resp.retCode);
            if(resp.retCode==0)
            {
                // A full update replaces the whole array with the server's list, stamping each
                // token with the current time. Each token is persisted and the inner-domain one is
                // mirrored. The flag is then set so later rounds ask only for tokens close to
                // expiry.
                if(updateAll)
                {
                    //全量更新token
                    SSOToken[] tempArray = new SSOToken[resp.tokenList.length];
                    for(int i=0;i< resp.tokenList.length;i++)
                    {
                        SSOToken sso = new SSOToken();
                        SsoTokenNew stn= resp.tokenList[i];
                        sso.domain = stn.domain;
                        sso.token = stn.token;
                        sso.tokenType = stn.tokenType;
                        sso.redirectUrl = stn.redirectUrl;
                        sso.validSeconds = stn.validSeconds;
                        // tokenStyle 2 marks URL-parameter tokens that getMatchUrlToken uses;
                        // every other value is treated as a cookie.
                        if(stn.tokenStyle==2)
                            sso.tokenStyle = SSOToken.TokenStyle.Url;
                        else
                            sso.tokenStyle = SSOToken.TokenStyle.Cookie;
                        sso.genTime = System.currentTimeMillis();
                        tempArray[i] = sso;

                        //保存token信息
                        UserDAO.saveUserTokenInfo(sso);
                        saveInnerDomainToken(sso);
                    }
                    userTokens = tempArray;
                    isFullUpdateToken = true;
                }
                else
                {
                    //部分更新token
                    for(int i=0;i< resp.tokenList.length;i++)
                    {
                        SSOToken sso = new SSOToken();
                        SsoTokenNew stn= resp.tokenList[i];
                        sso.domain = stn.domain;
                        sso.token = stn.token;
                        sso.tokenType = stn.tokenType;
                        sso.redirectUrl = stn.redirectUrl;
                        sso.validSeconds = stn.validSeconds;
                        sso.genTime = System.currentTimeMillis();
                        if(stn.tokenStyle==2)
                            sso.tokenStyle = SSOToken.TokenStyle.Url;
                        else
                            sso.tokenStyle = SSOToken.TokenStyle.Cookie;
                        //遍历原有token并替换
                        for(int j=0;j<userTokens.length;j++)
                        {
                            // Only domains already held are replaced in place; a token for an
                            // unknown domain is dropped, so a partial update never grows the
                            // array.
                            if(userTokens[j].domain.equals(sso.domain))
                            {
                                userTokens[j] = sso;
                                //保存token信息
                                UserDAO.saveUserTokenInfo(sso);
                                saveInnerDomainToken(sso);
                                break;
                            }
                        }
                    }
                }

                // Receivers are told about new tokens only when the server returned code 0.
                BroadcastSender.getInstance().sendUserSSOTokenUpdateBC();
            }
            //refresh token end

            //设置cookie
            for(SSOToken token: userTokens)
            {
                // Cookies are rewritten for every held token after each call, including calls that
                // returned an error code.
                CookieManager.getInstance().setCookie(token.domain,token.token);
                CookieSyncManager.getInstance().sync();
            }
        }
        catch (Exception e)
        {
            Log.error(TAG,"",e);
        }
    }


    /**
     * Fires at once and then every 30,000 ms on the Timer's own thread. Each tick only queues a
     * task, so slow server calls do not hold the timer thread.
     */
    void startRefreshTokenTimer()
    {
        Log.info(TAG,"startRefreshTokenTimer");
        if(timer!=null)
        {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                Log.info(TAG,"check refresh token ...");
                refreshUserToken();
            }
        },0,30000);
    }

    /**
     * Safe to call repeatedly; it does nothing when no timer exists.
     */
    void stopRefreshTokenTimer()
    {
        Log.info(TAG,"stopRefreshTokenTimer");
        if(timer!=null)
        {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Server push, ignored for other accounts. Unlike most state changes it runs on the calling
     * thread, not the task runner.
     */
    @Override
    public void userPCStateChange(int userID, int deviceID, User.PCState pcState)
    {
        //若主帐号没有登录或者切换了主帐号，则不进行后续处理
        if(currUser==null||currUser.getUserId()!=userID)
            return;
        this.pcDeviceID = deviceID;
        this.pcState = pcState;
        BroadcastSender.getInstance().sendUserPCSatateChangeBC(this.pcState);
    }

    @Override
    public User.PCState getUserPCState()
    {
        return pcState;
    }

    /**
     * Synchronous request that sets the PC device held in pcDeviceID offline. On code 0 the local
     * PC state becomes OFFLINE and is broadcast. Returns -1 without a proxy, -3 when the call
     * throws, otherwise the server code.
     */
    @Override
    public int kickPCOffline()
    {
        Log.info(TAG,"kickPCOffline()");

        UserManagerPrx proxy = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if(proxy==null)
            return -1;

        SetUserStateRequest req = new SetUserStateRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        UserState userState = new UserState();
        userState.userID = req.userID;
        userState.pDeviceID = pcDeviceID;
        userState.pPresence = EPresence.Offline;
        req.state = userState;
        SetUserStateResponseHolder result = new SetUserStateResponseHolder();
        try
        {
            proxy.setUserState(req,result);
            SetUserStateResponse resp = result.value;
            Log.info(TAG,"SetUserStateResponse retCode:"+ resp.retCode);

            if(resp.retCode==0)
            {
                pcState = User.PCState.OFFLINE;
                BroadcastSender.getInstance().sendUserPCSatateChangeBC(pcState);
            }
            return resp.retCode;
        }
        catch (Exception e)
        {
            Log.error(TAG, "sendMessage failed!", e);
            return -3;
        }
    }

    @Override
    public Map<String,String> getUserTokens(){
        // A new map from domain to raw token, empty and never null when no tokens are held; for
        // repeated domains the last one wins.
        Map<String,String> map = new HashMap<String,String>();
        if (userTokens != null){
            for(SSOToken token : userTokens){
                map.put(token.domain, token.token);
            }
        }
        return map;
    }

    /**
     * Finds the first URL-style token whose domain matches the URL's host and turns its cookie
     * pairs into a query string. A leading dot matches any host ending with it, e.g. ".b.c"
     * matches "a.b.c"; otherwise the host must be equal, ignoring case. Returns null when tokens
     * are absent, nothing matches or parsing throws.
     */
    public String getMatchUrlToken(String url)
    {
        if(this.userTokens==null)
            return null;
        try
        {
            URL parser = new URL(url);
            String host = parser.getHost().toLowerCase();
            boolean hasCookie = false;

            for(SSOToken token: userTokens)
            {
                if(token.tokenStyle!=SSOToken.TokenStyle.Url)
                    continue;
                String domain = token.domain.toLowerCase();
                if (domain.startsWith("."))
                {
                    hasCookie = host.endsWith(domain);
                }
                else
                {
                    hasCookie = domain.equals(host);
                }
                if(!hasCookie)
                    continue;
                List<CookieUtil.HttpCookie> cookieList = CookieUtil.parseCookie(token.token);
                StringBuffer sb = new StringBuffer();
                boolean first = true;
                for(CookieUtil.HttpCookie cookie : cookieList)
                {
                    if(first)
                    {
                        first = false;
                    }
                    else
                    {
                        sb.append('&');
                    }
                    // Names are appended unchanged and values are URL-encoded as UTF-8, e.g. pairs
                    // a=1 and b="x y" give "a=1&b=x+y".
                    sb.append(cookie.name);
                    sb.append('=');
                    //对cookie值进行URL编码
                    sb.append(URLEncoder.encode(cookie.value,"utf-8"));
                }
                // Returns on the first matching token, so a later token for the same host is never
                // used.
                return sb.toString();
            }

        }
        catch (Exception e)
        {
            Log.error(TAG,"",e);
        }

        return null;
    }

    /**
     * Persists only; the in-memory userTokens array is not changed.
     */
    public void saveUserTokenInfo(SSOToken sso){
        UserDAO.saveUserTokenInfo(sso);
    }

    public SSOToken[] getUserTokenInfo(){
        // Reads the stored tokens from UserDAO rather than the in-memory array; an empty list
        // becomes null.
        ArrayList<SSOToken> list = UserDAO.getUserTokenInfo();
        if(list==null||list.size()==0){
            return null;
        }
        SSOToken[] tokens = new SSOToken[list.size()];
        list.toArray(tokens);
        return tokens;
    }

    //根据服务器返回处理错误信息，状态冲突返回冲突类型，否则返回null
    private User.StateChangeReason getStateChangeReasonFromErrorCode(int retCode){

            // Specific codes are checked first. Any other code whose decimal text starts with "3"
            // falls back to INTERNAL_ERROR, e.g. 399 or 3200. Codes such as 0, 200 or the local -3
            // give null, which callers read as "keep the session".
            String code = String.valueOf(retCode);

            if((retCode==310) || (retCode==301) ){
                return User.StateChangeReason.PwdError;
            }

            if(retCode==226){
                return User.StateChangeReason.LicenseExpired;
            }

            if(retCode==305){
                return User.StateChangeReason.UserLeave;
            }

            if((retCode==101) || (retCode==102) ){
                return User.StateChangeReason.INTERNAL_ERROR;
            }
            if(retCode == 325){
                return User.StateChangeReason.WHITE_LIST_ERR;
            }
            if(retCode==326){
               return User.StateChangeReason.LOGIN_OVER_TIMES_ERR;
            }

        if(retCode ==331){
            return User.StateChangeReason.USER_NOT_BIND;
        }

        if(retCode == 329){
            return User.StateChangeReason.SCANcode_TOKEN_invalid;
        }

        if(retCode == 330){
            return User.StateChangeReason.SCANcode_TOKEN_Expireed;
        }

        if(retCode == 3100){
            return User.StateChangeReason.PwdExpired;
        }

        if(retCode == 3101){
            return User.StateChangeReason.ThridAuthFailed;
        }

        if(retCode == 334){
            return User.StateChangeReason.UserBeenUnBinded;
        }

        if(code.startsWith("3")){
            return User.StateChangeReason.INTERNAL_ERROR;
        }

        return null;
    }

    /**
     * Both methods only write through to UserDAO; currUser in memory is not updated.
     */
    public void updateUserName(int userID,String userName){
        UserDAO.updateUserName(userID,userName);
    }

    public void updateRememberUserName(int userID,boolean rememberUserName){
        UserDAO.updateRememberUserName(userID,rememberUserName);
    }

    @Override
    public int unbindDevice(int unbindDeviceID,int unbindUserID )
    {
        // Unbinds the given device and user pair on behalf of the current user. Returns -1 without
        // a proxy, -3 when the call throws, otherwise the server code.
        Log.info(TAG,"unbindDevice()");

        UserManagerPrx proxy = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if(proxy==null)
            return -1;

        UnbindDeviceRequest req = new UnbindDeviceRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.unbindDeviceID = unbindDeviceID;
        req.unbindUserID = unbindUserID;

        UnbindDeviceResponseHolder result = new UnbindDeviceResponseHolder();
        try
        {
            proxy.unbindDevice(req,result);
            UnbindDeviceResponse resp = result.value;
            Log.info(TAG,"UnbindDeviceResponse retCode:"+ resp.retCode);

            return resp.retCode;
        }
        catch (Exception e)
        {
            Log.error(TAG, "sendMessage failed!", e);
            return -3;
        }
    }

    /**获取用户绑定的设备信息
     *
     * @param userID
     * @return
     */
    public DeviceBindInfo[] getUserBindDevices(int userID){
        // Returns the server's binding list on code 0. A missing proxy, a non-zero code or a
        // thrown call all give null, so callers cannot tell these cases apart.
        Log.debug(TAG,"getUserBindDevices("+userID+")");
        new CommunicatorManager.RetCodeHolder();
        UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if(userPrx==null){
            return null;
        }

        try
        {
            GetUserBindDevices2Request req2 = new GetUserBindDevices2Request();
            req2.userID=userID;
            req2.userVoucher=userVoucher;
            req2.deviceID=DeviceManager.getInstance().getDeviceID();
            GetUserBindDevices2ResponseHolder result2 = new GetUserBindDevices2ResponseHolder();
            userPrx.getUserBindDevices2(req2,result2);
            GetUserBindDevices2Response resp2 = result2.value;
            Log.info(TAG,"RegisterDeviceResponse retCode:"+resp2.retCode);

            if(resp2.retCode == 0){
                return resp2.deviceBindList;
            }

            return null;
        }
        catch (Exception e)
        {
            Log.error(TAG, "requestDeviceAuth failed!", e);
        }
        return null;
    }

    //EKP 登录方式特有==============================================
    /** 生成EKP的密码字符串
     * @param auth_key
     * @param accessToken
     * @param refreshToken
     * @param expires
     * @return
     */
    @Override
    public String generateOauthPassWord(String auth_key,String accessToken,String refreshToken,String expires){
        // Joined with single spaces, e.g. key K, access A, refresh R, expires 60 gives "K A R 60";
        // a null part appears as "null" through string concatenation.
        return auth_key+" "+accessToken+ " "+refreshToken+" "+ expires;
    }

    /**
     * 移动派认证cookie -获取AWSELB
     * @return
     */
    public String getAwsCookie(){
        // Reads the WebView cookies for the configured oauth URL and returns the whole first pair
        // whose text starts with "AWSELB", e.g. "AWSELB=v". No cookie or no match gives "X" rather
        // than null, so the joined password always has a first part.
        String url = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url","");
        String cookie = CookieManager.getInstance().getCookie(url);
        String awsCookieKey = "AWSELB";
        String[] cookies = cookie == null ? new String[0] : cookie.split("; ");
        for (int i =0;i<cookies.length;i++){
            if (cookies[i].startsWith(awsCookieKey)){
                return cookies[i];
            }
        }
        return "X";
    }

    //END EKP 登录方式特有==============================================

    /**********************开放平台 start**********************/


    /**
     * 开放平台-扫码登录
     * @param QRString 二维码token
     * @return
     */
    public int scanLoginEKP(final String QRString){

        // Sends the scanned code for binding with the current user's id and voucher. Any
        // exception, including a missing proxy or no current user, returns -1.
        UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        try {
            QRCodeBindRequest reqs= new QRCodeBindRequest();
            reqs.deviceID = DeviceManager.getInstance().getDeviceID();
            reqs.userID= currUser.getUserId();
            reqs.userVoucher = UserManager.getInstance().getUserVoucher();
            reqs.qrCode = QRString;
            QRCodeBindResponseHolder results = new QRCodeBindResponseHolder();
            userPrx.qrcodeBind(reqs,results);
            QRCodeBindResponse resps = results.value;
            Log.info(TAG, "QRCodeBindResponse retCode:" + resps.retCode);
            return resps.retCode;

        } catch (Exception e){

            Log.error(TAG, "", e);
            return -1;
        }
    }
    /**
     * PC端扫码登录接口
     * @param scanString 二维码解析字符串
     * @return
     */
    public int scanLoginForPC(String scanString){

        // Answers a PC QR login with allowed set to 1 and the current user's stored display name
        // and password; any exception returns -1.
        Log.info(TAG,"scanLoginForPC qrCode >>  "+ scanString);

        UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        try {
            QRLoginRspRequest qreq= new QRLoginRspRequest();
            qreq.deviceID = DeviceManager.getInstance().getDeviceID();
            qreq.userVoucher = UserManager.getInstance().getUserVoucher();
            User currUser = getInstance().getCurrUser();
            qreq.userID= currUser.getUserId();
            qreq.allowed = 1;
            qreq.user = currUser.getLoginNameForShow();
            qreq.password= currUser.getPassWord();
            qreq.QRString = scanString;
            QRLoginRspResponseHolder qrresult = new QRLoginRspResponseHolder();
            userPrx.QRCodeLogin(qreq,qrresult);
            QRLoginRspResponse qrResp = qrresult.value;

            Log.info(TAG,"scanLoginForPC server resp :" + qrResp.retCode);
            return qrResp.retCode;
        } catch (Exception e){

            Log.error(TAG, "", e);
            return -1;
        }
    }

    /**
     * 将NativeSSo域名保存到SharedPreferences
     * @param sso
     */
    private void saveInnerDomainToken(SSOToken sso)
    {
        // Only the inner-domain token is mirrored; every other domain returns here.
        if (!KK_INNER_DOMAIN_NAME.equals(sso.domain))
        {
            return;
        }

        String ssoToken = "";

        // When kk_config_sdk_token_encoded is "0", the stored value is the current user's contact
        // loginName, synced once from the server if missing locally, or empty if still absent.
        // Otherwise it is the token text after the first "=", e.g. "k=abc" gives "abc", or the
        // whole token when there is no "=".
        String encodedEnable =ConfigManager.getInstance().getGlobalConfig("kk_config_sdk_token_encoded", "1");
        //判断服务器配置是否不对 token 编解码
        if ("0".equals(encodedEnable)){
            PersonInfo me = ContactModule.getInstance().getPerson(getCurrUserID());
            if(me == null)
            {
                //如果本地没有，则从服务器同步
                ContactModule.getInstance().syncPerson(new int[]{getCurrUserID()});
                //重新从本地读取
                me = ContactModule.getInstance().getPerson(getCurrUserID());
            }
            if(me != null)
            {
                ssoToken = me.loginName;
            }
        } else {

            ssoToken = sso.token;

            //只获取等号后的token
            try
            {
                String seg = "=";
                int i = sso.token.indexOf(seg);
                if (i != -1)
                {
                    ssoToken = sso.token.substring(i+seg.length());
                }
            }
            catch (Exception e)
            {

            }
        }

        // Overwrites the single key on each save; commit writes synchronously on the current
        // thread.
        SharedPreferences sp = context.getSharedPreferences(KK_INNER_DOMAIN_SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        Log.debug(TAG,"native sso token saved");

        editor.putString(KK_INNER_DOMAIN_SP_KEY_NAME, ssoToken);
        editor.commit();
    }

    public void saveUser(User user){
        // Persists the given record; currUser is not replaced.
        UserDAO.saveUser(user);
    }

    /** user认证接口
     * @param user  用户名
     * @param pwd   密码
     * @return AuthResponse 认证对象
     */
    @Override
    public AuthResponse userAccount(final String user,String pwd){

        // Checks credentials through userAuth without touching the session; password encoding
        // matches sendLoginToServer. Returns null for a missing proxy, an encoding failure or a
        // failed call; otherwise it returns the server response, including non-zero codes.
        UserManagerPrx userprx = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if(userprx==null)
            return null;
        AuthRequest authReq = new AuthRequest();
        authReq.deviceID= DeviceManager.getInstance().getDeviceID();
        authReq.user=user;
        try
        {
            EAuthType authMode = DeviceManager.getInstance().getAuthMode();
            if(authMode== EAuthType.LocalAuth) {
                //本地服务器认证，请求md5加密
                authReq.password = MD5.getHexMD5Str(pwd).toUpperCase();
            }
            else
                authReq.password = SafeTool.encodePassword(pwd);
        }
        catch (Exception e)
        {
            //encodePassword异常，返回登录失败
            return null;
        }
        authReq.corpID=DeviceManager.getInstance().getCorpID();
        AuthResponseHolder result = new AuthResponseHolder();
        try
        {
            userprx.userAuth(authReq,result);
            AuthResponse authResp = result.value;
            Log.info(TAG,"UnbindDeviceResponse retCode:"+ authResp.retCode);
            return authResp;
        } catch (Exception e){

            Log.error(TAG, "sendMessage failed!", e);
            return null;
        }
    }


    /**********************开放平台 end**********************/

    //==========================通用版（移动派对接） 第一阶段 start----------------------------

    public boolean isOauthLoginMode()
    {
        // True only in login mode "0" with login_default_style "oauth" in any letter case; every
        // other mode gives false whatever the style.
        String loginMode = ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode", "0");

        if (loginMode.equals("0")) //原标准移动派mode
        {
            String style = ConfigManager.getInstance().getGlobalConfig("login_default_style");
            return "oauth".equalsIgnoreCase(style);
        }

        return false;
    }

    public OauthConfig getOauthConfig()
    {
        try
        {
            OauthConfig config = new OauthConfig();
            // Only login_url is copied. Any parse or cast failure, or a missing config that leaves
            // the map null, returns null.
            Object obj = JSONParser.parse2(ConfigManager.getInstance().getGlobalConfig("oauth_login_config"));
            Map map  = (Map)obj;
            config.oauthLoginUrl = (String) map.get("login_url");

            return config;
        }
        catch (Exception e)
        {
            return null;
        }
    }
    //==========================通用版（移动派对接） 第一阶段 end------------------------------------

    //==========================通用版  第二阶段 自定义登陆 start---------------------

    public boolean isAdvCustomLoginMode()
    {
        // Same test as isOauthLoginMode for the "ADVCUSTOM" style; in that mode reconnect logins
        // send the extra userId argument.
        String loginMode = ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode", "0");
        if (loginMode.equals("0")) //原标准移动派mode
        {
            String style = ConfigManager.getInstance().getGlobalConfig("login_default_style");
            return "ADVCUSTOM".equalsIgnoreCase(style);
        }

        return false;
    }

    public AdvCustomConfig getAdvCustomConfig()
    {
        try
        {
            AdvCustomConfig config = new AdvCustomConfig();
            // Parses adv_custom_login_config and copies only login_url; any failure returns null.
            Object obj = JSONParser.parse2(ConfigManager.getInstance().getGlobalConfig("adv_custom_login_config"));
            Map map  = (Map)obj;
            config.loginUrl = (String) map.get("login_url");

            return config;
        }
        catch (Exception e)
        {
            return null;
        }

    }
    //==========================通用版  第二阶段 自定义登陆 end----------------------------------

    //广播接受器(登录用)
    public class InnerBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(final Context context, Intent intent)
        {
            // Runs on the main thread. It passes the state and user id from the intent to a queued
            // task, so the login work runs on the task runner. Missing extras give a null state,
            // which dealConnStateChangeTaskFunc ignores, and user id 0. When Engine authMode is 1,
            // it also wakes one waiting thread on each login lock.
            Log.info(TAG, "receive cmdConnStateChange broadcast...");
            CommunicatorManagerInterface.ConnState state = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.cmdConnState");
            int userID = intent.getIntExtra("easyMI.cmdConnUserID", 0);

            //发送任务
            DealConnStateChangeTask task = new DealConnStateChangeTask(UserManager.this,state, userID);
            taskRunner.addTask(task);

            boolean dependCallerLogin = Config.getInstance().getMoudle("Engine")
                    .getIntItem("authMode", 0) == 1;
            if(dependCallerLogin){
                Log.debug(TAG,"cmd connect ready..");
                synchronized (authLoginLock){
                    authLoginLock.notify();
                }
                synchronized (loginDirectlyLock){
                    loginDirectlyLock.notify();
                }

            }
        }
    }
}
