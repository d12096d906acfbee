/*
 * Fills one grid page of the face panel with one ImageView per FaceBean. Each cell shows the
 * bean's image or the delete drawable, and is tagged with the bean's code point for the click
 * handler.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.chat.emoji.FaceBean;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.se.kkplus.R;

import java.util.List;

/**
 * 表情面板一页的网格适配器。每个格子的 tag 为表情的 Unicode 码点，
 * 末尾的删除键 tag 为 {@link FaceModule#FACE_DELETE}（点击处理据此插入表情或删除）。
 */
public class FacePageAdapter extends BaseAdapter {

    private final Context context;
    private final List<FaceBean> faces;

    public FacePageAdapter(Context context, List<FaceBean> faces) {
        this.context = context;
        this.faces = faces;
    }

    @Override
    public int getCount() {
        return faces.size();
    }

    @Override
    public Object getItem(int position) {
        return faces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image;
        // Only an ImageView can be recycled; any other view is replaced by a new one sized once
        // here.
        if (convertView instanceof ImageView) {
            image = (ImageView) convertView;
        } else {
            image = new ImageView(context);
            // Cells fill the column width, are 36dp tall, and keep the image centered inside 4dp
            // of padding on each side.
            int size = AndroidUtil.dip2px(context, 36);
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int pad = AndroidUtil.dip2px(context, 4);
            image.setPadding(pad, pad, pad, pad);
        }
        FaceBean face = faces.get(position);
        // FACE_DELETE stands in for a resource id to mark the delete key, so it is swapped for the
        // face_delete drawable.
        if (face.resId == FaceModule.FACE_DELETE) {
            image.setImageResource(R.drawable.face_delete);
        } else {
            image.setImageResource(face.resId);
        }
        // The tag is always the bean's faceHexInt, for the delete key as well.
        image.setTag(face.faceHexInt);
        return image;
    }
}
