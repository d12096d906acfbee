/*
 * Searches regular chat groups by keyword, on the server or locally depending on isSearchLocal,
 * and lists them in a SearchGroupAdapter. Tapping a result records it as a recent group search,
 * starts a Group chat session for its id and name, and opens KKChatMessageActivity with the new
 * session's local id.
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
import com.lorretec.eweixin.portalUI.search.adapter.SearchGroupAdapter;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateBean;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateDAO;
import com.se.kkplus.R;

import java.util.List;

public class SearchGroupActivity extends SearchSingleTypeBaseActivity<ChatGroupSearchVO> {

    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List list, String keyWord) {
        return new SearchGroupAdapter(this, list, keyWord);
    }

    @Override
    protected List<ChatGroupSearchVO> getData(String keyWord, int offset) {
        // Both sources are limited to the GROUP type. This screen passes the keyWord parameter,
        // not the field, with the paging offset.
        if (!isSearchLocal) {
            return ChatGroupModule.getInstance().searchGroupServer(keyWord, ChatGroup.ChatGroupType.GROUP, offset);
        }
        else {
            return ChatGroupModule.getInstance().searchGroup(keyWord, ChatGroup.ChatGroupType.GROUP, offset);
        }
    }
    
    /**
     * Empty, so groups keep the order the module returns.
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
        return getString(R.string.m07_search_categray_title_group_text);
    }
    
    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        ChatGroupSearchVO chatGroupSearchVOs = (ChatGroupSearchVO) adaptor.getItem(position);
        // Saves the group to recent searches tagged as GROUP, which keeps it apart from discussion
        // entries saved by the discussion search.
        SearchLateDAO.setSearchLateBenGroup(chatGroupSearchVOs, SearchLateBean.SearchType.GROUP);
        
        // A Group-type session is started for the tapped group, and its localSessionId is what the
        // chat screen is given.
        ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, chatGroupSearchVOs.getGroupID(), chatGroupSearchVOs.getGroupName(), false);
        Intent intent = new Intent(this, KKChatMessageActivity.class);
        intent.putExtra("sessionID", session.localSessionId);
        // These extras tell the chat screen it was opened from contacts and from normal-mode
        // search.
        intent.putExtra("fromContact", true);
        intent.putExtra("isfromsearch_normalmode", true);
        startActivity(intent);
    }

}
