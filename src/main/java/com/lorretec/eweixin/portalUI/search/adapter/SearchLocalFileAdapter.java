/*
 * Shows local files matching a search. Each row gives the file's type icon, keyword-highlighted
 * name, formatted size and creation time, sized like the other search adapters. A RoundActionSheet
 * built in the constructor offers a send item and a cancel item. Choosing send forwards the file
 * held in the public currentSelectFile field through ChatModule, so whatever shows the sheet must
 * set that field first. Rows reuse SearchFileAdapter.ViewHolder instead of a holder of their own.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class SearchLocalFileAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<KKFile> {
	
	/**
	 * Built once, in the constructor, by initActionSheet.
	 */
	RoundActionSheet actionSheet;
	
	/**
	 * One formatter per adapter, giving creation times on a 24-hour clock down to the second.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * 访问类型  
	 */
	private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
	
	/**
	 * Casts mContext to Activity, so the adapter must be created with an Activity context or this
	 * throws ClassCastException.
	 */
	private void initActionSheet(){
		
		actionSheet = new RoundActionSheet((Activity) mContext);
		String[] arrMenu = new String[2];
		//发送消息，取消
		arrMenu[0] = mContext.getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg);
		arrMenu[1] = mContext.getResources().getString(R.string.m07_record_action_sheet_menu_cancel);
		actionSheet.addMenu(arrMenu, -1);
		actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {			
			@Override
			public void onItemClick(int position) {
				// Index 0 is the send item; the cancel item and any other index do nothing in this
				// listener.
				if(position==0){
					
					KKFile file = currentSelectFile;
					// The file is read at click time, so the send choice uses whatever was
					// selected last; with nothing selected it does nothing.
					if(file!=null){
						
						//发送文件
						ChatModule.getInstance().forwardFileMessage(file, null);
					}
				}
			}
		});
	}	
	
	/**
	 * Starts null and is set only from outside this class.
	 */
	public KKFile currentSelectFile = null;
	
	public SearchLocalFileAdapter(Context ctx,List<KKFile> list,String keyword){
		
		super(ctx, list, keyword);
		// The sheet reads mContext, so it is built only after the base constructor has received
		// ctx.
		initActionSheet();
	}
	
	/**
	 * Inflates file_search_result_local_item on first use and stores the holder as the tag, or
	 * takes the holder back from a recycled row. It then fills and sizes the row for this file.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		

		final KKFile file = mList.get(position);
		
		SearchFileAdapter.ViewHolder holder = null;
		if(convertView == null){
			
			holder = new SearchFileAdapter.ViewHolder();
			convertView =  View.inflate(mContext, R.layout.file_search_result_local_item, null);
			holder.personIcon = (ImageView) convertView.findViewById(R.id.icon);
			holder.fileName = (TextView) convertView.findViewById(R.id.fileName);
			holder.file_size = (TextView) convertView.findViewById(R.id.file_size);
			holder.file_time = (TextView) convertView.findViewById(R.id.file_time);

			holder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);
			convertView.setTag(holder);
		}else{
			
			holder = (SearchFileAdapter.ViewHolder) convertView.getTag();
		}
		
		holder.personIcon.setImageResource(KKFile.getMineTypeIconRes(file.mineType));
		holder.fileName.setText(file.name);
		holder.file_size.setText(FileUtil.convertFileSize(file.size));
		// createTime goes straight to SimpleDateFormat.format, which accepts a Date or a Number of
		// milliseconds.
		holder.file_time.setText(sdf.format(file.createTime));
    	
		//设置高亮字
    	SpannableString highlightString = TextHigBrightUtils.getBrightText(mContext, keyword, file.name);    	
    	// Replaces the plain name set above with the keyword-highlighted version.
    	holder.fileName.setText(highlightString);

    	//消息列表项中文字自适应
    	BaseRefreshStrategy strategy17 = new TextSizeStrategy(17);
    	// Name, size and time use text sizes 17, 13 and 12 respectively.
    	BaseRefreshStrategy strategy13 = new TextSizeStrategy(13);
    	BaseRefreshStrategy strategy12 = new TextSizeStrategy(12);
    	strategy17.refreshSelf(holder.fileName);
    	strategy13.refreshSelf(holder.file_size);
    	strategy12.refreshSelf(holder.file_time);
    	//消息列表项中的图标自适应
    	new ImageSizeStrategy(40).refreshSelf(holder.personIcon);
		//消息列表项的背景自适应
    	new LayoutSizeStrategy(0,60,64,72).refreshSelf(holder.itemMain);
    	
    	// The divider views are looked up on every call rather than cached in the holder at
    	// inflation. Only the row at getCount()-1 is switched to the closing divider.
    	holder.mV_div = (View) convertView.findViewById(R.id.item_divider);
    	holder.mV_last_div = (View) convertView.findViewById(R.id.item_divider_last);
    	if(position == (getCount()-1)){
    		holder.mV_div.setVisibility(View.GONE);
    		holder.mV_last_div.setVisibility(View.VISIBLE);
    	}
    	
		return convertView;
	}
}
