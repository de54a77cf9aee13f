/*
 * A calendar's data: a list of days (schedules) and a legend of colour and name pairs (explains).
 */
package com.velvanex.cloudclassroom.mvp.modle.calendar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AcademyBean implements Serializable {
    private List<schedules> schedules;
    private List<explains> explains;

    public List<schedules> getSchedules() {
        return schedules;
    }

    public List<explains> getExplains() {
        return explains;
    }

    public static class schedules implements Serializable {
        /**
         * The day is a long read from date_time.
         */
        @SerializedName("date_time")
        private long dateTime;
        /**
         * The flag ids come as one string, next to flag_list, which holds the colour of each flag.
         */
        @SerializedName("flag_ids")
        private String flagIds;
        @SerializedName("flag_list")
        private List<flagList> flagList;

        public long getDateTime() {
            return dateTime;
        }

        public String getFlagIds() {
            return flagIds;
        }

        public List<flagList> getFlagList() {
            return flagList;
        }
    }

    /**
     * Only the colour of a flag is read.
     */
    public static class flagList implements Serializable {
        private String color;

        public String getColor() {
            return color;
        }
    }

    /**
     * One legend entry, pairing a colour with its name.
     */
    public static class explains implements Serializable {
        private String color;
        private String name;

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }
    }
}
