/*
 * Plain holder for one call-log row, as filled by CallObserver.getCallLog.
 */
package com.lorretec.easymi.was.plugin.phone;

public class CallLog{
	public String number;
	public String time;
	public String endTime;
	public int type;
	public String duration;
}
