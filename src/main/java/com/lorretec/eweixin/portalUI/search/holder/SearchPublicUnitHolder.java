/*
 * Builds the public-service block of a combined search page and lets the shared holder base drive
 * it. The base constructor calls getAdapter, and the base setData calls setDataAction.
 * setDataAction shows at most three results and records the keyword, and it sets isMoreDismiss
 * depending on whether more results exist. Tapping a result opens that service's chat screen, and
 * "more" opens the dedicated public-service search screen with the same keyword.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUI.search.SearchPublicActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchPublicAdapter;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class SearchPublicUnitHolder extends SearchUnitHolder<PublicSrv> {
    private SearchPublicAdapter mAdapter;
    private List<PublicSrv> mList = new ArrayList<>();
    /**
     * Used for highlighting in the adapter and as the keyword extra passed to the full search
     * screen.
     */
    private String keyWord = "";//搜索关键字
    public SearchPublicUnitHolder(Context context,View contentView){
        super(context, contentView);
    }

    public SearchPublicUnitHolder(Context context,View contentView, String keyWord){
        super(context, contentView);
        this.keyWord = keyWord;
    }

    @Override
    protected int getLimitNum() {
        // Zero switches off the base class's truncation, because setDataAction already cuts the
        // list to three items itself.
        return 0;
    }

    @Override
    protected void setResultUI(boolean result) {
        // Unlike the base version, a false result only sets isAllDismiss and changes no views, so
        // the blank panel is never shown here.
        if (result) {
            mBlankLl.setVisibility(View.GONE);
            mSearchCotentList.setVisibility(View.VISIBLE);
            mLoadMoreTv.setText(mContext.getString(R.string.str_search_more));
        } else {
            isAllDismiss = true;
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Created on first call, which is the base constructor's setAdapter call, and reused by
        // setDataAction and the click handlers afterwards.
        if (mAdapter == null)
            mAdapter = new SearchPublicAdapter(mContext, mList, keyWord);
        return mAdapter;
    }

    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<PublicSrv> lists, String keyWord) {
        // 这里的list就是显示在ListView中的数据，最多显示3条
        this.keyWord = keyWord;
        // One to three results hide "more"; for example, five results clear the flag and keep
        // items 0 to 2. A null or empty list leaves the flag as it was.
        if(null != lists && lists.size() > 0 && lists.size() <= 3) {
            isMoreDismiss = true;
        } else if(null != lists && lists.size() > 3){
            isMoreDismiss = false;
        }

        if(null != lists && lists.size() > 0 && lists.size() > 3){
            lists = lists.subList(0,3);
        }

        mAdapter.setDatas(lists,keyWord);
    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        // 点击某一项时打开对应公众号的会话
        PublicSrv publicSrv=(PublicSrv)mAdapter.getItem(position);
        // The session id comes from the tapped item's sid, while the extras use the record fetched
        // again from PublicServiceModule.
        String sessionId= ChatModule.getInstance().getLocalSessionId(EMessageSessionType.Service,publicSrv.sid);
        Intent intent = new Intent(mContext, KKPublicChatActivity.class);
        intent.putExtra("sessionID",sessionId);

        PublicSrv temp= PublicServiceModule.getInstance().getPublicSrv(publicSrv.sid);
        // If the module no longer knows this sid, a toast is shown and no screen is opened.
        if(temp==null){
            CustemToast.showToast(mContext,"会话对应的工作号不存在 公众号 id : "+publicSrv.sid);
            return;
        }
        intent.putExtra("SID",temp.sid);
        intent.putExtra("NAME",temp.name);
        intent.putExtra("DESCS",temp.descs);
        intent.putExtra("sessionType",3);
        intent.putExtra("typeId",temp.sid);
        intent.putExtra("is_from_search",true);

        // 跳转到具体页面
        mContext.startActivity(intent);
    }

    @Override
    protected void onMoreClickAction(View view) {
        // 跳转到公众号搜索页面
        Intent intent = new Intent(mContext,SearchPublicActivity.class);
        // Carries the last keyword set by the constructor, setKeyWord or setDataAction.
        intent.putExtra("keyWord",keyWord);
        mContext.startActivity(intent);
    }
}
