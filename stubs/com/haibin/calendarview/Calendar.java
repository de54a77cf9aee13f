/*
 * Stands for com.haibin.calendarview.Calendar (CalendarView library).
 * A small replacement written from the app's calls: one day (month 1-12) with the marks
 * (schemes) drawn on it. toString() is the key the scheme map uses: yyyyMMdd.
 */
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Calendar, whose equals matches two days by year, month and day, this stub
 * keeps Object's equals, so two instances for the same day are not equal.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private List<Scheme> schemes;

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

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public void addScheme(int schemeColor, String scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        Scheme item = new Scheme();
        item.setSchemeColor(schemeColor);
        item.setScheme(scheme);
        schemes.add(item);
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    public static final class Scheme {

        private int type;
        private int schemeColor;
        private String scheme;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSchemeColor() {
            return schemeColor;
        }

        public void setSchemeColor(int schemeColor) {
            this.schemeColor = schemeColor;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }
    }
}
