/*
 * Shows the public services the user can still follow: it takes every followable service from
 * PublicServiceModule, removes those the user already follows, and hands the rest to
 * AddPublicServAdapter. Tapping a row clears the new-service markers and opens
 * FollowPublicServActivity for a result; a RESULT_OK return rebuilds the list. A receiver
 * registered with a permission turns three broadcast actions into messages for innerHandler, and
 * each of those messages rebuilds the list. A background thread asks the module to sync services
 * on creation; onDestroy unregisters the receiver and clears the new markers.
 */
package com.lorretec.eweixin.portalUI.publicservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共服务新增列表页
 */
public class AddPublicServActivity extends TitleManageActivity {
	private List<PublicSrv> showData;
	private ListView mListView;
	private AddPublicServAdapter adapter;
	private InnerReceiver receiver;
	/**
	 * Matched in onActivityResult, so only results from the detail screen started below trigger a
	 * reload.
	 */
	private final int REDUEST_CODE = 1;
	/**
	 * Message codes for innerHandler; any of the three leads to a full list rebuild.
	 */
	private final int PUBLICSERV_DETAIL_CHANGE_BACK = 2;
	private final int PUBLICSERV_ICON_CHANGE_BACK = 3;
	public final int MY_PUBLIC_CHANGE = 4;
	private final String  TAG = "AddPublicServActivity";

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_add_public_serv);
		initView();
		// 注册广播接收器，监听服务号图标、详情及我的服务号列表的变化
		receiver = new InnerReceiver();
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("com.se.kkplus.eweixin.publicSrvIconChange");
		iFilter.addAction("com.se.kkplus.eweixin.publicSrvDetailChange");
		iFilter.addAction("com.se.kkplus.eweixin.myPublicSrvChange");
		// Only senders holding kk.permission.bc_secure can deliver these actions to the receiver.
		registerReceiver(receiver, iFilter,
				"kk.permission.bc_secure", null);
		// 后台同步公共服务号
		new Thread(){
			// initView has already run, so the first list is built from what the module held
			// before this sync finished.
			public void run() {
				PublicServiceModule.getInstance().syncPublicServ();
			}
		}.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			// Pairs with the registration in childOnCreate; receiver is null only if creation
			// failed before it was assigned.
			unregisterReceiver(receiver);
		}
		// 去除所有的新消息的提示
		PublicServiceModule.getInstance().clearCanPublicNewIcon();
	}

	private void initView() {
		// 输出新服务号数量
		Log.error(TAG, "ffffffffff:" + PublicServiceModule.getInstance().getCanPublicSrvNewCount());
		// 更新标题栏功能名称,"setTitleName"是父类提供的方法
		setTitleName(getResources().getString(
				R.string.m03_l_public_service_add_title));
		// 获取id为"add_public_serv_list"的对象
		mListView = (ListView) findViewById(R.id.add_public_serv_list);
		// 获取要展示的数据
		showData = inflatData();
		// 更新适配器
		adapter = new AddPublicServAdapter(this, showData);
		mListView.setAdapter(adapter);
		// 添加监听器
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//清除new tip的显示,因为这边进入详情后，再返回的时候重新加载数据
				PublicServiceModule.getInstance().clearCanPublicNewIcon();
				// Position indexes showData, which is the same list object the adapter holds after
				// each refreshList, so the service matches the tapped row.
				PublicSrv selectSrv = showData.get(position);
				Intent intent = new Intent(AddPublicServActivity.this,
						FollowPublicServActivity.class);
				// 是否是我已经关注的服务号
				intent.putExtra("FOLLOWORNOT", false);
				// 公共服务名字
				intent.putExtra("NAME", selectSrv.name);
				// 描述
				intent.putExtra("DESCS", selectSrv.descs);
				// 公共服务id
				intent.putExtra("SID", selectSrv.sid);

				// The result comes back to onActivityResult under REDUEST_CODE.
				startActivityForResult(intent, REDUEST_CODE);
			}
		});
	}

	private void showNoResultView(List<PublicSrv> showLst) {
		LinearLayout noResultRoot = (LinearLayout) findViewById(R.id.no_result_return);
		// An empty list shows the no-result layout; a non-empty one hides it.
		if (showLst.size() == 0) {
			noResultRoot.setVisibility(View.VISIBLE);
		} else {
			noResultRoot.setVisibility(View.GONE);
		}
	}

	// 获取可以新增的公共服务号（可以新增的服务号里去除我已经关注的服务号）
	private List<PublicSrv> inflatData() {
		// 所有可以新增的公共服务
		List<PublicSrv> allCanPublicSrvs = PublicServiceModule.getInstance()
				.getAllCanPublicSrvs();
		Log.error(TAG, "all can follow public server size:"
				+ allCanPublicSrvs.size());
		// 我已经关注的公共服务
		List<PublicSrv> myPublicSrvs = PublicServiceModule.getInstance()
				.getAllMyPublicSrvs();
		Log.error(TAG,
				"all my follow public server size:" + myPublicSrvs.size());
		// 中间过程数据
		List<PublicSrv> tempSrvs = new ArrayList<PublicSrv>();
		// 去除我已经关注的服务号
		for (PublicSrv allSrv : allCanPublicSrvs) {
			// Collects the services whose sid matches a followed one. Example: all = A(1), B(2),
			// C(3) and mine = B(2), so tempSrvs = B and the result is A, C. A sid followed twice
			// adds the same object twice, and removeAll still drops every copy.
			for (PublicSrv myPublicSrv : myPublicSrvs) {
				if (allSrv.sid == myPublicSrv.sid) {
					tempSrvs.add(allSrv);
				}
			}
		}
		// The removed elements are the same objects taken from allCanPublicSrvs, so removeAll
		// matches them.
		allCanPublicSrvs.removeAll(tempSrvs);
		// 列表为空时显示无结果视图
		showNoResultView(allCanPublicSrvs);
		return allCanPublicSrvs;
	}

	/**
	 * 从详情页返回后刷新数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.error(TAG, "onActivityResult(requestCode:" + requestCode
				+ ",resultCode:" + resultCode + ")");
		// Any other request code, or a cancelled detail screen, leaves the list as it is.
		if (resultCode == RESULT_OK && requestCode == REDUEST_CODE) {
			showData = inflatData();
			Log.error(TAG, "adapter.notifyDataSetChanged()");
			adapter.refreshList(showData);
		}
	}

	public void refreshItemView(int index) {
		// Converts the data index to a child index among the visible rows. Example: first visible
		// = 5 and index = 7 give child 2. A negative result means the row is scrolled above the
		// view and is skipped.
		int first = mListView.getFirstVisiblePosition();
		int datachanged = index - first;
		if (datachanged >= 0) {
			View view = mListView.getChildAt(datachanged);
			AddPublicServAdapter.ViewHolder holder = (AddPublicServAdapter.ViewHolder) view.getTag(); // 根据tag找到holder
			holder.head = (ImageView) view.findViewById(R.id.public_item_icon);
			holder.newNotice = (ImageView) view.findViewById(R.id.new_notice);
			holder.name = (TextView) view.findViewById(R.id.public_serv_name);
		}
	}

	/**
	 * 服务号变化时重新加载列表
	 * */
	private Handler innerHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == PUBLICSERV_ICON_CHANGE_BACK
					|| msg.what == PUBLICSERV_DETAIL_CHANGE_BACK
					|| msg.what == MY_PUBLIC_CHANGE) {
				showData = inflatData();
				adapter.refreshList(showData);
			}
		}
	};

	/**
	 * 监听公共服务通知
	 */
	public class InnerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.error(TAG, "onReceive(Action=" + intent.getAction() + ")");
			if (intent.getAction().equals(
					"com.se.kkplus.eweixin.publicSrvIconChange")) {
				// icon图标变化
				int sid = intent.getIntExtra(
						"eweixin.publicSrvDetailChange.sid",
						0);
				// obtainMessage returns a pooled Message already targeted at innerHandler.
				Message msg = innerHandler.obtainMessage();
				msg.what = PUBLICSERV_ICON_CHANGE_BACK;
				msg.obj = sid;
				innerHandler.sendMessage(msg);
			} else if (intent.getAction().equals(
					"com.se.kkplus.eweixin.publicSrvDetailChange")) {
				// 详细信息变化
				int sid = intent.getIntExtra(
						"eweixin.publicSrvDetailChange.sid",
						0);
				Message msg = innerHandler.obtainMessage();
				msg.what = PUBLICSERV_DETAIL_CHANGE_BACK;
				msg.obj = sid;
				innerHandler.sendMessage(msg);
			} else if (intent.getAction().equals(
					"com.se.kkplus.eweixin.myPublicSrvChange")) {
				// 我的公共服务列表变化，刷新列表
				Message msg = innerHandler.obtainMessage();
				// No sid is attached; the whole list is rebuilt.
				msg.what = MY_PUBLIC_CHANGE;
				innerHandler.sendMessage(msg);
			}
		}
	}

	@Override
	protected void onClickBack() {
		super.onClickBack();
		// Closes this screen after the parent's back handling.
		finish();
	}
}
