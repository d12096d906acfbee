/*
 * Test screen that downloads a URL typed by the user to a file under the SD card root and shows a
 * toast on success or failure. The Clear button empties both input fields.
 */
package com.lorretec.eweixin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.se.kkplus.R;

public class MainActivity extends Activity {

	Button clearButton;
	Button downloadButton;
	EditText uriTextView;
	EditText fileNameTextView;
	/**
	 * Holds the activity so the anonymous listeners and Runnables can pass it to Toast.
	 */
	Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        context = this;
		setContentView(R.layout.test);

		fileNameTextView = (EditText) findViewById(R.id.fileName);
		uriTextView = (EditText) findViewById(R.id.uri);
		downloadButton = (Button)findViewById(R.id.download);
		clearButton = (Button)findViewById(R.id.clear);

		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String uriStr = uriTextView.getText().toString();
				String fileName = fileNameTextView.getText().toString();
				// An empty name falls back to the fixed name, so a download always has a target
				// file.
				if(fileName.equals(""))
					fileName = "ooo.xxx";

				// The name is appended directly to the root path: root plus "a.apk" gives the full
				// path with no separator added here.
				String filePath = AndroidUtil.getSdcardRootPath() + fileName;
				TransferManager.getInstance().downloadAppRes("0",uriStr, filePath, 1, "", new TransferCallBack() {
					@Override
					public void onProgress(String tid, int percentage) {

					}

					@Override
					public void onStop(String tid) {

					}

					@Override
					public void onPause(String tid) {

					}

					@Override
					public void onFinish(String tid, String path) {
						// runOnUiThread runs the toast on the main thread, because this code does
						// not fix the thread the callback arrives on.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
							}
						});
					}

					@Override
					public void onFailed(String tid, final int reason, String attach) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(context, "下载失败 errorCode : "+reason, Toast.LENGTH_SHORT).show();
							}
						});
					}
				});
			}
		});
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clear resets only the two inputs; a download already started keeps running.
				fileNameTextView.setText("");
				uriTextView.setText("");
			}
		});
	}

}
