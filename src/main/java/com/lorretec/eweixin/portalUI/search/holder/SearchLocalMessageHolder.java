/*
 * Lists local chat messages that match the keyword and opens the chat at a tapped one. Like the
 * local file section, setDataAction keeps the full list in mRealList, shows at most three rows and
 * sets isMoreDismiss by count. onMoreClickAction hides the more row and shows every result. A row
 * tap resolves the message's session through ChatModule before starting KKChatMessageActivity.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchLocalMessageAdapter;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class SearchLocalMessageHolder extends SearchLocalUnitHolder<ChatSessionMessage>{
    private SearchLocalMessageAdapter mAdapter;
    private String keyWord = "";
    private String sessionId = "";
    private List<ChatSessionMessage> mList = new ArrayList<>();
    private List<ChatSessionMessage> mRealList = new ArrayList<>();
    private boolean isMoreClicked = false;
    public SearchLocalMessageHolder(Context mContext, View mContentView) {
        super(mContext, mContentView);
    }

    public SearchLocalMessageHolder(Context mContext, View mContentView, String keyWord) {
        super(mContext, mContentView);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Runs inside the base constructor, before mList and keyWord are initialized, so both are
        // null when this adapter is created; later data arrives through setDataAction.
        if(mAdapter == null){
            mAdapter = new SearchLocalMessageAdapter(mContext,mList,keyWord);
        }
        return mAdapter;
    }

    @Override
    protected void setResultUI(boolean dismiss) {
        // A true argument means results exist; an empty result only sets isAllDismiss here and
        // leaves the views as they are.
        if(dismiss){
            mBlankLl.setVisibility(View.GONE);
            mSearchCotentList.setVisibility(View.VISIBLE);
            mLoadMoreTv.setText(mContext.getString(R.string.str_search_more2));
        }else{
            isAllDismiss = true;
        }
    }

    @Override
    protected int getLimitNum() {
        // -1 stops the base setData from trimming, so setDataAction sees every result.
        return -1;
    }

    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<ChatSessionMessage> data,String k,String sI) {
        this.keyWord = k;
        this.sessionId = sI;
        this.mRealList = data;
        // With 2 results isMoreDismiss becomes true and both rows show; with 7 it becomes false
        // and only the first three show; a null or empty list leaves the flag as it was.
        if(mRealList != null && mRealList.size() > 0 && mRealList.size() <= 3){
            isMoreDismiss = true;
        }else if(mRealList != null && mRealList.size() > 3){
            isMoreDismiss = false;
        }
        List<ChatSessionMessage> list = mRealList;
        if(mRealList != null && mRealList.size() > 0 && mRealList.size() > 3){
            list = mRealList.subList(0,3);
        }
        mAdapter.setDatas(list,keyWord);
    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        ChatSessionMessage item = (ChatSessionMessage) mAdapter.getItem(position);
        // The session is looked up by the message's local ID, and the ID sent on is derived again
        // from its type and type ID; msgIndex travels with it.
        ChatSession vo = ChatModule.getInstance().getSessionInfo(item.localSessionId);
        Intent mIntent = new Intent(mContext, KKChatMessageActivity.class);
        mIntent.putExtra("sessionID", ChatModule.getInstance().getLocalSessionId(vo.sessionType,vo.typeId));
        mIntent.putExtra("isfromnewsearch",true);
        mIntent.putExtra("msgIndex", item.msgIndex);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onMoreClickAction(View v) {
        isMoreClicked = true;
        mLoadMoreRl.setVisibility(View.GONE);
        mAdapter.setDatas(mRealList,keyWord);
    }
}
