/*
 * Backs the chat list in multi-select (forwarding) mode: each row is a MessageItem built by
 * ItemFactory, and a checkbox is shown only for forwardable messages in supported session types.
 * Checked state is kept per list position in checkMap, which getView restores, the checkbox
 * listeners update, and the getCheckItem methods read. A tap anywhere on a row toggles its
 * checkbox, and each new check is tested against a message-count limit and a total-file-size limit
 * taken from user settings. The owner should call release() when done, to free the image cache and
 * stop any playing sound.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lorretec.common.log.FileUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 会话消息多选模式的数据适配器
 */
public class BaseItemMoreAdapter extends BaseAdapter {

	public final static String TAG = "BaseItemAdapter";
	Context context;
	List<ChatSessionMessage> messageData;
	String localSessionId; //是当前所要绑定聊天会话的id值
	boolean isFormPulgin = false;
	Handler innerHandler;
	ImageCacher imageCacher;
	private ChatSession session;
	
	/**
	 * Limit in whole MB on the total size of checked file messages; 0 means no limit, because the
	 * check at 220 requires a value above 0.
	 */
	int fileMaxSizeConfig;
	/**
	 * Maximum number of checked messages; a setting of 0 falls back to 100.
	 */
	int msgForwardMaxCount;

	/**
	 * Keyed by list position, not by message, so entries only match the right rows while
	 * messageData keeps its order; positions never toggled have no entry.
	 */
	private HashMap<Integer, Boolean> checkMap = new HashMap<>();

	public BaseItemMoreAdapter(List<ChatSessionMessage> messageData, String localSessionId, Context context,
			Handler handler) {
		super();
		this.context = context;
		this.messageData = messageData;
		this.localSessionId = localSessionId;
		this.innerHandler = handler;
		imageCacher = new ImageCacher();
		imageCacher.init();
		session = ChatModule.getInstance().getSessionInfo(localSessionId);		
		
		String sendFileMaxSizeConfig = UserSettingModule.getInstance().getSendFileMaxSizeConfig();
		if(StringUtil.isEmpty(sendFileMaxSizeConfig)){
			fileMaxSizeConfig = 0;//默认为0
		}else{
			// Integer.valueOf throws NumberFormatException on a non-numeric setting, which fails
			// the constructor.
			fileMaxSizeConfig = Integer.valueOf(sendFileMaxSizeConfig);
		}
		msgForwardMaxCount = UserSettingModule.getInstance().getMsgForwardMaxCount();
		if(msgForwardMaxCount == 0){
			msgForwardMaxCount = 100;
		}
		Log.debug(TAG, "fileMaxSizeConfig "+fileMaxSizeConfig+" msgForwardMaxCount "+msgForwardMaxCount);
	}

