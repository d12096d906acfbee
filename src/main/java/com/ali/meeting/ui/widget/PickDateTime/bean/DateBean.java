/*
 * A mutable holder for a picked date and time, with month counted from 1. getTimeInMillis turns it
 * into epoch milliseconds in the default time zone, and toString gives a zero-padded form. Fields
 * start at zero, and the five-argument constructor leaves second at zero.
 */
package com.ali.meeting.ui.widget.PickDateTime.bean;

import java.util.Calendar;

/**
 * 选择器选中的日期时间（月份从 1 开始）。
 */
public class DateBean {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public DateBean() {
    }

    public DateBean(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * 毫秒时间（本地时区）
     */
    public long getTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time's milliseconds and other fields, so the result depends
        // only on the six fields set below.
        calendar.clear();
        // Calendar months start at 0, so a stored month of 3 is passed as 2.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    @Override
    public String toString() {
        // Example: year 7, month 3, day 5, hour 9, minute 7, second 0 prints as 0007-03-05
        // 09:07:00.
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }
}
