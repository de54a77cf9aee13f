package com.velvanex.cloudclassroom.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date parts and the formatting of server time stamps.
 */
public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The month counted from 1 and padded to two digits, so getYear() + getMonth() reads "202403".
     */
    public static String getMonth() {
        return String.format(Locale.CHINA, "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * The month counted from 0, as Calendar.set takes it.
     */
    public static int getMonthNoAdd() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Formats a stamp in seconds with the given pattern; an empty or non-numeric stamp gives "".
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds) || !TextUtils.isDigitsOnly(seconds)) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
