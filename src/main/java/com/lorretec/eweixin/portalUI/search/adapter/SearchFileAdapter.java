/*
 * Lists KKFile search results with a type icon, highlighted name, formatted size and creation
 * time, and a trailing button whose role depends on mode. In the default mode the button stores
 * its row's file in currentSelectFile and shows a RoundActionSheet built once in the constructor;
 * picking the first entry forwards that file through ChatModule.forwardFileMessage. The button
 * shows only while visitType is FILE_BROWSER, which setFileVisitType can change. When
 * isMultiSelect is true the same button acts as a checkbox whose state lives in FileChooser.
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
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class SearchFileAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<KKFile>{
    /**
     * The pattern renders the creation time as year-month-day with 24-hour time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
    RoundActionSheet actionSheet;
    /**
     * Written by a row's button click and read by the action sheet handler, so it holds the most
     * recently tapped file.
     */
    public KKFile  currentSelectFile = null;
    private boolean isMultiSelect;
    /**
     * initActionSheet casts mContext to Activity, so the context must be an Activity.
     */
    public SearchFileAdapter(Context context, List paramList, String keyword) {
        super(context, paramList, keyword);
        initActionSheet();
    }

    /**
     * Two menu entries, send and cancel; only index 0 acts, forwarding currentSelectFile when one
     * has been picked, and any other index does nothing here.
     */
    private void initActionSheet(){
        actionSheet = new RoundActionSheet((Activity)mContext);
        String[] menus;
        menus = new String[]{
                mContext.getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
                mContext.getResources().getString(R.string.m07_record_action_sheet_menu_cancel)
        };
        actionSheet.addMenu(menus,-1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int itemIndex) {
                if(itemIndex == 0){
                    if(currentSelectFile != null){
                        ChatModule.getInstance().forwardFileMessage(currentSelectFile,null);
                    }
                }
            }
        });
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final KKFile kkFile = mList.get(position);
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.file_search_result_item, null);
            viewHolder.personIcon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.fileName = (TextView) convertView.findViewById(R.id.fileName);
            viewHolder.file_size = (TextView) convertView.findViewById(R.id.file_size);
            viewHolder.file_time = (TextView) convertView.findViewById(R.id.file_time);
            viewHolder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);
            viewHolder.file_more = (ImageView) convertView.findViewById(R.id.file_more);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The icon resource is chosen from the file's mineType; the size text comes from
        // FileUtil.convertFileSize.
        viewHolder.personIcon.setImageResource(KKFile.getMineTypeIconRes(kkFile.mineType));
        viewHolder.fileName.setText(kkFile.name);
        viewHolder.file_size.setText(FileUtil.convertFileSize(kkFile.size));
        viewHolder.file_time.setText(sdf.format(kkFile.createTime));

        //高亮显示
        SpannableString brightText = TextHigBrightUtils.getBrightText(mContext,keyword,kkFile.name);
        // Overwrites the plain name set above with the keyword-highlighted version.
        viewHolder.fileName.setText(brightText);

        // Captures this row's kkFile so the sheet acts on the file whose button was tapped.
        viewHolder.file_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSelectFile = kkFile;
                actionSheet.show();
            }
        });
        // Depends only on visitType at bind time; the multi-select block below can force the
        // button visible again.
        viewHolder.file_more.setVisibility(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER?View.VISIBLE:View.GONE);
        BaseRefreshStrategy bigStrategy = new TextSizeStrategy(17);
        BaseRefreshStrategy midStrategy = new TextSizeStrategy(13);
        BaseRefreshStrategy litterStrategy = new TextSizeStrategy(12);
        bigStrategy.refreshSelf(viewHolder.fileName);
        midStrategy.refreshSelf(viewHolder.file_size);
        litterStrategy.refreshSelf(viewHolder.file_time);
        new ImageSizeStrategy(40).refreshSelf(viewHolder.personIcon);
        new LayoutSizeStrategy(0, 60, 64, 72).refreshSelf(viewHolder.itemMain);
        // The dividers are looked up on every bind here rather than at inflation, then swapped for
        // the final position.
        viewHolder.mV_div = (View) convertView.findViewById(R.id.item_divider);
        viewHolder.mV_last_div = (View) convertView.findViewById(R.id.item_divider_last);
        if (position == getCount()-1){  //最后一行最后一个item

            viewHolder.mV_div.setVisibility(View.GONE);
            viewHolder.mV_last_div.setVisibility(View.VISIBLE);

        }
        // In multi-select mode the icon reflects FileChooser.checkSelected, the button shows
        // regardless of visitType, and its listener is replaced so a tap toggles the file in
        // FileChooser and rebinds every row to refresh the checkboxes.
        if(isMultiSelect) {
            if (FileChooser.checkSelected(kkFile)) {
                viewHolder.file_more.setImageResource(R.drawable.checkbox_checked_new);
            } else {
                viewHolder.file_more.setImageResource(R.drawable.checkbox_normal_new);
            }
            viewHolder.file_more.setVisibility(View.VISIBLE);
            viewHolder.file_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileChooser.switchFileCache(kkFile);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * Affects rows bound after the call; rows already drawn keep their old button visibility until
     * rebound.
     */
    public void setFileVisitType(DownloadRecordManager.VISIT_TYPE type) {
        this.visitType = type;
    }

    /**
     * Holds the row views; the two divider fields are filled during each bind rather than at
     * inflation.
     */
    public static class  ViewHolder {
        public ImageView personIcon;
        public TextView fileName;
        public TextView file_size;
        public TextView file_time;
        public LinearLayout itemMain;
        public View mV_div;
        public View mV_last_div;

        //文件更多
        public ImageView file_more;

            }
}
