/*
 * Turns a command map into a broadcast Intent and sends it. parse copies the "action" string and
 * the String values of the "extra" map into a new Intent, and execute sends it only if parse got
 * that far. encode2data instead reads the public action and extraMap fields.
 */
package com.lorretec.easymi.engine.serviceCMD;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BroadCastCMD extends ServiceCMD{
	private static final String TAG = "ServiceCMD";
	private Intent intent;



	@Override
	public void execute(Context context) {
		if(intent != null){
			context.sendBroadcast(intent);
		}
	}

	@Override
	public void parse(Map<String, Object> map) {
		try{
			Intent intent = new Intent();
			String action = (String)map.get("action");
			intent.setAction(action);

			Map<String, Object> extraMap = (Map<String, Object>)map.get("extra");

			// A missing "extra" map yields an empty key set, so the Intent carries only the action.
			Set<String> keySet = extraMap != null ? extraMap.keySet() : new HashMap<String, Object>().keySet();
			for(String key : keySet){
				Object val = extraMap.get(key);
				// Values that are not Strings are dropped without a log entry.
				if(val instanceof String){
					intent.putExtra(key, (String)val);
				}
			}

			// The field is assigned only after the Intent is built, so a cast failure above leaves
			// it unchanged and execute sends nothing.
			this.intent = intent;
			Log.e(TAG, "build intent:"+intent);
			
		}catch(Exception e){
			Log.e(TAG, "", e);
		}
	}

	@Override
	public Map<String, Object> encode2data() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("action", action);
		map.put("extra", extraMap);
		return map;
	}

	public String action;
	public Map<String, Object> extraMap;

	@Override
	public int getCommandType() {
		// Matches ServiceCMDManager.CMD_TYPE_BROADCAST, which the manager uses to choose this
		// class when decoding.
		return 1;
	}
}
