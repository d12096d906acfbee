/*
 * Settings screen for the email plugin. It looks up the plugin named by the "plugin_code" extra,
 * then wires controls for turning the plugin on or off, clearing mail data, writing mail, opening
 * the mail list, toggling new-mail hints, and opening the retention and signature screens. Slow
 * calls run on worker threads and post a message to innerHander, which closes the waiting dialog
 * and updates views on the main thread. An InnerReceiver, registered in childOnCreate and
 * unregistered in onDestroy, turns two broadcasts into refresh messages for the same handler.
 * showPluginInfo derives the status text, button colour and visibility from the account and plugin
 * state.
 */
package com.lorretec.eweixin.portalUI.email;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePlugin;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

public class ConfigActivity extends TitleManageActivity {
	/**
	 * Message codes for innerHander; each worker thread or receiver branch posts one of these as
	 * msg.what.
	 */
	private static final int CMD_TURN_PLUGIN = 0;
	private static final int CMD_REFRESH_PLUGIN = 1;
	private static final int CMD_TURN_NEW_MAIL_HINT = 2;
	private static final int CMD_REFRESH_SETTING = 3;
	
	private TextView tv_plugin_status;
	private Button btn_plugin_tureon;
	private LinearLayout ll_plugin_action;
	
	private ImageView iv_new_hint;
    private LinearLayout email_duration_line;
	private TextView email_duration_text;

	/**
	 * Replaced with a fresh lookup from FeaturePluginManager after a successful turn or a sync
	 * broadcast, so isTurnOn reflects the manager's latest state.
	 */
	private FeaturePlugin plugin;
	
	/**
	 * When true, the mail-list entry just finishes this screen instead of calling backToSecond and
	 * starting the plugin's main view.
	 */
	private boolean isComeFromRecordList;
	
	private LinearLayout  email_signatrue_line;
	
	private InnerReceiver innerReceiver;
	
