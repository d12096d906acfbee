/*
 * Record for one running app: its run type and mode (with defaults), the parent process id, the
 * activity index, the caller callback, its runtime, and the WasAppStack it currently belongs to.
 */
package com.lorretec.easymi.was.webruntime;

import com.lorretec.easymi.aidl.AppProcessCallBack;

public class WasRunningApp {
	public Was.APP_RUNNING_TYPE runType = Was.APP_RUNNING_TYPE.AT_CHILD_PROCESS;
	public WasWebview.Mode mode = WasWebview.Mode.Application;
	public int processID;//父处理processID
	public String appID;
	public int actIndex;//activity所在的位置
	private AppProcessCallBack caller;// 调用者
	private WasAppRuntime runtime;
	
	public WasAppRuntime getRuntime() {
		return runtime;
	}

	public void setRuntime(WasAppRuntime runtime) {
		this.runtime = runtime;
	}

	void joinStack(WasAppStack stack){
		this.stack = stack;
	}

	/**
	 * Clears the stack only if it is the same instance that was joined, so a quit passed a
	 * different stack leaves membership unchanged.
	 */
	void quitStack(WasAppStack stack){
		if(this.stack == stack){
			this.stack = null;
		}
	}
	
	private WasAppStack stack;

	public WasAppStack getStack() {
		return stack;
	}

	public AppProcessCallBack getCaller() {
		return caller;
	}

	public void setCaller(AppProcessCallBack caller) {
		this.caller = caller;
	}
}
