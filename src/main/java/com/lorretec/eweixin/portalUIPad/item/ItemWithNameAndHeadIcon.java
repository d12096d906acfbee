/*
 * Base for message rows that show a sender name and a head icon, filling both in drawContentView
 * for subclasses that call it first. The name gets a department suffix in group-like sessions, and
 * the icon comes from the public-service module, the contact module or a device drawable,
 * depending on the session type and on who sent the message. Head clicks open the sender's detail
 * page, and long presses send a broadcast naming the sender.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.se.kkplus.R;

public abstract  class ItemWithNameAndHeadIcon extends MessageItem {
	protected  TextView name;
	protected  ImageView headIcon;	
	
	public ItemWithNameAndHeadIcon(Context context){
		super(context);
	}
	@Override
	void drawContentView(final ChatSessionMessage msg) {
		// The views are looked up only once and kept, so a reused item skips later findViewById
		// calls.
		if(name == null){
			name = (TextView) contentView.findViewById(R.id.nameText);
		}
		name.setText(msg.senderName);
		name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		name.setTextColor(getResources().getColor(R.color.text_color_gray));
		// In broadcast, group and discuss sessions the department name is appended when found:
		// sender "Name" in department "Sales" shows "Name-Sales"; otherwise the plain name stays.
		if(msg.messageSessionType==EMessageSessionType.Broadcast || msg.messageSessionType==EMessageSessionType.Group || msg.messageSessionType==EMessageSessionType.Discuss){
			int departmentID = msg.senderDepartment;
			DeptInfo department = ContactModule.getInstance().getDepartment(departmentID);
			String text = msg.senderName;
			if(department!=null){
				text = msg.senderName+"-"+department.departmentName;
			}
			name.setText(text);
		}

		Bitmap headIconBitmap=null;
		if(headIcon==null){
			headIcon = (ImageView) contentView.findViewById(R.id.chat_user_icon);
		}
		// In service sessions, other senders get the public-service icon and the current user gets
		// a person icon.
		if(session.sessionType==EMessageSessionType.Service || session.sessionType==EMessageSessionType.SigService){
			if(msg.senderId!=UserManager.getInstance().getCurrUserID()){
				headIconBitmap=PublicServiceModule.getInstance().getPublicServiceIcon(msg.senderId);
			}else{
				headIconBitmap=ContactModule.getInstance().getPersonIcon(msg.senderId, msg.senderName);
			}
			
		}else if(session.sessionType==EMessageSessionType.P2P && session.typeId==UserManager.getInstance().getCurrUserID()){		
			BitmapDrawable drawable;
			// In a chat with oneself, the icon shows the sending device, and for PC messages the
			// name row is hidden.
			if(msg.CheckIsFromPC()){
				drawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.computer_session_on);
				//个人pc对话框隐藏昵称
				name.setVisibility(View.GONE);}
			else{
				drawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.mobile_phone);}
			headIconBitmap=drawable.getBitmap();
		}
		else{
			headIconBitmap=ContactModule.getInstance().getPersonIcon(msg.senderId, msg.senderName);
		}
		headIcon.setBackgroundDrawable(new BitmapDrawable(headIconBitmap));


		//点击头像，跳转联系人详情
		if(session.sessionType!=EMessageSessionType.Service && session.sessionType!=EMessageSessionType.SigService ||
				msg.senderId==UserManager.getInstance().getCurrUserID()){
			// Listeners are set unless the session is a service type and someone else sent the
			// message, because && binds tighter than ||.
			headIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clicks in a chat with oneself do nothing; elsewhere the sender id is passed
					// as "userID".
					if(!(session.sessionType==EMessageSessionType.P2P && session.typeId==UserManager.getInstance().getCurrUserID())){
						Intent intent=new Intent(context,ShowPersonDetailActivity.class);
						intent.putExtra("userID",msg.senderId);
						context.startActivity(intent);
					}
				}
			});
			headIcon.setOnLongClickListener(null);
			headIcon.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Only for other senders in discuss or group sessions; returning true then
					// consumes the long press, and false lets it pass on.
					if(msg.senderId!=UserManager.getInstance().getCurrUserID() &&
							(msg.messageSessionType==EMessageSessionType.Discuss||
							msg.messageSessionType==EMessageSessionType.Group)){
						EWeixinBroadcastSender.getInstance().sendPersonHeadLongClickBC(msg.senderId, msg.senderName);
						return true;
					}
					return false;
				}
			});
		}
	}
	
}
