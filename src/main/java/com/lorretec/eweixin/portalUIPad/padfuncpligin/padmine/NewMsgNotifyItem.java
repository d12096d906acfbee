/*
 * Builds a settings panel with four switch buttons that turn message alerts, sound, vibration and
 * the notification-bar entry on or off, mirroring values held by UserSettingModule. getItemView
 * inflates the layout, initView binds the views and loads the four flags, and init paints the
 * switches and shows the sound and vibration rows only while the main alert switch is on. Each tap
 * flips the matching flag, paints the button at once and saves the value on a new background
 * thread, which posts its result code to handler. handler closes the waiting dialog, shows an
 * error toast on a non-zero code, redraws from the stored settings and reloads the four flags from
 * them.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.JustifyTextView;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

/**
 * 新消息提醒设置页
 */
public class NewMsgNotifyItem extends BaseItem {
	
	private final String TAG = "NewMsgNotifyActivity";
	TextView divideLine2,divideLine3,divideLine4;
	LinearLayout  linearLine;
	Button setting_button_one, setting_button_two, setting_button_three,
	setting_button_four;
	TextView tips;
	View layout_allow_notify,layout_sound_notify,layout_vibrate_notify,layout_bar_notify;
	/**
	 * Local copies of the four stored settings. Clicks flip them before saving, and handler
	 * reloads them from UserSettingModule after every save attempt.
	 */
	boolean mainFlag, soundFlag, vibFlag , notificationFlag;
	public NewMsgNotifyItem(Activity context) {
		super(context);
	}
	

	@Override
	public View getItemView() {
		// Order matters: initView must run before init, since init reads the buttons, rows and
		// divider that initView looks up.
		View view = View.inflate(context, R.layout.pad_my_new_msg_notify, null);
		initView(view);
		init();
		return view;
	}
	
