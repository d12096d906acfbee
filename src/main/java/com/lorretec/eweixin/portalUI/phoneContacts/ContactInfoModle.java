/*
 * Carries one address-book contact between the reader, the adapters and the sort comparator.
 * ContactUtil fills the public fields directly, and sortLetters is set later, after the pinyin
 * pass. Because the class is Serializable, a chosen list can be passed back whole.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 手机通讯录中的一个联系人：系统联系人 id、姓名、号码（选择号码时为选中的那个号码）、
 * 全部号码、邮箱，以及用于侧边栏分组的首字母。选择结果以 Serializable 列表返回给调用方。
 */
public class ContactInfoModle implements Serializable {

    public String id;
    public String name;
    /**
     * In number-mode items this is the one number the row stands for; in name-mode items it is the
     * first number read for the contact.
     */
    public String phone;
    public ArrayList<String> number = new ArrayList<String>();
    public List<String> emailList = new ArrayList<String>();
    /**
     * One uppercase letter from A to Z, or "#", set by ContactUtil. The adapters and the
     * comparator treat null as "#".
     */
    private String sortLetters;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ArrayList<String> getNumber() {
        return number;
    }

    public void setNumber(ArrayList<String> number) {
        this.number = number;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
