/*
 * Builds a first-level expandable node for BaseRecyclerViewAdapterHelper that holds a title and
 * its child nodes.
 */
package com.velvanex.cloudclassroom.mvp.modle.question_bank;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 问题库 一级的标题
 */
public class QuestionBankRoot extends BaseExpandNode {

    /**
     * 标题的item title
     */
    private String title;
    /**
     * 二级子节点
     */
    private List<BaseNode> list;

    public QuestionBankRoot(List<BaseNode> children, String title) {
        this.list = children;
        this.title = title;
        // The node starts expanded, so its children show right away.
        setExpanded(true);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the stored list itself, which may be null.
        return list;
    }
}
