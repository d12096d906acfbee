/*
 * Searches public service accounts through PublicServiceModule.searchMyPublicSrv and shows them
 * with SearchPublicAdapter, without reordering. On a tap the account is looked up again by its
 * sid. If that lookup finds nothing, a toast shows the id and no screen opens. Otherwise
 * KKPublicChatActivity starts with the local session id and the account's details.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchPublicAdapter;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.List;

/**
 * 搜索-公众号列表
 */
public class SearchPublicActivity extends
		SearchSingleTypeBaseActivity<PublicSrv> {
	@Override
	protected SearchBaseAdapterImpl getNewAdapter(List sessionList,
			String keyWord) {
		return new SearchPublicAdapter(this, sessionList, keyWord);
	}

	@Override
	protected List<PublicSrv> getData(String keyword, int count) {
		// Uses the keyWord field, the current search box text; count is the base class limit.
		return PublicServiceModule.getInstance().searchMyPublicSrv(keyWord,
				count);
	}

	@Override
	protected String getSearchTitleName() {
		return getString(R.string.m07_search_categray_title_public_text);
	}

	@Override
	protected void OrderData(List<PublicSrv> sessionList) {

	}

	@Override
	protected void initChildItemClickAction(AdapterView<?> parent, View view,
			int position, long id) {
		PublicSrv sessionVo = (PublicSrv) adaptor.getItem(position);
		String sessionId = ChatModule.getInstance().getLocalSessionId(
				EMessageSessionType.Service, sessionVo.sid);
		Intent intent2 = new Intent(SearchPublicActivity.this,
				KKPublicChatActivity.class);
		intent2.putExtra("sessionID", sessionId);
		// The fresh lookup supplies sid, name and descs for the extras, rather than the tapped
		// search item.
		PublicSrv srv = PublicServiceModule.getInstance().getPublicSrv(
				sessionVo.sid);
		if (srv == null) {
			CustemToast.showToast(SearchPublicActivity.this, "会话对应的工作号不存在 公众号 id : " + sessionVo.sid);
			return;
		}
		intent2.putExtra("SID", srv.sid);
		intent2.putExtra("NAME", srv.name);
		intent2.putExtra("DESCS", srv.descs);
		intent2.putExtra("sessionType", 3);
		intent2.putExtra("typeId", srv.sid);
		intent2.putExtra("is_from_search", true);
		startActivity(intent2);
	}

}
