/*
 * Supplies the add-group search screen to its search base class. getData asks the group module for
 * groups matching the typed condition and copies the returned array into a list. It then posts a
 * match-count message onto the title. getNewAdapter wraps that list in the row adapter, and a
 * tapped row opens the join flow with that group's id and owner id.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import KK.GroupSummary;

import android.view.View;
import android.widget.AdapterView;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.search.SearchNormalBaseActivity;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchAddGroupAdapter;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加群:搜索功能
 * **/
public class SearchAddGroupActivity extends SearchNormalBaseActivity<GroupSummary> {

    @Override
    protected void afterInitView() {
        // The title stays blank until a search has produced a match count.
        setTitleMsg("");//先设置为空
    }

    @Override
    protected SearchSingleTypeBaseActivity.SearchBaseAdapterImpl getNewAdapter(List data, String hint) {
        return new SearchAddGroupAdapter(this,data,hint);
    }

    @Override
    protected List getData(String condition, int step) {
        // A null array counts as no matches, giving an empty list and a count of zero.
        GroupSummary[] groupSummaries= ChatGroupModule.getInstance().searchAddGroupServer(condition);
        List list=new ArrayList();
        if(groupSummaries!=null){
            for(GroupSummary groupSummary : groupSummaries)
            list.add(groupSummary);
        }
        // The match count fills the placeholder in the tips string; for example, three matches put
        // 3 into that text.
        final String title_msg= String.format(getString(R.string.str_search_add_group_tips),list.size());
        // View.post queues the title change on the UI thread, whichever thread getData runs on.
        titleMsg.post(new Runnable() {
            @Override
            public void run() {
                setTitleMsg(title_msg);
            }
        });
        return list;
    }

    @Override
    protected void OrderData(List data) {

    }

    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        // The row is looked up in sessionList by the clicked position; a null entry opens nothing.
        GroupSummary bean= sessionList.get(position);
        if(bean!=null){//这里跳转到该群的申请界面
            // Group id and owner id are turned into strings by concatenating them with an empty
            // string.
            AddGroupEntryUtil.entryAddGroupActiviy(this,bean.groupID+"",bean.ownerId+"");
        }
    }

    @Override
    protected void afterInitListener() {

    }
    @Override
    protected void afterInitData() {

    }
    @Override
    protected void afterOnCreate() {

    }

    @Override
    protected String getSearchTitleName() {
        return "";
    }

}
