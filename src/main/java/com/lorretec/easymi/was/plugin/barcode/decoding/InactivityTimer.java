/*
 * Finishes the activity after five minutes without a call to onActivity. One daemon scheduler
 * thread holds at most one pending finish. Each onActivity cancels it and schedules a fresh one,
 * while shutdown cancels it and stops the scheduler.
 */
package com.lorretec.easymi.was.plugin.barcode.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 扫码界面长时间无操作(5分钟没有扫描结果)时关闭界面，节省电量
 */
public final class InactivityTimer {

	private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

	private final ScheduledExecutorService inactivityTimer = Executors.newSingleThreadScheduledExecutor(
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable runnable) {
					Thread thread = new Thread(runnable);
					thread.setDaemon(true);
					return thread;
				}
			});
	private final Activity activity;
	private ScheduledFuture<?> inactivityFuture = null;

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	/**
	 * 有活动(扫描到结果)时重新计时
	 */
	public void onActivity() {
		cancel();
		// After shutdown, onActivity only cancels and schedules nothing, because scheduling on a
		// stopped executor would throw RejectedExecutionException.
		if (!inactivityTimer.isShutdown()) {
			inactivityFuture = inactivityTimer.schedule(new Runnable() {
				@Override
				public void run() {
					activity.finish();
				}
			}, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
		}
	}

	private void cancel() {
		if (inactivityFuture != null) {
			inactivityFuture.cancel(true);
			inactivityFuture = null;
		}
	}

	public void shutdown() {
		cancel();
		inactivityTimer.shutdown();
	}
}
