/*
 * Shows a collected emoticon or image. getContentView inflates the multi-picture layout, and
 * drawContentView fills it from the MessageRes attached to the message. The file extension of
 * savePath sets the resource's mimeType, which decides whether the GIF marker is shown.
 * getPicBitmap looks the path up in imageCacher, falls back to a scaled decode from disk and then
 * to a default drawable, and stores the result in the cache.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.se.kkplus.R;

public class CollectEmoticonItem extends CollectionItem {
    private ImageView userIcon,msg_image,gif_image_logo;
    private TextView userName,collectTime;
    private View contentView;
    private LinearLayout gif_image_parent;

    public CollectEmoticonItem(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        contentView = LayoutInflater.from(context).inflate(
                R.layout.item_collect_multi_pt, null);
        gif_image_parent = (LinearLayout) contentView
                .findViewById(R.id.gif_image_parent);
        msg_image = (ImageView)contentView.findViewById(R.id.iv_img);
        gif_image_logo = (ImageView) contentView
                .findViewById(R.id.gif_image_logo);
        return contentView;
    }

    @Override
    void drawContentView(CollectionMsg collectionMsg) {

        // Assumes the content object is a MessageRes with a savePath; a null object hides the image.
        MessageRes messageRes = (MessageRes) collectionMsg.getContentObjList();
        if (messageRes == null) {
            gif_image_parent.setVisibility(View.GONE);
            return;
        }

        String fileTypeName = BitmapUtil
                .getBitmapFileExt(messageRes.savePath);
        messageRes.mimeType = fileTypeName.equals("gif") ? "image/gif"
                : "image/*";

        gif_image_parent.setVisibility(View.VISIBLE);
        msg_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        msg_image.setImageBitmap(getPicBitmap(messageRes.savePath));
        
        if ("image/gif".equals(messageRes.mimeType)) {
            gif_image_logo.setVisibility(View.VISIBLE);
        } else {
            gif_image_logo.setVisibility(View.GONE);
        }
    }
    /**
     * Disk reads are scaled to fit within 1000 by 1000. A failed decode yields the default
     * drawable, which is cached under picPath like a real image. A cache hit is also added back to
     * the cache, since the add runs whenever imageCacher is set.
     */
    private Bitmap getPicBitmap(String picPath) {
        Bitmap b = null;

        if (imageCacher != null) {
            Log.debug("CollectionItem", "imageCacher Path: " + picPath);
            b = imageCacher.getFromCache(picPath);
        }
        if (b == null) // 如果缓存没有，则从磁盘读取
        {
            b = com.lorretec.common.util.BitmapUtil.getScaledBitmap2(picPath, 1000,1000);
            if (b == null) {
                b = BitmapFactory.decodeResource(context.getResources(),R.drawable.load_pictur_default);

                Log.error("CollectionItem",
                        "状态SUCCESS  压缩图片失败，用默认图片 path >> " + picPath);
            }
        }
        if (imageCacher != null) {
            imageCacher.addToCache(picPath, b);
        }
        return b;
    }
}
