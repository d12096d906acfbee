/*
 * Holds one setting an app defines. Its type picks how the setting is shown, settingKey names the
 * stored value, and radio lists carry choice pairs. Those pairs are only what is passed to
 * setAppTitleAndValue; nothing here parses define into them.
 */
package com.lorretec.easymi.portal.setting;

import java.util.ArrayList;

/**
 * One setting item an app defines (table app_setting_define): type, define string, title, key,
 * and for radio lists the parsed title/value choices.
 */
public class AppSettingInfo {
    /** 应用ID */
    private String appId;
    /** 设置项类型 */
    private SettingType settingType;
    /** 定义串（单选列表为“标题:值;标题:值”） */
    private String define;
    /** 设置项名称 */
    private String name;
    /** 设置项的键 */
    private String settingKey;
    /** 单选列表的选项 */
    private ArrayList<AppTitleAndValue> appTitleAndValue;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public SettingType getSettingType() {
        return settingType;
    }

    public void setSettingType(SettingType settingType) {
        this.settingType = settingType;
    }

    public String getDefine() {
        return define;
    }

    public void setDefine(String define) {
        this.define = define;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSettingKey() {
        return settingKey;
    }

    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }

    /**
     * Returns the list itself, null until set, so changes made through it affect this object.
     */
    public ArrayList<AppTitleAndValue> getAppTitleAndValue() {
        return appTitleAndValue;
    }

    public void setAppTitleAndValue(ArrayList<AppTitleAndValue> appTitleAndValue) {
        this.appTitleAndValue = appTitleAndValue;
    }

    /** 设置项类型：1 开关，2 文本框，3 单选列表 */
    public enum SettingType {
        /**
         * Declaration order fixes the ordinals at 0, 1 and 2. Reordering the constants changes any
         * value derived from ordinal().
         */
        SWITCH, TEXT_FIELD, RADIO_LIST
    }

}
