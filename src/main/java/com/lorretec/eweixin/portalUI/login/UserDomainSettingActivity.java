/*
 * Shows and edits the stored user domain. The field is pre-filled from DeviceManager; confirming
 * saves the trimmed text and closes the screen, while blank input shows a toast and keeps the
 * screen open.
 */
package com.lorretec.eweixin.portalUI.login;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.se.kkplus.R;

/**
 * 用户域设置界面
 */
public class UserDomainSettingActivity extends EWeixinManagedActivity {
    public final static String TAG = "UserDomainSettingActivity";

    private TextView userdomain_back_nameTV;
    private EditText userDomain_ET;
    private TextView sureTV;

    @Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.userdomain_setting_layout);
		initView();
	}

    private void initView() {
        userDomain_ET = (EditText) findViewById(R.id.userdomain_edittext);
        userdomain_back_nameTV = (TextView) findViewById(R.id.user_domain_back_name);
        sureTV = (TextView) findViewById(R.id.sure);
        userdomain_back_nameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        // A null stored domain leaves the field empty.
        String userDomain = DeviceManager.getInstance().getUserDomain();
        if (userDomain != null) {
            userDomain_ET.setText(userDomain);
        }
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as blank and is never saved.
                String domainStr = userDomain_ET.getText().toString().trim();
                if(domainStr.equals("")){
                	Toast toast = Toast.makeText(UserDomainSettingActivity.this, getResources().getString(R.string.m01_str_userdomain_please_input), 3000);
                	// Places the toast at the top centre, 350 px down.
                	toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 350);
                	toast.show();
                }else {
                    DeviceManager.getInstance().saveUserDomain(domainStr);
                    finish();
                }
            }

        });
    }
}
