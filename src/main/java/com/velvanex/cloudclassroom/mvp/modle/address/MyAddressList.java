package com.velvanex.cloudclassroom.mvp.modle.address;

/**
 * An address in the user's list: the address record and its id.
 */
public class MyAddressList extends ListDataBean {
    private int id;

    public int getId() {
        return id;
    }
}
