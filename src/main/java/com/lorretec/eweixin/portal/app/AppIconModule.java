/*
 * Loads a fixed set of badge and status bitmaps from app drawables and hands them out through a
 * process-wide singleton. Callers run init with a Context before reading any getter, since every
 * field stays null until then. destory later recycles bitmaps and clears their fields, after which
 * those getters return null again until init runs anew.
 */
package com.lorretec.eweixin.portal.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

/**
 * 应用图标资源模块
 * 
 **/
public class AppIconModule {
    static final String TAG = "EWeixin.App";

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this same object; the bitmaps inside are still null until init.
     */
    private static AppIconModule instance = new AppIconModule();

    private Bitmap newVersionIcon;
    private Bitmap msgNumIconSingle;
    private Bitmap msgNumIconDouble;
    private Bitmap appNewsIcon;
    private Bitmap downLoadNotInstalledIcon;

    public static AppIconModule getInstance() {
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // One Options object is shared by the next four decodes rather than built for each call.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.outWidth = opts.outHeight = AndroidUtil.dip2px(context, 20);
        msgNumIconSingle = BitmapFactory.decodeResource(context.getResources(), R.drawable.tixing_dan_bg, opts);

        opts.outWidth = AndroidUtil.dip2px(context, 32);
        msgNumIconDouble = BitmapFactory.decodeResource(context.getResources(), R.drawable.tixing_shuang_bg, opts);

        opts.outWidth = AndroidUtil.dip2px(context, 40);
        newVersionIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.new_tixing, opts);

        downLoadNotInstalledIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.download_not_install,
                opts);

        // Decoded without options and then replaced by a filtered copy scaled to a 20 dp square,
        // so the getter returns the scaled bitmap.
        appNewsIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.kk_main_msgred_icon);
        appNewsIcon = Bitmap.createScaledBitmap(appNewsIcon, AndroidUtil.dip2px(context, 20),
                AndroidUtil.dip2px(context, 20), true);
    }

    /**
     * 销毁
     */
    public void destory() {
        Log.info(TAG, "destory()");
        // Each field is checked for null and for being already recycled, so calling destory twice
        // or before init skips the recycle. Nulling afterwards keeps getters from handing out a
        // recycled bitmap.
        if (newVersionIcon != null && !newVersionIcon.isRecycled()) {
            newVersionIcon.recycle();
            newVersionIcon = null;
        }
        if (msgNumIconSingle != null && !msgNumIconSingle.isRecycled()) {
            msgNumIconSingle.recycle();
            msgNumIconSingle = null;
        }
        if (msgNumIconDouble != null && !msgNumIconDouble.isRecycled()) {
            msgNumIconDouble.recycle();
            msgNumIconDouble = null;
        }
        if (appNewsIcon != null && !appNewsIcon.isRecycled()) {
            appNewsIcon.recycle();
            appNewsIcon = null;
        }
    }

    /**
     * 获取应用新闻图标
     */
    public Bitmap getAppNewsIcon() {
        return appNewsIcon;
    }

    /**
     * 获取应用更新图标
     */
    public Bitmap getNewVersionIcon() {
        return newVersionIcon;
    }

    /**
     * 获取应用消息数据图标(单)
     */
    public Bitmap getMsgNumIconSingle() {
        return msgNumIconSingle;
    }

    /**
     * 获取应用消息数据图标(双)
     */
    public Bitmap getMsgNumIconDouble() {
        return msgNumIconDouble;
    }

    /**
     * 获取未安装图标
     */
    public Bitmap getDownLoadNotInstalledIcon() {
        return downLoadNotInstalledIcon;
    }
}
