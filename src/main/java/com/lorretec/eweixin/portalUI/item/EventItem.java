/*
 * Renders event and notice rows in a chat as one line of text, choosing one of three branches by
 * msg.localMsgType: a recall by the sender (11), a recall by an administrator (13), or a general
 * event whose text is msg.contentObj. For general events it parses the JSON in msg.data3. When the
 * current user sent a CreateGroup event carrying shareSessionId, it appends a hint whose tail is a
 * clickable span. That span opens the linked session's message list. The session found while
 * binding is kept in a field, and EventClick reads that field later, at tap time.
 */
package com.lorretec.eweixin.portalUI.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageMoreActivity;
import com.se.kkplus.R;

import java.util.Map;

public class EventItem extends MessageItem{
	/**
	 * content shows the event text; content_edit appears only for type-11 messages sent by the
	 * current user whose PicText content has a non-text entry.
	 */
	TextView content;
	TextView content_edit;
	public EventItem(Context context) {
		super(context);
	}

	@Override
	View getContentView() {
		// Both TextViews are looked up here once, and drawContentView writes to them on every
		// bind, so this must run first.
		View v = View.inflate(context, R.layout.item_event, null);
		content = (TextView)v.findViewById(R.id.content);
		content_edit = (TextView)v.findViewById(R.id.content_edit);
		return v;
	}

