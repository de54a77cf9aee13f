/*
 * Holds a subject's practice summary parsed by Gson: the two question counts are renamed from
 * snake_case keys and stored as strings, and accuracy is stored as an int.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubjectReportBean implements Serializable {
    /**
     * ques_count_total : 2735
     * today_ques_count : 0
     * accuracy : 52
     */
    private int accuracy;
    /**
     * The counts are Strings, so callers must parse them before doing arithmetic. A numeric JSON
     * value is still accepted and kept as its text, and a missing key leaves the field null.
     */
    @SerializedName("ques_count_total")
    private String quesCountTotal;
    @SerializedName("today_ques_count")
    private String todayQuesCount;

    public String getTodayQuesCount() {
        return todayQuesCount;
    }

    public void setTodayQuesCount(String todayQuesCount) {
        this.todayQuesCount = todayQuesCount;
    }

    public String getQuesCountTotal() {
        return quesCountTotal;
    }

    public void setQuesCountTotal(String quesCountTotal) {
        this.quesCountTotal = quesCountTotal;
    }


    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }
}
