/*
 * Plugin registered as "clock" that answers the "now" method with timer data from the web view's
 * aidlManager, sent to the callback as timerID and time. Other method names get no reply.
 */
package com.lorretec.easymi.was.plugin.clock;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

public class ClockPlugin extends Plugin {

    public ClockPlugin() {
        super();
        name = "clock";
    }

    @Override
    public void doMethod(String serviceCode, String methodName, Map<String, String> params,String callbackId,WasWebview webview) {
        Log.debug("Plugin", "ClockPlugin.doMethod(" + methodName + ")");

        if("now".equals(methodName)){
            String timerID = "";
            String clock = "";
            // Element 0 is read as the timer ID and element 1 as the time, so a non-null array
            // must hold at least two entries. A null array sends both fields as empty strings.
            String[] clockTime = webview.aidlManager.getClockTime();
            if(clockTime!=null){
                timerID = clockTime[0];
                clock = clockTime[1];
            }

            PluginResult pr = new PluginResult();
            pr.addParam("timerID", timerID);
            pr.addParam("time", clock);

            sendResult(callbackId, pr, webview);
        }
    }

}
