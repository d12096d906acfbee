/*
 * Packs a connection state change and its session user id into a DaemonTask that hands both to
 * UserManager.dealConnStateChangeTaskFunc.
 */
package com.lorretec.easymi.engine.modal.user;

import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTask;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;

public class DealConnStateChangeTask extends DaemonTask{
    private UserManager userManager;
    private CommunicatorManagerInterface.ConnState connState;
    private int sessionUserID;
    public DealConnStateChangeTask(UserManager userManager, CommunicatorManagerInterface.ConnState connState, int sessionUserID){
        this.userManager = userManager;
        this.connState = connState;
        this.sessionUserID = sessionUserID;
    }
    @Override
    public void execute() {
        try{
            userManager.dealConnStateChangeTaskFunc(connState,sessionUserID);
        }catch (Exception e){
            // This task has no callback, so a failure is only logged and nothing is reported back
            // to any caller.
            Log.error("Engine.User","DealConnStateChangeTask error!",e);
        }
    }
}
