/*
 * Lets page scripts keep string values in the WebView's context under the plugin name "context":
 * "put" stores v under key k without replying, and "get" returns the stored value.
 */
package com.lorretec.easymi.was.plugin;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

public class ContextPlugin extends Plugin {
    private static final String TAG="Plugin";
    public ContextPlugin(){
        this.name="context";
    }
    @Override
    public void doMethod(String appCode, String method, Map<String, String> params, String callbackID, WasWebview wasView) {
        Log.debug(TAG,"ContextPlugin.doMethod("+method+")");

        if("put".equals(method)){
            String k=params.get("k");
            String v=params.get("v");
            wasView.getContext().setParam(k,v);
        }else if("get".equals(method)){
            String k=params.get("k");

            // The stored value is cast to String, and a key that was never put comes back as an
            // empty string, not null.
            String v=(String)wasView.getContext().getParam(k);
            if(v==null)
                v="";

            PluginResult pluginResult= new PluginResult();
            pluginResult.addParam("v",v);

            sendResult(callbackID,pluginResult,wasView);

        }
        return;
    }
}
