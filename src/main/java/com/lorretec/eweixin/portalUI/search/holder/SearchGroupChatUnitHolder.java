/*
 * Fills one search-result section with discussion-group matches and turns taps into navigation.
 * Results and the keyword reach a lazily built SearchGroupChatAdapter through setDataAction. A row
 * tap opens a Discuss chat for that group in KKChatMessageActivity, and the more control opens
 * SearchDiscussActivity. keyWord is the shared state, so the more screen gets whatever keyword the
 * last update carried.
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
import com.lorretec.eweixin.portalUI.search.SearchDiscussActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchGroupChatAdapter;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateBean;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * <li>类名称：com.lorretec.eweixin.portalUI.search.holder.SearchGroupChatUnitHolder
 */
public class SearchGroupChatUnitHolder extends SearchUnitHolder<ChatGroupSearchVO>{
    private SearchGroupChatAdapter mAdapter;
    private String keyWord = "";
    private List<ChatGroupSearchVO> mList = new ArrayList<>();
    public SearchGroupChatUnitHolder(Context mContext, View mContentView) {
        super(mContext, mContentView);
    }

    public SearchGroupChatUnitHolder(Context mContext, View mContentView, String keyWord) {
        super(mContext, mContentView);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Builds the adapter once over mList and reuses it afterwards; setDataAction and
        // onItemClickAction call mAdapter without a null check, so this must have run first.
        if(mAdapter == null){
            mAdapter = new SearchGroupChatAdapter(mContext,mList,keyWord);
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
        // Storing k keeps the adapter's highlighting and the keyword sent by onMoreClickAction in
        // step.
        this.keyWord = k;
        mAdapter.setDatas(data,keyWord);
    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        ChatGroupSearchVO vo = (ChatGroupSearchVO) mAdapter.getItem(position);
        // The chosen group goes to SearchLateDAO tagged DISCUSS before ChatModule is asked for a
        // Discuss session keyed by its group ID and name.
        SearchLateDAO.setSearchLateBenGroup(vo, SearchLateBean.SearchType.DISCUSS);
        ChatSession session = ChatModule.getInstance().startChatSession(
                EMessageSessionType.Discuss,
                vo.getGroupID(),vo.getGroupName(),false);
        Intent mIntent = new Intent(mContext, KKChatMessageActivity.class);
        // The chat screen gets the session's local ID rather than the group ID, along with the
        // fromContact and isfromsearch_normalmode flags.
        mIntent.putExtra("sessionID", session.localSessionId);
        mIntent.putExtra("fromContact", true);
        mIntent.putExtra("isfromsearch_normalmode", true);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onMoreClickAction(View v) {
        Intent intent = new Intent(mContext,SearchDiscussActivity.class);
        intent.putExtra("keyWord",keyWord);
        mContext.startActivity(intent);
    }
}
