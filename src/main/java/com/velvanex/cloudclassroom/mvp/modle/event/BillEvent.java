/*
 * Carries a time string and a vpPosition int as a mutable pair; until their setters run, time is
 * null and vpPosition is 0.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

/**
 * @des: 账单收入页面刷新数据
 */

public class BillEvent implements Serializable {

    private String time;
    private int vpPosition;

    public int getVpPosition() {
        return vpPosition;
    }

    public void setVpPosition(int vpPosition) {
        this.vpPosition = vpPosition;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
