/*
 * Looks up a global configuration value by key, reading the local ConfigManager when
 * EasyMIApplication.atMainProcess is set and asking the AidlManager otherwise; an empty key or a
 * missing AidlManager returns the caller's default.
 */
package com.lorretec.eweixin.util;

import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;

public class GlobalConfigUtil {

    public static String getGlobalConfigWithProcess(String key){
        return getGlobalConfigWithProcess(key,null);
    }

    public static String getGlobalConfigWithProcess(String key, String default_value){
        String value=null;
        if(StringUtil.isEmpty(key))return default_value;

        if(!EasyMIApplication.atMainProcess){
            AidlManager aidl=EasyMIApplication.getInstance().runtime.getAidlManager();
            if(aidl==null)return default_value;
            value=aidl.getGlobalConfig(key);
            // An empty remote answer counts as absent and yields the default, while the
            // main-process branch leaves that choice to ConfigManager.
            if(StringUtil.isEmpty(value))value=default_value;
        }else{
            ConfigManager configManager;
            configManager =ConfigManager.getInstance();
            value =configManager.getGlobalConfig(key,default_value);
        }

        return value;
    }

}
