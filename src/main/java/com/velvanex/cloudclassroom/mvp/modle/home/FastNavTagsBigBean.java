/*
 * Wraps the data key of a response as an ArrayList of FastNavTagsBean shortcuts; it is null if
 * that key is absent.
 */
package com.velvanex.cloudclassroom.mvp.modle.home;

import java.io.Serializable;
import java.util.ArrayList;

public class FastNavTagsBigBean implements Serializable {
    private ArrayList<FastNavTagsBean> data;

    public ArrayList<FastNavTagsBean> getData() {
        return data;
    }
}
