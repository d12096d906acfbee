/*
 * Loads market-theme (skin) images from disk as Drawables, and returns null whenever no theme is
 * active or the file is missing. Lookups take a fixed resource name, a bottom-tab id or a tab
 * index. The three public entry points first check SkinModule.hasMarketTheme(), then build a path
 * under MarketInfo.marketPath and pass it to getDiskDrawable, which decodes the file and can scale
 * it down. One shared instance holds the application context set by init(). Until init() runs,
 * decoded images cannot be wrapped, so every lookup yields null.
 */
package com.lorretec.eweixin.portal.skin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.util.Log;

import com.lorretec.common.util.AndroidUtil;

import java.io.File;

public class SkinResManager {
    public static final String SKIN_TAB_TITLE = "skin_tab_title";
    public static final String SKIN_TAB_IM_NOR = "skin_tab_im_nor";
    public static final String SKIN_TAB_IM_ON = "skin_tab_im_on";
    public static final String SKIN_TAB_CONTACT_NOR = "skin_tab_contact_nor";
    public static final String SKIN_TAB_CONTACT_ON = "skin_tab_contact_on";
    public static final String SKIN_TAB_WORKSPACE_NOR = "skin_tab_workspace_nor";
    public static final String SKIN_TAB_WORKSPACE_ON = "skin_tab_workspace_on";
    public static final String SKIN_TAB_DISCOVER_NOR = "skin_tab_discover_nor";
    public static final String SKIN_TAB_DISCOVER_ON = "skin_tab_discover_on";
    public static final String SKIN_TAB_H5_NOR = "skin_tab_h5_nor";
    public static final String SKIN_TAB_H5_ON = "skin_tab_h5_on";
    public static final String SKIN_WORKSPACE_APPICON = "skin_workspace_appicon";
    public static final String SKIN_WORKSPACE_WALL_PIC = "skin_workspace_wall_pic";

    public static final String TAG = "SkinResManager";
    /**
     * Application context used for dp conversion and for building BitmapDrawables; null until
     * init() runs.
     */
    private Context context;
    /**
     * Created eagerly at class load, and getInstance() always returns this object. The public
     * constructor still allows other instances, and each of those would need its own init().
     */
    private static SkinResManager skinResManager = new SkinResManager();

    public static SkinResManager getInstance() {
        return skinResManager;
    }

    public SkinResManager() {

    }

    void init(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by this long-lived shared instance.
        this.context = context.getApplicationContext();
    }

    /**
     * 获取市场资源（按名称）
     *
     * @param name
     * @return @Drawable
     * @Title: getSkinResByType
     */
    public Drawable getSkinResByType(String name) {
        // Images fetched by name are decoded at full size (thumbnail false), unlike tab icons,
        // which are scaled to a fixed height.
        Log.d("SkinResManager", "getMarketResByType: " + name);
        //判断是否有主题
        if (SkinModule.getInstance().hasMarketTheme()) {
            //根据名称获取资源对象
            return getDrawableByName(name, false);
        }
        return null;
    }

    /**
     * 获取底部TAB图标资源（按TAB id：名称不固定）
     *
     * @param id
     * @return @Drawable
     * @Title: getTabIconById
     */
    public Drawable getTabIconById(String id, boolean pressed) {
        Log.d("SkinResManager", "getTabIconById: " + id);
        // Only these id forms map to skin images; any other id, or no theme, falls through to
        // null. id must not be null here, since equals is called on it.
        if (SkinModule.getInstance().hasMarketTheme()) {
            if (id.equals("tab_mobile_message")) {
                // pressed picks the _on image and otherwise the _nor image; both are scaled as
                // thumbnails.
                return pressed ? getDrawableByName(SKIN_TAB_IM_ON, true) : getDrawableByName(SKIN_TAB_IM_NOR, true);
            } else if (id.equals("tab_mobile_ent_contacts")) {
                return pressed ? getDrawableByName(SKIN_TAB_CONTACT_ON, true) : getDrawableByName(SKIN_TAB_CONTACT_NOR, true);
            } else if (id.equals("tab_mobile_workspace")) {
                return pressed ? getDrawableByName(SKIN_TAB_WORKSPACE_ON, true) : getDrawableByName(SKIN_TAB_WORKSPACE_NOR, true);
            } else if (id.equals("tab_mobile_discover")) {
                return pressed ? getDrawableByName(SKIN_TAB_DISCOVER_ON, true) : getDrawableByName(SKIN_TAB_DISCOVER_NOR, true);
            } else if(id.startsWith("tab_mobile_h5page")) {
                // Matched by prefix, so every id starting with tab_mobile_h5page, whatever
                // follows, shares this one pair of icons.
                return pressed ? getDrawableByName(SKIN_TAB_H5_ON, true) : getDrawableByName(SKIN_TAB_H5_NOR, true);
            }
        }
        return null;
    }

