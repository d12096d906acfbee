/*
 * Lists chat sessions whose messages match the keyword, and opens the right screen when one is
 * tapped. Results come from ChatModule, from local storage or from the server depending on the
 * inherited isSearchLocal flag, and are shown through SearchMessageAdapter. A tapped session is
 * first added to search history. A session with several matching messages opens a list of those
 * messages; a single match opens the chat itself with that message's index, creating the session
 * first if none is found.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchMessageAdapter;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateBean;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateDAO;
import com.se.kkplus.R;

import java.io.Serializable;
import java.util.List;

public class SearchMessageRecordActivity extends
		SearchSingleTypeBaseActivity<ChatSessionSearchVO> {

	@Override
	protected SearchBaseAdapterImpl getNewAdapter(List sessionList,
			String keyWord) {
		return new SearchMessageAdapter(this, sessionList, keyWord);
	}

	@Override
	protected List<ChatSessionSearchVO> getData(String keyword, int count) {
		// Both branches search with the keyWord field, which the base class keeps equal to the
		// search box text; count caps the number of results.
		if (isSearchLocal) {
			return ChatModule.getInstance().searchMsgLocal(keyWord, count);
		} else {
			return ChatModule.getInstance().searchMsgServer(keyWord, count);
		}
	}

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
	}

	@Override
	protected String getSearchTitleName() {
		return getString(R.string.m07_search_categray_title_Message_text);
	}

	/**
	 * Nothing is reordered, so results keep the order ChatModule returned them in.
	 */
	@Override
	protected void OrderData(List<ChatSessionSearchVO> sessionList) {

	}

	@Override
	protected void initChildItemClickAction(AdapterView<?> parent, View view,
			int position, long id) {
		ChatSessionSearchVO sessionVo = (ChatSessionSearchVO) adaptor
				.getItem(position);
		// 添加至搜索历史
		SearchLateDAO.setSearchLateBenGroup(sessionVo, SearchLateBean.SearchType.MESSAGES);
		// More than one matching message goes to the per-session message list, and exactly one
		// opens the chat directly. The else branch reads msgList.get(0), so it needs at least one
		// message.
		if (sessionVo.msgList.size() > 1) {
			// 跳转至更多消息的界面
			Intent intent = new Intent(SearchMessageRecordActivity.this,
					SessionSearchMsgListActivity.class);
			Bundle bundle = new Bundle();
			// The cast requires msgList's runtime class to be Serializable. All three values
			// travel inside one Bundle under the single extra "bundle".
			bundle.putSerializable("list",
					(Serializable) sessionVo.msgList);
			bundle.putString("keyWord", keyWord);
			bundle.putSerializable("chatSessionVo", sessionVo);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		} else {
			// 通过localID找会话
			// 设置跳转过去的会话
			Intent intent = new Intent(SearchMessageRecordActivity.this,
					KKChatMessageActivity.class);
			String sessionID = ChatModule.getInstance().getLocalSessionId(
					sessionVo.sessionType, sessionVo.typeID);
			intent.putExtra("sessionID", sessionID);
			// 如果会话不存在，重新建立一个会话
			if (ChatModule.getInstance().getSessionInfo(sessionID) == null) {
				sessionID = ChatModule.getInstance().startChatSession(
						sessionVo.sessionType, sessionVo.typeID,
						sessionVo.typeName, false).localSessionId;
				intent.putExtra("sessionID", sessionID);
			}
			intent.putExtra("isfromnewsearch", true);
			// Passes the index of the only matching message together with the isfromnewsearch
			// flag.
			intent.putExtra("msgIndex", sessionVo.msgList.get(0).msgIndex);
			startActivity(intent);
		}
	}
}
