/*
 * Adapters call onCheckedChanged with the row's contact and the checkbox state as it is after the
 * tap.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

/**
 * 手机联系人列表中勾选/取消勾选一个联系人（或号码）时的回调。
 */
public interface CheckBoxCallBack {
    void onCheckedChanged(ContactInfoModle contact, boolean isChecked);
}
