/*
 * Builds a two-level tree for the node adapters of BaseRecyclerViewAdapterHelper. Each
 * KnowledgeBean is an expandable node, and its childlist entries are leaves. Gson fills both
 * levels with the same figures: id, name, progress, ques_count, user_ques_count, accuracy and
 * grasp. The library finds each node's children through getChildNode.
 */
package com.velvanex.cloudclassroom.mvp.modle.mycollect;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KnowledgeBean extends BaseExpandNode implements Serializable {
    private int id;
    private String name;
    private int progress;
    @SerializedName("ques_count")
    private int quesCount;
    @SerializedName("user_ques_count")
    private int userQuesCount;
    private int accuracy;
    private int grasp;
    /**
     * Filled by Gson from the childlist key; it is null when absent, which leaves this node with
     * no children.
     */
    private List<childlist> childlist;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public int getQuesCount() {
        return quesCount;
    }

    public int getUserQuesCount() {
        return userQuesCount;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public int getGrasp() {
        return grasp;
    }

    /**
     * A List<childlist> is not a List<BaseNode> under Java generics, so the children are copied
     * into a new ArrayList on each call. The copy shares the child objects. Adding or removing
     * through the returned list therefore leaves childlist unchanged, but edits to a child show in
     * both lists. A null childlist returns null.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childlist == null ? null : new ArrayList<BaseNode>(childlist);
    }

    public static class childlist extends BaseNode implements Serializable {
        private int id;
        private String name;
        private int progress;
        @SerializedName("ques_count")
        private int quesCount;
        @SerializedName("user_ques_count")
        private int userQuesCount;
        private int accuracy;
        private int grasp;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getProgress() {
            return progress;
        }

        public int getQuesCount() {
            return quesCount;
        }

        public int getUserQuesCount() {
            return userQuesCount;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public int getGrasp() {
            return grasp;
        }

        /**
         * Returns null because this is a leaf with no children to expand.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
