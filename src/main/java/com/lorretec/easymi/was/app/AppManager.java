package com.lorretec.easymi.was.app;

import android.text.TextUtils;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.zip.ZipUtil;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.webruntime.Was;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 集中化的应用控制器
 */
public class AppManager {
	private static String TAG ="WebRuntime";
	private static AppManager instance=new AppManager();
	/**
	 * Keys are app IDs in the middle of an install; the value repeats the key and only its
	 * presence matters. All access synchronizes on the map itself.
	 */
	private Map<String,String> appInstallingFlagMap=new HashMap<String,String>();
	
	private AppManager(){
		
	}
	
	public static AppManager getInstance(){
		return instance;
	}

	private String appPackagePath = "file://"+Constants.APPDIR;
	
	/**
	 * 获取应用的安装目录
	 * @param appID
	 * @return
	 */
	public String getAppPackageDir(String appID){
		return Constants.APPDIR+appID+"/";
	}
	
	/**
	 * 获取APP页面地址
	 * @param appID
	 * @param runtime
	 */
	public String getIndexPage(String appID,AppRuntimeInfo runtime){
		Log.error(TAG, "getIndexPage("+appID+","+runtime+")");
		if(runtime==null || runtime.getIndexURL()==null){
			return appPackagePath+appID+"/index.html";
		}else{
			return appPackagePath+appID+"/"+runtime.getIndexURL();
		}
	}
	
	/**
	 * 获取widget页面的完整地址
	 * @param widget
	 * @return
	 */
	public String getWidgetPageFullpath(Widget widget){
		return appPackagePath+widget.getAppID()+"/"+widget.getWidgetURL();
	}
	
	public String getServiceFullpath(AppService service){
		return appPackagePath+service.getAppId()+"/"+service.getPath();
	}
	
	/**
	 * 判断命令是否属于本地的某个APP
	 * @param cmd
	 * @return
	 */
	public String getAppIDByCommand(String cmd){
		Log.info(TAG, "getAppIDByCommand("+cmd+")");
		return AppDAO.getAppIDByCommand(cmd);
	}
	
	/**
	 * 获取应用运行时参数
	 * @param appID
	 * @return 返回Runtime属性对象，本地没有记录时使用默认值
	 */
	public AppRuntimeInfo getAppRuntimeInfo(String appID){
		Log.error(TAG, "getAppRuntimeInfo("+appID+")");
		AppRuntimeInfo info = AppDAO.getAppRuntimeInfo(appID);
		// No stored row: the app gets a record with fullScreen and hardware acceleration set to 0.
		if(info==null){
			Log.error(TAG, "AppRuntimeInfo not found...");
			info = new AppRuntimeInfo();
			info.setAppID(appID);
			info.setFullScreen(0);
			info.setisHardwareAccelerated(0);
		}
		
		//追加portal信息
		ClientVersion cv=ClientUpdateModule.getInstance().getCurrentVersion();
		// The client version and corp fields are filled whether or not a stored record exists.
		info.setClientVerison(cv.code);
		info.setClientVisibleVersion(cv.visibleVersion);
		info.setCorpName(DeviceManager.getInstance().getCorpName());
		info.setCorpID(DeviceManager.getInstance().getCorpID());

		//其他信息从应用模块中读取
		App app = AppModule.getInstance().getApp(appID);
		// When AppModule does not know the app, code, name, icon, URLs and screen settings stay
		// unset.
		if(app!=null){
			info.setAppCode(app.getAppCode());
			info.setName(app.getAppName());
			info.setIconpath(app.getIconPath());
			info.setType(app.getType());
			info.setOnlineAppURL(app.getEnterUrl());
			info.setServerAccessURL(app.getEnterUrl());
			
			if(!TextUtils.isEmpty(app.getAppConfig())){
				try{
					// Screen direction defaults to 0 and screen mode to 1. For config
					// {"screenDirection":2}, the result is direction 2 and mode 1. A parse error,
					// or a value that is not an Integer (the cast throws), resets both to the
					// defaults.
					Map<String,Object> cfgMap = JSONParser.parse(app.getAppConfig());
					Integer screenDirection = (Integer) cfgMap.get("screenDirection");
					info.setScreenDirection(screenDirection==null?0:screenDirection);
					Integer screenMode=(Integer)cfgMap.get("screenMode");
					info.setScreenMode(screenMode==null?1:screenMode);
				}catch(Exception ex){
					//强制容错：如果解析发现错误，则统一设置默认值
					info.setScreenDirection(0);
					info.setScreenMode(1);
				}
			}else{
				info.setScreenDirection(0);
				info.setScreenMode(1);
			}
		}
		
		return info;
	}
	/**
	 * 通过应用代码获取其属性
	 * @param code
	 * @return
	 */
	public AppRuntimeInfo getAppRuntimeInfoByCode(String code){
		// Resolves the code through the portal-side AppDAO, then builds the same merged info as
		// getAppRuntimeInfo.
		App app = com.lorretec.easymi.portal.app.AppDAO.getInstance().getAppByCode(code);
		if(app==null)
			return null;
		else
			return getAppRuntimeInfo(app.getAppId());
	}
	
