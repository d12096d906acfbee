/*
 * Broadcast receiver with an empty constructor and an empty onReceive, so every broadcast
 * delivered to it is dropped without effect.
 */
package com.lorretec.easymi.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JiGuangReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";

    public JiGuangReceiver(){
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
