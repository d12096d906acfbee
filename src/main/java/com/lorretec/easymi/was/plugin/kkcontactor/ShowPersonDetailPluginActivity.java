/*
 * Shows a contact's details inside a plugin flow by reusing ShowPersonDetailActivity and replacing
 * its chat and mail button handlers. The chat button opens a KKChatPlugActivity session, prefilled
 * with contactorPlugWords. The mail handlers finish the activity with result code 99999 and an
 * "args" Bundle that targets the KK-WEBMAIL app. ContactorsPlugin's request-code-10 callback reads
 * that result and forwards it with callApp.
 */
package com.lorretec.easymi.was.plugin.kkcontactor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.chat.KKChatPlugActivity;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;

/**
 * 在插件中展示 联系人详情的页面
 * 
 */
public class ShowPersonDetailPluginActivity extends ShowPersonDetailActivity
{
	
	View.OnClickListener mailOnclickListener=new View.OnClickListener(){
		@Override
		public void onClick(View v){
			// Does nothing when there is no email address or the mail app is not installed; the
			// activity stays open in both cases.
			if(info == null || TextUtils.isEmpty(info.email)){
				Log.error("ShowContactorDetailActivity", "没有邮件信息");
				return;
			}
			
			AppModule appModule = AppModule.getInstance();
			String mailAppCode = "KK-WEBMAIL";
			if(appModule.getAppByCode(mailAppCode)==null){
				Log.error("ShowContactorDetailActivity", "没有appCode <"+mailAppCode+"> 对应的app");
				return;
			}
			
			Intent resultCallbackIntent = new Intent();
			resultCallbackIntent.putExtra("targetAppCode", mailAppCode);
			Bundle bundle = new Bundle();
			bundle.putString("personal", info.userName);
			bundle.putString("cmd", "write");
			bundle.putString("toAddress",info.email);
			// 要发送的内容
			if (!TextUtils.isEmpty(contactorPlugWords))
			{
				// "content" is placed in the args Bundle.
				// ContactorsPlugin forwards only the Bundle's String values.
				bundle.putString("content",contactorPlugWords);
			}	
			resultCallbackIntent.putExtra("args", bundle);
			
			// The code 99999 must match the value checked in ContactorsPlugin, or the mail request
			// is ignored.
			setResult(99999, resultCallbackIntent);
			ShowPersonDetailPluginActivity.this.finish();
		}
	};
	
	/**
	 * 视图刷新器，处理查看是否Activity可见，如果返回可见，则刷新UI
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// Refreshes only when the window gains focus, such as when returning from the chat or mail
		// screen.
		if (hasFocus && viewRefresher != null)
		{
			viewRefresher.setRootView(getWindow().getDecorView());
			viewRefresher.doRefresh();
		}
	}
	
	@Override
	protected void childOnCreate()
	{
		super.childOnCreate();
		// The flag is set after the parent's setup runs.
		inPluginCall = true;
	};
	
	/**
	 * 为插件场景重新设置聊天和邮件按钮的点击事件
	 */
	@Override
	protected void afterViewLayout()
	{
		if (btnMsgTop != null)
		{// 发送聊天信息
			btnMsgTop.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// userID and info are inherited from ShowPersonDetailActivity and are expected
					// to be filled in by the time the button is tapped.
					ChatSession chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, userID,info.userName, false);
					Intent intent = new Intent(ShowPersonDetailPluginActivity.this, KKChatPlugActivity.class);
					intent.putExtra("sessionID", chatSession.localSessionId);
					// 要发送的内容
					intent.putExtra("words", contactorPlugWords);
					intent.putExtra("fromContact", true);
					ShowPersonDetailPluginActivity.this.startActivity(intent);	
				}
			});
		}
		
		if(btnEmailTop!=null){
			// Clears the parent's handler before the plugin mail handler is attached.
			btnEmailTop.setOnClickListener(null);
			btnEmailTop.setOnClickListener(mailOnclickListener);
		}
		
		if(mL_cell_email_line!=null){
			mL_cell_email_line.setOnClickListener(null);
			mL_cell_email_line.setOnClickListener(mailOnclickListener);
		}
		
	}
}
