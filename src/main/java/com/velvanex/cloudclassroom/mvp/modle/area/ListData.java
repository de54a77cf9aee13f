/*
 * The top level of the region tree: a province, with its cities in children. AreaModel holds the
 * list of these.
 */
package com.velvanex.cloudclassroom.mvp.modle.area;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province of the region tree.
 */
public class ListData implements Serializable {
    private long id;
    private String name;
    private ArrayList<Children> children;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Children> getChildren() {
        return children;
    }
}
