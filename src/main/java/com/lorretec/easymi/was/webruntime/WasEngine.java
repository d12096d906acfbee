/*
 * Runs one web app per process. init registers network and user-state receivers, creates the
 * command handler and reads the bridge script from assets. loadApp then either waits for the
 * service binding, runs a VPN check and login flow, or goes straight to loadAppInternal, which
 * builds the WasWebview, sets orientation and cookies, and loads the index page. The app's
 * identity and start arguments (appID, mode, startType, startArgs, mWebviewContainer) are kept in
 * fields so that a deferred start can replay them: after binding, after a VPN callback or after
 * the VPN dialog is cancelled. Call init before postCommand or loadApp, and call setAidlManager
 * and setAndroidContext before loadApp.
 */
package com.lorretec.easymi.was.webruntime;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorretec.common.cookie.CookieUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.IPUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.aidl.AidlManager.AIDLBindCallback;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.UserState;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.location.LocationManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.easymi.was.plugin.device.IBeaconManager;
import com.lorretec.easymi.was.plugin.kuaishua.KuaishuaPlugin;
import com.lorretec.easymi.was.plugin.pay.PayPlugin;
import com.lorretec.easymi.was.webruntime.WasWebview.LoadObserver;
import com.lorretec.easymi.was.webruntime.WasWebview.Mode;
import com.lorretec.eweixin.portal.http.HttpDownloadModule;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.se.kkplus.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the webview's load observer and download listener, and as the callback told when the
 * service binding completes; the binding callback can replay a start that was deferred.
 */
public class WasEngine implements LoadObserver, AIDLBindCallback {
	private static String TAG="WebRuntime";
	/**
	 * These codes are Message.what values dispatched by MyHandler; CMD_VPN_CALL is the only one
	 * handled while no webview is loaded.
	 */
	public static final int CMD_CALL_APP=1;//跨应用调用
	public static final int CMD_EXIT_APP=2;//退出应用，清缓存
	public static final int CMD_KILL_APP=3;//完全杀死进程
	public static final int CMD_PAUSE_APP=4;//暂停服务(执行onPause、退到后台)
	public static final int CMD_EXIT_APP_AND_LOGOUT=5;//退出应用并登出
	public static final int CMD_SSO_TOKEN_UPDATE=6;//ISSO令牌署名成功
	public static final int CMD_NET_STATE_CHANGE=9;//网络状态改变
	public static final int CMD_PHONE_CALL=10;//电话状态改变
	public static final int CMD_ACCELEROMETER_EVENT=11;//加速计事件
	public static final int CMD_SET_RESULT_DATA=12;//[统一事件]设置返回数据
	public static final int CMD_KILL_ALL_APP=13;//完全杀死所有进程
	public static final int CMD_BACK_KEY_PRESSED=99;
	public static final int CMD_VPN_CALL =88;//vpn broadcast receive
	
	private Context mContext;//application context
	private Context mActivity;//activity context
	private String appID;//应用ID
	private AidlManager aidlManager;
	private WasWebview mWebview;
	private WasWebviewContainer mWebviewContainer;
	private Mode mode;
	private Handler mHandler;
	/**
	 * The start arguments are kept so notifyBindResult, the VPN result branch and the VPN dialog's
	 * cancel can call loadAppInternal again with the same values.
	 */
	private Map<String,String> startArgs;
	private int startType;
	private AppRuntimeInfo appRuntime;//应用运行信息
	private String randomPageAppId;//与下载页绑定的页面应用ID。
	/**
	 * Holds 1 after an online login and 0 after an offline login, and is also refreshed from the
	 * service whenever an app starts.
	 */
	private int netType=0;//当前网络状态
	private InnerBroadcastReceiver innerBroadcastReceiver;
	private InnerBroadcastReceiver2 innerBroadcastReceiver2;
	private User user;
	/**
	 * Guards isBindAidl and hasStartCmd so that a loadApp racing with notifyBindResult is either
	 * run at once or deferred and replayed, never lost.
	 */
	private Object startAppLockObj=new Object();
	private volatile boolean isBindAidl=false;//是否已绑定消息服务
	private volatile boolean hasStartCmd=false;
	/**
	 * Stays null if the asset could not be read in init.
	 */
	private String wasJS;
	
	/**
	 * vpnInfo is the last VPN configuration fetched from the service or entered in the dialog;
	 * vpnType 0 means no VPN, 1 the local client and 2 a login through the service.
	 */
	private VPNInfo vpnInfo;
	private int vpnType;
	private boolean hasVPNConfigInfo=true;
	/**
	 * Ensures the local VPN client is initialised at most once per engine.
	 */
	private boolean vpnInitFlag = true;
	
	public WasEngine(){
		
	}
	
	public void setAidlManager(AidlManager aidl){
		aidlManager=aidl;
	}
	
