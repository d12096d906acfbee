/*
 * Renders a chat message whose content is a JSON app notification on the pad layout, and turns a
 * tap on it into launching that app. getContentView inflates the layout and caches its views, so
 * it must run before drawContentView, which parses the message, fills title, detail, icon and app
 * name, and attaches a click listener built from the parsed fields. The listener either loads a
 * short app through the web runtime (appType 0) or fires an Intent (appType 1), then marks the
 * message read and signals the handler.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PadAppMessageItem extends MessageItem{
	private TextView titleDes;
	private TextView appMsgDetail;
	private RelativeLayout appMsgDetail_bg;
	private TextView creater;
	private TextView create_time;
	private TextView todomessage_received_date;
	private ImageView appMsgIcon;
	private TextView modeDes;
	private TextView appMsgCategory;
	private LinearLayout app_msg_layout;
	
	public PadAppMessageItem(Context context) {
		super(context);
	}

	@Override
	View getContentView() {
		// msgTime is an inherited field and is bound here along with this item's own views.
		View rootView = android.view.View.inflate(context, R.layout.pad_m02_message_todo_item, null);
		titleDes = (TextView) rootView.findViewById(R.id.pad_todo_title);
		appMsgCategory = (TextView) rootView.findViewById(R.id.pad_todo_category);
		appMsgDetail = (TextView) rootView.findViewById(R.id.pad_todo_detail);
		appMsgDetail_bg = (RelativeLayout) rootView.findViewById(R.id.pad_todo_detail_bg);
		appMsgIcon = (ImageView) rootView.findViewById(R.id.pad_todo_icon);
		msgTime = (TextView) rootView.findViewById(R.id.chat_time);
		app_msg_layout = (LinearLayout)rootView.findViewById(R.id.app_msg_layout);
		return rootView;
	}

	@Override
    void drawContentView(ChatSessionMessage msg) {
		// 数据显示
		try {
			// Any missing key or wrongly typed value makes a cast below throw, which lands in the
			// catch block.
			Map map = JSONParser.parse(msg.content);
			String title	= (String) map.get("title");
			String content	= (String) map.get("content");
			String linkUrl	= (String) map.get("linkUrl");
			// Without an "appType" key the type stays 0, so the tap takes the short-app path.
			int appType =0;
			if(map.containsKey("appType")){
				appType = ((Integer)map.get("appType")).intValue();
			}
			String action = (String) map.get("action");
			String appCode = (String) map.get("appCode");  //短应用标识
			
			
			if(content!=null){
				// TextView shows "<br>" literally, so it becomes a newline; "a<br>b" displays as
				// two lines.
				content	=content.replaceAll("<br>", "\n"); //页面弹排版换行符需要自己实现
			}
			Map<String,Object> params = (Map<String,Object>)map.get("params");
			
			appMsgDetail.setText(content);
			titleDes.setText(title);
			// Content that is null or only whitespace hides the whole detail area instead of
			// showing an empty box.
			if(content==null || TextUtils.isEmpty(content.trim())){
				appMsgDetail_bg.setVisibility(View.GONE);
			}else{
				appMsgDetail_bg.setVisibility(View.VISIBLE);
				appMsgDetail.setText(content);
			}

			// A new listener is made on every draw, so a reused view always launches the message
			// it currently shows.
			PadAppMessageOnclickListener appMsgOnClickListener = new PadAppMessageOnclickListener(appType, appCode, params, linkUrl, action,msg);
			//设置点击响应事件
			app_msg_layout.setOnClickListener(appMsgOnClickListener);
		}catch (Exception e) {
			// On a parse failure the title is blanked and clicks are removed, so the view does not
			// keep launching the previous message's app.
			Log.error("MessageItem", "parse appData failed", e);
			titleDes.setText("");
			app_msg_layout.setOnClickListener(null);
		}

		//加载应用图标
		Bitmap icon = AppModule.getInstance().getAppIcon(session.typeId+"");
		// With no icon the image view keeps whatever it showed before.
		if(icon!=null){
			appMsgIcon.setImageBitmap(icon);
		}
		
		//显示应用名称
		appMsgCategory.setText(AppModule.getInstance().getAppName(session.typeId+""));
		// Category and title share one size set; the detail text uses a smaller one.
		BaseRefreshStrategy strategy = new TextSizeStrategy(18,20,24);
		strategy.refreshSelf(appMsgCategory);
        strategy.refreshSelf(titleDes);
        strategy = new TextSizeStrategy(16,18,22);
        strategy.refreshSelf(appMsgDetail);
	}

	@Override
	String[] getSupportMenu() throws Exception {
		// No context menu entries are offered for this item.
		return null;
	}

	public class PadAppMessageOnclickListener implements View.OnClickListener {
		private int appType;
		private String appCode;
		private Map<String,Object> args;
		private String linkUrl;
		private String action;
		private ChatSessionMessage msg;//设置消息已读
		public PadAppMessageOnclickListener(int appType,String appCode , Map<String,Object> args, String linkUrl,
											String action,ChatSessionMessage msg) {
			this.appType = appType;
			this.appCode = appCode;
			this.args = args;
			this.linkUrl = linkUrl;
			this.action = action;
			this.msg = msg;
		}

		@Override
		public void onClick(View v) {
			if(appType == 0){
				 App app = AppModule.getInstance().getAppByCode(appCode);
				 if(app == null) {
					 // The toast names the unknown app code; returning here leaves the message
					 // unread.
					 CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_chat_app) + "[" + appCode + "]" + context.getResources().getString(R.string.m02_str_chat_no_exist));
					 return;
				 }
				 String shortAppId = app.getAppId();
				 Map<String,String> startupArgs = new HashMap<String, String>();
				 if(args != null){
					 for(String param : args.keySet()){
						 // Every value is stringified, so a null value becomes the text "null".
						 startupArgs.put(param, String.valueOf(args.get(param)));
					 }
				 }
				 // Added after the copied params, so it overrides any param of the same name.
				 startupArgs.put("__startType", String.valueOf(2)); //设置启动类型为2.
				 
				 Was.getInstance().loadApp(shortAppId, linkUrl, startupArgs);
			}else if(appType ==1){
				// A null code is looked up as "" instead.
				String appCode_tmp = (appCode == null ? "" : appCode);
				App app = AppModule.getInstance().getAppByCode(appCode_tmp);
				// A target package exists only for apps whose type is 2.
				String appPackage = (app != null && app.getType() == 2) ? app.getNative_app_id() : null; //原生应用的程序包
				//获取用户令牌
				Map userTokens	= UserManager.getInstance().getUserTokens();
				String psi	= (String) userTokens.get(appCode_tmp);
				// The token is cleared unless reachesApp accepts this app, package, link and
				// action; from here psi is never null.
				psi	= (psi == null || !com.lorretec.eweixin.portalUI.item.AppMessageItem.reachesApp(app, appPackage, linkUrl, action) ? "" : psi);

		        String j_lang = LanguageManager.getInstance().getCurrLanguageName();
				Intent intent = new Intent();
				// 添加Intent.FLAG_ACTIVITY_NEW_TASK标志
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// A blank action falls back to the generic VIEW action.
				if(action == null || action.trim().equals("")){
					intent.setAction("android.intent.action.VIEW");
				}else{
					intent.setAction(action);
				}
				//令牌只交给该APP自己的程序包
				if(!psi.equals("") && !TextUtils.isEmpty(appPackage)){
					intent.setPackage(appPackage);
				}

				if(linkUrl != null && !linkUrl.trim().equals("")){
					String separator = "?";
					if(linkUrl.indexOf("?")!=-1){
						separator = "&";
					}
					String encodedPsi = psi;
					try {
						// If encoding fails, the raw token is used.
						encodedPsi = URLEncoder.encode(psi, "utf-8");
					} catch (Exception e) {
						Log.error("MessageItem", "", e);
					}
					String url = linkUrl +separator+"kkToken="+encodedPsi+"&j_lang="+j_lang; //短应用，需要psi家在应用通信地址中

					Log.error("MessageItem", "url:"+linkUrl);
					intent.setData(Uri.parse(url));
				}

				if(args != null){
					for(String param : args.keySet()){
						// Params go in as string extras, next to the token and language added
						// below.
						intent.putExtra(param, String.valueOf(args.get(param)));
					}
				}
				//In any case, add the kkToken. name="kkToken"
				intent.putExtra("kkToken", psi);
				intent.putExtra("j_lang", j_lang);

				try{
					Log.error("MessageItem","intent:"+intent);
					// A failed launch shows a toast and returns, so the message is not marked
					// read.
					context.startActivity(intent);
				}catch (Exception e) {
					//框架启动失败 ,为了进程不直接死掉，捕获该异常
					CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_start_Native_app_fail) + e.getMessage());
					return;
				}
			}else{
				// Unknown app types do nothing and leave the message unread.
				return;
			}
			//设置已读状态
            //操作完成，更新UI上消息为已读
			ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId,msg.msgID,0);
            msg.localReadState=0;
			handler.sendEmptyMessage(100001);
		}
	};
 }
