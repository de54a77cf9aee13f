/*
 * Reads the status key as an int, which is 0 when the key is missing.
 */
package com.velvanex.cloudclassroom.mvp.modle.sign;

import java.io.Serializable;

public class SignStatusBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
