/*
 * Holds one expandable group for a two-level list: a parent item of type G, its child items of
 * type S, and whether the group is shown expanded.
 */
package com.velvanex.cloudclassroom.utils.expand;

import java.util.List;

public class ExpandGroupItemEntity<G,S> {
    /**
     * 父类数据
     */
    private G mParent;
    /**
     * 子类数据
     */
    private List<S> mChildList;
    /**
     * 是否展开，默认不展开
     */
    private boolean mExpand;
    public G getParent() {
        return mParent;
    }

    public void setParent(G parent) {
        mParent = parent;
    }

    public List<S> getChildList() {
        return mChildList;
    }

    public void setChildList(List<S> childList) {
        mChildList = childList;
    }

    /**
     * False until setExpand(true) is called.
     */
    public boolean isExpand() {
        return mExpand;
    }

    public void setExpand(boolean expand) {
        mExpand = expand;
    }

}
