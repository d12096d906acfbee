/*
 * A standalone view showing one collected image from a MessageRes. The constructor stores the
 * context, resource and cache, then initContentView inflates the image layout, draws into it and
 * adds it to this layout. Drawing shows the GIF marker only for image/gif. The bitmap comes from
 * the cache, from a disk read scaled to 1000 by 1000, or from the default drawable.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portalUI.item.ImageCacher;
import com.se.kkplus.R;

public class CollectPicView extends LinearLayout
{
    public static final int IMAGE_DOWNLOAD_OVER = 0;

    static final  String TAG = "GifMsgItem";

    Context context;
    
    /**
     * Set once at construction, so this view only ever draws this resource, and it draws nothing
     * for null.
     */
    final MessageRes res;

    RelativeLayout image_parent;
    ImageView msg_image, gif_image_logo, msg_error;
    ProgressBar sendWaiting;

    protected ImageCacher imageCacher;

    public CollectPicView(Context context, MessageRes res,
                          ImageCacher imageCacher)
    {
        super(context);
        this.context = context;
        this.res = res;
        this.imageCacher = imageCacher;
        initContentView();
    }

    void initContentView()
    {
        View gif_image_layout = View.inflate(context, R.layout.item_collect_img, null);

        // If inflation yields null, the view stays empty with no child added.
        if (gif_image_layout == null)
            return;

        this.msg_image = (ImageView) gif_image_layout
                .findViewById(R.id.chat_img);
        this.gif_image_logo = (ImageView) gif_image_layout
                .findViewById(R.id.gif_image_logo);

        drawContentView(res);

        addView(gif_image_layout, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    void drawContentView(MessageRes res)
    {
        if (res == null)
            return;
        if("image/gif".equals(res.mimeType))
        {
            gif_image_logo.setVisibility(View.VISIBLE);
        }else
        {
            gif_image_logo.setVisibility(View.GONE);
        }
        msg_image.setImageBitmap(getPicBitmap(res.savePath));
    }

    private Bitmap getPicBitmap(String picPath)
    {
        Bitmap b = null;

        if (imageCacher != null)
        {
            Log.debug(TAG, "imageCacher Path: " + picPath);
            b = imageCacher.getFromCache(picPath);
        }
        // Only a bitmap read from disk, or the default drawable on failure, is added to the cache.
        // A cache hit is not re-added, and a failed path caches the default.
        if (b == null) //如果缓存没有，则从磁盘读取  
        {
            b = BitmapUtil.getScaledBitmap2(picPath,1000,1000);
            if (b == null)
            {
                b = BitmapFactory.decodeResource(context.getResources(),R.drawable.load_pictur_default);

                Log.error(TAG,"状态SUCCESS  压缩图片失败，用默认图片 path >> "+picPath);
            }

            if (imageCacher != null)
            {
                imageCacher.addToCache(picPath, b);
            }
        }

        return b;
    }

}
