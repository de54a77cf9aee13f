/*
 * Builds a three-level tree from the adapter library's node types. Each group holds list entries,
 * and each list entry holds childlist leaves. Each level exposes its children through
 * getChildNode, which copies them into a fresh List<BaseNode> because a List<list> cannot be
 * returned as that type under Java generics. Both lower levels carry a name, a count and the
 * question_ids string.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of the collected or wrong questions (all, cleared, collected), with its knowledge points
 * and their sub-points as children.
 */
public class CollectErrorBean extends BaseExpandNode implements Serializable {
    private String title;
    private int total;
    private List<list> list;

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public List<list> getList() {
        return list;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Copies on every call, so the returned list is never the field itself and changes to it
        // do not reach the field. A missing list key gives null, which means no children. Example:
        // three list entries give a new three-element list.
        return list == null ? null : new ArrayList<BaseNode>(list);
    }

    public static class list extends BaseExpandNode implements Serializable {
        private String name;
        private int count;
        @SerializedName("question_ids")
        private String questionIds;
        private List<childlist> childlist;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public String getQuestionIds() {
            return questionIds;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return childlist == null ? null : new ArrayList<BaseNode>(childlist);
        }
    }

    public static class childlist extends BaseNode implements Serializable {
        private String name;
        private int count;
        @SerializedName("question_ids")
        private String questionIds;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public String getQuestionIds() {
            return questionIds;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // Leaves have no children, so returning null ends the tree at this level.
            return null;
        }
    }
}
