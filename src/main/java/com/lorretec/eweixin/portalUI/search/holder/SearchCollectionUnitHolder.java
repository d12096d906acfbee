/*
 * Lists CollectionMsg matches for a keyword in one search result section. setDataAction hands the
 * whole list and the keyword to a lazily built SearchCollectionAdapter. Tapping an entry opens
 * MyCollectionCommonDetail, but only for picture, text or picture-text content. The more action
 * opens SearchCollectionActivity with the current keyword.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.search.SearchCollectionActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchCollectionAdapter;
import com.lorretec.eweixin.portalUI.setting.MyCollectionCommonDetail;

import java.util.ArrayList;
import java.util.List;

public class SearchCollectionUnitHolder extends SearchUnitHolder<CollectionMsg> {
    private String keyWord = "";
    private List<CollectionMsg> mInfoList = new ArrayList<>();
    private SearchCollectionAdapter mAdapter;

    public SearchCollectionUnitHolder(Context context, View view) {
        super(context, view);
    }

    public SearchCollectionUnitHolder(Context context, View view, String keyWord) {
        super(context, view);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Built once, using the keyword current at that moment. setKeyWord alone does not change
        // what the adapter was given.
        if (mAdapter == null) {
            mAdapter = new SearchCollectionAdapter(mContext, mInfoList, keyWord);
        }
        return mAdapter;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<CollectionMsg> list, String keyWord) {
        // getAdapter must have run first, because mAdapter is used here without a null check. The
        // full list is passed on unchanged, with no trimming in this method.
        this.keyWord = keyWord;
        mAdapter.setDatas(list, keyWord);

    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        CollectionMsg collectionMsg = (CollectionMsg) mAdapter.getItem(position);
        EContentType contentType = collectionMsg.getContentType();
        //从搜索收藏列表进入收藏列表处理
        if (contentType == EContentType.PicText || contentType == EContentType.Picture || contentType == EContentType.Text) {
            // Only PicText, Picture and Text entries open the detail screen; any other content
            // type does nothing on tap. The detail screen gets the msg_id plus isfromsearch set to
            // true.
            Intent intent = new Intent(mContext, MyCollectionCommonDetail.class);
            intent.putExtra("msg_id", collectionMsg.getMsgId());
            intent.putExtra("isfromsearch", true);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void onMoreClickAction(View view) {
        Intent intent = new Intent(mContext, SearchCollectionActivity.class);
        // Carries the keyword last set by setDataAction or setKeyWord.
        intent.putExtra("keyWord", keyWord);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLimitNum() {
        // Reports a limit of 3 to SearchUnitHolder.
        return 3;
    }
}
