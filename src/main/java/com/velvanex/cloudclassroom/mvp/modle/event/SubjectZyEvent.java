/*
 * Has the same shape as SubjectEvent: a single subId set at construction and exposed without a
 * setter.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class SubjectZyEvent implements Serializable {
    private int subId;

    public SubjectZyEvent(int subId) {
        this.subId = subId;
    }

    public int getSubId() {
        return subId;
    }
}
