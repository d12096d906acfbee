/*
 * Keeps track of the app's activities through one shared instance. Managed activities are pushed
 * onto a stack when they are created and removed when they are destroyed, while the current
 * activity and at most one single-instance activity are held separately. Foreground changes arrive
 * either as direct calls from activity lifecycle methods or as events broadcast within the
 * package, which a receiver registered in init picks up. Each change notifies observers, passes
 * the elapsed time to TimerDetectedModule and, after a long enough gap, starts a timer that
 * repairs the connection once the network is up. The navigation methods pop and finish activities
 * from the top of the stack until a set number remain.
 */
package com.lorretec.common.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 管理所有Activity
 * 
 */
public class ActivityManager{

	/**
	 * Created eagerly when the class initializes, so the constructor, and its call into Was, runs
	 * before init.
	 */
	private static ActivityManager instance = new ActivityManager();

	/**
	 * Application context stored by init; release and the reconnect timer use it, so init must run
	 * first.
	 */
	private Context context;

	/**
	 * The bottom element is the earliest managed activity still held and the top is the newest;
	 * the navigation methods pop from the top.
	 */
	private Stack<Activity> managedActivityList;

	/**
	 * Set by every BaseActivity on resume and by ManagedActivity on create; null after finishAll.
	 */
	private Activity currActivity;

	/**
	 * At most one at a time; setSingleInstanceActivity throws if a second is set before the first
	 * is cleared.
	 */
	private SingleInstanceActivity singleInstanceActivity;
	
	private List<ForeGroundObserver> foreGroundObserverList = new ArrayList<ForeGroundObserver>();
	
	private boolean isForeGround = false;

	private boolean onResuam_form_app_flag = false;

	private long app_lastStateChangeTime = 0;

	private Handler handler = new Handler();
	
	
	String currAppID ;


	/************** InnerBroadcastReceiver对应的对象 *******************/
	private InnerBroadcastReceiver innerBroadcastReceiver;

	private static String ACTION_ACTIVITY_EVENT = "action_activity_event";// 用来作BroadcastReceiver的action

	private static String EXTEA_ACTIVITY_EVENT = "extra_activity_event";// 伴随ACTION_ACTIVITY_EVENT传递的自定义Extra的名字(内容为枚举值)
	private static String EXTEA_ACTIVITY_EVENT_VIEWNAME = "extra_activity_event_view_name";
	// 伴随ACTION_ACTIVITY_EVENT传递的自定义Extra的名字(内容为视图名称)


	private ActivityManager(){
		managedActivityList = new Stack<Activity>();
		// Read once, when the eager singleton is built.
		currAppID =  Was.getInstance().getCurrAppID();
		
	}

	public static ActivityManager getInstance(){
		return instance;
	}

	/************************* 对外接口 *******************************/

	/**
	 * 初始化
	 * 
	 * @param appContext
	 */
	public void init(Context appContext){
		this.context = appContext.getApplicationContext();

		innerBroadcastReceiver = new InnerBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(ACTION_ACTIVITY_EVENT);
		// From API 33 the not-exported flag keeps broadcasts from other apps out of the receiver;
		// older versions use the plain overload.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
			this.context.registerReceiver(innerBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		}else{
			this.context.registerReceiver(innerBroadcastReceiver, intentFilter);
		}
	}
	
	/**
	 * 释放资源
	 */
	public void release(){
		// Must follow init; before it, context and the receiver are both null.
		context.unregisterReceiver(innerBroadcastReceiver);
	}

	/**
	 * 发送activityEvent事件信息
	 * 
	 * @param context
	 * @param event
	 */
	public static void sendActivityEventBC(Context context, ActivityEvent event){
		Intent intent = new Intent(ACTION_ACTIVITY_EVENT);
		// Limiting delivery to this package means only this app's receivers, such as the one
		// registered in init, get the event.
		intent.setPackage(context.getPackageName());
		// The enum is Serializable, so onReceive reads it back with getSerializableExtra.
		intent.putExtra(EXTEA_ACTIVITY_EVENT, event);
		context.sendBroadcast(intent);
	}// end sendActivityEventBC()
	
