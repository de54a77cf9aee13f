/*
 * Holds one pagePosition int that is public, so callers may read it directly or through its
 * accessors.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

public class InviteOutRefreshEvent {

    /**
     * 邀请返现列表位置
     */
    public int pagePosition;

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }
}
