/*
 * Holds a user's wallet summary as Gson parses it: two integer flags and the balance, each read
 * and set through plain getters and setters.
 */
package com.velvanex.cloudclassroom.mvp.modle.wallet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 余额信息
 */
public class BalanceBean implements Serializable {

    /**
     * is_wallet_pwd : 0
     * is_bank_card : 0
     * balance : 0.00
     */

    @SerializedName("is_wallet_pwd")
    private int isWalletPwd;
    @SerializedName("is_bank_card")
    private int isBankCard;
    private String balance;

    public int getIsWalletPwd() {
        return isWalletPwd;
    }

    public void setIsWalletPwd(int isWalletPwd) {
        this.isWalletPwd = isWalletPwd;
    }

    public int getIsBankCard() {
        return isBankCard;
    }

    public void setIsBankCard(int isBankCard) {
        this.isBankCard = isBankCard;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
