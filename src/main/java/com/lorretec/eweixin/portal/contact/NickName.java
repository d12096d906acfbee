/*
 * Pairs a user ID with a nickname and a multilingual name; getName returns an empty string when no
 * name_i18n is set.
 */
package com.lorretec.eweixin.portal.contact;

import com.lorretec.eweixin.portal.language.String_i18n;

public class NickName {
    public int userId;
    public String nickName;
    public String_i18n name_i18n;

    public void setNameI18n(String_i18n name_i18n) {
        this.name_i18n = name_i18n;
    }

    public String getName() {
        return name_i18n == null ? "" : name_i18n.value();
    }
}
