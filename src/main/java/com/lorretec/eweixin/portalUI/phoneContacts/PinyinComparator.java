/*
 * Orders contacts by their sort letter alone, reading null as "#" and placing "#" after every
 * letter. Equal letters compare as 0, so ties keep their earlier order under a stable sort.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

import java.util.Comparator;

/**
 * 按首字母排序手机联系人，“#”（非字母开头）排在最后。
 */
public class PinyinComparator implements Comparator<ContactInfoModle> {

    @Override
    public int compare(ContactInfoModle o1, ContactInfoModle o2) {
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        if ("#".equals(l1)) {
            return 1;
        }
        if ("#".equals(l2)) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
