/*
 * Searches files by name and reacts to a tap in one of two modes, picked from the launching
 * intent. In browse mode a tap opens the file's content screen. In select mode a tap hands the
 * file to FileChooser, either as a single choice or as a change to a multi-selection, and the file
 * must exist on disk first. An action sheet offers to forward the adapter's currently selected
 * file as a chat message.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.search.adapter.SearchFileAdapter;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class SearchFileActivity extends SearchSingleTypeBaseActivity<KKFile> {

    /**
     * Defaults to browse mode until childOnCreate reads the "type" extra. getNewAdapter copies
     * this value into the adapter.
     */
    private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
    private boolean isMultiSelect;
    
    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List list, String keyWord) {
        SearchFileAdapter adapter = new SearchFileAdapter(this, list, keyWord);
        adapter.setFileVisitType(visitType);
        
        return adapter;
    }

    @Override
    protected List<KKFile> getData(String keyWord, int offset) {
        // The offset is ignored and the keyWord field is used, so all name matches come back at
        // once.
        return KKFileManager.getInstance().searchFileByName(this.keyWord);
    }
    
    @Override
    protected void OrderData(List<KKFile> tempResultList) {
        
    }
    
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        int type = getIntent().getIntExtra("type", 0);
        // An intent "type" of 0, or no extra at all, means browse mode. Any other value, for
        // example 1, means select mode.
        if(type == 0){
            visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
        }else{
            visitType = DownloadRecordManager.VISIT_TYPE.SELECT_FILE;
        }
        isMultiSelect = getIntent().getBooleanExtra("isMulti",false);
        
        // The action sheet is built once here; its listener reads the adapter only when an item is
        // chosen.
        initActionSheet();
    }
    
    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_file_text);
    }
    
    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        KKFile kkFile = (KKFile)adaptor.getItem(position);
        
        // A null item ends the tap with no action.
        if(kkFile == null){
            return ;
        }
        
        if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
            //跳转到详细页面
            Intent i = new Intent(context, ShowFileContentActivity.class);
            i.putExtra("kkFile",kkFile.path);
            i.putExtra("kkFileObj",kkFile);
            startActivity(i);
        }else{
            //选择文件
            if(!FileUtil.exist(kkFile.path)){
                Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
                return ;
            }
            if(isMultiSelect){
                // After FileChooser.switchFileCache is called, the adapter is redrawn so the rows
                // reflect the current multi-selection.
                FileChooser.switchFileCache(kkFile);
                adaptor.notifyDataSetChanged();
            }else{
                FileChooser.setChooseFilePath(kkFile);
            }
        }
    }
    
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    RoundActionSheet actionSheet;

    private void initActionSheet() {
        actionSheet = new RoundActionSheet(this);
        String[] items = new String[] {
                getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
                getResources().getString(R.string.m07_record_action_sheet_menu_cancel) };
        actionSheet.addMenu(items, -1);
        
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            public void onItemClick(int position) {
                // Index 0 is the send-message entry. Index 1, cancel, has no action here.
                if (position == 0) {
                    // The cast relies on getNewAdapter returning a SearchFileAdapter. Nothing is
                    // forwarded when no file is selected.
                    KKFile currentSelectFile = ((SearchFileAdapter) adaptor).currentSelectFile;
                    if (currentSelectFile != null) {
                        ChatModule.getInstance().forwardFileMessage(currentSelectFile, null);
                    }
                }
            }
        });
    }
}