	/**
	 * 安装指定路径的应用
	 * @param appID
	 * @param appCode
	 * @param version
	 * @param packagePath
	 * @return
	 */
	public boolean install(String appID,String appCode,String version,String packagePath){
		synchronized(appInstallingFlagMap){
			Log.info("ZZZ", "add installing appID "+appID+" to installingMAP");
			// The flag is set before waiting for the lock, so isAppAtInstallingState reports true
			// while this call is still blocked.
			appInstallingFlagMap.put(appID, appID);
		}
		Log.info(TAG, "install("+appID+","+version+","+packagePath+")");
		Log.debug("install", "install("+appID+","+version+","+packagePath+")");
		Object lock = Was.getInstance().getAppLock(appID);
		Log.info(TAG, "lock object for appID("+appID+") is"+lock);
		// Installs of the same app are serialized on the lock from Was. Services are stopped
		// before any files change and restarted after doInstall, whatever it returned.
		synchronized(lock){
			
			
			//停止APP的所有服务
			Was.getInstance().stopAppServices(appID);
		
			boolean ret = doInstall(appID,appCode,version,packagePath);
			
			//启动应用的所有服务
			Was.getInstance().startAppServices(appID);
	
			synchronized(appInstallingFlagMap){
				// The flag is removed only after doInstall returns normally.
				appInstallingFlagMap.remove(appID);
				Log.info("ZZZ", "remove installing appID "+appID+" from installingMAP");
			}
			return ret;
		}
		
	}
	
	public boolean isAppAtInstallingState(String appID){
		synchronized(appInstallingFlagMap){
			return appInstallingFlagMap.get(appID)!=null;
		}
	}
	
	private boolean doInstall(String appID,String appCode,String version,String packagePath){
		Log.info(TAG, "start install for appID:"+appID+",version:"+version);
		Log.debug("install", "start install for appID:"+appID+",version:"+version);
		
		//临时目录用于解压
		String tmpPath = Constants.APPTMPDIR+appID+"_"+version;
		//解压压缩包
		try {
			// The temp directory is APPTMPDIR plus appID_version, e.g. app "a1" at version "2.0"
			// unzips into APPTMPDIR+"a1_2.0".
			if(Log.isDebugEnabled())
				Log.debug(TAG, "unzip package to folder:"+tmpPath);
			
			//创建并清空临时目录用于解压
			FileUtil.checkAndCreateDirs(tmpPath);
			// Clearing the directory drops leftovers from an earlier attempt at the same version
			// before unzipping.
			FileUtil.cleanDir(tmpPath);
			
			ZipUtil.unzip(packagePath, tmpPath);
		} catch (Exception e) {
			Log.error(TAG, "unzip app package:["+packagePath+"] failed!",e);
			Log.debug("install", "unzip app package:["+packagePath+"] failed!",e);
			// An unzip failure returns before any database change or any change to the app
			// directory.
			return false;
		}
		
		//分析应用的配置信息
		boolean parserResult = parserAllAppXml(appID,appCode,version, tmpPath);
		Log.debug("install","parserResult>>"+parserResult);
		// parserAllAppXml returns false only before its first database write, so a parse failure
		// leaves the stored records and the installed files as they were.
		if(parserResult){
			//{临时目录}-移动到app目录
			String appPath = Constants.APPDIR+appID;
			boolean clean = false;
			// Up to three clean attempts are made, and the copy runs whatever the last attempt
			// returned.
			int retry = 3;
			//清空app目录，最多尝试3次
			while(!clean && retry>0){
				retry--;
				clean = FileUtil.cleanDir(appPath);
			}
			try {
				FileUtil.copyFolder(tmpPath, appPath);
			} catch (Exception e) {
				Log.error(TAG, "copy app package to ["+appPath+"] failed!", e);
				// By this point the parser has already rewritten the database records, and the
				// temp directory is left in place.
				return false;
			}
			// The temp directory is deleted, and the version recorded, only after a successful
			// copy.
			FileUtil.deleteDir(tmpPath);

			//记录安装版本
			AppModule.getInstance().recordAppInstallVersion(appID, version);
		}
		
		return parserResult;
	}
	
