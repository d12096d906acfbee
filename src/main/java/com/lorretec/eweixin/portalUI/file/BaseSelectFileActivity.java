/*
 * Base class for file-picker screens that adds a multi-select completion button driven by the
 * shared FileChooser selection. childOnCreate reads the isMulti extra and lets the subclass set
 * its layout. It then calls initSelectView, which binds the button, shows the bottom bar in
 * multi-select mode and subscribes to in-process kk.send_choose_file_change broadcasts. Each such
 * broadcast re-runs selectChange to enable or dim the button, and onDestroy unregisters the
 * receiver.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

/**
 * 文件选择器 基类
 *
 */

public abstract class BaseSelectFileActivity extends TitleManageActivity{
	private Context mContext;
	protected boolean isMultiSelect;
	private TextView selectCompleteText;
	private LocalBroadcastManager localBroadcastManager;
	private InnerReceiver innerReceiver;

	@Override
	protected void childOnCreate() {
		mContext = this;
		super.childOnCreate();
		// A missing extra means single selection.
		isMultiSelect = getIntent().getBooleanExtra("isMulti", false);
		// The subclass must set a layout that contains select_complete_text and
		// multi_select_complete_layout, because initSelectView looks them up right after this call
		// and uses them.
		setActivityContentView();
		
		initSelectView();
	}
	protected abstract void setActivityContentView();
	protected void initSelectView(){
		View multiBottomLayout = findViewById(R.id.multi_select_complete_layout);
		selectCompleteText = (TextView)findViewById(R.id.select_complete_text);
		selectCompleteText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Completion is handed to FileChooser, which holds the selection cache.
				FileChooser.selectFileComplete();
			}
		});
		// In single-select mode the bar keeps the visibility set by the layout, but the receiver
		// below is still registered.
		if (isMultiSelect == true){
			multiBottomLayout.setVisibility(View.VISIBLE);
			selectChange();
		}
		localBroadcastManager = LocalBroadcastManager.getInstance(context);
		innerReceiver = new InnerReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("kk.send_choose_file_change");
		// LocalBroadcastManager delivers only broadcasts sent within this app's process.
		localBroadcastManager.registerReceiver(innerReceiver,intentFilter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(innerReceiver!=null){
			localBroadcastManager.unregisterReceiver(innerReceiver);
			innerReceiver=null;
		}
	}

	private void selectChange(){
		// An empty selection disables the button and halves its opacity; one or more selected
		// files re-enable it at full opacity.
		if (FileChooser.getSelectFileCache().size() == 0){
			selectCompleteText.setEnabled(false);
			selectCompleteText.setAlpha(0.5f);
		}
		else {
			selectCompleteText.setEnabled(true);
			selectCompleteText.setAlpha(1.0f);
		}
	}
	class InnerReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("kk.send_choose_file_change".equals(intent.getAction())){
				selectChange();
			}
		}
		
	}
}
