/*
 * Service that, once created, starts EngineService immediately and then every 5000 ms through a
 * Timer. It cannot be bound, and onStartCommand only logs before returning the default start mode.
 */
package com.lorretec.easymi.engine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorretec.common.log.Log;

import java.util.Timer;
import java.util.TimerTask;

public class DaemonEngineService extends Service {
    public static final String TAG = "DaemonEngineService";
    
    Timer timer = new Timer();
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.error(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onCreate() {
        Log.error(TAG, "onCreate");
        
        // Delay 0 and period 5000 ms; each tick calls startService on the Timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(DaemonEngineService.this,EngineService.class);
                startService(intent);
            }
        }, 0,5000);
        
        super.onCreate();
    }
    
    
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

}
