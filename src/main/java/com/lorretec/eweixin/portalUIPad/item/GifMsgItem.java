/*
 * Shows one image resource of a chat message as a self-contained LinearLayout. The constructor
 * stores the resource, session id, direction and ImageCacher, then initContentView inflates the
 * layout, binds the views and calls drawContentView. drawContentView sets the tap action by MIME
 * type: image/gif opens ViewBigGifActivity once downloaded, and other images open
 * BigPicScanActivity over the session's picture list. setImageRes then sets the picture, spinner
 * and clickability for the resource state, getting bitmaps from getBitmap, which reads and fills
 * the cacher passed in.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 动图
 */
public class GifMsgItem extends LinearLayout {

    static final String TAG = "GifMsgItem";
    enum ImageItemType{
        SEND,RECEIVE
    }
    ImageItemType type = ImageItemType.SEND;

    Context context;
    protected ImageCacher imageCacher;//图片缓存器

    ImageView msg_image;               //消息内容
    ImageView gif_image_logo;
    ProgressBar sendWaiting;           //消息等待图标
    ImageView msg_error;                   //发送异常
    RelativeLayout image_parent;
    View.OnLongClickListener longClickListener;

    /**
     * The click handlers below capture this resource, and the retry handler changes its state in
     * place.
     */
    final MessageRes res;
    String localSessionId;
    public static final int IMAGE_DOWNLOAD_OVER = 0;

    /**
     * The long-click listener is attached to the image as given. imageCacher may be null, in which
     * case every draw decodes the image anew.
     */
    public GifMsgItem(Context context,MessageRes res,String localSessionId,ImageItemType type,ImageCacher imageCacher,
                      View.OnLongClickListener longClickListener) {
        super(context);
        this.context = context;
        this.res = res;
        this.localSessionId = localSessionId;
        this.type = type;
        this.imageCacher = imageCacher;
        this.longClickListener = longClickListener;
        initContentView();
    }

