/*
 * Shows a person's signature, passed in the signature_detail Intent extra, under a fixed title,
 * with a back button that closes the screen.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

public class PersonSignatureActivity extends TitleManageActivity {
	// 个性签名内容
	private TextView signature_detail;
	// 标题
	private TextView mTv_title;
	// 返回
	private TextView back;
	// 个性签名
	private String signature;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_signature_detail);
		
		// initData must run before initView, because initView puts the signature into the text
		// view.
		initData();
		initView();
		initListener();
	}

	private void initData() {
		signature  = getIntent().getStringExtra("signature_detail");
	}

	private void initView() {
		signature_detail = findViewById(R.id.signature_detail);
		
		mTv_title = findViewById(R.id.title);
		back = findViewById(R.id.back);
		
		mTv_title.setText(R.string.m03_person_signature_detail);
		signature_detail.setText(signature);
	}
	
	private void initListener(){
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
				
			}
		});
	}
	
	/**
	 * Registers 17 as the text size that viewRefresher applies to the signature text.
	 */
	@Override
	protected void addRefreshStrategy() {
		super.addRefreshStrategy();
		TextSizeStrategy tips = new TextSizeStrategy(17);
		viewRefresher.addStrategy(R.id.signature_detail, tips);
	}
	
}
