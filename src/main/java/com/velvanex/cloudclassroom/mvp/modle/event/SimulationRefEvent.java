/*
 * Carries one integer type that is given to the constructor and readable only through getType.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class SimulationRefEvent implements Serializable {
    private int type;

    public SimulationRefEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