	@Override
	void drawContentView(final ChatSessionMessage msg) {
		// Hidden first so that a reused item that showed the edit link for an earlier message does
		// not keep it.
		content_edit.setVisibility(View.GONE);
		// If the sender is not in contacts, msg.senderName keeps whatever value it already had.
		PersonInfo senderPersonInfo = ContactModule.getInstance().getPerson(msg.senderId);
		if(senderPersonInfo!=null){
			msg.senderName = senderPersonInfo.getNameN18i();
		}
		if(msg.localMsgType==11){
		    String temp="";
            // Only English puts a space between the name and the recall phrase; other languages
            // join them directly.
            if(LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en){
                temp=" ";
            }


            //判断是否可以编辑 区分是否是纯文本、含有图片
            if(msg.senderId==UserManager.getInstance().getCurrUserID()&&msg.contentType== EContentType.PicText){


                // Any entry in the "content" array whose type is not 1 sets containPic. Bad JSON,
                // missing keys or failed casts are caught and leave it false, so the link stays
                // hidden.
                boolean containPic = false;
                try {
                    Map<String, Object> contentMap = JSONParser.parse(msg.content);
                    Object[] array = (Object[])contentMap.get("content");
                    if(array!=null) {
                        for (Object o : array) {
                            Map<String, Object> map = (Map<String, Object>) o;
                            int tempType = (Integer) map.get("type");
                            if(tempType!=1){
                                containPic=true;
                                break;
                            }
                        }
                    }
                }catch (Exception e){
                }
                if(containPic){
                    content_edit.setVisibility(View.VISIBLE);
                    content_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click does not act itself; it hands msg to handler under what
                            // 100023.
                            Message message = new Message();
                            message.what = 100023;
                            message.obj = msg;

                            handler.sendMessage(message);
                        }
                    });
                }
            }


            String nameHtml = "";
		    if(msg.senderId==UserManager.getInstance().getCurrUserID()){
		        nameHtml+=context.getResources().getString(R.string.m02_you_alias)+temp+context.getResources().getString(R.string.m02_cancel_a_message);

            }else {
		        nameHtml+=msg.senderName+temp+context.getResources().getString(R.string.m02_cancel_a_message);

            }

            SpannableString spannableProgress = FaceModule.convertStringNew(context, nameHtml);
            content.setText(spannableProgress);
		}else if(msg.localMsgType==13){
            String nameHtml = "";

            if(msg.senderId==UserManager.getInstance().getCurrUserID()){
                nameHtml = context.getResources().getString(R.string.m02_cancel_a_message_by_admin);

            }else {
                // For someone else's message the sender name fills the format string's
                // placeholder; for the user's own message a fixed string is used.
                nameHtml = String.format(context.getResources().getString(R.string.m02_cancel_a_message_by_admin_for),msg.senderName);
            }
            SpannableString processText = FaceModule.convertStringNew(context, nameHtml);
            content.setText(processText);
        }else{
			// The raw event JSON is parsed each time an event message is bound, so a reused item
			// does not keep groupAssociateP2PSession from an earlier message.
			groupAssociateP2PSession = null;
			hasParseRawContent = false;
			if(!hasParseRawContent) {
				hasParseRawContent = true;
				String strJson = msg.data3;
				try {
					// Only an "event" of "CreateGroup" with an integer data.shareSessionId, sent
					// by the current user, yields a linked session. Any parse or cast error leaves
					// the session null, so no link is shown.
					Map<String, Object> map = JSONParser.parse(strJson);
					String event = (String) map.get("event");
					if(event.equals("CreateGroup")){
                        Map<String, Object> dataM = (Map) map.get("data");
						Object objID = dataM.get("shareSessionId");
						if(objID!=null){
							Integer shareID = (Integer)objID;
							if(msg.senderId==UserManager.getInstance().getCurrUserID()) {
								// Stored in a field because EventClick reads it when tapped, not
								// at bind time.
								this.groupAssociateP2PSession = ChatModule.getInstance().getChatSessionByServerSessionId(shareID);
								this.eventClickListener = new EventClick();
							}
						}
					}
				}catch (Exception e){

				}

			}
			String nameHtml = (String)msg.contentObj;
			// Without contentObj text the method returns before setText and before the text-size
			// step.
			if(nameHtml == null){
				return;
			}
			String command_hint_create_group = context.getResources().getString(R.string.m02_command_hint_create_group_3);
			// The span begins at start+andPos+2: one character for the newline and one to step
			// past the comma. Example: original text of length 10 and a comma at index 5 of the
			// hint put the hint at 11, the comma at 16 and the span from 17 to the end.
			int start = nameHtml.length();
			int andPos = command_hint_create_group.indexOf(",");
			if(groupAssociateP2PSession!=null) {
				nameHtml+="\n";
				nameHtml+=command_hint_create_group;


			}
			SpannableString spannableProgress = FaceModule.convertStringNew(context, nameHtml);
			if(groupAssociateP2PSession!=null) {
				spannableProgress.setSpan(eventClickListener,start+andPos+2, nameHtml.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// LinkMovementMethod is what lets the TextView pass taps to a ClickableSpan; it is set
			// only when a link exists.
			content.setMovementMethod(LinkMovementMethod.getInstance());
			}
			content.setText(spannableProgress);
			// The size 12 strategy is applied after setText, on every branch that reaches here.
			TextSizeStrategy textSizeStrategy = new TextSizeStrategy(12);
			textSizeStrategy.refreshSelf(content);
		}


	}


	/**
	 * These fields live on the item instance and are refreshed when an event message is bound.
	 */
	ChatSession groupAssociateP2PSession = null;
	/**
	 * Created only in the CreateGroup case for the current user's own events.
	 */
	EventClick eventClickListener = null;
	boolean hasParseRawContent = false;
	/**
	 * The span for the hint's clickable tail: a tap opens the linked session, and it is drawn in
	 * the skin's main color.
	 */
	private class EventClick extends ClickableSpan {
		@Override
		public void onClick(View view) {
			gotoAssociateSessionToForwardMsg();

		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// Keeps the default link drawing but drops the underline and swaps in the skin color.
			ds.setUnderlineText(false);
		    ds.setColor(context.getResources().getColor(R.color.skin_kk_main_color));

		}
	}



	/**
	 * Opens the linked session's messages: it passes its localSessionId, maxMessageIndex as
	 * lastId, a list size of 200, and the current session as directForwardLocalSessionId. The
	 * title is the contact's name when typeId resolves to a person, else the session's typeName.
	 * context must be an Activity, or the cast throws.
	 */
	private void gotoAssociateSessionToForwardMsg(){
		Intent intent = new Intent(context, KKChatMessageMoreActivity.class);
		intent.putExtra("sessionID", groupAssociateP2PSession.localSessionId);
		intent.putExtra("lastId", groupAssociateP2PSession.maxMessageIndex);
		intent.putExtra("listsize", 200);
		PersonInfo contactSession = ContactModule.getInstance().getPerson(groupAssociateP2PSession.typeId);
		if(contactSession==null){
			intent.putExtra("titleName",groupAssociateP2PSession.typeName);
		} else{
			intent.putExtra("titleName", contactSession.getNameN18i());
		}
		intent.putExtra("directForwardLocalSessionId",session.localSessionId);
		intent.putExtra("inPluginCall",isFormPulgin);

		((Activity) context).startActivityForResult(intent, 2003);

	}


	@Override
	String[] getSupportMenu() throws Exception {
		// Offers no menu and returns null, not an empty array.
		return null;
	}

}
