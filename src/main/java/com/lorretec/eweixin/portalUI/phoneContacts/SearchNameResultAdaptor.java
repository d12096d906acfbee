/*
 * Shows name-mode search results without letter headers. setData swaps the backing list, treating
 * null as empty, and refreshes the view.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 按姓名搜索手机联系人的结果列表（不分组）。
 */
public class SearchNameResultAdaptor extends ContactSortNameAdapter {

    public SearchNameResultAdaptor(Context context, List<ContactInfoModle> list, CheckBoxCallBack callBack) {
        super(context, list, callBack);
    }

    @Override
    protected boolean showSections() {
        return false;
    }

    public void setData(List<ContactInfoModle> data) {
        // The given list is kept by reference, so later changes to it show up on the next refresh.
        this.list = data == null ? new ArrayList<ContactInfoModle>() : data;
        notifyDataSetChanged();
    }
}
