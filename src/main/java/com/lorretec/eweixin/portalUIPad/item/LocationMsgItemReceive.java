/*
 * Draws a received location message as a row with a map image, place title and address. It reads
 * those values from the message's JSON content, and clicking the image opens a map page with the
 * coordinates. The image's display follows the resource state read again through ChatModule, and
 * each image goes through a path-keyed cache with a default picture when decoding fails. It also
 * supplies the collect and forward menu and builds the copy used for forwarding.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

/**
 * Description :  位置消息（接收）
 */
public class LocationMsgItemReceive extends ItemWithNameAndHeadIcon {
    ImageView  gif_image_logo;
    RelativeLayout image_parent;
    ProgressBar loadWaiting;
    ImageView msg_image;
    private TextView adress;
    private String imageUrl;
    private LinearLayout mLlocation_content_linearlayout;
    private ImageView center_point;
    private TextView mTv_location_name;

    public LocationMsgItemReceive(Context context) {
        super(context);
    }
    @Override
    View getContentView() {
        // Binds every view field used later, so this must run before drawContentView.
        View view = View.inflate(context,R.layout.item_location_receive, null);

        mLlocation_content_linearlayout=(LinearLayout)view.findViewById(R.id.location_content_linearlayout);
        msg_image=(ImageView)view.findViewById(R.id.chat_img);
        loadWaiting=(ProgressBar)view.findViewById(R.id.load_image);
        image_parent=(RelativeLayout)view.findViewById(R.id.image_parent);
        gif_image_logo=(ImageView)view.findViewById(R.id.gif_image_logo);
        center_point=(ImageView)view.findViewById(R.id.center_point);
        adress=(TextView)view.findViewById(R.id.adress);
        mTv_location_name=(TextView)view.findViewById(R.id.location_name);
        return view;
    }
    @Override
    void drawContentView(ChatSessionMessage msg) {
        // The parent fills in the name and head icon before the location fields.
        super.drawContentView(msg);
        final MessageRes res= (MessageRes) msg.contentObj;
        final String contentJson = msg.content;
        try {
        // The content is expected to be a JSON object with string values for longitude, latitude,
        // title and address; a JSONException skips the text and click setup, but the rest of the
        // method still runs.
        Map<String, Object> jsonValue = (Map<String, Object>) JSONParser.parse(contentJson);
        final String longitude= (String) jsonValue.get("longitude");
        final String latitude= (String) jsonValue.get("latitude");
        final String title= (String) jsonValue.get("title");
        final String address= (String) jsonValue.get("address");
        // Longitude comes first: longitude "116.4" and latitude "39.9" give "116.4,39.9", which
        // goes into a 460x300 static map request at zoom 17.
        String centerPoint=longitude+","+latitude;
        imageUrl="http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK&mcode=YOUR_BAIDU_MAP_MCODE&center="+centerPoint+"&width=460&height=300&zoom=17";
            adress.setText(address);
            mTv_location_name.setText(title);
            msg_image.setOnClickListener(null);
            msg_image.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ShowMapDetailActivity.class);
                    // The strings are parsed only on click, so a non-numeric coordinate throws
                    // then, not while drawing.
                    intent.putExtra("longitude", Double.parseDouble(longitude));
                    intent.putExtra("latitude", Double.parseDouble(latitude));
                    intent.putExtra("contentJson",contentJson);
                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
        }
        /**
         * 对某一个item进行长按监听
         */
        msg_image.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Long press always goes to the shared long-click handling and consumes the event.
                checkLongClickEvent();
                return true;
            }

        });

        // The spinner is shown first and hidden only by setImageRes on SUCCESS; other states leave
        // it spinning.
        loadWaiting.setVisibility(View.VISIBLE);//加载中的转圈,

        setImageRes(res,msg);
    }

    void setImageRes(MessageRes res,ChatSessionMessage msg){
        Log.e("222222","位置消息接收展示的消息路径："+res.savePath+" state："+res.resState);
        // The state is read again through ChatModule (resource index 0) and not from the passed
        // res, which may be out of date.
        MessageRes res1 = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID, 0);
        Log.e("222222","从数据库 查询 位置消息接收展示的消息路径："+res1.savePath+" state："+res1.resState);
        if(res1.resState== ResState.SUCCESS){
            // The bitmap is decoded from the res1 path, the same record the state comes from.
            msg_image.setImageBitmap(getBitmap(res1.savePath));
            loadWaiting.setVisibility(View.GONE);
            center_point.setVisibility(View.VISIBLE);
        }else if(res1.resState==ResState.DOWNLOADING || res1.resState==ResState.FAILED){
            // A stored DOWNLOADING or FAILED state is reset to NORMAL on the passed res and
            // written through ChatDAO; the image is not shown on this pass.
            res.resState= ResState.NORMAL;
            ChatDAO.updateMessageRes(res);
        }
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // The shared list is cleared so repeated calls don't add the same entries again; collect
        // is always offered, forward only when msgStats is 1, 3 or 4.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_collection));
        if (msg.msgStats == 1 || msg.msgStats == 3 || msg.msgStats == 4) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        String menuArray[]=new String[menuList.size()];
        menuList.toArray(menuArray);
        return menuArray;
    }
    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sType, int sid) {
        // Creates a new message in the target session with the same content type and JSON, then
        // loads it again by its local ids so the caller gets the module's stored copy.
        ChatSessionMessage newmmsg = ChatModule.getInstance().createMessage(sType, sid, msg.contentType, msg.content, 0);
        // 取出消息对象
        return ChatModule.getInstance().getMessageByLocaMsgIDX(newmmsg.localSessionId, newmmsg.localMsgID);
    }
    @Override
    View getMsgContentView(){
        // The container of the location content, set in getContentView.
        return mLlocation_content_linearlayout;
    }

    /**
     * 根据图片路径获取Bitmap，优先从缓存读取，解码失败时使用默认图片
     */
    @Override
    public Bitmap getBitmap(String img)
    {
        Bitmap bitmap = null;
        if(imageCacher != null)
        {
            Log.e("MessageItem", "imageCacher Path: " + img);
            bitmap = imageCacher.getFromCache(img);
        }

        if(bitmap == null)
        {
            // On a cache miss the file at the path is decoded.
            bitmap = BitmapFactory.decodeFile(img);
            if(bitmap == null)
            {
                Log.e("MessageItem", "状态SUCCESS  压缩图片失败，用默认图片 path >> " + img);
                bitmap= BitmapFactory.decodeResource(context.getResources(), R.drawable.location_default_icon);
            }
            if(imageCacher != null)
            {
                // The fallback picture is cached under the failed path too, so later calls return
                // it without decoding again.
                imageCacher.addToCache(img, bitmap);
            }
        }
        return bitmap;
    }
}
