/*
 * Shows local file matches in a SearchLocalUnitHolder section: three rows at first, and all of
 * them after the more control is tapped. setDataAction keeps the whole result in mRealList, gives
 * the adapter at most three and sets isMoreDismiss by count. onMoreClickAction later puts
 * mRealList into the same adapter. A row tap opens ShowFileContentActivity with the KKFile.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchLocalFileAdapter;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class SearchLocalFileHolder extends SearchLocalUnitHolder<KKFile>{
    private SearchLocalFileAdapter mAdapter;
    private String keyWord = "";
    private String sessionId = "";
    private List<KKFile> mList = new ArrayList<>();
    private List<KKFile> mRealList = new ArrayList<>();
    private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
    public SearchLocalFileHolder(Context mContext, View mContentView) {
        super(mContext, mContentView);
    }

    public SearchLocalFileHolder(Context mContext, View mContentView, String keyWord) {
        super(mContext, mContentView);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        if(mAdapter == null){
            mAdapter = new SearchLocalFileAdapter(mContext,mList,keyWord);
        }
        return mAdapter;
    }

    @Override
    protected void setResultUI(boolean dismiss) {
        if(dismiss){
            mBlankLl.setVisibility(View.GONE);
            mSearchCotentList.setVisibility(View.VISIBLE);
            mLoadMoreTv.setText(mContext.getString(R.string.str_search_more2));
        }else{
            isAllDismiss = true;
        }
    }

    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        KKFile item = (KKFile) mAdapter.getItem(position);
        if(item != null){
            if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
                Intent fileDetail = new Intent(mContext,ShowFileContentActivity.class);
                fileDetail.putExtra("kkFileObj", item);
                mContext.startActivity(fileDetail);
            }else{
                //看文件是否存在
                if(!FileUtil.exist(item.path)){
                    Toast.makeText(mContext,"文件不存在",Toast.LENGTH_SHORT).show();
                    return;
                }
                FileChooser.setChooseFilePath(item);
            }
        }
    }

    @Override
    protected void onMoreClickAction(View v) {
        // The blank area also lands here, since the base wires both clicks to this hook.
        mLoadMoreRl.setVisibility(View.GONE);
        mAdapter.setDatas(mRealList,keyWord);
    }

    @Override
    protected void setDataAction(List<KKFile> data,String k,String sI) {
        this.keyWord = k;
        this.sessionId = sI;
        this.mRealList = data;
        // 1 to 3 results set isMoreDismiss, more than 3 clear it, and a null or empty list leaves
        // it unchanged.
        if(mRealList != null && mRealList.size() > 0 && mRealList.size() <= 3){
            isMoreDismiss = true;
        }else if(mRealList != null && mRealList.size() > 3){
            isMoreDismiss = false;
        }
        List<KKFile> list = mRealList;
        // With 5 results the adapter gets subList(0,3), a view over mRealList's first three; the
        // other two show only after onMoreClickAction.
        if(mRealList != null && mRealList.size() > 0 && mRealList.size() > 3){
            list = mRealList.subList(0,3);
        }
        mAdapter.setDatas(list,keyWord);
    }

    @Override
    protected int getLimitNum() {
        return -1;
    }
}
