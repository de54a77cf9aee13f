/*
 * Holds one data string that code sets; the class exposes no getter for it.
 */
package com.velvanex.cloudclassroom.mvp.modle.wallet;

import java.io.Serializable;

public class WithdrawBean implements Serializable {
    private String data;

    public void setData(String data) {
        this.data = data;
    }
}
