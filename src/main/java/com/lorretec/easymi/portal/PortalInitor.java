/*
 * Runs the portal's process-wide startup and shutdown and, in between, turns user-state broadcasts
 * into per-user setup and teardown. init opens the common database, starts WAS and registers a
 * receiver for the userStateChange action. That receiver compares each incoming state with the
 * stored userState: it calls afterLoginInit on a move from NO_USER to a login state, or
 * afterLogoutRealse on the move back, then starts background threads for the online sync work.
 * release first undoes a login that is still active, then tears down the process-wide modules. An
 * optional AdditionInitor supplies database versions and WAS activity classes, and it is called
 * before and after each of the four phases.
 */
package com.lorretec.easymi.portal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.cybemex.sha.csgd.interfaces.IPActivity;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.db.DBPathBuilder;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.DynamicTableUpgrader;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.user.UserDataSync;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.plugin.location.LockUtil;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.ad.AdvertisementModule;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.attendance.AttendanceModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactNetAccess;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginDownload;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.lorretec.eweixin.portal.notification.PushActionModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.robot.RobotModule;
import com.lorretec.eweixin.portal.ummeeting.UMMeetingModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.util.ZManagerUtil;

import java.util.List;

/*
 * 主要提供初始化，并接收用户状态广播以初始化或释放各易米子模块
 */
public class PortalInitor {
    /**
     * init logs under this tag; the other methods log under TAG.
     */
    private static final String LOG_TAG = "EntranceActivity";

    //System简称
	private static final String TAG = "System";

	//单例
	private static PortalInitor instance = new PortalInitor();

	//用户状态广播接收器
	private UserStateBroadcastReceiver userStateBroadcastReceiver;

	/**
	 * This is the Context from the last init call. It is kept so that a repeated init can
	 * unregister the receiver through the same Context it was registered with.
	 */
	private Context context;


	////是否有会话列表数据同步中
	public volatile boolean sessionSyncing=false;
	////单点登录第一次登录
	private boolean oauthFirstLogin = false;

	/**
	 * 有几种状态：未登录，在线登录，离线登录
	 */
	private volatile int userID=0;//用户ID 
	/**
	 * The receiver picks its branch from this field, and release resets it. The delayed
	 * database-release thread reads it again from another thread.
	 */
	private volatile User.UserState userState=User.UserState.NO_USER; ////当前用户登录状态
	/**
	 * This is set when the first ONLINE_LOGIN broadcast starts the one-time refresh thread, so
	 * repeated ONLINE_LOGIN broadcasts in the same session do not start it again. Logout and
	 * release clear it.
	 */
	private volatile boolean userUpdateFlag=false; //第一次登陆标志

    /**
     * 新版的数据库管理，可以动态的创建新表，更新表结构。
     */
	public DynamicTableUpgrader dynamicTableUpgrader = new DynamicTableUpgrader();

	//其它一些配置接口
	private AdditionInitor additionInitor;

	/**
	 * The single instance is created eagerly when the class loads, so getInstance needs no
	 * locking.
	 */
	private PortalInitor(){}

	/**
	 * 单例
	 * @return
	 */
	public static PortalInitor getInstance(){
		return instance;
	}

    /**
     * 单点登录第一次登录标志
     * @param oauthFirstLogin 单点登录第一次登录是否
     */
	public void setOauthFirstLogin(boolean oauthFirstLogin) {
		this.oauthFirstLogin = oauthFirstLogin;
	}

    /**
     * 设置其它配置接口
     * @param additionInitor 额外的配置接口
     */
	public void setAdditionInitor(AdditionInitor additionInitor) {
		// Set this before init, because init reads it for the beforePortalInit hook and for the
		// WAS activity classes.
		this.additionInitor = additionInitor;
	}

	/**
	 * 获得Common数据库版本
     * @return 数据库版本号
	 */
	public int getPortalCommonDBVer(){
		if(additionInitor!=null){
			// Index 0 holds the common database version under the AdditionInitor contract. Without
			// an initor, both database versions and the dynamic table version default to 1.
			return additionInitor.getDBVersion()[0];
		}
		return 1;
	}

    /**
     * 获得User数据库版本
     * @return 数据库版本号
     */
	public int getPortalUserDBVer(){
		if(additionInitor!=null){
			// Index 1 holds the user database version.
			return additionInitor.getDBVersion()[1];
		}
		return 1;
	}

