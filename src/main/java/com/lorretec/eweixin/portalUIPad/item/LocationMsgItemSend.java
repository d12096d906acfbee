/*
 * Renders an outgoing location message as a chat-list row. getContentView binds the layout's
 * views. drawContentView, after the base class draw, parses the message JSON for coordinates,
 * title and address, fills the labels and wires tap and long-press handlers on the map image.
 * setImageRes then shows the stored map snapshot only once the database reports SUCCESS for it,
 * hiding the spinner. getSupportMenu, getMsgContentView and getForwardMsg supply the long-press
 * menu, its anchor and the forward copies that MessageItem uses.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;
import com.se.kkplus.R;

import java.util.Map;

import org.json.JSONException;

public class LocationMsgItemSend extends BaseSendItem{
    RelativeLayout image_parent;
    ImageView msg_image;
    ImageView gif_image_logo;
    private TextView adress;
    private ImageView center_point;
    /**
     * Rebuilt on each draw from the parsed coordinates, for a 460x300 image at zoom 17.
     */
    private String imageUrl;
    private final String TAG = "LocationMsgItemSend";
    private LinearLayout mLlocation_content_linearlayout;
    private TextView mTv_location_name;
    private Handler innerHandler;

    public LocationMsgItemSend(Context context) {
        super(context);
        innerHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                int what = message.what;
            }
        };
    }

    /**
     * Runs from MessageItem.init inside the constructor, so these fields are bound before any
     * drawContentView call; sendWaiting and msg_error are inherited fields, not declared here.
     */
    View getContentView(){
        View v = View.inflate(context, R.layout.item_location_send, null);
        mLlocation_content_linearlayout = (LinearLayout) v.findViewById(R.id.location_content_linearlayout);
        msg_image = (ImageView) v.findViewById(R.id.chat_img);
        sendWaiting = (ProgressBar) v.findViewById(R.id.sendWaiting);
        msg_error = (ImageView) v.findViewById(R.id.send_error_pic);
        image_parent = (RelativeLayout) v.findViewById(R.id.image_parent);
        adress = (TextView) v.findViewById(R.id.adress);
        mTv_location_name = (TextView) v.findViewById(R.id.location_name);
        center_point = (ImageView) v.findViewById(R.id.center_point);
        return v;
    }

    void drawContentView(ChatSessionMessage m) {
        super.drawContentView(m);
        // content holds the location JSON, and contentObj is cast to the MessageRes for the
        // snapshot; mr is used after the try block by setImageRes, so it must be non-null even
        // when parsing fails.
        String jsonStr = m.content;
        final MessageRes mr = (MessageRes)m.contentObj;
        try {
            Map<String,Object> map = JSONParser.parse(jsonStr);
            // Coordinates must be stored as JSON strings; a value of another type would make this
            // cast throw, and only JSONException is caught below.
            final String longitude = (String) map.get("longitude");
            final String latitude = (String) map.get("latitude");
            String title = (String) map.get("title");
            final String address = (String) map.get("address");
            // Longitude comes first: longitude "116.4" and latitude "39.9" give the center
            // "116.4,39.9".
            final String coord = longitude + "," + latitude;
            imageUrl = "http://api.map.baidu.com/staticimage/v2?ak="+"YOUR_BAIDU_AK"+"&mcode=YOUR_BAIDU_MCODE&center="+coord+"&width="+460+"&height="+300+"&zoom="+17;
            adress.setText(address);
            mTv_location_name.setText(title);
            // A new listener that captures this message's coordinates replaces the one left by any
            // earlier draw of this view.
            msg_image.setOnClickListener(null);
            msg_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ShowMapDetailActivity.class);
                    // Both coordinates are parsed only at tap time, so a missing or non-numeric
                    // value throws NumberFormatException then; the raw JSON is passed along as
                    // contentJson.
                    intent.putExtra("longitude",Double.parseDouble(longitude));
                    intent.putExtra("latitude",Double.parseDouble(latitude));
                    intent.putExtra("contentJson",jsonStr);
                    context.startActivity(intent);
                }
            });

            msg_image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long-press on the image opens the same menu as a long-press on the whole
                    // row; returning true consumes the event so no click fires after it.
                    checkLongClickEvent();
                    return true;
                }
            });
        } catch (JSONException e) {
        }
        // The spinner is shown on every draw and is hidden only by setImageRes when the stored
        // state is SUCCESS.
        sendWaiting.setVisibility(View.VISIBLE);
        setImageRes(mr,m);
    }

    /**
     * The state and the bitmap path are read from the database rather than taken from mr, so
     * what is displayed reflects what was persisted.
     */
    void setImageRes(MessageRes mr,ChatSessionMessage m) {
        Log.e("222222", "位置消息发送展示的消息路径：" + mr.savePath +" state："+mr.resState);
        // The state is read from the stored row for this session and message ID, and mr1 is used
        // without a null check, so that row must exist.
        MessageRes mr1=ChatModule.getInstance().getMessageRes(m.localSessionId,m.localMsgID,0);
        Log.e("222222", "从数据库"+" 查询 " + "位置消息发送展示的消息路径：" + mr1.savePath +" state："+mr1.resState);
        // On SUCCESS the snapshot goes through getBitmap, which tries the image cache first and
        // then a scaled or full decode of savePath.
        if(mr1.resState == ResState.SUCCESS){
            msg_image.setImageBitmap(getBitmap(mr1.savePath));
            sendWaiting.setVisibility(View.GONE);
            center_point.setVisibility(View.VISIBLE);
        }else if (mr1.resState == ResState.DOWNLOADING || mr1.resState == ResState.FAILED) {
            mr.resState = ResState.NORMAL;
            ChatDAO.updateMessageRes(mr);
        }
    }
    @Override
    String[] getSupportMenu() throws Exception{
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_collection));
        if(msg.msgStats == 1 || msg.msgStats == 3 || msg.msgStats == 4){
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        if(msg.msgStats == 1 && !isFromYourself &&
                session.sessionType != EMessageSessionType.SigService && isMessageBetweenRecallAbleDuration(msg.sendTime)){
            menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
        }
        String[] menu = new String[menuList.size()];
        menuList.toArray(menu);
        return menu;
    }

    @Override
    View getMsgContentView() {
        return mLlocation_content_linearlayout;
    }
    /**
     * 根据消息内容及接收人重新构建转发消息
     * @param sessionType 转发的用户会话类型
     */
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType,int typeId){
        // A new message with the same content type and content is created in the target session.
        // The returned object is the one looked up by that message's local session and message
        // IDs, not messageTemp itself.
        ChatSessionMessage messageTemp = ChatModule.getInstance().createMessage(sessionType, typeId, msg.contentType, msg.content, 0);
        return ChatModule.getInstance().getMessageByLocaMsgIDX(messageTemp.localSessionId,messageTemp.localMsgID);
    }
}
