/*
 * Wraps a single int position that is given to the constructor and cannot change afterward,
 * because there is no setter.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class HomeVpPositionEvent implements Serializable {
    private int position;

    public HomeVpPositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
