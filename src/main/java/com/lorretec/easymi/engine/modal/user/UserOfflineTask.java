/*
 * Wraps the offline handling for one user id as a daemon task that calls
 * UserManager.userOfflineTaskFunc when run.
 */
package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;

public class UserOfflineTask extends DaemonTask {

    private UserManager userManager;
    private int offlineUserID;

    public UserOfflineTask(UserManager userManager, int offlineUserID){
        this.userManager=userManager;
        this.offlineUserID=offlineUserID;
    }
    @Override
    public void execute() {
        // Any exception is logged here, so a failing offline step does not propagate out of
        // execute.
        try{
            userManager.userOfflineTaskFunc(offlineUserID);
        }catch(Exception e){
            Log.error("Engine.User","UserOfflineTask error!",e);
        }
    }
}
