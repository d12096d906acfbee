/*
 * Edits the user domain stored by DeviceManager. The field starts with the saved value when one
 * exists. Confirming saves the trimmed text and closes the screen, and the back link closes it
 * without saving.
 */
package com.lorretec.eweixin.portalUIPad.login;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.se.kkplus.R;

public class PadUserDomainSettingActivity extends EWeixinManagedActivity {

	
	public static final String TAG="UserDomainSettingActivity";
	private TextView userdomain_back_nameTV;
	private EditText userDomain_ET;
	private TextView sureTV;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.pad_m01_userdomain_setting_activity);
		initView();
	}

	private void initView(){
		userDomain_ET = (EditText) findViewById(R.id.userdomain_edittext);
		userdomain_back_nameTV = (TextView) findViewById(R.id.user_domain_back_name);	
		sureTV = (TextView) findViewById(R.id.sure);
		
		userdomain_back_nameTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		String userDomain = DeviceManager.getInstance().getUserDomain();
		// A null value leaves the field with the layout's default text.
		if (userDomain != null) {
			userDomain_ET.setText(userDomain);
		}
		
		sureTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Trimming makes whitespace-only input count as empty, so it shows a toast instead
				// of saving; for example, "  corp " is saved as "corp".
				String domain =userDomain_ET.getText().toString().trim();
				if(domain.equals("")){
					Toast toast = Toast.makeText(PadUserDomainSettingActivity.this,
							getResources().getString(R.string.m01_str_userdomain_please_input),
							3000);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 350);
					toast.show();
					return;
				}
				DeviceManager.getInstance().saveUserDomain(domain);
				finish();
			}
		});

	}
	
}
