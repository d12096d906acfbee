/*
 * Wraps static ZManager SDK calls in app-level helpers. The two lifecycle helpers pass the
 * application object in and return whether the resulting status marks a sandbox process. login and
 * logout do nothing unless ThirdPartyConfigModule reports the "ZZY" ability, and login builds its
 * arguments from a JSON global config and the current user's name.
 */
package com.lorretec.eweixin.util;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.ixvitro.engine.app.sdk.ZManager;

import java.util.Map;

/**
 * ZManager SDK 的一些调用入口
 */
public class ZManagerUtil {

    private static final String LOG_TAG = "EntranceActivity";

    public static boolean attachBaseContextSSDK(EasyMIApplication app) {
        ZManager.ZStatus zManager = ZManager.attachBaseContextSSDK(app);
        if (zManager.isSandboxProcess()) {
            return true;
        }
        return false;
    }

    public static boolean onCreateSSDK(EasyMIApplication app) {
        ZManager.ZStatus zManager = ZManager.onCreateSSDK(app);
        if (zManager.isSandboxProcess()) {
            return true;
        }
        return false;
    }

    public static void login() {
        if(!ThirdPartyConfigModule.hasAbility("ZZY")){
            return;
        }
        String zzyConfig = ConfigManager.getInstance().getGlobalConfig("kk_config_zhizhangyi");
        try {
            // 配置中含有appSecret，不写入日志
            Log.error(LOG_TAG, "kk_config_zhizhangyi loaded");
            // The config is parsed as a flat string map whose appKey, appSecret, serverUrl and
            // companyCode entries become the login arguments. Any exception in this block is
            // caught and dropped without further logging.
            Map<String, String> zzyInfo = (Map<String, String>) JSONParser.parse2(zzyConfig);
            String appKey = zzyInfo.get("appKey");
            String appSecret = zzyInfo.get("appSecret");
            String ip = zzyInfo.get("serverUrl");
            String comId = zzyInfo.get("companyCode");
            String userName = UserManager.getInstance().getCurrUser().getUserName();
            // ZManager.login runs while the log message is built, so this line is the login call
            // itself and not just logging.
            Log.error(LOG_TAG, " ZManager login:" + ZManager.login(comId, userName, ip, appKey, appSecret, true));
        } catch (Exception e) {
        }
    }

    public static void logout(){
        if(!ThirdPartyConfigModule.hasAbility("ZZY")){
            return;
        }
        // As in login, the SDK call happens inside the log statement.
        Log.error(LOG_TAG, " ZManager logout:" + ZManager.logout());
    }

}
