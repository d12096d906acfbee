/*
 * Holds one process-wide flag in a single eagerly created instance, so activities can pass to each
 * other whether a network-error prompt should be shown.
 */
package com.lorretec.eweixin.portalUI.base;

/**
 * 两个activity之间传递是否应该提示网络异常的一个辅助类
 */
public class ActivityHelper {

	private static ActivityHelper instance = new ActivityHelper();
	private boolean showNetWorkError = false;

	private ActivityHelper() {
	}

	public void setShowNetWorkError(boolean flag) {
		showNetWorkError = flag;
	}

	public boolean getShowNetWorkError() {
		return showNetWorkError;
	}

	public static ActivityHelper getInstance() {
		return instance;
	}
}
