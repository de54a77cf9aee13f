/*
 * A province option: id and name, plus a select flag that the app changes through setSelect.
 */
package com.velvanex.cloudclassroom.mvp.modle.academy;

import java.io.Serializable;

public class ProvinceBean implements Serializable {
    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
