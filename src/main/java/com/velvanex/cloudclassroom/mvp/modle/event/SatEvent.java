/*
 * Carries one name string, which is null until setName is called, since no constructor takes it.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class SatEvent implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
