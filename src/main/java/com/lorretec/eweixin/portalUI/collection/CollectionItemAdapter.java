/*
 * Adapter for the collection list. Through BaseSwipeAdapter it creates rows in generateView, using
 * the factory keyed by content type, and binds them in fillValues. All rows share one ImageCacher
 * created here, and refreshMessageRes evicts entries from it so that changed resources are decoded
 * again. The list changes through setCollectMessages, refreshMessageRes, deleteCollectMsg and
 * addCollectMsg, and each calls notifyDataSetChanged. The delete button sends the server request
 * on a new thread and posts the result to the main handler as message 2002.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.commonUI.swipe.SimpleSwipeListener;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.swipe.adapters.BaseSwipeAdapter;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.item.ImageCacher;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 收藏界面 的adapter
 *
 */
public class CollectionItemAdapter extends BaseSwipeAdapter {
    private static final String TAG = "CollectionItemAdapter";
    private Context mContext = null;
    public ArrayList<CollectionMsg> collectionMsgList = null;
    private Handler mMainHandler = null;
    /**
     * Position of the last row whose swipe opened; -1 when no open row is tracked.
     */
    public int curOpenPos = -1;

    private ImageCacher imageCacher;

    private String fromType;

    public CollectionItemAdapter(Context context, Handler h, ArrayList<CollectionMsg> msgList) {
        mContext = context;
        mMainHandler = h;
        collectionMsgList = msgList;
        // The cache is created and initialized here and destroyed in release.
        imageCacher = new ImageCacher();
        imageCacher.init();
    }

    @Override
    public int getCount() {
        return collectionMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return collectionMsgList.get(position);
    }


    public void setCollectMessages(ArrayList<CollectionMsg> msgs){
        collectionMsgList.clear();
        // The previous list is emptied before the new one replaces it, so if the same list object
        // is passed in, it ends up empty.
        collectionMsgList = msgs;
        notifyDataSetChanged();
    }

