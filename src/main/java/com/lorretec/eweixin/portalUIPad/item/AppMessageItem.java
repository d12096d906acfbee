/*
 * Renders a chat message whose content is a JSON object describing an application link, and opens
 * that application when the card is tapped. getContentView inflates the layout and caches its
 * child views in fields. drawContentView then parses data.content, fills title, content and
 * summary, and either dims the card with no click handler or attaches an AppMessageOnclickListener
 * holding the parsed values. On click, appType 0 loads an app by its code through Was, while
 * appType 1 builds and starts an Android Intent carrying a user token and the current language
 * name. After the launch step the message's read state is set to 0 and the handler is notified.
 */
package com.lorretec.eweixin.portalUIPad.item;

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

public class AppMessageItem extends MessageItem {

    public AppMessageItem(Context c) {
        super(c);
    }

    /**
     * These views are assigned only in getContentView, so it must run before drawContentView
     * touches them.
     */
    TextView message_time;
    LinearLayout msg_parent;
    TextView content;
    TextView link;
    TextView title;
    TextView summary;

    @Override
    View getContentView(){
        View parent = View.inflate(context, R.layout.item_app_msg,null);
        message_time = parent.findViewById(R.id.split_time);
        msg_parent = parent.findViewById(R.id.msg_parent);
        content = parent.findViewById(R.id.msg_content);
        link = parent.findViewById(R.id.msg_link);
        title = parent.findViewById(R.id.msg_title);
        summary = parent.findViewById(R.id.msg_summary);

        return parent;
    }

    @Override
    void drawContentView(final ChatSessionMessage data) {
        try {
            // Any parse error or failed cast below, such as a non-string title, jumps to the catch
            // block.
            Map appData = JSONParser.parse(data.content);
            String msgTitle = (String)appData.get("title");
            String msgContent = (String)appData.get("content");
            String msgLinkUrl = (String)appData.get("linkUrl");
            // Defaults to 0 when the JSON has no appType key.
            int msgAppType = 0;//应用类型，0:内置，1:外置
            if(appData.containsKey("appType")){
                // The cast needs an Integer value; a Long or String here throws ClassCastException
                // and ends in the catch block.
                msgAppType = (int)appData.get("appType");
            }
            String action = (String)appData.get("action");
            final String msgAppCode = (String)appData.get("appCode");
            String summary_str = (String)appData.get("summary");
            //替换
            if(msgContent != null){
                // The pattern contains no regex metacharacters, so every literal <br> becomes a
                // newline.
                msgContent = msgContent.replaceAll("<br>","\n");
            }

            final Map params = (Map)appData.get("params");

            content.setText(msgContent);

            title.setText(msgTitle);

            if(TextUtils.isEmpty(summary_str)){
                summary.setVisibility(View.GONE);
            }else {
                summary.setVisibility(View.VISIBLE);
                summary.setText(summary_str);
            }

            // Content that is null or only whitespace hides the view instead of showing a blank
            // line.
            if(msgContent == null || TextUtils.isEmpty(msgContent.trim())){
                content.setVisibility(View.GONE);
            }else {
                content.setVisibility(View.VISIBLE);
                content.setText(msgContent);
            }

            // Type 0 without an app code, or type 1 with neither a link nor an action, gets a
            // dimmed card with no listener. Any other appType value takes the enabled branch, but
            // its click does nothing.
            if(((msgAppType == 0 && (msgAppCode == null || msgAppCode.trim().equals(""))))
                    || (msgAppType == 1 && ((msgLinkUrl == null || msgLinkUrl.trim().equals("")) && (action == null || action.trim().equals(""))))){
                link.setVisibility(View.GONE);
                msg_parent.setAlpha(0.5f);
                msg_parent.setOnClickListener(null);
                title.setTextColor(Color.parseColor("#999999"));
            } else {
                msg_parent.setAlpha(1f);
                link.setVisibility(View.VISIBLE);
                //添加点击事件
                AppMessageOnclickListener listener = new AppMessageOnclickListener(msgAppType,msgAppCode,params,msgLinkUrl,action,data);
                msg_parent.setOnClickListener(listener);
            }

            // This runs after the branch above, so it overrides the title colour set there. For
            // example, localMsgType 1 with localReadState 0 gives gray text on a #f0f0f0
            // background.
            if(data.localMsgType == 1 && data.localReadState == 0){
                title.setTextColor(Color.GRAY);
                content.setTextColor(Color.GRAY);
                msg_parent.setBackgroundColor(Color.parseColor("#f0f0f0"));
            }else {
                title.setTextColor(Color.BLACK);
                content.setTextColor(Color.BLACK);
                msg_parent.setBackgroundColor(Color.WHITE);
            }



        }catch (Exception e){
            // On failure the text is cleared and clicks are removed, so a recycled view shows no
            // stale data.
            Log.error("MessageItem","parse appData failed",e);
            title.setText("");
            content.setText("");
            summary.setText("");
            link.setVisibility(View.GONE);
            msg_parent.setOnClickListener(null);
        }
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // Returns null rather than any menu entries for this message type.
        return null;
    }

