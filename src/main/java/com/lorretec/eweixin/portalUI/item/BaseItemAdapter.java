/*
 * Feeds one chat session's messages to a ListView. Rows are MessageItem views made by ItemFactory
 * according to the message's view type, and they are reused through convertView. The adapter works
 * directly on the list passed in, so the caller's list changes with every add, delete, move or
 * replace. The views map records which row is drawn at each position, which getCheckItem uses to
 * collect checked messages; deleteMessages and addMessages clear this map because positions shift.
 * refreshMessageRes reloads message resources from ChatModule and evicts stale images from the
 * shared ImageCacher before redrawing.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResEmoticon;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;
import com.lorretec.eweixin.portal.chat.MessageResVideo;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Base适配器，负责item类型的获取，加载(getView), 行id和行类型的获取
 *
 */
public class  BaseItemAdapter extends BaseAdapter {
    public static final String TAG = "BaseItemAdapter";
	/**
	 * The list is stored as given, not copied. Every mutator below changes the caller's list
	 * object, except setMessages, which swaps in a new one.
	 */
	List<ChatSessionMessage> messageData;//消息数据
	String localSessionId;//当前聊天对话id
    ImageCacher imageCacher;

    Context context;
	Handler innerHandler;
    boolean isFormPulgin = false;
    
    private ChatSession session;
    
    /**
     * Maps a position to the row view last drawn there. getView keeps each view under at most one
     * position, and getCheckItem reads this map.
     */
    private HashMap<Integer, View> views = new HashMap<Integer, View>();
	/**
	 * 构造函数
	 * @param msgList
	 * @param context
	 */
	public BaseItemAdapter(List<ChatSessionMessage> msgList,String chatRoomId, Context context, Handler innerHandler){
        this.context = context;
        this.messageData = msgList;
        this.localSessionId = chatRoomId;
        this.innerHandler = innerHandler;

        imageCacher=new ImageCacher();
        // A single ImageCacher is shared by every row this adapter creates. release destroys it.
        imageCacher.init();
        
        session = ChatModule.getInstance().getSessionInfo(chatRoomId);
    }

    /**
     * Tears down the adapter: the image cache is destroyed, the context is dropped and any sound
     * that is playing is stopped. Errors are logged, not thrown.
     */
    public void release(){
        try{
            imageCacher.destory();
            context=null;
            if(!SoundPlayer.getInstance().getCurrentPlayPath().equals(""))
                SoundPlayer.getInstance().stop();
        }catch (Exception e){
            Log.error(TAG,"",e);
        }
    }

    public int getLastIndex(){
        if(messageData==null||messageData.size()==0) return 0;
        // Returns the msgIndex of the last message narrowed to int, or 0 for an empty or null
        // list, so an empty session and an index of 0 look the same.
        return (int) (messageData.get(messageData.size()-1).msgIndex);
    }

    public List<ChatSessionMessage> getDatas(){
    	return messageData;
    }

