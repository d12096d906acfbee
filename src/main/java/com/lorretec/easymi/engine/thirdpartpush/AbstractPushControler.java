/*
 * Base class for the push strategies: registerPush() first registers a receiver for the token
 * broadcast and then hands the setup for the chosen push service to concreteRegisterPush(). When
 * the token broadcast arrives, the receiver removes itself and passes the token to a background
 * thread. That thread compares the token with the one DeviceManager already holds. It registers
 * the token with the server, and saves it locally, only when the two differ and the server returns
 * 0.
 */
package com.lorretec.easymi.engine.thirdpartpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.device.DeviceManager;

public abstract class AbstractPushControler {
    protected Context context;
    public static final String TAG = "ThirdPartyPush";
    public AbstractPushControler(Context context){
        this.context = context;
    }

    /**
     * 注册第三方推送
     */
    public boolean registerPush() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.easymi.receivePushToken");
        // The receiver is registered before concreteRegisterPush runs, so it is already listening
        // when the subclass starts the setup that produces a token. Only senders holding the named
        // permission can deliver to it, and the null handler means onReceive runs on the main
        // thread.
        context.registerReceiver(tokenGetter, filter,"kk.permission.bc_secure",null);

        return concreteRegisterPush();
    }

    public abstract boolean concreteRegisterPush();

    /**
     * 取消注册第三方推送
     */
    public abstract boolean unregisterPush();

    /**
     * 清除第三方推送的消息,如果不需要清除,就在子类实现一KONG的函数
     */
    public abstract void clearNotification(Context context);

    /**
     * Handles one token per registerPush call: after passing the token on, it unregisters itself,
     * and any exception from a repeated unregister is swallowed.
     */
    BroadcastReceiver tokenGetter = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.se.kkplus.easymi.receivePushToken")){
                String tmpToken = intent.getStringExtra("com.se.kkplus.easymi.thirdPartyPushToken");
                onToken(tmpToken);
                try{
                    context.unregisterReceiver(tokenGetter);
                }catch (Exception e){
                    // 已经取消注册时忽略
                }
            }
        }
    };

    /**
     * The server call runs on a new thread so that onReceive does not wait on it.
     */
    private void onToken(final String tmpToken)
    {
        Thread registerThread = new Thread()
        {
            @Override
            public void run()
            {
                String oldToken = DeviceManager.getInstance().getPushToken();
                if (oldToken != null && oldToken.equals(tmpToken))
                {
                    Log.error(TAG, "已经在本地存在，并且请求到的token和本地的一样，就不去服务端注册了");
                    Log.error(TAG, "token : " + oldToken);
                    return;
                }
                // 注册设备token
                int registerPushToken = DeviceManager.getInstance().registerPushToken(tmpToken);
                Log.error(TAG, "registerPushToken retCode >> " + registerPushToken);
                // Only a return code of 0 counts as success; any other code saves nothing, so the
                // same token is sent to the server again the next time it arrives.
                if (registerPushToken == 0)
                {
                    Log.error(TAG, "服务端注册token成功," + "保存token到本地 token : " + tmpToken);
                    DeviceManager.getInstance().clearPushToken();
                    DeviceManager.getInstance().savePushToken(tmpToken);
                }
            }
        };
        registerThread.start();
    }
}
