/*
 * Renders a received multi-part chat message as a vertical stack of text views and GifMsgItem
 * image views. It also supplies the long-press menu, copies the message to the clipboard, and
 * forwards the message. drawContentView rebuilds multiMsgLine from msg.contentObjList on every
 * call. getForwardMsg creates a new message, then pairs each original image part with the new
 * message's image part in the same position so that forwardPicList can carry over the server URL
 * and the local file. Text views share one doubleClickAnchor timestamp, and a second press within
 * one second opens the text in DoubleViewMessageActivity.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.se.kkplus.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接收文本和图片多重消息
 */
public class MultiTPItemReceive extends ItemWithNameAndHeadIcon {

	LinearLayout multiMsgLine;
	ProgressBar loadWaiting;
	RelativeLayout image_parent;
	ImageView gif_image_logo;
	/**
	 * Set in the constructor from 8dp converted to pixels, and used as the left, right and bottom
	 * margin of every part.
	 */
	int margin = 0;



    public MultiTPItemReceive(Context context) {
		super(context);
        margin = PixUtil.convertDipToPx(8, context);
	}

	@Override
	View getContentView() {
		View rootView = android.view.View.inflate(context, R.layout.item_multi_pt_receive, null);

		multiMsgLine = (LinearLayout) rootView.findViewById(R.id.multiMsgLine);
		loadWaiting = (ProgressBar) rootView.findViewById(R.id.load_image);
		image_parent = (RelativeLayout) rootView.findViewById(R.id.image_parent);
		gif_image_logo = (ImageView) rootView.findViewById(R.id.gif_image_logo);

		return rootView;
	}
	
