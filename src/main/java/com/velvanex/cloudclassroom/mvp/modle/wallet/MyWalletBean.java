/*
 * Describes one wallet account entry: an id, a code, the bank name, the account and the account
 * name. @SerializedName maps bank_name and account_name.
 */
package com.velvanex.cloudclassroom.mvp.modle.wallet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyWalletBean implements Serializable {
    private int id;
    private String code;
    @SerializedName("bank_name")
    private String bankName;
    /**
     * A string, so a long run of digits keeps every digit and any leading zeros.
     */
    private String account;
    @SerializedName("account_name")
    private String accountName;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }
}