    public void addMessages(List<ChatSessionMessage> msg_list){
        messageData.addAll(msg_list);
        // Appending shifts nothing, but the position map is still cleared so stale rows are not
        // read before the next getView.
        views.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除本地ID跟localMsgId相同的消息
     * @param localMsgId
     */
    public void deleteMessages(int localMsgId){
        int index = -1;
        
        ChatSessionMessage msg;
        Iterator<ChatSessionMessage> iterator = messageData.iterator();
        while(iterator.hasNext()){
            msg=iterator.next();
            if(msg.localMsgID==localMsgId){
            	// Only the first message with this localMsgID is removed. indexOf then finds the
            	// position of that same object.
            	index = messageData.indexOf(msg);
            	break;
            }
        }
        if(-1 == index) return;
        messageData.remove(index);
        views.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 刷新消息的资源，收到消息更新后，先刷新此项
     * @param localSession
     * @param msgId
     * @param resId
     */
    public void refreshMessageRes(String localSession ,int msgId, int resId){
		// Does nothing when the database is gone. Otherwise every message matching both localMsgID
		// and session is processed, with no early break, and the list redraws once at the end.
		if(!ChatModule.getInstance().isDBStillThere())return;
        for(ChatSessionMessage data: messageData){
        	if(data.localMsgID==msgId&&data.localSessionId.equals(localSession)){
        		if(data.contentType==EContentType.PicText||data.contentType==EContentType.Reply){
        			// The contentObj null check guards both the single and multi branches.
        			// contentObjList is what decides which branch runs.
        			if(data.contentObj==null)continue;
            		List<MessageResPTMsg> list = (List<MessageResPTMsg>) data.contentObjList;
            		// A single picture-text item keeps its resource both in contentObj and in the
            		// first list entry, so both are replaced. The old savePath is evicted so the
            		// new file is loaded.
            		if(list.size()==1){//单条图文消息
            			MessageRes res = (MessageRes) data.contentObj;
            			if(res!=null&&res.resId==resId){
            				MessageRes newRes = new MessageRes();
            				newRes = ChatModule.getInstance().getMessageRes(localSession, msgId, resId);
            				data.contentObj = newRes;
            				((MessageResPTMsg)list.get(0)).res=newRes;
            				//如果原来有缓存的图片，移除掉
                            imageCacher.removeFromCache(res.savePath);
        		        }
                        continue;
            		}else{//多条图文消息
            			// Builds a new list with the same entries in the same order. Entries whose
            			// resource id matches get a freshly loaded resource, and their old cached
            			// image is evicted.
            			List<MessageResPTMsg> newList = new ArrayList<MessageResPTMsg>();
	            		for(Iterator<MessageResPTMsg> iterator3 = list.iterator();iterator3.hasNext();){
	            			MessageResPTMsg msgRes = iterator3.next();
	            			MessageRes res = msgRes.res;
	            			if(res != null && res.resId == resId){
	            				MessageRes newRes = new MessageRes();
	            				//从数据库中更新下newRes的数据
	            				newRes = ChatModule.getInstance().getMessageRes(localSession, msgId, resId);
	            				msgRes.res=newRes;
	            				//如果原来有缓存的图片，移除掉
	            				imageCacher.removeFromCache(res.savePath);
	            			}
	            			newList.add(msgRes);
	            		}
	            		data.contentObjList=newList;
            		}
            		
            	}/**组合类型消息**/
        		else if(data.contentType == EContentType.SrvPicText){
        			if(data.contentObj!=null){
        			// Only the first entry with a matching resId is refreshed. Here the cache
        			// entry removed is the new resource's savePath, not the old one.
        			MessageResPublicSrvMsg[] msgs = (MessageResPublicSrvMsg[]) data.contentObj;
        			for(MessageResPublicSrvMsg msg: msgs){
        				//找到msgid和请求资源的id和回调中给过来的是否保持一致
        				if(msg.res.resId == resId){
        					MessageRes newRes = new MessageRes();
	        				//从数据库中更新下newRes的数据
	        				newRes = ChatModule.getInstance().getMessageRes(localSession, msgId, resId);
	        				msg.res = newRes;
	        				imageCacher.removeFromCache(newRes.savePath);
	        				break;
		        			}
		        		}
	        		}
        		}
        		else if(data.contentType==EContentType.UrlCard){ 		
        		    // UrlCard always reloads from the database, without comparing resId. A
        		    // non-empty old image path is evicted first.
        		    MessageRes res = (MessageRes) data.contentObj;
                    if(res!=null&&!TextUtils.isEmpty(res.savePath))
                        imageCacher.removeFromCache(res.savePath);

                    //从数据库中更新下newRes的数据
                    res = ChatModule.getInstance().getMessageRes(localSession, msgId, resId);
                    data.contentObj = res;
        		}
        		else if(data.contentType == EContentType.ChatMsgCustomEmoji){
        			MessageResEmoticon emojy = (MessageResEmoticon) data.contentObj;
        			// The existing emoticon object is updated in place with state, path and mime
        			// type from the reloaded resource, and the cache for the new path is cleared.
        			MessageRes res = ChatModule.getInstance().getMessageRes(localSession, msgId, resId);
        			emojy.resState = res.resState;
        			emojy.savePath = res.savePath;
        			emojy.mimeType = res.mimeType;
        			data.contentObj = emojy;
					Log.debug("===", "refreshMessageRes savepath = " + emojy.savePath);
        			 if(emojy!=null&&!TextUtils.isEmpty(emojy.savePath))
                         imageCacher.removeFromCache(emojy.savePath);
        		}
        		else if(data.contentType ==  EContentType.BizMsg){
        		    // Same pattern as UrlCard: evict the old image path, then reload without
        		    // checking resId.
        		    MessageRes res = (MessageRes) data.contentObj;
                    if(res!=null&&!TextUtils.isEmpty(res.savePath))
                        imageCacher.removeFromCache(res.savePath);

                    //从数据库中更新下res的数据
                    res = ChatModule.getInstance().getMessageRes(localSession, msgId, resId);
                    data.contentObj = res;
        		}
        		//视频类型
        		else if(data.contentType==EContentType.Video){
        			Log.debug("===","refreshMessageRes EContentType.Video ");
        			MessageResVideo messageResVideo =  (MessageResVideo) data.contentObj;
        			MessageRes res = ChatModule.getInstance().getMessageRes(localSession, msgId, resId);
        			// Only the video resource with the matching id is replaced. The full resource
        			// list of the message is always reloaded into contentObjList.
        			if(resId == messageResVideo.videoRes.resId)
        				messageResVideo.videoRes = res;
        			data.contentObj=messageResVideo;
        			//刷新为多个消息资源列表
        			data.contentObjList=ChatModule.getInstance().getMessageRes(localSession, msgId);
        		}
        	}
        }
        this.notifyDataSetChanged();
    }

    /**
     * 通过消息的id 刷新adapter当前的数据
     * @param localSessionId
     * @param msg 收到的新消息
     * @return
     */
    public int ChatDataByMsgId(int localSessionId,ChatSessionMessage msg){
        // The first parameter is compared with localMsgID, and multiMessageIndex must match too.
        // The found entry is replaced by msg and its position returned; -1 means nothing was
        // replaced.
        int index = -1;
        
        ChatSessionMessage message;
        Iterator<ChatSessionMessage> iterator = messageData.iterator();
        while(iterator.hasNext()){
        	message = iterator.next();
        	//根据id定位，如果是同一条消息，则更新
            if(message.localMsgID==localSessionId && message.multiMessageIndex == msg.multiMessageIndex){
                index = messageData.indexOf(message);
                break;
            }
        }
        if(-1 == index) return index;
        messageData.set(index, msg);
        this.notifyDataSetChanged();
        return index;
    }

    /**
     * 移动当前状态发生改变的ITEM至最后一位
     * @param localMsgId
     */
    public int moveItemToLast(int localMsgId){
		// Returns 0 both when the database is gone and when no message matches, the same value
		// getLastIndex gives for an empty list.
		if(!ChatModule.getInstance().isDBStillThere())return 0;
        int index = -1;
        ChatSessionMessage message;
        Iterator<ChatSessionMessage> iterator = messageData.iterator();
        while(iterator.hasNext()){
        	message=iterator.next();
            if(message.localMsgID==localMsgId){
                index = messageData.indexOf(message);
                break;
            }
        }
        if(-1 == index) return 0;

        messageData.remove(index);
        String fitSigServiceSession = fitSigServiceSession(localSessionId);
        // The moved message is reloaded from the database using the session id from
        // fitSigServiceSession, then appended. The returned value is that reloaded message's
        // msgIndex narrowed to int.
        ChatSessionMessage afterMsg = ChatModule.getInstance().getSessionMessageByMsgID(fitSigServiceSession,localMsgId);
        messageData.add(afterMsg);
        this.notifyDataSetChanged();

        return (int) afterMsg.msgIndex;
    }


    /**
     * 设置消息
     */
    public void setMessages(List<ChatSessionMessage> list){
        // The previous list object is emptied before it is replaced, so any other holder of the
        // old reference now sees an empty list.
        messageData.clear();
        this.messageData=list;
        notifyDataSetChanged();
    }

    public void addMessage(ChatSessionMessage message){
        boolean needAdd = true;
        // Skips a message whose localMsgID is already in the list, which guards against adding the
        // same message twice. The scan is linear in the list size.
        for(ChatSessionMessage m:messageData){
            if(m.localMsgID==message.localMsgID){
                needAdd = false;
                break;
            }
        }
        if(!needAdd)
            return;
        messageData.add(message);
        notifyDataSetChanged();
    }

    /**
     * 设置搜索
     * @param index
     */
    public void setSearchIndex(float index){
        for(ChatSessionMessage msg:messageData){
            // Compares msgIndex for exact equality with the float and flags only the first match.
            // Flags already set are never cleared here.
            if(msg.msgIndex==index){
                msg.fromSearch=true;
                break;
            }
        }
        notifyDataSetChanged();
    }

    //===============ADAPTER 默认实现部分====================
    
    //获取item类型的总量
    @Override
    public int getViewTypeCount() {
        // Android requires getItemViewType to return values from 0 to this count minus one, so
        // each ItemFactory view type must fall in that range.
        return ItemFactory.SupportedItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        ChatSessionMessage item = messageData.get(position);
        return ItemFactory.getInstance().getItemViewType(item);
    }

    @Override
    public int getCount() {
        return (messageData==null)?0:messageData.size();
    }

    @Override
    public Object getItem(int position) {
        return messageData.get(position);
    }

    @Override
    public long getItemId(int position) {
    	// Ids follow position, so an item's id changes when messages before it are inserted or
    	// removed.
    	return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取item
        ChatSessionMessage item = messageData.get( position );
        //设置哪些item之间需要使用时间以分割，并且给item分配id
        if(position == 0){
            // The first row gets a previousMsgTime a fixed 500 below its own sendTime: a sendTime
            // of 10000 gives 9500. Every other row takes the sendTime of the row above. This is
            // recomputed on each draw, so list changes are reflected.
            item.previousMsgTime = item.sendTime-500;
        }else{
        	//添加消息时附带上前一条消息的发送时间
            item.previousMsgTime = messageData.get(position-1).sendTime;
        }


        // Android passes in a recycled view of the same view type, which keeps this cast to the
        // matching MessageItem subclass.
        MessageItem view = (MessageItem) convertView;

        if( view == null ){
            view = ItemFactory.getInstance().getItem( item , innerHandler );
            view.setImageCacher(imageCacher);
            // The cacher and list view are only given to newly created rows. A recycled row keeps
            // the values it got when it was created.
            view.setCurrListView(currListView);
        }

        view.draw( item,isFormPulgin,false );
        
        // A recycled view may still be stored under its old position. That entry is removed before
        // the view is stored under the new position.
        views.values().remove(view);
        views.put(position, view);
        
        return view;
    }
    
    public void setItemForm(boolean isFormPulgin){
        this.isFormPulgin = isFormPulgin;
    }


    
    public List<ChatSessionMessage> getCheckItem(){
    	List<ChatSessionMessage> checked = new ArrayList<ChatSessionMessage>();
        
    	// Only rows drawn since the map was last cleared are checked, and results come in HashMap
    	// order, not list order. Rows without the checkbox, or that throw, are skipped.
    	for(Integer pos : views.keySet()){
    		View v = views.get(pos);
    		if( v != null )
    		try{
    			CheckBox cb = (CheckBox)v.findViewById(R.id.more_select_cb);
    			if( cb != null )
    			if( cb.isChecked() )
    				checked.add( messageData.get( pos ) );
    		}catch(Exception e){
    			
    		}
    	}
    	
    	return checked;
    }

    /**
     * 设置复用的item需要正在显示的list列表对象
     * @param currListView
     */
    public void setCurrListView(ListView currListView){
        // Only rows created after this call receive the new list view.
        this.currListView=currListView;
    }
    
    /**
     * 把传入的sessionId转换为对应服务类型的sessionId
     * 默认实现为 直接返回原数据库中的sessionId
     * @param sessionId
     * @return
     */
    public String fitSigServiceSession(String sessionId){
    	return sessionId;
    }

    private ListView currListView;
}