	/**
	 * 初始化
	 * @param context
	 */
	public void init(Context context){
		// The cookie sync manager must exist before any getInstance call in loadAppInternal or
		// injectUserToken2Cookie.
		CookieSyncManager.createInstance(context);
		mContext=context;
		// In the main process there is no binding to wait for, so loadApp runs immediately; in
		// other processes the managers and plugins are set up here instead.
		if(EasyMIApplication.atMainProcess){
			isBindAidl=true;//处于MainProcess时不用绑定AidlManager
		}else{
			//初始化位置管理器
			LocationManager.getInstance().init(context);
			DeviceManager.getInstance().init(context);
			PluginManager.getInstance().loadPlugins();
		}
		MimeType.loadMimeTypeFromAssetsFile(mContext);
		ThirdPartyConfigModule.init(mContext);
		//注册网络监听
		innerBroadcastReceiver = new InnerBroadcastReceiver();
		IntentFilter netFilter = new IntentFilter();
		netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		mContext.registerReceiver(innerBroadcastReceiver, netFilter);

		innerBroadcastReceiver2 = new InnerBroadcastReceiver2();
		IntentFilter userFilter = new IntentFilter();
		userFilter.addAction("com.se.kkplus.easymi.userSSOTOkenUpdate");
		userFilter.addAction("com.se.kkplus.easyMI.userStateChange");
		userFilter.addAction("com.se.kkplus.easyMI.OnVpnLoginCallback");
		// Only senders holding this permission can deliver the user-state, SSO token and VPN
		// callback broadcasts.
		context.registerReceiver(innerBroadcastReceiver2, userFilter, "kk.permission.bc_secure", null);
		
		// The handler binds to the calling thread's Looper, so init must run on a thread that has
		// one; postCommand depends on this handler existing.
		mHandler=new MyHandler();
		InputStream is=null;
		BufferedOutputStream bos=null;
		try{
			// Reads the asset in 2 KB chunks; any failure is only logged and leaves wasJS null.
			is=mContext.getAssets().open("www/easymicore.js");
			ByteArrayOutputStream bo=new ByteArrayOutputStream();
			bos=new BufferedOutputStream(bo);
			byte[] buffer=new byte[2048];
			int len=0;
			while((len=is.read(buffer))!=-1){
				bos.write(buffer,0,len);
			}
			// The flush moves bytes still held in the buffered stream into the byte array before
			// it is decoded as UTF-8.
			bos.flush();
			wasJS=new String(bo.toByteArray(),"utf-8");
		}catch(Exception e){
			Log.error(TAG, "read WAS JS failed!",e);
		}finally{
			FileUtil.closeInputStream(is);
			FileUtil.closeOutputStream(bos);
		}
	}
	
	public String getWasJSContent(){
		return wasJS;
	}
	
	int getNetState(){
		return netType;
	}
	
	/**
	 * 获取应用程序上下文
	 * @return
	 */
	public Context getApplicationContext(){
		return this.mContext;
	}
	
	/**
	 * 获取Activity上下文
	 * @return
	 */
	public Context getActivityContext(){
		return this.mActivity;
	}
	
	/**
	 * 设置Activity上下文
	 * @param activityContext
	 */
	public void setAndroidContext(Context activityContext){
		this.mActivity=activityContext;
	}
	
	/**
	 * 获取应用ID
	 * @return
	 */
	public String getAppID(){
		return appID;
	}
	
	/**
	 * 获取应用ID 特殊处理与下载页绑定需要特殊处理的AppId
	 * @return
	 */
	public String getAppIDAssociateWithWas(){
		// Page modes split the ID in loadAppInternal, so the combined ID is rebuilt here from the
		// base ID and randomPageAppId.
		if(mode==Mode.H5Page||mode==Mode.HybirdPage){
			return WasAppRuntime.getPageAppId(appID,randomPageAppId);
		}else{
			return appID;
		}
	}
	
	/**
	 * 获取应用运行信息
	 * @return
	 */
	public AppRuntimeInfo getAppRuntimeInfo(){
		return this.appRuntime;
	}
	
	/**
	 * post一个命令给引擎执行
	 * @param cmd
	 * @param params
	 */
	public void postCommand(int cmd,Object[] params){
		Log.debug(TAG,"WasEngine.postCommand("+cmd+")");
		// The params array becomes msg.obj and is handled later on the handler's thread, not on
		// the caller's.
		Message msg=mHandler.obtainMessage(cmd,params);
		mHandler.sendMessage(msg);
	}
	
