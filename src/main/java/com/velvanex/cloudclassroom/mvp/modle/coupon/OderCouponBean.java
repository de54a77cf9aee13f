/*
 * Models a coupon answer split into two Gson-filled lists, usable and unusable coupons. Entries of
 * both lists share the fields of the nested disable class: type, name, remark, favorable_price and
 * the start and end times kept as raw strings. Entries of the enable list also carry an id and a
 * select flag that the app sets itself.
 */
package com.velvanex.cloudclassroom.mvp.modle.coupon;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OderCouponBean implements Serializable {
    private List<enable> enable;
    private List<disable> disables;

    public List<enable> getEnable() {
        return enable;
    }

    public List<disable> getDisables() {
        return disables;
    }

    /**
     * Holds the fields common to both lists; the use_start_time and use_end_time values stay
     * unparsed strings.
     */
    public static class disable implements Serializable {
        private int type;
        private String name;
        private String remark;
        @SerializedName("favorable_price")
        private int favorablePrice;
        @SerializedName("use_start_time")
        private String useStartTime;
        @SerializedName("use_end_time")
        private String useEndTime;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public int getFavorablePrice() {
            return favorablePrice;
        }

        public String getUseStartTime() {
            return useStartTime;
        }

        public String getUseEndTime() {
            return useEndTime;
        }
    }

    /**
     * Extends disable, so a usable coupon keeps every display field and adds its id and a select
     * flag.
     */
    public static class enable extends disable {
        private int id;
        private boolean select;

        public int getId() {
            return id;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The select flag is false until this is called, unless the JSON itself carries a select
         * key.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
