/*
 * Shows a single-article message pushed by a public service account as a card with a time, title,
 * summary, "read all" label and picture. getContentView inflates the layout, keeps the child views
 * in fields and sizes the picture to a 2:1 box. drawContentView then fills those fields from the
 * first entry of the message's article array and looks up the public service for the session, so
 * it must run after getContentView. Every tappable part shares one OnclickListener, which opens
 * the article URL in the web runtime.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.se.kkplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 公众号发过来的单图文消息
 */
public class PublicServSingleContentItem extends MessageItem{
    LinearLayout msg_h_parent;
    TextView msg_h_title;
    TextView msg_h_content;
    TextView msg_h_time;
    TextView msg_h_view_all;
    ImageView msg_h_pic;
    /**
     * sdf_ parses the compact timestamp carried in the article and sdf formats it for display;
     * both are static, so all items share the same two instances.
     */
    public static final SimpleDateFormat sdf_ = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public PublicServSingleContentItem(Context context) {
        super(context);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        return null;
    }

    /**
     * Set on each drawContentView and read by OnclickListener only when clicked, so a click uses
     * the service of the last drawn session, not the one current when the listener was made.
     */
    PublicSrv publicSrv;
    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_public_serv_single_content,null);
        msg_h_time = (TextView) view.findViewById(R.id.msg_time);
        msg_h_title = (TextView) view.findViewById(R.id.msg_title);
        msg_h_content = (TextView) view.findViewById(R.id.msg_content);
        msg_h_view_all = (TextView) view.findViewById(R.id.veiw_all_content);
        msg_h_parent = (LinearLayout) view.findViewById(R.id.msg_parent);
        msg_h_pic = (ImageView) view.findViewById(R.id.msg_image);
        // The picture box is the screen width less 16 dp of padding and 7 dp of line on each side,
        // and half that in height; on a 1080 px screen where the conversions give 48 and 21 px,
        // width = 1080 − 96 − 42 = 942 and height = 471.
        int screenWidth = DeviceInfo.getScreenWidth();
        int padding = AndroidUtil.dip2px(context,16);
        int lineWidth = AndroidUtil.dip2px(context,7);
        int width = screenWidth - padding*2 - 2*lineWidth;
        int height = width/2;
        Log.debug("MessageItem","PublicServSingleContentItem "+" screenWidth = "+screenWidth +" ,wrapWidth = "+width+
                " ,wrapHeight = "+height);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        msg_h_pic.setLayoutParams(params);

        // Logs the view's current size, which before a layout pass is not yet the size just
        // requested.
        Log.debug("MessageItem","PublicServSingleContentItem "+" picWidth = "+msg_h_pic.getWidth()+" ,picHeight = "+msg_h_pic.getHeight());

        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage xmppMessage) {
        publicSrv = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
        // Only the first article of the array is shown; later entries are not drawn by this item.
        MessageResPublicSrvMsg topHeadline = ((MessageResPublicSrvMsg[])xmppMessage.contentObj)[0];
        MessageRes res = topHeadline.res;

        if(null != topHeadline) {
            String url = topHeadline.url;
            // If the time string does not match the compact pattern, l stays 0 and the card shows
            // the epoch instant in local time.
            long l = 0;
            try {
                l = sdf_.parse(topHeadline.time).getTime();
            } catch (ParseException e) {
            }
            Date date = new Date(l);
            msg_h_time.setText(sdf.format(date));
            msg_h_content.setText(topHeadline.content);
            msg_h_view_all.setText(context.getResources().getString(R.string.m02_str_chat_read_all));
            msg_h_title.setText(topHeadline.title);
            msg_h_parent.setVisibility(View.VISIBLE);
            // Bitmap choice by resource state: SUCCESS reads the cache by save path, decoding the
            // file and caching it on a miss; FAILED logs and asks ChatModule to download again;
            // INVALID does nothing. The last two leave the bitmap null, so the placeholder is
            // used.
            Bitmap mapBmp = null;
            if (res.resState == ResState.SUCCESS){
                mapBmp = imageCacher.getFromCache(res.savePath);
                if (null == mapBmp){
                    mapBmp = BitmapFactory.decodeFile(res.savePath);
                    imageCacher.addToCache(res.savePath,mapBmp);
                }
            }else if (res.resState == ResState.FAILED){
                Log.error("MessageItem","图片下载失败--");
                ChatModule.getInstance().downloadMessageRes(res);
            }else if(res.resState == ResState.INVALID){

            }
            if (mapBmp == null) {
                //给个默认的图片
                mapBmp = BitmapFactory.decodeResource(getResources(), R.drawable.public_serv_pic_default_bg);
            }
            msg_h_pic.setImageBitmap(mapBmp);

            // Visibility follows picUrl, not the bitmap, so an article with a picture URL shows
            // the placeholder until its download succeeds, and one without hides the image.
            if(null != topHeadline.picUrl && !topHeadline.picUrl.equals("")){
                msg_h_pic.setVisibility(View.VISIBLE);
            }else{
                msg_h_pic.setVisibility(View.GONE);

            }

            // One listener instance serves the card, the "read all" label, the title and the
            // picture.
            OnclickListener listener = new OnclickListener(publicSrv.name,url);
            msg_h_parent.setOnClickListener(listener);
            msg_h_view_all.setOnClickListener(listener);

            msg_h_title.setOnClickListener(listener);
            msg_h_parent.setOnClickListener(listener);
            msg_h_pic.setOnClickListener(listener);
        }

    }

    /**
     * Opens the stored URL in the web runtime with change_title=true as the only load parameter.
     */
    public class OnclickListener implements View.OnClickListener {
        String URL;
        String name;
        public OnclickListener(String name, String url) {
            this.name = name;
            this.URL = url;
        }

        @Override
        public void onClick(View v) {
            // The app ID becomes that of the app whose code equals the public service's appId, or
            // the fixed ID "153" when no such app is found.
            String appID = "153";
            if(appID.equals("")){
                appID = "153";
            }else{
                App app = AppModule.getInstance().getAppByCode(publicSrv.appId);
                appID = app == null ? "153" : app.getAppId();
            }
            Map<String,String> params = new HashMap<>(1);
            params.put("change_title","true");
            Was.getInstance().loadApp(appID,URL,params);
        }
    }

}
