/*
 * grabRpResult has an empty body, so only a subclass that overrides it reacts to the error code.
 */
package com.velnetor.rplib.utils.callback;

//-------------------------------------------------------------------------------------------------||
public class GrabRpCallBack {
	
	public void grabRpResult(int nErrCode){}
	
}
