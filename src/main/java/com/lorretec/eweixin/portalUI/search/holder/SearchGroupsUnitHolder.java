/*
 * Works like the discussion-group holder, but for ordinary chat groups: one search section whose
 * rows are group matches. setDataAction forwards data and keyword to a lazily built
 * SearchGroupAdapter. A row tap opens a Group session in KKChatMessageActivity, and the more
 * control opens SearchGroupActivity with the latest keyword.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.SearchGroupActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchGroupAdapter;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateBean;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * <li>类名称：com.lorretec.eweixin.portalUI.search.holder.SearchGroupsUnitHolder
 */
public class SearchGroupsUnitHolder extends SearchUnitHolder<ChatGroupSearchVO>{
    private SearchGroupAdapter mAdapter;
    private String keyWord = "";
    private List<ChatGroupSearchVO> mList = new ArrayList<>();
    public SearchGroupsUnitHolder(Context mContext, View mContentView) {
        super(mContext, mContentView);
    }

    public SearchGroupsUnitHolder(Context mContext, View mContentView, String keyWord) {
        super(mContext, mContentView);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Creates the adapter on the first call only; later calls return the same instance, which
        // setDataAction and onItemClickAction use without checking for null.
        if(mAdapter == null){
            mAdapter = new SearchGroupAdapter(mContext,mList,keyWord);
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
    protected void setDataAction(List<ChatGroupSearchVO> data,String k) {
        // The new keyword replaces the stored one, so a later tap on more searches for it.
        this.keyWord = k;
        mAdapter.setDatas(data,keyWord);
    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        ChatGroupSearchVO vo = (ChatGroupSearchVO) mAdapter.getItem(position);
        // Tags the pick as GROUP for SearchLateDAO, then asks ChatModule for a Group session from
        // the group ID and name; only its localSessionId is passed on.
        SearchLateDAO.setSearchLateBenGroup(vo, SearchLateBean.SearchType.GROUP);
        ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Group,vo.getGroupID(),vo.getGroupName(),false);
        Intent mIntent = new Intent(mContext, KKChatMessageActivity.class);
        mIntent.putExtra("sessionID", session.localSessionId);
        mIntent.putExtra("fromContact", true);
        mIntent.putExtra("isfromsearch_normalmode", true);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onMoreClickAction(View v) {
        Intent intent = new Intent(mContext,SearchGroupActivity.class);
        intent.putExtra("keyWord",keyWord);
        mContext.startActivity(intent);
    }
}
