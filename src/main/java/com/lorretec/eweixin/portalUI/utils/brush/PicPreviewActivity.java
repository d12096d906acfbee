/*
 * Shows a signature image full size and lets the user go back or confirm it. The image path and a
 * raw-file path arrive as the intent extras "path" and "rawPath", and the file at path is decoded
 * into the PhotoView. Confirming closes the open signature screen, broadcasts both paths and
 * closes this screen, while going back only closes this screen.
 */
package com.lorretec.eweixin.portalUI.utils.brush;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.chat.util.PhotoView;
import com.se.kkplus.R;

/**
 *
 * 签名画板大图预览界面
 */
public class PicPreviewActivity extends Activity {

    PhotoView picPhoto;
    String path;
    String rawFilePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.see_pic_paint_view);
        picPhoto=(PhotoView)findViewById(R.id.pic_preview);
        ImageView back=(ImageView)findViewById(R.id.pic_back);
        ImageView finish=(ImageView)findViewById(R.id.pic_finish);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one signature screen is closed: when SignatureActivity has a live instance,
                // SignatureErEnActivity is not checked.
                if(SignatureActivity.mInstace!=null){
                    SignatureActivity.mInstace.finish();
                }else if(SignatureErEnActivity.mInstace!=null){
                    SignatureErEnActivity.mInstace.finish();
                }
                Log.i("ADC","path:"+path);
                Log.i("ADC","rawFilePath:"+rawFilePath);

                EWeixinBroadcastSender.getInstance().sentSignaturePicResult(path,rawFilePath);
                finish();
            }
        });

        // The fields are filled after the listeners are attached, which works because clicks are
        // handled only after onCreate returns.
        Intent  intent = getIntent();
        path = intent.getStringExtra("path");
        rawFilePath = intent.getStringExtra("rawPath");
        picPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
