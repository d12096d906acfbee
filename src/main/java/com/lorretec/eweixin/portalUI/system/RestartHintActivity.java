/*
 * Shows a message that needs a restart, taken from the EXTRA_HINTMSG intent extra, in the same
 * layout as the lock notice. Back is disabled. The exit button finishes every tracked activity,
 * stops EngineService and then ends the process with System.exit, so the app restarts from scratch
 * next time.
 */
package com.lorretec.eweixin.portalUI.system;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.se.kkplus.R;

public class RestartHintActivity extends EWeixinManagedActivity {

    public static final String EXTRA_HINTMSG = "hintMsg";

    @Override
    protected void childOnCreate() {

        super.childOnCreate();

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_lock_hint);

        Intent intent = this.getIntent();
        // If the extra is absent, this returns null and the TextView shows empty text.
        String hintMsg = intent.getStringExtra(EXTRA_HINTMSG);
        TextView hintMsgView = (TextView) findViewById(R.id.hintMsg);
        hintMsgView.setText(hintMsg);

        Button btnExit = (Button) findViewById(R.id.btn_exit);
        btnExit.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitPortal(View sender) {

        ActivityManager.getInstance().finishAll();

        // 关闭引擎
        Intent serviceIntent = new Intent(this, EngineService.class);
        // stopService returns true only if the service was running; the result is just logged.
        boolean stopServiceResult = stopService(serviceIntent);
        Log.info("System", "stopServiceResult:" + stopServiceResult);

        // Ends the whole process after the engine stop request, so nothing of the portal keeps
        // running.
        System.exit(0);
    }

}
