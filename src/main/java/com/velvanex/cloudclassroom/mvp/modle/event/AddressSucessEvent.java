/*
 * Holds one boolean, isDefaultSite, behind a getter and setter; it reads false until the setter
 * runs.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class AddressSucessEvent implements Serializable {

    private boolean isDefaultSite;

    public boolean isDefaultSite() {
        return isDefaultSite;
    }

    public void setDefaultSite(boolean defaultSite) {
        isDefaultSite = defaultSite;
    }
}
