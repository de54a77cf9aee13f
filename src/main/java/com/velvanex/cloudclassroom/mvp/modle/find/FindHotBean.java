/*
 * Wraps a list of ImageBean entries, which can be replaced as a whole through setList or read
 * through getList.
 */
package com.velvanex.cloudclassroom.mvp.modle.find;

import java.io.Serializable;
import java.util.List;

public class FindHotBean implements Serializable {
    private List<ImageBean> list;

    public List<ImageBean> getList() {
        return list;
    }

    public void setList(List<ImageBean> list) {
        this.list = list;
    }
}
