/*
 * Holds the reward_coin value from a sign-in JSON response via Gson; it stays 0 when that key is
 * absent.
 */
package com.velvanex.cloudclassroom.mvp.modle.sign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignInBean implements Serializable {

    @SerializedName("reward_coin")
    private int rewardCoin;

    public int getRewardCoin() {
        return rewardCoin;
    }

    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

}