	/**
	 * 装载应用
	 * @param appId 应用id
	 * @param startType 启动类型
	 * @param webviewContainer setContentView中获取
	 * @param mode 程序以什么模式打开
	 */
	public void loadApp(String appId,int startType,final Map<String,String> param,WasWebviewContainer webviewContainer,Mode mode){
		Log.debug(TAG,"loadApp("+appId+","+startType+")");
		// The fields are saved before the binding check, so a deferred start can be replayed with
		// exactly these values.
		synchronized(startAppLockObj){
			this.appID=appId;
			this.mWebviewContainer=webviewContainer;
			this.mode=mode;
			this.startType=startType;
			this.startArgs=param;
			if(isBindAidl){
				//加载全局vpn,
				if(VPNModule.getInstance().isGlobalVPN()){
					loadAppInternal(appId, webviewContainer, startType, param, mode);
				}else{
					String vpnType = aidlManager.getGlobalConfig("kk_config_client_vpn");
					Log.debug(TAG,"vpnType -- "+vpnType);
					ThirdPartyConfigModule.init(EasyMIApplication.getInstance());
					//初始化VPN
					this.vpnType = VPNModule.getInstance().getVPNType(vpnType);
					boolean connectFlag=false;
					if(this.vpnType != 0){
					    connectFlag = true;
					}
					//启动VPN 客户端
					if(connectFlag && vpnInitFlag && this.vpnType == 1){
						VPNModule.getInstance().init(EasyMIApplication.getInstance(),vpnType);
						vpnInitFlag = false;
					}
					//判断应用加载模式
					if(connectFlag&&( mode == WasWebview.Mode.Application ||  mode == WasWebview.Mode.H5Page)){
						// 1.先通过网络判断是否有网络
						boolean hasNetwork = NetworkUtil.CheckNetWork(mContext);
						if(hasNetwork){
							//2.判断是否开启验证内网状态
							String isCheckInnerEnable = ConfigManager.getInstance().getGlobalConfig("kk_config_vpn_check_intranet");
							// The intranet shortcut applies only when the config value is exactly
							// "1"; if the device is then on the intranet, the app starts without
							// the VPN.
							if(isCheckInnerEnable != null && "1".equals(isCheckInnerEnable)){
								//3.检查当前是否处于内网（处于内网，不用启动VPN 客户端）
								if(isInnerIp()){
									loadAppInternal(appId, webviewContainer, startType, param, mode);
									return;
								}
							}
					    	//4.检查当前VPN 状态
					    	webviewContainer.onLoadingUIShow(true, "", mContext.getResources().getString(R.string.vpn_loading_tips_check_state));
					    	
					    	// The service reports the status by default; with the local client
					    	// (type 1) the module's own status is used instead.
					    	int checkStateCode = aidlManager.getVPNConnectStatus();
					    	if(this.vpnType == 1){
					    		checkStateCode = VPNModule.getInstance().getVPNConnectStatus();
					    	}
					    	
					    	// A status other than 0 or 1 takes neither branch here.
					    	if(checkStateCode == 0){
					    		mHandler.post(new Runnable() {
			    					public void run() {
			    						//VPN 状态为未连接,直接进行启动App 操作
			    						webviewContainer.onLoadingUIShow(false, "", "");
			    						loadAppInternal(appId, webviewContainer, startType, param, mode);
			    					}
			    				});
					    	}else if(checkStateCode == 1){
					    		//VPN 状态已经连接 进行2步验证
					    		//4.1 获取vpn 配置信息
					    		mHandler.post(new Runnable() {
			    					public void run() {
			    						// Runs on the handler thread; auto login needs the auto
			    						// flag plus non-empty address, port, user name and
			    						// password, and otherwise the settings dialog is shown.
			    						vpnInfo = aidlManager.getVPNConfig();
			    						boolean isAutoLogin = vpnInfo.isAutoLogin();
			    						String vpnServerType = vpnInfo.getIp_address();
			    						String vpnServerPort = vpnInfo.getPort();
			    						String vpnUserName = vpnInfo.getVpn_username();
			    						String vpnPassword = vpnInfo.getVpn_password();
			    						Log.debug(TAG, " -- "+vpnInfo.toString());
			    						//4.2是否为自动登录
			    						if(isAutoLogin && !TextUtils.isEmpty(vpnServerType)&&
			    								!TextUtils.isEmpty(vpnServerPort)&&!TextUtils.isEmpty(vpnUserName)&&
			    								!TextUtils.isEmpty(vpnPassword)){
			    							webviewContainer.onLoadingUIShow(true, "", mContext.getResources().getString(R.string.vpn_loading_tips_connecting));
			    							//4.3 自动登录,进行VPN 登录操作
			    							if(WasEngine.this.vpnType == 1){
			    								//4.3.1 启动VPN 客户端 进行登录操作
			    								VPNModule.getInstance().vpnLogin((Activity)mWebviewContainer,vpnServerType, vpnServerPort, vpnUserName, vpnPassword,mHandler);
			    							}else if(WasEngine.this.vpnType == 2){
			    								//4.3.2 通过AIDL 进行VPN 登录操作
			    								String activityClsName = mActivity.getClass().getName();
			    								// For the service path, InnerBroadcastReceiver2
			    								// turns an OnVpnLoginCallback broadcast for this
			    								// appID into CMD_VPN_CALL.
			    								aidlManager.doVPNLogin(appId,vpnServerType,vpnServerPort,vpnUserName,vpnPassword,activityClsName);
			    							}
			    						}else{
			    							//4.4 非自动登录，弹出登录设置
			    							showVPNSetting(vpnInfo);
			    						}
			    					}
			    				});
					    	}
						}else{
							// Without a network the VPN cannot be reached, so the app starts
							// directly.
							Log.debug("VPNModule"," not network");
							loadAppInternal(appId, webviewContainer, startType, param, mode);
						}
					}else{
						Log.debug("VPNModule","not vpn");
						loadAppInternal(appId, webviewContainer, startType, param, mode);
					}
				}
			}else{
				//未绑定到消息服务。先处理。等绑定到消息服务后再执行
				hasStartCmd=true;
			}
		}
	}
	/**
	 * 判断是在内网还是在外网
	 */
	private boolean isInnerIp(){
		try{
			// The endpoint is split on single spaces, and the fifth token is taken as the address;
			// for example, fewer than five tokens or a null endpoint throws, which is caught and
			// yields false.
			String endPoint =  DeviceManager.getInstance().getIndexEndPoint().trim();
			//内网
			if(!TextUtils.isEmpty(endPoint)){
				String[] ipArray = endPoint.split("\\ ");
				String ipAddress = ipArray[4];
				return IPUtil.isInnerIP(ipAddress);
			}
		}catch(Exception e){
			Log.error(TAG, "", e);
			return false;
		}
		return false;
	}
	
	/**
	 * VPN 登录设置
	 */
	private void showVPNSetting(VPNInfo info){
		// No extra bundle is passed on the first display, so the dialog carries no error details.
		showVPNSetting(null, info);
	}
	
	/**
	 * VPN 登录设置
	 */
	private void showVPNSetting(Bundle extra,VPNInfo info){
		mWebviewContainer.onLoadingUIShow(false, "", "");
		//显示VPN 登录设置页面
		mWebviewContainer.onVPNLoginUICreate(extra, info, new VPNRequestCallBack() {
		
			@Override
			public void confirm(boolean autoLogin,String vpnServerAddr, String vpnServerPort, String userName,
					String password) {
				
				// The same login dispatch as auto login, but driven by the values entered in the
				// dialog.
				mWebviewContainer.onLoadingUIShow(true, "", mContext.getResources().getString(R.string.vpn_loading_tips_connecting));
				//VPN 登录操作
				if(WasEngine.this.vpnType == 1){
					VPNModule.getInstance().vpnLogin((Activity)mWebviewContainer,vpnServerAddr, vpnServerPort, userName, password,mHandler);
				}else if(WasEngine.this.vpnType == 2){
					String activityClsName = mActivity.getClass().getName();
					aidlManager.doVPNLogin(appID,vpnServerAddr,vpnServerPort,userName,password,activityClsName);
				}
				//保存VPN 配置
				vpnInfo = new VPNInfo(autoLogin, vpnServerAddr, vpnServerPort, userName, password);
				aidlManager.updateVPNConfig(vpnInfo);
			}
			
			@Override
			public void cancel() {
				// 取消登陆，启动应用
				mHandler.post(new Runnable() {
					// Cancelling starts the app without the VPN, using the start arguments saved
					// by loadApp.
					public void run() {
						loadAppInternal(appID, mWebviewContainer, startType, startArgs, mode);
					}
				});
			}
			
		});	    	
	}
	
