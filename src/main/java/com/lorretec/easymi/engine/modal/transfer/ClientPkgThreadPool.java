/*
 * Specialises the dispatcher pool for client package tasks. The pool size comes from the
 * constructor, and the dispatcher pauses three seconds after each hand-off. Before fetching a task
 * it waits only for a free worker, and does not also wait for a connection. Two separate
 * receivers, one for connection state and one for user state, wake the task and thread locks when
 * the connection comes up or the user logs in online. The inherited stopExecute unregisters both
 * receivers.
 */
package com.lorretec.easymi.engine.modal.transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

public class ClientPkgThreadPool extends ThreadPool{

    public ClientPkgThreadPool(int threadCount){
        super("ClientPkgThreadPool");
        // Replaces the default of 5. It takes effect only because beginExecute reads THREAD_COUNT
        // later to decide how many workers to start.
        THREAD_COUNT = threadCount;
    }

    @Override
    protected void doWaitIfNeeded(){
        try {
            // The dispatcher loop calls this after every task hand-off, so dispatch runs at about
            // one task per three seconds. An interrupt just ends the pause early.
            Thread.sleep(3000l);
            Log.debug(TAG,"client pool sleep 3 secends...");
        }catch (InterruptedException e){

        }
    }

    @Override
    protected void register() {
        //监听网络状态
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.se.kkplus.easyMI.dataConnStateChange");
        context.registerReceiver(receiver, intentFilter);

        // 监听用户状态
        receiver2 = new MyReceiver2();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.se.kkplus.easyMI.userStateChange");
        // This receiver only accepts broadcasts from senders that hold the given permission.
        context.registerReceiver(receiver2,intentFilter2, "kk.permission.bc_secure",null);
    }

    @Override
    protected void main_checkWait() {
        //如果没有空闲的线程，就等空闲的
        synchronized(threadLock){
            // The connection state is not consulted here. One wait is done, and the dispatcher
            // loop then calls getAvailableThread again, so a wake-up with no free worker just
            // restarts the loop.
            if(getAvailableThread() == null){
                try {
                    Log.error(TAG,"=======================================================no free thread");
                    threadLock.wait();
                } catch (InterruptedException e) {}
            }

        }
    }


    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.se.kkplus.easyMI.dataConnStateChange")){
                Log.debug(TAG,"收到了连接状态变化的广播");
                CommunicatorManagerInterface.ConnState state = (CommunicatorManagerInterface.ConnState)intent.getSerializableExtra("easyMI.dataConnState");
                Log.debug(TAG,"当前网络状态为 :"+state);
                // Only the CONNECT state wakes the locks. Other states are logged and ignored.
                if(state == CommunicatorManagerInterface.ConnState.CONNECT){
                    //连接后把任务锁和线程锁接解除
                    synchronized(taskLock){
                        // notify wakes at most one waiter. In the shown code only the dispatcher
                        // thread waits on taskLock and threadLock.
                        taskLock.notify();
                    }
                    synchronized(threadLock){
                        threadLock.notify();
                    }
                }
            }
        }

    }

    class MyReceiver2 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.se.kkplus.easyMI.userStateChange")){
                Log.debug(TAG,"received ACTION_USERSTATE broadCast!!!!");
                User.UserState uState = (User.UserState) intent.getSerializableExtra("easyMI.userState");
                Log.debug(TAG,"Userstate is "+uState);
                // Only ONLINE_LOGIN wakes the dispatcher. Any other user state, or a missing
                // extra, does nothing.
                if(uState == User.UserState.ONLINE_LOGIN){
                    //用户登录后把任务锁和线程锁解除
                    synchronized(taskLock){
                        taskLock.notify();
                    }
                    synchronized(threadLock){
                        threadLock.notify();
                    }

                }
            }
        }

    }
}
