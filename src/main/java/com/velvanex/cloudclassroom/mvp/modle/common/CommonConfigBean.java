/*
 * Gson model of consultation settings: a numeric mode, a URL, a WeChat account and a WeChat QR
 * code, each read from a snake_case JSON key, plus a separate type value.
 */
package com.velvanex.cloudclassroom.mvp.modle.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonConfigBean implements Serializable {

    @SerializedName("consult_mode")
    private int consultMode;
    @SerializedName("consult_url")
    private String consultUrl;
    @SerializedName("consult_wechat")
    private String consultWechat;
    @SerializedName("consult_wechat_qrcode")
    private String consultWechatQrcode;
    private int type;


    public int getConsultMode() {
        return consultMode;
    }

    public void setConsultMode(int consultMode) {
        this.consultMode = consultMode;
    }

    public String getConsultUrl() {
        return consultUrl;
    }

    public void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getConsultWechat() {
        return consultWechat;
    }

    public void setConsultWechat(String consultWechat) {
        this.consultWechat = consultWechat;
    }

    public String getConsultWechatQrcode() {
        return consultWechatQrcode;
    }

    public void setConsultWechatQrcode(String consultWechatQrcode) {
        this.consultWechatQrcode = consultWechatQrcode;
    }
}
