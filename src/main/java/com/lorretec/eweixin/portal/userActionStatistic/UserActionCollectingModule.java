/*
 * Records user action events and uploads them to the server in batches. writeLog hands each event
 * to a background thread that inserts it through UserActionDao, then schedules a check on a second
 * thread. executeTask reads the stored rows older than the current second and sends them when the
 * row count or the age of the oldest row passes a configured limit. It deletes them only after the
 * server answers with code 0. init must run before writeLog or forceCommit, since it creates both
 * handlers and reads the limits from global config.
 */
package com.lorretec.eweixin.portal.userActionStatistic;

import KK.AddUserActionLogRequest;
import KK.AddUserActionLogResponse;
import KK.AddUserActionLogResponseHolder;
import KK.EventInfo;
import KK.UserManagerPrx;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.List;

/**
 *	用户行为统计及收集模块
 */
public class UserActionCollectingModule {

	private static UserActionCollectingModule instance;
	private Context context;
	/**
	 * A commit happens only when strictly more rows than this are stored; init replaces this
	 * default with the configured value.
	 */
	private int COMMIT_COUNT = 5;
	/**
	 * Milliseconds: one hour until init replaces it with the configured hours, so the default "6"
	 * gives 6*60*60*1000 = 21,600,000.
	 */
	private long COMMIT_TIME_SPAN =60*60*1000;

	private Handler writeLogHandler = null;
	private Handler taskExecuteHandler = null;

	public final static int EVENT_ID_APP_CLICK = 100;
	public final static int EVENT_ID_ADVERTISMENT_CLICK = 200;

	private static String TAG = "UserAction";

	private UserActionCollectingModule() {
	}
	
	/**
	 * Creates the single instance lazily on the first call.
	 */
	public static UserActionCollectingModule getInstanse() {
		if (instance == null) {
			instance = new UserActionCollectingModule();
		}
		return instance;
	}
	
	public void init(Context context) {
		this.context = context;
		COMMIT_COUNT =Integer.parseInt(ConfigManager.getInstance().getGlobalConfig("kk_config_user_action_count","5"));
		COMMIT_TIME_SPAN=Integer.parseInt(ConfigManager.getInstance().getGlobalConfig("kk_config_user_action_hour","6"))*60*60*1000;
		
		HandlerThread writeLogThread = new HandlerThread("WriteLogThread");
		writeLogThread.start();
		writeLogHandler = new Handler(writeLogThread.getLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Inserts run one after another on this thread, in the order writeLog posted them.
				UserActionDao.addUserAction((UserAction) msg.obj);
				return false;
			}
		});

		HandlerThread taskExecuteThread = new HandlerThread("TaskExecuteThread");
		taskExecuteThread.start();
		taskExecuteHandler = new Handler(taskExecuteThread.getLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				try {
					// Exceptions from the check or the upload are dropped so the thread keeps
					// serving messages; the rows stay stored for the next check.
					executeTask();
				} catch (Exception e) {
				}
				return false;
			}
		});
		// 初始化立即检查一次数据库
		forceCommit();
	}
	
	/**
	 * 异步写入一条用户行为记录
	 */
	public void writeLog(UserAction userAction) {

		// Before init there is no handler, so the event is dropped without being stored.
		if(writeLogHandler == null){
			return;
		}

		if(!checkFormat(userAction)){
			return;
		}

		Message msg = writeLogHandler.obtainMessage();
		msg.obj = userAction;
		writeLogHandler.sendMessage(msg);
		// The check runs 800 ms later on the other thread, which gives the insert posted just
		// above time to run first.
		taskExecuteHandler.sendEmptyMessageDelayed(0,800);
	}
	
	/**
	 * 立即检查一次是否需要提交服务器
	 */
	public void forceCommit() {
		// init must already have run, because this handler is created there.
		taskExecuteHandler.sendEmptyMessage(0);
	}

	private void executeTask() throws Exception {
		// Seconds, to match UserAction.timeStamp. The same value bounds both the read and the
		// delete, so rows stamped in this second or later are kept.
		long current = System.currentTimeMillis() / 1000;
		List<UserAction> list = getUserActionList(current);

		if (null != list && !list.isEmpty()) {
			boolean isSuccess = commitActionToServer(current, list);
			if (!isSuccess)
				return;
			// When the upload fails, this step is skipped and the rows are sent again at a later
			// check.
			UserActionDao.deleteUserActionDataSinceCurrent(current);
		}

		return;
	}
	
    /**
     *  检查是否满足提交条件
     */
    private List<UserAction> getUserActionList(long current) {
    	
    	List<UserAction> list = UserActionDao.getUserActionList(current);
    	Log.info(TAG, "找到 "+list.size()+" 条记录 ");
    	// With COMMIT_COUNT at 5, six stored rows are needed.
    	if (list.size() > COMMIT_COUNT) {
    		Log.info(TAG, "条数够了，提交吧");
    		return list;
    	}
    	
    	if (list.size() > 0) {
    		UserAction userAction = list.get(0);
    		Log.info(TAG, " current:"+current+" action.timeStamp:"+userAction.timeStamp);
    		// Row 0 is the oldest because the DAO sorts by time_stamp. With a 6-hour span, a row
    		// stored at 1000 s and current at 22601 s give 21601*1000 = 21,601,000 > 21,600,000,
    		// so the list is committed.
    		if ((current - userAction.timeStamp) * 1000 > COMMIT_TIME_SPAN) {
    			Log.info(TAG, "时差够了，提交吧");
    			return list;
    		}
    	}
    	return null;
    }
    
    /**
     * 提交数据到服务器
     */
    private boolean commitActionToServer(long current, List<UserAction> list) throws Exception {
    	Log.info(TAG, "commitActionToServer "+current);
    	
    	// Without a proxy nothing is sent, and returning false keeps the rows for a later check.
    	UserManagerPrx umgP = (UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
    	
    	if(umgP == null) {
    		return false;
    	}
    	
    	AddUserActionLogResponseHolder responseHolder = new AddUserActionLogResponseHolder();
    	
    	AddUserActionLogRequest request = new AddUserActionLogRequest();
    	request.deviceID = DeviceManager.getInstance().getDeviceID();
    	request.userID = UserManager.getInstance().getCurrUserID();
    	request.userVoucher = UserManager.getInstance().getUserVoucher();
    	
    	EventInfo[] eventInfos = new EventInfo[list.size()];
    	for(int i = 0; i < list.size(); i++) {
    		UserAction action = list.get(i);
    		EventInfo e = new EventInfo();
    		e.eventID = action.eventId;
    		e.oprTime = action.timeStamp;
    		// Rows read back from the database carry the stored JSON in this field, because the
    		// DAO leaves eventDesc unset.
    		e.desc = action.rawEventDescJson;
    		e.clientVersion = DeviceInfo.getMosseVersion();
    		eventInfos[i] = e;
    	}
    	request.eList = eventInfos;
    	
    	umgP.addUserActionLog(request, responseHolder);
    	AddUserActionLogResponse response = responseHolder.value;
    	Log.info(TAG, "commitActionToServer retCode "+response.retCode);
    	
    	// Only retCode 0 counts as success, and only success lets executeTask delete the rows.
    	return response.retCode == 0 ? true : false;
    }

	private boolean checkFormat (UserAction userAction){
		if(userAction == null){
			return false;
		}

		// eventDesc must be set for this lookup; events whose appId equals "@category" are
		// rejected and not stored.
		Object appid = userAction.eventDesc.get("appId");
		if("@category".equals(appid)){
			return false;
		}

		return true;
	}
}
