/*
 * Draws a public-service message with several articles as one stacked block. The first article
 * becomes a 180 dp banner with its picture as background, and each later article becomes a 75 dp
 * row with a title and thumbnail. Every part is inset by the same margin on both sides.
 * drawContentView rebuilds the whole block from the MessageResPublicSrvMsg array on every call,
 * loads downloaded pictures through the inherited imageCacher, and starts a download for failed
 * ones. Each part gets an OnItemOnclickListener that posts message 100015 to the inherited handler
 * and then opens the article URL through Was.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.se.kkplus.R;

import java.util.HashMap;
import java.util.Map;

public class PublicServMultiContentItem extends MessageItem {

    LinearLayout multiMsgLine;
    
    /**
     * Horizontal inset in pixels: 16 dp converted once per item in the constructor.
     */
    int margin = 0;

    public PublicServMultiContentItem(Context context) {
        super(context);
        margin = PixUtil.convertDipToPx(16, context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_public_serv_multi_content, null);
        multiMsgLine = (LinearLayout) view
                .findViewById(R.id.multiMsgLine);
        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        // Looked up by the session's typeId; its appId is read for every click listener below, so
        // it must resolve to a service.
        PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(session.typeId);

        // contentObj must hold a MessageResPublicSrvMsg array; an empty array hides the block and
        // adds nothing.
        MessageResPublicSrvMsg[] msgArry = (MessageResPublicSrvMsg[])msg.contentObj;
        // Clearing the old views first keeps repeated draws from stacking duplicate rows.
        multiMsgLine.removeAllViews();
        if(msgArry.length == 0){
            multiMsgLine.setVisibility(View.GONE);
            return;
        }
        multiMsgLine.setVisibility(View.VISIBLE);
        MessageResPublicSrvMsg msgResPublicSrvMsg = msgArry[0];
        MessageRes res = msgResPublicSrvMsg.res;
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.public_service_multi_pictext_top, null);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        RelativeLayout main = (RelativeLayout)view.findViewById(R.id.main);
        titleText.setText(msgResPublicSrvMsg.title);
        Bitmap bitmap = null;
        // Only SUCCESS yields a picture: a cache miss decodes the file and stores the result.
        // FAILED starts a download, and any other state leaves the plain background.
        if (res.resState == ResState.SUCCESS) {
            bitmap = imageCacher.getFromCache(res.savePath);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(res.savePath);
                imageCacher.addToCache(res.savePath, bitmap);
            }
        } else if (res.resState == ResState.FAILED) {
            ChatModule.getInstance().downloadMessageRes(res);
        } else if (res.resState == ResState.INVALID) { // 图片无效
        }
        // White background when no bitmap is available for the banner.
        if(bitmap == null){
            main.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        }else{
            main.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
        main.setOnClickListener(new OnItemOnclickListener(publicSrv.appId, msgResPublicSrvMsg.url));
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PixUtil.convertDipToPx(180, context));
        layoutparams.leftMargin = margin;
        layoutparams.rightMargin = margin;
        multiMsgLine.addView(view, layoutparams);

        // Starts at 1 because index 0 is the banner. Example: three articles give one banner and
        // two rows.
        for (int i = 1; i < msgArry.length; i++) {
            MessageResPublicSrvMsg msgItem = msgArry[i];
            LinearLayout view1 = (LinearLayout) View.inflate(context, R.layout.multi_textpic_item_bottom, null);
            TextView titleText1 = (TextView) view1.findViewById(R.id.title);
            titleText1.setText(msgItem.title);
            ImageView imageView = (ImageView) view1.findViewById(R.id.pic);
            MessageRes resItem = msgItem.res;
            Bitmap bitmapItem = null;
            if (resItem.resState == ResState.SUCCESS) {
                bitmapItem = imageCacher.getFromCache(resItem.savePath);
                if (bitmapItem == null) {
                    bitmapItem = BitmapFactory.decodeFile(resItem.savePath);
                    imageCacher.addToCache(resItem.savePath, bitmapItem);
                }
            } else if (resItem.resState == ResState.FAILED) {
                ChatModule.getInstance().downloadMessageRes(resItem);
            } else if (resItem.resState == ResState.INVALID) { // 图片无效
            }
            if(bitmapItem == null){
                // A light grey background stands in for a thumbnail that is not available.
                imageView.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.parseColor("#e6e6e6")));
            }else{
                imageView.setBackgroundDrawable(new BitmapDrawable(bitmapItem));
            }

            LinearLayout.LayoutParams layoutparamsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PixUtil.convertDipToPx(75, context));
            layoutparamsItem.leftMargin = margin;
            layoutparamsItem.rightMargin = margin;
            view1.setOnClickListener(new OnItemOnclickListener(publicSrv.appId, msgItem.url));
            multiMsgLine.addView(view1, layoutparamsItem);
        }

    }

    @Override
    String[] getSupportMenu() throws Exception {
        return null;
    }

    /**
     * Binds one clicked part to the service's app code and that article's URL.
     */
    class OnItemOnclickListener implements View.OnClickListener {
        String appId;
        String url;
        public OnItemOnclickListener(String appId, String url) {
            this.appId = appId;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            // An empty app code or one AppModule does not know falls back to app id "153". The
            // field keeps the code, so every click resolves it the same way.
            String resolvedAppId;
            if (TextUtils.isEmpty(appId)) {
                resolvedAppId = "153";
            } else {
                App appByCode = AppModule.getInstance().getAppByCode(appId);
                if (appByCode == null) {
                    resolvedAppId = "153";
                } else {
                    resolvedAppId = appByCode.getAppId();
                }
            }
            // Posts message 100015 with the local message id in arg1 and the session id in obj
            // before the app is loaded.
            Message message = new Message();
            message.what = 100015;
            message.arg1 = msg.localMsgID;
            message.obj = msg.localSessionId;
            handler.sendMessage(message);
            // Passes a single change_title entry set to "true" along with the resolved app id and
            // URL.
            Map<String, String> map = new HashMap<>(1);
            map.put("change_title", "true");
            Was.getInstance().loadApp(resolvedAppId, url, map);
        }
    }


}
