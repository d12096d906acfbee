/*
 * Formats timestamps and durations into short display strings for messages and lists. The compare*
 * methods cut a formatted date into year, month and day, pass the given date and today's date to
 * caclDayBetween, and choose a form from its code: the same day shows hour and minute, yesterday
 * shows a yesterday word, an earlier year shows the full date, and anything else shows month and
 * day. compareTime and compareTimeEnglish use the shared static formatters, while the variants
 * that take a string expect a "yyyy-MM-dd HH:mm:ss" layout. The other methods are standalone
 * helpers for relative phrases, durations, day checks and pattern formatting, and the ones built
 * on Calendar or SimpleDateFormat use the device's default time zone.
 */
package com.lorretec.eweixin.util;

import android.content.Context;

import com.se.kkplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Shared by compareTime. The substring offsets there (0–4 year, 5–7 month, 8–10 day) depend on
     * this exact fixed-width pattern, so changing the pattern means changing those offsets. It
     * uses the default locale and time zone.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Shared by compareTimeEnglish. For 5 March 2014 at 09:07:30 it yields "03 05,2014__09:07:30";
     * that method cuts the month at 0–2, the day at 3–5 and the year at 6–10, and splits date from
     * time on the double underscore.
     */
    public static SimpleDateFormat format_english = new SimpleDateFormat("MM dd,yyyy__HH:mm:ss");

    /**
     * Indexed directly by month number 1–12, which is why slot 0 is an empty placeholder; a month
     * parsed from "03" picks "Mar".
     */
    public static final String[] mouthsEnglish =
            {"", "Jan", "Feb", "Mar", "April", "May", "june", "July", "Augest", "Sept", "Oct", "Nov", "Dec"};

    /**
     * Maps an hour of day to a Chinese period label using the first upper bound the hour falls
     * below, e.g. 13 gives 中午 and 20 gives 晚上; negative hours land in the first bucket, and 24 or
     * more return an empty string.
     */
    private static String caclTimePeriod(int hour) {
        //time 小于6  凌晨
        if (hour < 6) {
            return "凌晨";
        }
        // 小于12  早上
        else if (hour < 12) {
            return "早上";
        }
        // 小于14  中午
        else if (hour < 14) {
            return "中午";
        }
        // 小于18  下午
        else if (hour < 18) {
            return "下午";
        }
        // 小于24  晚上
        else if (hour < 24) {
            return "晚上";
        } else {
            return "";
        }
    }

    /**
     * 判断isAfterDays与beforeDays之间的天数差
     *
     * @return 0：同年同月同日
     *         1: 日期只差一天，isAfterDays在beforeDays之后
     *         999：跨年
     *         2：其他情况
     */
    private static int caclDayBetween(int beforeYear, int beforeMonth, int beforeDays, int isAfterYears,
            int isAfterMonths, int isAfterDays) {
        // The first three arguments are the earlier date and the last three the later one; every
        // caller here passes the given time first and now second, so 1 means the given time fell
        // on the calendar day before today.
        if (isAfterYears == beforeYear && beforeMonth == isAfterMonths && beforeDays == isAfterDays) {
            return 0;
        } else
            // 同年同月、日期紧连
            if (isAfterYears == beforeYear && beforeMonth == isAfterMonths && (beforeDays + 1) == isAfterDays) {
                return 1;
            }
            // 同年，月数紧连：beforeMonth最后一天 -> isAfterMonths第一天
            else if (isAfterYears == beforeYear && (beforeMonth + 1) == isAfterMonths && isAfterDays == 1) {
                // Reached only when the later date is the 1st of the following month in the same
                // year. The case groups give the length of beforeMonth, so 1 is returned only when
                // beforeDays is that month's last day, e.g. April 30 to May 1.
                switch (beforeMonth) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        if (beforeDays == 31) {
                            return 1;
                        }
                        break;
                    case 2:
                        // February's last day is taken as 29 when the year is a multiple of 400 or
                        // of 4 (the second clause reduces to the divisible-by-4 test), and 28
                        // otherwise, so both 2016-02-29 to 2016-03-01 and 2015-02-28 to 2015-03-01
                        // give 1.
                        if (beforeYear % 400 == 0
                                || (beforeYear % 400 != 0 && beforeYear % 4 == 0)) {
                            if (beforeDays == 29) {
                                return 1;
                            }
                        } else if (beforeDays == 28) {
                            return 1;
                        }
                        break;
                    default:
                        if (beforeDays == 30) {
                            return 1;
                        }
                        break;
                }
            } else if ((beforeYear + 1) == isAfterYears && beforeMonth == 12 && beforeDays == 31
                    && isAfterMonths == 1 && isAfterDays == 1) {
                return 1;// 跨年紧连：12月31日 -> 1月1日
            } else if (beforeYear < isAfterYears) {
                // Any other pair where the first year is earlier counts as a year crossing, e.g.
                // 2013-06-01 against 2014-06-01, or 2013-11-30 against 2014-01-01.
                return 999;
            }
        // Every other case ends here: the same year but further apart, a month boundary whose
        // first date is not the real last day (the switch breaks out), or a first date later than
        // the second, e.g. 2014-03-05 against 2014-03-02.
        return 2;
    }

    /**
     * 将时间转换成英文
     */
    public static String compareTimeEnglish(long time) {
        String showTime;
        // date：为当前时间
        Date date = new Date();
        String strTime_ = format_english.format(date);
        String getTime_ = format_english.format(time);
        // 产生字符串：strTime1、getTime1
        int mouth_getTime1 = Integer.parseInt(getTime_.substring(6, 10));
        int mouth_strTime1 = Integer.parseInt(strTime_.substring(6, 10));
        int beforeMonth_getTime1 = Integer.parseInt(getTime_.substring(0, 2));
        int beforeMonth_strTime1 = Integer.parseInt(strTime_.substring(0, 2));
        int beforeDays_getTime1 = Integer.parseInt(getTime_.substring(3, 5));
        int beforeDays_strTime1 = Integer.parseInt(strTime_.substring(3, 5));
        // getTime1DateTime[0]日期，格式：月日,年
        // getTime1DateTime[1]->时间，格式：第标点分割的数组->getTime1DateTime1min[0]小时
        String getTime1DateTime[] = getTime_.split("__");
        // Builds the display date from the month name plus everything after the two-digit month,
        // so "03 05,2014" becomes "Mar 05,2014".
        String getTime1DateTime_per = mouthsEnglish[beforeMonth_getTime1] + getTime1DateTime[0].substring(2);
        // 时间
        String getTime1DateTime1min[] = getTime1DateTime[1].split(":");
        int getTime1DateTime_ = Integer.parseInt(getTime1DateTime1min[0]);
        // 日期比较，算日期之间差值，包括跨年
        int caclDayBetween_ = caclDayBetween(mouth_getTime1, beforeMonth_getTime1, beforeDays_getTime1,
                mouth_strTime1, beforeMonth_strTime1, beforeDays_strTime1);
        // Code 0 gives just "09:07", code 1 gives "yesterday 09:07", and 999 gives "Mar 05,2014
        // 09:07".
        if (caclDayBetween_ == 0) {
            // 月数同，日数同->表示同日
            showTime = searchApartStr(getTime1DateTime, getTime_);
        } else if (caclDayBetween_ == 1) {
            // 日数相差一天->表示为昨天
            showTime = "yesterday " + searchApartStr(getTime1DateTime, getTime_);
        } else if (caclDayBetween_ == 999) {
            // 月数跨年
            showTime = getTime1DateTime_per + " " + searchApartStr(getTime1DateTime, getTime_);
        } else {
            // 只取月日，不显示年
            showTime = getTime1DateTime_per.split(",")[0] + " " + searchApartStr(getTime1DateTime, getTime_);
        }
        // The final branch drops the year after the comma, giving e.g. "Mar 05 09:07"; a time
        // later than today also lands there.
        return showTime;
    }

    /**
     * Returns hour and minute from the "HH:mm:ss" element at index 1, joined by a colon, e.g.
     * "09:07" from "09:07:30".
     */
    private static String searchApartStr(String getTime1DateTimestr[], String getTime) {
        String datetime_str = "" + getTime1DateTimestr[1].split(":")[0] + ":" + getTime1DateTimestr[1].split(":")[1];
        return datetime_str;
    }

    /**
     * 压缩时间-中文
     *
     * @param time long型毫秒
     * @return 消息等显示压缩的时间
     */
    public static String compareTime(long time) {
        String showTime;
        // date：为当前时间
        Date date = new Date();
        String strTime_ = format.format(date);
        String getTime_ = format.format(time);
        // 产生字符串：strTime1、getTime1
        // 如:strTime1=2014-02-26;getTime1=2014-02-26
        int mouth_getTime1 = Integer.parseInt(getTime_.substring(0, 4));
        int mouth_strTime1 = Integer.parseInt(strTime_.substring(0, 4));
        int beforeMonth_getTime1 = Integer.parseInt(getTime_.substring(5, 7));
        int beforeMonth_strTime1 = Integer.parseInt(strTime_.substring(5, 7));
        int beforeDays_getTime1 = Integer.parseInt(getTime_.substring(8, 10));
        int beforeDays_strTime1 = Integer.parseInt(strTime_.substring(8, 10));
        // getTime1DateTime[0]日期，格式：年-月-日
        // getTime1DateTime[1]->时间，格式：第标点分割的数组->getTime1DateTime1min[0]小时
        String getTime1DateTime[] = getTime_.split(" ");
        // Replaces the first two hyphens to get "2014年02月26日"; the last branch below removes the
        // first five characters ("2014年") and keeps "02月26日".
        String getTime1DateTime_per = getTime1DateTime[0].replaceFirst("-", "年").replaceFirst("-", "月") + "日";
        // 时间
        String getTime1DateTime1min[] = getTime1DateTime[1].split(":");
        int getTime1DateTime_ = Integer.parseInt(getTime1DateTime1min[0]);

        // 日期比较，算日期之间差值，包括跨年
        int caclDayBetween_ = caclDayBetween(mouth_getTime1, beforeMonth_getTime1, beforeDays_getTime1,
                mouth_strTime1, beforeMonth_strTime1, beforeDays_strTime1);

        // Codes from caclDayBetween: 0 gives "09:07", 1 gives "昨天 09:07", 999 gives "2014年02月26日
        // 09:07", and anything else gives "02月26日 09:07".
        if (caclDayBetween_ == 0) {
            // 月数同，日数同->表示同日
            showTime = searchApartStr(getTime1DateTime, getTime_);
        } else if (caclDayBetween_ == 1) {
            // 日数相差一天->表示为昨天
            showTime = "昨天 " + searchApartStr(getTime1DateTime, getTime_);
        } else if (caclDayBetween_ == 999) {
            // 月数跨年
            showTime = getTime1DateTime_per + " " + searchApartStr(getTime1DateTime, getTime_);
        } else {
            // 只取月日，不显示年
            showTime = getTime1DateTime_per.substring(5) + " " + searchApartStr(getTime1DateTime, getTime_);
        }
        return showTime;
    }

    /**
     * 压缩时间
     * type=0,英文，yesterday
     * 1，中文，昨天
     * type=其它，同1
     */
    public static String compareTime_short(String time, int type) {
        String showTime;

        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strTime_ = format.format(date);

        // The string is read as "yyyy-MM-dd HH:mm..." through fixed offsets and one space split,
        // so it needs ten date characters, a space and an hour:minute part; a shorter or
        // differently laid-out string makes parseInt or the array indexing throw.
        int year_getTime1 = Integer.parseInt(time.substring(0, 4));
        int year_strTime1 = Integer.parseInt(strTime_.substring(0, 4));
        int mouth_getTime1 = Integer.parseInt(time.substring(5, 7));
        int mouth_strTime1 = Integer.parseInt(strTime_.substring(5, 7));
        int days_getTime1 = Integer.parseInt(time.substring(8, 10));
        int days_strTime1 = Integer.parseInt(strTime_.substring(8, 10));
        String getTime1DateTime[] = time.split(" ");
        String getTime1DateTime_per = getTime1DateTime[0].replaceFirst("-", "年").replaceFirst("-", "月") + "日";
        // 时间
        String getTime1DateTime1min[] = getTime1DateTime[1].split(":");
        int getTime1DateTime_Hourspart = Integer.parseInt(getTime1DateTime1min[0]);

        int caclDayBetween_ = caclDayBetween(year_getTime1, mouth_getTime1, days_getTime1, year_strTime1,
                mouth_strTime1, days_strTime1);

        // Only the same-day case shows a time. Yesterday is just the word with a trailing space,
        // an earlier year gives "2/6/2013", and any other day gives "2/6", with month and day
        // unpadded because they went through parseInt.
        if (caclDayBetween_ == 0) {
            // 月数同，日数同->表示同日
            showTime = searchApartStr(getTime1DateTime, time);
        } else if (caclDayBetween_ == 1) {
            // 日数相差一天->表示为昨天
            if (type == 0)
                showTime = "yesterday ";
            else {
                showTime = "昨天 ";
            }
        } else if (caclDayBetween_ == 999) {
            // 月数跨年
            showTime = mouth_getTime1 + "/" + days_getTime1 + "/" + year_getTime1;
        } else {
            showTime = mouth_getTime1 + "/" + days_getTime1;
        }
        return showTime;
    }

    /**
     * 将一般时间转换为发消息时候的时间显示
     */
    public static String compareTime2(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = format.parse(time);
        } catch (ParseException e) {
            // A string that does not match the pattern ends here with an empty result.
            return "";
        }
        long t = d.getTime();
        Date currentDate = new Date();
        // Elapsed whole seconds. A time in the future makes this negative, and the method then
        // returns an empty string.
        long intevl = (currentDate.getTime() - t) / 1000;
        String showTime = "";
        if (intevl < 0) {
            return showTime;
        }
        // seconds
        if (intevl < 60) {
            showTime = "刚刚";
        }
        // minute
        else if (intevl >= 60 && intevl < 60 * 60) {
            // Whole minutes, rounded down: 150 seconds shows "2分钟前".
            showTime = (int) intevl / 60 + "分钟前";
        }
        // today
        else if (intevl >= 60 * 60 && intevl < 60 * 60 * 24) {
            // Whole hours, rounded down: 7300 seconds shows "2小时前".
            showTime = (int) intevl / (60 * 60) + "小时前";
        }
        // yesterday
        else if (intevl >= 60 * 60 * 24 && intevl < 60 * 60 * 24 * 2) {
            // Covers any age from 24 hours up to under 48 hours, whatever the calendar date.
            showTime = "昨天";
        }
        // days
        else {
            // Days are counted from the float quotient, so 2 to under 3 days ago shows
            // "2天前" after "昨天" covered 1 to under 2.
            showTime = (int) (intevl / (60 * 60 * 24.0f)) + "天前";
        }
        return showTime;
    }

    /**
     * 返回格式化的时间
     *
     * @param time 单位：ms
     */
    public static String getCollectTimeStr(long time, boolean isAllTime) {
        // Zero is treated as no time and gives an empty string.
        if (time == 0) {
            return "";
        }

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int timeY = c.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1.
        int timeM = c.get(Calendar.MONTH) + 1;
        int timeD = c.get(Calendar.DAY_OF_MONTH);
        int timeH = c.get(Calendar.HOUR_OF_DAY);
        int timeMi = c.get(Calendar.MINUTE);

        String min = "";
        // Only the minute is zero-padded; hour, month and day stay unpadded.
        if (timeMi < 10) {
            min = "0" + timeMi;
        } else {
            min = timeMi + "";
        }

        if (isAllTime) {
            // Full form, e.g. "2014/2/6 9:05" for 6 February 2014 at 09:05.
            return timeY + "/" + timeM + "/" + timeD + " " + timeH + ":" + min;
        }

        // The same Calendar is reused for now; the given time's fields were already copied out
        // above.
        c.setTimeInMillis(System.currentTimeMillis());
        int yearNow = c.get(Calendar.YEAR);
        int monthNow = c.get(Calendar.MONTH) + 1;
        int dayNow = c.get(Calendar.DAY_OF_MONTH);

        boolean isToday = false;

        // Today means the same calendar year, month and day in the default time zone. Then only
        // "9:05" is shown; otherwise only the date, e.g. "2014/2/6".
        if (yearNow - timeY == 0 && monthNow - timeM == 0 && dayNow - timeD == 0) {
            isToday = true;
        }

        String timeStr = "";
        if (isToday) {
            timeStr = timeH + ":" + min;
        } else {
            timeStr = timeY + "/" + timeM + "/" + timeD;
        }
        return timeStr;
    }

    /**
     * 压缩时间
     * type=0,英文，yesterday
     * 1，中文，昨天
     * type=其它，同1
     */
    public static String pad_compareTime_short(String time, int type) {
        String showTime;

        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strTime_ = format.format(date);

        // Same string layout as compareTime_short: fixed offsets for year, month and day, then one
        // space before the time.
        int year_getTime1 = Integer.parseInt(time.substring(0, 4));
        int year_strTime1 = Integer.parseInt(strTime_.substring(0, 4));
        int mouth_getTime1 = Integer.parseInt(time.substring(5, 7));
        int mouth_strTime1 = Integer.parseInt(strTime_.substring(5, 7));
        int days_getTime1 = Integer.parseInt(time.substring(8, 10));
        int days_strTime1 = Integer.parseInt(strTime_.substring(8, 10));
        String getTime1DateTime[] = time.split(" ");
        String getTime1DateTime_per = getTime1DateTime[0].replaceFirst("-", "年").replaceFirst("-", "月") + "日";
        // 时间
        String getTime1DateTime1min[] = getTime1DateTime[1].split(":");
        int getTime1DateTime_Hourspart = Integer.parseInt(getTime1DateTime1min[0]);

        int caclDayBetween_ = caclDayBetween(year_getTime1, mouth_getTime1, days_getTime1, year_strTime1,
                mouth_strTime1, days_strTime1);

        // Works like compareTime_short except that dates use hyphens: an earlier year gives
        // "2-6-2013" and any other day gives "2-6".
        if (caclDayBetween_ == 0) {
            // 月数同，日数同->表示同日
            showTime = searchApartStr(getTime1DateTime, time);
        } else if (caclDayBetween_ == 1) {
            // 日数相差一天->表示为昨天
            if (type == 0)
                showTime = "yesterday ";
            else {
                showTime = "昨天 ";
            }
        } else if (caclDayBetween_ == 999) {
            // 月数跨年
            showTime = mouth_getTime1 + "-" + days_getTime1 + "-" + year_getTime1;
        } else {
            showTime = mouth_getTime1 + "-" + days_getTime1;
        }
        return showTime;
    }

    /**
     * 搜索消息   压缩时间
     * type=0,英文，yesterday
     * 1，中文，昨天 时:分
     * type=其它，同1
     */
    public static String search_message_compareTime_short(String time, int type) {
        String showTime;

        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strTime_ = format.format(date);

        int year_getTime1 = Integer.parseInt(time.substring(0, 4));
        int year_strTime1 = Integer.parseInt(strTime_.substring(0, 4));
        int mouth_getTime1 = Integer.parseInt(time.substring(5, 7));
        int mouth_strTime1 = Integer.parseInt(strTime_.substring(5, 7));
        int days_getTime1 = Integer.parseInt(time.substring(8, 10));
        int days_strTime1 = Integer.parseInt(strTime_.substring(8, 10));
        String getTime1DateTime[] = time.split(" ");
        String getTime1DateTime_per = getTime1DateTime[0].replaceFirst("-", "年").replaceFirst("-", "月") + "日";
        // 时间
        String getTime1DateTime1min[] = getTime1DateTime[1].split(":");
        int getTime1DateTime_Hourspart = Integer.parseInt(getTime1DateTime1min[0]);

        int caclDayBetween_ = caclDayBetween(year_getTime1, mouth_getTime1, days_getTime1, year_strTime1,
                mouth_strTime1, days_strTime1);

        if (caclDayBetween_ == 0) {
            // 月数同，日数同->表示同日
            showTime = searchApartStr(getTime1DateTime, time);
        } else if (caclDayBetween_ == 1) {
            // 日数相差一天->表示为昨天
            if (type == 0) {
                // The English form keeps the bare word with a trailing space and no time.
                showTime = "yesterday ";
            } else {
                // The Chinese yesterday form adds the time. The hour went through parseInt and
                // loses its leading zero, while the minute stays as written, so "09:05:00" shows
                // "昨天 9:05".
                showTime = "昨天 " + getTime1DateTime_Hourspart + ":" + getTime1DateTime1min[1];
            }
        } else if (caclDayBetween_ == 999) {
            // 月数跨年
            showTime = mouth_getTime1 + "/" + days_getTime1 + "/" + year_getTime1;
        } else {
            // Other days give "2/6", as in compareTime_short; the branch above adds the year for
            // earlier years.
            showTime = mouth_getTime1 + "/" + days_getTime1;
        }
        return showTime;
    }

    /**
     * Formats a count of seconds as "mm:ss" under an hour and "hh:mm:ss" from an hour on, e.g. 125
     * gives "02:05" and 3725 gives "01:02:05". Zero or negative gives "00:00", and 100 hours
     * (360000 seconds) or more is capped at "99:59:59".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            return "00:00";
        } else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                // Seconds left after removing whole hours and minutes, the same as time % 60: for
                // 3725, 3725 − 3600 − 120 = 5.
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0–9 to two digits, e.g. 7 gives "07"; 10 and up, and negatives, are returned as plain
     * numbers, e.g. -3 gives "-3".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Builds a duration from hour, minute and second parts, each followed by its unit string from
     * the app resources and left out when zero. 3,725,000 ms gives 1 hour, 2 minutes and 5
     * seconds; 3,600,000 ms gives only the hour part.
     */
    public static String getElapseTimeForShow(Context context, long millis) {
        StringBuilder builder = new StringBuilder();
        long time = millis / 1000;
        // Durations under one second, including zero and negative values, are shown as one second,
        // so at least one part is always appended.
        if (time < 1) {
            time = 1;
        }
        long hour = time / 3600;
        if (hour != 0) {
            builder.append(hour);
            builder.append(context.getResources().getString(R.string.m00_duration_format_hour));
        }
        time = time - hour * 3600;
        long minute = time / 60;
        if (minute != 0) {
            builder.append(minute);
            builder.append(context.getResources().getString(R.string.m00_duration_format_minute));
        }
        time = time - minute * 60;
        if (time != 0) {
            builder.append(time);
            builder.append(context.getResources().getString(R.string.m00_duration_format_second));
        }
        return builder.toString();
    }

    /**
     * Month of the timestamp in the default time zone, unpadded, with a 月 suffix, e.g. "2月".
     */
    public static String getMonth(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeMillis));
        int month = cal.get(Calendar.MONTH) + 1;
        return String.valueOf(month) + "月";
    }

    /**
     * Day of month padded to two digits, e.g. "06".
     */
    public static String getDay(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeMillis));
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return (day < 10 ? "0" : "") + String.valueOf(day);
    }

    /**
     * is the same day
     */
    public static boolean sameDay(long timeMillis1, long timeMillis2) {
        // Compares year and day of year in the default time zone. One Calendar is reused, so the
        // first time's year and day are read out before it moves to the second time, whose year is
        // read in the return.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis1);
        int year1 = cal.get(Calendar.YEAR);
        int day1 = cal.get(Calendar.DAY_OF_YEAR);
        cal.setTimeInMillis(timeMillis2);
        int day2 = cal.get(Calendar.DAY_OF_YEAR);
        return year1 == cal.get(Calendar.YEAR) && day1 == day2;
    }

    /**
     * is tomorrow
     */
    public static boolean isTomorrow(long timeMillis) {
        // Checks the calendar day after today in the default time zone, not a 24-hour window: any
        // time on that day, from 00:00 to 23:59, counts.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // 明天，跨年时也正确
        cal.add(Calendar.DAY_OF_YEAR, 1);
        int tomorrowYear = cal.get(Calendar.YEAR);
        int tomorrow = cal.get(Calendar.DAY_OF_YEAR);
        cal.setTimeInMillis(timeMillis);
        return cal.get(Calendar.YEAR) == tomorrowYear && cal.get(Calendar.DAY_OF_YEAR) == tomorrow;
    }

    // 今天或明天返回对应文字，其它返回空串
    public static String getTodayOrTomorrow(Context context, long timeMillis) {
        String todayOrTomorrow = "";
        // Today is checked first, so only other days are tested for tomorrow; both labels come
        // from string resources.
        boolean sameDay = sameDay(System.currentTimeMillis(), timeMillis);
        if (sameDay) {
            todayOrTomorrow = context.getString(R.string.m_meeting_list_date_catalog_today);
        } else {
            boolean tomorrow = isTomorrow(timeMillis);
            if (tomorrow) {
                todayOrTomorrow = context.getString(R.string.m_meeting_list_date_catalog_tomorrow);
            }
        }
        return todayOrTomorrow;
    }

    /**
     * get time string according to pattern, locale CHINA
     */
    public static String getTimeStr(String pattern, long timeMillis) {
        // The pattern is applied with Chinese locale data for text fields such as weekday names,
        // while the time zone stays the device default; DateFormat.format accepts the boxed long
        // as milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        String timeStr = sdf.format(timeMillis);
        return timeStr;
    }

    /**
     * test if a beyond 5 minis  than b
     */
    public static boolean beyond5Minis(long a, long b) {
        // The comparison is strict: a difference of exactly 300,000 ms (five minutes) returns
        // false.
        long diff = a - b;
        // a and b are milliseconds, as elsewhere in this class; a negative difference always
        // returns false.
        return diff > 5 * 60 * 1000;
    }
}
