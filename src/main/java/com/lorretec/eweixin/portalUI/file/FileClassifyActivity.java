/*
 * Lists the stored KKFile records of one category and, depending on the visit type, either opens
 * them for viewing with a send/delete action sheet or hands them to FileChooser for selection.
 * childOnCreate reads the intent's "type" and "title" and builds the action sheet. onResume calls
 * initData each time the screen comes back, re-querying the list with the intent's "sortType" and
 * "mimeType", so deletions and downloads made elsewhere show up. The adapter's index records which
 * row's menu icon was tapped, and the action sheet handler reads that index back. isMultiSelect
 * and context are inherited from BaseSelectFileActivity.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FileClassifyActivity  extends BaseSelectFileActivity {
	private TextView mBack;
	private TextView mTitle;
	private ListView mList;
	private LinearLayout notDataWidget;
	private RoundActionSheet actionSheet;
	private KKFile kkFile;
	private ClassifyAdapter classifyAdapter;
	/**
	 * Formats each row's last-modified time in the info line.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private List<KKFile> kkFileList = new ArrayList<KKFile>();
	/**
	 * Defaults to FILE_BROWSER and is replaced in childOnCreate from the intent's "type" ordinal.
	 */
	private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;

    @Override
    protected void setActivityContentView() {
        setContentView(R.layout.m07_filemanage_classify_activity);
    }

	@Override
	protected void childOnCreate() {
        super.childOnCreate();
		//初始化视图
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

		//初始化数据
		int vt = getIntent().getIntExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
		// The extra is an ordinal index into values(); a value outside the enum's range throws
		// ArrayIndexOutOfBoundsException.
		visitType = DownloadRecordManager.VISIT_TYPE.values()[vt];
		String title = getIntent().getStringExtra("title");
		mTitle.setText(title);

		//初始化弹出框
		initActionSheet();
	}

    /**
     * initData runs on every resume, including the first one right after childOnCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
		//初始化显示
		initData();
    }

    private void initData() {
		//获得排序
		int st = getIntent().getIntExtra("sortType",0);
		// Both extras default to 0, the first constant of each enum.
		KKFile.SORT_TYPE sortType = KKFile.SORT_TYPE.values()[st];
		//获得类型
		int index = getIntent().getIntExtra("mimeType",0);
		KKFile.MIME_TYPE mimeType = KKFile.MIME_TYPE.values()[index];
		// TEXT widens to five document types (TEXT, WORD, PDF, PPT, EXCEL); any other type queries
		// only itself, and results always come back in TIME_DESC order.
		KKFile.MIME_TYPE[] mimeTypes = mimeType == KKFile.MIME_TYPE.TEXT ?
				new KKFile.MIME_TYPE[]{KKFile.MIME_TYPE.TEXT,KKFile.MIME_TYPE.WORD,KKFile.MIME_TYPE.PDF,KKFile.MIME_TYPE.PPT,KKFile.MIME_TYPE.EXCEL} :
				new KKFile.MIME_TYPE[]{mimeType};

		//获得文件列表
        kkFileList = KKFileManager.getInstance().getSortedKKFiles(
                KKFile.ORDER_TYPE.TIME_DESC, sortType, mimeTypes, null, 0);

		//显示界面
		if(kkFileList != null && kkFileList.size() > 0){
			// Each non-empty load builds a new adapter and rebinds the click listener; an empty or
			// null result shows the no-data view instead.
			mList.setVisibility(View.VISIBLE);
			notDataWidget.setVisibility(View.GONE);
			classifyAdapter = new ClassifyAdapter();
            classifyAdapter.setData(kkFileList);
			mList.setAdapter(classifyAdapter);

			mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					KKFile file = classifyAdapter.getItem(position);
					if(file == null){
						return;
					}
					String path = file.path;

					// In FILE_BROWSER mode a tap opens ShowFileContentActivity with both the path
					// and the KKFile. In other modes the local file must exist: multi-select
					// toggles it in FileChooser and repaints the checkboxes, single-select sets it
					// as the chosen file.
					if(FileClassifyActivity.this.visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
						Intent intent = new Intent(FileClassifyActivity.this.context, ShowFileContentActivity.class);
						intent.putExtra("kkFile",path);
						intent.putExtra("kkFileObj",file);
						startActivity(intent);
					}else {
						if (FileUtil.exist(path)) {
							if (isMultiSelect) {
								FileChooser.switchFileCache(file);
								classifyAdapter.refreshCheckBox();
							} else {
								FileChooser.setChooseFilePath(file);
							}
						} else {
							String str = FileClassifyActivity.this.context.getResources().getString(R.string.m07_record_action_dialog_hint_no_local_file_select_mode);
							Toast.makeText(FileClassifyActivity.this.context, str, Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
		}else{
			mList.setVisibility(View.GONE);
			notDataWidget.setVisibility(View.VISIBLE);
		}
    }

	/**
	 * Builds a three-entry sheet (send, delete, cancel) that the row menu icon opens.
	 */
	private void initActionSheet() {
		//添加菜单
		actionSheet = new RoundActionSheet(FileClassifyActivity.this);
		String[] choose = {this.getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),this.getResources().getString(R.string.m07_record_action_sheet_menu_delete),this.getResources().getString(R.string.m07_record_action_sheet_menu_cancel)};
		actionSheet.addMenu(choose, 1);
		//菜单监听
		actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Reads the row saved by setCurrentIndex when its menu icon was tapped.
				int index = classifyAdapter.getCurrentIndex();
				if (index < 0) {
					return;
				}
				KKFile file = classifyAdapter.getItem(index);
				if (file == null) {
					return;
				}
				// Position 0 sends; every other position reaches showDeleteDialog, which still
				// asks for confirmation.
				if (position == 0) {//发送
					// Records with a non-empty rid are looked up, and a WEBVIEW_TASK download
					// whose local file is gone is refused with a toast; every other case is
					// forwarded through ChatModule.
					if(!file.rid.equals("")){
						DownloadRecord dr = DownloadRecordManager.getInstance().getDownloadRecord(file.rid);
						if(dr != null){
							if(dr.recordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK &&
									!FileUtil.exist(file.path)){
								String str = FileClassifyActivity.this.context.getResources().getString(R.string.m07_record_action_dialog_hint_no_local_file_select_mode);
								Toast.makeText(FileClassifyActivity.this.context, str, Toast.LENGTH_SHORT).show();
								return;
							}
						}
					}
					ChatModule.getInstance().forwardFileMessage(file,null);
				} else {//删除
					showDeleteDialog(file);
				}
			}
		});
	}

	/**
	 * On confirmation the file is deleted by path and initData re-queries, so the row disappears
	 * or the no-data view appears; cancel leaves everything unchanged.
	 */
	private void showDeleteDialog(final KKFile kkFile) {
		OptionDialog deleteDialog = new OptionDialog(context);
		deleteDialog.showOption(false,false);
		String str = context.getResources().getString(R.string.m07_record_action_dialog_title);
		deleteDialog.setTitleStr(str);
		str = context.getResources().getString(R.string.m07_record_action_dialog_button_cancel);
		deleteDialog.setButton1Text(str);
		str = context.getResources().getString(R.string.m07_record_action_dialog_button_sure);
		deleteDialog.setButton2Text(str);
		str = context.getResources().getString(R.string.m07_record_action_dialog_hint_delete_file);
		deleteDialog.setMessage(str);
		deleteDialog.setClickListener(new OptionDialog.OnPopuClickListener() {
			@Override
			public void onSureClick(boolean checkOn) {
				KKFileManager.getInstance().deleteKKFile(kkFile.path);
				initData();
			}

			@Override
			public void onCancelClick() {
			}
		});
		deleteDialog.show();

	}

    /**
     * The list is held by reference, and setData also creates the inflater, so setData must run
     * before any getView.
     */
    class ClassifyAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<KKFile> kkFileList;
        private int index;

        public void setData(List<KKFile>	kkFileList){
            this.kkFileList = kkFileList;
            inflater = LayoutInflater.from(FileClassifyActivity.this.context);
        }

        public KKFile getItem(int position) {
            return kkFileList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public int getCount() {
            return kkFileList.size();
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(
                        R.layout.m07_download_record_item,null);
                holder.tv_name = (TextView) convertView
                        .findViewById(R.id.record_name);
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

            // Swiping is turned off on every bind because rows are recycled.
            SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
            swipeLayout.setSwipeEnabled(false);

			LinearLayout contentLine = (LinearLayout) convertView.findViewById(R.id.content_line);
			// Size strategies are reapplied on every bind, whether the row is new or recycled.
			LayoutSizeStrategy layoutSizeStrategy = new LayoutSizeStrategy(0,60,64,68);
			layoutSizeStrategy.refreshSelf(contentLine);

			ImageSizeStrategy imageSizeStrategy = new ImageSizeStrategy(40);
			imageSizeStrategy.refreshSelf(holder.iv_icon);

			TextSizeStrategy textSizeStrategy = new TextSizeStrategy(16);
			textSizeStrategy.refreshSelf(holder.tv_name);

			textSizeStrategy = new TextSizeStrategy(13);
			textSizeStrategy.refreshSelf(holder.tv_info);

			holder.stateText.setVisibility(View.GONE);

            final KKFile kkFile = kkFileList.get(position);

            //文件名称
            holder.tv_name.setText(kkFile.name);
            //文件图标
            if(kkFile.mineType == KKFile.MIME_TYPE.IMAGE && kkFile.avaiable){
                if(!FileUtil.exist(kkFile.path)){
                    //文件已被删除
                    holder.iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mineType));
                }else{
                    Bitmap bm = AsyncImageLoader.getImageThumbnail(kkFile.path, context);
                    BitmapDrawable drawable = new BitmapDrawable(bm);
                    holder.iv_icon.setBackgroundDrawable(drawable);
                }
            }else{
                holder.iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mineType));
            }

			// Reset on every bind because a recycled row may still show a checkbox image from
			// multi-select.
			holder.iv_icon_select.setBackgroundResource(R.drawable.m07_download_success);

            //文件大小，下载时间
            String info = FileUtil.convertFileSize(kkFile.size) + " " + sdf.format(kkFile.lastModifyTime);
            // Size text from FileUtil, a space, then the time as yyyy-MM-dd HH:mm.
            holder.tv_info.setText(info);

            // Unavailable records show the flag image.
            if (kkFile.avaiable) {
                holder.iv_icon_delete.setVisibility(View.GONE);
            } else {
                holder.iv_icon_delete.setVisibility(View.VISIBLE);
            }


            // The final position is captured so that the sheet opened from this icon acts on this
            // row.
            if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
                holder.iv_icon_select.setVisibility(View.VISIBLE);
                //单击右侧图标，弹出菜单
                holder.iv_icon_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionSheet.show();
                        //记录当前点击的位置
                        setCurrentIndex(position);
                    }
                });
            }else{
                holder.iv_icon_select.setVisibility(View.GONE);
            }

            // Runs after the visit-type branch, so in multi-select the icon always becomes a
            // checkbox reflecting FileChooser, even in FILE_BROWSER mode, and its tap toggles the
            // selection instead of opening the sheet.
            if (isMultiSelect) {
                if(FileChooser.checkSelected(kkFile)){
                    holder.iv_icon_select.setBackgroundResource(R.drawable.checkbox_checked_new);
                }else{
                    holder.iv_icon_select.setBackgroundResource(R.drawable.checkbox_normal_new);
                }
                holder.iv_icon_select.setVisibility(View.VISIBLE);
                holder.iv_icon_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileChooser.switchFileCache(kkFile);
                        refreshCheckBox();
                    }
                });
            }

            return convertView;
        }

        /**
         * Rebinds every visible row so that each checkbox re-reads FileChooser.
         */
        private void refreshCheckBox(){
            notifyDataSetChanged();
        }
        private void setCurrentIndex(int i){
            index = i;
        }

        private int getCurrentIndex(){
            return index;
        }
    }



	/**
	 * Caches one row's views in the row's tag so that recycled rows skip the findViewById lookups.
	 */
	private static class ViewHolder {
		public TextView tv_name;
		public TextView tv_info;
		public ImageView iv_icon;
		public ImageView iv_icon_delete;           //失效图标
		public ImageView iv_icon_select;
		public TextView stateText;
		public Button deleteButton;
	}
}