    /**
     * 获得动态表版本号
     * @return 版本号
     */
	public int getDynamicTableVer(){
		if(additionInitor!=null){
			return additionInitor.getDynamicTableVer();
		}
		return 1;
	}

	/**
	 * 判断是否正在数据同步中，会话同步和组织结构同步
	 * @return
	 */
	public boolean isSyncingData(){
		// Returns true while the session sync thread has set sessionSyncing, or while
		// ContactModule has not finished its department sync. Either condition alone is enough.
		Log.info(TAG,"sessionSyncing >> "+sessionSyncing+" syncDeptFinish >> "+ContactModule.getInstance().syncDeptFinish);
		return sessionSyncing|| !ContactModule.getInstance().syncDeptFinish ;
	}

    /**
     * 初始化入口
     * @param context
     */
	public void init(Context context){
		// The first exception stops the rest of init and is only logged, so the modules after the
		// failing step are not initialised.
		try {
			Log.info(LOG_TAG, "portalInitor.init()");
			//防止重复执行，注销之前的广播接收器
			if(this.context != null && userStateBroadcastReceiver != null){
				// The receiver must be unregistered through the old Context it was registered on.
				// Otherwise a second receiver would run every login and logout twice.
				this.context.unregisterReceiver(userStateBroadcastReceiver);
				Log.info(LOG_TAG, "发现之前已经注册过一个广播了，要先注销掉，避免逻辑多次执行");
			}
			this.context=context;

			//初始化回调
			if(additionInitor!=null){
                additionInitor.beforePortalInit(context);
            }

			//测量设备屏幕信息并打印
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			Log.info(LOG_TAG,"device DisplayMetrics="+dm);
			//初始化activity管理器
			ActivityManager.getInstance().init(context);

			// The common database is opened before the receiver is registered, so afterLoginInit
			// cannot run before it is open.
			DBManager.getInstance().initCommonDB(context);

			// Without an initor, WAS is given null for its activity classes.
			Class<?>[] wasActivityClass = null;
			if (additionInitor != null){
				wasActivityClass = additionInitor.getWASActivityClasses();
			}
			//初始化WAS
			Was.getInstance().init(context.getApplicationContext(),wasActivityClass);

			//注册用户状态广播接收器(用户登入、注销)
			userStateBroadcastReceiver = new UserStateBroadcastReceiver();
			IntentFilter userStateIntentFilter = new IntentFilter();
			userStateIntentFilter.addAction("com.se.kkplus.easyMI.userStateChange");
			// Only broadcasts from holders of kk.permission.bc_secure reach the receiver. The null
			// Handler makes onReceive run on the main thread.
			context.registerReceiver(userStateBroadcastReceiver, userStateIntentFilter,"kk.permission.bc_secure",null);

			//初始化应用数据
			AppModule.getInstance().init(context);
			//初始化超时Activity
			TimerDetectedModule.getInstance().init(context);
			//初始化
			PluginViewExecutor.getInstance().init(context);
			LockUtil.init(context.getApplicationContext());
			IPActivity.getInstance().init(EasyMIApplication.getInstance());

			if(additionInitor!=null){
                additionInitor.afterPortalInit(context);
            }
			Log.info(LOG_TAG, "portalInitor.init() end.");
		} catch (Exception e) {
			Log.error(LOG_TAG,"portalInitor.init failed!!!",e);
		}
	}

    /**
     * 释放入口
     * @param context
     */
	public void release(Context context){
		Log.info(TAG,"portalInitor.release()");
		//用户登录，先释放用户相关的东西
		if(userState!=User.UserState.NO_USER){
			// A user who is still logged in is torn down first, and the fields are reset so that a
			// later broadcast starts again from NO_USER.
			afterLogoutRealse(context);
			userID=0;
			userState=User.UserState.NO_USER;
			userUpdateFlag=false;
		}

		try{
			//其它模块释放回调
			if(additionInitor!=null) {
                additionInitor.beforePortalRelease(context);
            }
			Was.getInstance().destroy(); //销毁WAS
			ActivityManager.getInstance().release();////进程关闭，释放aty
			if(userStateBroadcastReceiver!=null){
				//反注册接收器
				context.unregisterReceiver(userStateBroadcastReceiver);
				// The receiver is nulled so that a later init or release does not unregister it a
				// second time.
				userStateBroadcastReceiver=null;
			}
			//释放应用模块
			AppModule.getInstance().destory();
			//超时view恢复
			TimerDetectedModule.getInstance().recovery();
			//view执行恢复
			PluginViewExecutor.getInstance().release();
			LockUtil.destory();

			// All remaining activities are finished only after the modules above are released.
			ActivityManager.getInstance().finishAll();
			//其它模块释放回调
			if(additionInitor!=null) {
                additionInitor.afterPortalRelease(context);
            }
			//垃圾回收
			System.gc();
			//清除通知
			BroadcastSender.getInstance().sendRemoveIconAtNotificationBarBC();
		}catch(Exception e){
			Log.error(TAG,"portalInitor.release failed!!!",e);
		}
	}