    public class AppMessageOnclickListener implements View.OnClickListener{
        /**
         * Values are captured when the card is drawn, so each listener keeps its own message's
         * data.
         */
        private int appType;
        private String appCode;
        private Map<String,Object> args;
        private String linkUrl;
        private String action;
        private ChatSessionMessage msg;

        public AppMessageOnclickListener(int appType, String appCode, Map<String, Object> args, String linkUrl, String action,
                                         ChatSessionMessage msg){
            this.appType = appType;
            this.appCode = appCode;
            this.args = args;
            this.linkUrl = linkUrl;
            this.action = action;
            this.msg = msg;

        }


        @Override
        public void onClick(View view) {
            if(appType == 0) {
                //内置应用
                App app = AppModule.getInstance().getAppByCode(appCode);
                if (app == null) {
                    // The toast reads as the first string, then the code in brackets, then the
                    // second string.
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_chat_app) + "[" + appCode + "]" + context.getResources().getString(R.string.m02_str_chat_no_exist));
                    return;
                } else {
                    //启动应用

                    String appId = app.getAppId();
                    // Values are converted with String.valueOf, so a null parameter value becomes
                    // the text "null".
                    Map<String,String> startargs = new HashMap();
                    if(args != null){
                        for(String key:args.keySet()){
                            startargs.put(key,String.valueOf(args.get(key)));
                        }
                    }

                    // This is put after the copy loop, so it replaces any "__startType" key that
                    // came in params.
                    startargs.put("__startType",String.valueOf(2));
                    // An empty link becomes null for loadApp.
                    String startUrl = (linkUrl == null || linkUrl.equals("")) ? null : linkUrl;
                    final Was was = Was.getInstance();

                    was.loadApp(appId, startUrl, startargs);

                }
            }else if(appType == 1){

                String token = "";
                // A null app code becomes "", so both the app lookup and the token map use the
                // empty key.
                String getTokenKey = appCode==null?"":appCode;
                App app = AppModule.getInstance().getAppByCode(getTokenKey);
                // A package name is taken only from an app found by code whose type is 2.
                String appPackage = (app != null && app.getType() == 2) ? app.getNative_app_id() : null; //原生应用的程序包
                token = (String)UserManager.getInstance().getUserTokens().get(getTokenKey);
                // The token is kept only if one exists and reachesApp returns true; otherwise it
                // is sent as an empty string.
                token = (token==null || !com.lorretec.eweixin.portalUI.item.AppMessageItem.reachesApp(app, appPackage, linkUrl, action))?"":token;

                String j_lang = LanguageManager.getInstance().getCurrLanguageName();

                Intent extraIntent = new Intent();
                extraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A blank or null action falls back to ACTION_VIEW.
                if(action != null && !action.trim().equals(""))
                    extraIntent.setAction(action);
                else {
                    extraIntent.setAction(Intent.ACTION_VIEW);
                }
                //令牌只交给该APP自己的程序包
                if(!token.equals("") && !TextUtils.isEmpty(appPackage))
                    extraIntent.setPackage(appPackage);
                // The token and language are appended only when a link exists; otherwise the
                // Intent has no data URI.
                if(linkUrl != null && !linkUrl.trim().equals("")){
                    //发送用户token
                    String spStr = "?";
                    if(linkUrl.indexOf("?") != -1){
                        spStr = "&";
                    }

                    String enToken = token;
                    try {
                        // If encoding throws, the raw token is used unchanged.
                        enToken = URLEncoder.encode(token,"utf-8");
                    } catch (Exception e) {
                        Log.error("MessageItem","",e);
                    }
                    // This local variable hides the field, which is why the field is read through
                    // this.
                    String linkUrl = this.linkUrl+spStr+ "kkToken=" + enToken+"&j_lang="+j_lang;
                    Log.error("MessageItem","url:"+this.linkUrl);
                    extraIntent.setData(Uri.parse(linkUrl));
                }

                if(args != null){
                    for(String key:args.keySet()){
                        // Params are copied as string extras.
                        extraIntent.putExtra(key,String.valueOf(args.get(key)));
                    }
                }
                // These extras are put after the params loop, so they replace any params with the
                // same keys.
                extraIntent.putExtra("kkToken",token);
                extraIntent.putExtra("j_lang",j_lang);

                try {
                    Log.error("MessageItem","intent:"+extraIntent);
                    // If the start fails, a toast shows the error and the method returns before
                    // the read state changes.
                    context.startActivity(extraIntent);
                }catch (Exception e){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_start_Native_app_fail) + e.getMessage());
                    return;
                }

            }else {
                // Unknown types leave the message untouched.
                return;
            }
            // Reached only after a type 0 load or a type 1 start that did not throw. The database
            // record and the in-memory copy both get read state 0.
            ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId, msg.msgID, 0);
            msg.localReadState = 0;
            handler.sendEmptyMessage(100001);
        }
    }
}
