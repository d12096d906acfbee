/*
 * Background worker that drains pending menu updates from PublicServiceDAO one at a time. Its loop
 * first waits on stateLock while the user is not logged in online or the command connection is not
 * connected, then takes the last pending entry, waiting on lock when there is none, and calls
 * syncPublicServeMenu for it. A receiver registered in the constructor wakes both monitors on
 * reconnect or online login. addTask wakes only the task wait, and closeThread clears exeFlag and
 * wakes both waits so the loop ends and the receiver is unregistered.
 */
package com.lorretec.eweixin.portal.publicservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

/**
 * 后台同步公共服务菜单的线程
 */
public class UpdatePublicSrvThread extends Thread{
    public static final String TAG ="UpdatePublicSrvThread";
    /**
     * Volatile so that closeThread's write is seen by the running loop; it is checked again inside
     * each synchronized block before waiting, so a close that lands just before a wait does not
     * leave the thread parked.
     */
    public volatile boolean exeFlag =false;
    private Object lock =new Object();
    private Object stateLock =new Object();
    private Context context;
    private InnerReceiver innerReceiver =new InnerReceiver();

    /**
     * Only a change to CONNECT or to ONLINE_LOGIN wakes the thread; other states are logged and
     * ignored.
     */
    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.se.kkplus.easyMI.dataConnStateChange")){
                Log.debug(TAG, "收到了连接状态变化的广播");
                CommunicatorManagerInterface.ConnState conState= (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.dataConnState");
                Log.debug(TAG,"当前网络状态为 :"+conState);
                if(conState== CommunicatorManagerInterface.ConnState.CONNECT){
                    synchronized(lock){
                        lock.notifyAll();
                    }
                    synchronized(stateLock){
                        stateLock.notifyAll();
                    }
                }
            }else if(intent.getAction().equals("com.se.kkplus.easyMI.userStateChange")){
                Log.debug(TAG, "收到用户状态变化的广播");
                User.UserState userState=(User.UserState)intent.getSerializableExtra("easyMI.userState");
                Log.debug(TAG,"当前用户状态 : "+userState);
                if(userState== User.UserState.ONLINE_LOGIN){
                    synchronized(lock){
                        lock.notifyAll();
                    }
                    synchronized(stateLock){
                        stateLock.notifyAll();
                    }
                }
            }
        }
    }
    public UpdatePublicSrvThread(Context context){
        this.exeFlag =true;
        this.context = context;
        IntentFilter fil =new IntentFilter();
        fil.addAction("com.se.kkplus.easyMI.userStateChange");
        fil.addAction("com.se.kkplus.easyMI.dataConnStateChange");
        // Registered with a broadcast permission, so Android delivers these actions only from
        // senders holding "kk.permission.bc_secure".
        context.registerReceiver(innerReceiver,fil,"kk.permission.bc_secure", null);
    }
    public void closeThread(){
        this.exeFlag =false;
        synchronized(lock){
            lock.notifyAll();
        }
        synchronized(stateLock){
            stateLock.notifyAll();
        }
    }
    /**
     * Wakes only a thread waiting for tasks; a thread blocked on stateLock stays asleep until a
     * connection or login broadcast arrives.
     */
    public void addTask(){
        synchronized(this.lock){
            this.lock.notifyAll();
        }
    }
    public void run(){
        while(this.exeFlag){
            try{
                synchronized(stateLock){
                    if(this.exeFlag && (UserManager.getInstance().getUserState()!= User.UserState.ONLINE_LOGIN || CommunicatorManager.getInstance().getCmdConnectState()!=CommunicatorManagerInterface.ConnState.CONNECT)){
                        Log.debug(TAG,"NetState Or UserState Illegal ...Wait");
                        stateLock.wait();
                        Log.debug(TAG,"Release StateLock!");
                    }
                }

            }catch(Exception ex){

            }

            NeedPublicSrv taskContactor= PublicServiceDAO.getLastNeedPublicSrv();

            if(taskContactor==null){
                synchronized(this.lock){
                    try{
                        // Re-reads the pending table while holding lock, so an entry added between
                        // the first read and this wait is processed instead of being missed.
                        if(this.exeFlag && PublicServiceDAO.getLastNeedPublicSrv()==null){
                            Log.debug(TAG, "Get A Null PreUpdate Contactor...Wait");
                            this.lock.wait();
                            Log.debug(TAG, "Release Lock!");
                        }
                    }catch(Exception ex){

                    }
                }
                continue;
            }
            //同步公共服务
            PublicServiceNetAccess.getInstance().syncPublicServeMenu(taskContactor.sid);
            // Deleted here as well, because syncPublicServeMenu skips its own delete when it
            // throws; without this line a failing entry would be picked up again on every pass.
            PublicServiceDAO.deleteNeedPublicSrv(taskContactor.sid);
        }
        // The receiver is unregistered only after the loop exits, so it stays registered for the
        // whole life of the thread.
        if(this.innerReceiver!=null){
            this.context.unregisterReceiver(this.innerReceiver);
        }
        Log.info(TAG, "UpdateContactorThread End..");
    }
}
