/*
 * Serializable holder for two int positions, position and outPosition, which start at 0 and are
 * stored and returned unchanged by their accessors.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import java.io.Serializable;

public class EnglishItemVpEvent implements Serializable {
    private int position;
    private int outPosition;

    public int getOutPosition() {
        return outPosition;
    }

    public void setOutPosition(int outPosition) {
        this.outPosition = outPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
