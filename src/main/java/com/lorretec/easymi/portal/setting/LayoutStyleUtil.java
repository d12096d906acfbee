/*
 * Applies the user's chosen size scheme (SettingModule's font style 0, 1 or 2) to icons and text
 * views. Each public setter except setFontSize first refreshes the three static sizes from
 * SettingModule through getFontStyle, then applies one of them in dip. setFontSize instead takes
 * the sizes from the caller and picks one by using the style as an array index.
 */
package com.lorretec.easymi.portal.setting;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;

public class LayoutStyleUtil {
    
    /**
     * Cached sizes shared by all callers; getFontStyle rewrites them before each use.
     */
    private static float iconSize ;
    public final static int ICON_SIZE_DEFAULT = 46 ;
    public final static int ICON_SIZE_MEDIUM = 56 ;
    public final static int ICON_SIZE_LARGE = 66 ;
    
    private static int nameSize ;
    public final static int NAME_SIZE_DEFAULT = 17 ;
    public final static int NAME_SIZE_MEDIUM = 19 ;
    public final static int NAME_SIZE_LARGE = 23 ;
    
    private static int titleSize ;
    public final static int TITLE_SIZE_DEFAULT = 14 ;
    public final static int TITLE_SIZE_MEDIUM = 16 ;
    public final static int TITLE_SIZE_LARGE = 19 ;
    
    /**
     * 设置通用大小的ImageView
     * 
     * @param context
     * @param imageView
     */
    public static void setIconSize(Context context, ImageView imageView){
        // 获取设置的字体大小方案
        getFontStyle();
        ViewGroup.LayoutParams param = imageView.getLayoutParams() ;
        // Converts the dip size to pixels and makes the height equal to the width, so the icon
        // stays square; with style 1, for example, the icon is 56 dip on each side.
        param.width = AndroidUtil.dip2px(context, iconSize) ;
        param.height = param.width ;
        
        // Setting the params back is what makes the view pick up the new size.
        imageView.setLayoutParams(param);
    }
    
    public static void setNameFontSize(TextView textView){
        // 获取设置的字体大小方案
        getFontStyle() ;
        
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, nameSize) ;
    }
    
    public static void setTitleFontSize(TextView textView){
        // 获取设置的字体大小方案
        getFontStyle() ;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize) ;
    }
    
    private static void getFontStyle(){
        int fontStyle = SettingModule.getInstance().getFontStyle() ;
        switch (fontStyle) {
            case SettingModule.FONT_SIZE_DEFAULT:
                iconSize = ICON_SIZE_DEFAULT ;
                nameSize = NAME_SIZE_DEFAULT ;
                titleSize = TITLE_SIZE_DEFAULT ;
                break;
                
            case SettingModule.FONT_SIZE_MEDIUM:
                iconSize = ICON_SIZE_MEDIUM ;
                nameSize = NAME_SIZE_MEDIUM ;
                titleSize = TITLE_SIZE_MEDIUM ;
                break ;
                
            case SettingModule.FONT_SIZE_LARGE:
                iconSize = ICON_SIZE_LARGE ;
                nameSize = NAME_SIZE_LARGE ;
                titleSize = TITLE_SIZE_LARGE ;
                break ;
                
        }
        
    }
    
    public static void setFontSize(TextView textView, int defaultSize, int mediumSize, int largeSize){
        int fontStyle = SettingModule.getInstance().getFontStyle() ;
        // The array order matches FONT_SIZE_DEFAULT, MEDIUM and LARGE being 0, 1 and 2; for
        // example, setFontSize(tv, 14, 16, 19) with style 2 sets 19 dip.
        int[] sides = {defaultSize, mediumSize, largeSize} ;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sides[fontStyle]) ;
    }
    
}
