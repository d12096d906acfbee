/*
 * Grid adapter offering three sticker shapes; tapping an icon loads the same drawable and hands
 * its bitmap to the shared StickerView as a new sticker. A static helper decodes an image from the
 * app's assets.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorretec.eweixin.portalUI.utils.imagewithtext.view.StickerView;
import com.se.kkplus.R;

import java.io.IOException;
import java.io.InputStream;

public class StickerTypeAdapter extends BaseAdapter {

    private StickerView mStickerView;
    private ImageClick mImageClick = new ImageClick();

    //贴图类型图标数组
    public static final int[] typeIcon = new int[]{
            R.drawable.m06_edit_pic_rect,
            R.drawable.m06_edit_pic_circle,
            R.drawable.m06_edit_pic_heart
    };


    public StickerTypeAdapter(StickerView stickerView){
        mStickerView = stickerView;
    }

    public int getCount() {
        return typeIcon.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * 获得贴图类型图标项
     * @param position 每个图标的位置
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new item view is inflated on every call; convertView is not reused.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.m06_view_sticker_type_item,null);
        ImageView iv = (ImageView) convertView.findViewById(R.id.icon);
        iv.setImageResource(typeIcon[position]);

        // The position is stored as the tag so the single shared click listener can tell which
        // icon was tapped.
        iv.setTag(position);
        iv.setOnClickListener(mImageClick);
        return convertView;
    }

    /**
     * 点击事件监听类
     */
    private final class ImageClick implements View.OnClickListener {
        public void onClick(View v) {
            int index = (Integer) v.getTag();
            // The cast requires each typeIcon entry to resolve to a bitmap drawable.
            BitmapDrawable bd = (BitmapDrawable) mStickerView.getContext().getResources().getDrawable(StickerTypeAdapter.typeIcon[index]);
            Bitmap bm = bd.getBitmap();
            mStickerView.addBitImage(bm);
        }
    }

    public static Bitmap getImageFromAssetsFile(Context context, String fileName)
    {
        // Returns null when the asset cannot be opened, since the exception is swallowed, or when
        // the stream cannot be decoded.
        Bitmap image = null;
        AssetManager am = context.getAssets();
        try
        {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (IOException e)
        {
        }

        return image;

    }

}
