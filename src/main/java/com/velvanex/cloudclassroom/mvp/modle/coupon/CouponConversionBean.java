/*
 * Holds the favorable_price key as an int with no setter; if the JSON lacks that key, Gson leaves
 * it at 0.
 */
package com.velvanex.cloudclassroom.mvp.modle.coupon;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponConversionBean implements Serializable {
    @SerializedName("favorable_price")
    private int favorablePrice;

    public int getFavorablePrice() {
        return favorablePrice;
    }
}
