/*
 * Searches contacts by keyword, on the server or locally depending on isSearchLocal, and sorts
 * each batch of results by full spelling. A SimplePersonReceiver registered in childOnCreate
 * redraws the list when contact names change, and it is unregistered in onDestroy. Tapping a
 * person records them as a recent search and opens their detail screen.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chat.SimplePersonReceiver;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchContactsAdapter;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateDAO;
import com.se.kkplus.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchContactsActivity extends SearchSingleTypeBaseActivity<PersonInfo> {

    /**
     * Registered in childOnCreate and unregistered in onDestroy.
     */
    private SimplePersonReceiver personReceiver;

    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List list, String keyWord) {
        return new SearchContactsAdapter(this, list, keyWord);
    }

    /**
     * Unlike some other search screens, this one passes the keyWord parameter, not the field.
     */
    @Override
    protected List<PersonInfo> getData(String keyWord, int offset) {
        if (!isSearchLocal) {
            return ContactModule.getInstance().searchPersonServer2(keyWord, offset);
        }
        else {
            return ContactModule.getInstance().searchPersonLocal(keyWord, offset);
        }
    }
    
    @Override
    protected void OrderData(List<PersonInfo> tempResultList) {
        // Sorts in place in ascending String.compareTo order of fullSpell, for example "lisi"
        // before "wangwu" before "zhangsan".
        Collections.sort(tempResultList, new Comparator<PersonInfo>() {
            @Override
            public int compare(PersonInfo lhs, PersonInfo rhs) {
                return lhs.fullSpell.compareTo(rhs.fullSpell);
            }
        });
    }
    
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // When contact names change, only a redraw is requested. The null check covers broadcasts
        // that arrive before the adapter has been created.
        personReceiver = new SimplePersonReceiver(new SimplePersonReceiver.onReceiveListener() {
            public void onReceiveAction(List<PersonNameManager.SimplePersonInfo> persons) {
                //收到通讯录的名字变化的时候，通知适配器刷新显示名字
                if (adaptor != null) {
                    adaptor.notifyDataSetChanged();
                }
            }
        });
        personReceiver.register(this);
    }
    
    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_contact_text);
    }
    
    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        PersonInfo personInfo = (PersonInfo) adaptor.getItem(position);
        // Saves the person as a recent search before opening the detail screen.
        SearchLateDAO.setSearchLateBen(personInfo);
        
        Intent intent = new Intent(this, ShowPersonDetailActivity.class);
        intent.putExtra("userID", personInfo.userID);
        startActivity(intent);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running when childOnCreate never created the receiver.
        if (personReceiver != null) {
            personReceiver.unregisterReceiver(this);
        }
    }
}
