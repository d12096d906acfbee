/*
 * Replaces the process-wide uncaught-exception handler with a lazily created singleton. init saves
 * the previous handler and installs this one. On a crash it writes a report to a text file on
 * external storage, finishes every tracked activity and kills the process. Each report is placed
 * before the earlier contents, so the newest crash is at the top.
 */
package com.lorretec.easymi;

import android.os.Build;
import android.os.Environment;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.config.Config;
import com.lorretec.common.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomException implements Thread.UncaughtExceptionHandler {

	// 单例
	private static CustomException ce;

	// 获取系统默认的UncaughtException处理器
	private Thread.UncaughtExceptionHandler mDefaultExceptionHandler = null;

	// 时间格式化
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");

	private CustomException() {}

	/**
	 * uncaughtException 当未捕获的异常出现时，系统将会调用此方法
	 */

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		// handleException returns false for any non-null throwable, so the report is written only
		// when init found a previous default handler; that handler itself is never called.
		if (!handleException(e) && mDefaultExceptionHandler != null) {
			
			// 打印异常信息
			e.printStackTrace();

			// 保存到sdcard中
			String strDirName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/kk_crash/" + EasyMIApplication.getInstance().getPackageName() + "/ZhdUncaughtExceptionLog.txt";


			FileInputStream fis = null;
			FileOutputStream fos = null;
			PrintStream printStream = null;
			try {
				// 检测文件夹及日志文件是否存在
				FileUtil.checkAndCreateDirs(strDirName);

				File file = new File(strDirName);
				if (!file.exists()) {
					file.createNewFile();
				}
				// The old file contents are read into memory first, because opening the
				// FileOutputStream below truncates the file.
				fis = new FileInputStream(file);
				byte[] bs = new byte[fis.available()];
				fis.read(bs, 0, fis.available());
				String strAp = new String(bs);
				fos = new FileOutputStream(file);
				printStream = new PrintStream(fos);
				printStream.print(sdf.format(new Date(System.currentTimeMillis())) + " : ");
				printStream.append("\n");
				// The engine version falls back to "unknown" when the config lookup throws.
				String version="unknown";
				try{
					version=Config.getInstance().getMoudle("Engine").getStringItem("version","unknown");
				}catch(Exception ee){
					
				}
				printStream.print("kkVersion " + version+" androidOsVersion: " + android.os.Build.VERSION.RELEASE + " osModel: " + android.os.Build.MODEL + " manufatory: " + android.os.Build.MANUFACTURER);
				printStream.append("\n");
				e.printStackTrace(printStream);
				printStream.append("\n\n");
				printStream.append(strAp);
				fos.flush();
				
			} catch (Exception e1) {
				
			}
			finally{
				
				// Each stream is closed in its own try, so a stream left null by an earlier
				// failure, or a failing close, does not skip the others.
				try{
					fos.close();
				}catch(Exception ee1){
					
				}
				
				try{
					printStream.close();
				}catch(Exception ee1){
					
				}
				
				try{
					fis.close();
				}catch(Exception ee1){
					
				}
				 
			}
			
		}
		
		// Runs whether or not the report was written, so the process always ends here.
		ActivityManager.getInstance().finishAll();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// 获取CustomException实例 ,单例模式
	public static CustomException getInstance() {
		if (ce == null)
			ce = new CustomException();
		return ce;
	}

	public void init() {
		mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	private boolean handleException(Throwable e) {
		if (e != null) {
			return false;
		} else {
			return true;
		}
	}
}
