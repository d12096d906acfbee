/*
 * Shows a chat message whose content is a JSON object describing an app link, and launches that
 * app when the item is tapped. getContentView inflates the layout and caches its views in fields,
 * so it must run before drawContentView. drawContentView parses the message, fills title, summary
 * and content, and then either dims the item or attaches an AppMessageOnclickListener. The
 * listener opens a local app through Was, or builds an Intent for an external one. After a launch
 * that returns normally, it marks the message read and signals the inherited handler. reachesApp
 * decides whether the user's token may go with an external launch.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * APP消息的展示
 */
public class AppMessageItem extends MessageItem{

    public AppMessageItem(Context context) {
        super(context);
    }

    /**
     * Set by getContentView and written by drawContentView; each inflate replaces them, so drawing
     * always targets the most recently inflated view.
     */
    TextView message_time;
    LinearLayout msg_parent;
    TextView content;
    TextView link;
    TextView title;
    TextView summary;

    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_app_msg, null);
        message_time = (TextView)view.findViewById(R.id.split_time);
        msg_parent = (LinearLayout)view.findViewById(R.id.msg_parent);
        content = (TextView)view.findViewById(R.id.msg_content);
        link = (TextView)view.findViewById(R.id.msg_link);
        title = (TextView)view.findViewById(R.id.msg_title);
        summary = (TextView)view.findViewById(R.id.msg_summary);
        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage chatMessageInfo) {

        try {
            Map<String,Object> appData = JSONParser.parse(chatMessageInfo.content);
            String tit = (String)appData.get("title");
            String con = (String)appData.get("content");
            String linkUrl = (String)appData.get("linkUrl");

            // 0 selects a local app looked up by appCode and 1 an external Intent; any other value
            // leaves the link visible, but a click does nothing. A non-Integer appType value fails
            // the cast and lands in the catch block.
            int appType = 0;//APP类型： 本地APP，外部APP
            if(appData.containsKey("appType"))
                appType = (Integer)appData.get("appType");

            String action=(String)appData.get("action");
            String appCode = (String)appData.get("appCode");
            String sum = (String)appData.get("summary");

            // Turns HTML breaks into newlines, so "a<br>b" shows on two lines.
            if(con!=null)
                con = con.replaceAll("<br>", "\n");

            // Null when the JSON has no params; both launch paths check for that before copying
            // values.
            Map<String,Object> params = (Map<String,Object>)appData.get("params");
            content.setText(con);
            title.setText(tit);

            if(TextUtils.isEmpty(sum))
                summary.setVisibility(View.GONE);
            else{
                summary.setVisibility(View.VISIBLE);
                summary.setText(sum);
            }

            //如果需要显示的内容为空，则内容不显示
            if(con==null || TextUtils.isEmpty(con.trim())){
                content.setVisibility(View.GONE);
            }else{
                content.setVisibility(View.VISIBLE);
                content.setText(con);
            }

            //检查APP合法性，不合法则不再显示链接
            if( (appType==0 &&(appCode==null||appCode.trim().equals(""))) ||
                    (appType==1 && ( ( linkUrl==null || linkUrl.trim().equals("") ) && ( action==null || action.trim().equals("") ) ) ) ){
                link.setVisibility(View.GONE);
                msg_parent.setAlpha(0.5f);
                msg_parent.setOnClickListener(null);
                title.setTextColor(Color.parseColor("#999999"));
            }else{
                msg_parent.setAlpha(1);
                link.setVisibility(View.VISIBLE);
                //设置点击事件的监听
                AppMessageOnclickListener appMessageOnclickListener=new AppMessageOnclickListener(appType,appCode,params,linkUrl,action,chatMessageInfo);
                 msg_parent.setOnClickListener(appMessageOnclickListener);

            }
            // A type 1 message whose read state is 0 is drawn grey; the click handler sets
            // localReadState to 0, so such a message turns grey on its next draw after a launch.
            if(chatMessageInfo.localMsgType == 1&&chatMessageInfo.localReadState==0){
                title.setTextColor(Color.GRAY);
                content.setTextColor(Color.GRAY);
                msg_parent.setBackgroundColor( Color.parseColor("#f0f0f0") );
            }else{
                title.setTextColor(Color.BLACK);
                content.setTextColor(Color.BLACK);
                msg_parent.setBackgroundColor( Color.WHITE );
            }
        } catch (Exception e) {
            // Clears the texts and drops the link and listener so content from an earlier bound
            // message does not linger after bad JSON.
            Log.error("MessageItem", "parse appData failed",e);
            title.setText("");
            content.setText("");
            summary.setText("");
            link.setVisibility(View.GONE);
            msg_parent.setOnClickListener(null);
        }
    }

    /**
     * Captures the parsed values at draw time, so a click uses exactly what was shown.
     */
    public class AppMessageOnclickListener implements View.OnClickListener {
        private  int appType=0;
        private  String appCode;
        private  Map<String,Object> args;
        private  String linkUrl;
        private  String action;
        private ChatSessionMessage msg;

        public AppMessageOnclickListener(int appType, String appCode, Map<String,Object> args, String linkUrl, String action,ChatSessionMessage msg){
            this.appType=appType;
            this.appCode=appCode;
            this.args=args;
            this.linkUrl=linkUrl;
            this.action=action;
            this.msg=msg;
        }
        @Override
        public void onClick(View v) {
            if(appType==0){ //本地
                // An unknown code shows a toast naming it and returns before the message is marked
                // read.
                App app = AppModule.getInstance().getAppByCode(appCode);
                if(app==null){
                    CustemToast.showToast(context,context.getResources().getString(R.string.m02_str_chat_app)+"["+appCode+"]"+context.getResources().getString(R.string.m02_str_chat_no_exist));
                    return;
                }
                String appId = app.getAppId();

                // Every param value is stringified: 3 becomes "3" and a null value becomes "null".
                Map<String,String> argMap = new HashMap<>();
                if(args!=null){
                    for(String key:args.keySet()){
                        argMap.put(key, String.valueOf(args.get(key)));
                    }
                }
                //添加一个标记参数,由APP来判断启动方式
                argMap.put("__startType", String.valueOf(2));

                // Only an exactly empty linkUrl becomes null; a whitespace-only one is passed
                // through unchanged.
                String customUrl=(linkUrl!=null && !linkUrl.equals(""))?linkUrl:null;
                Was.getInstance().loadApp(appId, customUrl, argMap);
            }else if(appType==1){  //APP类型为外部，则直接启动
                // A null appCode becomes "" for both the app lookup and the token map.
                String appKey = appCode==null?"":appCode;
                App app = AppModule.getInstance().getAppByCode(appKey);
                // Only an app of type 2 supplies a package name.
                String appPackage = (app!=null && app.getType()==2)?app.getNative_app_id():null; //原生应用的程序包
                // The stored token is kept only when reachesApp confirms the launch targets this
                // app; otherwise an empty token is sent.
                String token = (String) UserManager.getInstance().getUserTokens().get(appKey);
                if(token == null || !reachesApp(app, appPackage, linkUrl, action))
                    token = "";
                
                String lang = LanguageManager.getInstance().getCurrLanguageName();

                Intent intent=new Intent();
                // Lets startActivity work even when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                //动作
                if(action == null || action.trim().equals("")){
                    intent.setAction(Intent.ACTION_VIEW);
                }else{
                    intent.setAction(action);
                }
                //令牌只交给该APP自己的程序包
                if(!token.equals("") && !TextUtils.isEmpty(appPackage))
                    intent.setPackage(appPackage);

                //url附加kkToken
                if(linkUrl!=null&&!linkUrl.trim().equals("")){
                    // Picks the separator for the appended query: a link with no "?" gets
                    // "?kkToken=…&j_lang=…", and one already holding "?a=1" gets "&kkToken=…". If
                    // encoding throws, the raw token is used, and the language name is never
                    // encoded.
                    String c="?";
                    if(linkUrl.indexOf("?")!=-1)
                        c="&";
                    String tk=token;
                    try {
                        tk=URLEncoder.encode(token, "utf-8");
                    } catch (Exception e) {
                        Log.error("MessageItem", "",e);
                    }

                    String url=linkUrl+c+"kkToken="+ tk+"&j_lang="+lang;
                    Log.error("MessageItem", "url:"+linkUrl);
                    intent.setData(Uri.parse(url));
                }

                // Params become string extras; the kkToken and j_lang extras added after them
                // replace any param with the same key.
                if(args!=null){
                    for(String key:args.keySet()){
                        intent.putExtra(key, String.valueOf(args.get(key)));
                    }
                }

                intent.putExtra("kkToken", token);
                intent.putExtra("j_lang", lang);
                try{
                    Log.error("MessageItem", "intent:"+intent);
                    // A failed start shows a toast with the exception message and returns without
                    // changing the read state.
                    context.startActivity(intent);
                }catch(Exception e){
                    CustemToast.showToast(context,context.getResources().getString(R.string.m02_str_start_Native_app_fail)+e.getMessage());
                    return;
                }
            }else{
                return;
            }
            //更改以及推送通知
            ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId, msg.msgID, 0);
            // Copies the read state that ChatModule stored onto the in-memory message, which
            // drawContentView checks, then sends 100001 to the inherited handler.
            msg.localReadState=0;
            handler.sendEmptyMessage(100001);
        }
    }

    /**
     * 启动是否只到达该APP登记的地址：原生应用发往它自己的程序包，
     * 否则须以查看动作打开APP入口地址主机上的链接
     */
    public static boolean reachesApp(App app, String appPackage, String linkUrl, String action){
        // A null app yields false, and a native package yields true. Otherwise linkUrl and the
        // entry URL must both exist, the action must be blank or VIEW, and the hosts must match
        // ignoring case. For example, hosts "Portal" and "portal" pass, while a SEND action fails.
        if(app == null)
            return false;
        if(!TextUtils.isEmpty(appPackage))
            return true;
        if(linkUrl == null || linkUrl.trim().equals("") || app.getEnterUrl() == null)
            return false;
        if(action != null && !action.trim().equals("") && !action.equals(Intent.ACTION_VIEW))
            return false;
        String host = Uri.parse(linkUrl.trim()).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(app.getEnterUrl()).getHost());
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // App messages supply no menu array.
        return null;
    }
}
