/*
 * Callback that CallObserver invokes with the newest call-log row after a call ends.
 */
package com.lorretec.easymi.was.plugin.phone;

public interface CallLogListener {
	void onReceiveCallLog(CallLog callLog);
}
