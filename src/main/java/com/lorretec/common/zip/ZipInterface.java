/*
 * Callbacks reporting start, progress, completion and failure of zip tasks.
 */
package com.lorretec.common.zip;

public interface ZipInterface {
	void onStartTask();//开始压缩包操作
	void onProgress(int progress);//压缩包或解压包操作进度通知
	void onEnd(int progress);//压缩包或解压包操作结束通知
	void onFailed(int errorCode);//压缩包或解压包操作失败通知
}
