/*
 * Gson model pairing a class style number with a class date that, unlike the int in
 * CheckingInBean's signList, is kept as a String, so date text in any format parses.
 */
package com.velvanex.cloudclassroom.mvp.modle.checking_in;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckingInOhterBean implements Serializable {

    @SerializedName("class_style")
    private int classStyle;
    @SerializedName("class_date")
    private String classDate;

    public int getClassStyle() {
        return classStyle;
    }

    public void setClassStyle(int classStyle) {
        this.classStyle = classStyle;
    }

    public String getClassDate() {
        return classDate;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }
}
