/*
 * Phone screen for the new-message notification switches, built by reusing the pad's
 * NewMsgNotifyItem as an anonymous subclass whose instance initializer ties it to this activity's
 * layout. The order inside the initializer matters: the refresher is shared before
 * addRefreshStrategy, the views are bound from the content root, and only after that is init
 * called.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.os.Bundle;
import android.view.View;

import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine.NewMsgNotifyItem;
import com.se.kkplus.R;

/**
 * 新消息提醒设置页：新消息提醒总开关（关闭时同时注销第三方推送）、声音、振动、常驻通知栏。
 * 开关的读取、保存和刷新与平板的 NewMsgNotifyItem 相同，这里只换成手机的布局、开关图片和标题栏。
 */
public class NewMsgNotifyActivity extends TitleManageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_msg_notify);
		new NewMsgNotifyItem(this) {
			{
				// The item's text and row sizes are refreshed with this screen's views.
				viewRefresher = NewMsgNotifyActivity.this.viewRefresher;
				addRefreshStrategy();
				initView(NewMsgNotifyActivity.this.findViewById(android.R.id.content));
				init();
			}

			@Override
			protected void setSelected(View view, boolean bool) {
				// On or off is shown only by the background image, using the phone's switch
				// drawables.
				view.setBackgroundResource(bool ? R.drawable.eweixin_switch_on : R.drawable.eweixin_switch_off);
			}

			@Override
			public void finish() {
				// the title bar's back button
				NewMsgNotifyActivity.this.finish();
			}
		};
		setTitleName(getResources().getString(R.string.m05_str_newmsgnotify_newmsg));
	}
}