    void initContentView() {
        View contentView = View.inflate(context, R.layout.item_gif_img, null);
        // If inflation yields null, nothing is added to this layout and the view fields stay null.
        if (contentView == null) {
            //创建失败了
            return;
        }
        msg_image = (ImageView) contentView.findViewById(R.id.chat_img);
        // The direction chooses which progress bar in the layout serves as sendWaiting:
        // sendWaiting for SEND, load_image for RECEIVE.
        if (type == ImageItemType.SEND){
            sendWaiting = (ProgressBar) contentView.findViewById(R.id.sendWaiting);
        }else{
            sendWaiting = (ProgressBar) contentView.findViewById(R.id.load_image);
        }
        msg_error = (ImageView) contentView.findViewById(R.id.send_error_pic);
        gif_image_logo = (ImageView) contentView.findViewById(R.id.gif_image_logo);
        drawContentView(res);

        this.addView(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    void drawContentView(MessageRes res) {
        // A null resource leaves the image with no listeners and no picture.
        if (res == null) {
            return;
        }
        Log.debug(TAG,"resId>>"+res.resId+"localMsgid>>"+res.localMsgid+
            "localSessionId>>"+res.localSessionId+"path>>"+res.savePath);
        // The previous tap action is cleared first, so a GIF that is not yet downloaded has no tap
        // action at all.
        msg_image.setOnClickListener(null);

        if ("image/gif".equals(res.mimeType)){
            gif_image_logo.setVisibility(VISIBLE);
            if (res.resState == ResState.SUCCESS){
                //下载完成，可拉取完成后，可查看动图
                msg_image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, ViewBigGifActivity.class);
                        intent.putExtra("imagePath", res.savePath);
                        context.startActivity(intent);

                    }
                });
            }
        }else{
            //只用于展示
            gif_image_logo.setVisibility(GONE);
            msg_image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds this image's position in the session's picture paths. With paths [a,
                    // b, c] and savePath b, the viewer opens at index 1. If the path is not
                    // listed, the tap does nothing.
                    ArrayList<String> picPathList = ChatModule.getInstance().getSessionPicPaths(localSessionId);
                    int picIndex = -1;
                    for (int i = 0; i < picPathList.size(); i++) {
                        String path = picPathList.get(i);
                        if (res.savePath.equals(path)) {
                            picIndex = i;
                            break;
                        }
                    }
                    if (picIndex == -1) {
                        //没找到
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, BigPicScanActivity.class);
                        intent.putStringArrayListExtra("picPaths", picPathList);
                        //传入当前展示的图片位置
                        intent.putExtra("index", picIndex);

                        intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                        context.startActivity(intent);
                    }
                }
            });
        }
        msg_image.setOnLongClickListener(longClickListener);
        //设置res
        setImageRes(res);
    }

    /**
     * setImageRes runs last in drawContentView, so its FAILED branch replaces the tap action set
     * there with a retry.
     */
    void setImageRes(MessageRes res){
        if(res.resState==ResState.SUCCESS){

            msg_image.setClickable(true);
            msg_image.setImageBitmap(getBitmap(res.savePath));
            sendWaiting.setVisibility(View.GONE);
            Log.debug("MulImage","Try for your ResState = SUCCESS");
        }else if(res.resState==ResState.FAILED){
            msg_image.setImageResource(R.drawable.load_default_faild);
            msg_image.setOnClickListener(null);
            sendWaiting.setVisibility(View.GONE);
            // A failure is shown by the placeholder picture, not by the error icon.
            msg_error.setVisibility(View.GONE);

            msg_image.setClickable(true);
            Log.debug("MulImage","Try for your ResState = FAILED");
            msg_image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry marks the resource DOWNLOADING and saves it before asking ChatModule
                    // to download, so the stored state already reads DOWNLOADING when the download
                    // starts.
                    res.resState=ResState.DOWNLOADING;
                    ChatDAO.updateMessageRes(res);
                    ChatModule.getInstance().downloadMessageRes(res);
                }
            });
        }else if(res.resState==ResState.NORMAL){
            // NORMAL shows the current file without changing the spinner; DOWNLOADING does the
            // same but shows the spinner. Any state outside these five leaves the image and
            // spinner as they were.
            msg_image.setClickable(false);
            msg_image.setImageBitmap(getBitmap(res.savePath));
            Log.debug("MulImage","Try for your ResState = NORMAL");
        }else if(res.resState==ResState.INVALID){
            msg_image.setImageResource(R.drawable.image_invaild);
            msg_image.setClickable(false);
            sendWaiting.setVisibility(View.GONE);
            Log.debug("MulImage","Try for your ResState = INVALID");
        }else if(res.resState==ResState.DOWNLOADING){
            msg_image.setClickable(false);
            msg_image.setImageBitmap(getBitmap(res.savePath));
            sendWaiting.setVisibility(View.VISIBLE);
            Log.debug("MulImage","Try for your ResState = DOWNLOADING");
        }
    }

    /**
     * Lookup order is cache, then the scaled decode at 200, then a full decode of the file, then
     * the default image. Whatever results is cached under the path, except the default image, so
     * a later good file at the same path is decoded then.
     */
    private Bitmap getBitmap(String path){
        Bitmap bitmap=null;
        // With no cacher, every call decodes the file again.
        if(imageCacher!=null){
            Log.debug(TAG,"imageCacher Path: "+path);
            bitmap = imageCacher.getFromCache(path);
        }
        if(bitmap==null) {
            byte[] imageBuffer = ChatModule.getInstance().getScaledBitmap(path, 200, 0);
            if (imageBuffer == null) {
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    //无法解码时使用默认图片
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                    Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                    return bitmap;
                }
            } else {
                bitmap = BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length);
            }
            if (imageCacher != null) {
                imageCacher.addToCache(path, bitmap);
            }
        }
        return bitmap;
    }

}
