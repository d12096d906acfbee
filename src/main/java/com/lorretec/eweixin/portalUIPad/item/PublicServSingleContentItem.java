/*
 * Renders one public-service article message as a card with time, title, summary, a "read all"
 * label and an optional picture, and opens the article URL in a web app when the card is tapped.
 * getContentView inflates the layout and sizes the picture once; drawContentView then fills those
 * views for each message and attaches one shared OnclickListener. The listener reads the publicSrv
 * field only when tapped, so drawContentView must run before any click.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.se.kkplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PublicServSingleContentItem extends MessageItem{
    TextView msg_h_time;
    TextView msg_h_title;
    TextView msg_h_content;
    TextView msg_h_view_all;
    LinearLayout msg_h_parent;
    ImageView msg_h_pic;
    PublicSrv publicSrv;
    /**
     * Parses the compact timestamp the message carries; being static, one instance is shared by
     * every item.
     */
    public static final SimpleDateFormat sdf_ = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    public PublicServSingleContentItem(Context context){
        super(context);
    }

    @Override
    String[] getSupportMenu() throws Exception{
        return null;
    }

    @Override
    View getContentView(){
        View view = View.inflate(context, R.layout.item_public_serv_single_content, null);
        
        msg_h_time = view.findViewById(R.id.msg_time);
        msg_h_title = view.findViewById(R.id.msg_title);
        msg_h_content = view.findViewById(R.id.msg_content);
        msg_h_view_all = view.findViewById(R.id.veiw_all_content);
        msg_h_parent = view.findViewById(R.id.msg_parent);
        msg_h_pic = view.findViewById(R.id.msg_image);
        
        int line_w = 16;
        int m_w = 7;
        // The picture spans the screen width minus 16 dp and 7 dp on each side, and its height is
        // half its width: if dip2px returns 48 and 21 on a 1080-px screen, w = 1080 - 96 - 42 =
        // 942 and h = 471.
        int w = DeviceInfo.getScreenWidth() - AndroidUtil.dip2px(context, line_w) * 2 - 2 * AndroidUtil.dip2px(context, m_w);
        int h = w /2;
        
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(w,h);
        msg_h_pic.setLayoutParams(llp);
        
        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage message){
        // The service is looked up by the session's type id; its name and appId are used later by
        // the click listener.
        publicSrv = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
        MessageResPublicSrvMsg[] msgm = (MessageResPublicSrvMsg[]) message.contentObj;
        // Only the first element of the content array is shown, so the array must not be empty.
        MessageResPublicSrvMsg m = msgm[0];
        MessageRes res = m.res;
        
        if(m != null){
            String url = m.url;                                //监听器跳转链接
            
            // If m.time does not parse, ms stays 0 and the card shows the epoch instant in the
            // device's default time zone.
            long ms = 0;
            try{
                ms = sdf_.parse(m.time).getTime();
            }catch(ParseException e){}
            Date date = new Date(ms);
            String timestr = sdf.format(date);
            msg_h_time.setText(timestr);
            msg_h_content.setText(m.content);
            String string = context.getResources().getString(R.string.m02_str_chat_read_all);
            msg_h_view_all.setText(string);
            msg_h_title.setText(m.title);
            msg_h_parent.setVisibility(View.VISIBLE);
            Bitmap bitmap = null;
            // A loaded picture comes from the memory cache when present; otherwise the saved file
            // is decoded and cached for the next redraw.
            if(res.resState == ResState.SUCCESS){ //已加载
                bitmap = imageCacher.getFromCache(res.savePath);
                if(bitmap == null){
                    bitmap = BitmapFactory.decodeFile(res.savePath);
                    imageCacher.addToCache(res.savePath, bitmap);
                }
            }else if(res.resState == ResState.FAILED){  // 下载失败 
                // A failed download is logged and requested again; bitmap stays null until a later
                // redraw.
                Log.error("MessageItem","图片下载失败--");
                ChatModule.getInstance().downloadMessageRes(res);
            }else if(res.resState == ResState.INVALID){ // 未下载
            }
            // Passing null also clears any bitmap the view showed before.
            msg_h_pic.setImageBitmap(bitmap);
            
            // Visibility follows only the picture URL, not whether a bitmap loaded, so a pending
            // picture shows as an empty box of the computed size.
            if(m.picUrl != null && !m.picUrl.equals("")){
                msg_h_pic.setVisibility(View.VISIBLE);
            }else{
                msg_h_pic.setVisibility(View.GONE);
            }
            // One listener serves the card, title, "read all" label and picture, so a tap on any
            // of them opens the same URL.
            OnclickListener listener = new OnclickListener( publicSrv.name, url);
            msg_h_parent.setOnClickListener(listener);
            msg_h_view_all.setOnClickListener(listener);
            msg_h_title.setOnClickListener(listener);
            msg_h_parent.setOnClickListener(listener);
            msg_h_pic.setOnClickListener(listener);
        }
    }

    public class OnclickListener implements View.OnClickListener{
        String name;
        String URL;

        public OnclickListener(String name,String url){
            this.name = name;
            this.URL = url;
        }

        @Override
        public void onClick(View view){
            
            // appId comes from the outer field at tap time; when it is null or empty the fixed id
            // "153" is used.
            String appId = publicSrv.appId;
            if(appId == null || appId.equals(""))
                appId = "153";
            Map<String,String> params = new HashMap<>(1);
            params.put("change_title","true");
            Was.getInstance().loadApp(appId,URL,params);
            
        }

    }


}