	/**
	 * Destroys the image cache, drops the context and stops SoundPlayer if a path is playing; any
	 * exception is logged instead of thrown.
	 */
	public void release() {
		try {
			imageCacher.destory();
			context = null;
			if (!SoundPlayer.getInstance().getCurrentPlayPath().equals("")) {
				SoundPlayer.getInstance().stop();
			}
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
	}

	@Override
	public int getViewTypeCount() {
		// One view type per supported item type, so a recycled convertView is always of the item
		// class the factory would build for that row.
		return ItemFactory.SupportedItemType.values().length;

	}

	@Override
	public int getItemViewType(int position) {
		ChatSessionMessage msg = messageData.get(position);
		return ItemFactory.getInstance().getItemViewType(msg);
	}

	@Override
	public int getCount() {
		if (messageData == null) {
			return 0;
		} else {
			return messageData.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return messageData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ChatSessionMessage msg = messageData.get(position);

		if (position == 0) {
			// The first row has no predecessor, so it is given a time 500 before its own send
			// time.
			msg.previousMsgTime = msg.sendTime - 500;
		} else {
			msg.previousMsgTime = messageData.get(position - 1).sendTime;
		}
		if (convertView == null) {
			final MessageItem item = ItemFactory.getInstance().getItem(msg, innerHandler);
			convertView = item;
			// The cache is attached only when the item is created; recycled items keep it.
			item.setImageCacher(imageCacher);
		}
		final MessageItem mItem = (MessageItem) convertView;
		// May be null when the item's layout has no checkbox.
		final CheckBox cb = (CheckBox) convertView.findViewById(R.id.more_select_cb);
		
		try {
			if (cb != null) {
				// Hidden first, because a recycled row may still be visible from its previous
				// message.
				cb.setVisibility(View.GONE);
				
				// Local message types 9, 10 and 11 keep the checkbox hidden.
				if (msg.localMsgType == 11 ||
						msg.localMsgType == 10 ||
						msg.localMsgType == 9) {
					// 这些本地消息类型不显示checkbox
				} else if ((msg.msgStats == 1)
						|| (msg.msgStats == 3) || (msg.msgStats == 4)) {
					if ((session.sessionType == EMessageSessionType.Broadcast) // 是广播，组织，讨论组或者单聊
							|| (session.sessionType == EMessageSessionType.Discuss)
							|| (session.sessionType == EMessageSessionType.Group)
							|| (session.sessionType == EMessageSessionType.P2P)) {
						if ((msg.contentType == EContentType.File) || (msg.contentType == EContentType.PicText)
								|| (msg.contentType == EContentType.Picture) || (msg.contentType == EContentType.Text)//普通文本信息
								|| (msg.contentType == EContentType.Sound) || (msg.contentType == EContentType.UrlCard)
								|| (msg.contentType == EContentType.Location) || (msg.contentType == EContentType.Reply)//回复信息
								|| (msg.contentType == EContentType.ChatMsgCustomEmoji)
								|| (msg.contentType == EContentType.GroupInfoShare)
								|| (msg.contentType == EContentType.RedPacket)
								|| (msg.contentType == EContentType.ChatRecord)//消息记录
								|| (msg.contentType == EContentType.BizMsg)
								|| (msg.contentType == EContentType.Video)
								|| (msg.localMsgType == 15)
								&& (msg.contentType == EContentType.Event)) {

							// 可见
							cb.setVisibility(View.VISIBLE);
							// Replacing the listener before setChecked at 177 keeps a recycled
							// checkbox from writing into its old position's entry; the restore at
							// 177 itself rewrites this position's entry with the same value.
							cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
									Log.error("===", "setOnCheckedChangeListener(" + arg1 + ")");
									checkMap.put(position, cb.isChecked());
								}
							});
							
							cb.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									checkMsgCountAndFilesize(cb);
								}
							});

							// Restores the stored state; a missing entry means unchecked.
							cb.setChecked(checkMap.get(position) != null ? checkMap.get(position) : false);
						}

					}
				}
			}
		} catch (Exception e) {
		}
		// Drawn whether or not the checkbox logic above threw.
		mItem.draw(msg, isFormPulgin, true);

		// Runs after draw, so it replaces any click listeners the item set on its child views;
		// every view in the row except the checkbox toggles the checkbox.
		setAllViewOnClick(convertView, cb, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cb == null || cb.getVisibility() != View.VISIBLE) {
					return;
				}
				cb.setChecked(!cb.isChecked());
				checkMsgCountAndFilesize(cb);
			}
		});

		return convertView;
	}
	
	
	/**
	 * 逐条转发消息数和文件大小检查
	 * @param cb
	 */
	private void checkMsgCountAndFilesize(CheckBox cb){
		
		// Only a new check is tested; unchecking is always allowed. Since setChecked has already
		// fired the change listener, checkMap includes this row: with a limit of 100, the 101st
		// check is reverted.
		if(cb.isChecked()){	
			
			//检查消息数
			List<ChatSessionMessage> checkItems_notsorted = getCheckItemNotSorted();
			if(checkItems_notsorted.size() > msgForwardMaxCount){
				CustemToast.showToast(context, context.getString(R.string.m02_chatrecord_msg_oversize, msgForwardMaxCount));				
				// Unchecking fires the change listener, which stores false for this position.
				cb.setChecked(false);
				return;
			}
			
			int filesize = getCheckItemFileSize();
			Log.debug(TAG, "setOnCheckedChangeListener "+" filesize "+filesize);
			if(fileMaxSizeConfig > 0 && filesize > fileMaxSizeConfig){
				CustemToast.showToast(context, context.getString(R.string.m02_chatrecord_msg_file_size_oversize, fileMaxSizeConfig));
				cb.setChecked(false);
				return;
			}
		}
	}

	/**
	 * Walks the view tree depth-first and sets the listener on each view except cb.
	 */
	private void setAllViewOnClick(View convertView, View cb, View.OnClickListener listener) {
		if (null == convertView) {
			return;
		}

		if (convertView != cb) {
			convertView.setOnClickListener(listener);
		}

		if (convertView instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) convertView;
			// 递归赋值
			int iCount = vg.getChildCount();
			for (int i = 0; i < iCount; ++i) {
				View cv = vg.getChildAt(i);
				setAllViewOnClick(cv, cb, listener);
			}
		}

	}

	/**
	 * 这里不进行排序
	 * @return
	 */
	private List<ChatSessionMessage> getCheckItemNotSorted(){
		List<ChatSessionMessage> items = new ArrayList<>();
		// HashMap order is arbitrary, so this suits counting and size totals only; false entries
		// are skipped.
		for (Integer p : checkMap.keySet()) {
			if (checkMap.get(p)) {
				items.add(messageData.get(p.intValue()));
			}
		}
		return items;		
	}
	
	/**
	 * 按列表顺序返回选中的消息
	 * @return
	 */
	public List<ChatSessionMessage> getCheckItem() {
		List<ChatSessionMessage> items = new ArrayList<>();
		// Walks positions in order, so the result follows the list order.
		for (int i = 0; i < messageData.size(); i++) {
			final ChatSessionMessage msg = messageData.get(i);
			if (checkMap.containsKey(i) ? checkMap.get(i) : false) {
				items.add(msg);
			}
		}

		return items;
	}
	
	/**
	 * 
	 * 获取选择转发文件的尺寸和
	 * @return MB
	 */
	public int getCheckItemFileSize() {
		long filesize = 0;
		List<ChatSessionMessage> checkItems_notsorted = getCheckItemNotSorted();
		for (ChatSessionMessage msg : checkItems_notsorted) {
			//只统计文件消息
			if(msg.contentType != EContentType.File){
				continue;
			}
			
			// Assumes that every File message carries a MessageResFile as its content.
			MessageResFile file = (MessageResFile) msg.contentObj;
			if(file == null){
				continue;
			}
			
			long size = file.size;
			FileUtil.formetFileSize(file.size);
			filesize += size;
		}
		
		if(filesize != 0){
			// Integer division truncates: a total of 1572864 (1.5 × 1048576) gives 1, so a limit
			// of 1 still admits anything under 2 MB.
			filesize = filesize / (1024*1024);
		}
		return (int) filesize;
	}

}
