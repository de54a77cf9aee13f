package com.youyan.gear.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * Calendar fields of a date.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static int parseYyyy(Date date) {
        return field(date, Calendar.YEAR);
    }

    /**
     * The month, 1 to 12.
     */
    public static int parseMm(Date date) {
        return field(date, Calendar.MONTH) + 1;
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
