/*
 * Shows the single email address passed in EXTRA_MAIL_ADDRESS and offers a write button. That
 * button opens EmailWriteActivity with this address as the only entry in the "REC_LIST" extra,
 * then finishes this screen so going back skips it.
 */
package com.lorretec.eweixin.portalUI.email;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.ArrayList;

public class EmailAddressActivity extends TitleManageActivity{
	public static final String EXTRA_MAIL_ADDRESS = "ADDRESS";
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_email_address);
		Intent intent = getIntent();
        // Declared final so the write button's listener can capture it; it is null when the intent
        // has no such extra.
        final String address = intent.getStringExtra(EXTRA_MAIL_ADDRESS);
		setTitleName("");
        TextView back = (TextView) findViewById(R.id.back);
        setBackText("邮件助手");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmailAddressActivity.this.finish();
            }
        });
        
        TextView tv = (TextView) findViewById(R.id.tv_address);
        tv.setText(address);
        
        Button btnWrite = (Button) findViewById(R.id.btn_write);
        btnWrite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EmailAddressActivity.this,EmailWriteActivity.class);
				ArrayList<String> list = new ArrayList<String>();
				list.add(address);
				// The recipient goes in as a string list even for one address, matching the
				// array-list extra read under "REC_LIST".
				intent.putStringArrayListExtra("REC_LIST", list);
				startActivity(intent);
				finish();
			}
		});
	}

}
