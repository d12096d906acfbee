/*
 * Enumerates which wheel columns the date-time picker shows, from all six down to hour and minute.
 */
package com.ali.meeting.ui.widget.PickDateTime.bean;

/**
 * 日期时间选择器的显示类型：决定显示哪些滚轮。
 */
public enum DateType {
    TYPE_ALL,   // 年 月 日 时 分 秒
    TYPE_YMDHM, // 年 月 日 时 分
    TYPE_YMDH,  // 年 月 日 时
    TYPE_YMD,   // 年 月 日
    TYPE_HM     // 时 分
}
