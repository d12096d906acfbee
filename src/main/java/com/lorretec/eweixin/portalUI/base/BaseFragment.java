/*
 * Base for tab fragments hosted by a MainUIController activity. onAttach takes the activity as
 * context and controller, registers a local receiver whose "kk.connstate.change" events refresh
 * the title, and builds the UI Handler from the subclass callback. onCreateView wraps the subclass
 * view in a white LinearLayout and applies the connection-state or module title and the title-bar
 * skin. onSaveInstanceState always writes "finish", so an instance recreated from that state marks
 * itself invaild and shows an empty view. Resume, pause and hidden changes lead to
 * onInteractActive, which runs the ViewRefresher on show; onDetach undoes the registrations.
 */
package com.lorretec.eweixin.portalUI.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.refresher.ViewRefresher;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.se.kkplus.R;

public abstract class BaseFragment extends Fragment{
	
	public static final String TAG = "BaseFragment";
	/**
	 * Placed in arg1 and arg2 by overloads that take no arguments.
	 */
	private static final int NO_ARGS = -9999;
	protected static final int HANDLE_MASK = 10000;
	protected Context context;
	protected MainUIController controller;
	/**
	 * Stays null until onAttach calls initHandler; sendUIEvent drops events before then.
	 */
	protected Handler uiHandler = null;
	protected Handler.Callback uiHandlerCallBack = null;
	public abstract Handler.Callback getUIHandlerCallBack();
	public abstract void addNesseryEventListener();
	public abstract void removeNesseryEventListener();
	public abstract boolean handleKeyBackEvent();
	public abstract View initCustomView();
	protected FunctionPlugin data;
	protected String id;
	public String startUrl;
	public String appId = null;
	public String appCode;
	protected LocalBroadcastManager localBroadcastManager;
	private InnerLocalReceiver innerLocalReceiver;
	protected View tabView;
	protected TextView kkState;
	// 从保存状态恢复时页面已废弃则置true
	protected boolean invaild = false;
	// 刷新器
	protected ViewRefresher viewRefresher = new ViewRefresher();
	private LinearLayout rootView;
	
	/**
	 * 增加刷新策略
	 */
	protected void addRefreshStrategy() {

	}
	/**
	 * The hook runs during construction; BaseFragment field initializers have already run, so
	 * viewRefresher exists, but subclass fields are still unset.
	 */
	public BaseFragment() {
		addRefreshStrategy();
	}
	
	public void setData(FunctionPlugin data) {
		this.data = data;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public void executeViewFresherTask() {
		if (viewRefresher != null) {
			viewRefresher.doRefresh();
		}
	}
	/**
	 * Sets the same context, controller and broadcast manager as onAttach without registering the
	 * receiver or handler; controller must also be a Context for the cast.
	 */
	public void onInstanceCreate(MainUIController controller){
		this.context=(Context)controller;
		this.controller=controller;
		localBroadcastManager=LocalBroadcastManager.getInstance(context);
	}
	
	/**
	 * The activity must implement MainUIController, or the cast throws ClassCastException; a new
	 * receiver and Handler are created on each attach.
	 */
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = (Context)activity;
		this.controller=(MainUIController)activity;
		localBroadcastManager=LocalBroadcastManager.getInstance(context);
		IntentFilter filter = new IntentFilter();
		filter.addAction("kk.connstate.change");
		innerLocalReceiver = new InnerLocalReceiver();
		localBroadcastManager.registerReceiver(innerLocalReceiver, filter);
		initHandler();
		this.loadResStr();
	}
	
