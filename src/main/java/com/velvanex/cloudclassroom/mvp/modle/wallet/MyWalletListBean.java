/*
 * Holds one list entry's id, logo and name, each matched to its JSON key by field name.
 */
package com.velvanex.cloudclassroom.mvp.modle.wallet;

import java.io.Serializable;

public class MyWalletListBean implements Serializable {
    private int id;
    private String logo;
    private String name;

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
