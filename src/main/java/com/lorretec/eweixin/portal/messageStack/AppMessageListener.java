/*
 * Callback for push messages that MessageStack routes by app code.
 */
package com.lorretec.eweixin.portal.messageStack;

import KK.AppMessage;

public interface AppMessageListener {
	public void onAppMessage(int appId, AppMessage appMessage);
}
