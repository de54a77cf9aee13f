/*
 * One paper entry read by Gson. The snake_case keys total_score, paper_name, know_count, paper_id,
 * record_id and paper_type map onto camelCase fields through @SerializedName, while type, text and
 * number keep their own names. No field has a setter.
 */
package com.velvanex.cloudclassroom.mvp.modle.history;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaperListBean implements Serializable {
    private int type;
    private String text;
    @SerializedName("total_score")
    private String totalScore;
    @SerializedName("paper_name")
    private String paperName;
    @SerializedName("know_count")
    private int knowCount;
    private int number;
    @SerializedName("paper_id")
    private int paperId;
    @SerializedName("record_id")
    private int recordId;
    @SerializedName("paper_type")
    private int paperType;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getTotalScore() {
        return totalScore;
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

    public int getPaperId() {
        return paperId;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getPaperType() {
        return paperType;
    }
}
