/*
 * Shows a received picture message and builds its menu and forwarded copy. drawContentView wraps
 * one reused PicItemView in the image container. getSupportMenu lists forward and add-sticker
 * actions based on the message state. getForwardMsg creates a new message in the target session
 * that reuses the original's server URLs and copies the local image file. The menuList and msg
 * fields are inherited from the base item.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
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

public class PicItemReveive extends ItemWithNameAndHeadIcon {

    PicItemView mContentView;
    RelativeLayout mContentLl;
    ProgressBar loadWaiting;

    public PicItemReveive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(context,R.layout.item_pic_receive,null);
        mContentLl = (RelativeLayout) convertView.findViewById(R.id.image_parent);
        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg){
        super.drawContentView(msg);
        if(mContentView == null){
            mContentView = new PicItemView(context);
        }
        mContentView.setContent(msg, new PicItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        },session,imageCacher,handler,isFormMoreMode);
        // Clearing first keeps a single child and detaches the reused view before it is added
        // again.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is shared between calls, so it is cleared before it is refilled.
        menuList.clear();
        // Forward is offered only for status values 1, 3 and 4.
        if(msg.msgStats == 1 || msg.msgStats == 3 || msg.msgStats == 4){
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        /** 图片才支持贴纸*/
        if(msg.contentObjList != null && ((List<MessageRes>)msg.contentObjList).size() == 1
                && msg.contentObj instanceof MessageRes) {
            MessageRes messageRes = (MessageRes) msg.contentObj;
            Log.debug("MessageItem","resState1 >> "+messageRes.resState);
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
