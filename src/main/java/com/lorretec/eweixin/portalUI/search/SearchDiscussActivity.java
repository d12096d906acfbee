/*
 * Searches discussion groups by keyword, on the server or locally depending on isSearchLocal, and
 * lists them in a SearchGroupChatAdapter. Tapping a result records it as a recent discussion
 * search, starts a Discuss chat session for its group id and name, and opens KKChatMessageActivity
 * with that session.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchGroupChatAdapter;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateBean;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateDAO;
import com.se.kkplus.R;

import java.util.List;

public class SearchDiscussActivity extends SearchSingleTypeBaseActivity<ChatGroupSearchVO> {
    
    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List list, String keyWord) {
        return new SearchGroupChatAdapter(this, list, keyWord);
    }

    @Override
    protected List<ChatGroupSearchVO> getData(String keyWord, int offset) {
        // Both branches restrict the search to the DISCUSS group type and use the keyWord field
        // with the paging offset.
        if (!isSearchLocal) {
            return ChatGroupModule.getInstance().searchGroupServer(this.keyWord, ChatGroup.ChatGroupType.DISCUSS, offset);
        }
        else {
            return ChatGroupModule.getInstance().searchGroup(this.keyWord, ChatGroup.ChatGroupType.DISCUSS, offset);
        }
    }
    
    /**
     * No reordering; results keep the module's order.
     */
    @Override
    protected void OrderData(List<ChatGroupSearchVO> tempResultList) {
        
    }
    
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
    }
    
    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_discuss_text);
    }
    
    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        ChatGroupSearchVO chatGroupSearchVOs = (ChatGroupSearchVO) adaptor.getItem(position);
        // Records the group in recent searches, tagged as a discussion rather than a regular
        // group.
        SearchLateDAO.setSearchLateBenGroup(chatGroupSearchVOs, SearchLateBean.SearchType.DISCUSS);
        
        // The session's localSessionId is what the chat screen receives to find this conversation.
        ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Discuss, chatGroupSearchVOs.getGroupID(), chatGroupSearchVOs.getGroupName(),false);
        Intent intent = new Intent(this, KKChatMessageActivity.class);
        intent.putExtra("sessionID", session.localSessionId);
        // Flags that tell the chat screen it was reached from contacts and from normal-mode
        // search.
        intent.putExtra("fromContact", true);
        intent.putExtra("isfromsearch_normalmode", true);
        startActivity(intent);
    }

}