	/**
	 * 从解压后的目录中查询所有的配置文件进行解析
	 * @param appID 应用ID
	 * @param appCode 应用code
	 * @param version 版本号
	 * @param fullTargetPath 解压后的目录
	 */
	public boolean parserAllAppXml(String appID,String appCode,String version,String fullTargetPath){
		//解析app.xml
		String appXmlFullpath = fullTargetPath+"/app.xml";
		// Collects the results of the XML parsers; appID is set first so they can attach it to
		// what they build.
		ParseTempObj obj = new ParseTempObj();
		obj.appID=appID;
		if(new File(appXmlFullpath).exists()){
			if(!AppXMLParser.parseAppXML(appXmlFullpath,obj))
				return false;
		}else{
			Log.info(TAG, "no app.xml finds in app:"+appID+",so use the default properties we defined.");
			// Without app.xml, the page defaults to index.html and the other ParseTempObj fields
			// keep their initial values.
			obj.index="index.html";
		}
		
		//解析widget.xml
		String widgetXmlFullpath = fullTargetPath+"/widget.xml";
		if(new File(widgetXmlFullpath).exists()){
			if(!AppXMLParser.parseWidgetXML(widgetXmlFullpath, obj))
				return false;
		}

		//解析setting.xml
		String settingXmlFullpath = fullTargetPath+"/setting.xml";
		if(new File(settingXmlFullpath).exists()){
			if(!AppXMLParser.parseSettingXML(settingXmlFullpath, obj))
				return false;
		}
		
		
		AppRuntimeInfo appRuntimeInfo = new AppRuntimeInfo();
		appRuntimeInfo.setAppID(appID);
		appRuntimeInfo.setAppCode(appCode);
		appRuntimeInfo.setIndexURL(obj.index);
		appRuntimeInfo.setisHardwareAccelerated(obj.hardwareAccelerated);
		appRuntimeInfo.setFullScreen(obj.fullScreen);
		if(Log.isDebugEnabled())
			Log.debug(TAG, "AppRuntimeInfo="+appRuntimeInfo);
		AppDAO.saveAppRuntimeInfo(appRuntimeInfo);
		
		if(Log.isDebugEnabled())
			Log.debug(TAG, "ServiceList.size="+(obj.serviceList==null?0:obj.serviceList.size()));
		if(Log.isDebugEnabled() && obj.serviceList!=null){
			for(AppService service:obj.serviceList)
				Log.debug(TAG, "AppService:"+service);
		}
		// Service rows are replaced wholesale, so services absent from the new package disappear.
		AppDAO.deleteAppService(appID);
		if(obj.serviceList!=null){
			for(AppService service:obj.serviceList){
				AppDAO.insertAppService(appID,service.getName(),service.getPath());
			}
		}
		
		
		if(Log.isDebugEnabled())
			Log.debug(TAG, "CommandList.size="+(obj.commandList==null?0:obj.commandList.size()));
		if(Log.isDebugEnabled() && obj.commandList!=null){
			for(String command:obj.commandList)
				Log.debug(TAG, "command:"+command);
		}
		// Commands are also replaced; saveAppCommands may take a command over from another app
		// that had registered it.
		AppDAO.deleteAppCommands(appID);
		if(obj.commandList!=null && obj.commandList.size()>0){
			AppDAO.saveAppCommands(appID, obj.commandList);
		}
		
		if(Log.isDebugEnabled())
			Log.debug(TAG, "Widget:"+obj.widget);
		if(obj.widget!=null){
			AppDAO.saveWidget(obj.widget);
		}else{
			// A package without a widget definition removes any widget stored for the app.
			AppDAO.deleteWidget(appID);
		}
		
		if(Log.isDebugEnabled())
			Log.debug(TAG, "appSettingDefineList.size="+(obj.appSettingDefineList==null?0:obj.appSettingDefineList.size()));
		if(Log.isDebugEnabled() && obj.appSettingDefineList!=null){
			for(AppSettingDefine c:obj.appSettingDefineList)
				Log.debug(TAG, "AppSettingDefine:"+c);
		}
		// Setting definitions are only upserted, so keys missing from the new setting.xml keep
		// their old rows.
		if(obj.appSettingDefineList!=null && obj.appSettingDefineList.size()>0){
			for(AppSettingDefine c:obj.appSettingDefineList){
				AppDAO.saveAppSettingDefine(c);
			}
		}
		
		return true;
	}
	
	/**
	 * 根据widgetID获取Widget实例
	 * @param widgetID
	 * @return
	 */
	public Widget getWidget(int widgetID){
		return AppDAO.getWidget(widgetID);
	}
	
	/**
	 * 获取已安装的widget列表
	 * @return
	 */
	public List<Widget> getInstallWidgetList(){
		return AppDAO.getInstallWidgetList();
	}
	
	//--------------------------------------------------------------------------------------------------
	// 能力定义
	//--------------------------------------------------------------------------------------------------	
	/**
	 * 根据能力代码获取能力的ID。
	 * 如果返回null，则说明本地没有该能力。
	 * @param code
	 * @return
	 */
	public String getAbilityIDByCode(String code){
		return AppDAO.getAbilityIDByCode(code);
	}
	
	/**
	 * 获取应用的服务列表
	 * @param appID
	 * @return
	 */
	public List<AppService> getAppServices(String appID){
		return AppDAO.getAppServices(appID);
	}
	
	/**
	 * 获取应用的服务数量
	 * @param appID
	 * @return
	 */
	public int getAppServicesCount(String appID){
		return AppDAO.getAppServicesCount(appID);
	}
	
	/**
	 * The body is empty, so calling this has no effect.
	 */
	public void updateAbilityFromServer(){
	}
}
