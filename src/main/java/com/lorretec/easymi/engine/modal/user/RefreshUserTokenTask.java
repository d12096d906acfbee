/*
 * Runs UserManager.refreshUserTokenFunc as a DaemonTask; with no callback, an exception is only
 * logged under the Engine.User tag.
 */
package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;

public class RefreshUserTokenTask extends DaemonTask{
    private UserManager userManager;
    public RefreshUserTokenTask(UserManager userManager){
        this.userManager = userManager;
    }
    @Override
    public void execute() {
        try{
            userManager.refreshUserTokenFunc();
        }catch (Exception e){
            Log.error("Engine.User","RefreshUserTokenTask error!",e);
        }
    }
}
