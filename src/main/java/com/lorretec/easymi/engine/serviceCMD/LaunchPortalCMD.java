/*
 * Carries an optional activity class name for a portal launch. When executed, it starts that
 * activity of the app's own package, or the launcher activity when no class is given. It logs
 * instead of throwing when neither can be started.
 */
package com.lorretec.easymi.engine.serviceCMD;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A command that brings the portal (the app's own UI) to the front: the activity named in
 * "className", or the package's launcher activity when no class is given.
 */
public class LaunchPortalCMD extends ServiceCMD {
	private static final String TAG = "ServiceCMD";

	public String className;

	@Override
	public void parse(Map<String, Object> map) {
		Object cls = map.get("className");
		// A missing or non-string className becomes null, and so does nothing in encode2data.
		// execute then falls back to the launcher intent, as it also does for an empty string.
		className = cls instanceof String ? (String) cls : null;
	}

	@Override
	public Map<String, Object> encode2data() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (className != null) {
			map.put("className", className);
		}
		return map;
	}

	@Override
	public void execute(Context context) {
		Intent intent;
		if (className != null && className.length() > 0) {
			intent = new Intent();
			intent.setClassName(context.getPackageName(), className);
		} else {
			intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		}
		if (intent == null) {
			Log.e(TAG, "no launch intent for portal");
			return;
		}
		// NEW_TASK is needed because the context need not be an activity. RESET_TASK_IF_NEEDED
		// lets an existing task be brought forward.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			Log.e(TAG, "launch portal failed", e);
		}
	}

	@Override
	public int getCommandType() {
		return ServiceCMDManager.CMD_TYPE_LAUNCHPORTAL;
	}
}
