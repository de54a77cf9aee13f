/*
 * One order row read by Gson: types_id maps onto typesId, while course_name, remark, pay_price,
 * min_thumb and setmeal match field names directly. pay_price is a string, so the amount is held
 * as sent, with no number parsing.
 */
package com.velvanex.cloudclassroom.mvp.modle.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyOrderBean implements Serializable {
    @SerializedName("types_id")
    private int typesId;
    private String course_name;
    private String remark;
    private String pay_price;
    private String min_thumb;
    private int setmeal;

    public int getTypesId() {
        return typesId;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getMin_thumb() {
        return min_thumb;
    }

    public int getSetmeal() {
        return setmeal;
    }
}
