/*
 * The coupon response: coupon is the list of coupons on offer, and my_coupon is the user's own
 * coupons. The two element types have different fields.
 */
package com.velvanex.cloudclassroom.mvp.modle.coupon;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponBean implements Serializable {
    private List<coupon> coupon;
    /**
     * Read from the JSON key my_coupon.
     */
    @SerializedName("my_coupon")
    private List<myCoupon> myCoupon;

    public List<coupon> getCoupon() {
        return coupon;
    }

    public List<myCoupon> getMyCoupon() {
        return myCoupon;
    }

    public static class coupon implements Serializable {
        private int id;
        private String name;
        private String remark;
        /**
         * An int read from favorable_price.
         */
        @SerializedName("favorable_price")
        private int favorablePrice;
        /**
         * percentage is a double, unlike the int favorablePrice.
         */
        private double percentage;
        /**
         * A boolean read from receive_status.
         */
        @SerializedName("receive_status")
        private boolean receiveStatus;

        public int getId() {
            return id;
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

        public double getPercentage() {
            return percentage;
        }

        public boolean isReceiveStatus() {
            return receiveStatus;
        }
    }

    /**
     * The user's own coupon has no id. It carries a type code and use_end_time in place of
     * percentage and receive_status.
     */
    public static class myCoupon implements Serializable {
        private int type;
        private String name;
        private String remark;
        @SerializedName("favorable_price")
        private int favorablePrice;
        /**
         * The end time is kept as the string the server sends.
         */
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

        public String getUseEndTime() {
            return useEndTime;
        }
    }
}
