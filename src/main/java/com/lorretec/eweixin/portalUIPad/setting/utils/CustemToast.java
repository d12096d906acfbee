/*
 * Shows toasts with custom layouts, centred vertically. One variant is text only and takes its
 * length from a flag; the other adds an image resource. Each call inflates a fresh view and builds
 * a new Toast.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.se.kkplus.R;

/**
 * @Description: 自定义Toast(长短跟根据内容决定）
 */
public class CustemToast {
    /**
     * Text-only toast with the short duration; it passes false as the length flag.
     */
    public static void showToast(Context context,String msg){
        showLongToast(context, msg, false);
    }

    public static void showLongToast(Context context, String msg,boolean isSufficientLargeText) {
        Toast toast = new Toast(context);
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.custem_toast, null);
        ImageView backgroudImg=(ImageView)view.findViewById(R.id.image0);
        ImageView foregroundImg=(ImageView)view.findViewById(R.id.image1);
        TextView textV = (TextView) view.findViewById(R.id.text0);
        // A fully transparent colour, so neither image layer paints a background behind the
        // message.
        backgroudImg.setBackgroundColor(0x00000000);
        textV.setText(msg);
        foregroundImg.setBackgroundColor(0x00000000);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // True selects Toast.LENGTH_LONG and false selects Toast.LENGTH_SHORT; for example,
        // showToast(context, msg) ends up short.
        toast.setDuration(isSufficientLargeText ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context,String msg,int imgResid){
        Toast toast=new Toast(context);
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.custom_toast_imageview, null);
        ImageView foregroundImg=(ImageView)view.findViewById(R.id.imageview);
        TextView textV = (TextView) view.findViewById(R.id.text0);
        foregroundImg.setBackgroundColor(0x00000000);
        textV.setText(msg);
        // imgResid must be a drawable resource id; it becomes the image's content, while the
        // background stays transparent.
        foregroundImg.setImageResource(imgResid);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(2000);
        toast.show();
    }
}
