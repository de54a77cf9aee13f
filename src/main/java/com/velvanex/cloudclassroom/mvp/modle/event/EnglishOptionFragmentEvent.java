/*
 * Carries two positions, position and bigPosition, plus a name and a right flag, all set field by
 * field after construction.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class EnglishOptionFragmentEvent implements Serializable {
    private int position;
    private String name;
    /**
     * right has a setter but no getter here; its value still travels with the object, because the
     * class is Serializable and the field is not transient.
     */
    private boolean right;
    private int bigPosition;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public int getBigPosition() {
        return bigPosition;
    }

    public void setBigPosition(int bigPosition) {
        this.bigPosition = bigPosition;
    }
}
