/*
 * Writes events into the Android system calendar through its content provider and deletes them
 * again by title. addCalendarEvent first gets a calendar id from checkAndAddCalendarAccount, which
 * takes the first existing calendar or inserts one with addCalendarAccount. It then builds the
 * event row from the entity, turning its start and end strings into milliseconds with sdf or
 * setUTCTime. setCalendarParameter adds a recurrence rule, and reminder rows are inserted for the
 * new event id. The static sdf and cal objects are shared across calls, so every method parses
 * with the same formatter.
 */
package com.lorretec.easymi.was.plugin.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 推送系统日程工具类
 */

public class SystemCalendarUtil {

    /**
     * Account identity for the calendar row; the account name and type are also sent as query
     * parameters on the insert URI, where they must agree with the row values.
     */
    private static String CALENDARS_NAME = "";
    private static String CALENDARS_ACCOUNT_NAME = "";
    private static String CALENDARS_ACCOUNT_TYPE = "";
    private static String CALENDARS_DISPLAY_NAME = "";

    /**
     * One formatter shared by every parsing method here; all time strings from the entity must
     * match this pattern, or the parse fails.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmSS");
    /**
     * Mutable Calendar used only by setUTCTime, which changes its time on each call.
     */
    private static Calendar cal = Calendar.getInstance();

    /**
     * Content URIs of the calendars, events and reminders tables used by the queries, inserts and
     * deletes below.
     */
    private static String CALANDER_URL = "content://com.android.calendar/calendars";
    private static String CALANDER_EVENT_URL = "content://com.android.calendar/events";
    private static String CALANDER_REMIDER_URL = "content://com.android.calendar/reminders";

