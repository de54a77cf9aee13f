/*
 * A subject with an id, a name and the item_group key mapped onto itemGroup. onclickItem is a
 * selection flag set through its setter; it starts false unless the JSON carries that key.
 */
package com.velvanex.cloudclassroom.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeSubject implements Serializable {
    private int id;
    private String name;
    @SerializedName("item_group")
    private int itemGroup;
    private boolean onclickItem;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getItemGroup() {
        return itemGroup;
    }

    public boolean isOnclickItem() {
        return onclickItem;
    }

    public void setOnclickItem(boolean onclickItem) {
        this.onclickItem = onclickItem;
    }
}
