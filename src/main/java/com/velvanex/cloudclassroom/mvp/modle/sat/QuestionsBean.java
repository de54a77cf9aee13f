/*
 * Bundles a list of question items with a ruleData that holds an id and a title. Every field has a
 * setter, so code can assemble one by hand as well as parse it.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import java.io.Serializable;
import java.util.List;

public class QuestionsBean implements Serializable {
    private List<QuestionsItemsBean> questions;
    private ruleData rule;

    public List<QuestionsItemsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsItemsBean> questions) {
        this.questions = questions;
    }

    public ruleData getRule() {
        return rule;
    }

    public void setRule(ruleData rule) {
        this.rule = rule;
    }

    /**
     * Serializable like the outer class, so Java serialization of the whole bundle does not fail
     * on this nested object.
     */
    public static class ruleData implements Serializable {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
