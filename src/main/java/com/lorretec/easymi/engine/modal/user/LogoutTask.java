/*
 * Runs UserManager.logoutTaskFunc as a DaemonTask with the caller's callback and the reason for
 * the user state change.
 */
package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

public class LogoutTask extends DaemonTask{
    private UserManager userManager;
    private DEngineCallBack callBack;
    private User.StateChangeReason stateChangeReason;
    public LogoutTask(UserManager userManager,DEngineCallBack callBack,User.StateChangeReason stateChangeReason){
        this.userManager = userManager;
        this.callBack = callBack;
        this.stateChangeReason = stateChangeReason;
    }
    @Override
    public void execute() {
        try{
            userManager.logoutTaskFunc(callBack, stateChangeReason);
        }catch (Exception e){
            Log.error("Engine.User","LogoutTask error!",e);
            // Failures are logged and reported to the callback as code -2 with null data instead
            // of propagating.
            callBack.callBack(-2,null);
        }
    }
}
