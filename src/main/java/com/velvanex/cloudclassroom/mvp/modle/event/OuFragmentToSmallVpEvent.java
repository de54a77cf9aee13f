/*
 * Pairs two int positions, bigVpPosition and smallVpPosition, so a receiver gets both indexes from
 * one object; each is set separately and reads 0 until its setter runs.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

/**
 * @des:OU学习fragment传递到小的viewpager
 */

public class OuFragmentToSmallVpEvent {

    private int bigVpPosition;

    private int smallVpPosition;


    public int getBigVpPosition() {
        return bigVpPosition;
    }

    public void setBigVpPosition(int bigVpPosition) {
        this.bigVpPosition = bigVpPosition;
    }

    public int getSmallVpPosition() {
        return smallVpPosition;
    }

    public void setSmallVpPosition(int smallVpPosition) {
        this.smallVpPosition = smallVpPosition;
    }
}
