/*
 * Shows the per-person read report for one chat message, as the unread list (fragment type 1) or
 * the other list, in a pull-to-refresh list with paging. The session id and server message id come
 * from the fragment arguments. resyncMessageReport and onLoadMore run on worker threads, query
 * ChatModule, and post results back through innerHandler, which is the only path that touches the
 * views and adapter. offset is shared by both loaders: a resync resets it to zero and builds a new
 * adapter, while a load-more reads from offset and appends. Icon-change broadcasts are registered
 * in onAttach, removed in onDetach, and redraw the current rows.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageReportInfo;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.xlist.XListView;
import com.se.kkplus.R;

import java.util.List;

public class MessageReportFragment extends Fragment implements XListView.IXListViewListener {
	
	View nonReadDetail;
	XListView personListView;
	
	/**
	 * Handler message code that redraws the rows after a contact icon changes.
	 */
	private static final int REFRESH_CONTACTOR_ICON = 1001;
	
	/** 1 表示查询未读明细 **/
	int fragmentType;
	String localSessionId;
	ChatSessionMessage message;
	int msgId;
	
	/**
	 * Rows asked for per query; a page shorter than this means there is nothing more to load.
	 */
	private static final int PAGE_COUNT = 200;
	/**
	 * Index of the next row to ask for; it grows by each page's size, e.g. 200 after a first full
	 * page and 250 after a following page of 50.
	 */
	private int offset = 0;
	
	MemberAdaptor adaptor;
	
	Context context;
	MessageReportActivity activity;
	private LocalBroadcastManager mLocalBroadcastManager; 
	
	ReportReceiver receiver;
	
	private Handler innerHandler= new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case REFRESH_CONTACTOR_ICON:
				// adaptor is only set once the first load finishes, so an icon broadcast arriving
				// before then is ignored here.
				if (adaptor != null)
					adaptor.notifyDataSetChanged();
				break;

			}
		};
	};
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		// The host must be a MessageReportActivity or this cast fails; setTipTitle is called on it
		// after each resync.
		this.activity = (MessageReportActivity) activity;
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(context); 
        receiver = new ReportReceiver();
        IntentFilter mFilter = new IntentFilter();  
        mFilter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        mFilter.addAction("kk.message.report.change");
        // Only the icon-change action is acted on in ReportReceiver; the other registered action
        // reaches onReceive and is ignored there.
        mLocalBroadcastManager.registerReceiver(receiver, mFilter); 
	}
	
	public void onDetach() {
		super.onDetach();
		// Removes the receiver added in onAttach so broadcasts no longer post to this fragment
		// once it is detached.
		if(receiver != null)
			mLocalBroadcastManager.unregisterReceiver(receiver);  
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.broadcast_report_fragment, container, false);
		nonReadDetail = view.findViewById(R.id.non_read_detail);
		personListView = (XListView) view.findViewById(R.id.listview);
		personListView.setPullRefreshEnable(true);
		// Load-more starts off and is turned on only after a full page arrives, by which point
		// adaptor has been set for appendDatas.
		personListView.setPullLoadEnable(false);
		personListView.setFocusable(true);
		personListView.setXListViewListener(this);
		
		Bundle bundle = getArguments();
		fragmentType = bundle.getInt("FRAGTYPE");
		msgId = bundle.getInt("MSGID");
		localSessionId = bundle.getString("localSessionId");
		// The message can be null here, in which case resyncMessageReport loads nothing.
		message = ChatModule.getInstance().getChatsesseionMsgServerMsgID(localSessionId, msgId);
		personListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// List positions are one ahead of adapter indexes here: position 1 opens adapter
				// item 0.
				MessageReportInfo info = (MessageReportInfo) adaptor.getItem(position - 1);
				Intent intent = new Intent(context, ShowPersonDetailActivity.class);
				intent.putExtra("userID", info.userId);
				context.startActivity(intent);
			}
			
		});
		// Loads the first page when the view is built; the list stays empty until the worker posts
		// its result.
		resyncMessageReport();

		return view;
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads each time the fragment is shown again, but only once it is attached and a
		// message has been loaded.
		if (!hidden && context != null && (message != null)) {
			resyncMessageReport();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

	}
	
	@Override
	public void onRefresh() {
		resyncMessageReport();
	}
	
	@Override
	public void onLoadMore() {
		WaittingDialog.initWaittingDialog(context,"加载中");
		new Thread(){
			public void run() {
				// Fragment type 1 asks only for members who have not read the message; any other
				// type passes false.
				boolean isNonReadDetail = false; 
				if (fragmentType == 1)
					isNonReadDetail = true;
				final List<MessageReportInfo> infoList = ChatModule.getInstance().getReportInfos(localSessionId, msgId
						, isNonReadDetail, offset, PAGE_COUNT);
				if (infoList == null) {
					endWaitingDialog();
					return;
				}

				
				// Advances offset on the worker before posting, so the next load-more starts after
				// these rows.
				offset += infoList.size();
				innerHandler.post(new Runnable() {
					@Override
					public void run() {
						WaittingDialog.endWaittingDialog();
						personListView.stopLoadMore();
						adaptor.appendDatas(infoList);
						// Keeps load-more on only when a full page came back: 200 rows enables it,
						// while 150 or 0 rows disables it.
						if (infoList.size() == 0 || infoList.size() < PAGE_COUNT)
							personListView.setPullLoadEnable(false);
						else
							personListView.setPullLoadEnable(true);
					}
				});
				
			}
		}.start();
	}
	
	/**
	 * Re-syncs the report with ChatModule, then rebuilds the list from its first page. It stops
	 * early and only closes the dialog if there is no message, the report has expired, the sync
	 * returns anything but 0, or the query returns null; in those cases the previous list stays
	 * shown.
	 */
	public void resyncMessageReport() {
		WaittingDialog.initWaittingDialog(context, "加载中");
		new Thread(new Runnable(){
			@Override
			public void run() {
				
				if (message == null || message.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) {
					endWaitingDialog();
					return;
				}
				
				boolean ret = ChatModule.getInstance().syncMessageReport(localSessionId, msgId) == 0 ? true : false;
				if (!ret) {
					endWaitingDialog();
					return;
				}
				
				// Resetting offset here makes a refresh restart paging from the first row.
				offset = 0;
				boolean isNonReadDetail = false; 
				if (fragmentType == 1)
					isNonReadDetail = true;
				final List<MessageReportInfo> infoList = ChatModule.getInstance().getReportInfos(localSessionId, msgId
						, isNonReadDetail, offset, PAGE_COUNT);
				if (infoList == null) {
					endWaitingDialog();
					return;
				}
				offset += infoList.size();
				
				// Re-reads the message after the sync so later checks, such as onHiddenChanged and
				// the next resync, see its updated report state.
				message = ChatModule.getInstance().getChatsesseionMsgServerMsgID(localSessionId, msgId);
				innerHandler.post(new Runnable() {
					@Override
					public void run() {
						WaittingDialog.endWaittingDialog();
						personListView.stopRefresh();
						activity.setTipTitle();
						if (infoList.size() == 0 || infoList.size() < PAGE_COUNT)
							personListView.setPullLoadEnable(false);
						else
							personListView.setPullLoadEnable(true);
						// refreshView replaces the adapter, so rows appended by earlier load-mores
						// are dropped.
						refreshView(infoList);
					}
				});

			}
		}).start();
	}
	
	/**
	 * Used on each early exit of a worker: it posts to innerHandler so the dialog and the
	 * pull-refresh state are changed on the handler's thread, not the worker.
	 */
	private void endWaitingDialog() {
		innerHandler.post(new Runnable() {
			@Override
			public void run() {
				WaittingDialog.endWaittingDialog();
				personListView.stopRefresh();
			}
		});
	}
	
	
	private void refreshView(List<MessageReportInfo> list) {
		// An empty list shows the nonReadDetail placeholder in place of rows.
		if (list.size() == 0)
			nonReadDetail.setVisibility(View.VISIBLE);
		else
			nonReadDetail.setVisibility(View.GONE);
		adaptor = new MemberAdaptor(list);
		personListView.setAdapter(adaptor);
	}
	
	public class ReportReceiver extends BroadcastReceiver{
		   @Override 
	       public void onReceive(Context context, Intent intent) { 
	        if ("com.se.kkplus.eweixin.contactorIconChange".equals(intent.getAction()))
	        	innerHandler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
	       } 
	}
	
	/**
	 * Holds the list it was given, not a copy, and appendDatas grows that same list.
	 */
	class MemberAdaptor extends BaseAdapter{
		List<MessageReportInfo> infoList;
		
		public MemberAdaptor(List<MessageReportInfo> infoList){
			this.infoList = infoList;
		}
		
		public void setDatas(List<MessageReportInfo> infoList){
			this.infoList = infoList;
			notifyDataSetChanged();
		}
		
		public void appendDatas(List<MessageReportInfo> infoList){
			this.infoList.addAll(infoList);
			notifyDataSetChanged();
		}
		
		public void refreshContactorIcon(){
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return infoList.size();
		}

		@Override
		public Object getItem(int position) {
			return infoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every part of the row is set on each call, so a recycled convertView keeps none of
			// the previous person's data.
			MessageReportInfo info = infoList.get(position);
			if(convertView == null){
				convertView = View.inflate(context, R.layout.contact_item_layout, null);
			}
			ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
			TextView name = (TextView) convertView.findViewById(R.id.displayName);
			TextView title = (TextView) convertView.findViewById(R.id.title);
			LinearLayout cell = (LinearLayout) convertView.findViewById(R.id.content);
			//图标（区分语言）
			if(LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en){
				icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userId, info.userNameEN)));
				name.setText(info.userNameEN);
			}else if(LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.zh_cn){
				icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userId, info.userName)));
				name.setText(info.userName);
			}else{
				icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userId, info.userNameTC)));
				name.setText(info.userNameTC);
			}
			DeptInfo dept = ContactModule.getInstance().getDepartment(info.deptId);
			// With a department, its name shows as the title and the person's name sits at the
			// bottom of its area; without one, the title is hidden and the name is centered.
			if (dept != null) {
				title.setText(dept.departmentName);
				title.setVisibility(View.VISIBLE);
				name.setGravity(Gravity.BOTTOM);
			} else {
				title.setVisibility(View.GONE);
				name.setGravity(Gravity.CENTER_VERTICAL);
			}
			
			//分割线
			LinearLayout indexLine = (LinearLayout) convertView.findViewById(R.id.index_line);
			// The separator line from the shared item layout is always hidden in this list.
			indexLine.setVisibility(View.GONE);
			//设置各控件大小
			
			new ImageSizeStrategy(40).refreshSelf(icon);
			new TextSizeStrategy(17).refreshSelf(name);
			new TextSizeStrategy(13).refreshSelf(title);
			new LayoutSizeStrategy(0,65,69,73).refreshSelf(cell);
			
			return convertView;
		}
		
	}

}
