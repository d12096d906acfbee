/*
 * Shows a received file message by placing one reused FileItemView inside a container, and offers
 * forwarding in some states. getForwardMsg copies the file into a target session in these steps.
 * It picks a name that avoids existing ones, copies the resource and creates the message. It then
 * rewrites the message's content and points the new resource record at a local file when one can
 * be found. It returns the message reloaded from storage.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.util.FileUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 接收到的文件消息
 * 
 */
public class FileItemReceive extends ItemWithNameAndHeadIcon {
	private static final String TAG = "FileItemReceive";

	LinearLayout mContentLl;
	FileItemView mContentView;

	public FileItemReceive(Context context) {
		super(context);
	}

	@Override
	View getContentView() {
		View v = View.inflate(context, R.layout.item_file_receive, null);
		mContentLl = (LinearLayout) v.findViewById(R.id.file_layout_ll);
		return v;
	}

	@Override
	void drawContentView(ChatSessionMessage msg) {
		super.drawContentView(msg);
		// One FileItemView per item, created on first bind and then reused.
		if(mContentView == null) {
			mContentView = new FileItemView(context);
		}
		// A long press inside the file view is routed to checkLongClickEvent, so the row's menu
		// logic runs.
		mContentView.setContent(msg, new FileItemClickListener() {
			@Override
			public void onLongClick() {
				checkLongClickEvent();
			}
		}, isFormMoreMode, false);
		// Clearing first detaches mContentView from the earlier bind; adding a view that already
		// has a parent throws in Android.
		mContentLl.removeAllViews();
		mContentLl.addView(mContentView);
	}

	@Override
	String[] getSupportMenu() throws Exception {
		menuList.clear();
		// Forward is offered only for msgStats 1, 3 or 4; any other state gives an empty array.
		if(msg.msgStats == 1 
				|| msg.msgStats == 3 || msg.msgStats == 4){
			menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
		}
		String[] retMenu = new String[menuList.size()];
		menuList.toArray(retMenu);
		return retMenu;
	}

	@Override
	ChatSessionMessage getForwardMsg(EMessageSessionType type, int targetID) {
		// contentObj must be a MessageResFile here, or the cast throws.
		MessageResFile fileRes = (MessageResFile) msg.contentObj;
		Log.error("MessageItem", "Receive fileRes："+fileRes.toString());

		String targetSessionID =  ChatModule.getInstance().getLocalSessionId(type, targetID);

		String fileName = "";

		// With no files in the target session the original name is kept; otherwise
		// FileUtil.checkFileName picks it from the existing names, starting from 1.
		List<String> fileNameList = ChatModule.getInstance().getAllFileName(targetSessionID);
		if(fileNameList.size() == 0){
			fileName = fileRes.filename;

		} else {
			 fileName = FileUtil.checkFileName((ArrayList<String>) fileNameList,fileRes.filename,1);
		}

		// When copyResources returns a non-empty map, the copy's URI replaces the original; a null
		// or empty map keeps fileRes.uri.
		Map<String, String> map = ChatModule.getInstance().copyResources(new String[]{fileRes.uri});
		Log.error("MessageItem", "copy_uri_map："+map);

		String newUri = fileRes.uri;

		if(map != null && map.size() != 0) {
			newUri = map.get(fileRes.uri);
		}

		String msgStr = ChatModule.getInstance()
				.generateFileMsgJson(fileName, newUri, fileRes.size);
		ChatSessionMessage message = ChatModule.getInstance()
				.createMessage(type, targetID, msg.contentType, msgStr, 0);

		//先更新content
		msgStr = ChatModule.getInstance().generateFileMsgJson(fileName, newUri, fileRes.size);
		// The stored content is written again with the same JSON right after the message is
		// created.
		ChatDAO.updateMessageContent(message.localSessionId,
				message.localMsgID,
				msgStr);

		// savePath comes from the KKFile for the old URI when that file exists on disk. Otherwise
		// it is the old filepath, used only if the old resource still has the same serverURL. If
		// neither holds, savePath stays as loaded.
		MessageRes newRes = ChatDAO.getMessageRes(message.localSessionId, message.localMsgID, 0);
		KKFile kkFile = KKFileManager.getInstance().getKKFileByURI(fileRes.uri);
		if (kkFile != null && com.lorretec.common.util.FileUtil.exist(kkFile.path)) {
			newRes.savePath = kkFile.path;
			Log.error("MessageItem", "kkFileByURI :" + kkFile.toString());
		} else {
			MessageRes oldRes = ChatDAO.getMessageRes(fileRes.localSessionId, fileRes.localMsgid, 0);
			if (oldRes != null && oldRes.serverURL.equals(fileRes.uri)){
				newRes.savePath = fileRes.filepath;
				Log.error("MessageItem", "oldRes:"+newRes.toString());
			}
		}

		newRes.serverURL = newUri;



		newRes.resState = ResState.SUCCESS;

		Log.error("MessageItem", " Receive  res  ："+newRes.toString());

		ChatDAO.updateMessageRes(newRes);


		// Reloaded so the caller gets the rewritten content and resource, not the object returned
		// by createMessage.
		return ChatModule.getInstance().getMessageByLocaMsgIDX(message.localSessionId,
				message.localMsgID);
	}

	@Override
	View getMsgContentView() {
		// Null until drawContentView has run once.
		return mContentView;
	}
}
