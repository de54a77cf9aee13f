/*
 * Wraps one vpPosition int that must be given at creation, since the only constructor takes it;
 * the setter can still change it afterwards.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

public class LookAnswerEvent {

    private int vpPosition;

    public LookAnswerEvent(int vpPosition) {
        this.vpPosition = vpPosition;
    }

    public int getVpPosition() {
        return vpPosition;
    }

    public void setVpPosition(int vpPosition) {
        this.vpPosition = vpPosition;
    }
}
