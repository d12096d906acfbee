/*
 * Holds one call log entry as a plain mutable bean. The setters store values as given with no
 * checks, and toString prints all four fields for logging.
 */
package com.lorretec.easymi.was.plugin.camare;

/**
 * 通话记录(来自系统CallLog)
 */
public class CallRecord {
	/** 通话时间(格式化后的字符串) */
	private String data;
	/** 通话时长(秒) */
	private int duration;
	/** 号码 */
	private String number;
	/** 类型，见CallLog.Calls.INCOMING_TYPE/OUTGOING_TYPE/MISSED_TYPE */
	private int type;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "CallRecord[data=" + data + ",duration=" + duration + ",number=" + number + ",type=" + type + "]";
	}
}
