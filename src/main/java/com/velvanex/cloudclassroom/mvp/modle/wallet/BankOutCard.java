/*
 * Wraps the list of cards that can receive a withdrawal; Gson reads it from the bank key, since
 * the field has no @SerializedName.
 */
package com.velvanex.cloudclassroom.mvp.modle.wallet;

import java.io.Serializable;
import java.util.List;

/**
 * 提现银行卡(包含银行信息)
 */
public class BankOutCard implements Serializable{

    public List<BankCard> bank; //提现银行卡列表

    public List<BankCard> getBank() {
        return bank;
    }

    public void setBank(List<BankCard> bank) {
        this.bank = bank;
    }
}
