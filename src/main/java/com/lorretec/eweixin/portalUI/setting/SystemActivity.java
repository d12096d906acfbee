/*
 * A settings screen for system options: a list of two switch rows, for hardware acceleration and
 * WebView debugging, plus a separate switch button for keeping a notification in the system bar.
 * Each switch reads its current value from UserSettingModule and writes changes back to it. The
 * notification switch flips notificationFlag at once, saves it on a worker thread and posts the
 * result code to handler, which closes the waiting dialog, shows an error toast when the code is
 * not zero and reloads the flag from the module. The acceleration row asks for confirmation in a
 * bottom popup before saving, and the debug row refuses changes below API level 19.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.BottomPopuView;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;

public class SystemActivity extends TitleManageActivity {
	protected static final String TAG = "SystemActivity";
	/**
	 * Set to the activity in childOnCreate; the adapter, dialogs and toasts all use it.
	 */
	Context context = null;

	ListView listView = null;
	SystemAdapter adapter = null;
	
	boolean notificationFlag ;// false 代表关闭，true 代表开启
	View layout_bar_notify;
	Button setting_button_four;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.kk_setting_accelerate);
		// context must be set before initView, because the adapter constructor uses it to convert
		// dp to pixels.
		context = SystemActivity.this;
		//初始化常驻通知栏开关标志位
		notificationFlag = UserSettingModule.getInstance().getStayAtSystemNotificationBar();
		
		initView();
	}

	private void initView(){
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(getResources().getString(R.string.m05_str_system_ability));
		TextView backView = (TextView) findViewById(R.id.back);
		backView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.setting_list);
		adapter = new SystemAdapter(getSystemData());
		listView.setAdapter(adapter);
		
		
		layout_bar_notify = findViewById(R.id.layout_bar_notify);
		setting_button_four = (Button) findViewById(R.id.bar_notify_switch);
		// Flips the flag and the button image at once, without waiting for the save to finish; the
		// thread reports its return code to handler.
		setting_button_four.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				notificationFlag = !notificationFlag;
				
				//loading 中
				WaittingDialog.initWaittingDialog(context,getResources().getString(R.string.m05_str_newmsgnotify_waiting));
				new Thread(){
					public void run(){
						// Saving runs on a worker thread, and the result travels in arg1 to
						// handler, which runs on the main thread.
						int retCode = UserSettingModule.getInstance().setStayAtSystemNotificationBar(notificationFlag);
						Message msg = handler.obtainMessage();
						msg.arg1 = retCode;
						handler.sendMessage(msg);
					}
				}.start();
				
				Log.info(TAG, "修改常住通知栏开关");
				Log.error(TAG, "onCheckedChanged isChecked : "+notificationFlag);
				setSelected(v, notificationFlag);
			}
		});
		//初始化
		setSelected(setting_button_four, notificationFlag);
		
		// Registers a text size strategy for the notification label with the inherited
		// viewRefresher.
		viewRefresher.addStrategy(R.id.bar_notify_name, new TextSizeStrategy(17));
	}
	
	/**
	 * Picks the on or off image; the button holds no checked state of its own, so the state lives
	 * in notificationFlag and the module.
	 */
	private void setSelected(View v , boolean isChecked){
		if(isChecked){
			v.setBackgroundResource(R.drawable.eweixin_switch_on);
		}else{
			v.setBackgroundResource(R.drawable.eweixin_switch_off);
		}
	}
	
	/**
	 * Builds the two rows in a fixed order; getView depends on position 0 being acceleration and
	 * position 1 being WebView debugging.
	 */
	private ArrayList<SystemData> getSystemData(){
		ArrayList<SystemData> list = new ArrayList<SystemActivity.SystemData>();
		//硬件加速
		SystemData data = new SystemData();
		data.titleName = getResources().getString(R.string.m05_str_system_need_accelerate);
		data.showSwitchBtn = true;
		data.showArray = false;

		list.add(data);
		
		SystemData data1 = new SystemData();
		data1.titleName = getResources().getString(R.string.m05_str_system_webview_debug);
		data1.showSwitchBtn = true;
		data1.showArray = false;

		list.add(data1);
		
		return list;
	}
	
	/**
	 * Describes one list row; the defaults show the array image and hide the switch, and both rows
	 * built in getSystemData override them.
	 */
	class SystemData{
		public String titleName;
		public boolean showArray = true;
		public boolean showSwitchBtn = false;
		/**
		 * Left at this default, the extra text view stays hidden in getView.
		 */
		public String addtionString = "";
		public boolean newIcon = false;
	}
	
	/**
	 * Binds SystemData rows through a view holder; rows are recycled, so every visible property
	 * and listener is reset on each bind.
	 */
	class SystemAdapter extends BaseAdapter{
		
		ArrayList<SystemData> mList = null;
		/**
		 * The acceleration row's box, saved in getView so the popup callbacks can set it back.
		 */
		CheckBox checkBox;
		public SystemAdapter(ArrayList<SystemData> list) {
			mList = list;
			// Every row gets the full width and a height of 45 dp.
			params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AndroidUtil.dip2px(context, 45));
		}
		
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int pos) {
			return mList.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}
		/**
		 * The last saved acceleration value; the change listener compares against it to tell a
		 * user change from a programmatic revert.
		 */
		boolean currentCheckFlag = false;    //当前勾选状态
		AbsListView.LayoutParams params ;
		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			ViewHolder holder = null;
			SystemData temp = mList.get(position);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(context, R.layout.kk_setting_listitem, null);
				convertView.setLayoutParams(params);
				holder.mTitleView = (TextView) (convertView.findViewById(R.id.title));
				holder.mAddtionalStrView = (TextView) (convertView.findViewById(R.id.addtional_string));
				holder.mArrayView = (ImageView) (convertView.findViewById(R.id.array));
				holder.mNewIcon = (ImageView) (convertView.findViewById(R.id.new_icon));
				holder.mSwitchButton = (CheckBox) (convertView.findViewById(R.id.switch_btn));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mTitleView.setText(temp.titleName);
			holder.mAddtionalStrView.setText(temp.addtionString);
			holder.mAddtionalStrView.setVisibility(temp.addtionString.equals("") ? View.GONE : View.VISIBLE);
			holder.mNewIcon.setVisibility(temp.newIcon ? View.VISIBLE : View.GONE);
			holder.mArrayView.setVisibility(temp.showArray ? View.VISIBLE : View.GONE);
			holder.mSwitchButton.setVisibility(temp.showSwitchBtn ? View.VISIBLE : View.GONE);
			
			// Removing the listener first stops the setChecked calls below from firing a listener
			// that a recycled view still carries from another row.
			holder.mSwitchButton.setOnCheckedChangeListener(null);//清除
			if(position == 0){
				currentCheckFlag =  UserSettingModule.getInstance().getNeedUserAccelerate();
				holder.mSwitchButton.setChecked(currentCheckFlag);
				checkBox = holder.mSwitchButton;
				holder.mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
					@Override
					public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
						// This keeps reverts from looping: if the user turns the switch on while
						// the saved value is false, cancel calls setChecked(false), the listener
						// runs again with isChecked false, equal to currentCheckFlag, and returns
						// without opening a second popup.
						if(currentCheckFlag == isChecked){  //没有改变状态，不需要处理
							return;
						}
						String title;
						if(isChecked){
							title = getResources().getString(R.string.m05_str_system_opentips);
						}else{
							title = getResources().getString(R.string.m05_str_system_closetips);
						}
						BottomPopuView popupWindow = new BottomPopuView(context);
						popupWindow.setTitle(title);
						popupWindow.setButtonString("确定");
						popupWindow.setOnSureListenner(new BottomPopuView.OnButtonListenter(){
							@Override
							public void oncancelClick() {
								// Both the cancel button and dismissing the popup restore the
								// saved value; only the sure button saves and moves
								// currentCheckFlag.
								checkBox.setChecked(currentCheckFlag);
							}
							@Override
							public void onSureClick() {
								Log.info(TAG, "硬件加速开关");
								UserSettingModule.getInstance().setNeedUserAccelerate(isChecked);
								currentCheckFlag = isChecked;
							}
						});
						popupWindow.setOnCancelListener(new BottomPopuView.OnCancelListener() {
							@Override
							public void onCancel() {
								checkBox.setChecked(currentCheckFlag);
							}
						});
						popupWindow.show(SystemActivity.this.getWindow().getDecorView());						
					}
				});
			} else if (position == 1) {
				// The state is read from the module on every bind, so a recycled box never keeps
				// another row's check.
				boolean isChecked = UserSettingModule.getInstance().getWebViewDebugFlag();
				final CheckBox checkBox = holder.mSwitchButton;
				holder.mSwitchButton.setChecked(isChecked);
				holder.mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// API level 19 is Android 4.4; below it the change is refused with a
						// toast.
						if (Build.VERSION.SDK_INT >= 19) {
							UserSettingModule.getInstance().setWebViewDebugFlag(isChecked);
							checkBox.setChecked(isChecked);
						} else {
							Toast.makeText(context, "Android4.4以下不支持调试", Toast.LENGTH_LONG).show();
							// The listener is detached while the box is flipped back, so the
							// revert does not call it again.
							checkBox.setOnCheckedChangeListener(null);
							checkBox.setChecked(!isChecked);
							checkBox.setOnCheckedChangeListener(this);
						}
					}
				});
			}
			
			
			
			
			// The size strategies are applied on every bind, since a recycled view may come from
			// either row.
			new TextSizeStrategy(17).refreshSelf(holder.mTitleView);
			new LayoutSizeStrategy(0,45,47,49).refreshSelf(convertView);
			return convertView;
		}

		class ViewHolder {
			TextView mTitleView;
			TextView mAddtionalStrView;
			ImageView mArrayView;
			ImageView mNewIcon;
			CheckBox mSwitchButton;
		}
	}
	
	/**
	 * Created on the main thread while the activity is constructed, so handleMessage runs there
	 * and may close dialogs and show toasts.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			WaittingDialog.endWaittingDialog();
			int retCode = msg.arg1;
			if(retCode != 0)
			{
				CustemToast.showToast(context, getResources().getString(R.string.m05_str_newmsgnotify_set_err) + " retCode : " +retCode);
			}
			
			//防止请求接口设置失败 将开关标志位 恢复正确
			notificationFlag = UserSettingModule.getInstance().getStayAtSystemNotificationBar();
			
		};
	};
}
