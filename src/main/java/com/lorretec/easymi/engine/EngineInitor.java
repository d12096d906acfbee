/*
 * Engine startup sequence held in one eagerly created singleton. init opens the engine database,
 * starts the broadcast sender and initializes each engine manager. It then injects the managers
 * into DEngineInterface and registers the device, user and message managers as server callbacks.
 * Next it opens the current user's database when that user can be resolved, and finally
 * initializes the UI-side modules. Any exception aborts the rest of this sequence, but the
 * engine-ready broadcast is still attempted afterwards.
 */
package com.lorretec.easymi.engine;

import android.content.Context;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.db.DBPathBuilder;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.app.AppManager;
import com.lorretec.easymi.engine.modal.clientUpdate.ClientVersionManager;
import com.lorretec.easymi.engine.modal.clock.Clock;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.communicator.ServerCallback;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.location.LocationManager;
import com.lorretec.easymi.engine.modal.message.MessageManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.notification.NotificationModule;

public class EngineInitor {
	private static final String TAG = "System";
	
	private static EngineInitor instance = new EngineInitor();
	public static EngineInitor getInstance(){
		return instance;
	}
	private EngineInitor(){}	
	
	public void init(Context context){
		Log.info(TAG, "EngineInitor.init()");
		try{
			//初始化数据库
			DBHelper.getInstance().initDB(Constants.DBNAME_ENGINE, 2, new MyDBPathBuilder());
			
			// Initialized outside the manager block; sendEngineReadyBC at the end uses this same
			// singleton.
			BroadcastSender.getInstance().init(context);	
			
			//初始化Engine各个模块			
			
			CommunicatorManager.getInstance().init(context);
			DeviceManager.getInstance().init(context);
			UserManager.getInstance().init(context);
			AppManager.getInstance().init(context);
			MessageManager.getInstance().init(context);
			TransferManager.getInstance().init(context);
			LocationManager.getInstance().init(context);
			// Clock is started rather than given a Context, and only after all the managers above
			// are initialized.
			Clock.getInstance().start();

			//由各个Manager初始化DEngineInterface基础层
			DEngineInterface deInterface = DEngineInterface.getInstance();			
			// The interface layer is filled only after every manager's init has returned;
			// ClientVersionManager is injected here without an init call in this method.
			deInterface.setCommunicatorManager(CommunicatorManager.getInstance());
			deInterface.setUserManager(UserManager.getInstance());
			deInterface.setDeviceManager(DeviceManager.getInstance());
			deInterface.setAppManager(AppManager.getInstance());
			deInterface.setMessageManager(MessageManager.getInstance());
			deInterface.setTransferManager(TransferManager.getInstance());
			deInterface.setClientVersionManager(ClientVersionManager.getInstance());
			deInterface.setLocationManager(LocationManager.getInstance());
			
			//向communicator设置callback
			ServerCallback serverCallback = CommunicatorManager.getInstance().getServerCallback();
			// Routes server events to these three managers; the callback object belongs to
			// CommunicatorManager.
			serverCallback.setDeviceServerCallback(DeviceManager.getInstance());
			serverCallback.setUserServerCallback(UserManager.getInstance());
			serverCallback.setMessageServerCallback(MessageManager.getInstance());
			
			//初始化当前用户的数据库
			String deviceUid = DeviceManager.getInstance().getDeviceUserId();
			// Without a device user id, no user database is opened.
			if(deviceUid!=null){
				int userID = -1;
				// The id may be numeric or a user name. For example, "1024" parses to 1024, while
				// "alice" fails parsing and is looked up by name; if that lookup returns null,
				// userID stays -1.
				try{
					userID = Integer.parseInt(deviceUid);
				}catch(Exception e){
					User tmpUser = UserManager.getInstance().getUserByUserName(deviceUid);
					if(tmpUser!=null){
						userID = tmpUser.getUserId();
					}
				}
				
				// Zero or negative ids are skipped, and the user must also exist in UserManager
				// before its database is opened.
				if(userID>0){
					User user = UserManager.getInstance().getUserByID(userID);
					if(user != null){
						DBManager.getInstance().initUserDB(user.getUserId(), context);
					}
				}
			}		
			
			//初始化公共UI模块
			NotificationModule.getInstance().init(context);
			
			//初始化device模块
			DeviceModule.getInstance().init(context);
			
			//初始化聊天表情
			FaceModule.init(context);
			Log.info(TAG, "EngineInitor.init() end.");
		}catch(Exception e){
			// Catches every Exception from the steps above, so one failing step skips all later
			// ones, including the UI module setup.
			Log.error(TAG, "EngineInitor.init failed!!!", e);
		}
		
		//发送engine已经ready的广播，确保在engine初始化发生异常的情况下也能收到这个广播
		try{
			BroadcastSender.getInstance().sendEngineReadyBC();
		}catch(Exception eSendBC){
			// Exceptions here are only logged, so init returns normally whether or not the
			// broadcast went out.
			Log.error(TAG, "EngineInitor sendEngineReadyBC failed!!!", eSendBC);
		}
		
	}
	/**
	 * Releases only UserManager and DeviceModule, with no exception handling, so a failure in
	 * destroy skips the device module release.
	 */
	public void release(Context context){
		//资源释放
		UserManager.getInstance().destroy(context);
		DeviceModule.getInstance().release();
	}	

	/**
	 * Empty hook; nothing runs after login.
	 */
	public void afterLoginInit(Context context){
	}

	/**
	 * Empty hook; nothing runs after logout.
	 */
	public void afterLogoutRealse(Context context){

	}
	/**
	 * Ignores the DBName argument and always returns DBDIR plus engine.db, so every database
	 * opened through this builder uses the engine file.
	 */
	private static class MyDBPathBuilder implements DBPathBuilder{
		@Override
		public String getDBPath(String DBName){
			// Creates the directory first so the database file can be opened inside it.
			FileUtil.checkAndCreateDirs(Constants.DBDIR);
			return Constants.DBDIR + Constants.DBNAME_ENGINE+".db";
		}
	}
}
