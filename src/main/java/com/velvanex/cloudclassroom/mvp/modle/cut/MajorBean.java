/*
 * An id and name read from JSON, plus onclick, a flag the app toggles through its setter. Gson
 * leaves onclick false unless the JSON carries that key.
 */
package com.velvanex.cloudclassroom.mvp.modle.cut;

import java.io.Serializable;

public class MajorBean implements Serializable {
    private int id;
    private String name;
    private boolean onclick;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isOnclick() {
        return onclick;
    }

    public void setOnclick(boolean onclick) {
        this.onclick = onclick;
    }
}
