/*
 * Builds the ordered list of bottom-tab function plugins for the portal from a JSON tab
 * configuration, and creates each tab's fragment by reflection. One instance, created in the
 * static block, holds a table of built-in page configs keyed by plugin code, each giving a class
 * name plus normal and selected icon resources, and a static whitelist of native codes.
 * getFunctionPlugins reads the string chosen by getTabString, filters and converts each module,
 * and falls back to getDefaultPages when the string is empty or unparsable. The lookup helpers
 * getFunctionPluginById, getModuleTitle and getModuleName rebuild that whole list on every call.
 * init must supply a Context before any path that loads resource strings or decodes icons; web and
 * hybrid modules get prefixed ids, recorded in idMap, which newInstance maps back to a template
 * config by prefix.
 */
package com.lorretec.eweixin.portal.funcplugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.util.DeviceUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionPluginModule {
	public static final String TAG = "FunctionPluginModule";
	/**
	 * Plugin codes serve as keys into infoMap and are matched against moduleCode values in the tab
	 * JSON; the H5 and hybrid codes also act as id prefixes that newInstance matches with
	 * startsWith.
	 */
	public static final String PLUGIN_CODE_IM = "tab_mobile_message";
	public static final String PLUGIN_CODE_CONTACT = "tab_mobile_ent_contacts";
	public static final String PLUGIN_CODE_WORKSPACE = "tab_mobile_workspace";
	public static final String PLUGIN_CODE_DISCOVER = "tab_mobile_discover";
	public static final String PLUGIN_CODE_H5PAGE = "tab_mobile_h5page";
	public static final String PLUGIN_CODE_H5PAGE_PAD = "pad_tab_mobile_h5page";
	public static final String PLUGIN_CODE_WORKSPACE_NEW = "tab_mobile_workspace2";
	public static final String PLUGIN_CODE_MY = "tab_mobile_my";
	public static final String PLUGIN_CODE_KAN = "tab_mobile_kan";
	public static final String PLUGIN_CODE_HYBIRD_PAGE = "tab_mobile_hybridpage";
	public static final String PLUGIN_CODE_HYBIRD_PAGE_PAD = "pad_tab_mobile_hybridpage";
	//PAD版本的默认页面PLUGIN_CODE 
	public static final String PLUGIN_CODE_PAD_WORKSPACE = "tab_pad_workspace";
	public static final String PLUGIN_CODE_PAD_NOTIFY = "tab_pad_notify";
	public static final String PLUGIN_CODE_PAD_MY = "tab_pad_my";

    //定制专用页面PLUGIN_CODE
    //底部TAB 工作台
    public static final String PLUGIN_CODE_WORKSPACE_SCHNEIDER = "tab_mobile_workspace_schneider";
    //底部TAB 我的
    public static final String PLUGIN_CODE_MY_SCHNEIDER = "tab_mobile_my_schneider";

	//缓存支持的原生页面code
	public static List<String> supportNativePageCodes = new ArrayList<String>();

	/**
	 * Created eagerly in the static block, so getInstance never returns null, but context stays
	 * null until init is called.
	 */
	private static FunctionPluginModule instance;
	private String firstPage = "";

	private Context context;
	
	/**
	 * Ids generated for web (type 2) and hybrid (type 3) modules by the most recent
	 * getFunctionPlugins call; it is cleared at the start of each call, so it never accumulates
	 * across builds.
	 */
	public List<String> idMap = new ArrayList<String>();
	
	static{
		// The constructor runs here, before the whitelist below is filled; it only fills infoMap
		// and does not read supportNativePageCodes.
		instance = new FunctionPluginModule();
		
		//消息
		supportNativePageCodes.add(PLUGIN_CODE_IM);
		//联系人
		supportNativePageCodes.add(PLUGIN_CODE_CONTACT);
		//工作台
		supportNativePageCodes.add(PLUGIN_CODE_WORKSPACE);
		//发现
		supportNativePageCodes.add(PLUGIN_CODE_DISCOVER);
		//新工作台
		supportNativePageCodes.add(PLUGIN_CODE_WORKSPACE_NEW);
		//我的
		supportNativePageCodes.add(PLUGIN_CODE_MY);
		//众看
		supportNativePageCodes.add(PLUGIN_CODE_KAN);
		//PAD工作台
		supportNativePageCodes.add(PLUGIN_CODE_PAD_WORKSPACE);
		//PAD通知中心
		supportNativePageCodes.add(PLUGIN_CODE_PAD_NOTIFY);
		//PAD 我的
		supportNativePageCodes.add(PLUGIN_CODE_PAD_MY);
		//定制工作台
		supportNativePageCodes.add(PLUGIN_CODE_WORKSPACE_SCHNEIDER);
		//定制 我的
		supportNativePageCodes.add(PLUGIN_CODE_MY_SCHNEIDER);
	}
	
	/**
	 * Built-in page configs keyed by plugin code. Type-1 tabs receive these same objects, so
	 * getFunctionPlugins writes icon drawables straight into these entries; the H5 and hybrid
	 * entries serve as templates for prefixed ids in newInstance.
	 */
	private          Map<String, FunctionPluginConfig> infoMap = new HashMap<String, FunctionPluginConfig>();
	
	
	public static FunctionPluginModule getInstance() {
		return instance;
	}
	
	private FunctionPluginModule(){
		initConfig();
        idMap.clear();
	}
	
	/**
	 * Stores the Context used for resource strings and BitmapDrawable creation; getFunctionPlugins
	 * and the default-title lookup dereference it, so this must run before them.
	 */
	public void init(Context pContext) {
    	context = pContext;
    }
	
	/**
	 * Registers the built-in pages, one put per code; phone H5, hybrid and kan tabs reuse the
	 * discover icons, and the pad H5 and hybrid tabs reuse the pad home icons.
	 */
	void initConfig(){
		FunctionPluginConfig config;
		
		
		//底部TAB消息
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.im.IMFragment";
		config.normal_icon_res = R.drawable.kk_main_msg_icon;
		config.selected_icon_res = R.drawable.kk_main_msg_icon_on;
		infoMap.put(PLUGIN_CODE_IM, config);
		
		//底部TAB 通讯录
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.contact.ContactFragment";
		config.normal_icon_res = R.drawable.kk_main_contactor_icon;
		config.selected_icon_res = R.drawable.kk_main_contactor_icon_on;
		infoMap.put(PLUGIN_CODE_CONTACT, config);
		
		//底部TAB 工作台
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.workspace.WorkspaceFragment";
		config.normal_icon_res = R.drawable.kk_main_workspace;
		config.selected_icon_res = R.drawable.kk_main_workspace_on;
		infoMap.put(PLUGIN_CODE_WORKSPACE, config);
		
		//底部TAB 发现
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.discover.DiscoverFragment";
		config.normal_icon_res = R.drawable.kk_main_discover;
		config.selected_icon_res = R.drawable.kk_main_discover_on;
		infoMap.put(PLUGIN_CODE_DISCOVER, config);
		
		//底部TAB H5页面
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.h5page.H5PageFragment";
		config.normal_icon_res = R.drawable.kk_main_discover;
		config.selected_icon_res = R.drawable.kk_main_discover_on;
		infoMap.put(PLUGIN_CODE_H5PAGE, config);
		
		//底部TAB 新工作台
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.newworkspace.NewWorkSpaceFragment";
		config.normal_icon_res = R.drawable.kk_main_workspace;
		config.selected_icon_res = R.drawable.kk_main_workspace_on;
		infoMap.put(PLUGIN_CODE_WORKSPACE_NEW, config);
		
		//底部TAB 我的
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.my.MineTabFragment";
		config.normal_icon_res = R.drawable.kk_main_my_icon;
		config.selected_icon_res = R.drawable.kk_main_my_icon_on;
		infoMap.put(PLUGIN_CODE_MY, config);

		//底部TAB 混合模式
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.hybirdpage.HybirdPageFragment";
		config.normal_icon_res = R.drawable.kk_main_discover;
		config.selected_icon_res = R.drawable.kk_main_discover_on;
		infoMap.put(PLUGIN_CODE_HYBIRD_PAGE, config);

		//底部TAB 众看
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.kan.KanPageFragment";
		config.normal_icon_res = R.drawable.kk_main_discover;
		config.selected_icon_res = R.drawable.kk_main_discover_on;
		infoMap.put(PLUGIN_CODE_KAN, config);

        //底部TAB定制 工作台
        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.sndworkspace.SNDWorkSpaceFragment";
		config.normal_icon_res = R.drawable.schneider_workspace;
        config.selected_icon_res = R.drawable.schneider_workspace_on;
		infoMap.put(PLUGIN_CODE_WORKSPACE_SCHNEIDER, config);

        //底部TAB定制 我的
        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.my.SNDMineTabFragment";
		config.normal_icon_res = R.drawable.schneider_my;
        config.selected_icon_res = R.drawable.schneider_my_on;
		infoMap.put(PLUGIN_CODE_MY_SCHNEIDER, config);

		//底部TAB PAD H5页面
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUIPad.h5page.H5PageFragment";
		config.normal_icon_res = R.drawable.pad_m01_home_nor;
		config.selected_icon_res = R.drawable.pad_m01_home_selected;
		infoMap.put(PLUGIN_CODE_H5PAGE_PAD, config);

		//底部TAB 混合模式--PAD
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUIPad.hybirdpage.HybirdPageFragment";
		config.normal_icon_res = R.drawable.pad_m01_home_nor;
		config.selected_icon_res = R.drawable.pad_m01_home_selected;
		infoMap.put(PLUGIN_CODE_HYBIRD_PAGE_PAD, config);

		//底部TAB PAD工作台
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.PadWorkSpaceFragment";
        config.normal_icon_res = R.drawable.pad_m01_work_nor;
        config.selected_icon_res = R.drawable.pad_m01_work_selected;
		infoMap.put(FunctionPluginModule.PLUGIN_CODE_PAD_WORKSPACE, config);

		//底部TAB pad通知中心
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUIPad.NotificationCenter.NotificatiorCenterFragment";
        config.normal_icon_res = R.drawable.pad_m01_notice_nor;
        config.selected_icon_res = R.drawable.pad_m01_notice_selected;
		infoMap.put(FunctionPluginModule.PLUGIN_CODE_PAD_NOTIFY, config);

		//底部TAB pad个人
		config = new FunctionPluginConfig();
		config.clzName = "com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine.MinePadTabFragment";
        config.normal_icon_res = R.drawable.pad_m01_notice_nor;
        config.selected_icon_res = R.drawable.pad_m01_notice_selected;
		infoMap.put(FunctionPluginModule.PLUGIN_CODE_PAD_MY, config);
	}
	
	/**
	 * Returns true when the current tab string differs from oldConfig; oldConfig must be non-null,
	 * while a null current string against a non-null oldConfig counts as a change.
	 */
	public boolean isPageConfigChange(String oldConfig) {
		String newConfig = getTabString();
		return !oldConfig.equals(newConfig);
	}
	
	/**
	 * @return tab配置串
	 */
	public String getTabString(){
		// Pad builds read only the pad key. Phones prefer the prior key and use the plain mobile
		// key when the prior one is null or empty.
		if (DeviceUtil.isPadVersion()) {
			return ConfigManager.getInstance().getGlobalConfig("kk_tabs_4_pad");
		}else{
			String phoneprior = ConfigManager.getInstance().getGlobalConfig("kk_tabs_4_mobile_prior");
			if((phoneprior != null) && (!phoneprior.equals(""))){
				return phoneprior;
			}else{
				return ConfigManager.getInstance().getGlobalConfig("kk_tabs_4_mobile");
			}
		}
	}
	
	public ArrayList<FunctionPlugin> getFunctionPlugins(){
		ArrayList<FunctionPlugin> result = new ArrayList<FunctionPlugin>();

		// Cleared first so idMap holds only ids generated by this call, including when the default
		// pages are returned.
		idMap.clear();
		try {
			
				String str = getTabString();
				boolean useDefConfig = false;
				
				Object[] arr = null;
				// An empty string, or any parse or cast failure, sends the call to getDefaultPages
				// instead of building from JSON.
				if(TextUtils.isEmpty(str)){
					useDefConfig = true;
				}else{
					try {
						Map<String, Object> map = (Map<String, Object>)JSONParser.parse(str);
						arr = (Object[]) map.get("modules");
					} catch ( Exception e) {
						useDefConfig = true;
					}
				}
				
				if(useDefConfig){
					return getDefaultPages();
				}
				
				int len = arr.length;
				// nWeb counts web and hybrid modules seen so far; bWeb marks the second such
				// module so a phone H5 tab can use the alternate icon set.
				int nWeb = 0;
				boolean bWeb = false;
				for(int i=0;i<len;i++){
					Object obj = arr[i];
					FunctionPlugin plugin = new FunctionPlugin();
					plugin.id =(String)((Map<String, Object>)obj).get("moduleCode");
					
					// A module without a type is treated as a native page (type 1).
					if( ((Map<String, Object>)obj).get("type") == null){
						plugin.type = 1;
					}else{
						plugin.type =(Integer)((Map<String, Object>)obj).get("type");
					}
					
					// Native modules whose code is not whitelisted are dropped, so the H5 and
					// hybrid template codes cannot appear as type-1 tabs.
					if((plugin.type == 1) && (supportNativePageCodes.contains(plugin.id) == false)){
						continue;
					}

					if ((plugin.type == 2) || (plugin.type == 3)) {
						//第二个前端应用模块，使用不同的配置
						if (nWeb == 1) {
							// Trace: modules [H5 A, hybrid B, H5 C] give A nWeb 0 (false), B nWeb
							// 1 (true, but the hybrid branch ignores it) and C nWeb 2 (false);
							// only an H5 module in second web position gets the alternate icon.
							bWeb = true;
						}else{
							bWeb = false;
						}
						// A failed cast stops the remaining assignments in this block but keeps
						// the module in the list.
						try {
							plugin.appCode = (String) (((Map<String, Object>) obj).get("moduleAppCode"));
							plugin.startUrl = (String) (((Map<String, Object>) obj).get("moduleUrl"));
						} catch (Exception e) {}
						nWeb ++;
					}

					// Types 2 and 3 get a fresh config per module; any other type reuses the
					// infoMap entry looked up by the raw moduleCode.
					FunctionPluginConfig config = null;
					if (plugin.type == 2) {
						//前端应用模块
						if (DeviceUtil.isPadVersion()) {
							//PAD使用单独的型
							plugin.id = PLUGIN_CODE_H5PAGE_PAD+"_"+plugin.id;
							// The prefix keeps generated ids apart from native codes and lets
							// newInstance resolve them; for example moduleCode app1 becomes
							// pad_tab_mobile_h5page_app1.
							idMap.add(plugin.id);
							config = new FunctionPluginConfig();
							config.clzName = "com.lorretec.eweixin.portalUIPad.h5page.H5PageFragment";
							config.normal_icon_res = R.drawable.pad_m01_home_nor;
							config.selected_icon_res = R.drawable.pad_m01_home_selected;
						}else {
							plugin.id = PLUGIN_CODE_H5PAGE+"_"+plugin.id;
							idMap.add(plugin.id);
							
							//底部TAB H5页面
							config = new FunctionPluginConfig();
							config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.h5page.H5PageFragment";
							if(bWeb){
								config.normal_icon_res = R.drawable.kk_main_h5_icon2;
								config.selected_icon_res = R.drawable.kk_main_h5_icon2_on;
							}else{
								config.normal_icon_res = R.drawable.kk_main_h5_icon;
								config.selected_icon_res = R.drawable.kk_main_h5_icon_on;
							}
						}
					} else if (plugin.type == 3) {
						//混合模式的module
						if (DeviceUtil.isPadVersion()) {
							//PAD端使用单独的
							plugin.id = PLUGIN_CODE_HYBIRD_PAGE_PAD+"_"+plugin.id;
							idMap.add(plugin.id);
							config = new FunctionPluginConfig();
							config.clzName = "com.lorretec.eweixin.portalUIPad.hybirdpage.HybirdPageFragment";
							config.normal_icon_res = R.drawable.pad_m01_home_nor;
							config.selected_icon_res = R.drawable.pad_m01_home_selected;
						}else {
							plugin.id = PLUGIN_CODE_HYBIRD_PAGE+"_"+plugin.id;
							idMap.add(plugin.id);
							config = new FunctionPluginConfig();
							config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.hybirdpage.HybirdPageFragment";
							config.normal_icon_res = R.drawable.kk_main_h5_icon;
							config.selected_icon_res = R.drawable.kk_main_h5_icon_on;
						}
					} else {
						config = infoMap.get(plugin.id);
					}
					plugin.configObj = config;
					
					
					//图标
					String normal = (String)((Map<String, Object>)obj).get("iconUrl");
					// Icons are applied only when both URLs are present; otherwise both drawables
					// are cleared, which on a shared type-1 config also clears them for every
					// other holder of that entry.
					String selected = (String)((Map<String, Object>)obj).get("iconOnUrl");
					if(normal == null || selected == null){
						plugin.configObj.normal_icon_draw = null;
						plugin.configObj.selected_icon_draw = null;
					}else{
						String moduleCode = (String)((Map<String, Object>)obj).get("moduleCode");
						// Files are located by the raw moduleCode, not the prefixed id; index 0 is
						// the normal icon and index 1 the selected one.
						String[] imgPath = FunctionPluginDownload.getInstance().fileDirectoryPath(moduleCode);

						Bitmap normalBitmap = BitmapFactory.decodeFile(imgPath[0]);
						Bitmap selectedBitmap = BitmapFactory.decodeFile(imgPath[1]);
						
						// If either file fails to decode, neither drawable is changed, so a shared
						// config keeps whatever it held before and a fresh type-2 or type-3 config
						// has none.
						if(normalBitmap != null && selectedBitmap != null){
							BitmapDrawable normalDrawable = new BitmapDrawable(context.getResources(), normalBitmap);
							BitmapDrawable selectedDrawable = new BitmapDrawable(context.getResources(), selectedBitmap);
							plugin.configObj.normal_icon_draw = normalDrawable;
							plugin.configObj.selected_icon_draw = selectedDrawable;
						}
					}
					
					
					//标签
					Map<String, Object> label = (Map<String, Object>)((Map<String, Object>)obj).get("label");
					// Labels and titles are read per language key; a missing key leaves that field
					// null.
					if(label != null){
						plugin.label_en =(String)label.get("en");
						plugin.label_zh_CN = (String)label.get("zh_CN");
						plugin.label_zh_HK = (String)label.get("zh_HK");
					}
					
					//标题
					Map<String, Object> title = (Map<String, Object>)((Map<String, Object>)obj).get("title");
					if(title != null){
						plugin.title_en =(String)title.get("en");
						plugin.title_zh_CN = (String)title.get("zh_CN");
						plugin.title_zh_HK = (String)title.get("zh_HK");
					}else{
						// These fallbacks compare the final id, so only the unprefixed messages,
						// contacts and workspace codes get resource titles; other modules without
						// a title map keep null titles.
						if(plugin.id.equals(PLUGIN_CODE_IM)){
							plugin.title_en = context.getResources().getString(R.string.chatNavigationItemTitle);
							plugin.title_zh_CN = context.getResources().getString(R.string.chatNavigationItemTitle);
							plugin.title_zh_HK = context.getResources().getString(R.string.chatNavigationItemTitle);
						}
						if(plugin.id.equals(PLUGIN_CODE_CONTACT)){
							plugin.title_en = context.getResources().getString(R.string.contactsNavigationItemTitle);
							plugin.title_zh_CN = context.getResources().getString(R.string.contactsNavigationItemTitle);
							plugin.title_zh_HK = context.getResources().getString(R.string.contactsNavigationItemTitle);
						}
						if(plugin.id.equals(PLUGIN_CODE_WORKSPACE)){
							plugin.title_en = context.getResources().getString(R.string.workSpaceNavigationItemTitle);
							plugin.title_zh_CN = context.getResources().getString(R.string.workSpaceNavigationItemTitle);
							plugin.title_zh_HK = context.getResources().getString(R.string.workSpaceNavigationItemTitle);
						}
					}
					result.add(plugin);
				}
			// firstPage records the first tab. With no modules kept, get(0) throws, the catch
			// below logs it, firstPage keeps its old value and an empty list is returned.
			firstPage = result.get(0).id;
		} catch (Exception e) {
			// Any exception in the loop is logged, and the modules added before it are returned.
			Log.error(TAG, "获取功能插件列表异常", e);
		}
		return result;
	}

	/**
	 * 获得默认的页面
	 */
	private ArrayList<FunctionPlugin> getDefaultPages(){
		// Fallback layout with fixed labels: the pad gets workspace and notify tabs, the phone
		// gets messages, contacts and workspace. The pad entries set no zh_HK text.
		ArrayList<FunctionPlugin> result = new ArrayList<FunctionPlugin>();

		if (DeviceUtil.isPadVersion()) {
			//pad默认模式
			FunctionPlugin plugin = new FunctionPlugin();
			plugin.label_zh_CN = "工作台";
			plugin.label_en = "Workbench";
			plugin.title_zh_CN = "工作台";
			plugin.title_en = "Workbench";
			plugin.id = PLUGIN_CODE_PAD_WORKSPACE;
			plugin.configObj = infoMap.get(PLUGIN_CODE_PAD_WORKSPACE);
			result.add(plugin);

			plugin = new FunctionPlugin();
			plugin.label_zh_CN = "通知中心";
			plugin.label_en = "MessageCenter";
			plugin.title_zh_CN = "通知中心";
			plugin.title_en = "MessageCenter";
			plugin.id = PLUGIN_CODE_PAD_NOTIFY;
			plugin.configObj = infoMap.get(PLUGIN_CODE_PAD_NOTIFY);
			result.add(plugin);
		}else{
			//底部TAB消息
			FunctionPlugin plugin = new FunctionPlugin();
			plugin.label_zh_CN = "消息";
			plugin.label_zh_HK = "消息";
			plugin.label_en = "Messages";
			plugin.title_zh_CN = "消息";
			plugin.title_zh_HK = "消息";
			plugin.title_en = "Messages";
			plugin.id = PLUGIN_CODE_IM;
			plugin.configObj = infoMap.get(PLUGIN_CODE_IM);
			result.add(plugin);
			//底部TAB联系人
			plugin = new FunctionPlugin();
			plugin.label_zh_CN = "通讯录";
			plugin.label_zh_HK = "通訊錄";
			plugin.label_en = "Contacts";
			plugin.title_zh_CN = "通讯录";
			plugin.title_zh_HK = "通訊錄";
			plugin.title_en = "Contacts";
			plugin.id = PLUGIN_CODE_CONTACT;
			plugin.configObj = infoMap.get(PLUGIN_CODE_CONTACT);
			result.add(plugin);
			//工作台
			plugin = new FunctionPlugin();
			plugin.label_zh_CN = "工作台";
			plugin.label_zh_HK = "工作臺";
			plugin.label_en = "Workbench";
			plugin.title_zh_CN = "工作台";
			plugin.title_zh_HK = "工作臺";
			plugin.title_en = "Workbench";
			plugin.id = PLUGIN_CODE_WORKSPACE;
			plugin.configObj = infoMap.get(PLUGIN_CODE_WORKSPACE);
			result.add(plugin);
		}
		// Set here as well because the default path returns before the assignment at the end of
		// getFunctionPlugins.
		firstPage = result.get(0).id;
		return result;
	}
	
	public FunctionPlugin getFunctionPluginById(String moduleId){
		// Only the empty string is rejected; a null id passes and simply matches nothing,
		// returning null.
		if("".equals(moduleId)){
			Log.info(TAG, "getFunctionPluginById error argument");
			return null;
		}
		// Rebuilds the full list, reparsing the config and decoding icons on each lookup, and
		// resets idMap as a side effect. Web and hybrid ids must be passed in their prefixed form
		// to match.
		ArrayList<FunctionPlugin> allPlugins = getFunctionPlugins();
		for(FunctionPlugin plugin : allPlugins){
			if(plugin.id.equals(moduleId)){
				return plugin;
			}
		}
		return null;
	}

	public FunctionPlugin getMyPageFunctionPlugin(){
		// Built apart from the configured tabs, so getFunctionPlugins never returns it; it shares
		// the infoMap config of the pad my page.
		FunctionPlugin plugin = new FunctionPlugin();
		plugin.configObj = infoMap.get(PLUGIN_CODE_PAD_MY);
		plugin.label_en = "";
		plugin.label_zh_CN = "";
		plugin.title_en = "";
		plugin.title_zh_CN = "";
		plugin.type = 1;
		plugin.priority = 0;
		plugin.id = PLUGIN_CODE_PAD_MY;
		return plugin;
	}
	
	public String getModuleTitle(String moduleId){
		// Unlike getModuleName, zh_hk has its own case here and falls back to the zh_CN title when
		// empty.
		LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
		String title = "";
		FunctionPlugin plugin = getFunctionPluginById(moduleId);
		// An unknown id yields an empty string, whereas a found plugin with an empty title goes to
		// getDefaultModuleTilte.
		if(plugin == null){
			return "";
		}
		switch(language){
		case zh_cn:
			title = plugin.title_zh_CN;
			break;
		case en:
			title = plugin.title_en;
			break;
		case zh_hk:
			title = plugin.title_zh_HK;
			if(TextUtils.isEmpty(title)){
				title = plugin.title_zh_CN;
			}
			break;
		default:
			title = plugin.title_zh_CN;
			break;
		}
		if(TextUtils.isEmpty(title)){
			// 配置文件中没有配置当前语言的标题，使用本地语言
			return getDefaultModuleTilte(moduleId);
		}
		return title;
	}
	
	/**
	 * 获取默认的标题，用在配置文件中不存在当前语言的描述中
	 */
	private String getDefaultModuleTilte(String moduleId){
		String title = "";
		// Only six native codes map to resource titles; any other id, including prefixed web ids,
		// ends as the literal KK.
		if(moduleId.equals(PLUGIN_CODE_IM)){
			title = context.getResources().getString(R.string.chatNavigationItemTitle);
		}else if(moduleId.equals(PLUGIN_CODE_WORKSPACE)){
			title  = context.getResources().getString(R.string.workSpaceNavigationItemTitle);
		}else if(moduleId.equals(PLUGIN_CODE_CONTACT)){
			title  = context.getResources().getString(R.string.contactsNavigationItemTitle);
		}else if(moduleId.equals(PLUGIN_CODE_DISCOVER)){
			title = context.getResources().getString(R.string.discoverNavigationItemTitle);
		}else if(moduleId.equals(PLUGIN_CODE_MY)){
			title = context.getResources().getString(R.string.myNavigationItemTitle);
		}else if(moduleId.equals(PLUGIN_CODE_WORKSPACE_NEW)){
			title = context.getResources().getString(R.string.workSpaceNavigationItemTitle);
		}
		return TextUtils.isEmpty(title) ? "KK" : title;
	}
	
	/**
	 * Returns the label, not the title, with no fallback: zh_hk and any other language use the
	 * zh_CN label, and a missing label returns null.
	 */
	public String getModuleName(String moduleId){
		LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
		String name = "";
		FunctionPlugin plugin = getFunctionPluginById(moduleId);
		if(plugin == null){
			return "";
		}
		switch(language){
		case zh_cn:
			name = plugin.label_zh_CN;
			break;
		case en:
			name = plugin.label_en;
			break;
		default:
			name = plugin.label_zh_CN;
			break;
		}
		return name;
	}
	
	public String getFirstPage() {
		return firstPage;
	}
	
	/**
	 * Creates the fragment for a tab id by reflection; returns null when no config matches or
	 * creation fails.
	 */
	public Object newInstance(String id){
        try {
        	FunctionPluginConfig conf = infoMap.get(id);
        	// Prefixed ids have no exact entry, so they are matched to a template config by
        	// prefix. Pad codes start with pad_ and never match the phone prefixes, and the phone
        	// hybrid prefix does not start with the phone H5 one, so each id reaches one branch.
        	if(conf == null || conf.clzName == null){
        		
        		//通杀H5页面的初始化
        		if(id.startsWith(PLUGIN_CODE_H5PAGE)){
        			//TODO 获取底部TAB H5页面的通杀配置,使用了 startswith，暂时让所有的H5页面使用同样的配置
        			conf = infoMap.get(PLUGIN_CODE_H5PAGE);
        		}else if(id.startsWith(PLUGIN_CODE_H5PAGE_PAD)){
					//TODO 获取底部TAB PAD H5页面的通杀配置
					conf = infoMap.get(PLUGIN_CODE_H5PAGE_PAD);
				}else if( id.startsWith(PLUGIN_CODE_HYBIRD_PAGE)){
					//TODO 获取Hybird模式的底部TAB字段通杀配置
					conf = infoMap.get(PLUGIN_CODE_HYBIRD_PAGE);
				}else if(id.startsWith(PLUGIN_CODE_HYBIRD_PAGE_PAD)){
					//TODO 获取Hybird模式的底部TAB字段通杀配置
					conf = infoMap.get(PLUGIN_CODE_HYBIRD_PAGE_PAD);
				}else{
        			// An id with neither an exact entry nor a known prefix produces no instance.
        			return null;
        		}
        	}
        	// Class.forName plus newInstance needs an accessible no-argument constructor; a
        	// missing class or failed construction is logged by the catch and yields null.
        	return Class.forName(conf.clzName).newInstance();
        } catch (Exception e) {
            Log.error(TAG, "实例化功能插件失败", e);
            return null;
        }
    }
}
