/*
 * Reads the value key as a single int, which is 0 when the key is missing.
 */
package com.velvanex.cloudclassroom.mvp.modle.video;

import java.io.Serializable;

public class VideoRateConfSecondBean implements Serializable {
    private int value;

    public int getValue() {
        return value;
    }
}
