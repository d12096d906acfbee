/*
 * Shows a blocking prompt whose only exit is its sure button, which opens the gesture-password
 * setup screen and closes this one, since the back key does nothing.
 */
package com.lorretec.eweixin.util;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.SettingGestureView;
import com.se.kkplus.R;

/**
 * 开启确认手势密码的统一入口
 */

public class CommonHitaActivity extends EWeixinManagedActivity {

    private TextView mTv_sure, mTv_content;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.common_hit_activity);
        initView();
    }

    private void initView() {
        mTv_sure = findViewById(R.id.sure);
        mTv_content = findViewById(R.id.content);

        mTv_content.setText(getResources().getString(R.string.m05_l_Please_set_heard_password));
        mTv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommonHitaActivity.this, SettingGestureView.class);
                // Passes form_server as true to the setup screen; finishing afterwards removes
                // this prompt, so leaving setup does not return to it.
                intent.putExtra("form_server", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        //重写该方法，取消back按键关闭窗口
    }
}
