/*
 * Debug screen built in code: a selectable text block with device, user and server details, and a
 * button that copies the databases in debug mode. The text is rebuilt on every resume; the copy
 * runs on a worker thread and reports back on the UI thread with a toast.
 */
package com.lorretec.eweixin;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.se.kkplus.R;

/**
 * 调试信息界面（设置页长按"新消息通知"进入）：显示设备、用户与服务器地址，
 * 调试模式下可把数据库复制到外部存储。
 */
public class DebugActivity extends Activity {

	private TextView infoText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 16 dp converted to pixels, e.g. density 2.0 gives 32 px padding on every side.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(padding, padding, padding, padding);

		infoText = new TextView(this);
		infoText.setTextIsSelectable(true);
		layout.addView(infoText);

		Button copyDBButton = new Button(this);
		copyDBButton.setText(R.string.ctl_copy_db_to_sd_card);
		// Disabled outside debug mode; DebugTool.copyDBFile checks the mode again by itself.
		copyDBButton.setEnabled(DebugTool.isDebugMode());
		copyDBButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// File copying stays off the UI thread; the toast is posted back with
				// runOnUiThread. It appears whenever copyDBFile returns, since that method reports
				// no result.
				new Thread() {
					@Override
					public void run() {
						DebugTool.copyDBFile();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(DebugActivity.this, R.string.m03_copy_suc, Toast.LENGTH_SHORT).show();
							}
						});
					}
				}.start();
			}
		});
		layout.addView(copyDBButton);

		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(layout);
		setContentView(scrollView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt on every resume, so values changed while the screen was hidden are shown.
		infoText.setText(buildInfo());
	}

	private String buildInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append(getString(R.string.ctl_debug_phone_model, Build.MODEL)).append("\n");
		sb.append(getString(R.string.ctl_debug_android_version, Build.VERSION.RELEASE)).append("\n");
		sb.append(getString(R.string.ctl_debug_mode, DebugTool.isDebugMode())).append("\n");
		// If a manager call throws, its exception text replaces the remaining lines, while the
		// model, version and debug lines already appended are kept.
		try {
			sb.append("deviceId: ").append(DeviceManager.getInstance().getDeviceID()).append("\n");
			sb.append("userID: ").append(UserManager.getInstance().getCurrUserID()).append("\n");
			sb.append("index: ").append(DeviceManager.getInstance().getIndexEndPoint()).append("\n");
			sb.append("server: ").append(DeviceManager.getInstance().getServerEndPoint()).append("\n");
		} catch (Exception e) {
			sb.append(e.toString()).append("\n");
		}
		return sb.toString();
	}
}
