/*
 * Finds departments whose path name matches the keyword, lists them in a SearchDeptInfoAdapter,
 * and opens the department screen for the tapped entry by department id.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.contact.ShowDeptActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchDeptInfoAdapter;
import com.se.kkplus.R;

import java.util.List;

public class SearchDeptInfoActivity extends SearchSingleTypeBaseActivity<DeptInfo> {

    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List list, String keyWord) {
        return new SearchDeptInfoAdapter(this, list, keyWord);
    }

    @Override
    protected List<DeptInfo> getData(String keyWord, int offset) {
        List<DeptInfo> tempResultList = null;
        // The offset is ignored, so every matching department comes back in one list.
        tempResultList = ContactDAO.getDeptListByPathName(keyWord);

        // showControl is reset to a new boolean array sized to the results, so there is one false
        // flag per row. For example, 4 departments give 4 flags. On the first load the adapter may
        // not exist yet, and then this is skipped.
        if (adaptor != null) {
            adaptor.showControl = null;
            adaptor.showControl = new boolean[tempResultList.size()];
        }
        return tempResultList;
    }
    
    @Override
    protected void OrderData(List<DeptInfo> tempResultList) {
        
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
    }
    
    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_deptinfo_text);
    }
    
    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        DeptInfo deptinfo = (DeptInfo) adaptor.getItem(position);

        Intent intent = new Intent(this, ShowDeptActivity.class);
        // The department id is passed under "init_deptId" for the department screen to start from.
        intent.putExtra("init_deptId", deptinfo.departmentID);
        startActivity(intent);
    }

}