    /**
     * 登录初始化工作
     * @param context
     * @param userID
     */
	public void afterLoginInit(Context context,int userID) {
		// The order of steps matters: the user database is created before the token, transfer, app
		// and sync modules after it are started. userID and userState are already set by the
		// receiver before this call.
		Log.info(TAG,"portalInitor.afterLoginInit()");
		try{
			//登录后显示网络状态
			NotificationModule.getInstance().isShowNetState(true);

			//是否检查设备已经被ROOT
			if(ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_check_device_root", false)){
				boolean isRoot = DeviceUtil.checkDeviceIsRoot();
				if(isRoot){
					String isExit = ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root");
					// This runs only when the global switch is true and the device checks as
					// rooted. sendDeviceRootedBC receives true unless the raw config value is
					// exactly "1".
					BroadcastSender.getInstance().sendDeviceRootedBC(!isExit.equals("1"));
				}
			}
			//初始化用户回调
			if(additionInitor!=null){
                additionInitor.beforeUserInit(context);
            }

			//创建数据库
			DBManager.getInstance().initUserDB(userID, context);
			//用户TOKEN信息
			UserManager.getInstance().initUserToken();

			//传输模块准备
			TransferManager.getInstance().prepareWork();
			// prepareWork must come before beginWork.
			TransferManager.getInstance().beginWork();
			//应用模块初始化
			AppModule.getInstance().initAfterLogin();
			//推送
			PushActionModule.getInstance().init(context);
			//启动检查版本定时器
			ClientUpdateModule.getInstance().startCheckVersionTimer();
			//启动用户数据同步
			UserDataSync.getInstance().start(context);
			//用户登录后初始化WAS
			Was.getInstance().initAfterUserLogin(userID);
			//开始计时
			TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
			// The user time is reset to the login moment before start, so the timeout is measured
			// from the login.
			TimerDetectedModule.getInstance().exitNotTimeoutView("LOGIN_INIT");
			//启动超时检测
			TimerDetectedModule.getInstance().start();
			//初始化考勤
			AttendanceModule.getInstance().init(userID,context);

			//ummeeting初始化
			UMMeetingModule.getInstance().initUMMeetingConfigure(context);

			////获取全局VPN的环境变量
			VPNModule.getInstance().saveGlobalVpnConfig();

			//初始化用户回调
			if(additionInitor!=null){
                additionInitor.afterUserInit(context);
            }
		}catch(Exception e){
			// Failures here are logged under the other_exception tag. As in init, the steps after
			// the failing one are skipped.
			Log.error("other_exception","portalInitor.afterLoginInit failed!!!",e);
		}
	}

    /**
     * 注销
     * @param context
     */
	public void afterLogoutRealse(Context context){
		// Broadly reverses afterLoginInit, but it does not close the user database; on a logout
		// broadcast the receiver does that later on its own thread.
		Log.info(TAG,"portalInitor.afterLogoutRealse()");
		try{
			NotificationModule.getInstance().isShowNetState(false);

			// The activity stack is returned to its root before any user module is stopped.
			ActivityManager.getInstance().backToRoot();
			//用户注销回调
			if(additionInitor!=null){
                additionInitor.beforeUserRelease(context);
            }
			//定时检测版本
			ClientUpdateModule.getInstance().stopCheckVersionTimer();
			//应用模块注销后释放
			AppModule.getInstance().releaseAfterLogout();
			//退出后，停止WAS
			Was.getInstance().stopAfterUserLogout();
			//暂停传输
			TransferManager.getInstance().stopWork();

			//停止用户数据同步
			UserDataSync.getInstance().stop();

			// Views that are exempt from the timeout are closed first, then detection stops; this
			// mirrors the LOGIN_INIT call.
			TimerDetectedModule.getInstance().exitNotTimeoutView("LOGOUT_RELEASE");
			//暂停检测
			TimerDetectedModule.getInstance().stop();
			ZManagerUtil.logout();
			//注销全局VPN
			VPNModule.getInstance().doGlobalVPNLogout();

			//用户释放回调
			if(additionInitor!=null){
                additionInitor.afterUserRelease(context);
            }

			//垃圾回收
			System.gc();
		}catch(Exception e){
			Log.error(TAG,"portalInitor.afterLogoutRealse failed!!!",e);
		}
	}

