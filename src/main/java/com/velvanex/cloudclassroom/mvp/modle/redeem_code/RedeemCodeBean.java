/*
 * Carries four values that Gson reads from JSON: the ints setmeal and courseId and the strings
 * wechat and wechatQrcode, each stored and returned unchanged by its accessors.
 */
package com.velvanex.cloudclassroom.mvp.modle.redeem_code;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedeemCodeBean implements Serializable {

    /**
     * setmeal : 0
     * wechat
     * course_id : 1
     * wechat_qrcode
     */
    private int setmeal;
    private String wechat;
    /**
     * Only course_id and wechat_qrcode differ from their field names, so only they need
     * annotations. A key missing from the JSON leaves its int field at 0 and its String field at
     * null.
     */
    @SerializedName("course_id")
    private int courseId;
    @SerializedName("wechat_qrcode")
    private String wechatQrcode;

    public String getWechatQrcode() {
        return wechatQrcode;
    }

    public void setWechatQrcode(String wechatQrcode) {
        this.wechatQrcode = wechatQrcode;
    }

    public int getSetmeal() {
        return setmeal;
    }

    public void setSetmeal(int setmeal) {
        this.setmeal = setmeal;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
