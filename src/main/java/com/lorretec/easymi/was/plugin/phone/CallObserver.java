/*
 * Singleton that watches phone-state broadcasts and, after a call ends, reads the newest call-log
 * row and hands it to a single listener. init must run first: it stores the context, builds the
 * receiver and gets the ContentResolver that the other methods use. startListen registers that
 * receiver and sets the listener. stopListen clears the listener, resets the remembered state and
 * unregisters the receiver. release unregisters and drops the context, after which init is needed
 * again. The listener is called on a Timer thread, not on the thread that received the broadcast.
 */
package com.lorretec.easymi.was.plugin.phone;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 提供获取通话记录(CallLog)的方法，也提供当前通话状态的监听功能。
 *
 */
public class CallObserver {
	
	private static CallObserver instance = new CallObserver();
	
	private CallObserver()
	{
		
	}
	 
	public static CallObserver getInstance()
	{
		return instance;
	}
	
	/**
	 * 默认标签
	 */
	String TAG="CallObserver";	
	
	
	/** 
	 * Instantiate instance of ContentResolver. 
	 * ContentResolver使你的应用程序能够访问其它应用程序所发布到content provider的数据。 
	 */
	ContentResolver cr;
	
	/**
	 * 应用上下文
	 */
	Context context;
	
	/**
	 * CallLog监听器队列。
	 */
	List<CallLogListener> callLogListeners = new ArrayList<CallLogListener>();
	
	/**
	 * 监听锁对象
	 */
	Object lockObject = new Object();
	
	/**
	 * 时间格式
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	
	/**
	 * 监听器，当前只适合有一个人在使用这个监听器。
	 */
	CallLogListener listener;
	
	/**
	 * 接受电话状态变化的广播接收器
	 */
	BroadcastReceiver phoneStateReceiver;
	
	/**
	 * 记录上一次的电话状态
	 */
	String lastPhoneState = TelephonyManager.EXTRA_STATE_IDLE;
	
	/**
	 * 初始化监听 Call Log
	 * @param context
	 */
	public void init(Context context)
	{
		this.context = context;
		
		phoneStateReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
				{
					// 电话号码与当前状态
					String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
					String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
					Log.i(TAG,"receive ACTION_PHONE_STATE_CHANGED \nState : " + state + "  incomingNumber : " + incomingNumber);
					boolean callFinish = false;
					// A call counts as finished on a change to IDLE from OFFHOOK (an answered or
					// outgoing call hung up) or from RINGING (an unanswered incoming call); any
					// other transition is ignored.
					if ((lastPhoneState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)&&state.equals(TelephonyManager.EXTRA_STATE_IDLE))
						||(lastPhoneState.equals(TelephonyManager.EXTRA_STATE_RINGING)&&state.equals(TelephonyManager.EXTRA_STATE_IDLE)))
					{
						callFinish = true;
					}
					if(callFinish)
					{
						//2s后再去取通话记录
						Timer timer = new Timer();
						// The read waits 2000 ms so the finished call can appear in the call log.
						// The listener is checked only when the timer fires, so a stopListen in
						// between suppresses the notification.
						timer.schedule(new TimerTask(){
							@Override
							public void run() {
								CallLog callLog = getCallLog();
								if(listener!=null)
								{
									listener.onReceiveCallLog(callLog);
								}								
							}
						}, 2000);
						
					}
					// Stored after every broadcast so the next one is compared with it.
					lastPhoneState = state;
				}
			}
		};
		
		cr = context.getContentResolver();
	}
	
	/**
	 * 释放资源，清除监听
	 */
	public void release()
	{
		try
		{
			synchronized (lockObject) {
				callLogListeners.clear();
			}
			
			context.unregisterReceiver(phoneStateReceiver);
		}
		catch(Exception e)
		{
			Log.e(TAG, "", e);
		}
		finally
		{
			context = null;
			phoneStateReceiver = null;
		}
	}
	
	/**
	 * 开始监听
	 * finish之后必须调用stopListen
	 */
	public void startListen(CallLogListener listener)
	{
		IntentFilter phoneFilter = new IntentFilter();	
		phoneFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		context.registerReceiver(phoneStateReceiver, phoneFilter);
		this.listener = listener;
	}
	
	/**
	 * 停止监听
	 */
	public void stopListen()
	{
		try
		{
			// Reset to IDLE so a later listening session does not pair a stale OFFHOOK or RINGING
			// state with its first broadcast.
			lastPhoneState = TelephonyManager.EXTRA_STATE_IDLE;
			this.listener = null;
			context.unregisterReceiver(phoneStateReceiver);
		}
		catch(Exception e)
		{
			Log.e(TAG, "", e);
		}
	}
	
	/** 
     * 返回最近的一条通话记录，没有记录时返回 null
     * */  
	public CallLog getCallLog(){
		// Sorted by date descending, so the first row is the most recent call; an empty log
		// returns null.
		Cursor callC = cr.query(android.provider.CallLog.Calls.CONTENT_URI, null, null, null, "date DESC ");
		if (callC.moveToNext()){
			CallLog ret = new CallLog();
			long callDate = callC.getLong(callC.getColumnIndex(android.provider.CallLog.Calls.DATE));
			String duration = callC.getString(callC.getColumnIndex(android.provider.CallLog.Calls.DURATION));
			String number = callC.getString(callC.getColumnIndex(android.provider.CallLog.Calls.NUMBER));
			int type = callC.getInt(callC.getColumnIndex(android.provider.CallLog.Calls.TYPE));
			
			// The 1000l factor makes the product a long. For example, date 1,000,000 ms with
			// duration "30" gives endTime 1,030,000 ms. Both times are then formatted as
			// yyyyMMddHHmmss.
			long endTime = callDate + Integer.parseInt(duration) * 1000l;
			ret.number = number;
			ret.time = sdf.format(callDate);
			ret.endTime = sdf.format(endTime);
			ret.type = type;
			ret.duration = duration;
			return ret;
		}
		return null;
	}

}
