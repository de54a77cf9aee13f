/*
 * Leaf node for the node adapter that carries one position, a list of question items and the rule
 * they fall under.
 */
package com.velvanex.cloudclassroom.mvp.modle.correct;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CorrectItemsBean extends BaseNode {
    private int position;
    private List<QuestionsItemsBean> questions;
    private QuestionsBean.ruleData rule;

    public int getPostion() {
        return position;
    }

    public void setPostion(int position) {
        this.position = position;
    }

    public List<QuestionsItemsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsItemsBean> questions) {
        this.questions = questions;
    }

    public QuestionsBean.ruleData getRule() {
        return rule;
    }

    public void setRule(QuestionsBean.ruleData rule) {
        this.rule = rule;
    }

    /**
     * Returning null marks this node as having no children, so the adapter has nothing to expand
     * beneath it; the questions list is plain data, not child nodes.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

}
