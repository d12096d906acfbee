/*
 * Draws a received picture message row and handles what tapping or long-pressing it does.
 * getContentView must run first, because drawContentView and setImageRes use the views it stores.
 * drawContentView binds a click handler that opens either a GIF viewer or a browser over all
 * pictures in the session, then passes the resource to setImageRes. setImageRes chooses the
 * picture, the click behaviour and the progress bar from the resource's ResState, and loads files
 * through getBitmap and the inherited imageCacher. getSupportMenu offers forwarding for some
 * message states, and getForwardMsg builds, stores and reloads a copy of this picture in another
 * session.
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

public class PicItemReveive extends ItemWithNameAndHeadIcon {

    /**
     * These views are assigned in getContentView and reused by every later draw of this row.
     */
    ImageView msg_image, gif_image_logo;
    ProgressBar loadWaiting;
    RelativeLayout image_parent;

    public PicItemReveive(Context context) {
        super(context);
    }


    View getContentView() {
        View content = View.inflate(context, R.layout.item_pic_receive, null);
        msg_image = (ImageView) content.findViewById(R.id.chat_img);
        loadWaiting = (ProgressBar) content.findViewById(R.id.load_image);
        image_parent = (RelativeLayout) content.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView) content.findViewById(R.id.gif_image_logo);
        return content;
    }

    void drawContentView(final ChatSessionMessage message) {
        super.drawContentView(message);
        final MessageRes res = (MessageRes) message.contentObj;

        // Clearing the listener first means a GIF that is not yet SUCCESS has no click handler,
        // instead of one left from an earlier draw.
        msg_image.setOnClickListener(null);
        if ("image/gif".equals(res.mimeType)) {
            gif_image_logo.setVisibility(View.VISIBLE);
            // A GIF opens only once downloaded, because the viewer is given the local savePath.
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
            // For a still picture, a tap opens the browser over every picture path in the session,
            // starting at this one.
            msg_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //跳转到BigPicScanActivity

                    ArrayList<String> picPaths = ChatModule.getInstance().getSessionPicPaths(session.localSessionId);
                    // This is a linear search by savePath equality. For paths [a, b, c] with
                    // savePath b, index becomes 1 and the browser opens on the second picture. If
                    // nothing matches, index stays -1 and no activity starts.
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


        // Returning true consumes the long press, so no ordinary click fires after the menu check.
        msg_image.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                return true;
            }
        });

        // The progress bar starts visible. setImageRes hides it for SUCCESS, FAILED and INVALID,
        // so it stays visible for NORMAL and DOWNLOADING.
        loadWaiting.setVisibility(View.VISIBLE);

        setImageRes(res, message);
    }

    /**
     * Each of the five ResState values gets its own picture, clickability and progress setting.
     * Any other state leaves the views as drawContentView left them.
     */
    void setImageRes(final MessageRes res, final ChatSessionMessage message) {

        if (res.resState == ResState.SUCCESS) {
            msg_image.setClickable(true);
            msg_image.setImageBitmap(getBitmap(res.savePath));
            loadWaiting.setVisibility(View.GONE);
        } else if (res.resState == ResState.FAILED) {
            // 重设加载图片
            msg_image.setImageResource(R.drawable.load_default_faild);
            // This replaces the listener drawContentView set, so tapping a failed picture retries
            // the download instead of opening a viewer.
            msg_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 点击后重新下载
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            // On a background thread, the state is saved as DOWNLOADING before the
                            // handler gets message 100001 and before the download starts.
                            res.resState = ResState.DOWNLOADING;
                            ChatDAO.updateMessageRes(res);
                            handler.sendEmptyMessage(100001);
                            ChatModule.getInstance().downloadMessageRes(res);
                        }
                    }).start();
                }
            });

            loadWaiting.setVisibility(View.GONE);
        } else if (res.resState == ResState.NORMAL) {
            // NORMAL shows the local file but is not clickable, and the progress bar stays
            // visible.
            msg_image.setClickable(false);
            msg_image.setImageBitmap(getBitmap(res.savePath));
        } else if (res.resState == ResState.INVALID) {
            msg_image.setImageResource(R.drawable.image_invaild);
            loadWaiting.setVisibility(View.GONE);
            msg_image.setClickable(false);
        } else if (res.resState == ResState.DOWNLOADING) {
            // The placeholder is decoded directly from resources, so it bypasses getBitmap and the
            // cache.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.load_pictur_default);
            msg_image.setImageBitmap(bitmap);

            loadWaiting.setVisibility(View.VISIBLE);
        }

    }


    String[] getSupportMenu() throws Exception {
        // menuList is shared and cleared on each call, so entries don't pile up over repeated
        // menus.
        menuList.clear();
        // 防止未发送成功消息被转发
        if (msg.msgStats == 1 || msg.msgStats == 3 || msg.msgStats == 4) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        // If msgStats is not 1, 3 or 4, the result is an empty array, not null.
        String[] ss = new String[menuList.size()];
        menuList.toArray(ss);
        return ss;
    }

    @Override
    public Bitmap getBitmap(String path) {
        // The cache is keyed by file path. A hit returns at once without reading the disk.
        Bitmap bitmap = imageCacher.getFromCache(path);

        if (bitmap == null) {

            byte[] gen = ChatModule.getInstance().getScaledBitmap(path, 200, 0);

            // If ChatModule produces no scaled bytes, the full file is decoded. If that also
            // fails, the default picture is returned without caching it, so the next call tries
            // the file again.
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
     * The new message is first created with JSON built from the local savePath. Its resource then
     * takes the source's serverURL and SUCCESS state, its content is rebuilt from that URL, and
     * both are stored before the message is reloaded.
     */
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int sessionID) {
        MessageRes srcRes = (MessageRes) msg.contentObj;

        String json = null;

        // The source's mimeType picks the GIF or still-picture JSON for the initial content.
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
        // This test takes the GIF JSON form for any non-empty mimeType. For example, "image/png"
        // would also go to generateGifPicJson.
        if (null != desRes.mimeType && !desRes.mimeType.equals("")) {
            retMsg.content = ChatModule.getInstance().generateGifPicJson(desRes.serverURL,
                    desRes.dataSize, desRes.mimeType);
        } else {
            retMsg.content = ChatModule.getInstance().generatePicMsgJson(desRes.serverURL,
                    desRes.dataSize);
        }
        // The rewritten content must be stored before the reload below, or the reloaded message
        // would still carry the savePath-based JSON.
        ChatDAO.updateMessageContent(retMsg.localSessionId, retMsg.localMsgID, retMsg.content);
        //再重新从DAO中获取一下msg,防止内存中的数据与DAO中不一致
        ChatSessionMessage realMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(retMsg.localSessionId,
                retMsg.localMsgID);
        //将在本地的文件也拷贝给新建的消息
        String fromPath = ((MessageRes) msg.contentObj).savePath;
        // The destination path comes from the reloaded message's resource, not from retMsg.
        String toPath = ((MessageRes) realMsg.contentObj).savePath;

        // If the copy fails, the exception is swallowed and the forwarded message is still
        // returned.
        try {
            FileUtil.copyFile(fromPath, toPath);
        } catch (IOException e) {
            // 拷贝失败时忽略
        }
        return realMsg;
    }
}
