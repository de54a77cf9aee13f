/*
 * Reads the is_hot key into a boolean, which stays false when the key is missing.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat.navigation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionNavigationBean implements Serializable {
    @SerializedName("is_hot")
    private boolean hot;

    public boolean isHot() {
        return hot;
    }
}
