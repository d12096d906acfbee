/*
 * Records usage statistics in files under Constants.ROOTDIR + "stats/" and uploads them.
 * writeActionStats appends each ActionStats line, on a new thread, to a per-day file named by the
 * yyyyMMdd date, and writeDeviceInfo rewrites one device file. When the user is logged in online
 * and the command connection is up, uploadStatsFile sends each day file older than today and then
 * the device file on a background thread. It deletes each day file whose upload returns 0. The
 * shared date formats are locked by formatNow, and uploadingFlag skips new runs while one is in
 * progress.
 */
package com.lorretec.easymi.engine.stats;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserDataSync;
import com.lorretec.easymi.portal.user.UserDataSyncResult;
import com.lorretec.easymi.portal.user.UserDataSyncTask;
import com.lorretec.easymi.portal.user.UserFileDataSyncTask;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class StatsManager {
	public static final String TAG = "StatsManager";
	/**
	 * SimpleDateFormat is not thread-safe, and these shared instances are used from several
	 * threads, so formatNow locks each one while it formats.
	 */
	public static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	/**
	 * App ID passed to every upload task below.
	 */
	private static final String commonAppID = "0";

	public static void writeDeviceInfo(){
		final String devInfoFile = Constants.ROOTDIR + "stats/deviceinfo.txt";
		FileUtil.checkAndCreateDirs(devInfoFile);
		PrintWriter pw = null;
		try{
			// Append is false, so the file holds only the latest line of DeviceInfo values.
			pw = new PrintWriter(new FileWriter(devInfoFile,false));
			pw.append(
					new StringBuffer()
					.append(DeviceInfo.getOS()).append(",")
					.append(DeviceInfo.getAndroidOsVersion()).append(",")
					.append(DeviceInfo.getManufatory()).append(",")
					.append(DeviceInfo.getOsModel()).append(",")
					.append(DeviceInfo.getDevType()).append(",")
					.append(DeviceInfo.getMosseVersion())
					.append("\n")
					.toString()
			);
			pw.flush();
		}catch(Exception e){
			Log.error(TAG, "写统设备信息文件出错 ", e);
		}finally{
			if(pw != null){
				pw.close();
			}
		}
	}

	public static void writeActionStats(final ActionStats statsData){
		boolean formatOK = checkFormat(statsData);
		if(formatOK == false){
			return ;
		}
		// Each call starts its own thread, and threads append to the same day file. The file name
		// is taken when the thread runs, so a record made just before midnight may land in the
		// next day's file.
		new Thread(){
			public void run() {
				String statsFileName = Constants.ROOTDIR + "stats/action_stats/"+formatNow(dayFormat)+".txt";

				FileUtil.checkAndCreateDirs(statsFileName);
				PrintWriter pw = null;
				try{
					pw = new PrintWriter(new FileWriter(statsFileName,true));
					pw.append(statsData.toString());
					pw.flush();
					
				}catch(Exception e){
					Log.error(TAG, "写统计文件出错 ", e);
				}finally{
					if(pw != null){
						pw.close();
					}
				}
			};
		}.start();
	}

	private static boolean checkFormat(ActionStats statsData)
	{
		if(statsData == null){
			return false;
		}
		if(statsData.action == ActionStats.SceneAction.ENTER && "@category".equals(statsData.scene)){
			return false;
		}
		return true;
	}
	
	/**
	 * volatile so the worker thread's reset is seen by later callers on other threads.
	 */
	private static volatile boolean uploadingFlag = false;
	public static void uploadStatsFile(){
		if(uploadingFlag){
			return ;
		}
		if(UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
				|| CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT ){
			return ;
		}
		
		String latestStatsFileName = Constants.ROOTDIR + "stats/action_stats/";
		FileUtil.checkAndCreateDirs(latestStatsFileName);
		File dir = new File(Constants.ROOTDIR + "stats/action_stats/");
		String[] list = dir.list();
		if(list == null || dir.length() == 0){
			Log.error(TAG, "不存在统计文件");
			return ;
		}
		
		// only files from days before today are uploaded; today's file may still be written to
		final ArrayList<String> needUpdateFiles = new ArrayList<String>();
		// Names begin with yyyyMMdd, so comparing the first eight characters as integers orders
		// the days. Names that are shorter or not numeric throw, are logged, and are skipped.
		int currDay = Integer.parseInt(formatNow(dayFormat));
		for(String name : list){
			try{
				String day = name.substring(0, 8);
				if(Integer.parseInt(day) < currDay ){
					needUpdateFiles.add(name);
				}
			}catch(Exception e){
				Log.error(TAG, "", e);
			}
		}
		if(needUpdateFiles.size() == 0){
			Log.error(TAG, "不存在统计文件");
			return ;
		}
		
		// Set only once there is work, so the early returns above leave it false.
		uploadingFlag = true;
		
		new Thread(){
			public void run() {
				
				for(String fileName : needUpdateFiles){
					UserFileDataSyncTask task = new UserFileDataSyncTask(
							commonAppID,
							Constants.ROOTDIR + "stats/action_stats/"+fileName,
							getActionStatsURL(fileName)
							);
					task.setTaskType(UserDataSyncTask.TaskType.TaskType_SaveData);
					// Uploads run one after another on this worker thread.
					UserDataSyncResult result = UserDataSync.getInstance().doTask(task);
					if(result.retCode != 0){
						Log.error(TAG, "上传统计文件 <"+fileName+"> 失败 , retCode : "+result.retCode);
					}else{
						Log.info(TAG, "上传统计文件成功");
						// Deleted only after retCode 0; a failed file stays and, still dated
						// before today, is picked up again by a later call.
						new File(Constants.ROOTDIR + "stats/action_stats/"+ fileName).delete();
					}
				}
				
				String devInfo = Constants.ROOTDIR + "stats/deviceinfo.txt";
				// The device file is sent whatever the day files' results were, and it is kept
				// after upload.
				UserFileDataSyncTask task = new UserFileDataSyncTask(
						commonAppID,
						devInfo,
						getDeviceInfoURL()
						);
				task.setTaskType(UserDataSyncTask.TaskType.TaskType_SaveData);
				UserDataSyncResult result = UserDataSync.getInstance().doTask(task);
				if(result.retCode != 0){
					Log.error(TAG, "上传设备信息文件失败 retCode : "+result.retCode);
				}else{
					Log.info(TAG, "上传设备信息文件成功");
				}
				
				// Cleared after both upload stages so the next call can start a new run.
				uploadingFlag = false;
			};
		}.start();
	}

	private static String getActionStatsURL(String fileName) {
		// Remote path is the device ID and the local file name joined by an underscore.
		return "/stats/action/" + DeviceManager.getInstance().getDeviceID() + "_" + fileName ;
	}

	private static String getDeviceInfoURL() {
		return "/stats/deviceinfo/" + DeviceManager.getInstance().getDeviceID() + ".txt";
	}
	
	public static String getTimeStr(){
		return formatNow(timeFormat);
	}

	private static String formatNow(SimpleDateFormat format){
		synchronized(format){
			return format.format(System.currentTimeMillis());
		}
	}
}
