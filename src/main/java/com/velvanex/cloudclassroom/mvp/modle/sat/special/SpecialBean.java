/*
 * Groups question items under a name, together with an allQuestionNumber count that code assigns
 * through its setter.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat.special;

import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;

import java.io.Serializable;
import java.util.List;

public class SpecialBean implements Serializable {
    private String name;
    private List<QuestionsItemsBean> questions;
    /**
     * Defaults to 0 until setAllQuestionNumber is called or a key with this exact name is parsed.
     */
    private int allQuestionNumber;

    public String getName() {
        return name;
    }

    public List<QuestionsItemsBean> getQuestions() {
        return questions;
    }

    public void setAllQuestionNumber(int allQuestionNumber) {
        this.allQuestionNumber = allQuestionNumber;
    }
}
