/*
 * Lists one group's files of one file category and lets the user open, choose, download or forward
 * them. The intent supplies the title, category, group ID and whether the screen browses files or
 * picks one for FileChooser. initData reloads the list on every onResume and binds it to
 * ClassifyAdapter. A row's action button records its position in the adapter and opens an action
 * sheet. Downloads register a record, then report completion through a per-record TransferCallBack
 * that posts message 1 so the list redraws.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进入某个分类的文件列表
 */
public class GroupFileClassifyActivity extends TitleManageActivity{

	private TextView mBack;
	private TextView mTitle;
	private ListView mList;

	private ClassifyAdapter classifyAdapter;

	Handler handler;
	
	/**
	 * Formats each row's creation time with the "yyyy-MM-dd HH:mm" pattern.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	private int groupID;
	
	private List<GroupFile> kkFileList = new ArrayList<GroupFile>();
	
	private LinearLayout notDataWidget;

	/**
	 * Decides what a row tap does: open the file when FILE_BROWSER, otherwise pass it to
	 * FileChooser.
	 */
	private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.m07_filemanage_classify_activity);
		
		// Message 1 comes from a finished download and redraws rows so the new local-file state
		// shows.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == 1){
					classifyAdapter.notifyDataSetChanged();
				}
			}
		};

		mBack = (TextView) findViewById(R.id.back);
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitle = (TextView) findViewById(R.id.title);
		mList = (ListView) findViewById(R.id.listview_classify);

		notDataWidget = (LinearLayout) findViewById(R.id.file_notdatatip);


		//此处加入判定，用来进入某一类文件进行选择
		/**
		 * 在这里判定是否进入了选择文件模式
		 */
		int visit_type = getIntent().getIntExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
		// The intent carries the enum ordinal, so an out-of-range value throws
		// ArrayIndexOutOfBoundsException here.
		visitType = DownloadRecordManager.VISIT_TYPE.values()[visit_type];
		
		String title = getIntent().getStringExtra("title");
		mTitle.setText(title);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is rebuilt on each resume, so files downloaded or opened from another screen
		// show their current state.
		initData();
	}
	
	/**
	 * Callbacks are cached by record ID, so starting the same download again reuses one callback
	 * instead of creating a new one each time.
	 */
	Map<String, TransferCallBack> cbMap = new HashMap<String, TransferCallBack>();
	
	private TransferCallBack getCallBack(String rid){
		TransferCallBack cb = cbMap.get(rid);
		if(cb == null){
			cb = new TransferCallBack() {
				
				@Override
				public void onStop(String taskId) {
				}
				
				@Override
				public void onProgress(String taskId, int progress) {
				}
				
				@Override
				public void onPause(String taskId) {
				}
				
				// Only completion is acted on; stop, progress, pause and failure leave the list
				// untouched.
				@Override
				public void onFinish(String taskId, String localPath) {
					Message msg = handler.obtainMessage();
					msg.what = 1;
					msg.obj = localPath;
					handler.sendMessage(msg);
				}
				
				@Override
				public void onFailed(String taskId, int errorCode, String errorInfo) {
				}
			};
			cbMap.put(rid, cb);
		}
		return cb;
	}

	private void initData() {
		int integer = getIntent().getIntExtra("sortType", 0);
		KKFile.SORT_TYPE sort_type = KKFile.SORT_TYPE.values()[integer];
		
		int mimeInteger = getIntent().getIntExtra("mimeType", 0);

		KKFile.MIME_TYPE mime_type = KKFile.MIME_TYPE.values()[mimeInteger];
		
		// TEXT stands for all documents, so it expands to TEXT, WORD, PDF, PPT and EXCEL. Any
		// other category queries only itself.
		KKFile.MIME_TYPE[] mimeTypeArray;
		if(mime_type == KKFile.MIME_TYPE.TEXT){
			mimeTypeArray = new KKFile.MIME_TYPE[]{KKFile.MIME_TYPE.TEXT,KKFile.MIME_TYPE.WORD,KKFile.MIME_TYPE.PDF,KKFile.MIME_TYPE.PPT,KKFile.MIME_TYPE.EXCEL};
		}else{
			mimeTypeArray = new KKFile.MIME_TYPE[]{mime_type};
		}
		
		// Defaults to group 0 when the intent has no group ID.
		groupID = getIntent().getIntExtra("groupID", 0);
		
		kkFileList = GroupFileManager.getInstance().getAllGroupFilesByMimeType(groupID, mimeTypeArray);

		// An empty or null result hides the list and shows the no-data tip, and classifyAdapter is
		// then not created.
		if (kkFileList != null && kkFileList.size() > 0) {
			classifyAdapter = new ClassifyAdapter();
			classifyAdapter.setData(kkFileList);
			mList.setAdapter(classifyAdapter);
			mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					GroupFile groupFile = classifyAdapter.getItem(position);
					if(groupFile == null)
						return;
					String filePath = groupFile.path;
					// A missing local file only triggers a redraw; the tap still goes on to open
					// or choose the file.
					if(!FileUtil.exist(filePath)){
						classifyAdapter.notifyDataSetChanged();
					}
					KKFile kkFile = GroupFile.convertGroupFileToKKFile(groupFile);
					if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
						Intent intent = new Intent(context, ShowFileContentActivity.class);
						intent.putExtra("kkFile", filePath);
						intent.putExtra("kkFileObj", kkFile);
						startActivity(intent);
					} else {
						FileChooser.setChooseFilePath(kkFile);
					}
				}
			});
		} else {
			mList.setVisibility(View.GONE);
			notDataWidget.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 弹出控制区操作
	 */
	private void showActionSheet(final GroupFile kkFile) {
		RoundActionSheet menu = new RoundActionSheet(this);
		menu.addMenu(new String[]{
				getResources().getString(R.string.m07_record_action_sheet_menu_download),
				getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
				getResources().getString(R.string.m07_record_action_sheet_menu_cancel)
		}, -1);
		menu.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
			@Override
			public void onItemClick(int which) {
				// The row is taken from the index the row's action button stored, not from the
				// argument passed in.
				int actionIndex = classifyAdapter.getCurrentIndex();
				if (actionIndex >= 0) {
					GroupFile groupFile = classifyAdapter.getItem(actionIndex);
					KKFile kkFile = GroupFile.convertGroupFileToKKFile(groupFile);
					if (kkFile != null) {
						if (which == 0) {
							downloadFile(kkFile);
						} else if (which == 1) {
							ChatModule.getInstance().forwardFileMessage(kkFile, null);
						}
					}
				}
			}
		});
		menu.show();
	}

	private void downloadFile(KKFile kkFile){
		DownloadRecord r = new DownloadRecord();
		// The record ID joins the platform app ID and the file URL, e.g. app ID "A" and URL "u1"
		// give "A_u1". It keys both the download record and the cached callback.
		String rid = AppModule.getInstance().getPlatformInnerAppID() + "_" + kkFile.url;
		r.rid = rid;
		r.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK;
		r.savePath = kkFile.path;
		r.name = kkFile.name;
		r.createTime = System.currentTimeMillis();
		r.mineType = KKFile.getMineTypeFromName(kkFile.name);
		r.size = kkFile.size;
		DownloadRecordManager.getInstance().createDownloadRecord(r);
		// 更新
		kkFile.actionType = KKFile.ACTION_TYPE.RECEIVER;// 接收
		KKFileManager.getInstance().saveKKFile(kkFile);

		DownloadRecordManager.getInstance().startDownload(rid, kkFile.path,getCallBack(rid));
		Toast.makeText(context, "已加入下载队列", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 弹出单列表操作
	 * @param groupFile
	 */
	private void showSingleSheet(GroupFile groupFile){
		RoundActionSheet menu = new RoundActionSheet(this);
		menu.addMenu(new String[]{
				getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
				getResources().getString(R.string.m07_record_action_sheet_menu_cancel)
		}, -1);
		menu.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
			@Override
			public void onItemClick(int which) {
				if (which == 0) {
					KKFile kkFile = GroupFile.convertGroupFileToKKFile(groupFile);
					ChatModule.getInstance().forwardFileMessage(kkFile, null);
				}
			}
		});
		menu.show();
	}

	/**
	 * 自定义适配器
	 *
	 */
	class ClassifyAdapter extends BaseAdapter {

		private List<GroupFile> kkFileList;
		private LayoutInflater inflater;

		//当前操作的index
		private int index;

		public void setData(List<GroupFile> kkFileList) {
			// The list is held by reference, not copied, and the inflater is created here, so
			// setData must run before the list draws.
			this.kkFileList = kkFileList;
			inflater = LayoutInflater.from(context);
		}

		public ClassifyAdapter() {
			super();
		}

		@Override
		public int getCount() {
			return kkFileList.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public GroupFile getItem(int position) {
			return kkFileList.get(position);
		}

		//定义另外一个方法来设置index

		private void setCurrentIndex(int index){
			this.index = index;
		}
		private int getCurrentIndex(){
			return this.index;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.m07_download_record_item, null);
				holder.tv_name = (TextView) convertView.findViewById(R.id.record_name);
				holder.tv_info = (TextView) convertView.findViewById(R.id.info);
				holder.iv_icon = (ImageView) convertView.findViewById(R.id.record_icon);
				holder.iv_icon_delete = (ImageView) convertView.findViewById(R.id.not_available_flag);
				holder.iv_icon_select = (ImageView) convertView.findViewById(R.id.controlButton);
				holder.stateText = (TextView) convertView.findViewById(R.id.state_text);
				holder.deleteButton = (Button) convertView.findViewById(R.id.delete);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Swipe is turned off, so the row's delete button does not slide into view.
			SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
			swipeLayout.setSwipeEnabled(false);
			LinearLayout contentLine = (LinearLayout) convertView.findViewById(R.id.content_line);
			// Row height, icon size and text sizes are reapplied on every bind, because recycled
			// views may carry other sizes.
			LayoutSizeStrategy layoutSizeStrategy = new LayoutSizeStrategy(0,60,64,68);
			layoutSizeStrategy.refreshSelf(contentLine);

			ImageSizeStrategy imageSizeStrategy = new ImageSizeStrategy(40);
			imageSizeStrategy.refreshSelf(holder.iv_icon);
			TextSizeStrategy textSizeStrategy = new TextSizeStrategy(16);

			textSizeStrategy.refreshSelf(holder.tv_name);
			textSizeStrategy = new TextSizeStrategy(13);
			textSizeStrategy.refreshSelf(holder.tv_info);

			//默认不可见
			holder.iv_icon_delete.setBackgroundResource(R.drawable.m07_file_avaiable);
			holder.stateText.setVisibility(View.GONE);
			final GroupFile kkFile = kkFileList.get(position);
			holder.tv_name.setText(kkFile.name);
			// The availability flag and image thumbnail appear only when the file exists locally.
			// Otherwise the category icon is used.
			if (FileUtil.exist(kkFile.path)) {
				holder.iv_icon_delete.setVisibility(View.VISIBLE);
				if (kkFile.mimeType == KKFile.MIME_TYPE.IMAGE) {
					Bitmap bm = AsyncImageLoader.getImageThumbnail(kkFile.path, GroupFileClassifyActivity.this.context);
					BitmapDrawable bd = new BitmapDrawable(bm);
					holder.iv_icon.setBackgroundDrawable(bd);
				} else {
					holder.iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mimeType));
				}
			} else {
				holder.iv_icon_delete.setVisibility(View.GONE);
				holder.iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mimeType));
			}

			holder.iv_icon_select.setBackgroundResource(R.drawable.m07_download_success);

			// Info line is the readable file size, a space, then the formatted creation time.
			StringBuilder info = new StringBuilder();
			info.append(FileUtil.convertFileSize(kkFile.size));
			info.append(" ");
			info.append(sdf.format(kkFile.createTime));
			holder.tv_info.setText(info);

			if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
				// 可见
				holder.iv_icon_select.setVisibility(View.VISIBLE);
				holder.iv_icon_select.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setCurrentIndex(position);

						// With config "0" (the default), a locally present file gets the
						// forward-only sheet and a missing file gets the download sheet. Any other
						// value always gives forward-only.
						String isShare = ConfigManager.getInstance().getGlobalConfig("kk_config_im_file_operation", "0");
						if(isShare.equals("0")){
							if(FileUtil.exist(kkFile.path)){
								showSingleSheet(kkFile);
							}else{
								notifyDataSetChanged();
								showActionSheet(kkFile);
							}
						}else{
							showSingleSheet(kkFile);
						}
					}
				});
			} else {
				// 不可见
				holder.iv_icon_select.setVisibility(View.GONE);
			}

			// 点击左滑删除按钮
			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only records the position; no deletion happens here.
					setCurrentIndex(position);
				}
			});
			return convertView;
		}
	}

	/**
	 * Caches a row's child views in the view tag so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		public TextView tv_name;
		public TextView tv_info;
		public ImageView iv_icon;
		public ImageView iv_icon_delete;
		public ImageView iv_icon_select;
		public Button deleteButton;
		public TextView stateText;
	}

}
