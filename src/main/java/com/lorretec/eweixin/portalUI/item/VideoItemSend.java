/*
 * Renders a right-side video message row. Its layout supplies the inherited sendWaiting and
 * msg_error views. drawContentView hands these to the reused VideoItemView along with the message,
 * session, image cache, handler and mode flag. getSupportMenu offers recall and forward only for
 * status 1. getForwardMsg builds a new video message from the original's resource data and sets
 * the new resource's state to SUCCESS.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResVideo;
import com.lorretec.eweixin.portal.chat.ResState;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 视频消息：右侧
 */
public class VideoItemSend extends BaseSendItem {
    RelativeLayout mContentLl;
    VideoItemView mContentView;


    public VideoItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(context, R.layout.item_video_send, null);
        // These assign inherited fields from this layout, so they are set before drawContentView
        // passes them to the content view.
        sendWaiting = (ProgressBar) convertView.findViewById(R.id.sendWaiting);
        msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);
        mContentLl = (RelativeLayout) convertView.findViewById(R.id.preview_parent);
        return convertView;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        if(mContentView == null){
            mContentView = new VideoItemView(context);
        }

        mContentView.setContent(msg,new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                return true;
            }
        }, session,imageCacher,handler,msg_error,sendWaiting,isFormMoreMode);

        // The container is emptied first because the single reused VideoItemView is re-added on
        // every bind.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);

    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();

        // Only status 1 yields any items. Recall comes first and also needs isFromYourself unset,
        // a non-SigService session and a send time within the recall window. Forward always
        // follows it.
        if(msg.msgStats == 1){
            if(!isFromYourself && session.sessionType != EMessageSessionType.SigService&&isMessageBetweenRecallAbleDuration(msg.sendTime)){//接收消息的时候不能撤回消息,现场服务会话消息不能撤回
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        String[] menuItems = new String[menuList.size()];
        menuList.toArray(menuItems);
        return menuItems;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int localSessionId) {
        MessageResVideo resVideo = (MessageResVideo)msg.contentObj;

        MessageRes videoRes = resVideo.videoRes;
        //转发消息时，只需要传服务地址
        String content = ChatModule.getInstance().generateVideoMsgJson(
                videoRes.serverURL, "", resVideo.previewData, resVideo.videoWidth,
                resVideo.videoHeight, resVideo.videoSize, resVideo.second, resVideo.videoType);
        ChatSessionMessage videoMsg = ChatModule.getInstance().createMessage(sessionType, localSessionId, EContentType.Video, content, 0);

        //将原视频的资源信息设置给转发后的视频
        MessageRes newVideo = (MessageRes) ((ArrayList) videoMsg.contentObjList).get(0);
        newVideo.savePath = newVideo.savePath+FileUtil.getFileExtFromUrl(videoRes.savePath);
        newVideo.mimeType = videoRes.mimeType;
        newVideo.resState = ResState.SUCCESS;
        ChatModule.getInstance().updateMsgRes(newVideo);

        ChatSessionMessage forwardMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(videoMsg.localSessionId,videoMsg.localMsgID);
        return forwardMsg;
    }

    @Override
    View getMsgContentView() {
        // Null until drawContentView first creates the content view.
        return mContentView;
    }

}
