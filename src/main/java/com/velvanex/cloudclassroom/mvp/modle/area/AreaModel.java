package com.velvanex.cloudclassroom.mvp.modle.area;

import java.io.Serializable;
import java.util.List;

/**
 * The region tree read from assets/address.json.
 */
public class AreaModel implements Serializable {
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }
}