    @SuppressWarnings("unchecked")
	@Override
    void drawContentView(ChatSessionMessage msg) {
    	super.drawContentView(msg);
		// Assumes contentObjList holds MessageResPTMsg parts in display order; doCopy and
		// getForwardMsg read the same list.
		List<MessageResPTMsg> objList = (List<MessageResPTMsg>) msg.contentObjList;
		// Clears earlier children so that redrawing the item does not stack parts from a previous
		// draw.
		multiMsgLine.removeAllViews();

		if(objList.size() == 0) {
			multiMsgLine.setVisibility(View.GONE);
			return;
		}else {
			multiMsgLine.setVisibility(View.VISIBLE);
		}

		// A single LayoutParams instance with weight 3 is shared by every child added below, so
		// changing it changes all parts.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f);
		layoutParams.leftMargin = margin;
		layoutParams.rightMargin = margin;
		layoutParams.bottomMargin = margin;
		layoutParams.gravity = Gravity.LEFT;

		for(int i=0; i<objList.size(); i++) {
			MessageResPTMsg resPTMsg = objList.get(i);
			// Types 0 and 2 are drawn as text; every other type falls to the image branch.
			if(resPTMsg.type == 0  || resPTMsg.type == 2) {
				TextView textView = new TextView(context);
    			String revisedText	= resPTMsg.content.replace("\\s", "").replace("\n", "");
    			// A part that is empty once newlines are removed adds no view, so blank text
    			// leaves no gap.
    			if (!"".equals(revisedText)) {
					textView.setText(revisedText);
					textView.setLayoutParams(layoutParams);

					onDoubleClick(textView);
					multiMsgLine.addView(textView);
				}
			}else {
                MessageRes res = resPTMsg.res;

                View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
						//检查长按事件
						checkLongClickEvent();
                        return true;
                    }
                };
                // The image view gets the session id and the shared imageCacher, and its
                // long-click listener returns true, so a long press goes only to
                // checkLongClickEvent.
                GifMsgItem imageItem = new GifMsgItem(multiMsgLine.getContext(), res, session.localSessionId, GifMsgItem.ImageItemType.RECEIVE, imageCacher,longClickListener);
				multiMsgLine.addView(imageItem, layoutParams);
			}
		}
	}

	@Override
	String[] getSupportMenu() throws Exception {
		// The menu is rebuilt on each call. Copy is always offered, and forward only when msgStats
		// is 1, 3 or 4.
		menuList.clear();
		menuList.add(context.getResources().getString(
				R.string.m02_msg_control_copy));


		if (msg.msgStats == 1 || msg.msgStats == 3 || msg.msgStats == 4) {
			menuList.add(context.getResources().getString(
					R.string.m02_msg_control_forward));
		}
		String[] result = new String[menuList.size()];
		menuList.toArray(result);
		return result;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void doCopy() {
		ClipboardManager cmb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		List<MessageResPTMsg> msgList = (List<MessageResPTMsg>) this.msg.contentObjList;

		// Joins the parts in order and puts the picture hint before each type-1 part's own
		// content, e.g. parts ["hi", image with content "x"] give "hi" + hint + "x".
		String text = "";
		for (MessageResPTMsg msgItem : msgList) {
			if (msgItem.type == 1) {
				text = text + getResources().getString(R.string.m02_last_msg_hint_pic);
			}
			text = text+msgItem.content;
		}
		cmb.setPrimaryClip(ClipData.newPlainText("label", text.replace("\\s", "").replaceAll("\n","")));
	}

	/**
	 * Creates a new message with the same content type and the content without newlines, then
	 * reloads it by local session and message id so that its parsed parts and resources can be
	 * read.
	 */
	@SuppressWarnings("unchecked")
	@Override
	ChatSessionMessage getForwardMsg(EMessageSessionType sessionType,
			int localSessionId) {
		// 获取内容
    	String msgContent = msg.content.replace("\n","");
    	// 创建消息
    	ChatSessionMessage chatMessage = ChatModule.getInstance().createMessage(sessionType, localSessionId, msg.contentType, msgContent, 0);
    	// 获取新的ChatSessionMessage
    	ChatSessionMessage newMessage = ChatModule.getInstance().getMessageByLocaMsgIDX(chatMessage.localSessionId, chatMessage.localMsgID);
        
		List<MessageResPTMsg> msgList = (List<MessageResPTMsg>) this.msg.contentObjList;
		List<MessageResPTMsg> newMsgList = (List<MessageResPTMsg>) newMessage.contentObjList;
		
        List<MessageRes> newMediaList = new ArrayList<MessageRes>();
        for (MessageResPTMsg msgItem : newMsgList) {
			if (msgItem.type == 1) {
				newMediaList.add(msgItem.res);
			}
		}
         
        // Pairs images by position, e.g. parts [text, image A, text, image B] send A to
        // newMediaList[0] and B to newMediaList[1]; the new message must hold at least as many
        // type-1 parts as the original, or get(index) throws.
        int index = 0;
        for (MessageResPTMsg msgIem : msgList) {
        	if (msgIem.type == 1) {
        		this.forwardPicList(msgIem.res, newMediaList.get(index));
        		index++;
			}
		}
        
		return newMessage;
	}
	/**
	 * 转发图片
	 */
	protected void forwardPicList(MessageRes newMediaSrc, MessageRes newMedia) {
        newMedia.serverURL = newMediaSrc.serverURL;
        newMedia.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(newMedia);
 
        String src = newMediaSrc.savePath; // 文件原路径
        String dst = newMedia.savePath; // 文件保存路径

        try {
			FileUtil.copyFile(src, dst);
		} catch (IOException e) {
		}
	}

	/**
	 * Time of the first press in milliseconds, with 0 meaning no press is pending. The one field
	 * serves every text view of this item.
	 */
	long doubleClickAnchor = 0;
	private void onDoubleClick(final TextView content){
		content.setOnTouchListener(null);
		content.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				//两次按下间隔小于1s视为双击
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					// Trace: a press at 5000 stores 5000; a press at 5600 (600 ms later) opens the
					// text; a press at 6200 (1200 ms later) opens nothing. Both of these second
					// presses reset the anchor to 0, so the next press starts a new pair.
					if(doubleClickAnchor == 0){
						doubleClickAnchor = System.currentTimeMillis();
						return false;
					}else if(System.currentTimeMillis() - doubleClickAnchor < 1000){
						String text	= ((TextView)v).getText().toString();
						performDoubleClick(text);
					}
					doubleClickAnchor = 0;
				}
				// Returns false so that the view's own touch handling still runs.
				return false;
			}
		});
	}

	protected void performDoubleClick(String text){
		Intent intent = new Intent();
		intent.setClass(context, DoubleViewMessageActivity.class);
		intent.putExtra("messageContent", text);
		context.startActivity(intent);
	}

	/**
	 * On click, an empty appId is replaced with the default app id and kept in the field, so later
	 * clicks reuse it; the url is then loaded with change_title set to true.
	 */
	class OnItemOnclickListener implements View.OnClickListener  {
		String appId;
		String url;
		public OnItemOnclickListener(String appId, String url){
			this.appId = appId;
			this.url = url;

		}

		@Override
		public void onClick(View v) {
			if(TextUtils.isEmpty(appId)){
				appId = AppModule.getInstance().getDefaultAppID();
			}

			Map<String,String> startupArgs = new HashMap<String, String>(1);
			startupArgs.put("change_title","true");
			Was.getInstance().loadApp(appId, this.url, startupArgs);
		}
	}
}
