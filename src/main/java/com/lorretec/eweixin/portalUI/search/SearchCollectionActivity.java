/*
 * Searches the user's saved collection items by keyword, either locally or on the server depending
 * on isSearchLocal. Tapping a text, picture or picture-text item opens its detail screen, and
 * other content types do nothing.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.search.adapter.SearchCollectionAdapter;
import com.lorretec.eweixin.portalUI.setting.MyCollectionCommonDetail;
import com.se.kkplus.R;

import java.util.List;

public class SearchCollectionActivity extends SearchSingleTypeBaseActivity<CollectionMsg> {

    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List list, String keyWord) {
        return new SearchCollectionAdapter(this, list, keyWord);
    }

    @Override
    protected List<CollectionMsg> getData(String keyWord, int offset) {
        // The inherited isSearchLocal flag chooses between the local store and the server for the
        // same keyword and offset.
        if (isSearchLocal) {
            return CollectModule.getInstance().searchMyCollectLocal(this.keyWord, offset);
        }
        else {
            return CollectModule.getInstance().searchMyCollectServer(this.keyWord, offset);
        }
    }
    
    /**
     * Left empty, so collection results keep the order the module returns.
     */
    @Override
    protected void OrderData(List<CollectionMsg> tempResultList) {
        
    }
    
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
    }
    
    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_collection_text);
    }
    
    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        CollectionMsg collectionMsg = (CollectionMsg) adaptor.getItem(position);
        
        EContentType contentType = collectionMsg.getContentType();
        // Only these three content types open MyCollectionCommonDetail. A tap on any other type
        // does nothing.
        if (contentType == EContentType.PicText || contentType == EContentType.Picture || contentType == EContentType.Text) {
            Intent i = new Intent(this, MyCollectionCommonDetail.class);
            i.putExtra("msg_id", collectionMsg.getMsgId());
            // Tells the detail screen it was opened from search.
            i.putExtra("isfromsearch", true);
            startActivityForResult(i, 0);
        }
    }
    
}
