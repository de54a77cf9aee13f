/*
 * An id and name read from JSON with no setters, defaulting to 0 and null when absent.
 */
package com.velvanex.cloudclassroom.mvp.modle.home;

import java.io.Serializable;

public class HomeRevisionBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
