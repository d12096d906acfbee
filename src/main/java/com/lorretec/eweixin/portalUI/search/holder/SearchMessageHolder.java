/*
 * Shows message search results with one row per chat session, and routes a tap either to that
 * session's match list or straight into the chat. setDataAction feeds the adapter and keyWord, and
 * both the match-list bundle and the more control reuse that keyword. The more control opens
 * SearchMessageRecordActivity.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.SearchMessageRecordActivity;
import com.lorretec.eweixin.portalUI.search.SessionSearchMsgListActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchMessageAdapter;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateBean;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateDAO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <li>类名称：com.lorretec.eweixin.portalUI.search.holder.SearchMessageHolder
 */
public class SearchMessageHolder extends SearchUnitHolder<ChatSessionSearchVO>{
    private SearchMessageAdapter mAdapter;
    private String keyWord = "";
    private List<ChatSessionSearchVO> mList = new ArrayList<>();
    public SearchMessageHolder(Context mContext, View mContentView) {
        super(mContext, mContentView);
    }

    public SearchMessageHolder(Context mContext, View mContentView, String keyWord) {
        super(mContext, mContentView);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Built once; every later call, and the click handler, use this instance.
        if(mAdapter == null){
            mAdapter = new SearchMessageAdapter(mContext,mList,keyWord);
        }
        return mAdapter;
    }

    @Override
    protected int getLimitNum() {
        return 3;
    }

    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<ChatSessionSearchVO> data,String k) {
        this.keyWord = k;
        mAdapter.setDatas(data,keyWord);
    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        ChatSessionSearchVO vo = (ChatSessionSearchVO) mAdapter.getItem(position);
        // The tap is passed to SearchLateDAO tagged MESSAGES before either screen opens, whatever
        // the match count.
        SearchLateDAO.setSearchLateBenGroup(vo, SearchLateBean.SearchType.MESSAGES);
        // Several matches open SessionSearchMsgListActivity with the list, keyword and session VO
        // packed in a Bundle under "bundle"; the cast needs msgList's runtime type to be
        // Serializable.
        if(vo.msgList.size() > 1) {
            Intent searchMsgList = new Intent(mContext, SessionSearchMsgListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) vo.msgList);
            bundle.putString("keyWord", keyWord);
            bundle.putSerializable("chatSessionVo", vo);
            searchMsgList.putExtra("bundle", bundle);
            mContext.startActivity(searchMsgList);
        }else{
            Intent mIntent = new Intent(mContext, KKChatMessageActivity.class);
            // The local session ID is derived from the VO's session type and type ID.
            mIntent.putExtra("sessionID", ChatModule.getInstance().getLocalSessionId(vo.sessionType,vo.typeID));
            mIntent.putExtra("isfromnewsearch",true);
            mIntent.putExtra("msgIndex", vo.msgList.get(0).msgIndex);
            mContext.startActivity(mIntent);
        }
    }

    @Override
    protected void onMoreClickAction(View v) {
        Intent mIntent = new Intent(mContext, SearchMessageRecordActivity.class);
        mIntent.putExtra("keyWord",keyWord);
        mContext.startActivity(mIntent);
    }
}
