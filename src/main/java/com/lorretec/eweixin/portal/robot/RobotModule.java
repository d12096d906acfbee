/*
 * Reads per-robot settings from the global configuration and parses them into maps. It uses them
 * to decide whether a robot is switched on, which client address to open, and which icon to fetch.
 * getConfigJson picks the configuration key by robot type, and every getter re-reads and re-parses
 * that JSON on each call, so no parsed state is kept beyond the singleton. downloadRobotIcon works
 * out both icon URLs on the calling thread and downloads them on a new thread, remembering the
 * last successful URL per type in user configuration so an unchanged icon is skipped. startRobot
 * pairs getRobotAppId with getRobotClientUrl to open the robot in the web runtime.
 */
package com.lorretec.eweixin.portal.robot;

import android.text.TextUtils;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

import java.util.HashMap;
import java.util.Map;

/**
 * 机器人相关模块
 */

public class RobotModule {
    private static final String TAG = "RobotModule";
    private static RobotModule instance = new RobotModule();

    /**
     * Every config method branches on these two values; each type has its own config key and its
     * own rules for reading fields.
     */
    public enum RobotType{
        KROBOT,HENGDA
    }

    private RobotModule(){

    }
    public static RobotModule getInstance(){
        if(instance == null)
            instance = new RobotModule();
        return instance;
    }

    /**
     * 获取已经配置的机器人的json
     */
    private String getConfigJson(RobotType rType){
        //获取配置
        String configKey = "";
        // A null rType matches neither branch, so the method returns the empty string and callers
        // see an empty map.
        String configJson = "";
        if(rType == RobotType.KROBOT){
            configKey = "kk_config_robot_config";
            configJson = ConfigManager.getInstance().getGlobalConfig(configKey);
        }else if(rType == RobotType.HENGDA){
            configKey = "kk_config_mobile_ai";
            configJson = ConfigManager.getInstance().getGlobalConfig(configKey);
        }

        return configJson;
    }



    /**
     * 下载机器人的图标
     */
    public void downloadRobotIcon(){

        // URLs are resolved before the thread starts; a type whose config lacks iconUrl maps to
        // the empty string and is skipped in the loop.
        final Map<RobotType,String> map = new HashMap<>();
        map.put(RobotType.KROBOT,getRobotIconUrl(RobotType.KROBOT));
        map.put(RobotType.HENGDA,getRobotIconUrl(RobotType.HENGDA));
        Log.debug(TAG,"downloadRobotIcon : url = " + map.toString());

        new Thread(){

            @Override
            public void run() {
                try{
                    for(RobotType rType : map.keySet()){
                        String iconUrl = map.get(rType);
                        // The key is the enum name plus "url", for example "KROBOTurl", and holds
                        // the icon URL of the last successful download for that type.
                        String lastUrl = ConfigManager.getInstance().getUserConfig(rType + "url","");
                        //url为空或与上次相同，不再下载
                        if(TextUtils.isEmpty(iconUrl) || iconUrl.equals(lastUrl)){
                            Log.debug(TAG,"url重复， iconUrl = " + iconUrl);
                            continue;
                        }
                        String savePath = getRobotIconSavePath(rType);
                        int retCode;
                        if (isHttpURL(iconUrl)) {
                            retCode = TransferPrivateHelper.downloadWebRes(iconUrl, savePath);
                        } else {
                            String modalId = AppModule.getInstance().getPlatformInnerAppID();
                            retCode = TransferManager.getInstance().downloadAppRes(modalId, iconUrl, savePath, true);
                        }
                        // The URL is saved only after a download returns 0, so a failed download
                        // is tried again on the next call; codes other than 0 and -210 are ignored
                        // silently.
                        if (retCode == 0) {//下载成功
                            Log.error(TAG,"下载成功....");
                            EWeixinBroadcastSender.getInstance().sendRobotIconDownloadFinish(rType);
                            ConfigManager.getInstance().setUserConfig(rType + "url",iconUrl,false);
                        } else if(retCode == -210){
                            Log.error(TAG,"下载失败...." + retCode);
                        }
                    }


                }catch (Exception e){
                    // An exception ends the whole loop, so a type not yet reached is left
                    // undownloaded until the next call.
                    Log.debug(TAG, "load robot icon error!", e);
                }
            }
        }.start();



    }