	/**
	 * 发送activityEvent事件信息
	 * 
	 * @param context
	 * @param event
	 * @param activityEventViewName
	 */
	public static void sendActivityEventBC(Context context, ActivityEvent event, String activityEventViewName){
		Intent intent = new Intent(ACTION_ACTIVITY_EVENT);
		intent.setPackage(context.getPackageName());
		intent.putExtra(EXTEA_ACTIVITY_EVENT, event);
		// The view name is read only for ENTER_NOT_TIMEOUT_VIEW and EXIT_NOT_TIMEOUT_VIEW events.
		intent.putExtra(EXTEA_ACTIVITY_EVENT_VIEWNAME, activityEventViewName);
		context.sendBroadcast(intent);
	}// end sendActivityEventBC()
	
	/**
	 * 添加前后台状态观察者
	 * @param foreGroundObserver
	 */
	public void addForeGroundObserver(ForeGroundObserver foreGroundObserver){
		// Duplicates are allowed: an observer added twice is notified twice, and remove drops one
		// copy.
		foreGroundObserverList.add(foreGroundObserver) ;
	}
	
	/**
	 * 移除前后台状态观察者
	 * @param foreGroundObserver
	 */
	public void removeForeGroundObserver(ForeGroundObserver foreGroundObserver){
		foreGroundObserverList.remove(foreGroundObserver) ;
	}
	
	/**
	 * 添加被管理的Activity
	 * 
	 * @param activity
	 */
	public void addManagedActivity(Activity activity){
		managedActivityList.push(activity);
	}// end addManagedActivity

	/**
	 * 移除被管理的Activity
	 * 
	 * @param activity
	 */
	public void removeManagedActivity(Activity activity) {
		managedActivityList.remove(activity);
	}// end removeManagedActivity

	/**
	 * 设置SingleInstanceActivity(该方法不能用public修饰符修饰,当前包内有效)
	 * 
	 * @param singleInstanceActivity
	 * 
	 */
	void setSingleInstanceActivity(SingleInstanceActivity singleInstanceActivity){
		// Passing null always clears the slot; a non-null value is refused only while another one
		// is still set.
		if(this.singleInstanceActivity != null && singleInstanceActivity != null){
			throw new RuntimeException("Can't put more than one SingleInstanceActivity in your application!");
		}
		this.singleInstanceActivity = singleInstanceActivity;
	}
	
	/**
	 * 设置当前活动
	 * 
	 * @param currActivity
	 */
	public void setCurrActivity(Activity currActivity){
		this.currActivity = currActivity;
	}// end setCurrActivity

	/**
	 * 设置当前应用的前后台状态
	 * 
	 * @param isForeGround
	 */
	private long lastStateChangeTime = 0;
	/**
	 * lastStateChangeTime moves on every call, even a repeat of the same state, so the gap handed
	 * to TimerDetectedModule and used for reconnecting spans only back to the previous call.
	 */
	public void setIsForeGround(boolean isForeGround){
		long now = System.currentTimeMillis();
		long backstageTimeDiff = now - lastStateChangeTime;
		// The first call has no earlier timestamp, so it counts as no gap and never triggers a
		// reconnect.
		if (lastStateChangeTime == 0){
			backstageTimeDiff = 0;
		}
		
		this.isForeGround = isForeGround;
		lastStateChangeTime = now;
		
		List<ForeGroundObserver> foreGroundObserverListClone = new ArrayList<ForeGroundObserver>() ;
		
		//对foreGroundObserverList进行浅拷贝，是为了避免并发问题
		for(ForeGroundObserver foreGroundObserver : foreGroundObserverList){
			foreGroundObserverListClone.add(foreGroundObserver) ;
		} 
		
		// Observers may add or remove themselves inside notifyForeGround; iterating the copy keeps
		// that from disturbing this loop.
		for(ForeGroundObserver foreGroundObserver : foreGroundObserverListClone){
			foreGroundObserver.notifyForeGround(isForeGround) ;
		} 
		
		TimerDetectedModule.getInstance().setBackstageTimeDiff(backstageTimeDiff);


		// Example: a pause at 0 s and a resume at 150 s give 150000 ms, which is over 120000, so
		// the connection is rebuilt by force. A resume at 30 s gives 30000, which is over 10000,
		// so only a repair is tried. Under 10 s nothing happens, and going to the background never
		// reconnects.
		if(backstageTimeDiff > 1000 * 60 * 2  && this.isForeGround){
			//如果状态变化中间有两分钟。那么直接丢弃旧的连接，重新建立
			try{
				Log.error("ICE","状态变化超过2分钟，并且已经在前台了，强行关闭连接，并且重建");
				loopTryConnect(true) ;
			}catch (Exception e){
				Log.error("ICE", "", e);
			}
		}
		else if (backstageTimeDiff > 1000 * 10 && this.isForeGround){
			//如果状态变化中间有10秒钟，那么尝试修复连接
			loopTryConnect(false) ;
		}
	}//end ()

