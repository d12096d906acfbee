/*
 * Plugin registered as "config" whose "getConfigValue" method reads a global config entry named by
 * the configName parameter through the web view's aidlManager. It returns the entry to the
 * callback as configValue. Other method names get no reply.
 */
package com.lorretec.easymi.was.plugin.config;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

public class ConfigPlugin extends Plugin {

    private static final String TAG = "Plugin";

    public ConfigPlugin() {
        super();
        this.name = "config";
    }

    @Override
    public void doMethod(String serviceCode, String methodName,
                         Map<String, String> params, String callbackID,
                         WasWebview webview) {
        Log.info(TAG, "CryptoPlugin.doMethod(" + methodName + ")");

        if("getConfigValue".equals(methodName)){
            String configName = params.get("configName");
            // A missing configName is answered with error code -6, and no lookup is made.
            if(configName==null){
                this.sendError(callbackID, -6, "configName is null.", webview);
                return;
            }
            String configVal = webview.aidlManager.getGlobalConfig(configName);
            PluginResult pr = new PluginResult();
            // An unknown entry is sent as an explicit null configValue, not as an empty string or
            // a missing field.
            if(configVal==null){
                pr.addNullParam("configValue");
            }else{
                pr.addParam("configValue", configVal);
            }
            sendResult(callbackID, pr, webview);
        }
    }

}