	@Override
	public void onDetach() {
		Log.error(TAG, toString() + "onDetach");
		super.onDetach();
		// Nulling the field after unregistering prevents a second unregister on a repeated detach.
		if (innerLocalReceiver != null) {
			localBroadcastManager.unregisterReceiver(innerLocalReceiver);
			innerLocalReceiver = null;
		}
		// Failures in subclass cleanup or refresher release are logged and swallowed so detach
		// still completes.
		try {
			removeNesseryEventListener();
			viewRefresher.release();
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Written unconditionally, so any instance restored from this bundle treats itself as
		// stale.
		outState.putBoolean("finish", true);
		Log.error(TAG, "fragment onSaveInstanceState  >> "+this);
		super.onSaveInstanceState(outState);
	}
 
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
	  // A restored instance returns a bare TextView and skips all tab setup; onViewCreated sees
	  // the same flag.
	  if(savedInstanceState!=null){
		  if(savedInstanceState.getBoolean("finish")){// 判断当前fragement是否已经在恢复时结束掉了
			  Log.error(TAG, toString()+"自杀");
			  View view=new TextView(context);
			  invaild = true;
			  return view;
		  }
	  }
	  rootView=new LinearLayout(context);
	  rootView.setBackgroundColor(Color.WHITE);
	  LinearLayout.LayoutParams matchParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	  rootView.setLayoutParams(matchParams);
	  // id must be set before this point, because id.equals is called on it below.
	  tabView=initCustomView();
	  kkState = (TextView) tabView.findViewById(R.id.kk_state);
	  setTabTitle();
	  if (!id.equals("tab_mobile_workspace")) {
		  setTitleBg();// 设置背景
      }
	  ImageView setting = (ImageView) tabView.findViewById(R.id.setting);
	  ImageView tab_plus_icon=(ImageView) tabView.findViewById(R.id.tab_plus_icon);
	  //存在"我的"模块时不显示设置菜单
	  if(FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_my")!=null){
		  setting.setVisibility(View.GONE);
		  RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) tab_plus_icon.getLayoutParams();
		  params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		  tab_plus_icon.setLayoutParams(params);
	  }
	  rootView.addView(tabView,matchParams);
      return rootView;
  }
  
  private void setTabTitle(){
	if(kkState == null){
		return;
	}
	  String text = "";
	  // CONNECT maps to an empty string, which falls back to the module title; CONNECTING and
	  // UN_CONNECT show their status strings instead.
	  CommunicatorManagerInterface.ConnState cmdConnectState = CommunicatorManager.getInstance().getCmdConnectState();
	  switch(cmdConnectState){
	  	case CONNECT:
			text = "";
			break;
		case CONNECTING:
			text = context.getResources().getString(R.string.m02_str_net_connecting);
			break;
			
		case UN_CONNECT:
			text = context.getResources().getString(R.string.m02_str_net_no_connection);
			break;
	  }
	  Log.debug(TAG, "setTabTitle- " + text);
	  kkState.setText(text.equals("")?getModuleTitle():text);
	  
  }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The saved-state check applies only when controller is set; otherwise listeners are added
		// regardless.
		viewRefresher.setRootView(this.getView());
		if (controller != null) {
			if (savedInstanceState != null) {
				if (savedInstanceState.getBoolean("finish")) {// 判断当前fragement是否已经在恢复时结束掉了
					invaild = true;
					return;
				}
			}
			controller.hideLoadingView();
		}
		addNesseryEventListener();
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		if (hidden) {
			onHide();
		}else{
			onShow();
		}
	}
	
	public void initHandler(){
		uiHandler = new Handler(getUIHandlerCallBack());
	}
	
	
	/**
	 * strAppId travels in the message Bundle under the key "strAppId"; the message comes from the
	 * handler's pool.
	 */
	public void sendUIEvent(int eventType,int arg1,int arg2,String strAppId,Object obj){
		if(uiHandler == null){
			return ;
		}
		Message msg = uiHandler.obtainMessage();
		msg.what = eventType;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        Bundle data = new Bundle();
        data.putString("strAppId", strAppId);
        msg.setData(data);

        uiHandler.sendMessage(msg);
	}
	
	public void sendUIEvent(int eventType,String strAppId,Object obj){
		sendUIEvent(eventType,NO_ARGS,NO_ARGS,strAppId,obj);
	}
	
	public void sendUIEvent(int eventType,int arg1,int arg2){
		sendUIEvent(eventType,arg1,arg2,null,null);
	}
	
	public void sendUIEvent(int eventType,Object obj){
		sendUIEvent(eventType,NO_ARGS,NO_ARGS,null,obj);
	}

	public void sendUIEvent(int eventType){
		sendUIEvent(eventType,NO_ARGS,NO_ARGS,null,null);
	}

	public void onShow()
	{
		if(isVisible()){
			onInteractActive(true);
		}
	}
	
	public void onHide()
	{
		if(isHidden()){
			onInteractActive(false);
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		
		if(isVisible()){
			onInteractActive(true);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Interaction is only reported as inactive if the fragment was visible when paused.
		if(isVisible()){
			onInteractActive(false);
		}
	}
	
	public void onInteractActive(boolean show)
	{
		Log.info(TAG, "onInteractActive "+show);
		if(show)
		{
			executeViewFresherTask();
		}
	}
	protected String getModuleTitle(){
		// The title is looked up by id, but only when plugin data was set; otherwise it is empty.
		if(data == null){
			return "";
		}
		return FunctionPluginModule.getInstance().getModuleTitle(id);
	}
	protected void loadResStr(){
		
	}
	@SuppressLint("ResourceAsColor")
	public void setTitleBg(){
		if(tabView == null){
			return;
		}
		try {
			//使沉浸的statebar translucent
			LinearLayout titleLayout = (LinearLayout) tabView.findViewById(R.id.main_title_bar);
			TextView stateBarDivider=(TextView) titleLayout.findViewById(R.id.state_bar_divider);
			LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)stateBarDivider.getLayoutParams();
			int statusBarHeight = AndroidUtil.getStatusBarHeight(context);
			params.height=statusBarHeight;
			stateBarDivider.setLayoutParams(params);
			stateBarDivider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));

			Drawable tabTitleBg = SkinResManager.getInstance().getSkinResByType("skin_tab_title");
			if(tabTitleBg != null){
				titleLayout.setBackground(tabTitleBg);
			}else {
				int endColor = Res.getInstance().getColor("skin_titlebar_bg_color_end");
				// -1 means no end color; otherwise the returned value is passed to
				// getResources().getColor as a resource id.
				if (endColor == -1) {
					titleLayout.setBackgroundColor(getResources().getColor(R.color.skin_titlebar_bg_color));
				}else {
					int[] colors = new int[]{getResources().getColor(R.color.skin_titlebar_bg_color), getResources().getColor(endColor)};
					GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
					titleLayout.setBackground(gradientDrawable);
				}
            }

		 	}catch (Exception e){

        }

	}
	/**
	 * 设置工作台壁纸
	 */
	public void setWorkSpaceWallBg(){
		if(tabView == null){
			return;
		}
		// Nothing happens unless the layout has this view and the skin provides a wallpaper.
		LinearLayout workSpaceWall=(LinearLayout)tabView.findViewById(R.id.workspace_wallpaper);

		if(workSpaceWall!=null){
			Drawable skinResByType = SkinResManager.getInstance().getSkinResByType("skin_workspace_wall_pic");
			if(skinResByType!=null){
				workSpaceWall.setBackground(skinResByType);
			}
		}

	}

	class InnerLocalReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// LocalBroadcastManager delivers on the main thread, so the title view can be updated
			// directly.
			if(intent.getAction().equals("kk.connstate.change")){
				setTabTitle();
			}
		}
	}
	  
	/**
	 * tab图标是否可以点击事件
	 */
	public void onTabIconClick() {
	}
	
	/**
	 * tab双击
	 */
	public void onTabIconDoubleClick() {}
}
