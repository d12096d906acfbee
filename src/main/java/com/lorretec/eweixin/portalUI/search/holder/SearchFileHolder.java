/*
 * Lists KKFile matches for a keyword in one search result section, using a lazily built
 * SearchFileAdapter. What a tap does depends on visitType. In FILE_BROWSER mode the file opens in
 * ShowFileContentActivity. In any other mode the file is checked on disk and then handed to
 * FileChooser. The more action opens SearchFileActivity with the current keyword.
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
import com.lorretec.eweixin.portalUI.search.SearchFileActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchFileAdapter;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFileHolder extends SearchUnitHolder<KKFile> {
    private SearchFileAdapter mAdapter;
    private String keyWord = "";
    private List<KKFile> mList = new ArrayList<>();
    /**
     * Starts as FILE_BROWSER, and no method in this class assigns it again.
     */
    private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;

    public SearchFileHolder(Context context, View view) {
        super(context, view);
    }

    public SearchFileHolder(Context context, View view, String keyWord) {
        super(context, view);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        if (mAdapter == null) {
            // Built once, using the keyword current at that moment. Later keywords reach the
            // adapter only through setDataAction.
            mAdapter = new SearchFileAdapter(mContext, mList, keyWord);
        }
        return mAdapter;
    }

    @Override
    protected void setResultUI(boolean hasResult) {
        // With results, the blank view is hidden, the list is shown and the more text is set. With
        // no results, only isAllDismiss is set and the views are left as they are.
        if (hasResult) {
            mBlankLl.setVisibility(View.GONE);
            mSearchCotentList.setVisibility(View.VISIBLE);
            mLoadMoreTv.setText(mContext.getString(R.string.str_search_more));
        } else {
            isAllDismiss = true;
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<KKFile> list, String keyWord) {
        this.keyWord = keyWord;
        // getAdapter must have run first. The full list is passed on unchanged, with no trimming
        // in this method.
        mAdapter.setDatas(list, keyWord);
    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        KKFile file = (KKFile) mAdapter.getItem(position);
        // A null item is ignored, and nothing happens on the tap.
        if (file != null) {
            if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
                Intent intent = new Intent(mContext, ShowFileContentActivity.class);
                // The whole KKFile object travels in the intent under kkFileObj.
                intent.putExtra("kkFileObj", file);
                mContext.startActivity(intent);
            } else {
                // A file missing at file.path shows a short toast and returns without choosing
                // anything.
                if (!FileUtil.exist(file.path)) {
                    Toast.makeText(mContext, "文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The file is handed to FileChooser as the chosen file, and no new screen is
                // started here.
                FileChooser.setChooseFilePath(file);
            }
        }
    }

    @Override
    protected void onMoreClickAction(View view) {
        Intent intent = new Intent(mContext, SearchFileActivity.class);
        intent.putExtra("keyWord", keyWord);
        // Carries the keyword last set by setDataAction or setKeyWord.
        mContext.startActivity(intent);
    }

    @Override
    protected int getLimitNum() {
        // Reports a limit of 3 to SearchUnitHolder.
        return 3;
    }
}
