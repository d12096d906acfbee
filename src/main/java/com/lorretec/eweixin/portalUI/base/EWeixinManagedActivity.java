/*
 * Activity base that owns a ViewRefresher: each time window focus returns, it points the refresher
 * at the decor view and refreshes, and it releases the refresher on destroy. onResume clears all
 * notifications, and onPause sets the shared ActivityHelper flag that getIsShowToast reads.
 */
package com.lorretec.eweixin.portalUI.base;

import com.lorretec.common.activity.ManagedActivity;
import com.lorretec.eweixin.commonUI.refresher.ViewRefresher;
import com.lorretec.eweixin.portal.notification.NotificationModule;

public class EWeixinManagedActivity extends ManagedActivity {
	// 刷新器
	protected ViewRefresher viewRefresher = new ViewRefresher();

	/**
	 * 增加刷新策略
	 */
	protected void addRefreshStrategy() {

	}

	/**
	 * The hook runs after viewRefresher's initializer but before subclass fields are set.
	 */
	public EWeixinManagedActivity() {
		addRefreshStrategy();
	}

	public void executeViewFresherTask() {
		if (viewRefresher != null) {
			viewRefresher.doRefresh();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 清除消息通知
		NotificationModule.getInstance().clearAllNotification();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		setIsShowToast(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (viewRefresher != null) {
			viewRefresher.release();
		}
	}

	public boolean getIsShowToast(){	
		return ActivityHelper.getInstance().getShowNetWorkError();
	}
	
	public void setIsShowToast(boolean isShow){	
		ActivityHelper.getInstance().setShowNetWorkError(isShow);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			if (viewRefresher != null) {
				viewRefresher.setRootView(getWindow().getDecorView());
				viewRefresher.doRefresh();
			}
		}
	}
}