	private void injectUserToken2Cookie(){
		Log.debug(TAG,"injectUserToken2Cookie()");
		// The service returns a map from domain to cookie string; a null map injects nothing, and
		// each piece is synced as soon as it is set. The method runs at app start and again when
		// the SSO token is updated.
		Map<String, String> userTokens=aidlManager.getUserTokens();
		if(userTokens==null){
			return;
		}
		for(String key:userTokens.keySet()){
			String cookieStr=userTokens.get(key);
			Log.debug(TAG,"domain:["+key+"]");
			for(String cookie:CookieUtil.splitCookirStr(cookieStr)){
				//将cookie注入到cookiemanager
				CookieManager.getInstance().setCookie(key, cookie);
				CookieSyncManager.getInstance().sync();
			}
		}
	}
	
	private void loadAppInternal(String appId,WasWebviewContainer webviewContainer,int startType,Map<String,String> param,Mode mode) {
		Log.debug(TAG,"loadAppInternal()");
		this.mode=mode;
		// Page modes carry a combined ID, which is split into the base app ID and randomPageAppId.
		if(mode==Mode.H5Page||mode==Mode.HybirdPage){//分解ID
			String[] ids=WasAppRuntime.separatePageAppId(appId);
			this.appID=ids[0];
			randomPageAppId=ids[1];
		}else{
			this.appID=appId;
		}
		mWebviewContainer=webviewContainer;
		// If a webview already exists (from an earlier start or from notifyServiceStarted), the
		// app is resumed rather than rebuilt.
		if(mWebview!=null){//已装载同一应用。只需把mWebviewContainer中的webview设为此即可
			resumeAppInternal(appID, webviewContainer, startType, param);
		}else{
		
			mWebviewContainer.onLoading();
			//通知应用服务应用己启动
			aidlManager.notifyAppStart(this.appID, String.valueOf(android.os.Process.myPid()));
			//获取当前网络状态
			netType=aidlManager.getCurrentNetType();
			//获取应用的运行时信息
			appRuntime=aidlManager.getAppRuntimeInfo(appID);
			// mActivity must have been set through setAndroidContext before this point.
			appRuntime.setClientName(mActivity.getResources().getString(R.string.m00_app_name));
			//获取当前用户
			user=aidlManager.getUser();
			//通过参数来实现不同的UI打开方式
			WasWebview wasWebview=new WasWebview(user,appID,mActivity,mode,"",appRuntime);
			wasWebview.setLoadObserver(this);
			wasWebview.setPageObserver(mWebviewContainer);
			wasWebview.setWasEngine(this);
			wasWebview.setAidlManager(aidlManager);
			// mWebview is set here because the index-page step below reads its file proxy.
			mWebview=wasWebview;
			//设置默认屏幕方向.说明：设置后可以通过context中的screenOrientation得到设置的屏幕方向。通过表达式context.setScreenOrientation(newOrientation)可设置新的屏幕方向。
			int orientation=appRuntime.getScreenDirection(); 
			// A runtime direction of 0 defers to two global configs: both "1" gives value 3,
			// anything else gives portrait; any other direction is used as is.
			if(orientation==0){//系统默认不需设置，但要根据配置中心的配置来决定屏幕方向
				String autoScreen=aidlManager.getGlobalConfig("kk_config_auto_screen");
				String appConfig=aidlManager.getGlobalConfig("kk_config_mobile_app_auto_screen_support");
				if("1".equals(autoScreen) && "1".equals(appConfig)){
					wasWebview.getContext().setScreenOrientation(3);
				}else{
					wasWebview.getContext().setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}else{
				wasWebview.getContext().setScreenOrientation(orientation);
			}
			// The container mirrors the context's value, so the UI and the script-visible
			// orientation agree.
			mWebviewContainer.setScreenOrientation(wasWebview.getContext().getScreenOrientation());
			//设置默认屏幕模式
			int screenMode=appRuntime.getScreenMode();
			wasWebview.getContext().setScreenMode(screenMode);
			mWebviewContainer.setScreenMode(screenMode);
			//注册webview控制器
			mWebviewContainer.putWebview(mWebview.getWebview());
			//注入Oauth方式获得ISSO的cookie
			String loginType = aidlManager.getGlobalConfig("kk_config_client_login_mode");
			// In login mode "2", session cookies are dropped and each domain's OAuth cookie string
			// is split on "; "; for example, "a=1; b=2" sets "a=1" and "b=2" for that domain.
			if(loginType!=null && loginType.equals("2")){//ISSO Oauth登录模式
				CookieManager.getInstance().removeSessionCookie();	
				CookieSyncManager.getInstance().sync();
				ParcelableMap cookie = aidlManager.getOauthCookie();
				if(cookie!=null){
					Map<String, String> cookiesMap = cookie.getArgs();
                    if(cookiesMap!=null){
                    	for(String domain:cookiesMap.keySet()){
                    		String oauthCookie = cookiesMap.get(domain);
                    		if(TextUtils.isEmpty(oauthCookie)){
                    			continue;
                    		}else{
                				String[] oauthCookieArray = oauthCookie.split("; ");
                				for (String cookieItem : oauthCookieArray) {
                					Log.info(TAG, "inject oauth index cookie " + domain);
                					CookieManager.getInstance().setCookie(domain, cookieItem);
                    				CookieSyncManager.getInstance().sync();
                				}
                    		}
                    	}
                    }
				}
            }else{
            	//清除cookie。主进程无需clearCookie
            	boolean clearCookieOnStart=Boolean.FALSE;
            	if(!EasyMIApplication.atMainProcess){
                	// Only non-main processes ask the service whether to clear cookies; the flag
                	// is saved back as false after clearing, so the clear happens once.
                	clearCookieOnStart=aidlManager.getClearCookieWhenAppStart();
                }
                if(clearCookieOnStart){
                	Log.info(TAG, "clear all cookie at app startup.");
                	CookieManager.getInstance().removeAllCookie();
                	CookieSyncManager.getInstance().sync();
                	aidlManager.saveClearCookieWhenAppStart(Boolean.FALSE);
                }
            }
            //把登录用户的令牌注入到Cookie
            injectUserToken2Cookie();
			//获取应用首页
            String indexPage=null;
            // A __startUrl argument overrides the index page.
            if(param!=null && param.containsKey("__startUrl")){
				indexPage=param.get("__startUrl");
			}
            if(indexPage==null){
				if(appRuntime.getType()==4){//在线应用使用在线URL作为首页
					indexPage=appRuntime.getOnlineAppURL();
				}else{
					indexPage= AppManager.getInstance().getIndexPage(this.appID,appRuntime);
					if(mWebview.getAppFileProxy()!=null){
						if(indexPage.startsWith("file://")){
							String localFile=indexPage.substring(7);
							indexPage = mWebview.getAppFileProxy().genrateProxyUrl(localFile);
						}
					}
					
				}
			}
            //加入语言参数
			indexPage = Was.appendLangParam(indexPage);
			
            if(appRuntime.getType()==4){//在线应用使用在线URL作为首页
                // For online apps the service can supply a matching token, which is appended as a
                // query string.
                String url=aidlManager.getMatchUrlToken(indexPage);
                //处理token参数
                if(url!=null){
                    indexPage=Was.appendQueryString(indexPage,url);
                }
            }
			//按加载方式(post或get)打开首页
            if(param==null){
				param=new HashMap<String,String>();
			}
			String loadType=param.get("__load_type");
            // POST is used only when __load_type is "post" and __post_data is present; the data is
            // removed from the map so it does not reach the onCreate event data. It is encoded
            // with the platform default charset.
            if("post".equals(loadType) && param.containsKey("__post_data")){
				String postData=param.remove("__post_data");
				wasWebview.postUrl(indexPage, postData.getBytes());
			}else {
            	wasWebview.loadUrl(indexPage);
			}
            //通知同步启动参数
            param.put("__startType", String.valueOf(startType));
            param.put("__netState",String.valueOf(netType));
            wasWebview.getContext().setParam("__onCreateEventData", param);
            String startPoint = param.get("__startPoint");
            if(TextUtils.isEmpty(startPoint)){
                startPoint = "1";
            }
            wasWebview.getContext().setOtherParam("__startPoint", startPoint);
            wasWebview.getContext().setOtherParam("__sessionId", param.get("__sessionId"));
		}
		
	}
	
	/**
	 * 恢复应用。
	 */
	private void resumeAppInternal(String appId,WasWebviewContainer webviewContainer,int startType,Map<String,String> param){
		Log.debug(TAG,"resumeAppInternal()");
		//恢复屏幕模式及屏幕方向
		webviewContainer.setScreenMode(mWebview.getContext().getScreenMode());
		webviewContainer.setScreenOrientation(mWebview.getContext().getScreenOrientation());
		if(param==null){
			param=new HashMap<String,String>();
		}
		param.put("__startType", String.valueOf(startType));
		param.put("__netState", String.valueOf(netType));
		//通知应用服务应用已恢复
		aidlManager.notifyAppResume(appId);
		//通知应用onResume
		mWebview.fireEvent("onResume", param);
		//注册webview控制器
		mWebviewContainer.putWebview(mWebview.getWebview());
		//onResume 事件中修改了启动页则需要重新加载
		String url=param.get("__startUrl");
		// A non-empty __startUrl in the arguments reloads the webview after onResume is fired.
		if(!TextUtils.isEmpty(url)){
			mWebview.loadUrl(url);
		}
	}
	
	/**
	 * 停服务(暂停应用，退至后台)
	 */
	public void pauseApp(){
		Log.debug(TAG,"pauseApp("+appID+")");
		// Requires a loaded webview. The page hears onPause before the container releases the
		// webview and before the service is notified.
		mWebview.fireEvent("onPause", null);
		//通知不再占用
		mWebviewContainer.onHome();
		//注销
		mWebviewContainer.removeWebview(mWebview.getWebview());
		//通知应用服务应用已暂停
		aidlManager.notifyAppPause(appID);
	}
	
	/**
	 * 调用其它的应用
	 * @param appID 要调用的应用ID
	 * @param startType 启动类型
	 * @param param 启动参数
	 */
	public void callApp(String appID,String startType,Map<String,String> param){
		Log.debug(TAG,"callApp(" + startType + ")");
		String randomId = "";
		// An empty string is sent when there is no random page ID.
		if(randomPageAppId != null && !randomPageAppId.equals("")){
			randomId = randomPageAppId;
		}
		aidlManager.callApp(appID, startType, param,randomId);
	}
	
	public void tryKeepAppProcessAlive(){
		// The associated ID is used, so page apps are tracked under their combined ID.
		aidlManager.tryKeepAppProcessAlive(this.getAppIDAssociateWithWas());
	}
	
	public void cancelAppProcessAlive(){
		aidlManager.cancelAppProcessAlive(this.getAppIDAssociateWithWas());
	}
	
	/**
	 * 传递返回码及结果参数
	 * @param resultCode 返回码
	 * @param resultParam 结果数据
	 */
	public void transferResultData(String resultCode,Map<String,String> resultParam){
		Log.debug(TAG,"transferResultData("+resultCode+")");
		// resultParam must be non-null, since it is iterated before forwarding.
		for(Map.Entry<String, String> entry:resultParam.entrySet()){
			Log.debug(TAG,"transferResultData key= "+entry.getKey()+" and value= "+entry.getValue());
		}
		aidlManager.transferResultData(resultCode,resultParam);
	}
	
	/**
	 * 退出应用并清除缓存
	 */
	public boolean exitApp(){
		return exitApp(false);
	}
	
	/**
	 * 退出应用并清除缓存
	 * @param doLogout 是否执行退出并登出操作, true表示退出时执行登出操作,否则只执行退出操作
	 */
	public boolean exitApp(final boolean doLogout){
		Log.debug(TAG,"exitApp("+appID+")");
		//强制同步一次cookie，避免正在执行的异步操作异常
    	CookieSyncManager.getInstance().sync();;
		if(mWebview==null){
			return false;
		}
		//通知应用onPause
		mWebview.fireEvent("onPause", null);
		//通知应用onExit
		mWebview.fireEvent("onExit", null);
		//摧毁
		mWebviewContainer.removeWebview(mWebview.getWebview());
		mWebview.destroy();
		//清楚资源
		clearAppResource(appID);
		mWebview=null;
		//通知应用服务应用已退出
		aidlManager.notifyAppExit(appID, false, doLogout);
		//应用已关闭
		mWebviewContainer.onClose();
		mWebviewContainer=null;
		return true;
	}
	
	/**
	 * 完全杀死应用进程
	 */
	public boolean killApp(){
		Log.debug(TAG,"killApp("+appID+")");
		// Same teardown as exitApp, except the service is told this is a kill without logout, and
		// no cookie sync is forced.
		if(mWebview==null){
			return false;
		}
		//通知应用onPause
		mWebview.fireEvent("onPause", null);
		//通知应用onExit
		mWebview.fireEvent("onExit", null);
		//摧毁
		mWebviewContainer.removeWebview(mWebview.getWebview());
		mWebview.destroy();
		//清楚资源
		clearAppResource(appID);
		mWebview=null;
		//通知应用服务应用已退出
		aidlManager.notifyAppExit(appID, true, false);
		//应用已关闭
		mWebviewContainer.onClose();
		mWebviewContainer = null;
		return true;
	}
	
	/**
	 * 完全杀死应用所有应用进程
	 */
	public void killAllApp(){
		aidlManager.killAllApp();
	}
	
	/**
	 * 发送推送消息到应用
	 * @param param
	 */
	public void sendPushMsg2App(Map<String,String> param){
		Log.debug(TAG,"sendPushMsg2App(" + param + ")");
		// Requires a loaded webview.
		mWebview.fireEvent("onPushMessage", param);
	}
	
	/**
	 * 发送应用URl
	 * @param uri
	 */
	public void sendAppUri(Uri uri){
		// Host "kuaipay" goes to the kuaishua plugin; any other URI is offered to the pay plugin
		// if it is loaded.
		if("kuaipay".equals(uri.getHost())){//快刷客户端回调 easymi://kuaipay/<appID>
			((KuaishuaPlugin)PluginManager.getInstance().getPlugin("kuaishua")).sendResultToWas(uri);
			return;
		}
		PayPlugin payPlugin=(PayPlugin)PluginManager.getInstance().getPlugin("pay");
		if(payPlugin!=null){
			payPlugin.onExternalResult(uri);
		}
	}
	
	/**
	 * 应用截屏
	 * @param widthSpec 目标分辩率宽
	 * @param heightSpec 目标分辩率高
	 * @param fileName
	 * @throws IOException
	 */
	public void captureAppScreen(int widthSpec,int heightSpec,String fileName) throws IOException{
		Log.info(TAG,"getAppScreenShot("+appID+","+widthSpec+","+heightSpec+","+fileName+")");
		WebView webView=mWebview.getWebview();
		webView.setDrawingCacheEnabled(true);
		FileOutputStream fos=null;
		// The drawing cache bitmap is the source, and the scale factor is heightSpec over its
		// height.
		Bitmap bitmap=webView.getDrawingCache();
		int w=bitmap.getWidth();
		int h=bitmap.getHeight();
		float hp=((float)heightSpec)/h;
		Matrix matrix = new Matrix();
		// Pads rotate when in portrait and phones when the context orientation is 2. After a 90
		// degree turn the output height comes from the source width, so the factor uses w. For
		// example, a 720x1280 cache with heightSpec 640 scales by 0.5 to 360x640, while a rotated
		// one scales by 640/720, about 0.889.
		if("pad".equals(DeviceInfo.getDevType())){//平板。判断手机横竖
			if(mWebview.getContext().getScreenOrientation()==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
				matrix.setRotate(90, w/2, h/2);
				hp=((float)heightSpec)/w;
			}
		}else{//手机
			if(mWebview.getContext().getScreenOrientation()==2){
				matrix.setRotate(90, w/2, h/2);
				hp=((float)heightSpec)/w;
			}
		}
		matrix.postScale(hp, hp);
		Bitmap desBitmap=Bitmap.createBitmap(bitmap,0, 0, w, h, matrix,true);
		webView.setDrawingCacheEnabled(false);
		// The source is recycled once copied; the scaled copy is recycled in finally, even if
		// writing fails.
		bitmap.recycle();
		bitmap=null;
		try{
			// Parent directories are created first; PNG is lossless, so the quality argument has
			// no effect.
			FileUtil.checkAndCreateDirs(fileName);
			fos=new FileOutputStream(fileName);
			desBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
		}finally{
			IOUtil.closeOutputStream(fos);
			desBitmap.recycle();
			desBitmap=null;
			System.gc();
		}
	}
	
	/**
	 * 清除应用
	 * @param appID
	 */
	private void clearAppResource(String appID){
		try{
			// Each app's temporary files live under a directory named after its ID; a failed
			// delete is only logged.
			FileUtil.deleteDir("/sdcard/easymi/temp/"+appID);
		}catch(Exception ex){
			Log.error(TAG, "clearAppResource["+appID+"] failed!");
		}
	}
	
	/**
	 * 釋放資源
	 */
	public void destroy(){
		// Both receivers were registered on the application context; nulling them makes a second
		// destroy skip unregistering. The engine should not be used after this, because the
		// contexts are cleared.
		if(innerBroadcastReceiver!=null){
			mContext.unregisterReceiver(innerBroadcastReceiver);
			innerBroadcastReceiver=null;
		}
		if(innerBroadcastReceiver2!=null){
			mContext.unregisterReceiver(innerBroadcastReceiver2);
			innerBroadcastReceiver2=null;
		}
		if(!EasyMIApplication.atMainProcess){
			PluginManager.getInstance().unloadPlugins();
		}
		IBeaconManager.getInstance().stopScan();
		mContext=null;
		mActivity=null;
	}
	
	/**
	 * 获取应用日志文件路径
	 * null表示无日志
	 * @return
	 */
	public String getAppLogFilePath(){
		// Returns null when no app is loaded or the webview has no logger.
		if(mWebview==null){
			return null;
		}
		if(mWebview.getLogger()==null){
			return null;
		}
		return mWebview.getLogger().getLogFilePath();
	}
	
	@Override
	public void onLoadFinish() {
		// Called by the webview when loading finishes; it only forwards the signal to the
		// container.
		mWebviewContainer.onLoadfinish();
		
	}
	
	public Plugin getPlugin(String pluginName){
		return PluginManager.getInstance().getPlugin(pluginName);
	}
	
	private class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			// Handled before the webview check because the VPN result arrives before any webview
			// exists. errCode 0 starts the app and informs the main process; any other code
			// reopens the dialog with the error bundle.
			if(msg.what == CMD_VPN_CALL){
				mWebviewContainer.onLoadingUIShow(false, "", "");
				int errType = msg.arg1;
				Bundle extra = (Bundle)msg.obj;
				String errMsg = extra.getString("errMsg");
				int errCode = extra.getInt("errCode");
				
				if(errCode==0){
					//VPN 登录成功自动启动App
					loadAppInternal(appID, mWebviewContainer, startType, startArgs, mode);
					//同步到非VPN客户端APP 程序
					aidlManager.notifyMainProcessConnectVPN();
				}else{
					Log.debug(TAG, "VPN_AUTH_FAIL -- "+errMsg+"errCode = "+errCode);
					showVPNSetting(extra,vpnInfo);
				}
			}
			
			// Every other command needs a loaded app and is dropped otherwise.
			if(mWebview==null){
				Log.debug(TAG,"mWebview==null");
				return;
			}
			
			if(msg.what==CMD_CALL_APP){
				// The expected layout is [target app ID, start type string, argument map].
				Object[] params=(Object[])msg.obj;
				String appid=(String)params[0];
				String startType=(String)params[1];
				Map<String,String> startParam = (Map<String, String>)params[2];
				callApp(appid, startType, startParam);
				Log.error(TAG,"WasEngine.this.callApp end...");
			} else if(msg.what==CMD_EXIT_APP){//退出应用
				exitApp();
			} else if(msg.what==CMD_EXIT_APP_AND_LOGOUT) {
				exitApp(true);
			} else if(msg.what==CMD_KILL_APP){//完全结束进程
				killApp();
			} else if(msg.what==CMD_KILL_ALL_APP){//完全结束所有 进程
				killAllApp();
			} else if(msg.what==CMD_PAUSE_APP){//暂停
				pauseApp();
			} else if(msg.what==CMD_BACK_KEY_PRESSED){
				if(mWebview!=null)
					mWebview.fireEvent("onBackKeyPressed", null);
			} else if(msg.what==CMD_NET_STATE_CHANGE){
				// The state is pushed both as a script global and as an event, so pages can poll
				// it or listen for it.
				Map<String,String> map=new HashMap<String, String>();
				map.put("netState", String.valueOf(netType));
				mWebview.execJS("Was.netState="+netType+";");
				mWebview.fireEvent("onNetStateChange",map);
			} else if(msg.what==CMD_PHONE_CALL){//电话状态
				// The expected layout is [phone state Integer, number String, call type Integer].
				Object[] params=(Object[])msg.obj;
				int phoneState=(Integer)params[0];
				String num=(String)params[1];
				int type=(Integer)params[2];//通话的类型
				Map<String,String> map=new HashMap<String, String>();
				map.put("phoneState", String.valueOf(phoneState));
				map.put("param", num);
				map.put("callType", String.valueOf(type));
				mWebview.fireEvent("onPhoneStateChange",map);
			} else if(msg.what==CMD_ACCELEROMETER_EVENT){
				// The expected layout is three Floats, sent as a text such as
				// "{x:1.0,y:0.5,z:9.8}".
				Object[] params=(Object[])msg.obj;
				float x=(Float)params[0];
				float y=(Float)params[1];
				float z=(Float)params[2];
				Map<String,String> map=new HashMap<String, String>();
				map.put("acceleration", "{x:"+x+",y:"+y+",z:"+z+"}");
				mWebview.fireEvent("devicemotion",map);
			} else if(msg.what==CMD_SET_RESULT_DATA){
				// The expected layout is [plugin name, attribute map]; the plugin name is
				// forwarded as the result code.
				Object[] params=(Object[])msg.obj;
				String pluginName=(String)params[0];
				Map<String,String> attrs = (Map<String, String>)params[1];
				transferResultData(pluginName, attrs);
			} else if(msg.what==CMD_SSO_TOKEN_UPDATE){//ISSO令牌署名成功
				// A null flag means the page never registered for the token, so the update is
				// ignored. False is flipped to true and the page is told once; true does nothing,
				// so repeated updates fire only once.
				Object isReady=mWebview.getContext().getParam("__SSOTokenReady");
				if(isReady==null){
					return;
				}else if(!((Boolean)isReady)){
					mWebview.getContext().setParam("__SSOTokenReady", Boolean.TRUE);
					mWebview.execJS("Was.SSOTokenReady=true;");
					mWebview.fireEvent("onSSOTokenReady",null);
				}
			}
		}
	}
	
	private class InnerBroadcastReceiver extends BroadcastReceiver{
		public void onReceive(Context context, Intent intent) {
			String aciton = intent.getAction();
			if(aciton.equals(ConnectivityManager.CONNECTIVITY_ACTION)){
				// The connection state is read from an extra on the broadcast; CONNECT, with a
				// container present, is reported to it as a VPN login failure with code -999.
				ConnState connState = (ConnState)intent.getSerializableExtra("easyMI.cmdConnState");
				
				if(connState == ConnState.CONNECT){ // 重新建连
					String retryReason = "网络重连";
					if(mWebviewContainer!=null){
						Log.info(TAG, retryReason);
						mWebviewContainer.onVPNLoginFailed(-999, retryReason);
					}
				}
			}
		}
		
	}
	
	/**
	 * 用户状态、VPN登录回调及SSO令牌更新广播接收器
	 *
	 */
	private class InnerBroadcastReceiver2 extends BroadcastReceiver{
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals("com.se.kkplus.easyMI.userStateChange")){
				Log.info(TAG,"Was.UserStateBroadcastReceiver.onReceive:" + intent.getAction());
				// ONLINE_LOGIN sets netType to 1 and OFFLINE_LOGIN sets it to 0; any other state
				// returns before the page is notified.
				UserState us=(UserState)intent.getSerializableExtra("easyMI.userState");
				if(us==UserState.ONLINE_LOGIN){
					netType=1;
				}else if(us==UserState.OFFLINE_LOGIN){
					netType=0;
				}else{
					return;
				}
				postCommand(WasEngine.CMD_NET_STATE_CHANGE, null);
			} else if(action.equals("com.se.kkplus.easyMI.OnVpnLoginCallback")){
				Bundle extra = intent.getExtras();
				String appid = extra.getString("appID");
				// Callbacks meant for other apps are ignored; a matching one is forwarded with its
				// whole extras bundle as CMD_VPN_CALL.
				if(WasEngine.this.appID.equals(appid)){
					Log.debug(TAG, "ON_VPN_LOGIN_CALLBACK");
					Message msg = mHandler.obtainMessage();
					msg.what = CMD_VPN_CALL;
					msg.obj = extra;
					mHandler.sendMessage(msg);
				}
			} else if(action.equals("com.se.kkplus.easymi.userSSOTOkenUpdate")){
				// The new tokens are written into cookies before the page is told, so requests it
				// makes in response carry them.
				injectUserToken2Cookie();
				//应用通知签名成功
				postCommand(WasEngine.CMD_SSO_TOKEN_UPDATE, null);
			}
		}
	}

	/**
	 * 判断url 是否安全连接
	 */
	public boolean isUrlReliable(String url){
		return aidlManager.isUrlReliable(url);
	}

	/**
	 * 添加一个安全连接
	 * @param url
	 */
	public void addReliableHttpsUrl(String url){
		aidlManager.addReliableHttpsUrl(url);
	}

	/**
	 * 触发事件
	 */
	public boolean fireEvent(String eventName,Map<String,String> params){
		// Requires a loaded webview.
		return mWebview.fireEvent(eventName, params);
	}
	
	public void onConfig(Map<String,Object> configParams){
		mWebviewContainer.config(configParams);
	}

	//agent proxy
	public String convertProxyUri(String url){
		return mWebview.generateProxyUrl(url);
	}

	public void setContextOritation(int orientation){
		mWebview.getContext().setScreenOrientation(orientation);
	}

	// 全屏播放视频
	public void setVideoFullScreen(boolean fullScreen,View videolayout,
									  WebChromeClient.CustomViewCallback cb){
		mWebviewContainer.setVideoFullScreen(fullScreen,videolayout,cb);
	}

	@Override
	public void notifyBindResult(boolean success) {
		Log.error(TAG,"notifyBindResult("+success+")");
		synchronized(startAppLockObj){
			// The engine is marked bound whatever the result. A start deferred by loadApp is
			// replayed with its saved arguments; the monitor is re-entrant, so loadApp can take
			// the same lock.
			isBindAidl=true;
			if(hasStartCmd){
				loadApp(appID, startType, startArgs, mWebviewContainer, mode);
				hasStartCmd=false;
			}
		}
	}

	public void notifyServiceStarted(String appID, WasWebview wasWebview) {
		// Adopts a webview created elsewhere, so a later loadAppInternal takes the resume path.
		mWebview = wasWebview;
		netType=aidlManager.getCurrentNetType();
	}
	
	@Override
	public void onDownloadStart(String url, final String userAgent, String contentDisposition, String mimetype,final long contentLength,String cookie) {
        // The filename comes from Content-Disposition, or from the URL when that yields null; it
        // is URL-decoded, and the raw name is kept if decoding fails.
        String filename = FileUtil.getFilenameFromContentDisposition(contentDisposition);
        if (filename == null) {
            filename = FileUtil.getFilenameFromUrl(url);
        } 
        try {
			filename = URLDecoder.decode(filename,"UTF-8");
		} catch (Exception e) {
		}
        
        final String action = "com.se.kkplus.easyMI.webviewDownload";
        String msg = "要下载文件：" + filename + "吗？";
        String positiveButton = mActivity.getResources().getString(R.string.m07_webview_file_title_download);
        // The button reads "open" instead of "download" when the file already exists at its
        // download path.
        if(FileUtil.exist(HttpDownloadModule.getFilePath(mActivity, url, filename))){
        	positiveButton = mActivity.getResources().getString(R.string.m07_webview_file_title_open);
        }
        final Intent downloadIntent = new Intent(action);
        downloadIntent.putExtra("url", url);
        downloadIntent.putExtra("UserAgent", userAgent);
        downloadIntent.putExtra("contentLength", contentLength);
        downloadIntent.putExtra("mimeType", mimetype);
        downloadIntent.putExtra("contentDisposition", contentDisposition);
        downloadIntent.putExtra("cookie", cookie);
        downloadIntent.putExtra("filename", filename);
        downloadIntent.putExtra("appID", getAppID());
        // Request code 0 with FLAG_UPDATE_CURRENT means a later download replaces the extras of a
        // pending one; the broadcast goes to the container's confirm dialog.
        final PendingIntent downloadPendingIntent = PendingIntent.getBroadcast(mContext, 0, downloadIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        mWebviewContainer.confirm(positiveButton, msg, null, null,downloadPendingIntent,null);
    }

}
