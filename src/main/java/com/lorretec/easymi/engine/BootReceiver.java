/*
 * Broadcast receiver that logs the incoming action and starts EngineService for every broadcast it
 * receives, without checking which action arrived.
 */
package com.lorretec.easymi.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("===","BootReceiver onReceive action:"+intent.getAction());
        Intent i = new Intent(context,EngineService.class);
        context.startService(i);
    }
}
