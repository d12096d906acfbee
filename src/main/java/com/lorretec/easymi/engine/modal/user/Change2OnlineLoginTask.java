/*
 * Runs UserManager.change2OnlineLoginTaskFunc as a DaemonTask, passing along the caller's
 * callback.
 */
package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;

public class Change2OnlineLoginTask extends DaemonTask{
    private UserManager userManager;
    private DEngineCallBack callBack;
    public Change2OnlineLoginTask(UserManager userManager,DEngineCallBack callBack){
        this.userManager = userManager;
        this.callBack = callBack;
    }
    @Override
    public void execute() {
        try{
            userManager.change2OnlineLoginTaskFunc(callBack);
        }catch (Exception e){
            Log.error("Engine.User","Change2OnlineLoginTask error!",e);
            // Any exception is logged and reported to the callback as code -2 with null data, so
            // the caller still gets an answer.
            callBack.callBack(-2,null);
        }
    }
}
