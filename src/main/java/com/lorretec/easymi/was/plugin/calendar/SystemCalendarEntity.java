/*
 * Holds one event for the system calendar as plain strings and string arrays. The setters store
 * values as given, without parsing or validation, so the formats noted on the fields, such as
 * yyyyMMddHHmmss times or "1" for all-day, are kept only by whoever fills the entity.
 */
package com.lorretec.easymi.was.plugin.calendar;

/**
 * 要写入系统日历的事件
 */
public class SystemCalendarEntity {
	/** 事件标题 */
	private String title;
	/** 地点 */
	private String loc;
	/** URL */
	private String url;
	/** 备注 */
	private String notes;
	/** 开始时间 yyyyMMddHHmmss */
	private String startT;
	/** 结束时间 yyyyMMddHHmmss */
	private String endT;
	/** 是否全天，"1"表示全天 */
	private String allDay;
	/** 提前提醒的分钟数 */
	private String[] alarms;
	/** 重复类型：day、week、month、year，空串表示不重复 */
	private String repeat;
	/** 重复间隔 */
	private String interval;
	/** 每周重复时的星期(1-7) */
	private String[] daysOfWeek;
	/** 每月重复的方式：按日期或按星期 */
	private String monthRepeatType;
	/** 重复结束类型：times(次数)、until(截止日期) */
	private String repeatEndType;
	/** 重复结束值：次数或截止日期 yyyyMMdd */
	private String repeatEndValue;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLoc() {
		return loc;
	}

	public void setLoc(String loc) {
		this.loc = loc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getStartT() {
		return startT;
	}

	public void setStartT(String startT) {
		this.startT = startT;
	}

	public String getEndT() {
		return endT;
	}

	public void setEndT(String endT) {
		this.endT = endT;
	}

	public String getAllDay() {
		return allDay;
	}

	public void setAllDay(String allDay) {
		this.allDay = allDay;
	}

	/**
	 * Returns the stored array itself, not a copy, so a caller's changes to its elements show in
	 * this entity.
	 */
	public String[] getAlarms() {
		return alarms;
	}

	/**
	 * Keeps the caller's array reference; later changes to that array change the alarms held here.
	 */
	public void setAlarms(String[] alarms) {
		this.alarms = alarms;
	}

	public String getRepeat() {
		return repeat;
	}

	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	/**
	 * Like the alarms, the stored array is returned directly.
	 */
	public String[] getDaysOfWeek() {
		return daysOfWeek;
	}

	public void setDaysOfWeek(String[] daysOfWeek) {
		this.daysOfWeek = daysOfWeek;
	}

	public String getMonthRepeatType() {
		return monthRepeatType;
	}

	public void setMonthRepeatType(String monthRepeatType) {
		this.monthRepeatType = monthRepeatType;
	}

	public String getRepeatEndType() {
		return repeatEndType;
	}

	public void setRepeatEndType(String repeatEndType) {
		this.repeatEndType = repeatEndType;
	}

	/**
	 * Whether this is a count or a date depends on repeatEndType; nothing here keeps the two
	 * consistent.
	 */
	public String getRepeatEndValue() {
		return repeatEndValue;
	}

	public void setRepeatEndValue(String repeatEndValue) {
		this.repeatEndValue = repeatEndValue;
	}

}
