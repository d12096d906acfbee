/*
 * Every static method has an empty body: the open and send methods ignore all their arguments,
 * never invoke the GrabRpCallBack and start nothing.
 */
package com.velnetor.rplib;

import android.content.Context;
import android.content.Intent;

import com.velnetor.rplib.bean.EnvelopeBean;
import com.velnetor.rplib.utils.callback.GrabRpCallBack;

//-------------------------------------------------------------------------------------------------||
public class JrmfRpClient {
	
	public static void openGroupRp(Context context, String userId, String userName, String userAvatar, String groupId, String envelopeId, GrabRpCallBack callBack){}
	public static void openSingleRp(Context context, String userId, String userName, String userAvatar, String sendUserId, String envelopeId, GrabRpCallBack callBack){}
	/**
	 * Always returns null whatever the intent holds, so callers must check for null before reading
	 * any envelope field.
	 */
	public static EnvelopeBean getEnvelopeInfo(Intent intent){return null;}
	public static void sendGroupEnvelopeForResult(Context context, String userId, String userName, String groupId, int type, String userAvatar, String coverId, int requestCode){}
	public static void sendSingleEnvelopeForResult(Context objContext, String strUserId, String strUserName, String strUserFace, String toUserId, String envelopeId, int requestCode){}
	
}
