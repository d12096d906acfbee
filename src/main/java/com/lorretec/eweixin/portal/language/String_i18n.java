/*
 * Holds one text per Language in a map keyed by ordinal+1 (en 1, zh_cn 2, zh_hk 3), the same
 * scheme LanguageManager stores. value() picks the text for LanguageManager's current language, so
 * LanguageManager must be initialised first.
 */
package com.lorretec.eweixin.portal.language;

import android.text.TextUtils;

import com.lorretec.eweixin.portal.language.LanguageManager.Language;

import java.io.Serializable;
import java.util.HashMap;

public class String_i18n implements Serializable {

    private HashMap<Integer, String> values = new HashMap<>();

    public String getValue(Language language) {
        // A missing entry reads as "", so callers never get null.
        return this.values.get(language.ordinal() + 1) == null ? "" : this.values.get(language.ordinal() + 1);
    }

    public void setValue(Language language, String value) {
        // Null or empty input is stored as "".
        this.values.put(language.ordinal() + 1, TextUtils.isEmpty(value) ? "" : value);
    }

    public static String_i18n newN18(String zh_cn, String en, String zh_hk){
        String_i18n n18_name = new  String_i18n();
        n18_name.setValue(Language.zh_cn, zh_cn == null ? "" : zh_cn);
        n18_name.setValue(Language.en, en == null ? "" : en);
        n18_name.setValue(Language.zh_hk, zh_hk == null ? "" : zh_hk);
        return n18_name;
    }

    public String value(){

        return getValue(LanguageManager.getInstance().getCurrLanguage());
    }

}
