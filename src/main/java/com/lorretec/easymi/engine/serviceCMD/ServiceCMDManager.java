/*
 * Packs commands into an Intent addressed to EngineService, and later unpacks and runs them.
 * buildCMDString encodes each command to a map, tags it with its type, and stores the JSON of
 * {"commands": [...]} as a String extra. execute reads that extra back, picks a class by type, and
 * calls parse and then execute on each command in order. The single shared instance keeps no state
 * between calls.
 */
package com.lorretec.easymi.engine.serviceCMD;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorretec.common.json.JSONParser;
import com.lorretec.easymi.engine.EngineService;

import java.util.HashMap;
import java.util.Map;

public class ServiceCMDManager {
	static final String TAG = "ServiceCMD";
	
	static final int CMD_TYPE_BROADCAST = 1;
	static final int CMD_TYPE_LAUNCHPORTAL = 2;
	
	private static final String JSON_KEY_CMD_TYPE = "__cmd_type";
	
	private static ServiceCMDManager instance = new ServiceCMDManager();
	private ServiceCMDManager(){
		
	}
	public static ServiceCMDManager getInstance(){
		return instance;
	}
	
	private final static String EXTRA_CMD = "_easymi_service_extra_cmd";
	
	public Intent buildCMDString(Context ctx,ServiceCMD[] args){
		Intent intent = new Intent(ctx, EngineService.class);
		Object[] cmdArray = new Object[args.length];
		for(int i=0;i<args.length;i++){
			Map<String, Object> map = args[i].encode2data();
			if(map == null){
				map = new HashMap<String, Object>();
			}
			
			// The tag goes into the command's own map, so a "__cmd_type" key returned by
			// encode2data is overwritten.
			map.put(JSON_KEY_CMD_TYPE, args[i].getCommandType());
			
			cmdArray[i] = map;
		}
		
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("commands", cmdArray);
		
		String json = JSONParser.toJSONString(data);
		
		Log.i(TAG, "cmdStr:"+ json);
		intent.putExtra(EXTRA_CMD, json);
		return intent;
	}
	
	public void execute(Intent intent,Context ctx){
		if(intent == null){
			return ;
		}
		String cmdString = (String)intent.getStringExtra(EXTRA_CMD);
		if(cmdString == null){
			return ;
		}
		Log.i(TAG, "cmdStr:"+cmdString);
		
		try{
			Map<String, Object> data = (Map<String, Object>)JSONParser.parse(cmdString);
			Object[] cmds = (Object[])data.get("commands");
			for(Object cmd : cmds){
				Map<String, Object> cmdMap = (Map<String, Object>)cmd;
				
				// A missing or non-Integer tag makes the cast or unboxing throw, and the catch
				// below then ends the loop, skipping every later command.
				int cmdType = (Integer)cmdMap.get(JSON_KEY_CMD_TYPE);
				ServiceCMD scmd = null;

				if(cmdType == CMD_TYPE_BROADCAST){
					scmd = new BroadCastCMD();
				}else if(cmdType == CMD_TYPE_LAUNCHPORTAL){
					scmd = new LaunchPortalCMD();
				}
				
				// Unknown type numbers are skipped without any log entry.
				if(scmd != null){
					scmd.parse(cmdMap);
					scmd.execute(ctx);
				}
			}
		}catch(Exception e){
			Log.e(TAG, "", e);
		}
	}
}
