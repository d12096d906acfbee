/*
 * Holds the single registry of web-runtime plugins, keyed by each plugin's name, and dispatches
 * calls to them. loadPlugins fills the registry once with the built-in set and only then runs init
 * on each. exec routes calls from a WasWebview, applying a domain whitelist and resolving the app
 * or ability id first. aidlExec routes calls arriving through AIDL with a Context and page id.
 * Failures reach the caller's JavaScript callback as error codes 996, 998 and 999.
 */
package com.lorretec.easymi.was.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.easymi.was.plugin.barcode.BarcodePlugin;
import com.lorretec.easymi.was.plugin.calendar.CalendarPlugin;
import com.lorretec.easymi.was.plugin.camare.CamarePlugin;
import com.lorretec.easymi.was.plugin.clock.ClockPlugin;
import com.lorretec.easymi.was.plugin.config.ConfigPlugin;
import com.lorretec.easymi.was.plugin.contact.ContactPlugin;
import com.lorretec.easymi.was.plugin.cookie.CookiePlugin;
import com.lorretec.easymi.was.plugin.crypto.CryptoPlugin;
import com.lorretec.easymi.was.plugin.db.SqlitedbPlugin;
import com.lorretec.easymi.was.plugin.device.DevicePlugin;
import com.lorretec.easymi.was.plugin.download.DownloadPlugin;
import com.lorretec.easymi.was.plugin.ekpupload.EkpUploadPlugin;
import com.lorretec.easymi.was.plugin.file.FilePlugin;
import com.lorretec.easymi.was.plugin.im.ImPlugin;
import com.lorretec.easymi.was.plugin.image.ImagePlugin;
import com.lorretec.easymi.was.plugin.kkcontactor.ContactorsPlugin;
import com.lorretec.easymi.was.plugin.kuaishua.KuaishuaPlugin;
import com.lorretec.easymi.was.plugin.location.LocationPlugin;
import com.lorretec.easymi.was.plugin.meeting.MeetingPlugin;
import com.lorretec.easymi.was.plugin.message.MessagePlugin;
import com.lorretec.easymi.was.plugin.ocr.OCRPlugin;
import com.lorretec.easymi.was.plugin.pay.PayPlugin;
import com.lorretec.easymi.was.plugin.phone.PhonePlugin;
import com.lorretec.easymi.was.plugin.share.SharePlugin;
import com.lorretec.easymi.was.plugin.sms.SmsPlugin;
import com.lorretec.easymi.was.plugin.upload.UploadPlugin;
import com.lorretec.easymi.was.plugin.voicerecognition.VoicePlugin;
import com.lorretec.easymi.was.plugin.weixin.WeixinInvoicePlugin;
import com.lorretec.easymi.was.plugin.weixin.WeixinPlugin;
import com.lorretec.easymi.was.plugin.wps.WPSPlugin;
import com.lorretec.easymi.was.plugin.zip.ZipPlugin;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.easymi.was.webruntime.StringUtil;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
	
	private static final String TAG = "Plugin";

	/**
	 * Eager singleton, created when the class loads.
	 */
	private static PluginManager instance = new PluginManager();
	/**
	 * Duplicate names overwrite, so the last plugin put under a name is the one dispatched to.
	 */
	private HashMap<String, Plugin> pluginMap = new HashMap<String, Plugin>();
	
	private PluginManager() {
	}
	
	public static PluginManager getInstance(){
		return instance;
	}
	
	public void loadPlugins(){
		// Returns early once anything is registered, so repeated calls do nothing; calling
		// loadPlugin before this also makes it skip the whole built-in set.
		if(!pluginMap.isEmpty()){
			return;
		}
		
		Plugin plugin = new PhonePlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new SmsPlugin();
		pluginMap.put(plugin.getName(), plugin);

		plugin = new AppPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new ContextPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new FilePlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new SqlitedbPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new MessagePlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new ContactPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new CryptoPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new DownloadPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new UploadPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new ImagePlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new MeetingPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new CalendarPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new ZipPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new CamarePlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new BarcodePlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new LocationPlugin() ;
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new DevicePlugin() ;
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new CookiePlugin() ;
		pluginMap.put(plugin.getName(), plugin);

		plugin = new KuaishuaPlugin() ;
		pluginMap.put(plugin.getName(), plugin);

		plugin = new WeixinPlugin() ;
		pluginMap.put(plugin.getName(), plugin);

		plugin = new WeixinInvoicePlugin() ;
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new ClockPlugin() ;
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new EkpUploadPlugin() ;
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new ContactorsPlugin() ;
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new SharePlugin() ;
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new ConfigPlugin() ;
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new ImPlugin() ;
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new PayPlugin() ;
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new WPSPlugin() ;
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new OCRPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new WorkspacePlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new VoicePlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		plugin = new NativeViewPlugin();
		pluginMap.put(plugin.getName(), plugin);
		
		// init runs in HashMap iteration order after every built-in is registered, not in the
		// order written above.
		for (Plugin p : pluginMap.values()){
			p.init();
		}
		
	}

	/**
	 * Registers or replaces a single plugin under its name and initialises it at once.
	 */
	public void loadPlugin(Plugin plugin){
		pluginMap.put(plugin.getName(), plugin);
		plugin.init();
	}
	/**
	 * 释放所有插件
	 */
	public void unloadPlugins(){
		for (Plugin p : pluginMap.values()){
			p.destroy();
		}
		// Clearing after destroy lets a later loadPlugins rebuild the full set.
		pluginMap.clear();
	}
	
	/**
	 * 登出后释放与用户同生命周期的插件
	 */
	public void releaseAfterLoginOut(){
		// The workspace plugin is destroyed but left registered, so getPlugin still returns it
		// afterwards.
		Plugin workspacePlugin = getPlugin("workspace");
		if(workspacePlugin != null){
			workspacePlugin.destroy();
		}
	}
	
	/**
	 * Returns null for an unknown name.
	 */
	public Plugin getPlugin(String name){
		return pluginMap.get(name);
	}
	/**
	 * 插件方法分发
	 * @param pluginName 插件名称
	 * @param action 插件方法
	 * @param args 方法的参数
	 * @param callbackID 方法的回调函数
	 * @param webview 方法执行的webview
	 * @param wasId 能力编码，为空时使用webview所属应用的Id
	 */
	public void exec(String pluginName, String action, Map<String,String> args, String callbackID, WasWebview webview,String wasId){
		Plugin plugin = pluginMap.get(pluginName);
		Log.debug(TAG, "exec(" + pluginName + "," + action + ")");
		// A destroyed webview ends the call with no callback, since there is no page to run it in.
		if(webview.getWebview()==null){
			//webview已经销毁，不做处理
			Log.error(TAG,  "app已经关闭，忽略后续的插件调用");
			return ;
		}
		if(plugin != null){
			// The whitelist check applies only when the global flag is exactly 1 and the page was
			// loaded over http or https. A rejected page gets code 996 with an empty message.
			String flag = webview.aidlManager.getGlobalConfig("kk_config_webapp_domain_check") ;
			String url = webview.getWebview().getUrl() ;
			if(!TextUtils.isEmpty(flag) && flag.equals("1") && (url.startsWith("http://") || url.startsWith("https://")) ){
				if(!Was.checkDomainWhiteList(url, webview.aidlManager.getGlobalConfig("kk_config_webapp_domain_whitelist"))){//不在白名单中
					sendError(callbackID, 996, "", webview);
					return ;
				}
			}
			try {
				String appID = "" ;
				// An empty wasId means the call acts for the webview's own app; otherwise the
				// ability code is mapped to its app id, and an unknown code returns without any
				// callback.
				if(wasId==null || wasId.equals("")){
					appID = webview.getContext().getAppID();
				}else{
					appID = AppManager.getInstance().getAbilityIDByCode(wasId) ;
					if(appID == null){
						Log.debug(TAG, "can't find ability:"+wasId);
						return ;
					}
				}
				plugin.doMethod(appID, action, args, callbackID, webview);
			} catch (Exception e) {
				Log.error(TAG, "",e);
				sendError(callbackID, 999, "plugin internal error:"+e.getMessage(), webview);
			}
		}else {
			Log.debug(TAG, "can't find plugin:"+pluginName);
			sendError(callbackID, 998, "plugin not found.", webview);
		}
	}
	
	/**
	 * 来自于aidl的插件执行
	 * @param context 上下文
	 * @param pageID 执行的pageid
	 * @param callbackID 执行后的回调函数id
	 * @param pluginName 插件名称
	 * @param action 插件方法
	 * @param args 插件参数
	 */
	public void aidlExec(Context context, String pageID, String callbackID, String pluginName, String action, ParcelableMap args){
		Plugin plugin = pluginMap.get(pluginName);
		
		Log.debug(TAG, "aidlExec(" + pluginName + "," + action + ")");
		String appID = pageID ;
		// For page ids containing __, the first part returned by separatePageAppId becomes the
		// appID given to the plugin, while the full pageID is kept for routing.
		if(pageID.contains("__")) {
			String[] vs = WasAppRuntime.separatePageAppId(pageID) ;
			appID = vs[0] ;
		}
		if(plugin != null){
			try {
				// The plugin receives callbackID_pageID, e.g. cb7 with page app1__p3 gives
				// cb7_app1__p3, while the error paths below pass pageID and callbackID separately.
				plugin.doAIDLMethod(context, appID, callbackID+"_"+pageID, action, args.getArgs());
			} catch (Exception e) {
				Log.error(TAG, "",e);
				Was.getInstance().aidlPluginCallback(pageID, callbackID, 999, "plugin internal error:"+e.getMessage(), null);
			}
		}else {
			Log.debug(TAG, "can't find plugin:"+pluginName);
			Was.getInstance().aidlPluginCallback(pageID, callbackID, 998, "plugin not found.", null);
		}
	}
	
	public void sendError(String callbackID, int code, String msg, WasWebview webview){
		// Produces a call like Was.callbackError('cb1',998,'plugin not found.'), escaping msg with
		// StringUtil.fitJS and turning a null msg into an empty string.
		webview.execJS("Was.callbackError('"+callbackID+"',"+code+",'"+(msg == null ? "" : StringUtil.fitJS(msg))+"')");
	}
}