	/**
	 * Runs the task at once and then every 500 ms on the timer's own thread, and each run first
	 * sleeps 500 ms before checking the network. Once the network is up, fixConnection is called
	 * and the timer is cancelled, even if that call throws, because the Throwable is ignored.
	 */
	void loopTryConnect(final boolean force){
		Timer cmInitTimer = new Timer() ;
		// A final copy lets the anonymous task cancel its own timer.
		final Timer  cmInitTimerF = cmInitTimer;
		cmInitTimer.schedule(new TimerTask(){
			@Override
			public void run() {
				try{Thread.sleep(500) ;}catch (InterruptedException e){}
				boolean netWorkState = NetworkUtil.CheckNetWork2(context) ;
				Log.info("connection_test", "后台到前台的loop尝试中的网络状态 "+netWorkState) ;
				if (netWorkState){
					try {
						CommunicatorManager.getInstance().fixConnection(force);
					}catch (Throwable t){

					}					
					cmInitTimerF.cancel();
				}
			}
		}, 0,500);
	}

	
	/**
	 * 返回当前应用的前后台状态
	 * 
	 * @return true 表示前台，false表示后台
	 */
	public boolean isForeGround(){
		return this.isForeGround ;
	}

	/**
	 * 返回当前活动
	 * 
	 * @return
	 */
	public Activity getCurrActivity(){
		return currActivity;
	}// end getCurrActivity

	/**
	 * 启动指定的Activity
	 * 
	 * @param intent
	 */
	public void startActivity(Intent intent){
		// Type 2 is set by SingleInstanceActivity; its task is sent back and the launch goes
		// through the top managed activity, which must exist or peek throws.
		if(currActivity instanceof BaseActivity && ((BaseActivity) currActivity).type == 2){
			currActivity.moveTaskToBack(true);
			managedActivityList.peek().startActivity(intent);//在栈顶的被管理Activity上打开新activity
		}else{
			currActivity.startActivity(intent);
		}
	}// end startActivity()

	/**
	 * 结束所有的Activity,退出该应用
	 */
	public void finishAll(){
		// Cleared before finishing, so getCurrActivity returns null afterwards until an activity
		// resumes.
		currActivity = null;

		if(singleInstanceActivity != null){
			singleInstanceActivity.finish();
		}
		while(!managedActivityList.isEmpty()){
			// Popping before finish empties the stack, so the later removeManagedActivity calls
			// from onDestroy find nothing to remove.
			Activity activity = managedActivityList.pop();
			activity.finish();
		}
	}// end finishAll()

	/**
	 * 退到首页
	 */
	public void backToRoot(){

		if(null != singleInstanceActivity){
			singleInstanceActivity.finish();
		}
		
		// Keeps the bottom two entries; with five managed activities, three are popped. Popped
		// activities marked excludeFromFinish stay open but are no longer on the stack.
		while(managedActivityList.size() > 2){
			Activity a = managedActivityList.pop();
			if(a instanceof ManagedActivity){
				if(!((ManagedActivity) a).excludeFromFinish){
					a.finish();
				}
			}else{
				a.finish();
			}
		}// end while

	}// end backToRoot()
	
	/**
	 * 从队列中查找指定类的对象
	 */
	public Activity findObjectActivity(Class<?> clazz){
		int index = findObjectIndex(clazz) ;
		Activity activity = managedActivityList.get(index);
		return activity;
	}
	
