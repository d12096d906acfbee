/*
 * Static helpers that turn the current time into display strings. StringData builds a Chinese date
 * with weekday, using a fixed GMT+8 calendar, and getCurrWeek returns the weekday name from string
 * resources under the same zone. getCurrDate formats today with a pattern from resources when that
 * pattern starts with "yyyy", and getEDate with a fixed "yyyy-MM-dd"; both use the formatter's
 * default time zone. The static fields are shared scratch storage that each call overwrites.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.content.Context;

import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DatakkUtils {
    /**
     * Shared by all callers and overwritten on each call, so they hold only the last call's
     * values.
     */
    private static String mYear;
    private static String mMonth;
    private static String mDay;
    private static String mWay;

    /**
     * 获取当天的时间
     */
    public static String StringData() {
        Calendar c = Calendar.getInstance();
        // Fixed GMT+8 zone here and in getCurrWeek, while getCurrDate and getEDate use the default
        // zone, so near midnight the two can report different days.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so +1 gives the calendar month, e.g. 0 becomes "1"; no
        // zero padding is added to month or day.
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is mapped below to the Chinese
        // weekday character; e.g. 4 gives "三", so a result reads like "Y年M月D日/星期三".
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));

        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        return mYear + "年" + mMonth + "月" + mDay + "日/星期" + mWay;
    }

    /**
     * 获取当天是星期几
     */
    public static String getCurrWeek(Context mContext) {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Same 1 (Sunday) to 7 (Saturday) numbering as in StringData.
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));

        if ("1".equals(mWay)) {
            // Each literal assignment is replaced at once by the resource string, so the returned
            // name always comes from R.string.
            mWay = "日";
            mWay = mContext.getResources().getString(R.string.pad_Sunday);
        } else if ("2".equals(mWay)) {
            mWay = "一";
            mWay = mContext.getResources().getString(R.string.pad_Monday);
        } else if ("3".equals(mWay)) {
            mWay = "二";
            mWay = mContext.getResources().getString(R.string.pad_Tuesday);
        } else if ("4".equals(mWay)) {
            mWay = "三";
            mWay = mContext.getResources().getString(R.string.pad_Wednesday);
        } else if ("5".equals(mWay)) {
            mWay = "四";
            mWay = mContext.getResources().getString(R.string.pad_Thursday);
        } else if ("6".equals(mWay)) {
            mWay = "五";
            mWay = mContext.getResources().getString(R.string.pad_Friday);
        } else if ("7".equals(mWay)) {
            mWay = "六";
            mWay = mContext.getResources().getString(R.string.pad_Saturday);
        }
        return mWay;
    }

    public static String getCurrDate(Context mContext) {
        SimpleDateFormat formatter = null;
        String s_data = mContext.getResources().getString(R.string.pad_data);
        // The resource pattern is used only when it starts with "yyyy"; any other value falls back
        // to "yyyy-MM-dd".
        if (s_data.startsWith("yyyy")) {
            formatter = new SimpleDateFormat(s_data);
        } else {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
        }
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    public static String getEDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(System.currentTimeMillis()));
    }
}
