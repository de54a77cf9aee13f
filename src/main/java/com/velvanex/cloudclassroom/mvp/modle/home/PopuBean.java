/*
 * Holds one name string with a setter; it is null until set or read from JSON.
 */
package com.velvanex.cloudclassroom.mvp.modle.home;

import java.io.Serializable;

public class PopuBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
