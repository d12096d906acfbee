/*
 * Runs the number adapter in name mode: rows use the name layout, show every number joined by two
 * spaces, and are keyed by name plus id.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.Context;

import java.util.List;

/**
 * 手机联系人列表（按姓名显示）：每项为一个联系人，显示其全部号码；已选表的键为“姓名+id”。
 */
public class ContactSortNameAdapter extends ContactSortAdapter {

    public ContactSortNameAdapter(Context context, List<ContactInfoModle> list, CheckBoxCallBack callBack) {
        super(context, list, callBack);
    }

    @Override
    protected boolean isByName() {
        return true;
    }
}
