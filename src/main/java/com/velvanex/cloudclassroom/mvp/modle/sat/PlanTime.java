/*
 * Holds a paper's question totals, time, score and errorQuestion as a mutable record that is
 * filled through setters and read back after a round trip.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import java.io.Serializable;

/**
 * Progress of a paper, kept as JSON in ACache.
 */
public class PlanTime implements Serializable {
    /**
     * A fresh instance reports 0 here until setAllNumber is called, because int fields start at
     * zero.
     */
    private int allNumber;
    private int completeNumber;
    /**
     * Time and score are strings, so any formatting is left to the code that sets them.
     */
    private String time;
    private String score;
    private String errorQuestion;

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public int getCompleteNumber() {
        return completeNumber;
    }

    public void setCompleteNumber(int completeNumber) {
        this.completeNumber = completeNumber;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setErrorQuestion(String errorQuestion) {
        this.errorQuestion = errorQuestion;
    }
}
