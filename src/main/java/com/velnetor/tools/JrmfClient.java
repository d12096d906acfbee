/*
 * Both static methods have empty bodies, so init and isDebug change nothing.
 */
package com.velnetor.tools;

import android.content.Context;

//-------------------------------------------------------------------------------------------------||
public class JrmfClient {

	public static void init(Context applicationContext){};
	public static void isDebug(boolean isDebug){};
	
}
