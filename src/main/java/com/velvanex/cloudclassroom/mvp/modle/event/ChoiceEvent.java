/*
 * Carries an id, a position and a vp flag; only id can be read back, while position and vp have
 * setters alone.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class ChoiceEvent implements Serializable {
    private int id;
    private int position;
    private boolean vp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVp(boolean vp) {
        this.vp = vp;
    }
}
