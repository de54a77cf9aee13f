/*
 * Turns grouped results into expandable rows for a node adapter: fromGroups makes one
 * MycollectsBean per group, with childlist leaves that each carry a name and a count. Rows built
 * this way get no id, so it stays 0, and showData starts false. getChildNode hands the leaves to
 * the adapter.
 */
package com.velvanex.cloudclassroom.mvp.modle.mycollect;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.mvp.modle.sat.CollectErrorBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of the collected or wrong questions, with its knowledge points as children.
 */
public class MycollectsBean extends BaseExpandNode implements Serializable {
    private int id;
    private String name;
    private int count;
    private List<childlist> childlist;
    /**
     * This flag is false until setShowData is called; the constructor does not touch it.
     */
    private boolean showData;

    public MycollectsBean(String name, int count, List<childlist> childlist) {
        this.name = name;
        this.count = count;
        this.childlist = childlist;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public List<childlist> getChildlist() {
        return childlist;
    }

    public boolean isShowData() {
        return showData;
    }

    public void setShowData(boolean showData) {
        this.showData = showData;
    }

    /**
     * The collect and error endpoints answer with groups (CollectErrorBean): each group becomes a row
     * whose children are the group's knowledge points.
     */
    public static ArrayList<MycollectsBean> fromGroups(List<CollectErrorBean> groups) {
        ArrayList<MycollectsBean> rows = new ArrayList<>();
        // groups must not be null, or the loop throws NullPointerException; an empty list returns
        // an empty ArrayList.
        for (CollectErrorBean group : groups) {
            // A group whose getList() is null keeps children null, so its row reports no child
            // nodes rather than an empty list. For example, a group with title T, total 5 and
            // points (A, 3) and (B, 2) becomes one row named T with count 5 and two leaves, A with
            // 3 and B with 2.
            List<childlist> children = null;
            if (group.getList() != null) {
                children = new ArrayList<>();
                for (CollectErrorBean.list point : group.getList()) {
                    children.add(new childlist(point.getName(), point.getCount()));
                }
            }
            rows.add(new MycollectsBean(group.getTitle(), group.getTotal(), children));
        }
        return rows;
    }

    /**
     * Copies childlist into a new List<BaseNode> on each call, or returns null when there are no
     * children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childlist == null ? null : new ArrayList<BaseNode>(childlist);
    }

    /**
     * A leaf built by fromGroups from one point's name and count.
     */
    public static class childlist extends BaseNode implements Serializable {
        private String name;
        private int count;

        public childlist(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
