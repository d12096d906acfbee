/*
 * Renders a left-side video message row. getContentView caches the preview container.
 * drawContentView binds one reused VideoItemView with the message, session, image cache, handler
 * and mode flag, and routes its long press to checkLongClickEvent. getSupportMenu offers only
 * forward. getForwardMsg builds a new video message from the original's resource data and sets the
 * new resource's state to SUCCESS.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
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
 * 视频消息：左侧
 */
public class VideoItemReceive extends ItemWithNameAndHeadIcon {
    RelativeLayout mContentLl;
    ProgressBar loadWaiting;
    VideoItemView mContentView;

    public VideoItemReceive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(context, R.layout.item_video_receive, null);
        mContentLl = (RelativeLayout) convertView.findViewById(R.id.preview_parent);
        return convertView;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        if(mContentView == null){
            mContentView = new VideoItemView(context);
        }

        // Returning true consumes the long press after the menu check runs.
        mContentView.setContent(msg,new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                return true;
            }
        },session,imageCacher,handler,isFormMoreMode);

        // The reused content view is detached before being re-added, since a view cannot be added
        // while it still has a parent.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();

        // Forward is the only item and appears for status 1, 3 or 4; otherwise the returned array
        // is empty.
        if(msg.msgStats == 1
                || msg.msgStats == 3
                || msg.msgStats == 4){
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
        newVideo.savePath = newVideo.savePath+ FileUtil.getFileExtFromUrl(videoRes.savePath);
        newVideo.mimeType = videoRes.mimeType;
        newVideo.resState = ResState.SUCCESS;
        ChatModule.getInstance().updateMsgRes(newVideo);

        ChatSessionMessage forwardMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(videoMsg.localSessionId,videoMsg.localMsgID);
        return forwardMsg;

    }

    @Override
    View getMsgContentView() {
        // Returns the VideoItemView itself, which is null until the first drawContentView.
        return mContentView;
    }
}