	/**
	 * Scans the whole stack, so the last match, nearest the top, wins, and only an exact class
	 * match counts, not a subclass. Without a match it falls back to the topmost KKMainActivity,
	 * then to -1. Example: for [KKMainActivity, A, B, A], A gives 3 and C gives 0.
	 */
	public int findObjectIndex(Class<?> clazz){
		int size = managedActivityList.size() ;
		int indexObj = -1 ;
		int indexMain = -1 ;
		for(int i=0; i <size; i++){
			if(managedActivityList.get(i).getClass().equals(clazz)){
				indexObj = i;
			}else if(managedActivityList.get(i) instanceof KKMainActivity){
				indexMain = i ;
			}
		} // end for
		
		if(indexObj != -1){
			return indexObj;
		}else if(indexMain != -1){
			return indexMain;
		}else{
			return -1;
		}
	}//end findObjectIndex()
	
	public Activity getRootActivity(){
		// Returns the bottom of the stack, i.e. the root activity. It throws if the stack is
		// empty.
		return managedActivityList.firstElement();
	}
	
	public void backToSecond(){

		if(null != singleInstanceActivity){
			singleInstanceActivity.finish();
		}
		
		// Keeps the bottom three entries and, unlike backToRoot, finishes every popped activity
		// regardless of excludeFromFinish.
		while(managedActivityList.size() > 3){
			Activity a = managedActivityList.pop();
			a.finish();
		}// end while

	}// end backToSecond()

	
	/**
	 * Keeps the bottom n + 1 entries, so n = 1 leaves two, then makes the new top the current
	 * activity without waiting for its onResume.
	 */
	public void backToNActivity(int n){
		if(null != singleInstanceActivity){
			singleInstanceActivity.finish();
		}
		while(managedActivityList.size() > (n + 1 )){
			Activity a = managedActivityList.pop();			
			a.finish();
		}// end while
		
		int size = managedActivityList.size();
		currActivity = managedActivityList.get(size - 1);
	}
	/**
	 * 活动事件类型
	 * 
	 */
	public static enum ActivityEvent{
		/**
		 * PAUSE and RESUME set the foreground state, TOUCH refreshes the user time, and the two
		 * view events also carry a view name extra.
		 */
		PAUSE,
		RESUME,
		TOUCH,
		ENTER_NOT_TIMEOUT_VIEW,
		EXIT_NOT_TIMEOUT_VIEW;
	}
	
	/**
	 * Called once for each setIsForeGround call, on the caller's thread, including repeats of the
	 * same state.
	 */
	public static interface ForeGroundObserver{
		public void notifyForeGround(boolean isForeGround) ;
	}

	/**
	 * 内部广播接收器
	 * 
	 */
	private class InnerBroadcastReceiver extends BroadcastReceiver {
		/**
		 * Registered without a handler, so it runs on the main thread; intents without the event
		 * extra are ignored.
		 */
		public void onReceive(Context context, Intent intent){
			ActivityEvent event = (ActivityEvent) intent.getSerializableExtra(EXTEA_ACTIVITY_EVENT);
			if(event == null){
				return;
			}
			Log.error("EasyMI.ActivityManager", "ActivityManager onReceive:" + event.name());
			if(event == ActivityEvent.PAUSE){
				ActivityManager.this.setIsForeGround(false);
			}else if(event == ActivityEvent.RESUME){
				ActivityManager.this.setIsForeGround(true);
			}else if(event == ActivityEvent.TOUCH){
				TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis()) ;
			}else if(event == ActivityEvent.ENTER_NOT_TIMEOUT_VIEW){
				// Null when the event was sent through the overload that takes no view name.
				String viewName = intent.getStringExtra(EXTEA_ACTIVITY_EVENT_VIEWNAME);
				TimerDetectedModule.getInstance().enterNotTimeoutView(viewName) ;
			}else if(event == ActivityEvent.EXIT_NOT_TIMEOUT_VIEW){
				String viewName = intent.getStringExtra(EXTEA_ACTIVITY_EVENT_VIEWNAME);
				TimerDetectedModule.getInstance().exitNotTimeoutView(viewName) ;
			}

		}// end onReceive()

	}// end InnerBroadcastReceiver
}
