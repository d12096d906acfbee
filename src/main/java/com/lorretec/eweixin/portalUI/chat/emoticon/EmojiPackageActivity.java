/*
 * Lists emoji packages from EmoticonModule and lets the user download one. On create it registers
 * a local receiver, builds the list UI, shows a waiting dialog and starts syncEmojiPackage(0). The
 * receiver forwards sync and add results to mHandler, which closes the dialog, shows toasts and
 * reloads the list through refreshList, which calls initData. Cover-icon downloads reload the list
 * directly. onResume reloads too, so changes made in the package manager screen show on return.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.ListUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.chat.emoticon.EmojiPackage;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.List;

public class EmojiPackageActivity extends TitleManageActivity{
	
	private static final String TAG = "EmojiPackage";

	/**
	 * Message codes that the receiver posts to mHandler; each message's obj carries a boxed
	 * Boolean result.
	 */
	private static final int SYNC_FINISH = 101;
	private static final int PACKAGE_ADD_RESULT = 102;

	private EmojiPackageListAdapter adapter;
	/**
	 * Set to null after unregistering, so onDestroy unregisters it at most once.
	 */
	private BroadcastReceiver innrReceiver;
	private LocalBroadcastManager mLocalBroadcastManager;

	private LinearLayout listEmptyView;
	private ListView listView;
	
	
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_emoji_package);
		// 注册广播
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		innrReceiver = new InnerReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("kk.send_emoji_package_action_finish");
		intentFilter.addAction("kk.send_emoji_package_sync_finish");
		intentFilter.addAction("kk.send_emoji_package_icon_download_over");
		mLocalBroadcastManager.registerReceiver(innrReceiver, intentFilter);
		
		initUI();
		
		// 启动同步表情包数据
		WaittingDialog.initWaittingDialog(context, "");
		EmoticonModule.getInstance().syncEmojiPackage(0);

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading in onResume also covers the first display, because it runs after
		// childOnCreate.
		initData();
	}

	
	private void initUI(){
		setTitleName(getResources().getString(R.string.m02_emoji_package_title));
		// The plus icon opens the package manager screen through onClickPlusIcon.
		setPlusIconBg(getResources().getDrawable(R.drawable.emoji_pkg_manager));
		
		listEmptyView = (LinearLayout)findViewById(R.id.emoji_list_empty);
		listView = (ListView)findViewById(R.id.emoji_package_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Tapping a row hands that package to the module, which opens its preview.
				EmojiPackage pkg = adapter.getItem(position);
				EmoticonModule.getInstance().startEmojiPackagePreview(context,pkg);
			}
		});
	}
	
	private void initData(){
		
		List<EmojiPackage> data = EmoticonModule.getInstance().getAllEmojiPackage();
		
		// The adapter and its button listener are created only on the first call; later calls just
		// replace the data.
		if(adapter == null){
			adapter = new EmojiPackageListAdapter(this);
			adapter.setOnItemButtonClickListene(new EmojiPackageListAdapter.OnItemButtonClickListene() {
				
				@Override
				public void onItemButtonClick(int pkgID, int btnType) {
					// 0 为下载按钮
					if(btnType == 0){
						// Downloading requires both a network connection and a connected command
						// channel; otherwise a toast is shown and nothing starts.
						boolean isNetConnect = NetworkUtil.CheckNetWork(context);
						CommunicatorManagerInterface.ConnState cmdConnState = CommunicatorManager.getInstance().getCmdConnectState();
						if(!isNetConnect || cmdConnState != CommunicatorManagerInterface.ConnState.CONNECT){
							CustemToast.showToast(context, getResources().getString(R.string.m02_str_net_connect_err));
						}else{
							WaittingDialog.initWaittingDialog(context, "");
							EmoticonModule.getInstance().addEmojiPackage(pkgID);
						}
					}
				}
			});
			listView.setAdapter(adapter);
		}
		
		// After the data is set, the empty-state view is shown only when the list is empty.
		adapter.setData(data);
		
		boolean isDataEmpty = ListUtil.isEmpty(data);
		listEmptyView.setVisibility(isDataEmpty?View.VISIBLE:View.GONE);
	}
	
	
	class InnerReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if("kk.send_emoji_package_action_finish".equals(action)){
				// The dialog is closed for every finished action, but only action type 0 (download
				// and add) reports a result.
				WaittingDialog.endWaittingDialog();
				int actionType = intent.getIntExtra("kk.send_emoji_package_action_type", -1);
				Log.debug(TAG, "ACTION_SEND_EMOJI_PACKAGE_ACTION_FINISH action :" + actionType);
				if(actionType == 0){//下载并添加表情包
					boolean result = intent.getBooleanExtra("kk.send_emoji_package_action_result", false);
					// The result is boxed into msg.obj, and mHandler unboxes it when it handles
					// PACKAGE_ADD_RESULT.
					mHandler.sendMessage(mHandler.obtainMessage(PACKAGE_ADD_RESULT, result));
				}
				
			}else if("kk.send_emoji_package_sync_finish".equals(action)){
				Log.debug(TAG, "ACTION_SEND_EMOJI_PACKAGE_SYNC_FINISH");
				//同步完成
				boolean result = intent.getBooleanExtra("kk.send_emoji_package_sync_result", false);
				mHandler.sendMessage(mHandler.obtainMessage(SYNC_FINISH, result));
			}else if("kk.send_emoji_package_icon_download_over".equals(action)){
				Log.debug(TAG, "ACTION_SEND_EMOJI_PACKAGE_ICON_DOWNLOAD_OVER");
				intent.getIntExtra("kk.send_emoji_package_id", 0);
				//表情包封面下载完后刷新列表
				refreshList();
			}
		}
		
	}
	
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SYNC_FINISH:
				WaittingDialog.endWaittingDialog();
				// A failed sync only closes the dialog and leaves the current list in place.
				boolean result = (Boolean)msg.obj;
				if(result){
					//同步完成
					refreshList();
				}
				break;
			case PACKAGE_ADD_RESULT:
				boolean isSuccess = (Boolean)msg.obj;
				if(isSuccess){
					// On success the list is reloaded so the added package shows its new state; on
					// failure only a toast is shown.
					CustemToast.showToast(context, getResources().getString(R.string.m02_emoji_package_add_succeed));
					refreshList();
				}else{
					CustemToast.showToast(context, getResources().getString(R.string.m02_emoji_package_action_failed));
				}
				break;
			default:
				break;
			}
		};
	};
	
	
	/**
	 * Reloads the list by rerunning initData, which reuses the existing adapter.
	 */
	private void refreshList(){
		initData();
	}
	
	@Override
	protected void onClickBack() {
		super.onClickBack();
		finish();
	}
	
	@Override
	protected void onClickPlusIcon() {
		super.onClickPlusIcon();
		startActivity(new Intent(this, EmojiPackageManagerActivity.class));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver so no broadcasts reach the handler after the activity is
		// destroyed.
		if(innrReceiver != null){
			mLocalBroadcastManager.unregisterReceiver(innrReceiver);
			innrReceiver = null;
		}
	}
	

}
