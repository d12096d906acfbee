/*
 * Holds one name in three forms, Simplified Chinese, Traditional Chinese and English. It returns
 * the form for a given language or for the language currently set in LanguageManager.
 */
package com.lorretec.eweixin.portal.chat;

import com.lorretec.eweixin.portal.language.LanguageManager;

public class String_MutiLanguage {
    private String scName;
    private String tcName;
    private String eName;

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getTcName() {
        return tcName;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String_MutiLanguage(String scName, String tcName, String eName){
        this.scName = scName;
        this.tcName = tcName;
        this.eName = eName;
    }

    /**
     * Maps en to eName, zh_cn to scName and zh_hk to tcName. Any other language constant returns
     * the initial empty string, and a field that was never set returns null.
     */
    public String getNameByLanguage(LanguageManager.Language language){
        String name = "";
        switch (language){
            case en:
                name = eName;
                break;
            case zh_cn:
                name = scName;
                break;
            case zh_hk:
                name = tcName;
                break;
        }
        return name;
    }
    /**
     * Reads the current language on every call, so the result follows a language switch without
     * rebuilding the object.
     */
    public String getNameByCurLanguage(){
        return getNameByLanguage(LanguageManager.getInstance().getCurrLanguage());
    }
}
