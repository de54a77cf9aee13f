/*
 * Gson fills whichever keys the answer has (order_string, prepay_id, noncestr, timestamp and sign)
 * and leaves the rest null or 0. A caller reads only the fields its chosen payment method needs.
 */
package com.velvanex.cloudclassroom.mvp.modle.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What /api/order/toPay answers: the Alipay order string, or the WeChat prepay fields.
 */
public class ListDataZhiFuBao implements Serializable {
    @SerializedName("order_string")
    private String orderString;
    @SerializedName("prepay_id")
    private String prepayId;
    private String noncestr;
    /**
     * The timestamp key is read as a long, and it is 0 when absent.
     */
    @SerializedName("timestamp")
    private long timesTamp;
    private String sign;

    public String getOrderString() {
        return orderString;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimesTamp() {
        return timesTamp;
    }

    public String getSign() {
        return sign;
    }
}
