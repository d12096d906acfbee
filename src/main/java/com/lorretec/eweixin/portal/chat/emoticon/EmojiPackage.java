/*
 * Holds the data of one emoji package: its id, names in three languages, description, remote icon
 * uri and local icon path, preview url, state, emoji count, priority, subscription state and
 * times. Each of the three name setters also stores its value in name_i18n under its own language
 * key, so getName_i18n answers from whichever of those entries have been set. The icon uri, icon
 * path and preview url start as empty strings rather than null, while the names, description and
 * state start as null until set.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

import KK.EState;

import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

public class EmojiPackage {

    private int pkgID;
    private String name;
    private String nameEN;
    private String nameTC;
    private String desc;
    private String iconUri = "";
    private String iconPath = "";
    private String previewUrl = "";
    private EState state;
    private int emojiCount;
    private int priority;
    private int subState;                //订阅状态
    private long createTime;            //创建时间
    private long subTime;                //订阅时间
    private long lastUpdate;            //更新时间

    /**
     * Filled only by setName, setNameEN and setNameTC, so it stays in step with the plain name
     * fields only when those setters are used; a language whose setter was never called has no
     * entry here.
     */
    private String_i18n name_i18n = new String_i18n();

    public int getPackageID() {
        return pkgID;
    }

    public void setPackageID(int pkgID) {
        this.pkgID = pkgID;
    }

    /**
     * Returns what name_i18n.value() picks from the stored language entries, not any of the plain
     * name fields directly.
     */
    public String getName_i18n() {

        return name_i18n.value();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // The plain name is stored under the zh_cn key, nameEN under en and nameTC under zh_hk.
        name_i18n.setValue(LanguageManager.Language.zh_cn, name);
    }

    public String getNameEN() {
        return nameEN;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
        name_i18n.setValue(LanguageManager.Language.en, nameEN);
    }

    public String getNameTC() {
        return nameTC;
    }

    public void setNameTC(String nameTC) {
        this.nameTC = nameTC;
        name_i18n.setValue(LanguageManager.Language.zh_hk, nameTC);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public EState getState() {
        return state;
    }

    public void setState(EState state) {
        this.state = state;
    }

    public int getEmojiCount() {
        return emojiCount;
    }

    public void setEmojiCount(int emojiCount) {
        this.emojiCount = emojiCount;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getSubState() {
        return subState;
    }

    public void setSubState(int subState) {
        this.subState = subState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getSubTime() {
        return subTime;
    }

    public void setSubTime(long subTime) {
        this.subTime = subTime;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Lists every field except name_i18n, so the per-language entries it holds do not appear in
     * the output.
     */
    @Override
    public String toString() {
        return "EmojiPackage{" +
                "pkgID=" + pkgID +
                ", name='" + name + '\'' +
                ", nameEN='" + nameEN + '\'' +
                ", nameTC='" + nameTC + '\'' +
                ", desc='" + desc + '\'' +
                ", iconUri='" + iconUri + '\'' +
                ", iconPath='" + iconPath + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", state=" + state +
                ", emojiCount=" + emojiCount +
                ", priority=" + priority +
                ", subState=" + subState +
                ", createTime=" + createTime +
                ", subTime=" + subTime +
                ", lastUpdate=" + lastUpdate +
                '}';
    }
}
