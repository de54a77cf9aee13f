/*
 * Holds top-level total and coins values alongside list entries. Each entry has a title, a
 * create_time, an int type and its own coins string.
 */
package com.velvanex.cloudclassroom.mvp.modle.sign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoinChangeListBean implements Serializable {
    private int total;
    private String coins;
    private List<list> list;

    public int getTotal() {
        return total;
    }

    public String getCoins() {
        return coins;
    }

    public List<list> getList() {
        return list;
    }

    public static class list implements Serializable {
        private String title;
        @SerializedName("create_time")
        private String createTime;
        /**
         * Type is the only entry field with a setter, so code can overwrite it after parsing.
         */
        private int type;
        /**
         * A string, so signs or decimals pass through exactly as they were sent.
         */
        private String coins;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCoins() {
            return coins;
        }
    }
}
