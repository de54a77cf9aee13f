/*
 * Mirrors a sign-in list JSON object for Gson: an int status, a coin amount kept as text, tip
 * strings and per-date entries held by the inner signList class. Missing list keys leave those
 * fields null rather than empty, so callers check before iterating.
 */
package com.velvanex.cloudclassroom.mvp.modle.sign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SignListBean implements Serializable{

    @SerializedName("sign_status")
    private int signStatus;
    /**
     * Typed String, unlike the int reward fields here and in SignInBean, so callers must parse it
     * before doing arithmetic.
     */
    @SerializedName("online_coin")
    private String onlineCoin;

    @SerializedName("sign_tips")
    private List<String> signTips;

    @SerializedName("sign_list")
    private List<signList> signList;

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public List<String> getSignTips() {
        return signTips;
    }

    public void setSignTips(List<String> signTips) {
        this.signTips = signTips;
    }

    public String getOnlineCoin() {
        return onlineCoin;
    }

    public void setOnlineCoin(String onlineCoin) {
        this.onlineCoin = onlineCoin;
    }

    public List<signList> getSignList() {
        return signList;
    }

    public void setSignList(List<signList> signList) {
        this.signList = signList;
    }

    public class signList implements Serializable{

        private String date;
        private int status;
        private int reward;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }
    }
}
