/*
 * Shows a sent picture message with its send-progress and error views, builds its long-press menu,
 * and creates forwarded copies. getContentView binds the send-state views and the image container.
 * drawContentView later hands these, together with the broadcast tip, to one reused PicItemView.
 * getSupportMenu offers recall, forward and add-sticker entries based on the message state.
 * getForwardMsg creates a message in the target session that reuses the original's server URLs and
 * copies the local image.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.se.kkplus.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PicItemSend extends BaseSendItem {
    ProgressBar load_image_progress;

    PicItemView mContentView;
    RelativeLayout mContentLl;

    public PicItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(context,R.layout.item_pic_send,null);
        // sendWaiting and msg_error are inherited fields. Filling them here lets drawContentView
        // pass them to the picture view.
        sendWaiting = (ProgressBar)convertView.findViewById(R.id.sendWaiting);
        load_image_progress = (ProgressBar)convertView.findViewById(R.id.load_image);
        msg_error = (ImageView)convertView.findViewById(R.id.send_error_pic);
        mContentLl = (RelativeLayout)convertView.findViewById(R.id.image_parent);

        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg){
        super.drawContentView(msg);
        if(mContentView == null){
            mContentView = new PicItemView(context);
        }
        // The broadcast tip is passed through a setter rather than through setContent, and it is
        // set first on each draw.
        mContentView.setBroadcastTip(broadcastTip);
        mContentView.setContent(msg, new PicItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        },session,imageCacher,handler,msg_error,sendWaiting,isFormMoreMode);
        // Clearing first keeps a single child and detaches the reused view before it is added
        // again.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is shared between calls, so it is cleared before it is refilled.
        menuList.clear();
        // Recall and forward are offered only when msgStats is 1. When recall is shown, it comes
        // before forward.
        if(msg.msgStats == 1){
            // Recall needs all three checks: isFromYourself is false, the session type is neither
            // SigService nor Service, and the send time is within the recall window.
            if(!isFromYourself //不是自己发的
                    && session.sessionType != EMessageSessionType.SigService && session.sessionType != EMessageSessionType.Service //非服务号会话
                    && isMessageBetweenRecallAbleDuration(msg.sendTime)	//在可撤回时间内
                    ){
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        /** 图片才支持贴纸*/
        if(msg.contentObjList != null && ((List<MessageRes>)msg.contentObjList).size() == 1
                && msg.contentObj instanceof MessageRes) {
            MessageRes messageRes = (MessageRes) msg.contentObj;
            Log.debug("MessageItem","resState >> "+messageRes.resState);
            if(messageRes.resState == ResState.SUCCESS && !EmoticonModule.getInstance().isDisableCustomEmoji())
                menuList.add(0,context.getResources().getString(R.string.m02_msg_control_add_emoticon));
        }

        String[] menuArr = new String[menuList.size()];
        menuList.toArray(menuArr);
        return menuArr;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int sessionID) {
        MessageRes msgRes = (MessageRes)msg.contentObj;
        // When more than one resource is stored, index 1 is taken as the source picture and both
        // resources are forwarded. Otherwise a single picture, GIF or not, is forwarded.
        ArrayList<MessageRes> resList = ChatModule.getInstance().getMessageRes(msgRes.localSessionId,msgRes.localMsgid);
        if(resList != null && resList.size() > 1){
            MessageRes sourcePic = resList.get(1);
            //转发的消息不需要传originMsgID和sourceMsgID
            String newMsgContent = ChatModule.getInstance().generateSourcePicMsgJson(msgRes.savePath,sourcePic.dataSize,0,0,sourcePic.savePath);//生成消息body
            //step 1 基于本地资源，创建临时消息，对话框有显示
            ChatSessionMessage chatMsg = ChatModule.getInstance().createMessage(sessionType,sessionID,msg.contentType,newMsgContent,0);
            ArrayList<MessageRes> reslist = ChatModule.getInstance().getMessageRes(chatMsg.localSessionId, chatMsg.localMsgID);

            // If the new message did not get two resources, nothing is updated and the method ends
            // by returning null.
            if(reslist != null && reslist.size() > 1){
                MessageRes targetPic = reslist.get(0);
                targetPic.serverURL = resList.get(0).serverURL;
                targetPic.resState = ResState.SUCCESS;
                ChatDAO.updateMessageRes(targetPic);//更新资源的serverURL和状态

                MessageRes targetSoucePic = reslist.get(1);
                targetSoucePic.serverURL = resList.get(1).serverURL;
                targetSoucePic.resState = ResState.SUCCESS;
                ChatDAO.updateMessageRes(targetSoucePic);//更新资源的serverURL和状态
                // Content is rebuilt from server URLs after both resource rows are saved, and then
                // it is stored. The message is reloaded so the returned object carries the stored
                // content.
                chatMsg.content = ChatModule.getInstance().generateSourcePicMsgJson(targetPic.serverURL,sourcePic.dataSize,0,0,sourcePic.serverURL);
                ChatDAO.updateMessageContent(chatMsg.localSessionId, chatMsg.localMsgID, chatMsg.content);
                ChatSessionMessage forwardMessage = ChatModule.getInstance().getMessageByLocaMsgIDX(chatMsg.localSessionId,chatMsg.localMsgID);//重新获取消息

                /** 拷贝文件*/
                try {
                    // Only the first resource's local file is copied. A failed copy is ignored,
                    // and the message is still returned.
                    FileUtil.copyFile(resList.get(0).savePath, reslist.get(0).savePath);
                } catch (IOException e) {
                }
                return forwardMessage;
            }
        }else{
            String newMsgContent = "";
            // Only an exact image/gif mime type takes the GIF builder here.
            if(msgRes.mimeType != null && msgRes.mimeType.equals("image/gif")){
                newMsgContent = ChatModule.getInstance().generateGifPicJson(msgRes.savePath,msgRes.dataSize,msgRes.mimeType);//生成消息body
            }else{
                newMsgContent = ChatModule.getInstance().generatePicMsgJson(msgRes.savePath,msgRes.dataSize);//生成消息body
            }
            //step 1 基于本地资源，创建临时消息，对话框有显示
            ChatSessionMessage chatMsg = ChatModule.getInstance().createMessage(sessionType,sessionID,msg.contentType,newMsgContent,0);
            MessageRes tempMsgRes = (MessageRes)chatMsg.contentObj;
            tempMsgRes.serverURL = ((MessageRes)this.msg.contentObj).serverURL;

            tempMsgRes.resState = ResState.SUCCESS;
            ChatDAO.updateMessageRes(tempMsgRes);//更新资源的serverURL和状态

            // This rebuild uses the new resource's mime type and takes the GIF builder for any
            // non-empty value.
            if(tempMsgRes.mimeType != null && !tempMsgRes.mimeType.equals("")){
                chatMsg.content = ChatModule.getInstance().generateGifPicJson(tempMsgRes.serverURL,tempMsgRes.dataSize,tempMsgRes.mimeType);
            }else{
                chatMsg.content = ChatModule.getInstance().generatePicMsgJson(tempMsgRes.serverURL,tempMsgRes.dataSize);
            }
            ChatDAO.updateMessageContent(chatMsg.localSessionId, chatMsg.localMsgID, chatMsg.content);
            ChatSessionMessage forwardMessage = ChatModule.getInstance().getMessageByLocaMsgIDX(chatMsg.localSessionId,chatMsg.localMsgID);//重新获取消息

            /** 文件依然调用拷贝*/
            String oldPath = ((MessageRes) this.msg.contentObj).savePath;
            String newPath = ((MessageRes) forwardMessage.contentObj).savePath;
            try {
                FileUtil.copyFile(oldPath, newPath);
            } catch (IOException e) {
            }

            return forwardMessage;
        }
        return null;
    }

    @Override
    View getMsgContentView() {
        // Null until drawContentView has run once.
        return mContentView;
    }
}
