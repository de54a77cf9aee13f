/*
 * Carries one subId that is given to the constructor and read through getSubId; there is no way to
 * change it.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class SubjectEvent implements Serializable {
    private int subId;

    public SubjectEvent(int subId) {
        this.subId = subId;
    }

    public int getSubId() {
        return subId;
    }
}
