/*
 * Short-lived activity opened from an offline push. It passes the push's data string to
 * PushActionModule, starts EntranceActivity as a launcher-style entry in a new task, and finishes
 * at once without showing anything.
 */
package com.lorretec.eweixin.portalUI.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.commonUI.EntranceActivity;
import com.lorretec.eweixin.portal.notification.PushActionModule;

/**
 * 类说明：离线推送响应activity
 */

public class OfflinePushActionActivity extends Activity {

    private static String TAG = PushActionModule.TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.debug(TAG, "OfflinePushActionActivity onCreate");
        Intent intent = getIntent();
        if(intent != null){
            String param = intent.getStringExtra("data");
            Log.debug(TAG, "data = "+param);
            // An empty or missing extra leaves any earlier param in PushActionModule unchanged.
            if(!TextUtils.isEmpty(param)){
                PushActionModule.getInstance().setParam(param);
            }
        }
        startKK();
        // Finishing right after startKK keeps this activity out of the back stack.
        finish();
    }


    public void startKK(){
        try {
            Intent i = new Intent(this, EntranceActivity.class);
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory("android.intent.category.LAUNCHER");
            // NEW_TASK together with the MAIN action and LAUNCHER category starts the entry screen
            // the same way a launcher start does.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            Log.error(TAG, "启动KK失败???", e);
        }
    }
}
