/*
 * Maps the single JSON key "hot_idx" to an int through Gson, which stays 0 when the key is absent.
 * The accessors read and write it unchanged.
 */
package com.velvanex.cloudclassroom.mvp.modle.navigation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeNavTagBean implements Serializable {

    @SerializedName("hot_idx")
    private int hotIdx;

    public int getHotIdx() {
        return hotIdx;
    }

    public void setHotIdx(int hotIdx) {
        this.hotIdx = hotIdx;
    }
}
