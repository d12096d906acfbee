/*
 * Shows the files of one chat session in a list and lets the user open, forward, filter or pick
 * them. A background thread loads the session's files from IMFileManager, sorts them newest first
 * and stores them in fileList. It then posts REFRESH, so the handler on the main thread closes the
 * waiting dialog and copies the list into the adapter. The visit type read from the intent decides
 * what a row tap does and whether each row shows its action button. The category popup filters the
 * loaded fileList and opens ShowSessionFileClassifyActivity with the subset.
 */
package com.lorretec.eweixin.portalUI.file;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.DownloadRecordManager.VISIT_TYPE;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.IMFileInfo;
import com.lorretec.eweixin.portal.file.IMFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFile.MIME_TYPE;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShowSessionFilesActivity extends TitleManageActivity {
	GroupFileAdapter adapter;
	ListView listView;
	/**
	 * Replaced by the loader thread after each sync that returns a list, and read on the main
	 * thread when REFRESH arrives or a category is chosen. It starts empty, so a REFRESH that
	 * comes before any successful load still has a list to show.
	 */
	List<IMFileInfo> fileList = new ArrayList<>();
	Handler handler;
	RelativeLayout noFiles;
	/**
	 * Numeric session id used to load the file list; it is 0 when the intent carries none.
	 */
	int sessionID = 0;
	/**
	 * Key for looking up the session in ChatModule; it is also passed to the screens opened from
	 * here.
	 */
	private String localSessionID;
	private ChatSession sessionInfo;
	DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER; //进入当前界面有两种可能性，消息框"文件"和 “文件管理”，根据这个标记判断行为
	TopMenuGridPopuwindow sortWindow;
	private static final String TAG = "ShowGroupFilesActivity";
	
	/**
	 * Handler message codes are offsets from this base: REFRESH is 10001, REFRESH_STATE is 10002,
	 * and the two tip codes are 10003 and 10004.
	 */
	public static final int HANDLE_MASK = 10000;
	public static final int REFRESH = HANDLE_MASK + 1;
	public static final int REFRESH_STATE = HANDLE_MASK+2;
	private static final int SHOW_FORWARD_CONN_ERROR_TIP = HANDLE_MASK + 3;
	private static final int SHOW_FORWARD_RES_INVALID_TIP = HANDLE_MASK + 4;
	
	/**
	 * Builds a three-entry sheet for a row's action button. Index 0 forwards the file once
	 * checkFileValid passes, index 1 opens its version history, and index 2 (cancel) matches no
	 * branch, so it does nothing here.
	 */
	private void showActionSheet(final IMFileInfo imFile) {
		RoundActionSheet actionSheet = new RoundActionSheet(this);
		actionSheet.addMenu(new String[]{
				getString(R.string.m07_record_action_sheet_menu_sendmsg),
				getString(R.string.m07_record_action_sheet_menu_history),
				getString(R.string.m07_record_action_sheet_menu_cancel)}, -1);
		actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener(){
			@Override
			public void onItemClick(int index) {
				KKFile kkFile = IMFileInfo.convertIMFileToKKFile(sessionInfo,imFile);
				if (index == 0) { //转发
					if(imFile != null){
						if(!checkFileValid(kkFile))
							return;
						ChatModule.getInstance().forwardFileMessage(kkFile, null);
					}

				}else if (index == 1) {//历史版本
					Intent intent = new Intent(context, FileHistoryListActivity.class);
					intent.putExtra("kkFileObj", kkFile);
					intent.putExtra("localSessionID", localSessionID);
					startActivity(intent);
				}
			}
		});
		
		actionSheet.show();
	}
	
	/**
	 * The popup is offset 24dp below the status bar. Choosing a category filters fileList as it is
	 * at that moment. It sends the subset, the visit type and sort type as ordinals, and the
	 * category id to the classify screen.
	 */
	private void initSortWindow(){
		sortWindow = new TopMenuGridPopuwindow(ShowSessionFilesActivity.this, AndroidUtil.dip2px(context, 24));
		sortWindow.initDefault();
		sortWindow.setOnItemClickListener(new TopMenuGridPopuwindow.OnItemClickListener() {
			public void onItemClick(MenuBean menuItem) {
				List<IMFileInfo> list = getSessionFileClassifyList(menuItem.menuId);
				Intent intent = new Intent(context, ShowSessionFileClassifyActivity.class);
				intent.putExtra("title", menuItem.menuName);
				intent.putExtra("type", visitType.ordinal());
				intent.putExtra("sortType", KKFile.SORT_TYPE.GROUP_FILE.ordinal());
				intent.putExtra("mimeType", menuItem.menuId);
				// The subset is always a new ArrayList, so the cast to Serializable holds.
				intent.putExtra("classify_list", (Serializable)list);
				intent.putExtra("localSessionID", localSessionID);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Filters fileList by category id. Id 0 gathers the five document kinds; any other id keeps
	 * only files whose mime type ordinal equals it exactly. For example, with IMAGE's id, a list
	 * of two images and a PDF yields the two images. An empty fileList yields an empty list.
	 */
	private List<IMFileInfo> getSessionFileClassifyList(int menuId){
		List<IMFileInfo> list = new ArrayList<>();
		for(IMFileInfo imFile : fileList){
			if(menuId == 0){ //文档类
				MIME_TYPE mimeType = imFile.getMimeType();
				if(mimeType == MIME_TYPE.TEXT
						|| mimeType == MIME_TYPE.WORD
						|| mimeType == MIME_TYPE.PDF
						|| mimeType == MIME_TYPE.PPT
						|| mimeType == MIME_TYPE.EXCEL){
					list.add(imFile);
				}
			}else{
				if(imFile.getMimeType().ordinal() == menuId){
					list.add(imFile);
				}
			}
		}
		return list;
	}
	
	@Override
	protected void onClickBack() {
		super.onClickBack();
		finish();
	}
	
	@Override
	protected void onClickPlusIcon() {
		super.onClickPlusIcon();
		// sortWindow is created in childOnCreate, so this relies on that setup having run.
		sortWindow.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Reloads the list on every resume, in addition to the load started in childOnCreate.
		syncSessionFileList();
	}
	
	@SuppressLint("HandlerLeak")
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.m07_group_files_activity);

		// A missing extra falls back to FILE_BROWSER; an ordinal outside the enum's range would
		// throw on the next line.
		int ordinal = getIntent().getIntExtra("type", VISIT_TYPE.FILE_BROWSER.ordinal()); //跳转类型不同，界面显示不同
		visitType = VISIT_TYPE.values()[ordinal];
		
		setPlusIconText(context.getResources().getString(R.string.m07_record_tabbar_minetype));
		
		// The handler has to exist before syncSessionFileList or checkFileValid runs, since both
		// report through it.
		handler = new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case REFRESH:
					WaittingDialog.endWaittingDialog();
					// noFiles is shown while the last sync returned no files and hidden once it
					// returns some.
					if(fileList != null)
						noFiles.setVisibility(fileList.size() == 0 ? View.VISIBLE : View.GONE);
					
					// The adapter copies the list, so replacing fileList later does not change the
					// rows until the next REFRESH.
					if (null != fileList && null != adapter) {
						adapter.setData(fileList);
					}

					break;
				case SHOW_FORWARD_CONN_ERROR_TIP:
					CustemToast.showToast(context, getResources().getString(R.string.m02_kk_chat_non_network));
					break;
				case SHOW_FORWARD_RES_INVALID_TIP:
					CustemToast.showToast(context, getResources().getString(R.string.m02_forward_file_invalid_tip));
					break;
				default:
					break;
				}
			}
		};
		
		sessionID = this.getIntent().getIntExtra("sessionID",0);
		localSessionID = this.getIntent().getStringExtra("localSessionID");
		
		sessionInfo = ChatModule.getInstance().getSessionInfo(localSessionID);
		// Without a known session nothing below can work, so the screen closes before the views
		// and the category popup are set up.
		if(sessionInfo == null){
			finish();
			return;
		}
		
		// For a one-to-one chat, the other person's name is the title when the lookup returns
		// their info. Otherwise, including when the lookup returns null, the session's own name is
		// used.
		PersonNameManager.SimplePersonInfo busInfo = PersonNameManager.getInstance().asyncPersoninfo(sessionInfo.typeId);
		if(sessionInfo.sessionType == EMessageSessionType.P2P && busInfo != null){
			setTitleName(busInfo.getNameN18i()); 
		}else{
			setTitleName(sessionInfo.typeName);
		}
		
		initSortWindow();
		
		// noFiles must be found before the first REFRESH is handled, because that case sets its
		// visibility.
		noFiles = (RelativeLayout) this.findViewById(R.id.no_files);
		
		listView = (ListView) this.findViewById(R.id.listView);
		
		// Loading starts before the adapter exists. The REFRESH it posts is handled later on the
		// main thread, after this method has attached the adapter.
		syncSessionFileList();
		
		adapter = new GroupFileAdapter();
		listView.setAdapter(adapter);
		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				IMFileInfo imFile = (IMFileInfo) adapter.getItem(position);
				KKFile kkFile = IMFileInfo.convertIMFileToKKFile(sessionInfo,imFile);
				Log.error("ADC", " ShowSessionFilesActivity kkFile:"+kkFile.toString());
				// In file-manager mode, a tap opens the preview with the file tagged as coming
				// from the file manager. In chat mode, the file is checked and then handed to
				// FileChooser as the chosen file.
				if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){ //文件管理
					Intent intent = new Intent();
					kkFile.from_activity_type = KKFile.FROM_ACTIVITY_TYPE.FILE_MANAGER;
					intent.setClass(context, ShowFilePreviewActivity.class);
					intent.putExtra("kkFileObj", kkFile);
					intent.putExtra("localSessionId",localSessionID);
					context.startActivity(intent);
				}else{ // 消息框文件
					if(!checkFileValid(kkFile))
						return;
					FileChooser.setChooseFilePath(kkFile);
				}
			}
		});		
	}
	
	/**
	 * A connection failure only posts a tip; the load still starts, and a failed fetch keeps the
	 * rows already shown. The waiting dialog opened here is closed by the REFRESH case.
	 */
	private void syncSessionFileList(){
		if(!NetworkUtil.CheckNetWork(context) || 
				ConnState.CONNECT != CommunicatorManager.getInstance().getCmdConnectState()){
			handler.sendEmptyMessage(SHOW_FORWARD_CONN_ERROR_TIP);
		}
		
		WaittingDialog.initWaittingDialog(context, "");
		
		new Thread(){
			public void run() {
				synchronized (fileList) {
					
					// Without a connection there is no list (null); the rows shown so far are kept.
					List<IMFileInfo> list = IMFileManager.getInstance().getSessionFileList(sessionID);
					if(list != null)
						fileList = list;

					// 按最后更新时间倒序
					Collections.sort(fileList, new Comparator<IMFileInfo>(){
						@Override
						public int compare(IMFileInfo f1, IMFileInfo f2) {
							int result = Long.compare(f2.getLastUpdate(), f1.getLastUpdate());
							return result;
						}
					});
					// Posted from the worker after sorting, so the view update runs on the main
					// thread with the sorted list.
					handler.sendEmptyMessage(REFRESH);
				}
			};
		}.start();
	}
	
	/**
	 * Returns false and posts a tip when the network check fails, when the command connection is
	 * not CONNECT, or when ChatModule rejects the file's url. The connection is checked first, so
	 * an offline user sees the network tip and never the invalid-file tip.
	 */
	private boolean checkFileValid(KKFile kkFile){
		ConnState conState = CommunicatorManager.getInstance().getCmdConnectState();
		if (!NetworkUtil.CheckNetWork2(context) || conState != ConnState.CONNECT) {
			handler.sendEmptyMessage(SHOW_FORWARD_CONN_ERROR_TIP);
			return false;
		}else if(!ChatModule.getInstance().checkResValid(kkFile.url)){
			ShowSessionFilesActivity.this.handler.sendMessage(ShowSessionFilesActivity.this.handler.obtainMessage(SHOW_FORWARD_RES_INVALID_TIP));
			return false;
		}
		
		return true;
	}
	
	
	
	/**
	 * Holds its own copy of the rows, filled only through setData.
	 */
	public class GroupFileAdapter extends BaseAdapter{
		private long lastExecutingTime = 0;
		private List<IMFileInfo> list = new ArrayList<>();

		GroupFileAdapter() {}

		/**
		 * Clears and copies instead of keeping the caller's list, so later changes to that list do
		 * not alter the rows until setData runs again. A null argument would throw at addAll.
		 */
		public void setData(List<IMFileInfo> list){
			this.list.clear();
			this.list.addAll(list);
			long current = System.currentTimeMillis();
			// The refresh log is throttled to one per second; every change of the rows is notified
			// so the ListView always shows the data just set.
			if(current - lastExecutingTime > 1000){
				Log.info(TAG, "adapter refresh");
				lastExecutingTime = current;
			}
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are positions, so they change whenever the list is re-sorted.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final IMFileInfo imFile = list.get(position);
			// Rows are recycled. Every view is looked up and resized on each bind, so any state
			// set below must be reset for a reused row.
			if(convertView == null){
				convertView = View.inflate(context, R.layout.m07_session_file_item, null);
			}
			SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
			swipeLayout.setSwipeEnabled(false);
			ImageView ivIcon = (ImageView) convertView.findViewById(R.id.record_icon);
			TextView tvFileName = (TextView) convertView.findViewById(R.id.record_name);
			TextView info = (TextView) convertView.findViewById(R.id.info);
			ImageView ivControl = (ImageView) convertView.findViewById(R.id.controlButton);
			TextView stateText = (TextView) convertView.findViewById(R.id.state_text);
			ImageView not_available_flag = (ImageView) convertView.findViewById(R.id.not_available_flag);
			LinearLayout contentLine = (LinearLayout) convertView.findViewById(R.id.content_line);
			// The size strategies are reapplied on every bind, using the fixed values given to
			// their constructors.
			LayoutSizeStrategy layoutSS = new LayoutSizeStrategy(0,60,64,68);
			layoutSS.refreshSelf(contentLine);
			
			ImageSizeStrategy imageSS = new ImageSizeStrategy(40);
			imageSS.refreshSelf(ivIcon);

			TextSizeStrategy textSS = new TextSizeStrategy(16);
			textSS.refreshSelf(tvFileName);
			TextSizeStrategy textSS2 = new TextSizeStrategy(13);
			textSS2.refreshSelf(info);
			
			not_available_flag.setBackgroundResource(R.drawable.m07_file_avaiable);
			
			ivIcon.setBackgroundResource(KKFile.getMineTypeIconRes(imFile.getMimeType()));
			tvFileName.setText(imFile.getFileName());
			info.setText(imFile.buildFileInfo(context));
			
			not_available_flag.setVisibility(View.GONE);
			stateText.setVisibility(View.GONE);
			// The action button appears only in file-manager mode. Its listener is replaced on
			// each bind, so a recycled row opens the sheet for the file it now shows.
			ivControl.setVisibility((visitType == VISIT_TYPE.FILE_BROWSER) ? View.VISIBLE : View.GONE);
			ivControl.setBackgroundResource(R.drawable.m07_download_success);
			ivControl.setOnClickListener(null);
			ivControl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showActionSheet(imFile);
					
				}
			});
			return convertView;
		}
		
	}
	
}
