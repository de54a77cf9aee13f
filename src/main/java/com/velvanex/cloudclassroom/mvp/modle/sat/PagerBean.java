/*
 * Describes one paper entry with an id, a name, know_count and number. @SerializedName maps the
 * two snake_case keys, and every int defaults to 0 when its key is absent.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PagerBean implements Serializable {
    private int id;
    @SerializedName("paper_name")
    private String paperName;
    @SerializedName("know_count")
    private int knowCount;
    private int number;

    public int getId() {
        return id;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getKnowCount() {
        return knowCount;
    }

    public int getNumber() {
        return number;
    }
}
