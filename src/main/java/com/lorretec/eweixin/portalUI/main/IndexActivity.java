/*
 * Base activity for the main screen that keeps one fragment per function plugin and switches
 * between them in a single container supplied by the subclass. childOnCreate registers the
 * activity as controller with MainUIManager, loads the plugin list and registers a broadcast
 * receiver. Subclasses call selectCurrentTab, which hides every cached fragment, creates and adds
 * the requested one on first use, shows it, and then calls the subclass hook doAddtionalUITrans.
 * When a chat session notification is tapped, the receiver closes any open H5 app, goes back to
 * the second activity and opens that session's chat screen. Back moves the whole task to the
 * background instead of finishing.
 */
package com.lorretec.eweixin.portalUI.main;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.DebugTool;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class IndexActivity extends EWeixinManagedActivity implements IActivityController,MainUIController{
	FragmentManager fragmentManager = null;
	Context context = null;
	BroadcastReceiver receiver;
	
	/**
	 * Fragments already added to the container, keyed by plugin id; an id appears here only after
	 * selectCurrentTab has created it, which is how subclasses tell loaded modules from new ones.
	 */
	Map<String,BaseFragment> moduleMap = new HashMap<String,BaseFragment>(); 
	/**
	 * Id of the tab now shown; it starts as the empty string so the first selectCurrentTab call
	 * with a real id always runs.
	 */
	String currentId ="";
	ArrayList<FunctionPlugin> moduleList;
	
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
		}
		
	};
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		MainUIManager.getInstance().setController(this);
		fragmentManager = getFragmentManager();
		// Cached once here; subclasses read it to build their tabs and pick the first page.
		moduleList = FunctionPluginModule.getInstance().getFunctionPlugins();		
		
		receiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent.getAction().equals("com.se.kkplus.session_notify_touched")){
					String sessionId = intent.getStringExtra("sessionID");
					
					String localSessionId = ChatModule.getInstance().getCurrentLocalSessionId();
					// If the tapped session is already open, nothing happens, so a second copy of
					// the chat screen is not stacked.
					if(localSessionId != null && localSessionId.equals(sessionId)){
						// 已经位于当前会话界面
						
					}else{
						ChatSession item = ChatModule.getInstance().getChatSession(sessionId);
						if(item == null){
							// 无法找到对应的会话，直接退出
							return;
						}
						// 关闭h5应用窗口
						String currAppID = Was.getInstance().getCurrAppID();
						if(currAppID != null){
							Was.getInstance().killApp(currAppID);
						}
						//退回首页
						ActivityManager.getInstance().backToSecond();
						
						// 打开会话界面
						Intent jmp = new Intent(context, KKChatMessageActivity.class);
						// The chat screen gets the session object's own localSessionId, not the
						// raw id taken from the broadcast.
						jmp.putExtra("sessionID", item.localSessionId);
						startActivity(jmp);
					}	
				}
			}
		};
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.se.kkplus.session_notify_touched");
		// Only senders holding the named permission can deliver this broadcast; the receiver is
		// unregistered in onDestroy.
		registerReceiver(receiver, filter, "kk.permission.bc_secure", null);		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(receiver != null)
			unregisterReceiver(receiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		showToast();
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the base class flag on pause allows the no-network toast to appear again the
		// next time onResume runs.
		super.setIsShowToast(false);
	}
	@Override
	public void onBackPressed() {	
		// Back never finishes this activity: the task goes to the background, and then
		// DebugTool.copyDBFile runs.
		moveTaskToBack(true);
		DebugTool.copyDBFile();
		
		
	}
	
	/**
	 * Shows the no-connection toast only when the network check fails and the base class flag says
	 * no toast is already showing.
	 */
	private void showToast(){
		if(!NetworkUtil.CheckNetWork(IndexActivity.this)){
			// 网络没有连接
			if(!getIsShowToast()){				
					CustemToast.showToast(IndexActivity.this, getResources().getString(R.string.m01_net_state_no_connection));
					
				}
			
			}
				
	}
	public void selectCurrentTab(String id){
		// Selecting the current id again returns early, so no transaction is committed.
		if(id.equals(currentId))
			return;
		this.currentId = id;
		
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// Every cached fragment, the target included, is hidden in the same transaction before the
		// target is shown, so only one module is visible after the commit.
		doHide(ft);
		
		BaseFragment item = moduleMap.get(id);
		if(item == null){	
			// On the first visit the plugin module builds the fragment by id; the cast requires
			// that plugin to be a BaseFragment.
			item=(BaseFragment)FunctionPluginModule.getInstance().newInstance(id);	
			// 设置对应模块的id
			item.setId(id);
			ft.add(getContainerId(), item);
			moduleMap.put(id, item);
		}
		ft.show(item);
		ft.commit();
		
		// Runs once for each real switch, after the commit is queued, so the subclass can restyle
		// its tabs for the new id.
		doAddtionalUITrans(id);
	}
	
	void doHide(FragmentTransaction ft){
		Iterator<String> it = moduleMap.keySet().iterator();
		while(it.hasNext()){
			String id = it.next();
			BaseFragment item=moduleMap.get(id);
			ft.hide(item);
		}
	}
	
	/**
	 * 实现额外的界面处理
	 * @param id
	 */
	public abstract void doAddtionalUITrans(String id);
	public abstract int getContainerId();


	@Override
	public void beginSession() {
		
		
	}

	@Override
	public void multiVoiceChat() {
	
		
	}

	@Override
	public void scanQR() {
		
		
	}

	@Override
	public void addPublicService() {
		
		
	}




}
