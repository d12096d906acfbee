/*
 * Holds one eagerly created shared instance. getInstance returns whatever the public, non-final
 * instance field currently holds, and finishAllActivity does nothing.
 */
package com.velnetor.tools.manager;

//-------------------------------------------------------------------------------------------------||
public class CusActivityManager {
	
	public static CusActivityManager instance = new CusActivityManager();
	public static CusActivityManager getInstance(){return instance;}
	public void finishAllActivity(){}
	
}
