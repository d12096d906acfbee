/*
 * Holds one process-wide set of badge bitmaps for pad app icons: a new-version mark, one- and
 * two-digit message backgrounds, a 25dp-square news dot, and a downloaded-not-installed mark. init
 * must run with a Context before the getters return anything but null. It loads each bitmap from
 * resources and scales only the news dot. destory clears the new-version, message and news
 * references, and recycles only the scaled news bitmap.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

/**
 * 用于创建应用显示相关的图标，并负责释放
 */
public class PadAppIconModule {
    static final String TAG = "EWeixin.App";
    /**
     * Created eagerly when the class loads; each call to init reloads all bitmaps into this one
     * instance.
     */
    private static PadAppIconModule instance = new PadAppIconModule();

    /** 新版本有效图标 */
    private Bitmap newVersionIcon;
    /** 一位消息提醒图标 */
    private Bitmap msgNumIconSingle;
    /** 二位消息提醒图标 */
    private Bitmap msgNumIconDouble;

    private Bitmap appNewsIcon;
    
    private Bitmap downLoadNotInstalledIcon;
    
    public static PadAppIconModule getInstance(){
        return instance;
    }
    
    public void init(Context context){
        // Each of these casts assumes the drawable is a BitmapDrawable, and the bitmap comes from
        // that drawable.
        newVersionIcon = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.new_tixing)).getBitmap();
        
        msgNumIconSingle = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.pad_tixing_dan)).getBitmap();
        
        msgNumIconDouble = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.pad_tixing_shuang)).getBitmap();
        
        downLoadNotInstalledIcon=((BitmapDrawable) context.getResources().getDrawable(R.drawable.download_not_install)).getBitmap();
        
        Bitmap appIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.kk_main_msgred_icon);
        // The news dot is the only bitmap built here, scaled to a 25dp square with filtering.
        appNewsIcon = Bitmap.createScaledBitmap(appIcon, AndroidUtil.dip2px(context, 25),AndroidUtil.dip2px(context, 25), true);
    }
    
    public void destory(){
        Log.info(TAG, "destory()");
        // Each check skips null or recycled bitmaps, so calling destory twice does no harm.
        if(newVersionIcon != null && !newVersionIcon.isRecycled()){
            newVersionIcon = null;
        }
        
        if(msgNumIconSingle != null && !msgNumIconSingle.isRecycled()){
            msgNumIconSingle = null;
        }
        
        if(msgNumIconDouble != null && !msgNumIconDouble.isRecycled()){
            msgNumIconDouble = null;
        }
        
        if(appNewsIcon != null && !appNewsIcon.isRecycled()){
        	// Only appNewsIcon is recycled, since it is the one bitmap created by
        	// createScaledBitmap in this class; the others come from resource drawables.
        	appNewsIcon.recycle();
        	appNewsIcon = null;
        }
    }
    /** 得到应用消息提醒图标*/
    public Bitmap getAppNewsIcon() {
        // Returns null before init or after destory.
        return appNewsIcon;
    }
    
    /** 得到新版本提醒图标*/
    public Bitmap getNewVersionIcon() {
        return newVersionIcon;
    }

    /** 得到一位消息提醒图标*/
    public Bitmap getMsgNumIconSingle() {
        return msgNumIconSingle;
    }

    /** 得到二位消息提醒图标*/
    public Bitmap getMsgNumIconDouble() {
        return msgNumIconDouble;
    }

    /** 获取已下载，但是没有安装应用的提示图标 */
    public Bitmap getDownLoadNotInstalledIcon() {
        return downLoadNotInstalledIcon;
    }
}