    /**
     * 检查是否存在日历账号
     */
    private static int checkCalendarAccount(Context context) {
        // No selection is given, so the id returned belongs to whichever calendar row comes first,
        // not necessarily the one addCalendarAccount created.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALANDER_URL), null,
                null, null, null);
        if (cursor == null) { // 不存在日历账户
            if (cursor != null) {
                cursor.close();
            }
            // -1 means no calendar, which makes checkAndAddCalendarAccount create one.
            return -1;
        }
        try {
            int count = cursor.getCount();
            // 存在日历账户
            if (count > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 添加系统日历账户
     */
    public static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        // Owner access and event syncing let the new calendar hold and show events written by this
        // class.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALANDER_URL);
        // The provider accepts calendar inserts only from a sync adapter, so the URI marks the
        // caller as one and names the account that owns the row.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the id at the end of the returned row URI; a null insert result is mapped
        // to -1.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    /**
     * 检查和添加系统日历账户
     */
    public static int checkAndAddCalendarAccount(Context context) {
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                // After a successful insert, the id is read again through the query rather than
                // returned as the long insert id, so the result is always the first row's int id.
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 添加日历事件项
     */
    public static void addCalendarEvent(Context context, SystemCalendarEntity calendarEntity) {
        // A negative id means no calendar could be found or created, so nothing is written.
        int calId = checkAndAddCalendarAccount(context);
        if (calId < 0) {
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, calendarEntity.getTitle());
        // The description is set only when notes are present; the URL is appended directly after
        // them with no separator, and a URL without notes is dropped.
        if (!TextUtils.isEmpty(calendarEntity.getNotes())) {
            if (!TextUtils.isEmpty(calendarEntity.getUrl())) {
                event.put(CalendarContract.Events.DESCRIPTION, calendarEntity.getNotes() + calendarEntity.getUrl());
            } else {
                event.put(CalendarContract.Events.DESCRIPTION, calendarEntity.getNotes());
            }
        }
        // 插入账户
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        Calendar mCalendar = Calendar.getInstance();
        long start = 0;
        long end = 0;
        try {
            // All-day times are shifted to UTC by setUTCTime and the end is pushed one day later,
            // so equal start and end strings give a duration of 86,400,000 ms.
            if ("1".equals(calendarEntity.getAllDay())) {
                start = setUTCTime(calendarEntity.getStartT());
                end = setUTCTime(calendarEntity.getEndT()) + 24 * 60 * 60 * 1000;
            } else {
                start = sdf.parse(calendarEntity.getStartT()).getTime();
                end = sdf.parse(calendarEntity.getEndT()).getTime();
            }
        } catch (ParseException e) {
        }
        // A failed parse leaves the affected value at 0, which then flows into the duration and
        // the DTSTART and DTEND values.
        long duration = end - start;
        mCalendar.setTimeInMillis(start);
        // Setting and reading back the same millisecond value means dtstart and dtend equal start
        // and end.
        long dtstart = mCalendar.getTime().getTime();
        mCalendar.setTimeInMillis(end);
        long dtend = mCalendar.getTime().getTime();
        event.put(CalendarContract.Events.DTSTART, dtstart);
        event.put(CalendarContract.Events.DTEND, dtend);
        event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒

        if (!TextUtils.isEmpty(calendarEntity.getLoc())) {
            event.put(CalendarContract.Events.EVENT_LOCATION, calendarEntity.getLoc());
        }

        // All-day rows are stored in UTC to match the times from setUTCTime; timed rows are tagged
        // with the fixed Asia/Shanghai zone, whatever the device zone.
        if ("1".equals(calendarEntity.getAllDay())) { // 如果是全天事件
            event.put(CalendarContract.Events.ALL_DAY, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC");
        } else {
            event.put(CalendarContract.Events.ALL_DAY, 0);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        }

        // 设置重复规则参数
        if (setCalendarParameter(event, calendarEntity)) {
            // A recurring event needs DURATION in place of DTEND, given in seconds: a one-hour
            // event (3,600,000 ms) becomes "P3600S".
            event.put(CalendarContract.Events.DURATION, "P" + duration / 1000 + "S");
            // The cast chooses one put overload for the null, which stores DTEND as null.
            event.put(CalendarContract.Events.DTEND, (byte[]) null);
        }

        Uri eventUri = context.getContentResolver()
                .insert(Uri.parse(CALANDER_EVENT_URL), event);
        // Without an event URI there is no event id, so no reminders are added.
        if (eventUri == null) return;

        if (calendarEntity.getAlarms() != null && calendarEntity.getAlarms().length > 0) {
            // 添加事件的提醒时间
            for (int i = 0; i < calendarEntity.getAlarms().length; i++) {
                ContentValues values = new ContentValues();
                values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
                // Each alarm value is a minute count before the event start, stored as a separate
                // alert reminder row.
                values.put(CalendarContract.Reminders.MINUTES, calendarEntity.getAlarms()[i]);
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                Uri remiderUri = context.getContentResolver()
                        .insert(Uri.parse(CALANDER_REMIDER_URL), values);
                // Insertion stops at the first failed reminder; reminders already inserted stay in
                // place.
                if (remiderUri == null) return;
            }
        }

    }

    /**
     * 设置日历事件重复参数
     *
     * @return 是否仅持续时间 没有结束时间
     */
    public static boolean setCalendarParameter(ContentValues event, SystemCalendarEntity calendarEntity) {
        // 重复次数没有直接一次性设置的地方，使用RRULE 的COUNT加以区分
        switch (calendarEntity.getRepeat()) {
            // Interval and end value are copied into the rule as given: end type "times" adds
            // COUNT, "until" adds UNTIL, anything else repeats without end. Interval "2" with
            // "times" and value "5" gives "FREQ=DAILY;INTERVAL=2;COUNT=5".
            case "day":
                if ("times".equals(calendarEntity.getRepeatEndType())) {
                    event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL="
                            + calendarEntity.getInterval() + ";COUNT=" + calendarEntity.getRepeatEndValue());
                } else if ("until".equals(calendarEntity.getRepeatEndType())) {
                    event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL="
                            + calendarEntity.getInterval() + ";UNTIL=" + calendarEntity.getRepeatEndValue());
                } else {
                    event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL="
                            + calendarEntity.getInterval() + ";");
                }
                break;
            case "week":
                ArrayList<String> byDaylist = new ArrayList<>();
                // When no weekdays are given, one is derived from the start time. Its numeric
                // prefix, as in "2TU", is removed so that only the bare day code remains.
                if (calendarEntity.getDaysOfWeek() == null || calendarEntity.getDaysOfWeek().length == 0) {
                    // This writes the derived day back into the entity, so its days-of-week field
                    // changes as a side effect.
                    calendarEntity.setDaysOfWeek(new String[]{
                            getWeekOfDate(calendarEntity.getStartT()).replaceAll("\\d", "")});
                }
                for (String s : calendarEntity.getDaysOfWeek()) {
                    // Digit codes 1 to 7 map to Monday through Sunday; any other string, such as a
                    // derived "TU", is added unchanged.
                    switch (s) {
                        case "1":
                            s = "MO";
                            break;
                        case "2":
                            s = "TU";
                            break;
                        case "3":
                            s = "WE";
                            break;
                        case "4":
                            s = "TH";
                            break;
                        case "5":
                            s = "FR";
                            break;
                        case "6":
                            s = "SA";
                            break;
                        case "7":
                            s = "SU";
                            break;
                        default:
                            break;
                    }
                    byDaylist.add(s);
                }
                if ("times".equals(calendarEntity.getRepeatEndType())) {
                    // Days {"1","3"} produce "BYDAY=MO,WE" after the list is joined with commas.
                    event.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;INTERVAL="
                            + calendarEntity.getInterval() + ";COUNT=" + calendarEntity.getRepeatEndValue()
                            + ";WKST=SU;BYDAY=" + listToString(byDaylist, ","));
                } else if ("until".equals(calendarEntity.getRepeatEndType())) {
                    event.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;INTERVAL="
                            + calendarEntity.getInterval() + ";UNTIL=" + calendarEntity.getRepeatEndValue()
                            + ";WKST=SU;BYDAY=" + listToString(byDaylist, ","));
                } else {
                    event.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;INTERVAL="
                            + calendarEntity.getInterval()
                            + ";WKST=SU;BYDAY=" + listToString(byDaylist, ","));
                }
                break;
            case "month":
                if ("times".equals(calendarEntity.getRepeatEndType())) {
                    // The "week" month type repeats on the same nth weekday as the start, such as
                    // "2TU"; any other type repeats on the start's day of month, such as 15.
                    if ("week".equals(calendarEntity.getMonthRepeatType())) {
                        event.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY;INTERVAL="
                                + calendarEntity.getInterval() + ";COUNT=" + calendarEntity.getRepeatEndValue()
                                + ";BYDAY=" + getWeekOfDate(calendarEntity.getStartT()));
                    } else {
                        event.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY;INTERVAL="
                                + calendarEntity.getInterval() + ";COUNT=" + calendarEntity.getRepeatEndValue()
                                + ";BYMONTHDAY=" + getMonthDay(calendarEntity.getStartT()));
                    }
                } else if ("until".equals(calendarEntity.getRepeatEndType())) {
                    if ("week".equals(calendarEntity.getMonthRepeatType())) {
                        event.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY;INTERVAL="
                                + calendarEntity.getInterval() + ";UNTIL=" + calendarEntity.getRepeatEndValue()
                                + ";BYDAY=" + getWeekOfDate(calendarEntity.getStartT()));
                    } else {
                        event.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY;INTERVAL="
                                + calendarEntity.getInterval() + ";UNTIL=" + calendarEntity.getRepeatEndValue()
                                + ";BYMONTHDAY=" + getMonthDay(calendarEntity.getStartT()));
                    }
                } else {
                    if ("week".equals(calendarEntity.getMonthRepeatType())) {
                        event.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY;INTERVAL="
                                + calendarEntity.getInterval()
                                + ";BYDAY=" + getWeekOfDate(calendarEntity.getStartT()));
                    } else {
                        event.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY;INTERVAL="
                                + calendarEntity.getInterval()
                                + ";BYMONTHDAY=" + getMonthDay(calendarEntity.getStartT()));
                    }
                }
                break;
            case "year":
                if ("times".equals(calendarEntity.getRepeatEndType())) {
                    // Yearly rules carry no BY part, so the day of the year follows from the event
                    // start.
                    event.put(CalendarContract.Events.RRULE, "FREQ=YEARLY;INTERVAL="
                            + calendarEntity.getInterval() + ";COUNT=" + calendarEntity.getRepeatEndValue());
                } else if ("until".equals(calendarEntity.getRepeatEndType())) {
                    event.put(CalendarContract.Events.RRULE, "FREQ=YEARLY;INTERVAL="
                            + calendarEntity.getInterval() + ";UNTIL=" + calendarEntity.getRepeatEndValue());
                } else {
                    event.put(CalendarContract.Events.RRULE, "FREQ=YEARLY;INTERVAL="
                            + calendarEntity.getInterval());
                }
                break;
            default:
                // An unrecognised repeat value adds no rule, and false tells the caller to keep
                // DTEND instead of DURATION.
                return false;
        }
        return true;
    }

    /**
     * 删除日历事件
     */
    public static void deleteCalendarEvent(Context context, String title) {
        // Every event in every calendar is read, and titles are compared in Java rather than
        // through a selection.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(CALANDER_EVENT_URL), null,
                null, null, null);
        if (eventCursor == null) { // 查询返回空值
            if (eventCursor != null) {
                eventCursor.close();
            }
            return;
        }
        try {
            int count = eventCursor.getCount();
            if (count > 0) {
                eventCursor.moveToFirst();
                for (; !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(eventCursor
                            .getColumnIndex(CalendarContract.Events.TITLE)); // 取得标题
                    // An empty or null title matches nothing; every event whose title is exactly
                    // equal is deleted, not only the first.
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        int id = eventCursor.getInt(eventCursor
                                .getColumnIndex(CalendarContract.Calendars._ID)); // 取得id
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALANDER_EVENT_URL), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // A result of -1 ends the scan, leaving later matches undeleted.
                        if (rows == -1) { // 事件删除失败
                            return;
                        }
                    }
                }
            }
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }

    /**
     * List转换为String
     */
    public static String listToString(List<?> list, String insertString) {
        // Each element is followed by the separator, and then the last character is cut, which
        // drops the trailing separator fully only when it is one character long, like the "," used
        // for BYDAY.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            sb.append(insertString);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * 计算时间的日期时间
     */
    public static int getMonthDay(String timeStr) {
        // If the parse fails, mcal is never assigned and the result is 0; otherwise both paths
        // give the day of month, such as 15 for the fifteenth.
        int mday = 0;
        Calendar mcal = null;
        try {
            Date tempTimeDate = sdf.parse(timeStr);
            mcal = Calendar.getInstance();
            mcal.setTime(tempTimeDate);
            mday = mcal.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
        }
        return (mcal != null) ? mcal.get(Calendar.DAY_OF_MONTH) : mday;
    }

    /**
     * 计算时间的日期周
     */
    public static String getWeekOfDate(String timeStr) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekArr;
        // DAY_OF_WEEK_IN_MONTH gives 2 for days 8 through 14.
        int row = 0;
        int mFlag = 0;
        String[] weekArr = new String[]{"SU", "MO", "TU", "WE", "TH", "FR", "SA"};
        try {
            Date tempTimeDate = sdf.parse(timeStr);
            Calendar cd = Calendar.getInstance();
            cd.setTime(tempTimeDate);
            row = cd.get(Calendar.DAY_OF_WEEK_IN_MONTH);
            mFlag = (cd.get(Calendar.DAY_OF_WEEK) - 1);
            if (mFlag < 0) mFlag = 0;
        } catch (ParseException e) {
        }
        // The result is the occurrence of the weekday in the month followed by its code. For example, a start
        // on the second Tuesday gives "2TU". If the parse fails, the result is "0SU".
        return row + weekArr[mFlag];
    }

    /**
     * 设置UTC时间转换
     */
    public static long setUTCTime(String time) {
        // A parse failure leaves dateTime at 0, so the conversion below runs on the epoch instant.
        long dateTime = 0;
        try {
            dateTime = sdf.parse(time).getTime();
        } catch (ParseException e) {
        }

        // The string is first read as local time; adding the zone and daylight offsets moves the
        // instant so that its UTC wall time equals the input's local wall time. At UTC+8, a
        // 00:00:00 input gains 28,800,000 ms and becomes midnight UTC of the same date.
        cal.setTimeInMillis(dateTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

        //格式化时间会有时差
        format.format(cal.getTime());
        //意味着我们要把时差加回来
        cal.add(Calendar.MILLISECOND, (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)));
        //重新解析
        String dateTime2 = format.format(cal.getTime());

        try {
            // Formatting in local time and parsing again with sdf, also in local time, brings the
            // value back to the shifted instant, which is the value returned.
            dateTime = sdf.parse(dateTime2).getTime();
        } catch (ParseException e) {
        }

        return dateTime;
    }

}
