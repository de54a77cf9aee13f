/*
 * Holds a name and an int type, both settable so code can build one directly; only name has a
 * getter.
 */
package com.velvanex.cloudclassroom.mvp.modle.test;

import java.io.Serializable;

public class AcaBean implements Serializable {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
