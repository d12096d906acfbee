/*
 * Draws a sent picture message row: its click handlers, its picture, the send progress spinner and
 * the error icon. getContentView must run first; it also fills the inherited sendWaiting and
 * msg_error views that setImageRes switches. drawContentView binds a GIF viewer or a session
 * picture browser on tap, then passes the resource to setImageRes. setImageRes reads the
 * resource's ResState together with msgStats and localReadState. The menu offers recall and
 * forward only for a msgStats of 1. Forwarding creates a new stored message that copies this
 * picture's server URL and local file.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.se.kkplus.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PicItemSend extends BaseSendItem {

    /**
     * These are assigned in getContentView and reused on every draw.
     */
    ImageView msg_image, gif_image_logo;
    RelativeLayout image_parent;

    public PicItemSend(Context context) {
        super(context);
    }

    View getContentView() {
        View content = View.inflate(context, R.layout.item_pic_send, null);
        msg_image = (ImageView) content.findViewById(R.id.chat_img);
        // sendWaiting and msg_error are inherited fields. Setting them here is what lets
        // setImageRes show progress and errors.
        sendWaiting = (ProgressBar) content.findViewById(R.id.sendWaiting);
        msg_error = (ImageView) content.findViewById(R.id.send_error_pic);
        image_parent = (RelativeLayout) content.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView) content.findViewById(R.id.gif_image_logo);
        return content;
    }

    void drawContentView(final ChatSessionMessage message) {
        super.drawContentView(message);


        List<MessageRes> msgs_hand = (List<MessageRes>) message.contentObjList;
        //message.content为json
        final MessageRes res = (MessageRes) message.contentObj;

        // Without a resource the method returns before touching any listener or picture, so the
        // row keeps whatever an earlier draw set.
        if (null == res) {
            return;
        }

        // Clearing the listener first leaves an undownloaded GIF with no tap action.
        msg_image.setOnClickListener(null);

        if (null != res && null != res.mimeType && "image/gif".equals(res.mimeType)) {
            gif_image_logo.setVisibility(View.VISIBLE);
            // The GIF viewer gets the local savePath, so it is wired only in SUCCESS.
            if (res.resState == ResState.SUCCESS) {
                msg_image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, ViewBigGifActivity.class);
                        intent.putExtra("imagePath", res.savePath);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            gif_image_logo.setVisibility(View.GONE);
            msg_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //跳转到BigPicScanActivity
                    ArrayList<String> picPaths = ChatModule.getInstance().getSessionPicPaths(session.localSessionId);
                    // This is a linear match on savePath. With session paths [x, y] and savePath
                    // y, the browser opens at index 1. With no match, nothing starts.
                    int index = -1;
                    for (int i = 0; i < picPaths.size(); i++) {
                        String string = picPaths.get(i);
                        if (res.savePath.equals(string)) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        Intent intent = new Intent();
                        intent.setClass(context, BigPicScanActivity.class);
                        intent.putStringArrayListExtra("picPaths", picPaths);
                        intent.putExtra("index", index);
                        intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                        context.startActivity(intent);
                    }
                }
            });
        }


        // Returning true consumes the long press so no click follows it.
        msg_image.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                return true;
            }
        });

        // Unlike the received row, no spinner is forced visible first. setImageRes sets
        // sendWaiting in every state except NORMAL.
        setImageRes(res, message);
    }


    String[] getSupportMenu() throws Exception {
        // menuList is shared, so it is cleared before each build.
        menuList.clear();
        // 防止未发送成功消息被转发
        if (msg.msgStats == 1) {
            // Recall is offered only when isFromYourself is false, the session is not SigService,
            // and sendTime is still inside the recall window. It comes before forward in the menu.
            if (!isFromYourself && session.sessionType != EMessageSessionType.SigService) {
                if (isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
                }
            }
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        // Any msgStats other than 1 yields an empty array.
        String[] ss = new String[menuList.size()];
        menuList.toArray(ss);
        return ss;
    }

    void setImageRes(final MessageRes res, final ChatSessionMessage message) {

        if (res.resState == ResState.SUCCESS) {
            msg_image.setClickable(true);
            msg_image.setImageBitmap(getBitmap(res.savePath));

            // A downloaded picture can still carry a send error. With msgStats 2 the error icon
            // shows over the picture.
            if (message.msgStats == 2) {
                msg_error.setVisibility(View.VISIBLE);
            } else {
                msg_error.setVisibility(View.GONE);
            }

            sendWaiting.setVisibility(View.GONE);
        } else if (res.resState == ResState.FAILED) {
            msg_image.setImageResource(R.drawable.load_default_faild);
            // The listener from drawContentView is cleared, so a failed picture never opens a
            // viewer.
            msg_image.setOnClickListener(null);

            // When localReadState is 2, a tap marks the resource DOWNLOADING, stores it, sends
            // 100001 to the handler and starts the download. All of this runs on the calling
            // thread, unlike the received row, which starts a new thread.
            if (message.localReadState == 2) {
                sendWaiting.setVisibility(View.GONE);
                msg_error.setVisibility(View.GONE);
                msg_image.setClickable(true);
                msg_image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        res.resState = ResState.DOWNLOADING;
                        ChatDAO.updateMessageRes(res);
                        handler.sendEmptyMessage(100001);
                        ChatModule.getInstance().downloadMessageRes(res);
                    }
                });
            } else {
                // Otherwise the error icon and the local file are shown. The view is clickable but
                // has no listener, since it was cleared above.
                sendWaiting.setVisibility(View.GONE);

                msg_error.setVisibility(View.VISIBLE);
                msg_image.setClickable(true);
                msg_image.setImageBitmap(getBitmap(res.savePath));
            }
        } else if (res.resState == ResState.NORMAL) {
            // NORMAL leaves sendWaiting and msg_error as they were.
            msg_image.setClickable(false);
            msg_image.setImageBitmap(getBitmap(res.savePath));
        } else if (res.resState == ResState.INVALID) {
            msg_image.setImageResource(R.drawable.image_invaild);
            msg_image.setClickable(false);
            sendWaiting.setVisibility(View.GONE);
        } else if (res.resState == ResState.DOWNLOADING) {
            // DOWNLOADING shows the local file through getBitmap rather than a placeholder, with
            // the spinner visible.
            msg_image.setClickable(false);
            msg_image.setImageBitmap(getBitmap(res.savePath));
            sendWaiting.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Same scaled decode and cache as the received row; the default picture is not cached when
     * decoding fails.
     */
    public Bitmap getBitmap(String path) {
        // Entries are keyed by path. A second call for the same file returns the cached bitmap
        // without decoding.
        Bitmap bitmap = imageCacher.getFromCache(path);

        if (bitmap == null) {

            byte[] gen = ChatModule.getInstance().getScaledBitmap(path, 200, 0);

            // A null scaled result falls back to decoding the full file before giving up.
            if (gen == null) {
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.load_pictur_default);

                    Log.error("MessageItem", "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                    return bitmap;
                }
            } else {
                bitmap = BitmapFactory.decodeByteArray(gen, 0, gen.length);
            }

            imageCacher.addToCache(path, bitmap);
        }

        return bitmap;
    }


    /**
     * The message is created from savePath JSON, then given the source's serverURL and SUCCESS
     * state. Its content is rebuilt from the URL, stored, and reloaded from the DAO.
     */
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int sessionID) {
        MessageRes srcRes = (MessageRes) msg.contentObj;

        String json = null;

        if (null != srcRes.mimeType && srcRes.mimeType.equals("image/gif")) {

            json = ChatModule.getInstance().generateGifPicJson(srcRes.savePath,
                    srcRes.dataSize, srcRes.mimeType);
        } else {
            json = ChatModule.getInstance().generatePicMsgJson(srcRes.savePath,
                    srcRes.dataSize);
        }
        ChatSessionMessage retMsg = ChatModule.getInstance().createMessage(sessionType,
                sessionID, msg.contentType, json, 0);
        MessageRes desRes = (MessageRes) retMsg.contentObj;
        desRes.serverURL = ((MessageRes) msg.contentObj).serverURL;
        desRes.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(desRes);
        // Any non-empty mimeType takes the GIF JSON builder, while the first choice above checked
        // for "image/gif" exactly.
        if (null != desRes.mimeType && !desRes.mimeType.equals("")) {
            retMsg.content = ChatModule.getInstance().generateGifPicJson(desRes.serverURL,
                    desRes.dataSize, desRes.mimeType);
        } else {
            retMsg.content = ChatModule.getInstance().generatePicMsgJson(desRes.serverURL,
                    desRes.dataSize);
        }
        // This must be stored before the reload so the returned message carries the serverURL
        // content.
        ChatDAO.updateMessageContent(retMsg.localSessionId, retMsg.localMsgID, retMsg.content);
        //再重新从DAO中获取一下msg,防止内存中的数据与DAO中不一致
        ChatSessionMessage realMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(retMsg.localSessionId,
                retMsg.localMsgID);
        //将在本地的文件也拷贝给新建的消息
        String fromPath = ((MessageRes) msg.contentObj).savePath;
        String toPath = ((MessageRes) realMsg.contentObj).savePath;

        // A failed copy is ignored, and the reloaded message is returned anyway.
        try {
            FileUtil.copyFile(fromPath, toPath);
        } catch (IOException e) {
            // 拷贝失败时忽略
        }
        return realMsg;
    }
}
