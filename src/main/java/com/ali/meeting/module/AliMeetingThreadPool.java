/*
 * Runs background Runnables on one shared thread pool; init must be called before addTask, because
 * the executor field stays null until then.
 */
package com.ali.meeting.module;

import android.content.Context;

import com.lorretec.common.log.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AliMeetingThreadPool {
	public static final String TAG = "AliMeetingThreadPool";
	private static AliMeetingThreadPool instance = new AliMeetingThreadPool();
	ThreadPoolExecutor taskExecutor = null;
	private AliMeetingThreadPool(){}
	public static AliMeetingThreadPool getInstance(){
		return instance;
	}
	public void init(Context app){
		int taskQueueSize = 100;
		BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>(taskQueueSize);
		RejectedExecutionHandler handler = new RejectedExecutionHandler(){
			public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
				// A rejected task is only logged and never runs.
				Log.error(TAG, "reject");
			}
		};
		
		// Five core threads; extra threads, up to 20, start only once the 100-slot queue is full,
		// and idle extras end after 5 seconds.
		taskExecutor = new ThreadPoolExecutor(5, 20, 5,TimeUnit.SECONDS, taskQueue, Executors.defaultThreadFactory(), handler);
				
	}
	
	public void addTask(Runnable run){
		taskExecutor.execute(run);
	}
	
}