	protected void initView(View view) {
		LinearLayout mRootView = (LinearLayout) view.findViewById(R.id.newmsg_layout);
		mRootView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 拦截点击事件，不做处理
			}
		});
		View back = view.findViewById(R.id.back);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_newmsg));

		// The flags are read here so the buttons below can be painted; mainFlag later decides
		// which rows init shows.
		mainFlag = UserSettingModule.getInstance().getNewMsgHint();
		soundFlag = UserSettingModule.getInstance().getPlaySoundHint();
		vibFlag = UserSettingModule.getInstance().getVibrateHint();
		notificationFlag = UserSettingModule.getInstance().getStayAtSystemNotificationBar();
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		layout_allow_notify = (View) view.findViewById(R.id.layout_allow_notify);
		setting_button_one = (Button) view.findViewById(R.id.allow_notify_switch);
		TextView allow_notify_name = (TextView)view.findViewById(R.id.allow_notify_name);
		allow_notify_name.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_msg_remind));
		setSelected(setting_button_one, mainFlag);
		
		layout_sound_notify = (View) view.findViewById(R.id.layout_sound_notify);
		divideLine2 = (TextView)view.findViewById(R.id.sound_notify_space);
		setting_button_two = (Button) view.findViewById(R.id.sound_notify_switch);
		TextView sound_notify_name = (TextView)view.findViewById(R.id.sound_notify_name);
		sound_notify_name.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_sound));
		setSelected(setting_button_two, soundFlag);
		//分割线
		linearLine = (LinearLayout)view.findViewById(R.id.linearLine);
		
		layout_vibrate_notify = (View) view.findViewById(R.id.layout_vibrate_notify);
		setting_button_three = (Button) view.findViewById(R.id.vibrate_notify_switch);
		TextView vibrate_notify_name = (TextView)view.findViewById(R.id.vibrate_notify_name);
		vibrate_notify_name.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_vibration));
		setSelected(setting_button_three, vibFlag);
		
		layout_bar_notify = (View) view.findViewById(R.id.layout_bar_notify);
		divideLine3 = (TextView)view.findViewById(R.id.bar_notify_space);
		setting_button_four = (Button) view.findViewById(R.id.bar_notify_switch);
		TextView bar_notify_name = (TextView)view.findViewById(R.id.bar_notify_name);
		bar_notify_name.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_open_notification));
		setSelected(setting_button_four, vibFlag);
		
		// The view with this id is cast to JustifyTextView, so the layout must declare that type.
		tips = (JustifyTextView)view.findViewById(R.id.just_tv_tips);
		tips.setText(context.getResources().getString(R.string.m05_str_newmsgnotify_notification_tips));
		// Each button gets its own OnClickItem instance; the listener tells the buttons apart by
		// comparing the clicked view with the button fields.
		setting_button_one.setOnClickListener(new OnClickItem());
		setting_button_two.setOnClickListener(new OnClickItem());
		setting_button_three.setOnClickListener(new OnClickItem());
		setting_button_four.setOnClickListener(new OnClickItem());
	}
	
	/**
	 * Repaints all four switches from the fields and shows or hides the sound and vibration rows
	 * and the divider according to mainFlag. The bar switch row is not touched here, so it stays
	 * visible either way.
	 */
	protected void init() {
		setSelected(setting_button_one, mainFlag);
		setSelected(setting_button_two, soundFlag);
		setSelected(setting_button_three, vibFlag);
		setSelected(setting_button_four, notificationFlag);
		if (mainFlag) {
			layout_sound_notify.setVisibility(View.VISIBLE);
			layout_vibrate_notify.setVisibility(View.VISIBLE);
			linearLine.setVisibility(View.VISIBLE);
		} else {
			layout_sound_notify.setVisibility(View.GONE);
			layout_vibrate_notify.setVisibility(View.GONE);
			linearLine.setVisibility(View.GONE);
			divideLine2.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Unlike init, this reads the settings straight from UserSettingModule instead of the fields,
	 * then repaints the main, sound and vibration switches and toggles the dependent rows and
	 * dividers. Its locals shadow the fields, so it never changes them.
	 */
	private void checkMain() {
		boolean mainFlag = UserSettingModule.getInstance().getNewMsgHint();
		boolean soundFlag = UserSettingModule.getInstance().getPlaySoundHint();
		boolean vibFlag = UserSettingModule.getInstance().getVibrateHint();
		setSelected(setting_button_one, mainFlag);
		
		if (!mainFlag) {
			layout_sound_notify.setVisibility(View.GONE);
			setSelected(setting_button_two, soundFlag);
			layout_vibrate_notify.setVisibility(View.GONE);
			setSelected(setting_button_three, vibFlag);
			divideLine3.setVisibility(View.GONE);
			linearLine.setVisibility(View.GONE);

		} else {
			layout_sound_notify.setVisibility(View.VISIBLE);
			setSelected(setting_button_two, soundFlag);
			layout_vibrate_notify.setVisibility(View.VISIBLE);
			setSelected(setting_button_three, vibFlag);
			divideLine2.setVisibility(View.VISIBLE);
			divideLine3.setVisibility(View.VISIBLE);
			linearLine.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Shows a switch as on or off only by swapping its background drawable; no other state is kept
	 * on the view.
	 */
	protected void setSelected(View view, boolean bool) {
		if (bool) {
			view.setBackgroundResource(R.drawable.pad_eweixin_switch_on);
		} else {
			view.setBackgroundResource(R.drawable.pad_eweixin_switch_off);
		}
	}
	
	/**
	 * Each branch flips its flag on the UI thread, opens the waiting dialog, saves on a worker
	 * thread and paints the button right away without waiting for the save. The worker thread
	 * reads the flag field when it runs.
	 */
	class OnClickItem implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.equals(setting_button_one)) {
				WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_newmsgnotify_waiting));
				mainFlag = !mainFlag;
				new Thread() {
					public void run() {
						// A zero result means the save worked; only then is third-party push
						// registered or unregistered to match the new value.
						int result = UserSettingModule.getInstance().setNewMsgHint(mainFlag);
						if(result == 0){
							if(mainFlag){
								DeviceManager.getInstance().registerThirdPartyPush();
							}else{
								// If unregistering push fails, result is still 0 at this point, so
								// the expression turns it into -1. The stored value is then set
								// back to true, so the error toast appears and handler's reload
								// shows the switch as it was.
								if(!DeviceManager.getInstance().unregisterThirdPartyPush()){
									result = (result != 0)?result:-1;
									UserSettingModule.getInstance().setNewMsgHint(!mainFlag);
								}
							}
						}
						// The result goes to handler, because views may only be touched on the
						// thread that owns handler.
						Message msg = handler.obtainMessage();
						msg.arg1 = result;
						handler.sendMessage(msg);
					}
				}.start();
				setSelected(v, mainFlag);
				// Called right after the save thread starts, so it draws whatever the settings
				// module holds at this moment; handler calls it again once the save returns.
				checkMain();
			} else if (v.equals(setting_button_two)) {
				soundFlag = !soundFlag;
				WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_newmsgnotify_waiting));
				new Thread() {
					public void run() {
						int result = UserSettingModule.getInstance().setPlaySoundHint(soundFlag);
						Message msg = handler.obtainMessage();
						msg.arg1 = result;
						handler.sendMessage(msg);
					}
				}.start();
				setSelected(v, soundFlag);
			} else if (v.equals(setting_button_three)) {
				vibFlag = !vibFlag;
				WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_newmsgnotify_waiting));
				new Thread() {
					public void run() {
						int result = UserSettingModule.getInstance().setVibrateHint(vibFlag);
						Message msg = handler.obtainMessage();
						msg.arg1 = result;
						handler.sendMessage(msg);
					}
				}.start();
				setSelected(v, vibFlag);
			} else if (v.equals(setting_button_four)) {
				notificationFlag = !notificationFlag;
				WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_newmsgnotify_waiting));
				
				new Thread() {
					public void run() {
						int result = UserSettingModule.getInstance().setStayAtSystemNotificationBar(notificationFlag);
						Message msg = handler.obtainMessage();
						msg.arg1 = result;
						handler.sendMessage(msg);
						
					}
				}.start();
					Log.info(TAG,"修改常住通知栏开关");
					Log.error(TAG, "onCheckedChanged isChecked : " + notificationFlag);
				setSelected(v, notificationFlag);
			}
		}
	}
	
	/**
	 * Created with no Looper argument, so it runs on the looper of the thread that constructs this
	 * item. Each save thread sends exactly one message here.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			WaittingDialog.endWaittingDialog();
			int result = msg.arg1;
			if (result != 0) {
				CustemToast.showToast(context, context.getResources().getString(
						R.string.m05_str_newmsgnotify_set_err)
						+ " retCode : " + result);
			}
			
			// checkMain reads the settings directly, so running it before the fields are reloaded
			// does not change what it draws. The reload makes the next tap flip the stored value
			// rather than a stale local one.
			checkMain();
			mainFlag = UserSettingModule.getInstance().getNewMsgHint();
			soundFlag = UserSettingModule.getInstance().getPlaySoundHint();
			vibFlag = UserSettingModule.getInstance().getVibrateHint();
			notificationFlag = UserSettingModule.getInstance().getStayAtSystemNotificationBar();
		};
		
	};

	@Override
	protected void addRefreshStrategy() {
		// Registers resize rules with viewRefresher by view id. One strategy object is shared by
		// all the ids in its group: the switch names use text size 18 and the tips text uses 16.
		TextSizeStrategy t = new TextSizeStrategy(18);
		viewRefresher.addStrategy(R.id.allow_notify_name, t);
		viewRefresher.addStrategy(R.id.sound_notify_name, t);
		viewRefresher.addStrategy(R.id.vibrate_notify_name, t);
		viewRefresher.addStrategy(R.id.bar_notify_name, t);
		
		TextSizeStrategy t2 = new TextSizeStrategy(16);
		viewRefresher.addStrategy(R.id.just_tv_tips, t2);
		
		LayoutSizeStrategy l = new LayoutSizeStrategy(0, 20, 20, 30);
		viewRefresher.addStrategy(R.id.sound_notify_space, l);
		viewRefresher.addStrategy(R.id.bar_notify_space, l);
		
		LayoutSizeStrategy l2 = new LayoutSizeStrategy(0, 50, 52, 54);
		viewRefresher.addStrategy(R.id.layout_allow_notify, l2);
		viewRefresher.addStrategy(R.id.layout_sound_notify, l2);
		viewRefresher.addStrategy(R.id.layout_vibrate_notify, l2);
		viewRefresher.addStrategy(R.id.layout_bar_notify, l2);
	}
}
