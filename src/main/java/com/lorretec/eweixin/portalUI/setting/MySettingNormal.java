/*
 * Settings screen that decides which rows to show, fills in their labels, and routes each tap to a
 * sub-screen or action. Row visibility comes from an intent flag, server global config keys, the
 * local Engine channel item, and the VPN and client-update modules. childOnCreate must run
 * initView, initData and initListener in that order, because all three share the view fields that
 * initView looks up. Logout goes through an action sheet, then UserManager.logout, whose callback
 * posts its return code to the handler. The handler closes the screen on success or shows the
 * error code.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.config.Config;
import com.lorretec.common.config.ConfigModule;
import com.lorretec.common.log.LogSendTask;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.DebugActivity;
import com.lorretec.eweixin.commonUI.CommonWebViewActivity;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.notification.DeskIconNumModule;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portalUI.base.ActivityHelper;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureEntryView;
import com.lorretec.eweixin.portalUI.setting.switchaccount.SwitchAccountActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

public class MySettingNormal extends TitleManageActivity
{

	/**
	 * Log tag for every Log.i call in this class.
	 */
	private final String TAG = "MySettingNormal";

	private TextView back = null;
	private TextView title = null;
	
	private ImageView notificationImg;		//新消息通知图标（/前）
	private ImageView universeImg; 			//通用图标（/前）
	private ImageView securityImg;			//密码锁图标（/前）
	private ImageView aboutImg;				//关于图标（/前）
	private ImageView aboutSmallIcon;
	private ImageView privacyImg;			//隐私声明

	
	private TextView notificationSpace;
	private LinearLayout notificationLayout;
	private TextView notificationName;
	
	private LinearLayout deviceSplit;
	
	private LinearLayout universeLayout;
	private TextView universeName;
	private LinearLayout securityLayout;
	private TextView securityName;
	private LinearLayout aboutLayout;
	private TextView aboutName;
	private TextView aboutInfotips;
	private LinearLayout exitLayout;
	private TextView exitName;
	private LinearLayout privacyLayout;
	private TextView privacyName;
	/**
	 * Set to this activity in childOnCreate before any listener is attached, so the click handlers
	 * and the handler's error toast can use it as both the Context and, by cast, the Activity for
	 * the action sheet.
	 */
	private Context mContext;
	
	private LinearLayout vpnLayout;
	private TextView vpnName;
	private ImageView vpnMore;
	
	private LinearLayout deviceLayout;
	private TextView deviceName;
	private ImageView deviceMore;
	
	private LinearLayout functionLayout;
	private TextView functionName;
	private ImageView functionMore;
	private LinearLayout switchLayout;
	private TextView switchName;

	/**
	 * Read from the "HasIMModule" intent extra and defaults to false, so a caller that omits the
	 * extra gets the notification rows hidden.
	 */
	private boolean mHasIMMoudle = false; //是否有聊天模块

	/**
	 * Entry point supplied by the base class. The layout must be inflated before any findViewById
	 * call, and the intent flag must be read before initView uses it to hide rows.
	 */
	@Override
	protected void childOnCreate()
	{
		Log.i(TAG, "onCreate()");
		super.childOnCreate();

		setContentView(R.layout.my_setting_common);
		mContext = this;
		mHasIMMoudle  = this.getIntent().getBooleanExtra("HasIMModule", false);
		initView();
		initData();
		initListener();

	}

	/**
	 * 初始化控件
	 */
	private void initView()
	{
		Log.i(TAG, "initView()");
		// Tapping the back text only finishes this activity, which returns to whatever screen
		// launched it.
		back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
		title = (TextView) findViewById(R.id.title);

		notificationSpace = (TextView)findViewById(R.id.notification_space);
		notificationLayout = (LinearLayout) findViewById(R.id.layout_notification);
		notificationName = (TextView) findViewById(R.id.notification_name);
		notificationImg = (ImageView) findViewById(R.id.notification_more);
		// Without the chat module, the notification row and the spacer above it are both removed
		// (GONE, not INVISIBLE), so no empty gap is left behind.
		if ( !mHasIMMoudle ) { 
			notificationLayout.setVisibility(View.GONE);
			notificationSpace.setVisibility(View.GONE);
		}

		deviceSplit = (LinearLayout) findViewById(R.id.layout_device_split);
		
		universeLayout = (LinearLayout) findViewById(R.id.layout_universe);
		universeName = (TextView) findViewById(R.id.universe_name);
		universeImg = (ImageView) findViewById(R.id.universe_more);
		
		securityLayout = (LinearLayout) findViewById(R.id.layout_security);
		securityName = (TextView) findViewById(R.id.security_name);
		securityImg = (ImageView) findViewById(R.id.security_more);
		
		aboutLayout = (LinearLayout) findViewById(R.id.layout_about);
		aboutName = (TextView) findViewById(R.id.about_name);
		aboutSmallIcon = (ImageView) findViewById(R.id.about_smallIcon);
		aboutInfotips = (TextView) findViewById(R.id.about_infotips);
		aboutImg = (ImageView) findViewById(R.id.about_more);

		/********隐私声明   ---start*******/
		privacyLayout = (LinearLayout) findViewById(R.id.layout_privacy);
		privacyName = (TextView) findViewById(R.id.privacy_name);
		privacyImg = (ImageView) findViewById(R.id.privacy_more);
		/********隐私声明   ---end*******/
		vpnLayout = (LinearLayout) findViewById(R.id.layout_vpn);
		vpnName = (TextView) findViewById(R.id.vpn_name);
		vpnMore = (ImageView) findViewById(R.id.vpn_more);
		
		deviceLayout = (LinearLayout) findViewById(R.id.layout_device);
		deviceName = (TextView) findViewById(R.id.device_name);
		deviceMore = (ImageView) findViewById(R.id.device_more);
		functionLayout = (LinearLayout) findViewById(R.id.layout_fuction);
		functionName = (TextView) findViewById(R.id.fuction_name);
		functionMore = (ImageView) findViewById(R.id.fuction_more);
		switchLayout = (LinearLayout)findViewById(R.id.layout_switch);
		switchName = (TextView)findViewById(R.id.switch_name);
		exitLayout = (LinearLayout) findViewById(R.id.layout_exit);
		exitName = (TextView) findViewById(R.id.exit_name);
	}

	/**
	 * 初始化数据
	 */
	private void initData()
	{
		//查看是否需要显示账号切换功能
		String switchAcountStr = ConfigManager.getInstance().getGlobalConfig("kk_config_user_account_switch");
		// The switch-account row is shown only when the config value is exactly "1". A null,
		// missing or any other value hides it.
		if("1".equals(switchAcountStr)){
			switchLayout.setVisibility(View.VISIBLE);
		}else{
			switchLayout.setVisibility(View.GONE);
		}
		
		title.setText(getResources().getString(R.string.m05_str_mysettingnormal_setting));//设置	
		notificationName.setText(getResources().getString(R.string.m05_str_mysettingnormal_newmsg_notify));//新消息通知	
		universeName.setText(getResources().getString(R.string.m05_str_mysettingnormal_common_title));
		securityName.setText(getResources().getString(R.string.m05_str_mysettingnormal_password_lock));//密码锁
		aboutName.setText(getResources().getString(R.string.m05_str_mysettingnormal_about));//关于

		// The About row's tip text shows the visible version string of the currently installed
		// client.
		aboutInfotips.setText(ClientUpdateModule.getInstance().getCurrentVersion().visibleVersion);
		switchName.setText(getResources().getString(R.string.m05_str_mysettingswitch_switch_account));
		
		// The small badge icon next to About is only ever made visible here, so it appears only
		// when the update module reports that a newer client is needed.
		if(ClientUpdateModule.getInstance().checkNeedUpdateClient()){
			aboutSmallIcon.setVisibility(View.VISIBLE);
		}
		
		exitName.setText(getResources().getString(R.string.m05_str_mysettingnormal_logout));//退出当前账号		

		vpnName.setText(this.context.getResources().getString(R.string.m05_str_vpnsetting_title));
		// The VPN row is shown only when the module reports a VPN type greater than zero. Zero or
		// a negative value hides it.
		boolean hasVPN = VPNModule.getInstance().getVPNType("") > 0;
		if (hasVPN)
			vpnLayout.setVisibility(View.VISIBLE);
		else
			vpnLayout.setVisibility(View.GONE);
		
		deviceName.setText(getResources().getString(R.string.m05_str_mysetting_device_info));//绑定设备信息
		String deviceSwitch = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
		// Device binding is shown with its split line whenever the mode is set to anything other
		// than "0". For example, "2" shows both, while null or "0" hides both.
		if (deviceSwitch != null && !"0".equals(deviceSwitch)) {
			deviceLayout.setVisibility(View.VISIBLE);
			deviceSplit.setVisibility(View.VISIBLE);
		} else {
			deviceLayout.setVisibility(View.GONE);
			deviceSplit.setVisibility(View.GONE);
		}
		functionName.setText(getResources().getString(R.string.m05_str_mysetting_function_introduce));
		String isShow = ConfigManager.getInstance().getGlobalConfig("kk_config_new_feature_desc");
		// The feature-introduction row is hidden only for an explicit "0". A null value leaves the
		// row as the layout defines it.
		if (isShow != null && "0".equals(isShow)) {
			functionLayout.setVisibility(View.GONE);
		}
		
		/********隐私声明   ---start*******/
		if (!"selnotix".equals((String)Config.getInstance().getMoudle("Engine").getStringItem("channel", "selnotix"))){
			privacyLayout.setVisibility(View.VISIBLE);
		}
		/********隐私声明   ---end*******/
	}
	

	/**
	 * 初始化监听器
	 */
	private void initListener()
	{
		notificationLayout.setOnClickListener(new View.OnClickListener()
		{// 新消息通知被点击
			public void onClick(View v)
			{
				Intent in = new Intent(mContext, NewMsgNotifyActivity.class);
				startActivity(in);
			}
		});
		
		// Long-pressing the notification row opens the debug screen. Returning true consumes the
		// press, so the normal tap action does not also fire.
		notificationLayout.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Intent intent = new Intent(mContext, DebugActivity.class );
				startActivity(intent);
				
				return true;
			}
		});

		universeLayout.setOnClickListener(new View.OnClickListener()
		{// 通用设置被点击
			public void onClick(View v)
			{
				Intent in = new Intent(mContext, MySettingCommon.class);
				startActivity(in);
			}
		});

		// Long-pressing the general-settings row opens the screen that displays configuration
		// information, again consuming the event.
		universeLayout.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// 长按显示配置信息
				Intent in = new Intent(mContext, ShowConfigInfo.class);
				startActivity(in);
				return true;
			}
		});

		securityLayout.setOnClickListener(new View.OnClickListener() 
		{// 密码锁被点击

			@Override
			public void onClick(View arg0) 
			{
				Intent intent = new Intent(mContext, GestureEntryView.class);
				startActivity(intent);
			}
		});

		// 添加账号切换点击事件
		/**
		 * 账号切换
		 */
		switchLayout.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {

				Intent intent = new Intent(mContext, SwitchAccountActivity.class );
				startActivity(intent);
			}
		});

		aboutLayout.setOnClickListener(new View.OnClickListener()
		{// 关于被点击
			public void onClick(View v)
			{
				Intent in = new Intent(mContext, ClientUpdateActivity.class);
				startActivity(in);

			}
		});

		aboutLayout.setOnLongClickListener(new View.OnLongClickListener()
		{// 关于被长按

			@Override
			public boolean onLongClick(View v) {
				// 发送错误信息邮件
				PersonInfo user = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
				// The "no connection" toast is shown only when the network check fails and the
				// ActivityHelper flag is also false. In every other case the code goes on to
				// attempt the log send.
				if (!NetworkUtil.CheckNetWork(MySettingNormal.this)
						&& !ActivityHelper.getInstance().getShowNetWorkError()) {
					CustemToast.showToast(
							MySettingNormal.this,
							getResources().getString(R.string.m01_net_state_no_connection));
				} else {
					if (user != null && !user.equals("")) {
						// The log is labeled with the current user's display name. The user is
						// looked up by the current user ID, and nothing is sent when that lookup
						// returns null.
						String nameReal = user.getNameN18i();
						new LogSendTask().sendBugToEmail(mContext, nameReal
								+ "文件log");
						Toast.makeText(
								mContext,
								mContext.getResources().getString(
										R.string.try_send_log),
										Toast.LENGTH_SHORT).show();
						// A waiting dialog is opened after the send starts. This code does not
						// close it, so closing it depends on the log task.
						WaittingDialog.initWaittingDialog(
								mContext,
								mContext.getResources().getString(
										R.string.sending_log));
					}
				}
				return true;
			}
		});

		exitLayout.setOnClickListener(new View.OnClickListener()
		{// 注销被点击
			public void onClick(View v)
			{
				
	            ActionSheet actionSheet = null;
				String logoutBtn =  mContext.getResources().getString(R.string.m05_str_mysettingnormal_logout);
				String cancelBtn =  mContext.getResources().getString(R.string.m05_str_mysettingnormal_quit_button_cancel);

				// The cast to Activity works because mContext is this activity.
				actionSheet = new ActionSheet((Activity) mContext );
				actionSheet.setTitle(mContext.getResources().getString(R.string.m05_str_mysettingnormal_quit_hint));
				actionSheet.setTextColor(0xffff4d4d);
			
			    String[] data = new String[2];
			    data[0] = logoutBtn;  //退出
			    data[1] = cancelBtn;	    //取消
			    // The menu has two entries: logout at index 0 and cancel at index 1. The second
			    // argument passes the last index, which is 1.
			    actionSheet.addMenu(data, data.length-1);
				
				actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
					@Override
					public void onItemClick(int index) {
						// Only index 0 starts the logout. Picking cancel, or any other index, does
						// nothing, and the sheet is not reopened.
						if( index == 0 ){
							// The waiting dialog opened here is closed in the handler once the
							// logout callback reports back, on either success or failure.
							WaittingDialog.initWaittingDialog(MySettingNormal.this, MySettingNormal.this.getResources().getString(R.string.m05_str_mysettingnormal_communicating));
							UserManager.getInstance().logout(new DEngineCallBack(){

								@Override
								public void callBack(int retCode, Object data) {

									// The callback does not touch views itself. It packs the
									// return code into arg1 and sends it through the handler, so
									// the dialog, toast and finish run on the handler's thread.
									Message msg = handler.obtainMessage();
									msg.arg1 = retCode;
									handler.sendMessage(msg);
								}
							});		
						}
					}
				});
				actionSheet.show();
			}
		});

		vpnLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, VPNSettingActivity.class);
				context.startActivity(intent);
			}
		});

		deviceLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MySettingDeviceInfo.class);
				context.startActivity(intent);
			}
		});
		
		functionLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The version-specific URL is built first, then passed through FaceModule.fitWWW,
				// and handed to the new-features screen under the "versionUrl" extra.
				String versionUrl = getIntroduceUrl();
				versionUrl = FaceModule.fitWWW(versionUrl);
				Intent intent = new Intent(context, MySettingNewFeatures.class);
				intent.putExtra("versionUrl", versionUrl);
				context.startActivity(intent);
			}
		});
		
		/********隐私声明   ---start*******/
		privacyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String titleStr="";
				String cloud = "selnotix";
				ConfigModule config = Config.getInstance().getMoudle("Engine");
				String channel = config.getStringItem("channel", cloud);
				String privacyUrl = "";
				// For the "selnotix" channel, the privacy URL comes from the server global config.
				// For any other channel, it comes from the local Engine "privacyUrl" item, which
				// defaults to empty when unset.
				if( cloud.equals(channel) ){
					//取出服务端config字段数据
					privacyUrl = ConfigManager.getInstance().getGlobalConfig("kk_privacy_agreement_url");
				}else{
					privacyUrl = config.getStringItem("privacyUrl", "");
				}
				titleStr = MySettingNormal.this.getResources().getString(R.string.declaration_title);
				Intent intent = new Intent(context, CommonWebViewActivity.class);
				intent.putExtra("url", privacyUrl);
				intent.putExtra("title", titleStr);
				context.startActivity(intent);
			}
		});
		/********隐私声明   ---end*******/
		
	}
	
	/**
	 * Builds the release-notes address by putting the dotted version into the template's "#"
	 * placeholder.
	 */
	private String getIntroduceUrl(){
		Log.i(TAG,"getIntroduceUrl()");
		String ins = ClientUpdateModule.getInstance().getCurrentVersion().code;
		String url = "http://release-notes.example:8000/ver/mobile/#/index.html";
		//v5.10.50->5.10.50
		String[] items = ins.split("\\.");
		// With fewer than three pieces, for example "v6.2", the template is returned unchanged
		// with its "#" still in place, and only a log line marks the problem.
		if (items.length < 3) {
			Log.i(TAG, "getIntroduceUrl(): currentVersion wrong!!!");
		} else {
			// String.replace swaps every "#" in the template, not just the first one.
			url = url.replace("#", items[0].substring(1) + "." + items[1] + "." + items[2]);
			
		}
		Log.i(TAG, "getIntroduceUrl(): " + url);
		return url;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * Created as a field initializer, so it is bound to the thread that constructs the activity.
	 * That is the main thread, which lets logout results reach the UI from whatever thread runs
	 * the engine callback.
	 */
	Handler handler = new Handler() {  
        
        @Override  
        public void handleMessage(Message msg) {  
        	
			// The waiting dialog is closed first, on both the success and the failure path.
			WaittingDialog.endWaittingDialog();
        	// A return code of 0 counts as a successful logout. The unread badge on the app icon
        	// is reset to 0, this screen finishes, and the activity stack is unwound to its root.
        	if( msg.arg1 == 0 ){
			    //清除应用图标上的未读消息数
                DeskIconNumModule.setDeskIconNum(MySettingNormal.this.context, 0);
        		finish(); 
				ActivityManager.getInstance().backToRoot();
        	}else{
        		// Any nonzero code leaves the user on this screen and shows a long toast with the
        		// raw code appended to the error text.
        		Toast.makeText(mContext,getResources().getString(R.string.m05_str_mysettingnormal_logout_err)+"retCode : " +msg.arg1, Toast.LENGTH_LONG).show();
        	}
        }  
    };
    
    /**
     * Registers text and layout resizing rules by view ID on top of the base class's rules. Every
     * label shares one text-size strategy, and every row layout shares one layout-size strategy.
     */
    @Override
	protected void addRefreshStrategy() {
		super.addRefreshStrategy();
		TextSizeStrategy twenty = new TextSizeStrategy(17);
		viewRefresher.addStrategy(R.id.notification_name, twenty);
		viewRefresher.addStrategy(R.id.universe_name, twenty);
		viewRefresher.addStrategy(R.id.security_name, twenty);
		viewRefresher.addStrategy(R.id.help_name, twenty);
		viewRefresher.addStrategy(R.id.about_name, twenty);
		viewRefresher.addStrategy(R.id.about_infotips, twenty);
		viewRefresher.addStrategy(R.id.exit_name, twenty);
		viewRefresher.addStrategy(R.id.fuction_name, twenty);
		viewRefresher.addStrategy(R.id.vpn_name, twenty);
		viewRefresher.addStrategy(R.id.device_name, twenty);
		viewRefresher.addStrategy(R.id.switch_name, twenty);
		// The same strategy instance is registered for every row layout, so any change to these
		// arguments applies to all rows together.
		LayoutSizeStrategy layoutSize = new LayoutSizeStrategy(0, 60, 62, 64);
		viewRefresher.addStrategy(R.id.layout_security, layoutSize);
		viewRefresher.addStrategy(R.id.layout_notification, layoutSize);
		viewRefresher.addStrategy(R.id.layout_universe, layoutSize);
		viewRefresher.addStrategy(R.id.layout_help, layoutSize);
		viewRefresher.addStrategy(R.id.layout_about, layoutSize);
		viewRefresher.addStrategy(R.id.layout_exit, layoutSize);
		viewRefresher.addStrategy(R.id.layout_vpn, layoutSize);
		viewRefresher.addStrategy(R.id.layout_device, layoutSize);
		viewRefresher.addStrategy(R.id.layout_switch, layoutSize);
	}
}
