/*
 * Carries the same three values HomeSubject holds: id, name and itemGroup. Each is set separately
 * through its setter, and any field left unset reads back as 0 or null.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class SubCutEvent implements Serializable {
    private int id;
    private String name;
    private int itemGroup;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItemGroup() {
        return itemGroup;
    }

    public void setItemGroup(int itemGroup) {
        this.itemGroup = itemGroup;
    }
}
