/*
 * Expandable group node for the BaseRecyclerViewAdapterHelper node adapter, carrying a question
 * rule and handing its stored list back as its children.
 */
package com.velvanex.cloudclassroom.mvp.modle.correct;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CorrectGroupBean extends BaseExpandNode {

    private QuestionsBean.ruleData rule;

    public QuestionsBean.ruleData getRule() {
        return rule;
    }

    public void setRule(QuestionsBean.ruleData rule) {
        this.rule = rule;
    }

    private List<BaseNode> list;

    public List<BaseNode> getList() {
        return list;
    }

    public void setList(List<BaseNode> list) {
        this.list = list;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up as this
     * group's children; rule stays null until setRule is called.
     */
    public CorrectGroupBean(List<BaseNode> list){
        this.list = list;
    }

    @Override
    @Nullable
    public List<BaseNode> getChildNode() {
        return list;
    }
}
