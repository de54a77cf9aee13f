/*
 * Reads the balance key as an int, which is 0 when the key is missing.
 */
package com.velvanex.cloudclassroom.mvp.modle.sign;

import java.io.Serializable;

public class CoinBalanceBean implements Serializable {
    private int balance;

    public int getBalance() {
        return balance;
    }
}
