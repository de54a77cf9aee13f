/*
 * A name with an isOnclick flag, which starts false and changes only through setIsOnclick.
 */
package com.velvanex.cloudclassroom.mvp.modle.error;

import java.io.Serializable;

public class ErrorSatBean implements Serializable {
    private String name;
    private boolean isOnclick;

    public String getName() {
        return name;
    }

    public boolean getIsOnclick() {
        return isOnclick;
    }

    public void setIsOnclick(boolean isOnclick) {
        this.isOnclick = isOnclick;
    }
}
