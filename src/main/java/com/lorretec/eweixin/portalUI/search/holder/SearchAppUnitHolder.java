/*
 * Shows app matches for a keyword in one search result section, capped at three rows. Results
 * arrive through setDataAction and go into a lazily built SearchAppAdapter. Tapping an item loads
 * that app through Was. The more action opens SearchAppActivity with the current keyword.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.search.SearchAppActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchAppAdapter;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAppUnitHolder extends SearchUnitHolder<App> {
    private SearchAppAdapter mAdapter;
    private String keyWord = "";
    private List<App> mList = new ArrayList<>();

    public SearchAppUnitHolder(Context context, View view) {
        super(context, view);
    }

    public SearchAppUnitHolder(Context context, View view, String keyWord) {
        super(context, view);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Built on the first call, using the keyword current at that moment. Later keywords reach
        // the adapter only through setDataAction.
        if (mAdapter == null) {
            mAdapter = new SearchAppAdapter(mContext, mList, keyWord);
        }
        return mAdapter;
    }

    @Override
    protected void setResultUI(boolean hasResult) {
        // With results, the blank view is hidden, the list is shown and the more text is set. With
        // no results, only isAllDismiss is set and the views are left as they are.
        if (hasResult) {
            mBlankLl.setVisibility(View.GONE);
            mSearchCotentList.setVisibility(View.VISIBLE);
            mLoadMoreTv.setText(mContext.getString(R.string.str_search_more));
        } else {
            isAllDismiss = true;
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<App> list, String keyWord) {
        // Stored so the more action later opens the full search with this same keyword.
        this.keyWord = keyWord;
        // For example, 2 apps set isMoreDismiss to true and 5 apps set it to false. A null or
        // empty list leaves the flag unchanged.
        if (list != null && list.size() > 0 && list.size() <= 3) {
            isMoreDismiss = true;
        } else if (list != null && list.size() > 3) {
            isMoreDismiss = false;
        }
        // show at most the first three results
        List<App> mShowList = list != null && list.size() > 0 && list.size() > 3 ? list.subList(0, 3) : list;
        // mAdapter must already have been created by getAdapter. With 5 apps, the adapter receives
        // a subList view of the first three.
        mAdapter.setDatas(mShowList, keyWord);
    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        App app = (App) mAdapter.getItem(position);
        // Only the app id from the tapped row is passed to loadApp.
        Was.getInstance().loadApp(app.getAppId());
    }

    @Override
    protected void onMoreClickAction(View view) {
        Intent intent = new Intent(mContext, SearchAppActivity.class);
        intent.putExtra("keyWord", keyWord);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLimitNum() {
        // Returns 0 here, while the other holders return 3, because this class already trims to
        // three rows in setDataAction.
        return 0;
    }
}
