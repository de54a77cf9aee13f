/*
 * Describes one question-bank list entry. @SerializedName maps the category_id and paper_name keys
 * onto camelCase fields, and the remaining fields match their keys by name.
 */
package com.velvanex.cloudclassroom.mvp.modle.question_bank.list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionBankBean implements Serializable {
    private int id;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("paper_name")
    private String paperName;
    private int number;
    private String title;
    /**
     * Kept as the raw string received, since nothing here parses it as a date.
     */
    private String createtime;

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }
}
