/*
 * Holds a plugin page's fragment class name and its normal and selected icons, given either as
 * resource ids or as Drawables.
 */
package com.lorretec.eweixin.portal.funcplugin;

import android.graphics.drawable.Drawable;

public class FunctionPluginConfig{
    //功能页fragment完整类名：包名+功能页fragment类名
    public String clzName;
    /**界面tag正常状态的图标资源 */
    public int normal_icon_res;
    /**界面tag被点击后的图标资源*/
    public int selected_icon_res;
    
    /**
     * 以Drawable形式提供的图标
     */
    public Drawable normal_icon_draw;
    public Drawable selected_icon_draw;
}
