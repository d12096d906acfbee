/*
 * Carries a user and a callback into a DaemonTask that performs UserManager.loginOfflineTaskFunc.
 */
package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

public class LoginOfflineTask extends DaemonTask{
    private UserManager userManager;
    private User user;
    private DEngineCallBack callBack;
    public LoginOfflineTask(UserManager userManager, User user,DEngineCallBack callBack){
        this.userManager = userManager;
        this.user = user;
        this.callBack = callBack;
    }
    @Override
    public void execute() {
        try{
            userManager.loginOfflineTaskFunc(user,callBack);
        }catch (Exception e){
            Log.error("Engine.User","LoginOfflineTask error!",e);
            // Any exception is logged and reported to the callback as code -2 with null data
            // instead of propagating.
            callBack.callBack(-2,null);
        }
    }
}
