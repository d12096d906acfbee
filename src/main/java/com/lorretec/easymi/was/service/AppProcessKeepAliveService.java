/*
 * Promotes the service to foreground with a minimum-priority ongoing notification when started,
 * and removes that notification on destroy. Every subclass gets its own notification ID derived
 * from its class name. On Android O and later all subclasses share one channel, created the first
 * time it is missing.
 */
package com.lorretec.easymi.was.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.lorretec.common.log.Log;
import com.se.kkplus.R;

/**
 * 应用进程保活Service
 * 子类(ProcessKeeper0、ProcessKeeper1)分别声明在应用进程(:app0、:app1)中；启动后以前台服务运行，
 * 使所在的应用进程在后台(如持续定位上报时)不被系统回收，停止后恢复为普通进程。
 */
public class AppProcessKeepAliveService extends Service {

	private static final String TAG = "WebRuntime";
	private static final String CHANNEL_ID = "was_keep_alive";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.info(TAG, getClass().getSimpleName() + ".onStartCommand()");
		try {
			// If startForeground throws, the failure is only logged. The service stays started but
			// not in the foreground.
			startForeground(notificationId(), buildNotification());
		} catch (Exception e) {
			Log.error(TAG, "startForeground failed", e);
		}
		// START_STICKY asks the system to recreate the service after it kills the process.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		Log.info(TAG, getClass().getSimpleName() + ".onDestroy()");
		// Passing true also removes the ongoing notification.
		stopForeground(true);
		super.onDestroy();
	}

	/**
	 * 每个保活Service使用各自的通知ID
	 */
	private int notificationId() {
		// Only the low 8 bits of the class name's hash are added, so IDs fall within 256 values
		// above the base.
		return 0x4B41 + (getClass().getName().hashCode() & 0xff);
	}

	@SuppressWarnings("deprecation")
	private Notification buildNotification() {
		CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// getNotificationChannel returns null while the channel does not exist, so it is
			// created only once.
			if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
				NotificationChannel channel = new NotificationChannel(CHANNEL_ID, appName,
						NotificationManager.IMPORTANCE_MIN);
				nm.createNotificationChannel(channel);
			}
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
			// Before O there are no channels, so the low importance is set through the priority
			// instead.
			builder.setPriority(Notification.PRIORITY_MIN);
		}
		builder.setSmallIcon(getApplicationInfo().icon)
				.setContentTitle(appName)
				.setContentText(getString(R.string.m_common_app_running_in_background))
				.setOngoing(true);
		return builder.build();
	}
}
