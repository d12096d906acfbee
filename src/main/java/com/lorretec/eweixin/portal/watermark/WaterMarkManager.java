/*
 * Keeps a process-wide screen watermark Drawable in step with the server's watermark config. init
 * stores the config text, registers a receiver for the config-refresh broadcast and builds the
 * first drawable. Each later refresh whose text differs from the last one rebuilds it.
 * generateWaterMarkDrawable parses the JSON, and only for scope 999 does makeConcreteDrawable
 * build label lines from the current user's contact record. After every build attempt a refresh
 * broadcast is sent so screens re-read getWaterMarkDrawable, which falls back to a transparent
 * drawable.
 */
package com.lorretec.eweixin.portal.watermark;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 屏幕的水印管理类
 */
public class WaterMarkManager {
	private static final String TAG = "WaterMarkManager";
	private Context context;
	private BroadcastReceiver receiver = null;
	/**
	 * Last config text seen; the receiver compares against it so an unchanged config does not
	 * rebuild the watermark.
	 */
	private String lastConfig = "";
	/**
	 * Created by getInstance on its first call.
	 */
	private static WaterMarkManager instance;
	private Drawable waterMark = null;
	private Drawable defaultWaterMark = null;

	private WaterMarkManager() {}

	public static WaterMarkManager getInstance() {
		if (instance == null) {
			instance = new WaterMarkManager();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		// Seeding lastConfig here means a later refresh carrying the same config is ignored.
		lastConfig = ConfigManager.getInstance().getGlobalConfig("kk_config_client_watermark", "");

		//默认生成一个透明透明图
		defaultWaterMark = new ColorDrawable(Color.TRANSPARENT);
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("com.se.kkplus.easyMI.refreshConfigFromServerSucc")) {
					String config = ConfigManager.getInstance().getGlobalConfig("kk_config_client_watermark", "");
					if (!config.equals(lastConfig)) {
						lastConfig = config;
					} else {
						return;
					}
					generateWaterMarkDrawable();
				}
			}
		};
		IntentFilter pushFilter = new IntentFilter();
		pushFilter.addAction("com.se.kkplus.easyMI.refreshConfigFromServerSucc");
		// Only senders holding the given permission can deliver this broadcast to the receiver.
		context.registerReceiver(receiver, pushFilter, "kk.permission.bc_secure", null);
		checkMySelf();
	}
	
	/**
	 * Builds now if the current user's contact record exists, otherwise schedules one build two
	 * seconds later on a Timer thread. makeConcreteDrawable calls back here while the record is
	 * still missing, so the build repeats every two seconds until the record appears.
	 */
	private void checkMySelf(){
		PersonInfo myInfo = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
		if (myInfo == null) {
			//当前用户信息不存在时
			//延时重新生成一次
			Timer t = new Timer();
			t.schedule(new TimerTask() {
				
				@Override
				public void run() {
					generateWaterMarkDrawable();
					
				}
			}, 2000);
		}else{
			generateWaterMarkDrawable();
		}
	}

	/**
	 * Unregisters the receiver and clears cached state. Any exception, such as unregistering a
	 * receiver that is not registered, is swallowed.
	 */
	public void destory() {
		try {
			if (context != null && receiver != null) {
				context.unregisterReceiver(receiver);
			}
			lastConfig = "";
			waterMark = null;
			defaultWaterMark = null;
		} catch (Exception e) {

		}
	}

	/**
	 * Synchronized because it runs both from init or the receiver and from Timer threads started
	 * by checkMySelf.
	 */
	private synchronized void generateWaterMarkDrawable() {
		// 仅当scope为999时生成水印
		try {
			Map map = (Map) JSONParser.parse2(lastConfig);
			// Each required key is cast straight to Integer, so a missing key or a non-integer
			// value throws and the catch leaves no watermark. fontORI is the only optional key and
			// defaults to 0.
			int scope = (Integer)map.get("scope");
			int contentType = (Integer)map.get("content");
			int fontSize = (Integer)map.get("fontSize");
			int fontAngle = (Integer)map.get("fontAngle");
			int pSpace = (Integer)map.get("hPadding");
			int vSpace = (Integer)map.get("vPadding");;
			int alpha = (Integer)map.get("alpha");
			String colorStr = (String)map.get("fontColor");
			int fontORI = 0;
			if(map.get("fontORI")!=null){
				fontORI = (Integer)map.get("fontORI");
			}
			
			if(scope==999){
				makeConcreteDrawable(contentType, alpha, colorStr, fontSize, fontAngle, pSpace, vSpace,fontORI);
			}else{
				waterMark = null;
			}
		
		} catch (Exception e) {
			waterMark = null;
			Log.error(TAG, "", e);
		}
		// Sent after success and failure alike, so listeners re-read getWaterMarkDrawable after
		// every attempt.
		BroadcastSender.getInstance().sendWaterMarkRefreshBC();
	}

	private void makeConcreteDrawable(int contentType,int alpha,String colorStr,int fontSize,int fontAngle,int pSpace,int vSpace,int fontORI) {
		Log.info(TAG,"contentType "+contentType+" colorStr "+colorStr+" fontSize "+fontSize+" angle "+fontAngle+" hPadding "+pSpace+
                " vPadding "+vSpace+" fontORI:"+fontORI);
		// alpha is a percentage scaled to 0-255. For example, alpha 40 gives 255*40/100 = 102
		// after integer division.
		int opacity = 255*alpha/100;
		// This grey is kept when fontColor cannot be parsed.
		int color = Color.parseColor("#C0C0C0");
		try {
			color = Color.parseColor(colorStr);
		} catch (Exception e) {
			//不处理
		}
		
		// Content type 1 shows name plus the last four phone digits, type 2 shows the date and the
		// job number as character codes on two lines, and type 3 shows name plus the full job
		// number. Any other value leaves waterMark unchanged.
		if(contentType==1){
			//中文姓名 + 电话最后4位
			List<String> contents = new ArrayList<>();
			PersonInfo myInfo = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
			// With no contact record the watermark is cleared and checkMySelf schedules a retry;
			// the return skips building.
			if (myInfo == null) {
				Log.error(TAG, "员工信息不存在");
				waterMark = null;
				//延时后重新生成
				checkMySelf();
				return ;
			}

			if (TextUtils.isEmpty(myInfo.getNameN18i())) {
				Log.error(TAG, "员工没有名字");
				waterMark = null;
			}else {
				String name = myInfo.getNameN18i();
				String phone = myInfo.phone;

				if(TextUtils.isEmpty(phone)){
					contents.add(name);
				}else{
					contents.add(name + "    " + phone.substring(phone.length() - 4));
				}

				// Font size and paddings arrive in dp from the config and are converted to pixels
				// here.
				waterMark = new WaterMarkContentType2(contents,color,fontAngle,AndroidUtil.dip2px(context, fontSize),AndroidUtil.dip2px(context, pSpace),AndroidUtil.dip2px(context, vSpace),opacity,fontORI);
			}
			
		}else if(contentType==2){
			//content=日期+工号
			List<String> contents = new ArrayList<>();
		
			PersonInfo myInfo = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
			if (myInfo == null) {
				Log.error(TAG, "员工信息不存在");
				waterMark = null;
				//延时后重新生成
				checkMySelf();
				return ;
			}

			if (TextUtils.isEmpty(myInfo.jobNumber)) {
				Log.error(TAG, "员工没有工号");
				waterMark = null;
			}else {
				String jobNumber = myInfo.jobNumber;
				// For example, job number "A12" becomes "65-49-50".
				jobNumber = stringToAscii(jobNumber);//转ascii码
				// The date is taken from the device clock when the drawable is built and stays
				// fixed until the next rebuild.
				String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
				contents.add(dateStr);
				contents.add(jobNumber);

				waterMark = new WaterMarkContentType2(contents,color,fontAngle,AndroidUtil.dip2px(context, fontSize),AndroidUtil.dip2px(context, pSpace),AndroidUtil.dip2px(context, vSpace),opacity,fontORI);
			}
		}else if(contentType==3){
			// 中文名+全工号
			List<String> contents = new ArrayList<>();
			PersonInfo myInfo = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
			if (myInfo == null) {
				Log.error(TAG, "员工信息不存在");
				waterMark = null;
				//延时后重新生成
				checkMySelf();
				return ;
			}

			if (TextUtils.isEmpty(myInfo.getNameN18i())) {
				Log.error(TAG, "员工没有名字");
				waterMark = null;
			}else {
				String name = myInfo.getNameN18i();
				String jobNumber = myInfo.jobNumber;

				if(TextUtils.isEmpty(jobNumber)){
					contents.add(name);
				}else{
					contents.add(name + "    " + jobNumber);
				}

				waterMark = new WaterMarkContentType2(contents,color,fontAngle,AndroidUtil.dip2px(context, fontSize),AndroidUtil.dip2px(context, pSpace),AndroidUtil.dip2px(context, vSpace),opacity,fontORI);
			}
		}
	}

	public Drawable getWaterMarkDrawable(){
		return waterMark==null?defaultWaterMark:waterMark;
	}

	/**
	 * 转ASCII码，各字符编码以"-"连接
	 */
	private String stringToAscii(String value) {
		// Each UTF-16 char is written as its decimal value; an empty input gives an empty string.
		StringBuffer sbu = new StringBuffer();
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (i != chars.length - 1) {
				sbu.append((int) chars[i]).append("-");
			} else {
				sbu.append((int) chars[i]);
			}
		}
		return sbu.toString();
	}
}
