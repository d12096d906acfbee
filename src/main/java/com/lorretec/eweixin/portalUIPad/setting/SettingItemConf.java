/*
 * Holds the display options for one settings row as plain mutable fields with getters and setters;
 * the caller fills them and MySettingAdapter.getView reads them. String fields default to ""
 * rather than null because the adapter tests them with "".equals: an unset name hides the info
 * area, and unset tips leave their views alone. A string set to null fails those tests, so it
 * counts as present. The spannable spacer text defaults to null and, when set with non-empty text,
 * takes precedence over spaceTips.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;

public class SettingItemConf
{

    private int itemId ;

    private int settingNameSize ;
    /**
     * The default name colour is a fully opaque ARGB value, which the adapter passes to
     * setTextColor.
     */
    private int settingNameColor = 0xff1a1a1a ;
    private String strSettingName = "" ;

    private String strJobName = "" ;// 职位

    /**
     * Zero makes the adapter wrap the spacer to its content; any other value goes through
     * AndroidUtil.dip2px to become the spacer's height.
     */
    private int spaceItemHeight ;
    private int spaceItemColor ;
    /**
     * null and an empty text are treated alike: the adapter falls back to spaceTips.
     */
    private SpannableString spaceSpanTips = null ;
    private String spaceTips = "" ;
    private String spaceItemDrawablePath = "" ;

    /**
     * A non-empty value makes the adapter set and show the info-tips view.
     */
    private String strInfoTips = "" ;

    private Bitmap icon;

    /**
     * The adapter checks this together with position 0 when it chooses the row layout.
     */
    private boolean isMainSetting = false ; // 是否是个人设置item

    private boolean isNormalSetting = false ; // 是否是常规设置item

    private boolean isCommonSetting = false ; // 是否是共同设置item

    /**
     * Drives the row's CheckBox: VISIBLE when true and GONE when false.
     */
    private boolean isSwitchIcon = false ; // 是否有switch icon

    /**
     * Has an effect only when smallIcon is also non-null.
     */
    private boolean isShowSmallIcon = false ; // 是否显示小icon

    private boolean isShowMoreIcon = false ; // 是否有 更多icon

    /**
     * true centres the name text; false sets NO_GRAVITY.
     */
    private boolean isSettingNameCenter = false ;//设置title是否位于中心

    /**
     * Applied as the small ImageView's background.
     */
    private Drawable smallIcon ;

    public int getSettingNameSize() {
        return settingNameSize;
    }

    public void setSettingNameSize(int settingNameSize) {
        this.settingNameSize = settingNameSize;
    }

    public int getSettingNameColor() {
        return settingNameColor;
    }

    public void setSettingNameColor(int settingNameColor) {
        this.settingNameColor = settingNameColor;
    }

    public String getStrSettingName() {
        return strSettingName;
    }

    public void setStrSettingName(String strSettingName) {
        this.strSettingName = strSettingName;
    }

    public int getSpaceItemHeight() {
        return spaceItemHeight;
    }

    public void setSpaceItemHeight(int spaceItemHeight) {
        this.spaceItemHeight = spaceItemHeight;
    }

    public int getSpaceItemColor() {
        return spaceItemColor;
    }

    public void setSpaceItemColor(int spaceItemColor) {
        this.spaceItemColor = spaceItemColor;
    }

    public String getSpaceItemDrawablePath() {
        return spaceItemDrawablePath;
    }

    public void setSpaceItemDrawablePath(String spaceItemResource) {
        this.spaceItemDrawablePath = spaceItemResource;
    }

    public String getStrJobName() {
        return strJobName;
    }

    public void setStrJobName(String strJobName) {
        this.strJobName = strJobName;
    }
    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public boolean isCommonSetting() {
        return isCommonSetting;
    }

    public void setCommonSetting(boolean isCommonSetting) {
        this.isCommonSetting = isCommonSetting;
    }

    public boolean isSwitchIcon() {
        return isSwitchIcon;
    }

    public void setSwitchIcon(boolean isSwitchIcon) {
        this.isSwitchIcon = isSwitchIcon;
    }

    public boolean isShowMoreIcon() {
        return isShowMoreIcon;
    }

    public void setShowMoreIcon(boolean isShowMoreIcon) {
        this.isShowMoreIcon = isShowMoreIcon;
    }

    public String getStrInfoTips() {
        return strInfoTips;
    }

    public void setStrInfoTips(String strInfoTips) {
        this.strInfoTips = strInfoTips;
    }

    public boolean isNormalSetting() {
        return isNormalSetting;
    }

    public void setNormalSetting(boolean isNormalSetting) {
        this.isNormalSetting = isNormalSetting;
    }

    public boolean isMainSetting() {
        return isMainSetting;
    }

    public void setMainSetting(boolean isMainSetting) {
        this.isMainSetting = isMainSetting;
    }

    public Drawable getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(Drawable smallIcon) {
        this.smallIcon = smallIcon;
    }

    public boolean isShowSmallIcon() {
        return isShowSmallIcon;
    }

    public void setShowSmallIcon(boolean isShowSmallIcon) {
        this.isShowSmallIcon = isShowSmallIcon;
    }

    public String getSpaceTips() {
        return spaceTips;
    }

    public void setSpaceTips(String spaceTips) {
        this.spaceTips = spaceTips;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public boolean isSettingNameCenter() {
        return isSettingNameCenter;
    }

    public void setSettingNameCenter(boolean isSettingNameCenter) {
        this.isSettingNameCenter = isSettingNameCenter;
    }

    public SpannableString getSpaceSpanTips() {
        return spaceSpanTips;
    }

    public void setSpaceSpanTips(SpannableString spaceSpanTips) {
        this.spaceSpanTips = spaceSpanTips;
    }

}
