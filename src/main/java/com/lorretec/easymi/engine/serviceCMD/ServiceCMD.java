/*
 * Base for commands that travel as maps: encode2data and getCommandType write them out, then parse
 * and execute replay them.
 */
package com.lorretec.easymi.engine.serviceCMD;

import android.content.Context;

import java.util.Map;

public abstract class ServiceCMD {
	public abstract void parse(Map<String, Object> map);
	
	public abstract Map<String, Object> encode2data();
	
	public abstract void execute(Context context);
	
	public abstract int getCommandType();
}
