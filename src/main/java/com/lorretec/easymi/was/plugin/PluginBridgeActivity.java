/*
 * Launches a third-party activity for a result, rebroadcasts its outcome as plugin_callback_result
 * with requestCode, resultCode and data, and then finishes. The target intent comes either from
 * PluginViewExecutor's shared slot or from the targetIntent extra.
 */
package com.lorretec.easymi.was.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

/**
 * 自己启动第三方的app，然后填平接口，直接将第三方的回调返回给自平台
 */
public class PluginBridgeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated instance skips launching, so the target is not started a second time.
		if(savedInstanceState != null){
			return;
		}
		final Intent callingIntent;
		Intent data = getIntent() ;
		final int requestCode = data.getIntExtra("requestCode", -999) ;
		if(data.getBooleanExtra("isUriIntent", false)){
			callingIntent = PluginViewExecutor.getInstance().getPluginIntent();
			// The shared slot is cleared after reading, so a later bridge cannot reuse the same
			// intent.
			PluginViewExecutor.getInstance().setPluginIntent(null);
		}else{
			callingIntent = (Intent) data.getParcelableExtra("targetIntent") ;
		}
		
		// Above API 23 the launch is immediate; otherwise it is posted through a throwaway Button
		// instead of starting inside onCreate.
		if(Build.VERSION.SDK_INT>23){
			startActivityForResult(callingIntent, requestCode);
		}else{
			//延迟启动第三方app
			Button v = new Button(this) ;
			v.post(new Runnable() {
				public void run() {
					startActivityForResult(callingIntent, requestCode);   
				}
				
			}) ;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Intent i = new Intent() ;
		i.setAction("plugin_callback_result") ;
		i.putExtra("requestCode", requestCode) ;
		i.putExtra("resultCode", resultCode) ;
		i.putExtra("data", data) ;
		// The broadcast carries the original requestCode back so listeners can match the result to
		// their call.
		sendBroadcast(i); 
		finish();
	}
	
	
	
	
}
