/*
 * Renders a collected picture-and-text, text, picture or reply entry inside a collection row. The
 * base class calls getContentView while constructing the row, and that call fills the view fields
 * below; drawContentView then reads the entry's part list and shows at most one text and one
 * image. For a reply, the part list is rebuilt from a single text parsed out of the reply content.
 * Images are loaded through getPicBitmap, which reads from and writes to the shared image cache by
 * file path.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 收藏项
 */
public class CollectTPItem extends CollectionItem {
    /**
     * These view fields are assigned inside getContentView, which runs during the superclass
     * constructor, so they must keep having no initializer; an initializer would run afterwards
     * and reset them to null.
     */
    private TextView contentTop;
    private TextView contentBottom;
    private ImageView msg_image;
    private ImageView gif_image_logo;
    private TextView collectTime;
    private TextView userName;
    private ImageView userIcon;
    private View contentView;
    private LinearLayout gif_image_parent;
    public CollectTPItem(Context context) {
        super(context);
    }

    /**
     * 创建内容View
     */
    View getContentView(){
        // The layout must hold every id looked up here, because drawContentView uses these views
        // without null checks.
        contentView = LayoutInflater.from(context).inflate(R.layout.item_collect_multi_pt,null);
        gif_image_parent = (LinearLayout) contentView.findViewById(R.id.gif_image_parent);
        contentTop = (TextView) contentView.findViewById(R.id.tv_content_top);
        contentBottom = (TextView) contentView.findViewById(R.id.tv_content_bottom);
        msg_image = (ImageView) contentView.findViewById(R.id.iv_img);
        gif_image_logo = (ImageView) contentView.findViewById(R.id.gif_image_logo);
        return contentView;
    }

    /**
     * 填充数据
     */
    @Override
    void drawContentView(CollectionMsg msg) {

        // For picture-and-text entries the content object is expected to be a list of parts; any
        // other object makes this cast fail.
        ArrayList<MessageResPTMsg> list = (ArrayList<MessageResPTMsg>) msg.getContentObjList();
        // A reply replaces the part list with a single text part, type 0, built from the parsed
        // reply text.
        if(msg.getContentType() == EContentType.Reply){ //回复消息
            list = new ArrayList<>();
            MessageResPTMsg htmlMsg = new MessageResPTMsg();
            String content = ReplyJsonUtils.getReplyContentTextString(msg.getContent(),context);
            // An empty parse result shows the reply-failure text in the top label and stops before
            // the part list is used.
            if(content.equals("")){
                contentTop.setText("回复信息解析失败!");
                TextSizeStrategy textSizeHandler = new TextSizeStrategy(16, 19, 23);
                textSizeHandler.refreshSelf(contentTop);
                return;
            }else{
                htmlMsg.content = content;
                htmlMsg.type = 0;
                list.add(htmlMsg);
            }
        }
        // A null or empty part list shows the failure text and stops.
        if (list == null || list.size() == 0) {
            contentTop.setText("图文解析失败!");
            TextSizeStrategy textSizeHandler = new TextSizeStrategy(16, 19, 23);
            textSizeHandler.refreshSelf(contentTop);
            return;
        }
        String contentRet = "";
        int textPos = -1;
        MessageRes msgRes = null;
        int picPos = -1;
        int count = list.size();
        // The loop keeps only the first non-empty text part (type 0 or 2) and the first part of
        // any other type. For example, parts [picture, text A, text B] give picPos 0, textPos 1
        // and the text "text A".
        for (int i = 0; i < count; i++) {
            MessageResPTMsg resPTMsg = list.get(i);
            if(resPTMsg.type==0 || resPTMsg.type==2){
                String text = resPTMsg.content.replace("\\s","").replace("\n","");
                if(!"".equals(text)){
                    if(textPos==-1){
                        textPos = i;
                        contentRet = text;
                    }
                }
            }else{
                // The position is recorded even when that part's res is null, so later picture
                // parts are ignored and the entry is then treated as text only.
                if(picPos==-1){
                    picPos = i;
                    msgRes = resPTMsg.res;
                }
            }
        }
        //没有文本内容,默认显示图片
        if (TextUtils.isEmpty(contentRet)) {
            // Neither usable text nor an image was found, so only the failure text is shown.
            if (msgRes == null) {
                contentTop.setVisibility(VISIBLE);
                contentBottom.setVisibility(GONE);
                gif_image_parent.setVisibility(GONE);
                contentTop.setText("图文解析失败!");
                TextSizeStrategy textSizeHandler = new TextSizeStrategy(16, 19, 23);
                textSizeHandler.refreshSelf(contentTop);
                return;
            }
            contentTop.setVisibility(GONE);
            contentBottom.setVisibility(GONE);
            gif_image_parent.setVisibility(VISIBLE);
            msg_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Image-only case: the image is center-cropped, and both text labels are hidden.
            msg_image.setImageBitmap(getPicBitmap(msgRes.savePath));

            // The GIF badge is shown only when the MIME type is exactly image/gif.
            if("image/gif".equals(msgRes.mimeType)){
                gif_image_logo.setVisibility(View.VISIBLE);
            }else{
                gif_image_logo.setVisibility(View.GONE);
            }
            return;
        }

        //收藏只有文本内容
        if (msgRes == null) {
            // Text-only case: the top label is left-aligned with margins in pixels (24 left, 20 on
            // the other sides).
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                         LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.LEFT;
            lp.setMargins(24, 20, 20, 20);
            contentTop.setVisibility(VISIBLE);
            contentBottom.setVisibility(GONE);
            gif_image_parent.setVisibility(GONE);
            contentTop.setText(contentRet);
            contentTop.setLayoutParams(lp);
            return;
        }

        //收藏内容有文本和图片
        if(picPos<textPos){
            contentTop.setVisibility(GONE);
            contentBottom.setVisibility(VISIBLE);
            contentBottom.setText(contentRet);
        }else{
            contentTop.setVisibility(VISIBLE);
            contentBottom.setVisibility(GONE);
            contentTop.setText(contentRet);
        }

        gif_image_parent.setVisibility(VISIBLE);
        msg_image.setImageBitmap(getPicBitmap(msgRes.savePath));
        if("image/gif".equals(msgRes.mimeType)){
            gif_image_logo.setVisibility(View.VISIBLE);
        }else{
            gif_image_logo.setVisibility(View.GONE);
        }
	}

    /**
     * Returns the cached bitmap for the path when there is one; otherwise it decodes the file
     * scaled against a 1000 by 1000 bound and falls back to the default picture if decoding gives
     * null. The result is then written back to the cache under the same path, so it is added again
     * even on a cache hit.
     */
    private Bitmap getPicBitmap(String path) {
        int size = 1000;
        Bitmap bitmap = null;
        if (imageCacher != null) {
            Log.debug(TAG, "imageCacher Path: " + path);
            bitmap = imageCacher.getFromCache(path);
        }
        if (bitmap == null) {
            bitmap=BitmapUtil.getScaledBitmap2(path,size,size);
            if (bitmap==null){
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                Log.error(TAG, "状态SUCCESS "
                        + " 压缩图片失败，用默认图片" + " path >> " + path);
            }
        }
        if (imageCacher != null) {
            imageCacher.addToCache(path, bitmap);
        }
        return bitmap;
    }
}
