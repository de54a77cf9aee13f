/*
 * Holds one exam countdown response as Gson maps it, with each field bound to a snake_case JSON
 * key through @SerializedName. The getters and setters only read and write those fields, with no
 * checks or conversion. Being Serializable, a parsed instance can be passed along as one object.
 */
package com.velvanex.cloudclassroom.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamLeftTimeBean implements Serializable {

    /**
     * The date stays a plain String, and nothing here parses or validates its format.
     */
    @SerializedName("exam_date")
    private String examDate;
    /**
     * This is an int, so a response without "exam_days" leaves it at 0 rather than null.
     */
    @SerializedName("exam_days")
    private int examDays;
    @SerializedName("verse_cn")
    private String verseCn;
    @SerializedName("verse_en")
    private String verseEn;
    @SerializedName("verse_image")
    private String verseImage;

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public int getExamDays() {
        return examDays;
    }

    public void setExamDays(int examDays) {
        this.examDays = examDays;
    }

    public String getVerseCn() {
        return verseCn;
    }

    public void setVerseCn(String verseCn) {
        this.verseCn = verseCn;
    }

    public String getVerseEn() {
        return verseEn;
    }

    public void setVerseEn(String verseEn) {
        this.verseEn = verseEn;
    }

    public String getVerseImage() {
        return verseImage;
    }

    public void setVerseImage(String verseImage) {
        this.verseImage = verseImage;
    }
}