	@Override
    protected void childOnCreate() {
        super.childOnCreate();
        // Defaults to false when the launching intent carries no such extra.
        isComeFromRecordList = getIntent().getBooleanExtra("is_come_from_record_list", false);
        setContentView(R.layout.activity_email_config);
        // The plugin must be resolved here, before showPluginInfo runs further down, because that
        // method and the button handlers read plugin.isTurnOn and plugin.pluginCode.
        String pluginCode = this.getIntent().getStringExtra("plugin_code");
		plugin = FeaturePluginManager.getInstance().getFeaturePlugin(pluginCode);
        
        TextView back = (TextView) findViewById(R.id.back);
        setBackText("邮件助手");
        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ConfigActivity.this.finish();
            }
        });
        
		setTitleName("");
		
		TextView tv_desc = (TextView) findViewById(R.id.tv_plugin_desc);
		tv_desc.setText(getResources().getString(R.string.str_email_comment));
		
		tv_plugin_status = (TextView) findViewById(R.id.tv_plugin_status);
		ll_plugin_action = (LinearLayout) findViewById(R.id.ll_plugin_action);
		btn_plugin_tureon = (Button) findViewById(R.id.btn_plugin_turnon);
		btn_plugin_tureon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Turning off asks for confirmation first, with a message warning about stopping
				// the service and clearing logs; turning on starts the worker at once.
				if(plugin.isTurnOn){
					AlertDialogs alert = new AlertDialogs(ConfigActivity.this);
					alert.setMessage(getResources().getString(R.string.str_email_stop_service_and_clear_log));
					alert.setTitle(getResources().getString(R.string.str_email_assistant));
					alert.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
						
						@Override
						public void onSureListener(String info) {
							// The waiting dialog opens on the UI thread; innerHander closes it
							// when the worker's CMD_TURN_PLUGIN message arrives, on success or
							// failure.
							WaittingDialog.initWaittingDialog(ConfigActivity.this, getResources().getString(R.string.str_email_stopping_service));
							new Thread(){
								public void run() {
									int result = FeaturePluginManager.getInstance().turnFeaturePlugin(plugin.pluginCode, false);
									Message msg = new Message();
									msg.what = CMD_TURN_PLUGIN;
									// arg1 carries the manager's result code (0 means success in
									// the handler), and obj carries the requested state so a
									// failure alert can say which action failed.
									msg.arg1 = result;
									msg.obj = new Boolean(false);
									innerHander.sendMessage(msg);
								}
							}.start();
						}
						
						@Override
						public void onCancleListener() {
							
						}
					});
					alert.show(getWindow().getDecorView(),false,false);
				}else{
					WaittingDialog.initWaittingDialog(ConfigActivity.this, getResources().getString(R.string.str_email_starting_service));
					new Thread(){
						public void run() {
							int result = FeaturePluginManager.getInstance().turnFeaturePlugin(plugin.pluginCode, true);
							Message msg = new Message();
							msg.what = CMD_TURN_PLUGIN;
							msg.arg1 = result;
							msg.obj = new Boolean(true);
							innerHander.sendMessage(msg);
						}
					}.start();
				}
			}
		});
		
		TextView tv_clear = (TextView) findViewById(R.id.tv_clear_all);
		tv_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialogs alert = new AlertDialogs(ConfigActivity.this);
				alert.setMessage(getResources().getString(R.string.str_email_confirm_clear_log));
				alert.setTitle(getResources().getString(R.string.str_email_assistant));
				alert.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
					
					@Override
					public void onSureListener(String info) {
						// A CLEAR action is recorded in the mail stats before the data is cleared.
						StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.MAIL,ActionStats.SceneAction.CLEAR,"",""));
						EmailModule.getInstance().clearAllData();
						// Runs on the UI thread right after clearing; it sends a feature-plugin
						// chat message for the "emailAssit" session with the plugin's display
						// name, the manager's session text, 0 and the current time.
						ChatModule.getInstance().sendFeaturePluginMsg("emailAssit", 
								plugin.displayName, 
								FeaturePluginManager.getInstance().getPluginSessionMsg("emailAssit"), 
								0,
								System.currentTimeMillis());
						
						CustemToast.showToast(ConfigActivity.this, getResources().getString(R.string.str_email_already_clear_log));
					}
					
					@Override
					public void onCancleListener() {
						
					}
				});
				alert.show(getWindow().getDecorView(),false,false);
			}
		});
		
		TextView tv_write = (TextView) findViewById(R.id.tv_write_mail);
		tv_write.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ConfigActivity.this,EmailWriteActivity.class);
				startActivity(intent);
			}
		});
		
		TextView tv_list = (TextView) findViewById(R.id.tv_mail_list);
		tv_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Coming from the record list means finishing is enough to go back to it;
				// otherwise the activity stack is unwound by backToSecond and the plugin's main
				// view is started fresh.
				if(isComeFromRecordList){
					Log.d("===", "isComeFromRecordList,so just finish..........");
					finish();
				}else {
					ActivityManager.getInstance().backToSecond();
					FeaturePluginManager.getInstance().startFeaturePluginMainView(ConfigActivity.this, plugin);
				}
			}
		});
		
		/* 邮件是否提醒按钮 */
		iv_new_hint = (ImageView) findViewById(R.id.iv_new_hint);
		// The initial switch image comes from the stored hint setting.
		if(EmailModule.getInstance().isNewMailNeedHint()){
			iv_new_hint.setImageResource(R.drawable.btn_on);
		}else{
			iv_new_hint.setImageResource(R.drawable.btn_off);
		}
		iv_new_hint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Captured before the worker starts; the worker writes the inverse. Example:
				// needHint true shows the shutdown text and calls setNewMailNeedHint(false), and
				// on success the handler sets btn_off.
				final boolean needHint = EmailModule.getInstance().isNewMailNeedHint();
				if(needHint){
					iv_new_hint.setImageResource(R.drawable.btn_on);
				}else{
					iv_new_hint.setImageResource(R.drawable.btn_off);
				}
				
				WaittingDialog.initWaittingDialog(ConfigActivity.this, needHint?
						getResources().getString(R.string.str_email_shutdown_service):
							getResources().getString(R.string.str_email_boot_service));
				new Thread(){
					public void run() {
						int resut = EmailModule.getInstance().setNewMailNeedHint(!needHint);
						Message msg = new Message();
						msg.what = CMD_TURN_NEW_MAIL_HINT;
						msg.arg1 = resut;
						// The requested value travels in obj so the handler can pick the on or off
						// image, or the open or close failure wording.
						msg.obj = new Boolean(!needHint);
						innerHander.sendMessage(msg);
					};
				}.start();
			}
		});
		
		// Must follow the lookups of tv_plugin_status, ll_plugin_action and btn_plugin_tureon
		// above, since it writes to all three.
		showPluginInfo();
		

        /* 邮件保留时间 */
        email_duration_line = (LinearLayout) findViewById(R.id.email_duration_line);
		email_duration_text = (TextView) findViewById(R.id.email_duration_text);
		email_duration_line.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ConfigActivity.this,ConfigActivity2.class);
				startActivity(intent);
			}
		});
		// Example: a stored period of 7 is shown as 7 followed by the day-unit string resource.
		String peroid = EmailModule.getInstance().getMaintainPeroid()+getResources().getString(R.string.str_email_day_num);
		email_duration_text.setText(peroid);
        
        /* 邮件签名设置 */
        email_signatrue_line = (LinearLayout) findViewById(R.id.email_signatrue_line);
        email_signatrue_line.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		Intent intent = new Intent(ConfigActivity.this,EmailSignatureConfigActivity.class);
        		startActivity(intent);
        	}
        });
		
		
		innerReceiver = new InnerReceiver();
		IntentFilter filter= new IntentFilter();
		// Plugin-sync completion leads to CMD_REFRESH_PLUGIN; an email setting change leads to
		// CMD_REFRESH_SETTING.
		filter.addAction("com.se.kkplus.syncFeaturePluginEnd");
		filter.addAction("com.se.kkplus.email_setting_change");
		// Passing a permission means Android delivers only broadcasts whose sender holds
		// "kk.permission.bc_secure".
		registerReceiver(innerReceiver, filter,"kk.permission.bc_secure",null);
    }
	
	
	@Override
	protected void onDestroy() {
		// Nulling the field after unregistering keeps a second pass through here from
		// unregistering the same receiver again.
		if(innerReceiver != null){
			unregisterReceiver(innerReceiver);
			innerReceiver = null;
		}
		super.onDestroy();
	}

	/**
	 * Three states: no bound account gives a disabled grey button and hides the status and action
	 * row; bound and on gives a red stop button with the action row shown; bound and off gives a
	 * green start button with the row hidden.
	 */
	private void showPluginInfo(){
		if(EmailModule.getInstance().isEnabled()){
			if(plugin.isTurnOn){
				ll_plugin_action.setVisibility(View.VISIBLE);
				tv_plugin_status.setText(getResources().getString(R.string.str_email_already_started));
				btn_plugin_tureon.setBackgroundResource(R.drawable.btn_red);
				btn_plugin_tureon.setText(getResources().getString(R.string.str_email_stop_service));
			}else {
				ll_plugin_action.setVisibility(View.GONE);
				tv_plugin_status.setText(getResources().getString(R.string.str_email_not_started));
				btn_plugin_tureon.setBackgroundResource(R.drawable.btn_green);
				btn_plugin_tureon.setText(getResources().getString(R.string.str_email_start_service));
			}
		}else {//没绑定帐号
			tv_plugin_status.setVisibility(View.INVISIBLE);
			ll_plugin_action.setVisibility(View.GONE);
			btn_plugin_tureon.setBackgroundResource(R.drawable.btn_gray_normal);
			btn_plugin_tureon.setText(getResources().getString(R.string.str_email_no_bind_email_account));
			btn_plugin_tureon.setEnabled(false);
		}
	}
	
	/**
	 * Created with the no-argument constructor while the activity is built on the main thread, so
	 * handleMessage runs on the main thread and may touch views.
	 */
	private Handler innerHander = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case CMD_TURN_PLUGIN:{
				int what = msg.arg1;
				boolean target = (Boolean) msg.obj;
				WaittingDialog.endWaittingDialog();
				// On success the plugin is looked up again because the manager's copy now has the
				// new isTurnOn; on failure the alert's wording depends on whether enabling or
				// disabling was requested.
				if(what == 0){
					plugin = FeaturePluginManager.getInstance().getFeaturePlugin(plugin.pluginCode);
					showPluginInfo();
				}else {
					AlertDialogs alert = new AlertDialogs(ConfigActivity.this);
					alert.setTitle("操作失败");
					alert.setMessage((target?"启用":"停用") + "失败！");
					alert.show(getWindow().getDecorView(),true,false);
					
				}
			}
            break;
			// Sent by InnerReceiver after a plugin sync; no waiting dialog is involved, so only
			// the plugin state and views are refreshed.
			case CMD_REFRESH_PLUGIN:{
				 plugin = FeaturePluginManager.getInstance().getFeaturePlugin(plugin.pluginCode);
				 showPluginInfo();
			}
            break;
			case CMD_TURN_NEW_MAIL_HINT:{
				int what = msg.arg1;
				boolean target = (Boolean) msg.obj;
				WaittingDialog.endWaittingDialog();
				// On success the switch image follows the requested value rather than rereading
				// the setting.
				if(what == 0){
					iv_new_hint.setImageResource(target?R.drawable.btn_on:R.drawable.btn_off);
					showPluginInfo();
				}else {
					AlertDialogs alert = new AlertDialogs(ConfigActivity.this);
					alert.setTitle("操作失败");
					alert.setMessage((target?"开启":"关闭") + "失败！");
					alert.show(getWindow().getDecorView(),true,false);
				}
			}
			break;
			// Rereads the retention period from EmailModule when the email_setting_change
			// broadcast arrives, so returning from the retention screen shows the new value.
			case CMD_REFRESH_SETTING:{
				String peroid = EmailModule.getInstance().getMaintainPeroid()+"天";
				email_duration_text.setText(peroid);
			}
			break;
			}
		}
	};
	
	//收到receiver通知后在主线程更新UI
	private class InnerReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent it) {
			// onReceive runs on the main thread, but the work is still routed through innerHander
			// so every view update passes through one switch.
			if(it.getAction().equals("com.se.kkplus.syncFeaturePluginEnd")){
				Message msg = new Message();
				msg.what = CMD_REFRESH_PLUGIN;
				innerHander.sendMessage(msg);
			}else if(it.getAction().equals("com.se.kkplus.email_setting_change")){
				innerHander.sendEmptyMessage(CMD_REFRESH_SETTING);
			}
		}
	}

}
