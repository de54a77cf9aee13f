/*
 * Carries one integer type, set through setType after construction and read back through getType.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class FinishCutBean implements Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