    /**
     * 用户状态广播接收器
     */
	private class UserStateBroadcastReceiver extends BroadcastReceiver{
		/**
		 * Both branches compare against the stored state. A broadcast that repeats the current
		 * state, or that switches between ONLINE_LOGIN and OFFLINE_LOGIN, runs neither setup nor
		 * teardown. The two ONLINE_LOGIN blocks further down run whichever branch was taken.
		 */
		@Override
		public void onReceive(final Context context, Intent arg1) {
			Log.info(TAG,"portalInitor.UserStateBroadcastReceiver.onReceive:"+arg1.getAction());
			// A missing state extra gives null, which matches no branch and neither ONLINE_LOGIN
			// block. A missing ID defaults to 0.
			User.UserState userState=(User.UserState) arg1.getSerializableExtra("easyMI.userState");
			int userID=arg1.getIntExtra("easyMI.userID", 0);
			Log.info("multiInit", "portalInitor.UserStateBroadcastReceiver.onReceive:"+arg1.getAction()+" obj >> "+this+" currentUserState >> "+PortalInitor.this.userState +" userState >> "+userState);
			Log.info("multiInit","portalInitor obj >> "+PortalInitor.this);
			/////// 用户登录成功情况下：1、未登录到登录
			if (PortalInitor.this.userState == User.UserState.NO_USER && (userState == User.UserState.ONLINE_LOGIN || userState == User.UserState.OFFLINE_LOGIN)) {
                // The fields are set before afterLoginInit, so code reading them during setup
                // already sees the new user.
                PortalInitor.this.userID = userID;
                PortalInitor.this.userState = userState;
                afterLoginInit(context, userID);

                if (oauthFirstLogin) {
					/////单点先不支持
                }
			}

            /////////  登录成功情况下：2、登录到未登录
			else if ((PortalInitor.this.userState == User.UserState.ONLINE_LOGIN || PortalInitor.this.userState == User.UserState.OFFLINE_LOGIN) && userState == User.UserState.NO_USER) {
                PortalInitor.this.userID = userID;
                PortalInitor.this.userState = userState;
                // The flag is cleared so that the next online login runs the one-time refresh
                // again.
                PortalInitor.this.userUpdateFlag = false;
                afterLogoutRealse(context);

                // The user database is closed on a separate thread after a 1500 ms pause, not on
                // the main thread during logout.
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                        }
                        // not when a login came meanwhile: it has opened its user's database
                        if (PortalInitor.this.userState == User.UserState.NO_USER) {
                            DBManager.getInstance().releaseUserDB();
                        }
                    }
                }.start();
            }


			/////处理：没有网络登录时个人信息不需要同步
            if (userState == User.UserState.ONLINE_LOGIN) {
                // This runs off the main thread on every ONLINE_LOGIN broadcast, not only the
                // first one. The first exception ends the remaining steps and is only logged.
                new Thread() {
                    public void run() {
                        try {
                            //更新用户配置信息
                            ConfigManager.getInstance().refreshUserConfigFromServer();
							// Third-party push follows the new-message hint setting, which is read
							// after the user config refresh.
							if(UserSettingModule.getInstance().getNewMsgHint()){
                                DeviceManager.getInstance().registerThirdPartyPush();
                            }else{
                                DeviceManager.getInstance().unregisterThirdPartyPush();
                            }

							//标记会话同步中
                            sessionSyncing = true;
                            ////通知检查版本定时器工作
                            ClientUpdateModule.getInstance().notifyCheckVersionTimerToWork();
							//群管理，同步群组
							ChatGroupModule.getInstance().syncChatGroup();
                            ////公众号同步
                            PublicServiceModule.getInstance().sync();
							//会话同步
							List<Integer> sessionSyncFailPerson = ChatModule.getInstance().syncSessionList();

							// The failed IDs are copied into an int[] for syncPerson; for example,
							// [7, 9] becomes {7, 9}. A null or empty list skips the person sync.
							int[] personIDs = null;
							if(sessionSyncFailPerson != null && sessionSyncFailPerson.size() != 0){
								personIDs = new int[sessionSyncFailPerson.size()];
								for(int i = 0; i < sessionSyncFailPerson.size(); i++){
									personIDs[i] = sessionSyncFailPerson.get(i);
								}
								/////会话中同步失败人员ID，单独通过个人信息同步
								ContactNetAccess.getInstance().syncPerson(personIDs);
							}

							AdModule.getInstance().getAdInfoList();
                            //同步客户端语言设置到服务器
							LanguageManager.getInstance().syncClientLangInfoToServer();

                        } catch (Exception e) {
                            Log.error(TAG, "", e);
                        }
                    }
                }.start();
            }

            // The flag is read and set on the receiver's main thread, so only one refresh thread
            // starts per online session.
            if (userState == User.UserState.ONLINE_LOGIN && (!userUpdateFlag)) {
                ///// 第一次登陆情况下，在子线程中，登陆相关处理
                Log.debug(TAG, "user online first time,do something...");
                userUpdateFlag = true;
                new Thread() {
                    public void run() {
                        try {
                            // Waits 1500 ms before the refresh steps; an interrupt just ends the
                            // pause early.
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                        }
                        /////登陆后更新用户信息
                        UserManager.getInstance().refreshUserInfoFromServer();
                        /////登陆后更新用户桌面
                        AppModule.getInstance().updateUserDesktop();
                        /////同步所有的组织架构
                        ContactModule.getInstance().sync();
						////广告模块初始化
						AdvertisementModule.getInstance().initAdModule(context);
                        ////功能块同步
                        FunctionPluginDownload.getInstance().initPluginModlue(context);
						//下载机器人图标
						RobotModule.getInstance().downloadRobotIcon();
						// Runs last in the refresh; afterLogoutRealse calls the matching
						// ZManagerUtil.logout.
						ZManagerUtil.login();
                    }
                }.start();
            }
        }
    }


	/**
	 * 按用户区分数据库路径
	 */
	public static class MyDBPathBuilder implements DBPathBuilder {
		/**
		 * A userID equal to this value uses the single fakeUser.db file instead of a directory for
		 * each user.
		 */
		public static final int fakeUserId = 1000000;
		private int userID;
		public MyDBPathBuilder(int userID){
			this.userID=userID;
		}

		@Override
		public String getDBPath(String args) {
			// The common name is checked first, so even the fake user gets DBDIR/portal.db for it.
			// For any other name, user 42 gets DBDIR/42/portaluser.db. The directories are created
			// when missing.
			String DBDir = Constants.DBDIR;
			FileUtil.checkAndCreateDirs(DBDir);
			if(Constants.DBNAME_COMMON.equals(args)){
				return DBDir +"portal.db";
			}else if(userID==fakeUserId){//fakeUser
				return DBDir +"fakeUser.db";
			}else{
				DBDir=DBDir+userID+"/";
				FileUtil.checkAndCreateDirs(DBDir);
				return DBDir +"portaluser.db";
			}
		}
	}

	/**
	 * 扩展内容接口
     */
	public interface AdditionInitor{
		/**
		 * 获取数据库的版本号
		 * @return int[0] 是 common_db的版本号
		 *         int[1] 是 user_db的版本号
		 */
		public int[] getDBVersion();
		/**
		 * Version for the tables that DynamicTableUpgrader creates or alters.
		 */
		public int getDynamicTableVer();
		////初始化前
		void beforePortalInit(Context context);
		////初始化后
		void afterPortalInit(Context context);
		////释放前
		void beforePortalRelease(Context context);
		////释放后
		void afterPortalRelease(Context context);
		////用户登录前
		void beforeUserInit(Context context);
		////用户登录后
		void afterUserInit(Context context);
		////用户注销前
		void beforeUserRelease(Context context);
		////用户注销后
		void afterUserRelease(Context context);

		//获取wasActivity下的class
		Class<?>[] getWASActivityClasses();
	}

}
