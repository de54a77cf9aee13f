/*
 * Holds a bill page: increase and reduce totals as ints, and list entries with change_type,
 * event_type, event_title, create_time and change_money.
 */
package com.velvanex.cloudclassroom.mvp.modle.wallet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillBean implements Serializable {
    private int increase;
    private int reduce;
    private List<listData> list;

    public int getIncrease() {
        return increase;
    }

    public int getReduce() {
        return reduce;
    }

    public List<listData> getList() {
        return list;
    }

    public static class listData implements Serializable {
        /**
         * Both changeType and eventType are raw ints, and they are 0 when their keys are absent.
         */
        @SerializedName("change_type")
        private int changeType;
        @SerializedName("event_type")
        private int eventType;
        @SerializedName("event_title")
        private String eventTitle;
        private String create_time;
        /**
         * Money stays a string here, while the page totals above are ints.
         */
        @SerializedName("change_money")
        private String changeMoney;

        public int getChangeType() {
            return changeType;
        }

        public int getEventType() {
            return eventType;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getChangeMoney() {
            return changeMoney;
        }
    }
}
