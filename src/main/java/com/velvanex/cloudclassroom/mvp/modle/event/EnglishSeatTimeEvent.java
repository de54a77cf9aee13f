/*
 * Wraps a single int, vpPosition, with a getter and setter; it reads 0 unless set.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

public class EnglishSeatTimeEvent {

    private int vpPosition;

    public int getVpPosition() {
        return vpPosition;
    }

    public void setVpPosition(int vpPosition) {
        this.vpPosition = vpPosition;
    }
}
