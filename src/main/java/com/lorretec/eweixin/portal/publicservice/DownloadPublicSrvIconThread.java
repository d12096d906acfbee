/*
 * Background worker that downloads public-service icons one pending record at a time. It first
 * blocks on stateLock while the user is not ONLINE_LOGIN or the command connection is not CONNECT.
 * It then blocks on lock while PublicServiceDAO has no pending record; otherwise it downloads that
 * record's icon and deletes the record. addTask, closeThread and the inner broadcast receiver wake
 * the thread. The receiver is registered in the constructor and unregistered only when run leaves
 * its loop.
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

public class DownloadPublicSrvIconThread extends Thread{
    public final static String TAG="DownloadPublicSrvIconThread";
    private Object lock = new Object();//下载任务线程锁
    private Object stateLock = new Object();//连接，用户状态 线程锁
    private Context context;
    private InnerReceiver innerReceiver;
    /**
     * Volatile, so a false value written by closeThread on another thread is seen by the run
     * loop's check.
     */
    public volatile boolean exeFlag=false;

    public DownloadPublicSrvIconThread(Context context) {
        exeFlag = true;

        innerReceiver = new InnerReceiver();
        this.context = context;

        //注册网络状态和用户状态变化的广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.se.kkplus.easyMI.userStateChange");
        intentFilter.addAction("com.se.kkplus.easyMI.dataConnStateChange");
        //只接收持有权限的发送方的广播
        context.registerReceiver(innerReceiver, intentFilter, "kk.permission.bc_secure", null);
    }

    //关闭线程
    public void closeThread(){
        // The flag is cleared before notifying, so a thread woken from the lock wait sees false on
        // the loop check at its next pass.
        exeFlag=false;
        synchronized (lock){
            lock.notifyAll();
        }
        synchronized (stateLock){
            stateLock.notifyAll();
        }
    }

    //唤醒线程处理新的下载任务
    public void addTask(){
        synchronized (lock){
            lock.notifyAll();
        }
    }

    /**
     * A pass woken from the stateLock wait does not recheck the state. It goes on to fetch and
     * possibly download a record before exeFlag is tested again.
     */
    public void run(){
        while(exeFlag) {
            if(UserManager.getInstance().getUserState()!= User.UserState.ONLINE_LOGIN
              ||CommunicatorManager.getInstance().getCmdConnectState()!= CommunicatorManagerInterface.ConnState.CONNECT){//数据链接不正常 或者 用户未在线登录
                try{
                    synchronized (stateLock){
                        Log.debug(TAG, "NetState Or UserState Illegal ...Wait");
                        stateLock.wait();
                        Log.debug(TAG, "Release StateLock!");
                    }
                }catch (Exception e){

                }
            }
            //获取下一个需要下载图标的公众号
            NeedDownloadPublicSrvIcon needDownloadPublicSrvIcon = PublicServiceDAO.getLastNeedDownloadPublicSrvIcon();
            // 没有可执行的
            if(needDownloadPublicSrvIcon==null){
                synchronized (lock){
                    try {
                        Log.debug(TAG, "Get A Null NeedDownloadPublicSrvIcon...Wait");
                        lock.wait();
                        Log.debug(TAG, "Release Lock!");
                    }catch (Exception e){

                    }

                }
                // Restarts the loop so exeFlag and the user and connection state are checked again
                // before the next fetch.
                continue;
            }

            // The same sid selects the target icon path and, on the next line, the record to
            // delete.
            PublicServiceNetAccess.getInstance().syncPublicServiceIcon(needDownloadPublicSrvIcon.sid,needDownloadPublicSrvIcon.download_url,PublicServiceModule.getInstance().getPublicServiceIconPath(needDownloadPublicSrvIcon.sid));
            // Removing the record after the sync is what lets the next fetch return a different
            // pending icon.
            PublicServiceDAO.deleteNeedDownloadPublicSrvIcon(needDownloadPublicSrvIcon.sid);
        }
        // The thread exits the loop only after closeThread clears the flag, so the receiver stays
        // registered for the thread's whole life.
        if(innerReceiver!=null){
            context.unregisterReceiver(innerReceiver);
        }
        Log.info(TAG, "UpdateContactorThread End..");
    }


    class InnerReceiver extends BroadcastReceiver {

        /**
         * Only a CONNECT or ONLINE_LOGIN value triggers a wakeup; any other state value is only
         * logged. Both monitors are notified because the thread may be waiting on either one.
         */
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.se.kkplus.easyMI.dataConnStateChange")) {
                Log.debug(TAG, "收到了连接状态变化的广播");
                CommunicatorManagerInterface.ConnState connState = (CommunicatorManagerInterface.ConnState) intent.
                        getSerializableExtra("easyMI.dataConnState");
                Log.debug(TAG, "当前网络状态为 :" + connState);
                if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
                    synchronized (lock){
                        lock.notifyAll();
                    }
                    synchronized (stateLock){
                        stateLock.notifyAll();
                    }
                }
            } else if (intent.getAction().equals("com.se.kkplus.easyMI.userStateChange")) {
                Log.debug(TAG, "收到用户状态变化的广播");
                User.UserState userState = (User.UserState) intent.getSerializableExtra("easyMI.userState");
                Log.debug(TAG, "当前用户状态 : " + userState);
                if (userState == User.UserState.ONLINE_LOGIN) {
                    synchronized (lock){
                        lock.notifyAll();
                    }
                    synchronized (stateLock){
                        stateLock.notifyAll();
                    }
                }
            }
        }
    }
}
