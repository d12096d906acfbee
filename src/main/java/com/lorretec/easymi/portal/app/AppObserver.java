package com.lorretec.easymi.portal.app;

/**
 * Observers of application data changes; notifyAppsChange covers changes too broad for a single
 * app id.
 */
public interface AppObserver {

	/**
	 * 应用数据更新时，用过该方法通知观察者
	 * @param appID
	 * @return void
	 */
	void notifyAppChange(String appID);
	
	/**
	 * 应用可能更新范围很大时，通知用该方法通知观察者
	 * @return void
	 */
	void notifyAppsChange();
}