    private boolean isHttpURL(String url) {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("www");
    }

    /**
     * Creates the directory as a side effect and names the file after the enum, for example
     * ROOTDIR + "robot/HENGDA_icon.png".
     */
    public String getRobotIconSavePath(RobotType rType){
        String dir = Constants.ROOTDIR + "robot/";
        FileUtil.checkAndCreateDirs(dir);
        return dir + rType + "_icon.png";
    }

    private Map<String,Object> parseRobotConfigs(String configJson){
        Log.debug(TAG,"parse >> " + configJson);
        Map<String,Object> func = new HashMap<>();
        try {
            // If parsing throws, the error is logged and the empty map is returned, so callers see
            // missing keys instead of an exception.
            func = JSONParser.parse(configJson);
        }catch (Exception e){
            Log.error(TAG,"",e);
        }
        return func;
    }

    /**
     * 校验机器人开关
     */
    public boolean isOpenRobot(RobotType rType){

        String configJson = getConfigJson(rType);
        Map<String,Object> configs = parseRobotConfigs(configJson);

        boolean open = false;
        // KROBOT needs an explicit "open" entry, which must be a JSON boolean for the cast; HENGDA
        // counts as open whenever its config is non-empty and has a clientUrl.
        if(rType == RobotType.KROBOT){
            if(configs.containsKey("open"))
                open = (boolean) configs.get("open");

        }else if(rType == RobotType.HENGDA){
            //根据是否有配置
            open = !TextUtils.isEmpty(configJson) && configs.containsKey("clientUrl");

        }
        return open;
    }

    /**
     * 获取机器人的访问地址
     */
    private String getRobotClientUrl(RobotType rType){
        String robotClientUrl = "";
        String configJson = getConfigJson(rType);
        Map<String,Object> configs = parseRobotConfigs(configJson);


        // Both branches give the same result: the stored clientUrl, or "" when the key is missing.
        if(rType == RobotType.KROBOT){
            if(!configs.containsKey("clientUrl"))
                return robotClientUrl;
            robotClientUrl = (String) configs.get("clientUrl");

        }else if(rType == RobotType.HENGDA){
            if(configs.containsKey("clientUrl"))
            robotClientUrl = (String) configs.get("clientUrl");
        }
        return robotClientUrl;

    }

    private String getRobotIconUrl(RobotType rType){
        String robotIconUrl = "";
        String configJson = getConfigJson(rType);
        Map<String,Object> configs = parseRobotConfigs(configJson);


        if(rType == RobotType.KROBOT){
            if(!configs.containsKey("iconUrl"))
                return robotIconUrl;
            robotIconUrl = (String) configs.get("iconUrl");

        }else if(rType == RobotType.HENGDA){
            if(configs.containsKey("iconUrl"))
                robotIconUrl = (String) configs.get("iconUrl");
        }
        return robotIconUrl;

    }

    /**
     * 获取机器人的应用id
     * @param rType 机器人类型
     */
    private String getRobotAppId(RobotType rType){
        // The default app id is used for HENGDA, and for KROBOT when no app with code "KK-KRobot"
        // is installed.
        String appId = AppModule.getInstance().getDefaultAppID();
        String appCode = "KK-KRobot";
        App app = AppModule.getInstance().getAppByCode(appCode);
        if(app != null && rType == RobotType.KROBOT)
            appId = app.getAppId();

        return appId;

    }

    public void startRobot(RobotType rType){
        String robotAppId = getRobotAppId(rType);
        String clientUrl = getRobotClientUrl(rType);

        // clientUrl may be "" when the config has no clientUrl entry; the app is still loaded with
        // it.
        Was.getInstance().loadApp(robotAppId,clientUrl);
    }
}
