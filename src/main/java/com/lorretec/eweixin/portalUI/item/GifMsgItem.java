/*
 * Renders one picture resource of a chat message as a thumbnail, with a badge for GIFs, a progress
 * spinner and handling for each download state. The constructor stores the resource and options,
 * then inflates the layout and draws it at once through drawContentView and setImageRes, so
 * setHandler and setMessage only take effect for later taps and timed refreshes. A tap on a
 * downloaded GIF opens ViewBigGifActivity, and a tap on another picture either opens
 * BigPicScanActivity with the message's pictures or posts the path to the handler. State changes
 * are saved through ChatDAO and announced by sending message 100001 to the handler.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 即时通讯gif图片控件
 */
public class GifMsgItem extends LinearLayout {
    static final String TAG = "GifMsgItem";
    //存储gif路径，消息，context，handler等信息
    final MessageRes res;
    ChatSessionMessage msg;
    Context context;
      String localSessionId;
    Handler handler;
    /**
     * Optional; when null, getBitmap decodes on every call and caches nothing.
     */
    protected ImageCacher imageCacher;

    /**
     * Attached only to non-GIF thumbnails.
     */
    View.OnLongClickListener longClickListener;//长按监听事件

    /**
     * Chooses which progress bar id is looked up: the sending bar for SEND and the loading bar for
     * RECEIVE.
     */
    enum ImageItemType{SEND,RECEIVE}
    ImageItemType type = ImageItemType.SEND;

    ProgressBar sendWaiting;
    ImageView msg_image;
    ImageView msg_error;
    ImageView gif_image_logo;
    RelativeLayout image_parent;

    public static final int IMAGE_DOWNLOAD_OVER =  0; //消息体中需要显示的Item
    private boolean isFromMoreMode;

    /**
     * Every field the drawing reads is set before initContentView runs, because drawing happens
     * inside the constructor; handler and msg are still null at that point.
     */
    public GifMsgItem(Context context, MessageRes res, String localSessionId,
                      ImageItemType type, ImageCacher imageCacher, View.OnLongClickListener longClickListener, boolean isFromMoreMode){
        super(context);
        this.isFromMoreMode = isFromMoreMode;
        this.context = context;
        this.res = res;
        this.localSessionId = localSessionId;
        this.type = type;
        this.imageCacher = imageCacher;
        this.longClickListener = longClickListener;
        initContentView();
    }

    /**
     * Needed by the non-GIF tap when localSessionId is not empty, by the retry tap's notification
     * and by the downloading refresh; because it is set after construction, the initial draw sends
     * nothing.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Read by the big-picture tap for its localSessionId extra and by the downloading refresh,
     * which replaces its contentObj.
     */
    public void setMessage(ChatSessionMessage msg){
        this.msg = msg;
    }

