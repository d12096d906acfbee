/*
 * Acts as a pass-through entry activity for incoming URIs. On creation it takes the intent's data
 * URI, keeps the text after the last '/' of its path, and hands both to the web runtime's
 * sendAppUri, then finishes at once. A missing intent or missing data is only logged, and the Back
 * key is swallowed.
 */
package com.lorretec.eweixin.portalUI.system;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

public class EnterPointActivity extends EWeixinManagedActivity {

	private static final String TAG = "WebRuntime";

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		Log.info(TAG, "EnterPointActivity.onCreate()");
        dispatchCallbackUri();
        finish();
	}
    @Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void dispatchCallbackUri() {

		Log.info(TAG, "EnterPointActivity recieve a call.");

		Intent intent = this.getIntent();
		if (intent != null) {
			Uri data = intent.getData();

			if (data != null) {
				Log.info(TAG, "EnterPointActivity call data:" + data);

				String path = data.getPath();
				// For a path such as "/app/open" this yields "open"; a path with no '/' gives
				// lastIndexOf −1, so the whole path is kept.
				path = path.substring(path.lastIndexOf("/") + 1);
				Was.getInstance().sendAppUri(path, data);
			} else {
				Log.info(TAG, "EnterPointActivity receive a call,but intent data is null!");
			}
		} else {
			Log.info(TAG, "EnterPointActivity receive a call,but intent is null!");
		}

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
