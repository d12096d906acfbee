/*
 * Draws a public-service message that holds several articles. The first article becomes a
 * full-width 180dp banner with its title over its picture. Each later article becomes a 75dp row
 * with a title and a thumbnail. Pictures come from the inherited imageCacher or the file once
 * downloaded. A FAILED picture starts a new download while drawing and shows a plain background
 * meanwhile. Every banner or row gets an OnItemOnclickListener that opens its URL in the web
 * runtime under the service's appId.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
     * This is 16dp converted to pixels once in the constructor, and used as the left and right
     * margin of every banner and row.
     */
    int margin = 0;

    public PublicServMultiContentItem(Context context) {
        super(context);
        margin = PixUtil.convertDipToPx(16, context);
    }

    View getContentView() {
        View content = View.inflate(context,
                R.layout.item_public_serv_multi_content, null);
        multiMsgLine = (LinearLayout) content.findViewById(R.id.multiMsgLine);
        return content;

    }

    void drawContentView(final ChatSessionMessage message) {
        // The service is looked up by session.typeId, and its appId goes to every click listener
        // built below.
        PublicSrv srv = PublicServiceModule.getInstance().getPublicSrv(
                session.typeId);
        MessageResPublicSrvMsg[] srvmsgs = (MessageResPublicSrvMsg[]) message.contentObj;

        // Removing old children first stops a redraw from stacking new articles under the previous
        // ones.
        multiMsgLine.removeAllViews();

        // An empty article array hides the container. The loop below is skipped, since it sits in
        // the else branch.
        if (srvmsgs.length == 0) {
            multiMsgLine.setVisibility(View.GONE);
        } else {
            multiMsgLine.setVisibility(View.VISIBLE);
            MessageResPublicSrvMsg first = srvmsgs[0];
            MessageRes res = first.res;
            LinearLayout first_line = (LinearLayout) View.inflate(context,
                    R.layout.public_service_multi_pictext_top, null);
            TextView title = (TextView) first_line.findViewById(R.id.title);
            RelativeLayout main = (RelativeLayout) first_line
                    .findViewById(R.id.main);

            title.setText(first.title);

            Bitmap bitmap = null;
            // 下载失败的图片重新下载
            if (res.resState == ResState.SUCCESS) {
                // A downloaded picture comes from the cache, or is decoded from savePath and added
                // to the cache.
                bitmap = imageCacher.getFromCache(res.savePath);
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeFile(res.savePath);
                    imageCacher.addToCache(res.savePath, bitmap);
                }
            } else if (res.resState == ResState.FAILED) {
                // A failed picture starts a new download on every draw. This draw still shows the
                // white background, because bitmap stays null.
                ChatModule.getInstance().downloadMessageRes(res);
            } else if (res.resState == ResState.INVALID) {

            } else if (res.resState == ResState.NORMAL) {

            } else if (res.resState == ResState.DOWNLOADING) {

            }
            main.setBackgroundDrawable(bitmap == null ? new ColorDrawable(Color.WHITE)
                    : new BitmapDrawable(bitmap));

            OnItemOnclickListener msgTopClickListener = new OnItemOnclickListener(
                    srv.appId, first.url);
            main.setOnClickListener(msgTopClickListener);
            //第一个大图，宽度填满，高度固定
            LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    PixUtil.convertDipToPx(180, context));
            layout_params.leftMargin = margin;
            layout_params.rightMargin = margin;
            multiMsgLine.addView(first_line, layout_params);

            // The loop starts at 1 because article 0 is the banner. Three articles give one banner
            // and two rows.
            for (int i = 1; i < srvmsgs.length; ++i) {
                final MessageResPublicSrvMsg msgItem = srvmsgs[i];
                LinearLayout item_linear = (LinearLayout) View.inflate(context,
                        R.layout.multi_textpic_item_bottom, null);
                TextView item_title = (TextView) item_linear
                        .findViewById(R.id.title);
                item_title.setText(msgItem.title);
                ImageView main1 = (ImageView) item_linear
                        .findViewById(R.id.pic);
                MessageRes res_item = msgItem.res;

                Bitmap bitmap_item = null;
                if (res_item.resState == ResState.SUCCESS) {
                    bitmap_item = imageCacher.getFromCache(res_item.savePath);
                    if (bitmap_item == null) {
                        bitmap_item = BitmapFactory
                                .decodeFile(res_item.savePath);
                        imageCacher.addToCache(res_item.savePath, bitmap_item);
                    }
                } else if (res_item.resState == ResState.FAILED) {
                    ChatModule.getInstance().downloadMessageRes(res_item);
                } else if (res_item.resState == ResState.INVALID) {

                } else if (res_item.resState == ResState.NORMAL) {

                } else if (res_item.resState == ResState.DOWNLOADING) {

                }
                // A row without a picture gets a light grey background instead of the banner's
                // white.
                if (bitmap_item == null) {
                    main1.setBackgroundDrawable(new ColorDrawable(
                            Color.parseColor("#e6e6e6")));

                } else {
                    main1.setBackgroundDrawable(new BitmapDrawable(bitmap_item));

                }
                LinearLayout.LayoutParams layout_params_item = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        PixUtil.convertDipToPx(75, context));
                layout_params_item.leftMargin = margin;
                layout_params_item.rightMargin = margin;
                // Each row gets its own listener holding that article's url.
                OnItemOnclickListener itemClickListener = new OnItemOnclickListener(
                        srv.appId, msgItem.url);
                item_linear.setOnClickListener(itemClickListener);
                multiMsgLine.addView(item_linear, layout_params_item);
            }
        }
    }

    /**
     * 消息项单击事件响应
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
            // An empty appId is replaced by "153" and stored in the field, so later taps on the
            // same item reuse it.
            if (TextUtils.isEmpty(appId)) {
                // 未配置应用时使用默认应用
                appId = "153";
            }
            // The map carries only change_title=true alongside the appId and url passed to
            // loadApp.
            Map<String, String> data = new HashMap<String, String>(1);
            data.put("change_title", "true");
            Was.getInstance().loadApp(appId, url, data);
        }
    }

    String[] getSupportMenu() throws Exception {
        // This returns null rather than an empty array, so there are no menu entries.
        return null;
    }
}