    /**
     * 初始化画面,把gif文件的第一张图片构造出来即可。
     */
    void initContentView(){
        // Inflated without a parent, and added with wrap-content size only after drawContentView
        // has filled it.
        View view = View.inflate(context, R.layout.item_gif_img, null);
        if (view != null) {
            msg_image =  (ImageView)view.findViewById(R.id.chat_img);
            if (type == ImageItemType.SEND) {
                sendWaiting =  (ProgressBar)view.findViewById(R.id.sendWaiting);
            } else {
                sendWaiting =  (ProgressBar)view.findViewById(R.id.load_image);
            }
            msg_error = (ImageView)view.findViewById(R.id.send_error_pic);
            gif_image_logo = (ImageView)view.findViewById(R.id.gif_image_logo);
            drawContentView(res);
            addView(view, LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
        }
    }




    /**
     * 设置View
     */
    void drawContentView(MessageRes res){
        if (res == null){
             return;
        }

        Log.debug(TAG, "resId>>" + res.resId
                + "localMsgid>>" + res.localMsgid
                + "localSessionId>>" + res.localSessionId
                + "path>>" + res.savePath);

        // Clears any earlier click handler, so states that attach no new one leave the thumbnail
        // without a tap action.
        msg_image.setOnClickListener(null);


        // Only the exact mime type "image/gif" gets the badge and the GIF viewer, and GIFs get no
        // long-click listener.
        if ("image/gif".equals(res.mimeType)) {
            gif_image_logo.setVisibility(View.VISIBLE);

            //点击gif缩略图片，跳转打开gif文件
            if(res.resState == ResState.SUCCESS && !isFromMoreMode){
                msg_image.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {

                                                          // 启动GIF查看界面
                                                          Intent intent = new Intent();
                                                          intent.setClass(context, ViewBigGifActivity.class);
                                                          intent.putExtra("imagePath", res.savePath);
                                                          context.startActivity(intent);
                                                          return;

                                                      }
                                                  }
                );
            }

        } else {
            gif_image_logo.setVisibility(View.GONE);
            if(!isFromMoreMode){
                msg_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setImageRes marks the thumbnail unclickable in the NORMAL, INVALID and
                        // DOWNLOADING states, and this guard turns the tap into a no-op then.
                        if (!msg_image.isClickable()) {
                            return;
                        }
                        // An empty localSessionId for this item opens the picture viewer here;
                        // otherwise the path is handed to the handler as message 100020.
                        if(StringUtil.isEmpty(localSessionId)){

                            ArrayList<String >  picList = new ArrayList<String>();
                            int index = 0;
                            // A local message id of 0 shows just this picture at index 0;
                            // otherwise all of the message's resources are loaded and filtered.
                            if(res.localMsgid == 0){
                                picList.add(res.savePath);
                            }else{
                                ArrayList<MessageRes> imageRes = ChatDAO.getMessageRes(res.localSessionId, res.localMsgid);
                                ArrayList<MessageRes> finalPicRes = new ArrayList<MessageRes>();
                                for(int i = 0;i < imageRes.size();i++){
                                    MessageRes picMessageRes = imageRes.get(i);
                                    // Keeps Picture or Reply resources whose save path contains
                                    // "img" but not "img_source".
                                    if (picMessageRes.resType == EContentType.Picture || picMessageRes.resType == EContentType.Reply) {
                                        if (!StringUtil.isEmpty(picMessageRes.savePath)) {
                                            if (picMessageRes.savePath.contains("img") && !picMessageRes.savePath.contains("img_source")) {
                                                finalPicRes.add(picMessageRes);
                                            }
                                        }
                                    }
                                }
                                // index stays -1 if this resource's path is not among the kept
                                // ones; when paths repeat, the first match wins.
                                index = -1;

                                for (int i = 0;i<finalPicRes.size();i++){
                                    MessageRes picMessageRes = finalPicRes.get(i);
                                    picList.add(picMessageRes.savePath);
                                    if(picMessageRes.savePath.equals(res.savePath) && index == -1){
                                        index = i;
                                    }
                                }
                            }

                                Intent intent = new Intent();
                                intent.setClass(context, BigPicScanActivity.class);
                                intent.putStringArrayListExtra("picPaths", picList);
                                intent.putExtra("index", index);
                                // Taken from msg, so setMessage must have been called before this
                                // tap.
                                intent.putExtra("localSessionId", msg.localSessionId);
                                intent.putExtra("userID",String.valueOf(UserManager.getInstance().getCurrUserID()));
                                context.startActivity(intent);

                        }else{
                            handler.obtainMessage(100020,0,0,res.savePath).sendToTarget();
                        }

                    }
                });




            }

            msg_image.setOnLongClickListener(longClickListener);

        }
        // Runs after the click setup so its state branches can override clickability and, for
        // FAILED, the click handler.
        setImageRes(res);
    }




    /**
     * 更新这个图片
     * @param res 要显示的图片信息
     */
    void setImageRes(MessageRes res) {
        // Drives the thumbnail from res.resState; each state sets the picture, clickability and
        // spinner as needed.
        if(res.resState == ResState.SUCCESS){
            // A SUCCESS record with no file is downgraded to FAILED and saved, and message 100001
            // is sent if a handler is set; the method returns with the current image left in
            // place.
            if (!FileUtil.exist(res.savePath)) {
                // 消息的状态为下载成功，但是没有文件，这是肯定是下载失败
                Log.error(
                        TAG,
                        "state is success but file not exit localSessionId > "
                                + res.localSessionId + " localMsgId > " + res.localMsgid);
                res.resState = ResState.FAILED;
                ChatDAO.updateMessageRes(res);
                if (handler != null) {
                    handler.sendEmptyMessage(100001);
                }
                return;
            }
            // 消息的状态为下载成功，并且文件存在
            msg_image.setClickable(true);
            msg_image.setImageBitmap(getBitmap(res.savePath));

            sendWaiting.setVisibility(View.GONE);
            Log.debug("MulImage", "Try for your ResState = SUCCESS");
        } else if (res.resState == ResState.FAILED) {
            // 消息的状态为下载失败

            msg_image.setImageResource(R.drawable.load_default_faild);
            // Replaces any click handler from drawContentView; in more mode the failed picture is
            // left without one.
            msg_image.setOnClickListener(null);
            sendWaiting.setVisibility(View.GONE);
            msg_error.setVisibility(View.GONE);
            msg_image.setClickable(true);
            Log.debug("MulImage", "Try for your ResState = FAILED");

            if(!isFromMoreMode){
                msg_image.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {

                                                      // 点击后，重新下载消息资源文件
                                                      res.resState = ResState.DOWNLOADING;
                                                      ChatDAO.updateMessageRes(res);
                                                      if (handler != null) {
                                                          handler.sendEmptyMessage(100001);
                                                      }
                                                      ChatModule.getInstance().downloadMessageRes(res);
                                                      return;
                                                  }

                                              }
                );
            }

        } else if (res.resState == ResState.NORMAL) {
            // 消息的状态为正常状态
            msg_image.setClickable(false);
            // In NORMAL the spinner visibility is not touched, and taps are blocked by the
            // clickable guard.
            msg_image.setImageBitmap(getBitmap(res.savePath));
            Log.debug("MulImage", "Try for your ResState = NORMAL");
        } else if (res.resState == ResState.INVALID) {
            // 消息的状态为无效
            msg_image.setImageResource(R.drawable.image_invaild);
            msg_image.setClickable(false);
            sendWaiting.setVisibility(View.GONE);
            Log.debug("MulImage", "Try for your ResState = INVALID");
        } else if (res.resState == ResState.DOWNLOADING) {
            // 消息资源处于正在下载状态
            msg_image.setClickable(false);
            msg_image.setImageBitmap(getBitmap(res.savePath));
            sendWaiting.setVisibility(View.VISIBLE);
            Log.debug("MulImage", "Try for your ResState = DOWNLOADING");

            // Checks once, 2 seconds later: a resource tied to a message is reloaded from
            // ChatModule into msg.contentObj, then message 100001 is sent; nothing is scheduled
            // when no handler is set, as during construction.
            if (handler != null) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // With a local message id of 0 the reload is skipped and only the
                        // notification is sent.
                        if (res.localMsgid != 0) {
                            MessageRes messageRes = ChatModule
                                    .getInstance().getMessageRes(
                                            res.localSessionId,
                                            res.localMsgid,
                                            res.resId);
                            msg.contentObj = messageRes;
                        }
                        handler.sendEmptyMessage(100001);
                    }

                }, 2000);
            }
        }
    }


    /**
     * 获取缩略图，优先从缓存中读取
     * @param path 图片路径
     * @return 缩略图
     */
    private Bitmap getBitmap(String path){
        // Order: the cache first, then a scaled copy from ChatModule with 200 as its size
        // argument, then a full decode of the file, and finally the default picture. Whatever
        // comes out, except the default, is stored in the cache under the path.
        Bitmap msg_icon = null;
        if (imageCacher != null){
            Log.debug(TAG, "imageCacher Path: "+path);
            msg_icon = imageCacher.getFromCache(path);
        }
        if(msg_icon == null){
                byte [] b =  ChatModule.getInstance().getScaledBitmap(path,200,0);
                if (b== null){
                    msg_icon = BitmapFactory.decodeFile(path);
                    if(msg_icon == null){
                        msg_icon = BitmapFactory.decodeResource(context.getResources(),R.drawable.load_pictur_default);
                        Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                        // Returned without caching, so a later call tries the file again.
                        return msg_icon;
                    }
                }else {
                    msg_icon = BitmapFactory.decodeByteArray(b,0,b.length);
                }
            if (imageCacher != null)
                imageCacher.addToCache(path, msg_icon);
        }
        return msg_icon;
    }

}