    /**
     * 获取底部TAB图标资源（按TAB index：名称固定）
     *
     * @param index
     * @return @Drawable
     * @Title: getTabIconByIndex
     */
    public Drawable getTabIconByIndex(int index, boolean pressed) {
        // The file name comes from the tab position rather than a fixed name; for example, index 2
        // resolves to 2.png, or to 2_on.png when pressed, in the theme folder.
        Log.e("SkinResManager", "getTabIconByIndex: " + index);
        //判断是否有主题
        if (SkinModule.getInstance().hasMarketTheme()) {
            //根据索引获取资源对象
            return getDrawableByIndex(index, true, pressed);
        }
        return null;
    }

    /**
     * @param name
     * @param thumbnail 是否生成缩略图（一般针对图标，底部TAB）
     * @return
     * @description 根据资源名称取资源对象
     */
    public Drawable getDrawableByName(String name, boolean thumbnail) {
        Log.d("SkinResManager", "getDrawableByName: " + name);
        //根据名称获取资源绝对路径
        String skinResAbsolutePath = getSkinResAbsolutePath(name);
        // An empty path is how getSkinResAbsolutePath reports that no usable theme is recorded.
        if ("".equals(skinResAbsolutePath)) {
            return null;
        }
        //获取资源对象
        return getDiskDrawable(skinResAbsolutePath, thumbnail);
    }

    /**
     * @param index
     * @param thumbnail 是否生成缩略图（一般针对图标，底部TAB）
     * @return
     * @description 根据资源索引取资源对象
     */
    public Drawable getDrawableByIndex(int index, boolean thumbnail, boolean pressed) {
        Log.d("SkinResManager", "getDrawableByIndex: " + index);
        //根据索引获取资源绝对路径
        String skinResAbsolutePath = getSkinResAbsolutePath(index, pressed);
        // Same empty-path check as getDrawableByName, for the index-based path.
        if ("".equals(skinResAbsolutePath)) {
            return null;
        }
        //获取资源对象
        return getDiskDrawable(skinResAbsolutePath, thumbnail);
    }

    private Drawable getDiskDrawable(String path, Boolean thumbnail) {
        Log.d("SkinResManager", "getDiskDrawable: " + path);
        Bitmap bitmap;
        try {
            // A missing file yields null before any decoding is attempted.
            if (!new File(path).exists()) {
                return null;
            }

            bitmap = BitmapFactory.decodeFile(path);
            //要求缩略图时，才生成
            if (thumbnail) {
                // Icons are fitted to a 30 dp height with the width kept in proportion by integer
                // division. For example, a 200x100 image gives 30*200/100 = 60 dp wide. Both sizes
                // go through AndroidUtil.dip2px before ThumbnailUtils.extractThumbnail scales and
                // centre-crops to them.
                int bitmapHeight = 30;
                int bitmapWidth = bitmapHeight * bitmap.getWidth() / bitmap.getHeight();

                bitmap = ThumbnailUtils.extractThumbnail(
                        bitmap, AndroidUtil.dip2px(context, bitmapWidth),
                        AndroidUtil.dip2px(context, bitmapHeight)
                );
            }
        } catch (Exception ex) {
            // Any failure while decoding or scaling, including division by a zero image height, is
            // logged and reported as null.
            Log.e("SkinResManager", ex.toString());
            return null;
        }

        // Without a context from init(), the bitmap is dropped and null is returned.
        if (null != context) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        return null;
    }

    /**
     * 根据资源名称返回资源绝对路径
     *
     * @param name
     * @return @String
     * @Title: getSkinResAbsolutePath
     */
    public String getSkinResAbsolutePath(String name) {
        MarketInfo marketInfo = SkinModule.getInstance().getMarketInfo();
        // A theme counts as usable only when MarketInfo exists, marketState is non-zero and
        // marketPath is non-empty. For example, the name skin_tab_im_on becomes marketPath +
        // /skin_tab_im_on.png.
        if (marketInfo != null && marketInfo.marketState != 0 && !marketInfo.marketPath.equals("")) {
            return marketInfo.marketPath + "/" + name + ".png";
        }
        return "";
    }

    /**
     * 根据资源索引返回资源绝对路径
     *
     * @param index
     * @return @String
     * @Title: getSkinResAbsolutePath
     */
    public String getSkinResAbsolutePath(int index, boolean pressed) {
        MarketInfo marketInfo = SkinModule.getInstance().getMarketInfo();
        if (marketInfo != null && marketInfo.marketState != 0 && !marketInfo.marketPath.equals("")) {
            // Pressed icons carry an _on suffix: index 2 gives marketPath + /2_on.png, and
            // unpressed gives marketPath + /2.png.
            if (pressed) {
                return marketInfo.marketPath + "/" + index + "_on.png";
            } else {
                return marketInfo.marketPath + "/" + index + ".png";
            }
        }
        return "";
    }

    void release() {

    }
}
