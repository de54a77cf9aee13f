/*
 * Carries one integer type fixed at construction; there is no setter, so it cannot change
 * afterward.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class GoFragmentEvent implements Serializable {
    private int type;

    public GoFragmentEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