    /**
     * Reloads one resource of the entry with the given collect id and redraws the list. Nothing
     * happens while the chat database is unavailable.
     */
    public void refreshMessageRes(String collectId,int resId){
        if(!ChatModule.getInstance().isDBStillThere()){
            return;
        }
        for(CollectionMsg msg:collectionMsgList){
            if(msg.getMsgId().equals(collectId)){
                // Picture-and-text entries swap in a reloaded resource for each part whose resId
                // matches, and evict the old file path from the cache so the next draw decodes the
                // new file.
                if(msg.getContentType() == EContentType.PicText && msg.getContentObjList()!=null){
                    ArrayList<MessageResPTMsg> res = (ArrayList<MessageResPTMsg>) msg.getContentObjList();
                    ArrayList<MessageResPTMsg> newRes = new ArrayList<>();
                    for(MessageResPTMsg ptMsg:res){
                        if(ptMsg.res!=null) {
                            if (ptMsg.res.resId == resId) {
                                MessageRes oldRes = ptMsg.res;
                                MessageRes messageRes = new MessageRes();
                                ptMsg.res = CollectModule.getInstance().getCollectionResByMsgID(collectId, resId);
                                //删除缓存,重新显示
                                imageCacher.removeFromCache(oldRes.savePath);
                            }
                        }
                        newRes.add(ptMsg);
                    }
                    msg.setContentObjList(newRes);
                }else if(msg.getContentType() == EContentType.UrlCard){
                    MessageRes res = (MessageRes) msg.getContentObjList();
                    if(res!=null && !TextUtils.isEmpty(res.savePath)){
                        //删除缓存,重新显示
                        imageCacher.removeFromCache(res.savePath);
                    }
                    Object obj =  CollectModule.getInstance().getCollectionResByMsgID(collectId, resId);
                    msg.setContentObjList(obj);
                }else if(msg.getContentType() == EContentType.ChatMsgCustomEmoji){
                    MessageRes res = (MessageRes) msg.getContentObjList();
                    if(res!=null && !TextUtils.isEmpty(res.savePath)){
                        //删除缓存,重新显示
                        imageCacher.removeFromCache(res.savePath);
                    }
                    Object obj =  CollectModule.getInstance().getCollectionResByMsgID(collectId, resId);
                    msg.setContentObjList(obj);
                }
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Removes the entry with the given collect id. Any open swipe row is closed first because
     * removal shifts the positions after it; an unknown id or an empty list changes nothing.
     */
    public void deleteCollectMsg(String collectId){
        int pos = -1;
        if(collectionMsgList.size() == 0){
            return;
        }
        for(CollectionMsg msg:collectionMsgList){
            if(msg.getMsgId().equals(collectId)){
                pos = collectionMsgList.indexOf(msg);
            }
        }
        if(pos ==-1){
            return;
        }
        if(curOpenPos!=-1){
            closeAllItems();
            curOpenPos = -1;
        }
        collectionMsgList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * The loop does not stop at the first match, so this returns the index for the last matching
     * entry, or -1 when there is none.
     */
    public int getMsgIndexByMsgId(String collectId) {
        int pos = -1;
        if (collectionMsgList.size() == 0) {
            return pos;
        }
        for (CollectionMsg msg : collectionMsgList) {
            if (msg.getMsgId().equals(collectId)) {
                pos = collectionMsgList.indexOf(msg);
            }
        }

        return pos;
    }

    /**
     * Entries whose msg id is already in the list are ignored; new ones are appended at the end.
     */
    public void addCollectMsg(CollectionMsg msg){
        for(CollectionMsg msg1:collectionMsgList){
            if(msg1.getMsgId().equals(msg.getMsgId())){
                return;
            }
        }
        collectionMsgList.add(msg);
        notifyDataSetChanged();
    }

    /**
     * Destroys the shared cache and drops the context; exceptions are only logged.
     */
    public void release() {
        try {
            imageCacher.destory();

            mContext = null;
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        CollectionMsg msg = collectionMsgList.get(position);
        // The factory returns null for content types it does not map, and that would fail on the
        // next line.
        CollectionItem bmv = CollectionItemFactory.getInstance().getItem(msg,mMainHandler);
        bmv.setImageCacher(imageCacher);
        return bmv;
    }

    @Override
    public void fillValues(final int position, View view) {
        final CollectionMsg msg = collectionMsgList.get(position);

        final CollectionItem item = (CollectionItem)view;
        // Links the entry to the row that currently shows it.
        msg.setItemView(item);
        SwipeLayout swipeLayout = (SwipeLayout)item. findViewById(getSwipeLayoutResourceId(position));
        // Swiping is turned off when the list is opened from the send-collection entry point.
        if("send_collection".equals(fromType)){
            swipeLayout.setSwipeEnabled(false);
        }
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                // Records which row is open so deleteCollectMsg can close it before the positions
                // shift.
                curOpenPos = position;
            }
        });
        Button deleteButton  = (Button)item.findViewById(R.id.delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CollectionMsg target = msg;

                new Thread() {
                    @Override
                    public void run() {
                        DeleteCollectionReq req = new DeleteCollectionReq();
                        // The entry bound to this row is captured at click time, so later list
                        // changes do not affect which entry is deleted.
                        int[] params = {target.getId()};
                        req.setIdsParams(params);
                        // The send runs on this background thread and blocks until the response
                        // arrives, so the network call stays off the main thread.
                        DeleteCollectionRsp rsp = (DeleteCollectionRsp) MessageStack.getInstance().send(req);
                        Message msg = mMainHandler.obtainMessage();
                        // The result goes back as what 2002, with the server error code in arg1
                        // and the entry's msg id in obj.
                        msg.what = 2002;
                        msg.arg1 = rsp.errorCode;
                        msg.obj = target.getMsgId();
                        Log.error("bdmap"," collectionMsgList.get(position).getId():"+target.getId()+"  rsp.errorCode "+rsp.errorCode);
                        mMainHandler.sendMessage(msg);

                    }
                }.start();
            }
        });


        item.draw(msg);
        // The open flag is refreshed on every bind because rows are recycled across positions.
        item.setCurrentItemOpen(isOpen(position));
    }

    @Override
    public int getViewTypeCount() {
        // One view type per content type, so every ordinal returned by getItemViewType is below
        // this count.
        return EContentType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        CollectionMsg msg = collectionMsgList.get(position);
        EContentType type = msg.getContentType();
        // Picture, text and picture-and-text entries share the picture-and-text view type, so
        // recycled rows of these types are reused across them.
        if (type == EContentType.PicText || type == EContentType.Picture || type == EContentType.Text) {
            type = EContentType.PicText;
        }
        return type.ordinal();
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }



    @Override
    public long getItemId(int position) {
        // Row ids are simply positions and change when entries are removed.
        return position;
    }

    private onClickDelListener clickDelListener;

    public onClickDelListener getClickDelListener() {
        return clickDelListener;
    }

    public void setClickDelListener(onClickDelListener clickDelListener) {
        this.clickDelListener = clickDelListener;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }
}
