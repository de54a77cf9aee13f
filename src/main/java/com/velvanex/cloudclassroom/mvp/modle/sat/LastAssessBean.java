/*
 * Carries one assessment summary that Gson parses from JSON. @SerializedName ties the snake_case
 * keys to camelCase fields, while id, grade and accuracy are matched by their own names. Values
 * are stored and returned as received, and no field is derived from another. Nothing checks the
 * question count, the correct count and the error count against each other.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastAssessBean implements Serializable {

    /**
     * id : 1
     * paper_score : 69
     * paper_ques_count : 175
     * total_score : 120
     * total_ques_count : 58
     * total_correct_count : 20
     * total_error_count : 20
     * grade : C
     * accuracy : 20
     */

    private int id;
    /**
     * The two scores are kept as String, so a decimal or text value from the server passes through
     * unchanged. The int fields need whole-number JSON values; any other value makes Gson's parse
     * of the whole object fail.
     */
    @SerializedName("paper_score")
    private String paperScore;
    @SerializedName("paper_ques_count")
    private int paperQuesCount;
    @SerializedName("total_score")
    private String totalScore;
    @SerializedName("total_ques_count")
    private int totalQuesCount;
    @SerializedName("total_correct_count")
    private int totalCorrectCount;
    @SerializedName("total_error_count")
    private int totalErrorCount;
    /**
     * grade is free text, and nothing here limits it to particular letters.
     */
    private String grade;
    /**
     * accuracy is an int here, while QuestionsItemsBean keeps its accuracy as a String.
     */
    private int accuracy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPaperScore() {
        return paperScore;
    }

    public void setPaperScore(String paperScore) {
        this.paperScore = paperScore;
    }

    public int getPaperQuesCount() {
        return paperQuesCount;
    }

    public void setPaperQuesCount(int paperQuesCount) {
        this.paperQuesCount = paperQuesCount;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalQuesCount() {
        return totalQuesCount;
    }

    public void setTotalQuesCount(int totalQuesCount) {
        this.totalQuesCount = totalQuesCount;
    }

    public int getTotalCorrectCount() {
        return totalCorrectCount;
    }

    public void setTotalCorrectCount(int totalCorrectCount) {
        this.totalCorrectCount = totalCorrectCount;
    }

    public int getTotalErrorCount() {
        return totalErrorCount;
    }

    public void setTotalErrorCount(int totalErrorCount) {
        this.totalErrorCount = totalErrorCount;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }
}
