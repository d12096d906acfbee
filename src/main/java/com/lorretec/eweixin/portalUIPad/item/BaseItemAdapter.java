/*
 * Adapts a session's list of ChatSessionMessage to a ListView. Item views come from ItemFactory
 * and are drawn as MessageItems sharing one ImageCacher. Every mutator edits messageData in place,
 * which is the list reference given to the constructor, then calls notifyDataSetChanged; lookups
 * go by localMsgID. refreshMessageRes and moveItemToLast consult ChatModule only while its
 * database is still there. release should be the last call, as it destroys the image cache, drops
 * the context and stops any sound playback.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

public class BaseItemAdapter extends BaseAdapter {
    public static final String TAG = "BaseItemAdapter";

    List<ChatSessionMessage> messageData;
    Context context;
    Handler innerHandler;
    String localSessionId;
    /**
     * Created and initialised in the constructor, given to each newly created item view, and
     * destroyed in release.
     */
    ImageCacher imageCacher;

    public BaseItemAdapter(List<ChatSessionMessage> data, String localSessionId, Context context, Handler innerHandler) {
        this.context = context;
        this.messageData = data;
        this.localSessionId = localSessionId;
        this.innerHandler = innerHandler;
        imageCacher = new ImageCacher();
        imageCacher.init();
    }

    public void release(){
        try {
            imageCacher.destory();
            // The context is dropped here, so the adapter is not meant to be used after release.
            context = null;
            // Playback is stopped only when the player reports a non-empty current path; any
            // exception is logged, not thrown.
            if(!SoundPlayer.getInstance().getCurrentPlayPath().equals("")){
                SoundPlayer.getInstance().stop();
            }
        }catch (Exception e){
            Log.error(TAG,"",e);
        }
    }

    /**
     * Returns the last message's msgIndex cast to int, or 0 for a null or empty list.
     */
    public int getLastIndex(){
        if(messageData != null && messageData.size() != 0){
            return (int) messageData.get(messageData.size()-1).msgIndex;
        }

        return 0;
    }

    public void addMessages(List<ChatSessionMessage> toAddList){
        // Appended at the end with no duplicate check.
        messageData.addAll(toAddList);
        this.notifyDataSetChanged();
    }

    /**
     * 删除消息
     * @param localMsgId
     */
    public void deleteMessages(int localMsgId){
        // Removes only the first message with the given localMsgID; an unknown id returns without
        // notifying.
        List<ChatSessionMessage> newData = messageData;
        int deletePosition = -1;
        for(ChatSessionMessage data : newData){
            if(data.localMsgID == localMsgId){
                deletePosition = newData.indexOf(data);
                break;
            }
        }
        if(-1==deletePosition) return;

        newData.remove(deletePosition);

        this.notifyDataSetChanged();
    }
    //刷新消息资源
    public void refreshMessageRes(String localSessionId,int localMsgId,int resId){

        // With the database gone nothing is refreshed and no change is notified.
        if (!ChatModule.getInstance().isDBStillThere())
            return;

        List<ChatSessionMessage> newData = messageData;
        for(ChatSessionMessage data : newData){
            if(data.localMsgID == localMsgId && data.localSessionId.equals(localSessionId)){
                // PicText with one entry in contentObjList keeps its resource in contentObj; with
                // several, each entry carries its own res. SrvPicText holds an array of entries in
                // contentObj.
                if(data.contentType == EContentType.PicText && data.contentObj != null){
                    List<MessageResPTMsg> msgList = (List<MessageResPTMsg>) data.contentObjList;
                    // Single-resource case: the resource is reloaded from ChatModule and the old
                    // savePath is evicted from the cache; continue moves on to the next message.
                    if(msgList.size() ==1){
                        MessageRes mres = (MessageRes) data.contentObj;
                        if(mres != null && mres.resId == resId){
                            MessageRes newRes = new MessageRes();
                            newRes = ChatModule.getInstance().getMessageRes(localSessionId,localMsgId,resId);
                            data.contentObj = newRes;
                            //更新本地cache
                            imageCacher.removeFromCache(mres.savePath);
                        }
                        continue;
                    }

                    // Multi-resource case rebuilds the list in the same order, swapping the res of
                    // every entry whose resId matches.
                    List<MessageResPTMsg> newObj = new ArrayList<>();
                    for(MessageResPTMsg msg : msgList){
                        MessageRes mres = msg.res;
                        if(mres != null && mres.resId == resId){
                            MessageRes newRes = new MessageRes();
                            newRes = ChatModule.getInstance().getMessageRes(localSessionId,localMsgId,resId);
                            msg.res = newRes;
                            //更新本地cache
                            imageCacher.removeFromCache(mres.savePath);
                        }
                        newObj.add(msg);
                    }
                    data.contentObjList = newObj;
                }else if(data.contentType == EContentType.SrvPicText && data.contentObj != null){
                    MessageResPublicSrvMsg[] msgList = (MessageResPublicSrvMsg[]) data.contentObj;
                    for(MessageResPublicSrvMsg msg : msgList){
                        // Only the first entry with the matching resId is updated because of the
                        // break.
                        if(msg.res.resId == resId){
                            MessageRes newRes = new MessageRes();
                            newRes = ChatModule.getInstance().getMessageRes(localSessionId,localMsgId,resId);
                            msg.res = newRes;
                            //更新本地cache
                            imageCacher.removeFromCache(msg.res.savePath);
                            break;
                        }
                    }
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * 按照message更新指定item的数据
     * @param msgID
     * @return  返回更新的列表位置
     */
    public int ChatDataByMsgId(int msgID,ChatSessionMessage cMessage){
        List<ChatSessionMessage> newData = messageData;
        int updatePosition = -1;
        for(ChatSessionMessage data : newData){
            // Entries sharing a localMsgID are told apart by multiMessageIndex, so both must
            // match.
            if(data.localMsgID == msgID && data.multiMessageIndex == cMessage.multiMessageIndex){
                updatePosition = newData.indexOf(data);
                break;
            }
        }
        if(-1==updatePosition){
            return updatePosition;
        }
        // Replaces the entry with the given object and returns its position; with no match -1 is
        // returned and nothing is notified.
        newData.set(updatePosition,cMessage);
        this.notifyDataSetChanged();
        return updatePosition;
    }

    /**
     * Removes the entry, reloads a fresh copy from ChatModule under the mapped session id, appends
     * it and returns its msgIndex as an int. Returns 0 when the database is gone or the id is not
     * in the list.
     */
    public int moveItemToLast(int msgID){
        if (!ChatModule.getInstance().isDBStillThere())
            return 0;

        List<ChatSessionMessage> newData = messageData;

        int deletePosition = -1;
        for(ChatSessionMessage data : newData){
            if(data.localMsgID == msgID){
                deletePosition = newData.indexOf(data);
                break;
            }
        }
        if(-1==deletePosition){
            return 0;
        }
        newData.remove(deletePosition);

        String sessionID = localSessionId;

        sessionID = fitSigServiceSession(sessionID);

        ChatSessionMessage cMessage = ChatModule.getInstance().getSessionMessageByMsgID(sessionID, msgID);

        newData.add(cMessage);
        this.notifyDataSetChanged();
        return (int)cMessage.msgIndex;
    }

    /**
     * 从常连号会话id转换为号店秘书会话ID
     * @param localSessionID
     * @return
     */
    public String fitSigServiceSession(String localSessionID) {
        // Only the second "_"-separated part is kept: "3_abc" becomes "7_abc", and "3_a_b" becomes
        // "7_a". Ids without the "3_" prefix are returned unchanged.
        if (localSessionID.startsWith("3_")) {
            String uid = localSessionID.split("_")[1];
            return "7_" + uid;
        } else {
            return localSessionID;
        }
    }

    /**
     * 重设置数据
     * @param messages
     */
    public void setMessages(List<ChatSessionMessage> messages) {
        // The previous list object is emptied in place before the new one is adopted by reference,
        // so any other holder of the old list sees it emptied.
        messageData.clear();
        messageData = messages;
        this.notifyDataSetChanged();
    }

    /**
     * 添加单条数据
     * @param messages
     */
    public void addMessage(ChatSessionMessage messages) {
        messageData.add(messages);
        this.notifyDataSetChanged();
    }

    /**
     * 搜索跳转
     */
    public void setSearchIndex(float index){
        List<ChatSessionMessage> newData = messageData;
        for(ChatSessionMessage data : newData){
            // Uses exact equality on msgIndex and flags only the first match; the flag is never
            // cleared here.
            if(data.msgIndex == index){
                data.fromSearch = true;
                break;
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // One view type per SupportedItemType, so a recycled view always belongs to the same item
        // class as the row it is reused for.
        return ItemFactory.SupportedItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        ChatSessionMessage data = messageData.get(position);
        return ItemFactory.getInstance().getItemViewType(data);
    }

    @Override
    public int getCount() {
        return messageData.size();
    }

    @Override
    public Object getItem(int position) {
        return messageData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when messages are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        final ChatSessionMessage data = messageData.get(position);

        //设置上一条时间
        if(position == 0) {
            // The first row has no predecessor, so its previous time is set 500 below its own
            // sendTime; other rows take the sendTime of the row above.
            data.previousMsgTime = data.sendTime - 500;
        }else
            data.previousMsgTime = messageData.get(position-1).sendTime;


        // A view is built only when none is recycled; the cacher is attached once, and a recycled
        // view already has it.
        if (convertView == null) {
            //创建item
            convertView = ItemFactory.getInstance().getItem(data,innerHandler);
            ((MessageItem)convertView).setImageCacher(imageCacher);
        }

        //绘制数据
        ((MessageItem)convertView).draw(data);

        return convertView;
    }
}
