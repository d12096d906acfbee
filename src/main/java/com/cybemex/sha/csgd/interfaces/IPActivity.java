/*
 * getInstance returns a new object on every call, and init and logini have empty bodies, so
 * calling them has no effect.
 */
package com.cybemex.sha.csgd.interfaces;

import android.app.Activity;
import android.app.Application;

//-------------------------------------------------------------------------------------------------||
public class IPActivity {
	
	//============================================================================
	public static IPActivity getInstance(){return new IPActivity();}
	public void init(final Application application){}
	public void logini(Activity myActivity,String userid){}

}
