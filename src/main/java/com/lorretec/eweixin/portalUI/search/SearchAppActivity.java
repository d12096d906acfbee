/*
 * Searches the user's apps by keyword in a single-category search screen, lists the matches in a
 * SearchAppAdapter, and launches the tapped app through the web runtime by its app id.
 */
package com.lorretec.eweixin.portalUI.search;

import android.view.View;
import android.widget.AdapterView;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.search.adapter.SearchAppAdapter;
import com.se.kkplus.R;

import java.util.List;

public class SearchAppActivity extends SearchSingleTypeBaseActivity<App> {

    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List list, String keyWord) {
        return new SearchAppAdapter(this, list, keyWord);
    }

    @Override
    protected List<App> getData(String keyWord, int offset) {
        // The query uses the keyWord field rather than the parameter, along with the paging
        // offset.
        return AppModule.getInstance().searchMyApp(this.keyWord, offset);
    }
    
    /**
     * Empty body, so results stay in the order searchMyApp returns them.
     */
    @Override
    protected void OrderData(List<App> tempResultList) {
        
    }
    
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
    }
    
    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_app_text);
    }
    
    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        App app = (App) adaptor.getItem(position);
        Was.getInstance().loadApp(app.getAppId());
    }

}
