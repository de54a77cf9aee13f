/*
 * A named group of HomeSubject entries with no setters after Gson fills it; list stays null if
 * that key is missing.
 */
package com.velvanex.cloudclassroom.mvp.modle.cut;

import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;

import java.io.Serializable;
import java.util.List;

public class HomeCutBean implements Serializable {
    private String name;
    private List<HomeSubject> list;

    public String getName() {
        return name;
    }

    public List<HomeSubject> getList() {
        return list;
    }
}
