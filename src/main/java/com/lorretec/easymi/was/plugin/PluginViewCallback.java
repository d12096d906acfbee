package com.lorretec.easymi.was.plugin;

import android.content.Intent;

/**
 * 插件View被关闭后回调函数<br/>
 * 同步请求的关闭事件通过此处返回，异步返回的请求通过广播事件返回
 */

public interface PluginViewCallback {

	/**
	 * 此处类型原则上保持和{@link AppCompatActivity#onActivityResult(int, int, Intent)}一致
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
